// Stands in for Google Play Billing (com.android.billingclient.api.BillingClient); no Play service behind it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain billing client with no store behind it. It connects at once, describes every SKU it is
 * asked about, and ends each purchase flow unpaid (USER_CANCELED, no purchases) unless test code
 * has set testPurchaseSource. Answers go to the listeners on the main thread, as posted tasks.
 */
public class BillingClient {

    /**
     * Test hook: asked at launchBillingFlow for the purchases that flow hands back. Null (the
     * default), or an empty or null answer, means the flow ends unpaid. Only test code sets it.
     */
    public static TestPurchaseSource testPurchaseSource = null;

    public interface TestPurchaseSource {
        List<Purchase> purchasesFor(SkuDetails launched);
    }

    /** Response codes of the 1.x form (int results). */
    public static final class BillingResponse {
        public static final int OK = BillingResponseCode.OK;
        public static final int SERVICE_DISCONNECTED = BillingResponseCode.SERVICE_DISCONNECTED;

        private BillingResponse() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** The price every described SKU gets (the stand-in has no price list). */
    private static final long PRICE_MICROS = 990000L;
    private static final String PRICE_CURRENCY = "USD";
    private static final String PRICE_TEXT = "$0.99";

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    /** Purchases handed out and not yet consumed, by token, with their SkuType. */
    private final Map<String, Purchase> ownedPurchases = new LinkedHashMap<>();
    private final Map<String, String> ownedTypes = new LinkedHashMap<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Describes exactly the SKUs asked, with the type asked. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skusList) {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", params.skuType);
                json.put("price", PRICE_TEXT);
                json.put("price_amount_micros", PRICE_MICROS);
                json.put("price_currency_code", PRICE_CURRENCY);
                json.put("title", sku);
                json.put("description", "");
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.ERROR), null));
            return;
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * Ends the flow unpaid (USER_CANCELED, null list) unless testPurchaseSource hands back
     * purchases; those are then owned until consumed.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        TestPurchaseSource source = testPurchaseSource;
        List<Purchase> bought = source == null ? null : source.purchasesFor(params.skuDetails);
        if (bought == null || bought.isEmpty()) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            final List<Purchase> purchases = new ArrayList<>(bought);
            for (Purchase p : purchases) {
                ownedPurchases.put(p.getPurchaseToken(), p);
                ownedTypes.put(p.getPurchaseToken(), params.skuDetails.getType());
            }
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    /** OK for a token this client handed out and that is not consumed; ITEM_NOT_OWNED otherwise. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final int code = answerFor(params.purchaseToken);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    /** As acknowledgePurchase; a consumed purchase is no longer owned. */
    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.purchaseToken;
        final int code = answerFor(token);
        if (code == BillingResponseCode.OK) {
            ownedPurchases.remove(token);
            ownedTypes.remove(token);
        }
        mainHandler.post(() -> listener.onConsumeResponse(new BillingResult(code), token));
    }

    private int answerFor(String token) {
        if (!ready) {
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
        return token != null && ownedPurchases.containsKey(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
    }

    /** The owned, unconsumed purchases of the given SkuType (none while unpaid). */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        if (ready) {
            for (Map.Entry<String, Purchase> e : ownedPurchases.entrySet()) {
                if (skuType != null && skuType.equals(ownedTypes.get(e.getKey()))) {
                    list.add(e.getValue());
                }
            }
        }
        return new Purchase.PurchasesResult(list);
    }
}
