package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import custom.BindingAutorActivity;
import custom.LoginActivity;
import custom.LoginMainAccountActivity;
import custom.RegisterarActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J4-J6, J12, J13: the login screen, registration, forgotten password, cached login and logout. */
public class LoginTest extends GameTestBase {

    /** Makes a platform account on the backend stand-in (as another device would have). */
    void registerOnServer(String user, String password, String email) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/v2.3/account/register")
                .post(new FormBody.Builder().add("a", "1").add("u", user).add("p", password).add("e", email).build())
                .build()).execute().close();
    }

    /** Clicks the game's login button (past the SDK's tap debounce) and opens the login screen. */
    LoginActivity openLogin() throws Exception {
        server.config.put("is_autologin", "0"); // the screen would close at once on the guest's session
        Garvitia.click_login = true;
        click("login");
        return openStarted(LoginActivity.class);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    int heard(String prefix) {
        int n = 0;
        synchronized (ExampleApplication.said) {
            for (String s : ExampleApplication.said) if (s.startsWith(prefix)) n++;
        }
        return n;
    }

    @Test
    public void passwordLoginSignsInAndRefusesBadInput() throws Exception {
        registerOnServer("hero", "secret1", "hero@example.com");
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");

        // an empty field is refused before any request
        type(login, R.id.username_textfield, "");
        type(login, R.id.password_textfield, "x");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.username_must_be_filled), ShadowToast.getTextOfLatestToast());
        assertNull(hit("POST /v2.3/account/login"));

        // a wrong password shows the server's message and signs nobody in
        type(login, R.id.username_textfield, "hero");
        type(login, R.id.password_textfield, "wrong");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> "Wrong username or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, heard("onAuthenticatedSdk"));

        type(login, R.id.password_textfield, "secret1");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + SharedPreferencesManager.getInstance(game).getLastUserId() + " username=hero"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void nextStartRestoresTheSavedSession() throws Exception {
        registerOnServer("hero", "secret1", "hero@example.com");
        LoginActivity login = openLogin();
        type(login, R.id.username_textfield, "hero");
        type(login, R.id.password_textfield, "secret1");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> said("onAuthenticatedSdk").contains("username=hero"));
        String id = SharedPreferencesManager.getInstance(game).getLastUserId();

        controller.pause().stop().destroy();
        ExampleApplication.said.clear();
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        game = controller.get();
        waitFor(() -> said("onAuthenticatedSdk") != null);
        assertTrue(said("onAuthenticatedSdk"), said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + id));
        assertTrue(hit("POST /v2.3/account/read").contains("i=" + id));
    }

    @Test
    public void playNowSignsInTheGuest() throws Exception {
        String guest = SharedPreferencesManager.getInstance(game).getLastUserId();
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");
        login.findViewById(R.id.playnow_login_button).performClick();
        // an unsecured guest is first warned to bind the account
        waitFor(() -> login.findViewById(R.id.bind_later_button) != null);
        assertEquals(before, heard("onAuthenticatedSdk"));
        login.findViewById(R.id.bind_later_button).performClick();
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + guest));
    }

    @Test
    public void registerMakesAccountAndRefusesTakenName() throws Exception {
        registerOnServer("taken", "secret1", "t@example.com");
        click("switch_account");
        openStarted(custom.SwitchAccountActivity.class).findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        LoginMainAccountActivity main = openStarted(LoginMainAccountActivity.class);
        main.findViewById(R.id.TV_Register).performClick();
        RegisterarActivity reg = openStarted(RegisterarActivity.class);
        int before = heard("onAuthenticatedSdk");

        fillRegister(reg, "taken");
        waitFor(() -> "Username is already taken".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, heard("onAuthenticatedSdk"));

        fillRegister(reg, "newhero");
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk").contains("username=newhero"));
        assertEquals("newhero", SharedPreferencesManager.getInstance(game).getLastUsername());
    }

    void fillRegister(RegisterarActivity reg, String user) {
        type(reg, R.id.ET_Username, user);
        type(reg, R.id.ET_Password, "secret1");
        type(reg, R.id.ET_ConfirmPassword, "secret1");
        type(reg, R.id.ET_Email, user + "@example.com");
        reg.findViewById(R.id.BTN_RegisterMainAccount).performClick();
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        registerOnServer("hero", "secret1", "hero@example.com");
        LoginActivity login = openLogin();
        login.findViewById(R.id.forgot_password_button).performClick();
        type(login, R.id.ET_Email, "nobody@example.com");
        login.findViewById(R.id.BTN_ForgotPassword).performClick();
        waitFor(() -> "Email is not registered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        type(login, R.id.ET_Email, "hero@example.com");
        login.findViewById(R.id.BTN_ForgotPassword).performClick();
        waitFor(() -> login.getString(R.string.forgot_password_has_been_sent).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(hit("POST /v2.3/account/forgot").contains("hero%40example.com"));
    }

    @Test
    public void cachedLoginHandsTheSavedUser() throws Exception {
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(game);
        click("login_getUserId");
        waitFor(() -> said("login_getUserId") != null);
        assertEquals("login_getUserId onSuccess(" + prefs.getLastUserId() + ", , {\"dev\" :\"this string response still not avalaible\"}, "
                + prefs.getLastPlayNowToken() + ")", said("login_getUserId"));
    }

    @Test
    public void logoutSignsOutOnlyThroughTheBypass() throws Exception {
        registerOnServer("hero", "secret1", "hero@example.com");
        LoginActivity login = openLogin();
        type(login, R.id.username_textfield, "hero");
        type(login, R.id.password_textfield, "secret1");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> said("onAuthenticatedSdk").contains("username=hero"));

        click("logout"); // f_disable_logout: nothing happens
        assertNull(hit("POST /v2.3/account/logout"));
        assertNull(said("onAuthenticated("));

        Garvitia.getInstance(game).logoutbypass(game, game.authListener);
        waitFor(() -> said("onAuthenticated(") != null);
        assertEquals("onAuthenticated(1, null)", said("onAuthenticated("));
        assertNotNull(hit("POST /v2.3/account/logout"));

        click("login_getUserId");
        assertEquals("login_getUserId onFailure()", said("login_getUserId"));
    }

    @Test
    public void autoRegisterScreenRegistersTheGuestsNewAccount() throws Exception {
        server.config.put("is_auto_register", "1"); // read again when the player logs in
        Garvitia.click_login = true;
        click("login");
        BindingAutorActivity auto = openStarted(BindingAutorActivity.class);
        waitFor(() -> auto.findViewById(R.id.TV_Register) != null); // the bind form of FragmentBindAccount
        int before = heard("onAuthenticatedSdk");
        auto.findViewById(R.id.TV_Register).performClick();
        waitFor(() -> auto.findViewById(R.id.BTN_RegisterMainAccount) != null); // FragmentRegister
        type(auto, R.id.ET_Username, "autohero");
        type(auto, R.id.ET_Password, "secret1");
        type(auto, R.id.ET_ConfirmPassword, "secret1");
        type(auto, R.id.ET_Email, "auto@example.com");
        auto.findViewById(R.id.BTN_RegisterMainAccount).performClick();
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk"), said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + SharedPreferencesManager.getInstance(game).getLastUserId() + " username=autohero"));
        custom.CfgIsdk.f_is_strk_is_auto_register = false; // set for the process by the auto-register login
    }

    @Test
    public void facebookSignInReachesTheServer() throws Exception {
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");
        login.findViewById(R.id.create_facebook_button).performClick();
        // the library's login screen, started for a result
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        // it runs its web login; the web page ends on the redirect with the access token
        ActivityController<FacebookActivity> fb = Robolectric.buildActivity(FacebookActivity.class, started.intent);
        shadowOf(fb.get()).setCallingActivity(login.getComponentName());
        fb.setup();
        // it hands the sign-in to the Facebook app, whose answer carries the access token
        ShadowActivity.IntentForResult app = shadowOf(fb.get()).getNextStartedActivityForResult();
        assertEquals("com.facebook.katana", app.intent.getComponent().getPackageName());
        String signed = "sig." + Base64.encodeToString("{\"user_id\":\"fb-1001\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        shadowOf(fb.get()).callOnActivityResult(app.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fbtoken1").putExtra("expires_in", "3600").putExtra("signed_request", signed));
        waitFor(() -> fb.get().isFinishing());
        // its result goes back to the login screen, and so to the game and the SDK
        shadowOf(login).callOnActivityResult(started.requestCode, shadowOf(fb.get()).getResultCode(), shadowOf(fb.get()).getResultIntent());
        waitFor(() -> hit("POST /v2.3/account/register a=2") != null);
        assertTrue(hit("POST /v2.3/account/register a=2").contains("ai=fb-1001&t=fbtoken1"));
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + SharedPreferencesManager.getInstance(game).getLastUserId()));
    }

    @Test
    public void googleSignInHandsTheLibrarysAccountToTheServer() throws Exception {
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");
        login.findViewById(R.id.create_google_button).performClick();
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(login).peekNextStartedActivityForResult()) != null);
        // the sign-in screen hands back the account it read, in the library's own stored form
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-2002\",\"tokenId\":\"id-token-2002\","
                + "\"email\":\"player@example.test\",\"givenName\":\"Player\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"grantedScopes\":[\"email\"],\"obfuscatedIdentifier\":\"g-2002\"}");
        Intent result = new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).callOnActivityResult(9001, Activity.RESULT_OK, result); // GGUtils' request code
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        String register = hit("POST /v2.3/account/register a=3");
        assertTrue(register, register.contains("ai=g-2002") && register.contains("t=id-token-2002"));
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id="));
    }
}
