// Stands in for Google Play Billing (com.android.billingclient.api.ConsumeResponseListener); no Play service behind it.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
