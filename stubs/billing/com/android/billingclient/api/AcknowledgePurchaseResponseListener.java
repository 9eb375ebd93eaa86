// Stands in for Google Play Billing (com.android.billingclient.api.AcknowledgePurchaseResponseListener); no Play service behind it.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
