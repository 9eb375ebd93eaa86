/*
 * Offers the same entry points as the billing wrapper, with empty bodies. The connection is always
 * reported as false and the stuck check always returns false, while the payment, error and
 * callback methods do nothing, so no caller callback ever fires.
 */
package custom;

import android.app.Activity;

public class LibGooglePaymentBlank {
    private static InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_;
    private static Activity Activity_;
    public static LibGooglePaymentBlank init() {
        return new LibGooglePaymentBlank();
    }
    public static CfgIsdk c() {
        return CfgIsdk.c();
    }
    public static void initBillingClient(Activity Activity_) {
    }
    /**
     * Hard-coded false, so code that gates on a connection takes its not-connected path.
     */
    public static boolean isBillingClientConnected() {
        return false;
    }
    private static void googlePayment_consumeAsync(Object Purchase_, boolean isListenerF) {

    }
    private static void getBillingClient() {
    }
    private static void onFailure_InterfaceCallbackGooglePayment(String response_message, String response_code) {
    }
    private static void googlePayment_seterror(String response_message, String response_code) {
    }
    private void googlePayment_checkStuck_solve(Activity activity) {
    }
    private boolean googlePayment_checkStuck(Activity activity) {
        return false;
    }
    public void googlePayment(Activity Activity_, String sku, InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_) {
    }
    private static void ErrorPayment(int billingResult, String accessToken) {
    }
}
