/*
 * Callback for Google Play Billing results: a purchase with its token, an acknowledgement, or a
 * failure given as two strings.
 */
package custom;

import com.android.billingclient.api.BillingResult;

public interface InterfaceCallbackGooglePayment {
    void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_, BillingResult billingResult, String purchaseToken);

    void onSuccessAcknowledge(BillingResult billingResult);

    void onFailure(String messageError, String messageNotInt);
}
