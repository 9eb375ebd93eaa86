/*
 * Callback for Huawei payment results; besides success and failure, a third path reports a
 * purchase together with its SKU.
 */
package custom;

public interface InterfaceCallbackHuaweiPaymentSDK {

    void onSuccessHuawei(BoilerplateGooglePayment BoilerplateGooglePayment_);
    void onFailureHuawei(String messageError, String SDK_VERSION);
    void onSuccessStuckHuawei(BoilerplateGooglePayment BoilerplateGooglePayment_, BoilerplatePaySKU BoilerplatePaySKU_);
}
