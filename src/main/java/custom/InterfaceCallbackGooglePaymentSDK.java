/*
 * Callback for SDK-level Google payment results, reporting success or a failure message.
 */
package custom;

public interface InterfaceCallbackGooglePaymentSDK {
    void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_);

    void onFailure(String messageError, String SDK_VERSION);
}
