/*
 * No-op implementation of the SDK payment callback, so callers can pass it or subclass it and
 * override only the methods they need.
 */
package custom;

public class InterfaceCallbackGooglePaymentSDK_CLS implements InterfaceCallbackGooglePaymentSDK {

    @Override
    public void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_) {

    }

    @Override
    public void onFailure(String messageError, String SDK_VERSION) {

    }
}
