/*
 * Success-only callback handed a BoilerplateResponseMicro; it declares no failure method.
 */
package custom;

import Boilerplate.BoilerplateResponseMicro;

public interface InterfaceCallbackSdkMicro {

    void onSuccessSdk(BoilerplateResponseMicro BoilerplateResponseMicro_);
}
