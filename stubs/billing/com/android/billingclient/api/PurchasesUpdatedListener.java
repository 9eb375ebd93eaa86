// Stands in for Google Play Billing (com.android.billingclient.api.PurchasesUpdatedListener); no Play service behind it.
package com.android.billingclient.api;

import java.util.List;

/**
 * Told how a purchase flow ended. The client calls the BillingResult form; a listener written for
 * the int form gets it through the default below.
 */
public interface PurchasesUpdatedListener {
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(billingResult.getResponseCode(), purchases);
    }

    default void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
    }
}
