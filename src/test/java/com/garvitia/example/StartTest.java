package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.garvitia.android.Garvitia;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import custom.CfgIsdk;

/** The game's start runs the SDK's start-up against the backend stand-in. */
public class StartTest extends GameTestBase {

    @Test
    public void startFetchesConfigAndSignsInAGuest() throws Exception {
        assertEquals("init onSuccess(1)", said("init "));
        String config = hit("POST /v2.3/config");
        assertNotNull(config);
        assertTrue("push token sent", config.contains("fid=") && !config.contains("fid=&"));
        // the config's api_url is stored and used for every later call
        assertEquals(server.baseUrl(), CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, "api9977d3url"));
        String userId = SharedPreferencesManager.getInstance(game).getLastUserId();
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + userId));
        waitFor(() -> hit("POST /v2.3/log/device i=" + userId) != null); // the device log after sign-in
    }

    @Test
    public void bothApplicationStartsStartFirebaseAndAdjust() {
        Application app = RuntimeEnvironment.getApplication();
        // ExampleApplication made InitApplication_WithoutOppo: Firebase is up and Adjust got the push token
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertTrue(Adjust.isEnabled());
        assertFalse(CfgIsdk.setget_preference_str("", app, CfgIsdk.get_id, "pus2323hnotifi242342cationtoken").isEmpty());
        // the older start also starts the (disabled) Oppo wrapper
        Garvitia.InitApplication20201110(app);
        assertEquals("en", CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, "sets324lang43uage"));
    }
}
