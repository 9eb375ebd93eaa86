package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import custom.WebviewActivityController;

/** J16-J22: the SDK's web pages open in its web view on the stand-in's pages, with the SDK's headers. */
public class WebPagesTest extends GameTestBase {

    /** Opens the SDK web view the game just started and returns its WebView. */
    WebView openedWebView() throws InterruptedException {
        Activity a = openStarted(WebviewActivityController.getClassMe(game));
        return a.findViewById(R.id.web_view);
    }

    /** The web view loaded base + path (+ the game id) with the SDK's headers, and the stand-in serves the page asked for. */
    String assertPage(WebView v, String path, String title) throws Exception {
        String url = shadowOf(v).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + path));
        Map<String, String> headers = shadowOf(v).getLastAdditionalHttpHeaders();
        String userId = SharedPreferencesManager.getInstance(game).getLastUserId();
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
        assertPage(openedWebView(), "/page/customer-service/" + gameId(), "Customer Service");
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
        String html = assertPage(openedWebView(), "/page/payment-history/" + gameId() + "?", "Payment History");
        assertTrue(html, html.contains("<ul></ul>")); // no orders yet
    }

    @Test
    public void nimoPage() throws Exception {
        click("openNimo");
        assertPage(openedWebView(), "/page/nimo/" + gameId() + "?", "Nimo");
    }

    @Test
    public void anyAddress() throws Exception {
        click("openWebview");
        WebView v = openedWebView();
        assertEquals(server.baseUrl() + "/", shadowOf(v).getLastLoadedUrl());
        assertPage(v, "/", null);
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
}
