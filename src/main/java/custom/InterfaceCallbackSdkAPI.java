/*
 * Success and failure callback, both handed a BoilerplateAPI result object.
 */
package custom;

public interface InterfaceCallbackSdkAPI {

    void onSuccessSdk(BoilerplateAPI BoilerplateAPI_);

    void onFailureSdk(BoilerplateAPI BoilerplateAPI_);
}
