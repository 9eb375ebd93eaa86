package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
    public void playNowSignsInTheGuest() throws Exception {
        String guest = SharedPreferencesManager.getInstance(game).getLastUserId();
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");
        login.findViewById(R.id.playnow_login_button).performClick();
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + guest));
    }

    @Test
    public void registerMakesAccountAndRefusesTakenName() throws Exception {
        registerOnServer("taken", "secret1", "t@example.com");
        click("switch_account");
        openStarted(custom.SwitchAccountActivity.class);
        LoginMainAccountActivity main = Robolectric_open(LoginMainAccountActivity.class);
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

    <T extends Activity> T Robolectric_open(Class<T> cls) throws Exception {
        return openStarted(cls);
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
}
