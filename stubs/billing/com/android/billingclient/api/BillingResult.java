// Stands in for Google Play Billing (com.android.billingclient.api.BillingResult); no Play service behind it.
package com.android.billingclient.api;

/** The outcome of one billing call: a BillingClient.BillingResponseCode value. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
