// Stands in for Google Play Billing (com.android.billingclient.api.BillingClientStateListener); no Play service behind it.
package com.android.billingclient.api;

/**
 * Told when the connection is set up or lost. The client calls the BillingResult form; a listener
 * written for the int form gets it through the default below.
 */
public interface BillingClientStateListener {
    default void onBillingSetupFinished(BillingResult billingResult) {
        onBillingSetupFinished(billingResult.getResponseCode());
    }

    default void onBillingSetupFinished(int responseCode) {
    }

    void onBillingServiceDisconnected();
}
