/*
 * Robolectric tests for the SDK's engagement features: marketing events, deep-link and install
 * tracking, Facebook link and photo sharing, review, ad limits, play-time recording, the floating
 * menu and the status popup. Adjust and Firebase Analytics are replaced by shadows that append
 * each call to the static events list, so a test can assert the exact sequence of tokens and
 * names. Server config is chosen per test in beforeStart from the test method's name, and toasts
 * are reset before each test.
 */
package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.internal.NativeProtocol;
import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import custom.CfgIsdk;

/** Marketing events, Facebook share, review, ads, play time, floating menu and popups. */
@Config(shadows = {EngagementTest.ShadowAdjust.class, EngagementTest.ShadowFirebaseAnalytics.class})
public class EngagementTest extends GameTestBase {

    /** What the SDK hands Adjust (its event token) and Firebase Analytics (event name and "adjust" parameter). */
    static final List<String> events = new ArrayList<>();

    // Stands in for Adjust and keeps only the event token, so nothing is sent anywhere.
    @Implements(Adjust.class)
    public static class ShadowAdjust {
        /**
         * Static, like Adjust.trackEvent; each call adds one "adjust <token>" entry.
         */
        @Implementation
        protected static void trackEvent(AdjustEvent e) {
            events.add("adjust " + e.eventToken);
        }
    }

    // Stands in for FirebaseAnalytics, so every instance the SDK holds records into the same list.
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            // params must not be null. A missing adjust key is written as "adjust=null", and an
            // empty one as "adjust=".
            events.add("firebase " + name + " adjust=" + params.getString("adjust"));
        }
    }

    // Gives beforeStart the name of the running test, which acts as a switch for per-test config.
    @Rule
    public TestName name = new TestName();

    // Clears the static list, which would otherwise keep entries from earlier tests, then adds
    // config for tests with matching name prefixes.
    @Override
    protected void beforeStart() {
        events.clear();
        // Tests named adsEnabled… get in-game video ads through admob, with a show limit of 3 and
        // an interval value of 5.
        if (name.getMethodName().startsWith("adsEnabled")) {
            server.config.put("is_ads_ingame", "1");
            server.config.put("ads_kind", "video");
            server.config.put("ads_adnetwork", "admob");
            server.config.put("ads_count_show", "3");
            server.config.put("interval_ads", "5");
        }
        // is_tracking_time set to 0 turns play-time recording off for tests named playTimeOff….
        if (name.getMethodName().startsWith("playTimeOff")) server.config.put("is_tracking_time", "0");
    }

    @Before
    public void clearToasts() {
        // Without this, a toast left by an earlier test could satisfy the latest-toast checks.
        ShadowToast.reset();
    }

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void marketingEventsHandTheirTokensToAdjustAndFirebase() {
        Garvitia.AdjustEvent("tok1");
        Garvitia.FirebaseEvent("level_up", game);
        Garvitia.AdjustEvent_FirebaseEvent("tok2", "purchase", game);
        Garvitia.AdjustEvent("");
        Garvitia.AdjustEvent_FirebaseEvent("", "", game);
        // Trace: tok1 reaches Adjust only; level_up reaches Firebase with an empty adjust value;
        // tok2 goes to Adjust and is also passed as purchase's adjust parameter. Both calls with
        // empty strings add nothing.
        assertEquals("[adjust tok1, firebase level_up adjust=, adjust tok2, firebase purchase adjust=tok2]", events.toString());
    }

    @Test
    public void deepLinkIsReportedOnceOnCreate() {
        game.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/other")));
        Garvitia.getInstance(game).onCreate(game, null);
        assertTrue("another app's link is not reported", events.isEmpty());
        // A link in the game's own scheme is reported, and the second onCreate adds nothing.
        game.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("garvitiakufh://open?x=1")));
        Garvitia.getInstance(game).onCreate(game, null);
        Garvitia.getInstance(game).onCreate(game, null);
        assertEquals("[adjust aaa001, firebase deeplink adjust=aaa001]", events.toString()); // once per process
    }

    @Test
    public void installReferrerBroadcastSendsTheInstallEvent() throws Exception {
        // Limited to the game's package and carrying a referrer extra, like the broadcast the Play
        // Store sends at install.
        app().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app().getPackageName())
                .putExtra("referrer", "utm_source=example"));
        // Receivers run on the main looper, so idle delivers the broadcast before the check.
        idle();
        assertEquals("[adjust aaa004, firebase install adjust=aaa004]", events.toString());
    }

    @Test
    public void shareFacebookLinkOpensTheDialogAndTellsTheOutcome() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET); // granted at install on a device
        click("shareFacebookLink");
        // Facebook's dialog is started for a result from the game activity, which lets the reply
        // come back through onActivityResult.
        ShadowActivity.IntentForResult dialog = shadowOf(game).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", dialog.intent.getComponent().getClassName());
        // no Facebook app here, so the share goes to the web feed dialog with the game's link
        Bundle args = NativeProtocol.getMethodArgumentsFromIntent(dialog.intent);
        assertEquals("feed", args.getString("action"));
        // The link the game's button shares is the example server's base URL plus /share.
        assertEquals(ExampleGameActivity.baseUrl() + "/share", args.getBundle("params").getString("link"));
        Bundle posted = new Bundle();
        // A postId in the reply marks a completed share.
        posted.putString("postId", "post-42");
        // Facebook's answer reaches the SDK through the game's onActivityResult passthrough
        game.onActivityResult(dialog.requestCode, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(dialog.intent, posted, null));
        // The game's share listener receives the post id.
        assertEquals("share onSuccessSdk(post-42)", said("share "));
        // A completed share also fires the Facebook-share event to both trackers.
        assertEquals("[adjust aaa003, firebase fb_share adjust=aaa003]", events.toString());

        click("shareFacebookLink");
        dialog = shadowOf(game).getNextStartedActivityForResult();
        Bundle canceled = new Bundle();
        // A cancel gesture under RESULT_OK still counts as a cancel, reported as a failure with a
        // null exception.
        canceled.putString("completionGesture", "cancel");
        game.onActivityResult(dialog.requestCode, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(dialog.intent, canceled, null));
        assertEquals("share onFailureSdk(Canceled by user, null)", said("share "));
    }

    @Test
    public void shareBeforeTheSdkStartsTellsTheGame() throws Exception {
        // With the singleton cleared, shareFacebookLink finds no running SDK instance.
        setStatic(Garvitia.class, "mSingletonInstance", null); // as once the game's activity was destroyed
        Garvitia.shareFacebookLink(ExampleGameActivity.baseUrl() + "/share", game, game.shareListener);
        // The failure arrives during the call itself, so no wait is needed before reading it.
        assertEquals("share onFailureSdk(SDK is not initialize, null)", said("share "));
    }

    @Test
    public void facebookSharedAsksForStorageThenSharesThePhoto() throws Exception {
        File photo = new File(app().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 4x4 PNG into the cache so the shared path points to an existing file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Garvitia.getInstance(game).facebookShared(game, photo.getPath());
        // Without storage permission the SDK first requests it, and WRITE_EXTERNAL_STORAGE is
        // second in that request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(game).getLastRequestedPermission().requestedPermissions[1]);
        // No toast yet: the share waits for the permission answer.
        assertNull(ShadowToast.getLatestToast());

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both storage permissions granted, the share goes ahead to the Facebook check.
        Garvitia.getInstance(game).facebookShared(game, photo.getPath());
        // no Facebook app here: photo sharing needs it, so its store page opens
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana", store.getDataString());
        assertEquals(game.getString(R.string.facebook_installation), ShadowToast.getTextOfLatestToast());

        Garvitia.getInstance(game).facebookShared(game, photo.getPath() + ".missing");
        // A path to a file that does not exist is toasted together with that path.
        assertEquals(photo.getPath() + ".missing not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewGoogleShowsNothingWithoutPlayStore() throws Exception {
        click("reviewGoogle");
        assertNull(shadowOf(app()).getNextStartedActivity()); // no Play Store here to hand out a review flow
        assertNull(said("share ")); // and reports nothing to the game
    }

    @Test
    public void adsDisabledByConfigOnlyToast() throws Exception {
        click("showAds");
        assertEquals("Ads are not available", ShadowToast.getTextOfLatestToast());
        // The ready check still answers, with false, while ads are off.
        click("preloadAds"); // delay 0
        assertEquals("isAdsReady(false)", said("isAdsReady"));
        assertNull(said("ads "));
        Garvitia.showAds(game.adsListener); // the one-argument form always answers no ad
        assertEquals("ads onFailureSdk(isShowAds=false adsType=ads_rewardedvideo reference=)", said("ads "));
        // No ad report reaches the server while ads are disabled.
        assertNull(hit("POST /notification/transaction/indofungames/ads"));
    }

    @Test
    public void adsEnabledReachTheNetworkWrapperUntilTheLimitOrTheWait() throws Exception {
        // Confirms the per-test config reached the stored preferences before ads are tried.
        assertEquals("video", CfgIsdk.getAdsKind(game));
        click("showAds"); // on to LibAdmob.rewardedVideo, an empty wrapper in this build: no ad, no answer
        assertNull(ShadowToast.getLatestToast());
        assertNull(said("ads "));

        // The client count equals the limit of 3, so the next show is refused.
        CfgIsdk.setget_preference_str("3", game, CfgIsdk.set_id, CfgIsdk.strk_ads_count_client); // as many shown as allowed
        click("showAds");
        assertEquals("No more ads for now, please come back later", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A count above the limit is refused the same way as one at the limit.
        CfgIsdk.setget_preference_str("4", game, CfgIsdk.set_id, CfgIsdk.strk_ads_count_client); // more, as after the config lowered the limit
        click("showAds");
        assertEquals("No more ads for now, please come back later", ShadowToast.getTextOfLatestToast());

        CfgIsdk.setget_preference_str("1", game, CfgIsdk.set_id, CfgIsdk.strk_ads_count_client);
        // The count is under the limit, but the next allowed time is 3600000 ms (one hour) away.
        // The toast prints that time as Date.toString gives it.
        long next = System.currentTimeMillis() + 3600000;
        CfgIsdk.setget_preference_str(String.valueOf(next), game, CfgIsdk.set_id, CfgIsdk.strk_interval_ads_next);
        click("showAds");
        assertEquals("The next ad is available at " + new java.util.Date(next), ShadowToast.getTextOfLatestToast());
        assertNull(said("ads "));
    }

    JSONArray pairs(String key) throws Exception {
        String s = CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, key);
        // An empty preference counts as no pairs; each entry is read as a [start, end] pair of
        // longs.
        return new JSONArray(s.isEmpty() ? "[]" : s);
    }

    @Test
    public void playTimeIsRecordedPerStateButNotUploaded() throws Exception {
        JSONArray resumed = pairs(CfgIsdk.strk_lc_resume); // create -> resume
        assertEquals(1, resumed.length());
        // Pausing and resuming closes one more resumed span, taking the count from 1 to 2.
        controller.pause().resume();
        resumed = pairs(CfgIsdk.strk_lc_resume);
        assertEquals(2, resumed.length());
        // each span starts where the last tracked state ended
        assertEquals(resumed.getJSONArray(0).getLong(1), resumed.getJSONArray(1).getLong(0));
        // A span never ends before it starts.
        assertTrue(resumed.getJSONArray(1).getLong(0) <= resumed.getJSONArray(1).getLong(1));
        // the uploader service stays off (f_noService_timeReport)
        assertNull(shadowOf(app()).getNextStartedService());
        // Running pending work first means any upload would already have been sent before the
        // check.
        idle();
        assertNull(hit("POST /v2.3/tracking/time"));
    }

    @Test
    public void playTimeOffInTheConfigStopsRecording() throws Exception {
        // The fetched config stores is_tracking_time asynchronously, so the test waits for 0
        // before measuring.
        waitFor(() -> "0".equals(CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, CfgIsdk.strk_is_tracking_time)));
        int before = pairs(CfgIsdk.strk_lc_resume).length();
        controller.pause().resume();
        // The pause and resume added no span while tracking is off.
        assertEquals(before, pairs(CfgIsdk.strk_lc_resume).length());
    }

    @Test
    public void floatingMenuStaysHiddenAndStatusPopupShowsAndCloses() throws Exception {
        View button = game.findViewById(R.id.main_action); // ActionManager's menu, placed off-screen at start
        // -200 is the off-screen x the menu starts at; a tolerance of 0 requires exactly that
        // value.
        assertEquals(-200f, button.getX(), 0f);
        Garvitia.getInstance(game).showFloatingAction(game); // f_floating_button_disabled
        Garvitia.getInstance(game).showFloatingController();
        // Still off-screen after both show calls.
        assertEquals(-200f, button.getX(), 0f);
        assertNull(shadowOf(app()).getNextStartedService()); // no FloatingActionService (f_floating_service)

        View root = game.getWindow().getDecorView();
        // The close callback reports through the example app, so the test can see that it ran.
        Garvitia.getInstance(game).showStatusPopup(game, "Saved!", () -> ExampleApplication.say("popup closed"));
        assertTrue(texts(root).contains("Saved!"));
        root.findViewById(R.id.x_button).performClick();
        assertEquals("popup closed", said("popup"));
        // After the x button is pressed, the popup's text is gone from the window.
        assertFalse(texts(root).contains("Saved!"));
    }
}
