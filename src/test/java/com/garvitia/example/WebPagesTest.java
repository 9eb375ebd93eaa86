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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Pattern;

import custom.CfgIsdk;
import custom.NotificationPermissionActivity;
import custom.TopupActivityController;
import custom.WebviewActivity;
import custom.WebviewActivityController;

/** J16-J22: the SDK's web pages open in its web view on the stand-in's pages, with the SDK's headers. */
public class WebPagesTest extends GameTestBase {

    @Rule
    public TestName name = new TestName();

    /** The config each test needs, and the process-wide flags of a fresh start. */
    @Override
    protected void beforeStart() {
        String test = name.getMethodName();
        if (test.equals("bannerAtSignInAndOnRequest")) server.config.put("is_banner_show", "1");
        if (test.equals("topUpScreenLinks")) {
            server.config.put("is_button_vip_payment", "1");
            server.config.put("payment_vendors", "google,web"); // the vendor grid shows for several vendors
        }
        if (test.equals("notificationNoticeUntilConfirmed")) server.config.put("is_notification_permit_show", "1");
        CfgIsdk.isBackNotificationPermissionActivity = false;
    }

    /** Opens the SDK web view the game just started and returns its WebView. */
    WebView openedWebView() throws InterruptedException {
        Activity a = openStarted(WebviewActivityController.getClassMe(game));
        return a.findViewById(R.id.web_view);
    }

    /**
     * The web view loaded base + path (strApiMaker adds "?ddMMyyHHmmss") with the SDK's headers, and
     * the stand-in serves the page asked for.
     */
    String assertPage(WebView v, String path, String title) throws Exception {
        String url = shadowOf(v).getLastLoadedUrl();
        assertTrue(url, url.matches(Pattern.quote(server.baseUrl() + path) + "(\\?\\d{12})?"));
        Map<String, String> headers = shadowOf(v).getLastAdditionalHttpHeaders();
        String userId = SharedPreferencesManager.getInstance(game).getLastUserId();
        assertFalse(userId.isEmpty());
        assertEquals("ANDROID", headers.get("OS"));
        assertEquals(userId, headers.get("gameid"));
        String html = fetch(url, headers);
        if (title != null) {
            assertTrue(html, html.contains("<h1>" + title + "</h1>") && html.contains("Game: " + gameId())
                    && html.contains("User: " + userId));
        }
        return html;
    }

    String gameId() {
        return StringResourceReader.getGameId(game);
    }

    static String fetch(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** No screen was started since the last one opened. */
    static void assertNothingStarted() throws InterruptedException {
        ExampleLauncher.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(next == null ? null : next.getComponent().getClassName(), next);
    }

    @Test
    public void customerServicePage() throws Exception {
        click("openCS");
        WebView v = openedWebView();
        assertPage(v, "/page/customer-service/" + gameId(), "Customer Service");
        Activity page = (Activity) v.getContext();
        page.findViewById(R.id.x_button).performClick(); // the close button
        assertTrue(page.isFinishing());
        Garvitia.openCSStatic(game);
        assertPage(openedWebView(), "/page/customer-service/" + gameId(), "Customer Service");
    }

    @Test
    public void eventPage() throws Exception {
        click("openEvent");
        assertPage(openedWebView(), "/page/event/" + gameId(), "Events");
        Garvitia.openEventStatic(game);
        assertPage(openedWebView(), "/page/event/" + gameId(), "Events");
        Garvitia.openEventP(game, server.baseUrl() + "/page/event/" + gameId()); // empty in the code
        assertNothingStarted();
    }

    @Test
    public void legalPages() throws Exception {
        click("openEula");
        assertPage(openedWebView(), "/page/eula/" + gameId(), "End User License Agreement");
        Garvitia.openEULA(game);
        assertPage(openedWebView(), "/page/eula/" + gameId(), "End User License Agreement");
        click("openTNC");
        assertPage(openedWebView(), "/page/terms/" + gameId(), "Terms and Conditions");
    }

    @Test
    public void paymentHistoryPage() throws Exception {
        click("openPaymentHistory");
        String html = assertPage(openedWebView(), "/page/payment-history/" + gameId(), "Payment History");
        assertTrue(html, html.contains("<ul></ul>")); // no orders yet
    }

    @Test
    public void nimoPage() throws Exception {
        click("openNimo");
        assertPage(openedWebView(), "/page/nimo/" + gameId(), "Nimo");
    }

    @Test
    public void anyAddress() throws Exception {
        click("openWebview");
        WebView v = openedWebView();
        assertEquals(server.baseUrl() + "/", shadowOf(v).getLastLoadedUrl());
        assertPage(v, "/", null);
        // a "?target=external" link opens outside the web view, which closes when the game comes back
        WebViewClient client = shadowOf(v).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(v, server.baseUrl() + "/page/event/" + gameId()));
        assertTrue(client.shouldOverrideUrlLoading(v, server.baseUrl() + "/page/event/" + gameId() + "?target=external"));
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(server.baseUrl() + "/page/event/" + gameId(), out.getDataString());
        WebviewActivity page = (WebviewActivity) v.getContext();
        assertFalse(page.isFinishing());
        page.onResume();
        assertTrue(page.isFinishing());
        Garvitia.openWebviewGarvitia(game, server.baseUrl() + "/page/vip/" + gameId());
        assertPage(openedWebView(), "/page/vip/" + gameId(), "VIP");
        Garvitia.openWebview("", game);
        assertNothingStarted();
    }

    @Test
    public void bannerIsOffByConfig() throws Exception {
        click("openBanner");
        click("login_getUserId");
        waitFor(() -> said("login_getUserId ") != null);
        assertNothingStarted();
    }

    @Test
    public void bannerAtSignInAndOnRequest() throws Exception {
        java.lang.reflect.Field f = Garvitia.class.getDeclaredField("isOpenBannerInLoginGetUserId");
        f.setAccessible(true);
        f.set(null, true); // as in a new process
        click("login_getUserId");
        waitFor(() -> said("login_getUserId onSuccess") != null);
        assertPage(openedWebView(), "/page/banner/" + gameId(), "Banner");
        click("openBanner");
        assertPage(openedWebView(), "/page/banner/" + gameId(), "Banner");
        click("login_getUserId"); // once the game opened the banner, sign-in no longer does
        assertNothingStarted();
    }

    @Test
    public void topUpScreenLinks() throws Exception {
        click("topup");
        Activity topUp = openStarted(TopupActivityController.getClassMe(game));
        View vip = topUp.findViewById(R.id.TextView_vip);
        waitFor(() -> vip.getVisibility() == View.VISIBLE);
        topUp.findViewById(R.id.text).performClick();
        assertPage(openedWebView(), "/page/payment-terms/" + gameId(), "Payment Terms");
        vip.performClick();
        assertPage(openedWebView(), "/page/vip/" + gameId(), "VIP");
    }

    @Test
    public void notificationNoticeUntilConfirmed() throws Exception {
        NotificationPermissionActivity notice = openStarted(NotificationPermissionActivity.class);
        WebView v = notice.findViewById(R.id.web_view);
        assertPage(v, "/page/notification/" + gameId(), "Notification");
        notice.onBackPressed(); // blocked until confirmed
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.confirmb).performClick();
        assertEquals("notification permission confirmed", said("notification"));
        assertTrue(notice.isFinishing());
        assertEquals("1", CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, "is_notification342permit_show_clicked"));
    }
}
