/*
 * Robolectric test that starts a BackendServer in the same process, points the game at it, and
 * boots ExampleApplication and ExampleGameActivity. It then prints the init callback, the silent
 * sign-in, the backend hits and any screens the SDK started. If example.click names a button, it
 * clicks that button and prints only what changed afterwards. Progress is judged by counts:
 * entries in ExampleApplication.said, entries in server.hits, and whether a started activity is
 * pending. Saved counts serve as start indices, so only new entries are printed.
 */
package com.garvitia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.garvitia.android.manager.SharedPreferencesManager;

import custom.CfgIsdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the example game on Robolectric against the in-process backend stand-in and prints what
 * the SDK does. Run: mvn -B -q test -Dtest=ExampleLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dexample.click=login]
 * [-Dexample.config=is_auto_register=1,auto_register_countdown=3] (config values the stand-in serves)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleLauncher {

    /**
     * Set at the start of run. state and printHits read it, and the finally block stops it.
     */
    backend.BackendServer server;

    static void out(String s) {
        System.out.println("[launcher] " + s);
    }

    @Test
    public void run() throws Exception {
        // Started with 0. Every URL used afterwards is whatever server.baseUrl() reports.
        server = backend.BackendServer.start(0);
        try {
            // Must happen before the activity is built, because ExampleGameActivity.onCreate reads
            // this property through baseUrl.
            System.setProperty("garvitia.baseurl", server.baseUrl());
            // Each comma-separated entry is split at its first '='. Entries without '=' are
            // skipped, so an empty property (one empty entry) adds nothing. For example
            // "is_auto_register=1,auto_register_countdown=3" puts two keys.
            for (String kv : System.getProperty("example.config", "").split(",")) {
                if (kv.contains("=")) server.config.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            out("backend stand-in at " + server.baseUrl());
            // Android starts the Facebook SDK's init provider (declared in the manifest) before the game runs
            Robolectric.setupContentProvider(FacebookInitProvider.class, "com.garvitia.android.FacebookInitProvider");
            // setup drives the activity through create, start and resume, which also runs the
            // SDK's onCreate.
            Activity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();

            // The init callback comes at once; the silent sign-in after the config and login answers.
            boolean started = false;
            // The loop ends early once both callbacks have arrived, or after 15 seconds.
            long end = System.currentTimeMillis() + 15000;
            while (!started && System.currentTimeMillis() < end) {
                idle();
                // Start-up needs at least one "init " line and at least one "onAuthenticatedSdk"
                // line.
                started = saidStarting("init ") > 0 && saidStarting("onAuthenticatedSdk") > 0;
            }
            out(started ? "SDK started" : "SDK start not complete after 15 s");
            out("init callback: " + lines("init ", 0));
            out("config stored: " + CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, "InitIndofunUIwrite32234"));
            out("silent sign-in: " + lines("onAuthenticatedSdk", 0));
            out("last user id: " + SharedPreferencesManager.getInstance(game).getLastUserId());
            // Starting from index 0, every backend request since start-up is printed.
            printHits(0);
            printScreens();

            String click = System.getProperty("example.click", "");
            // Without a click, the run ends after the start-up report, and the finally block still
            // stops the server.
            if (click.isEmpty()) return;
            View button = game.getWindow().getDecorView().findViewWithTag(click);
            if (button == null) {
                out("no button named " + click);
                return;
            }
            // These baselines let the report after the click show only the new callbacks and
            // backend hits.
            int saidBefore = ExampleApplication.said.size();
            int hitsBefore = server.hits.size();
            out("click " + click);
            button.performClick();
            waitQuiet(15000);
            // Prints the view of said from the saved baseline to the end, or "no callback" when
            // nothing was added.
            out("came back: " + (ExampleApplication.said.size() > saidBefore
                    ? ExampleApplication.said.subList(saidBefore, ExampleApplication.said.size()) : "no callback"));
            printHits(hitsBefore);
            printScreens();
        } finally {
            server.stop();
        }
    }

    /** Runs what is due on the main thread (answers posted from OkHttp threads), then waits a little. */
    static void idle() throws InterruptedException {
        // Runs the tasks due on the main looper. A throw there is printed, so the waiting loops
        // keep going.
        try {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            out("main thread error: " + e);
        }
        // A real sleep, which gives HTTP threads time to post answers for the next idle.
        Thread.sleep(100);
    }

    /** Idles until something happened and then 1 s passed quietly, or maxMs passed. */
    void waitQuiet(long maxMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long start = System.currentTimeMillis();
        long quietSince = start;
        int first = state(app);
        int last = first;
        while (System.currentTimeMillis() - start < maxMs) {
            idle();
            int now = state(app);
            if (now != last) {
                last = now;
                quietSince = System.currentTimeMillis();
            }
            if (last != first && System.currentTimeMillis() - quietSince > 1000) return;
        }
    }

    /**
     * A pending started activity adds 1000, so opening a screen counts as a change even without
     * any callback. peek does not consume the intent, so printScreens still finds it.
     */
    int state(Application app) {
        return ExampleApplication.said.size() + server.hits.size()
                + (shadowOf(app).peekNextStartedActivity() != null ? 1000 : 0);
    }

    static int saidStarting(String prefix) {
        return lines(prefix, 0).size();
    }

    /**
     * Locks the list while iterating, because a synchronized list's view must be iterated under
     * its own lock. from skips earlier entries.
     */
    static List<String> lines(String prefix, int from) {
        List<String> found = new ArrayList<>();
        synchronized (ExampleApplication.said) {
            for (String s : ExampleApplication.said.subList(from, ExampleApplication.said.size())) {
                if (s.startsWith(prefix)) found.add(s);
            }
        }
        return found;
    }

    void printHits(int from) {
        for (int i = from; i < server.hits.size(); i++) out("backend hit: " + server.hits.get(i));
    }

    /** Prints every SDK screen started since the last call, and opens the latest one to show its texts. */
    void printScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        // Each getNextStartedActivity consumes the most recent pending intent, so the list first
        // comes out newest-first and is then reversed into start order.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        Collections.reverse(started);
        if (started.isEmpty()) {
            out("no SDK screen started");
            return;
        }
        for (Intent i : started) out("screen started: " + describe(i));
        // After the reverse, the newest intent is the last element, so only the most recently
        // started screen is opened.
        Intent latest = started.get(started.size() - 1);
        // An intent without a component names no class to build, so it is only listed.
        if (latest.getComponent() == null) return;
        Class<? extends Activity> cls = Class.forName(latest.getComponent().getClassName()).asSubclass(Activity.class);
        try {
            // Built with the intent itself, so the screen receives its extras. Failures while
            // opening are caught and printed.
            Activity screen = Robolectric.buildActivity(cls, latest).setup().get();
            waitQuiet(5000);
            out("screen now shown: " + cls.getName());
            printViews(screen.getWindow().getDecorView());
        } catch (Throwable e) {
            out("screen " + cls.getName() + " failed to open: " + e);
        }
    }

    static String describe(Intent i) {
        // Uses the component's class name when present, and otherwise the intent's string form.
        // Then every extra is appended as key=value.
        StringBuilder sb = new StringBuilder(i.getComponent() != null ? i.getComponent().getClassName() : String.valueOf(i));
        Bundle extras = i.getExtras();
        if (extras != null) {
            for (String k : extras.keySet()) sb.append(" ").append(k).append("=").append(extras.get(k));
        }
        return sb.toString();
    }

    static void printViews(View v) {
        // A WebView prints only its URL. The check at the recursion below keeps its children from
        // being walked.
        if (v instanceof WebView) {
            out("  web view: " + ((WebView) v).getUrl());
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are skipped. isShown also takes parents into account, so a visible view
            // inside a hidden parent is marked hidden.
            if (t != null && t.length() > 0) {
                out("  " + v.getClass().getSimpleName() + ": " + t + (v.isShown() ? "" : " (hidden)"));
            }
        }
        if (v instanceof ViewGroup && !(v instanceof WebView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printViews(g.getChildAt(i));
        }
    }
}
