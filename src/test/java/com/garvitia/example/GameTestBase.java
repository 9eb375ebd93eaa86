package com.garvitia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.ChooseVendorViewController;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import custom.CfgIsdk;
import custom.LibGooglePayment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Starts the example game against the backend stand-in, as ExampleLauncher does, and waits for the
 * SDK's start (init callback and silent sign-in). Tests then click the game's buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public abstract class GameTestBase {

    protected backend.BackendServer server;
    protected ActivityController<ExampleGameActivity> controller;
    protected ExampleGameActivity game;

    @Before
    public void startGame() throws Exception {
        ExampleApplication.said.clear();
        // a new process: no SDK static may keep the previous test's activity (and so its preferences) or state
        SharedPreferencesManager.mSingletonInstance = null;
        CfgIsdk.setIs_banned_device_activate(false);
        CfgIsdk.isLibGooglePaymentReady = false;
        CfgIsdk.f_is_strk_is_auto_register = false;
        CfgIsdk.isBackNotificationPermissionActivity = false;
        Garvitia.click_login = true;
        Garvitia.isDeeplink = true;
        Garvitia.isTopupButton = 1; // no topup tap of the last test still blocks the next
        ChooseVendorViewController.isTopupButton = 1;
        setStatic(Garvitia.class, "isOpenBannerInLoginGetUserId", true);
        setStatic(LibGooglePayment.class, "BillingClient_", null); // a new store connection, owning no purchase
        setStatic(LibGooglePayment.class, "isBillingClientConnected_", false);
        BillingClient.testPurchaseSource = null; // the store's purchases are unpaid unless a test says otherwise
        server = backend.BackendServer.start(0);
        System.setProperty("garvitia.baseurl", server.baseUrl());
        // the libraries' own https calls (e.g. Facebook's Graph API) go to a closed local port, never outside
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        beforeStart();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.garvitia.android.FacebookInitProvider");
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        game = controller.get();
        waitFor(() -> said("onAuthenticatedSdk") != null);
    }

    static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs before the game starts: a test may change the stand-in's config here. */
    protected void beforeStart() {
    }

    @After
    public void stopGame() {
        try {
            controller.pause().stop().destroy(); // onDestroy drops the SDK's singleton
        } finally {
            server.stop();
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** Clicks the game's button for an SDK call. */
    protected void click(String name) throws InterruptedException {
        game.getWindow().getDecorView().findViewWithTag(name).performClick();
        idle();
    }

    /** Runs what is due on the main thread (answers posted from OkHttp threads), then waits a little; its errors fail the test. */
    protected static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(100);
    }

    /** Runs the main looper (replies come from OkHttp threads) until the condition holds; fails after 20 s. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; game heard " + ExampleApplication.said);
            idle();
        }
    }

    /** The latest line the game heard from the SDK that starts with prefix, or null. */
    protected static String said(String prefix) {
        synchronized (ExampleApplication.said) {
            for (int i = ExampleApplication.said.size() - 1; i >= 0; i--) {
                if (ExampleApplication.said.get(i).startsWith(prefix)) return ExampleApplication.said.get(i);
            }
        }
        return null;
    }

    /** The latest request the backend stand-in got whose line starts with prefix (e.g. "POST /v2.3/config"), or null. */
    protected String hit(String prefix) {
        synchronized (server.hits) {
            for (int i = server.hits.size() - 1; i >= 0; i--) {
                if (server.hits.get(i).startsWith(prefix)) return server.hits.get(i);
            }
        }
        return null;
    }

    /** Waits for the next screen of a class that the game starts, and returns its intent without opening it. */
    protected static Intent started(Class<?> cls) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && cls.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Waits for the next SDK screen that the game starts, and opens it. */
    protected static <T extends Activity> T openStarted(Class<T> cls) throws InterruptedException {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** How many lines start with prefix. */
    protected static int count(List<String> lines, String prefix) {
        int n = 0;
        synchronized (lines) {
            for (String s : lines) if (s.startsWith(prefix)) n++;
        }
        return n;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Makes a platform account on the backend stand-in (as another device would); returns its id. */
    protected String register(String username, String password) throws Exception {
        return post("account/register", "a=1&u=" + username + "&p=" + password + "&e=" + username + "%40example.com").get("i").getAsString();
    }

    /** A form POST to an API route of the backend stand-in (as another device would send it). */
    protected JsonObject post(String route, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v2.3/" + route).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    /** Answers the Google sign-in that screen started, as Play services do: a signed-in account in the result. */
    protected static void googleSignsIn(Activity screen, String id, String email, String name) throws Exception {
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (req[0] = shadowOf(screen).getNextStartedActivityForResult()) != null && req[0].requestCode >= 0);
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", id).put("tokenId", "gtoken-" + id)
                .put("email", email).put("givenName", name).put("displayName", name).put("obfuscatedIdentifier", id)
                .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("grantedScopes", new JSONArray().put("email")).toString());
        shadowOf(screen).callOnActivityResult(req[0].requestCode, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle();
    }

    /**
     * Answers the Facebook login that screen started, as FacebookActivity does: a token result for its request.
     * The Graph call that follows finds no network (https to the outside is closed above).
     */
    protected static void facebookSignsIn(Activity screen, String userId) throws Exception {
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (req[0] = shadowOf(screen).getNextStartedActivityForResult()) != null && req[0].requestCode >= 0);
        Parcelable request = req[0].intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fbtoken-" + userId, FacebookSdk.getApplicationId(), userId,
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Method create = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        create.setAccessible(true);
        Parcelable result = (Parcelable) create.invoke(null, request, token);
        shadowOf(screen).callOnActivityResult(req[0].requestCode, Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        idle();
    }

    /** The texts of every visible TextView (buttons included) under a view: what the player sees. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
