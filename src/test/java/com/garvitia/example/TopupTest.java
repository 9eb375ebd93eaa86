/*
 * Tests the game's topup path from the server's vendor list to the game's TopupListener.
 * beforeStart picks the vendors from the test's method name, and BillingClient.testPurchaseSource
 * decides what the Play purchase flow hands back. With one Google vendor the purchase flow runs.
 * With one web vendor a payment page opens in the web view. With several vendors a grid of vendor
 * icons opens, and each tap takes that vendor's path. Results are judged from the listener
 * messages the game records, the server's request log and the purchases the billing client still
 * holds.
 */
package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.model.Payment;

import custom.CfgIsdk;
import custom.LibGooglePayment;
import custom.TopupActivity;
import custom.WebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The game's topup button, from the vendor list on the server to the game's TopupListener. */
public class TopupTest extends GameTestBase {

    /**
     * beforeStart runs before the SDK starts, and this rule is how it learns which test is
     * running.
     */
    @Rule
    public TestName name = new TestName();

    @Override
    protected void beforeStart() {
        // the vendors the server offers: one Google Play vendor unless the test names others
        String test = name.getMethodName();
        // Name prefixes pick the vendors: "several…" gives google,bank, "web…" gives bank alone,
        // and any other name gives google alone. For example, webVendorOpensThePaymentPage gets
        // "bank".
        server.config.put("payment_vendors", test.startsWith("several") ? "google,bank" : test.startsWith("web") ? "bank" : "google");
    }

    /** A paid Play purchase of the launched SKU, as the store would hand it back (never signed: nothing here holds the key). */
    static List<Purchase> paid(String sku, String token) {
        try {
            // With acknowledged false, acknowledgement is left to the SDK. The orderId
            // GPA.0001-<token> is what the game's listener later reports as orderId.
            return Collections.singletonList(new Purchase("{\"orderId\":\"GPA.0001-" + token + "\",\"productId\":\"" + sku
                    + "\",\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"" + token
                    + "\",\"acknowledged\":false}", "unsigned"));
        } catch (Exception e) {
            // The Purchase constructor's checked JSON exception is rethrown unchecked so callers
            // and lambdas need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void unpaidGooglePurchaseTellsTheGameAndReportsTheFailure() throws Exception {
        // This test sets no purchase source, and the outcome is -1 with errorcode APUNK and "GP
        // user canceled", so the flow gives no paid purchase here.
        click("topup");
        click("topup"); // a second tap within 2 s starts nothing
        waitFor(() -> said("onTopupComplete") != null);
        assertEquals("onTopupComplete(-1, reference=R000001 orderId= goodsId=gold_100)", said("onTopupComplete"));
        waitFor(() -> hit("POST /notification/transaction/indofungames/failed") != null);
        String report = hit("POST /notification/transaction/indofungames/failed");
        assertTrue(report, report.contains("\"errorcode\":\"APUNK\"") && report.contains("GP user canceled")
                && report.contains("\"reference\":\"R000001\"") && report.contains("\"sku\":\"gold_100\""));
        assertNull("nothing confirmed", hit("POST /v2.3/payment/confirm"));
        // A single vendors request after two taps shows that the second tap started nothing.
        assertEquals(1, count(server.hits, "POST /v2.3/payment/vendors"));
        assertEquals(1, count(ExampleApplication.said, "onTopupComplete"));
    }

    @Test
    public void paidGooglePurchaseIsConfirmedAndConsumed() throws Exception {
        BillingClient.testPurchaseSource = launched -> paid(launched.getSku(), "tok-1");
        final List<Payment> paid = new ArrayList<>();
        // topup is called directly with goods id gold_100. The listener forwards to the game's
        // listener and keeps the Payment, so the test can read the fields the SDK filled.
        Garvitia.getInstance(game).topup(game, "order-7", "1", "Server 1", "10", "char-1", "Hero", "gold_100", "100 Gold",
                "example", (code, p) -> {
                    game.topupListener.onTopupComplete(code, p);
                    paid.add(p);
                });
        waitFor(() -> said("onTopupComplete") != null);
        assertEquals("onTopupComplete(1, reference=R000001 orderId=GPA.0001-tok-1 goodsId=gold_100)", said("onTopupComplete"));
        Payment p = paid.get(0);
        // The vendor id, SKU, token and purchase time come from the Play purchase; order id,
        // character id and custom parameter are the ones passed to topup.
        assertEquals("google gold_100 tok-1 1700000000000 order-7 char-1 example", p.getVendorId() + " " + p.getSku() + " "
                + p.getPurchaseToken() + " " + p.getPurchaseDate() + " " + p.getGameOrderId() + " " + p.getCharacterId() + " " + p.getCustomParameters());
        String confirm = hit("POST /v2.3/payment/confirm");
        String userId = SharedPreferencesManager.getInstance(game).getLastUserId();
        // Matching "i=<id>&" with the separator keeps a longer id that merely starts with the same
        // digits from matching.
        assertTrue(confirm, confirm.contains("i=" + userId + "&") && confirm.contains("tp=tok-1")
                && confirm.contains("r=R000001") && confirm.contains("gi=gold_100"));
        // 4 s later the purchase is acknowledged and consumed, and confirmed once more with the same token
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // After the 4 s, both the second confirm and the second listener call must arrive; the
        // next assertion shows neither listener call was -1.
        waitFor(() -> count(server.hits, "POST /v2.3/payment/confirm") == 2 && count(ExampleApplication.said, "onTopupComplete") == 2);
        assertTrue("consumed", LibGooglePayment.getBillingClient().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
        assertEquals(0, count(ExampleApplication.said, "onTopupComplete(-1"));
        assertNull(hit("POST /notification/transaction/indofungames/failed"));
    }

    @Test
    public void webVendorOpensThePaymentPage() throws Exception {
        click("topup");
        String url = started(WebviewActivity.class).getStringExtra("url");
        String userId = SharedPreferencesManager.getInstance(game).getLastUserId();
        // The game order id after "go=order-" is generated, so only the start and end of the URL
        // are fixed. The goods name is form-encoded ("100 Gold" becomes "100+Gold"). vi matches
        // the bank's place in the server's list: 1 here, and 2 in the several-vendor test, where
        // google comes first.
        assertTrue(url, url.startsWith(server.baseUrl() + "/page/payment/KUFH?i=" + userId + "&go=order-")
                && url.endsWith("&gi=gold_100&gn=100+Gold&cp=example&vi=1"));
        assertNull("the game hears nothing", said("onTopupComplete"));
    }

    @Test
    public void severalVendorsOpenTheGridAndEachTapTakesItsVendorsPath() throws Exception {
        click("topup");
        TopupActivity grid = openStarted(TopupActivity.class);
        RecyclerView icons = grid.findViewById(R.id.RecyclerView);
        // The grid fills asynchronously; two children stand for the two vendors google and bank.
        waitFor(() -> icons.getChildCount() == 2);
        waitFor(() -> hit("GET /static/vendor/bank.png") != null && hit("GET /static/vendor/google.png") != null); // the icons

        // Child 1 is bank because the server's list is "google,bank".
        icons.getChildAt(1).findViewById(R.id.ImageView).performClick(); // bank: its web payment page
        String url = started(WebviewActivity.class).getStringExtra("url");
        assertTrue(url, url.endsWith("&vi=2"));

        // Advancing the looper by the SDK's button delay clears the tap throttle; without it the
        // google tap would be ignored.
        ShadowLooper.idleMainLooper(CfgIsdk.buttonAllDelay, TimeUnit.MILLISECONDS); // a sooner tap is ignored
        BillingClient.testPurchaseSource = launched -> paid(launched.getSku(), "tok-2");
        icons.getChildAt(0).findViewById(R.id.ImageView).performClick(); // google
        waitFor(() -> said("onTopupComplete") != null);
        assertEquals("onTopupComplete(1, reference=R000001 orderId=GPA.0001-tok-2 goodsId=gold_100)", said("onTopupComplete"));
        assertTrue(hit("POST /v2.3/payment/confirm").contains("tp=tok-2"));
        waitFor(grid::isFinishing); // the grid closes after a confirmed purchase
    }
}
