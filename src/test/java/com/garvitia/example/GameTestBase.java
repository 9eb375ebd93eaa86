package com.garvitia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.garvitia.android.Garvitia;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import custom.CfgIsdk;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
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
        Garvitia.click_login = true;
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
        ExampleLauncher.idle();
    }

    /** Runs the main looper (replies come from OkHttp threads) until the condition holds; fails after 20 s. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; game heard " + ExampleApplication.said);
            ExampleLauncher.idle();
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

    /** Waits for the next SDK screen that the game starts, and opens it. */
    protected <T extends Activity> T openStarted(Class<T> cls) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && cls.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The texts of every TextView (buttons included) under a view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
