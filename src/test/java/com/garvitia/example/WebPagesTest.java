/*
 * Checks that each SDK web page, opened by a game button or the matching static Garvitia call,
 * loads the expected path under the game id with the SDK's OS and gameid headers. beforeStart
 * turns on config flags by test name (banner, VIP payment link with several vendors, notification
 * notice) before the SDK starts. openedWebView takes the newest started web view screen, and
 * assertPage checks its last load. assertNothingStarted proves an action opened no screen at all.
 */
package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.regex.Pattern;

import custom.CfgIsdk;
import custom.NotificationPermissionActivity;
import custom.TopupActivityController;
import custom.WebviewActivity;
import custom.WebviewActivityController;

/** The SDK's web pages open in its web view on the stand-in's pages, with the SDK's headers. */
public class WebPagesTest extends GameTestBase {

    /**
     * Lets beforeStart see which test is running, so each flag is set only for its own test.
     */
    @Rule
    public TestName name = new TestName();

    /** The config each test needs. */
    @Override
    protected void beforeStart() {
        String test = name.getMethodName();
        // Only this test turns the banner on; bannerIsOffByConfig runs without the flag.
        if (test.equals("bannerAtSignInAndOnRequest")) server.config.put("is_banner_show", "1");
        if (test.equals("topUpScreenLinks")) {
            server.config.put("is_button_vip_payment", "1");
            server.config.put("payment_vendors", "google,web"); // the vendor grid shows for several vendors
        }
        if (test.equals("notificationNoticeUntilConfirmed")) server.config.put("is_notification_permit_show", "1");
    }

    /** Opens the SDK web view the game just started and returns its WebView. */
    WebView openedWebView() throws InterruptedException {
        // The activity class comes from WebviewActivityController.getClassMe for this game, not
        // from a fixed class.
        Activity a = openStarted(WebviewActivityController.getClassMe(game));
        return a.findViewById(R.id.web_view);
    }

    /** The web view loaded base + path (strApiMaker adds "?ddMMyyHHmmss") with the SDK's headers. */
    void assertPage(WebView v, String path) {
        String url = shadowOf(v).getLastLoadedUrl();
        // The optional suffix is "?" followed by exactly 12 digits. Pattern.quote keeps the dots
        // and slashes of the base URL and path literal.
        assertTrue(url, url.matches(Pattern.quote(server.baseUrl() + path) + "(\\?\\d{12})?"));
        Map<String, String> headers = shadowOf(v).getLastAdditionalHttpHeaders();
        assertEquals("ANDROID", headers.get("OS"));
        // The gameid header is compared with the last user id, not with the resource game id used
        // in page paths.
        assertEquals(SharedPreferencesManager.getInstance(game).getLastUserId(), headers.get("gameid"));
    }

    String gameId() {
        // The id used in every page path is read from the game's string resources.
        return StringResourceReader.getGameId(game);
    }

    /** No screen was started since the last one opened. */
    static void assertNothingStarted() throws InterruptedException {
        // idle comes first so that any start the last action queued has already happened when the
        // check runs.
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The failure message is the started class's name, so a failing check names the unexpected
        // screen.
        assertNull(next == null ? null : next.getComponent().getClassName(), next);
    }

    @Test
    public void customerServicePage() throws Exception {
        click("openCS");
        WebView v = openedWebView();
        assertPage(v, "/page/customer-service/" + gameId());
        Activity page = (Activity) v.getContext();
        // The page only reports finishing after idle has run the close button's work.
        page.findViewById(R.id.x_button).performClick(); // the close button
        idle();
        assertTrue(page.isFinishing());
        // The static call must reach the same customer-service path as the game button.
        Garvitia.openCSStatic(game);
        assertPage(openedWebView(), "/page/customer-service/" + gameId());
    }

    @Test
    public void eventPage() throws Exception {
        click("openEvent");
        assertPage(openedWebView(), "/page/event/" + gameId());
        Garvitia.openEventStatic(game);
        assertPage(openedWebView(), "/page/event/" + gameId());
    }

    @Test
    public void legalPages() throws Exception {
        click("openEula");
        assertPage(openedWebView(), "/page/eula/" + gameId());
        Garvitia.openEULA(game);
        assertPage(openedWebView(), "/page/eula/" + gameId());
        click("openTNC");
        assertPage(openedWebView(), "/page/terms/" + gameId());
    }

    @Test
    public void paymentHistoryPage() throws Exception {
        click("openPaymentHistory");
        assertPage(openedWebView(), "/page/payment-history/" + gameId());
    }

    @Test
    public void nimoPage() throws Exception {
        click("openNimo");
        assertPage(openedWebView(), "/page/nimo/" + gameId());
    }

    @Test
    public void anyAddress() throws Exception {
        click("openWebview");
        WebView v = openedWebView();
        assertPage(v, "/");
        // a "?target=external" link opens outside the web view, which closes when the game comes back
        WebViewClient client = shadowOf(v).getWebViewClient();
        // A plain link returns false, so it loads inside the web view.
        assertFalse(client.shouldOverrideUrlLoading(v, server.baseUrl() + "/page/event/" + gameId()));
        // With ?target=external the call returns true and starts a VIEW intent whose URL no longer
        // has that query, as the next asserts show.
        assertTrue(client.shouldOverrideUrlLoading(v, server.baseUrl() + "/page/event/" + gameId() + "?target=external"));
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(server.baseUrl() + "/page/event/" + gameId(), out.getDataString());
        WebviewActivity page = (WebviewActivity) v.getContext();
        assertFalse(page.isFinishing());
        // onResume is called by hand to act as the game coming back from the browser; the page
        // finishes only after idle.
        page.onResume();
        idle();
        assertTrue(page.isFinishing());
        Garvitia.openWebviewGarvitia(game, server.baseUrl() + "/page/vip/" + gameId());
        assertPage(openedWebView(), "/page/vip/" + gameId());
        // An empty address opens no screen.
        Garvitia.openWebview("", game);
        assertNothingStarted();
    }

    @Test
    public void bannerIsOffByConfig() throws Exception {
        click("openBanner");
        // Waiting for the sign-in answer makes sure sign-in is over before the check that neither
        // it nor openBanner opened a banner.
        click("login_getUserId");
        waitFor(() -> said("login_getUserId ") != null);
        assertNothingStarted();
    }

    @Test
    public void bannerAtSignInAndOnRequest() throws Exception {
        click("login_getUserId");
        // With is_banner_show on, sign-in itself opens the banner page.
        waitFor(() -> said("login_getUserId onSuccess") != null);
        assertPage(openedWebView(), "/page/banner/" + gameId());
        click("openBanner");
        assertPage(openedWebView(), "/page/banner/" + gameId());
        click("login_getUserId"); // once the game opened the banner, sign-in no longer does
        assertNothingStarted();
    }

    @Test
    public void topUpScreenLinks() throws Exception {
        click("topup");
        Activity topUp = openStarted(TopupActivityController.getClassMe(game));
        View vip = topUp.findViewById(R.id.TextView_vip);
        // The VIP link becomes visible only later, under is_button_vip_payment, so the test waits
        // for it before clicking.
        waitFor(() -> vip.getVisibility() == View.VISIBLE);
        // The view with id "text" opens the payment-terms page.
        topUp.findViewById(R.id.text).performClick();
        assertPage(openedWebView(), "/page/payment-terms/" + gameId());
        vip.performClick();
        assertPage(openedWebView(), "/page/vip/" + gameId());
    }

    @Test
    public void notificationNoticeUntilConfirmed() throws Exception {
        // With is_notification_permit_show set, start-up has already started the notice screen, so
        // the test only picks it up.
        NotificationPermissionActivity notice = openStarted(NotificationPermissionActivity.class);
        WebView v = notice.findViewById(R.id.web_view);
        assertPage(v, "/page/notification/" + gameId());
        notice.onBackPressed(); // blocked until confirmed
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.confirmb).performClick();
        // Confirming tells the game, finishes the screen, and stores "1" under the clicked
        // preference key checked below.
        assertEquals("notification permission confirmed", said("notification"));
        assertTrue(notice.isFinishing());
        assertEquals("1", CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, "is_notification342permit_show_clicked"));
    }
}
