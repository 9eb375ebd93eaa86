/*
 * Checks, through the running game activity and a backend server configured per test, how the SDK
 * lists store products and when it refuses a topup. beforeStart sets the server's SKU list before
 * the SDK starts. The tests then drive the SDK either by calling topup directly or by clicking the
 * game's topup button. They judge the outcome from the listener messages the game records, the
 * requests the server received and the purchases the billing client still holds.
 */
package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.garvitia.android.Garvitia;

import custom.LibGooglePayment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Product prices, and the rules the topup rests on (server refusal, purchases left unconsumed). */
public class PaymentRulesTest extends GameTestBase {

    @Override
    protected void beforeStart() {
        // The config is filled before start-up, and the first test expects exactly these two SKUs
        // back in this order: gold_100 first, then gem_500.
        server.config.put("sku_lists", "[\"gold_100\",\"gem_500\"]");
    }

    /**
     * Counts the in-app purchases the billing client still holds; the count drops to zero once
     * they are consumed, which is what the last test waits for.
     */
    static int purchasesOwned() {
        return LibGooglePayment.getBillingClient().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().size();
    }

    @Test
    public void skuDetailsAreTheConfigsSkusAsBillingDescribesThem() throws Exception {
        // SKU details arrive asynchronously after start-up, so the test waits for a non-empty
        // answer before it parses the text as a JSON array.
        waitFor(() -> !Garvitia.getInstance(game).getSkuDetails(game).isEmpty());
        JSONArray skus = new JSONArray(Garvitia.getInstance(game).getSkuDetails(game));
        assertEquals(2, skus.length());
        JSONObject gold = skus.getJSONObject(0);
        assertEquals("gold_100", gold.getString("Sku"));
        assertEquals("gem_500", skus.getJSONObject(1).getString("Sku"));
        assertEquals("$0.99", gold.getString("Price"));
        assertEquals("990000", gold.getString("PriceAmountMicros"));
        assertEquals("inapp", gold.getString("Type"));
    }

    @Test
    public void vendorListRefusedByTheServerTellsTheGameAndStartsNoPayment() throws Exception {
        // The goods id argument is empty here. The test's name ties the -1 result to the server
        // refusing the vendor list: reference, order id and goods id all come back empty, and
        // neither a confirm nor a failure report reaches the server.
        Garvitia.getInstance(game).topup(game, "order-1", "1", "Server 1", "10", "char-1", "Hero", "", "100 Gold", "example",
                game.topupListener);
        waitFor(() -> said("onTopupComplete") != null);
        assertEquals("onTopupComplete(-1, reference= orderId= goodsId=)", said("onTopupComplete"));
        assertNull(hit("POST /v2.3/payment/confirm"));
        assertNull(hit("POST /notification/transaction/indofungames/failed"));
    }

    @Test
    public void purchasesLeftUnconsumedRefuseTheNextTopupUntilConsumed() throws Exception {
        // a flow that hands back two purchases: both are consumed 4 s later and neither is reported
        BillingClient.testPurchaseSource = launched -> {
            // The source gets the launched flow's parameters and builds two purchases of its SKU
            // that differ only in token, so the store ends up holding two unconsumed purchases.
            List<Purchase> two = new ArrayList<>();
            try {
                for (String t : new String[]{"tok-a", "tok-b"}) {
                    two.add(new Purchase("{\"orderId\":\"GPA." + t + "\",\"productId\":\"" + launched.getSku()
                            + "\",\"purchaseTime\":1700000000000,\"purchaseToken\":\"" + t + "\"}", "unsigned"));
                }
            } catch (Exception e) {
                // The Purchase constructor's checked JSON exception cannot leave the lambda, so it
                // is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            return two;
        };
        click("topup");
        waitFor(() -> purchasesOwned() == 2);
        waitFor(() -> Garvitia.isTopupButton == 1); // a tap within 2 s of the last one is ignored
        click("topup"); // meanwhile: refused, as the store still holds unconsumed purchases
        waitFor(() -> said("onTopupComplete") != null);
        // The reference is R000002, not R000001: the refused second topup got a reference of its
        // own, and its goods id is the game button's gold_100.
        assertEquals("onTopupComplete(-1, reference=R000002 orderId= goodsId=gold_100)", said("onTopupComplete"));
        waitFor(() -> hit("POST /notification/transaction/indofungames/failed") != null);
        assertTrue(hit("POST /notification/transaction/indofungames/failed").contains("SDKGP some existing payments has been delayed"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // the SDK consumes 4 s later
        waitFor(() -> purchasesOwned() == 0);
        // Only the refused topup reaches the listener; the first flow's two purchases are consumed
        // without any report, so exactly one onTopupComplete was recorded.
        assertEquals(1, count(ExampleApplication.said, "onTopupComplete"));
        assertNull("nothing confirmed", hit("POST /v2.3/payment/confirm"));
    }
}
