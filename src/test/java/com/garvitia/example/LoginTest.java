/*
 * Drives the SDK's login flows on the game that GameTestBase has started: each test presses a game
 * button or a control on an SDK screen, lets the replies of the local backend run through the main
 * looper, then checks the lines the game heard (said, heard) and the requests the server logged
 * (hit). openLogin and signInAsHero are the shared first steps, and server config changes must
 * come before the click that reads them. A count from heard taken before an action is compared
 * after it, so only sign-ins caused by that action are seen, not the guest's sign-in from startup.
 */
package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import custom.AutoRegisterActivity;
import custom.BindingAutorActivity;
import custom.LoginActivity;
import custom.LoginMainAccountActivity;
import custom.RegisterarActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The login screen, registration, forgotten password, cached login and logout. */
public class LoginTest extends GameTestBase {

    /** Clicks the game's login button and opens the login screen. */
    LoginActivity openLogin() throws Exception {
        server.config.put("is_autologin", "0"); // the screen would close at once on the guest's session
        click("login");
        // openStarted waits up to 20 s for the login screen's intent and builds that screen
        // through setup, so the activity returned has already been created and resumed.
        return openStarted(LoginActivity.class);
    }

    /** Makes the account "hero" and signs in to it on the login screen. */
    void signInAsHero() throws Exception {
        register("hero", "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.username_textfield, "hero");
        type(login, R.id.password_textfield, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        // said is not null here, because startGame already waited for the guest's line, so this
        // wait ends only when a later line names hero.
        waitFor(() -> said("onAuthenticatedSdk").contains("username=hero"));
    }

    /**
     * Counts every heard line with the prefix, while said gives only the latest one.
     */
    static int heard(String prefix) {
        return count(ExampleApplication.said, prefix);
    }

    @Test
    public void passwordLoginSignsInAndRefusesBadInput() throws Exception {
        register("hero", "secret1");
        LoginActivity login = openLogin();
        // Taken after the screen opened, so only the button presses below can raise this count.
        int before = heard("onAuthenticatedSdk");

        // an empty field is refused before any request
        type(login, R.id.username_textfield, "");
        // The password is filled, so the refusal below comes from the empty username alone.
        type(login, R.id.password_textfield, "x");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.username_must_be_filled), ShadowToast.getTextOfLatestToast());
        // No login request was logged, which shows the check ran before anything was sent to the
        // server.
        assertNull(hit("POST /v2.3/account/login"));

        // a wrong password shows the server's message and signs nobody in
        type(login, R.id.username_textfield, "hero");
        type(login, R.id.password_textfield, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "Wrong username or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An unchanged count means the rejected password signed nobody in.
        assertEquals(before, heard("onAuthenticatedSdk"));

        type(login, R.id.password_textfield, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        // The id in the callback must match the user id the SDK saved in preferences, which ties
        // the callback to the stored session.
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + SharedPreferencesManager.getInstance(game).getLastUserId() + " username=hero"));
        // A successful sign-in closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginScreenShowsEachControlOnceAndConfigHidesFacebookAndGoogle() throws Exception {
        server.config.put("is_login_fb_show", "0");
        server.config.put("is_login_google_show", "0");
        // texts skips views that are not visible, together with their children, so a hidden
        // button's label is missing from this list.
        List<String> shown = texts(openLogin().getWindow().getDecorView());
        for (int text : new int[] {R.string.signin, R.string.fpassword, R.string.lbl_create_account, R.string.login_playnow}) {
            // A count of exactly 1 catches both a missing control and a doubled one, and the whole
            // list becomes the failure message.
            assertEquals(shown.toString(), 1, Collections.frequency(shown, game.getString(text)));
        }
        assertFalse(shown.contains(game.getString(R.string.login_facebook)));
        assertFalse(shown.contains(game.getString(R.string.login_google)));
    }

    @Test
    public void nextStartRestoresTheSavedSession() throws Exception {
        signInAsHero();
        // The id saved by this sign-in is what the restarted game must bring back.
        String id = SharedPreferencesManager.getInstance(game).getLastUserId();

        // Tearing down and rebuilding the activity acts as a new launch within the same test; the
        // saved preferences stay, while the heard lines are cleared so said sees only the new
        // start.
        controller.pause().stop().destroy();
        ExampleApplication.said.clear();
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        game = controller.get();
        waitFor(() -> said("onAuthenticatedSdk") != null);
        assertTrue(said("onAuthenticatedSdk"), said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + id));
        // The restore is shown by an account read request that carries the saved id.
        assertTrue(hit("POST /v2.3/account/read").contains("i=" + id));
    }

    @Test
    public void playNowSignsInTheGuest() throws Exception {
        // Read before any login, so this is the guest's id saved at startup.
        String guest = SharedPreferencesManager.getInstance(game).getLastUserId();
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");
        login.findViewById(R.id.playnow_login_button).performClick();
        // an unsecured guest is first warned to bind the account
        waitFor(() -> login.findViewById(R.id.bind_later_button) != null);
        // The warning holds back the sign-in until the player answers it.
        assertEquals(before, heard("onAuthenticatedSdk"));
        login.findViewById(R.id.bind_later_button).performClick();
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + guest));
    }

    @Test
    public void registerMakesAccountAndRefusesTakenName() throws Exception {
        // Made directly on the server, so the name is already taken when the form sends it.
        register("taken", "secret1");
        click("switch_account");
        // The register form is reached through switch account and then the main-account login
        // screen.
        openStarted(custom.SwitchAccountActivity.class).findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        LoginMainAccountActivity main = openStarted(LoginMainAccountActivity.class);
        main.findViewById(R.id.TV_Register).performClick();
        RegisterarActivity reg = openStarted(RegisterarActivity.class);
        int before = heard("onAuthenticatedSdk");

        fillRegister(reg, "taken");
        waitFor(() -> "Username is already taken".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused name produced no sign-in.
        assertEquals(before, heard("onAuthenticatedSdk"));

        fillRegister(reg, "newhero");
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        assertTrue(said("onAuthenticatedSdk").contains("username=newhero"));
        // The new account's name is also stored as the last username.
        assertEquals("newhero", SharedPreferencesManager.getInstance(game).getLastUsername());
    }

    /**
     * Both calls fill the same password twice and an email built from the name, so the two
     * attempts differ only in the username.
     */
    void fillRegister(RegisterarActivity reg, String user) {
        type(reg, R.id.ET_Username, user);
        type(reg, R.id.ET_Password, "secret1");
        type(reg, R.id.ET_ConfirmPassword, "secret1");
        type(reg, R.id.ET_Email, user + "@example.com");
        reg.findViewById(R.id.BTN_RegisterMainAccount).performClick();
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        register("hero", "secret1");
        LoginActivity login = openLogin();
        // Switches the screen to the forgot-password form, whose fields are found on the same
        // activity.
        login.findViewById(R.id.btn_forgot_password).performClick();
        type(login, R.id.ET_Email, "nobody@example.com");
        login.findViewById(R.id.BTN_ForgotPassword).performClick();
        // An unknown email gets the server's own message back as a toast.
        waitFor(() -> "Email is not registered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        type(login, R.id.ET_Email, "hero@example.com");
        login.findViewById(R.id.BTN_ForgotPassword).performClick();
        waitFor(() -> login.getString(R.string.forgot_password_has_been_sent).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The form is URL-encoded, so the @ of the email appears as %40 in the logged request.
        assertTrue(hit("POST /v2.3/account/forgot").contains("hero%40example.com"));
    }

    @Test
    public void cachedLoginHandsTheSavedUser() throws Exception {
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(game);
        click("login_getUserId");
        waitFor(() -> said("login_getUserId") != null);
        // The cached login answers in one onSuccess line: the saved user id, an empty second
        // value, a fixed JSON text and the saved play-now token.
        assertEquals("login_getUserId onSuccess(" + prefs.getLastUserId() + ", , {\"dev\" :\"this string response still not avalaible\"}, "
                + prefs.getLastPlayNowToken() + ")", said("login_getUserId"));
    }

    @Test
    public void logoutSignsOutOnlyThroughTheBypass() throws Exception {
        signInAsHero();

        click("logout"); // f_disable_logout: nothing happens
        assertNull(hit("POST /v2.3/account/logout"));
        // Neither a logout request nor an onAuthenticated line shows that the button did nothing.
        assertNull(said("onAuthenticated("));

        Garvitia.getInstance(game).logoutbypass(game, game.authListener);
        waitFor(() -> said("onAuthenticated(") != null);
        // Logout reports code 1 with a null user.
        assertEquals("onAuthenticated(1, null)", said("onAuthenticated("));
        assertNotNull(hit("POST /v2.3/account/logout"));
        assertEquals("", SharedPreferencesManager.getInstance(game).getLastPassword()); // the login form no longer fills it in

        click("login_getUserId");
        // With no signed-in user the cached login fails; click has already run the looper, so the
        // answer is heard without waiting.
        assertEquals("login_getUserId onFailure()", said("login_getUserId"));
    }

    @Test
    public void autoRegisterShowsTermsOnceThenHandsTheGuestOrAnotherAccountToTheGame() throws Exception {
        String guest = SharedPreferencesManager.getInstance(game).getLastUserId();
        server.config.put("is_auto_register", "1"); // read again when the player logs in
        // A countdown of 1 lets the continue screen hand the guest on by itself, which the wait on
        // the count below depends on.
        server.config.put("auto_register_countdown", "1");
        click("login");
        AutoRegisterActivity auto = openStarted(AutoRegisterActivity.class);
        int before = heard("onAuthenticatedSdk");
        auto.findViewById(R.id.btn_agree).performClick(); // FragmentTnc
        waitFor(() -> auto.findViewById(R.id.textview_id_user) != null); // FragmentLoginContinue
        // The continue screen shows the guest's saved id.
        assertEquals("id : " + guest, ((TextView) auto.findViewById(R.id.textview_id_user)).getText().toString());
        waitFor(() -> heard("onAuthenticatedSdk") > before); // the countdown ran out
        assertTrue(said("onAuthenticatedSdk"), said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + guest));
        assertNotNull(openStarted(BindingAutorActivity.class).findViewById(R.id.btn_bind)); // binding offered to the guest

        // a second login skips the terms; "Choose another account" leads to the account choice
        server.config.put("auto_register_countdown", "0");
        ShadowLooper.idleMainLooper(Garvitia.click_login_delay, TimeUnit.MILLISECONDS); // past login's debounce
        click("login");
        AutoRegisterActivity again = openStarted(AutoRegisterActivity.class);
        // A missing agree button shows that the terms were skipped on this second login.
        assertNull(again.findViewById(R.id.btn_agree));
        again.findViewById(R.id.btn_choose).performClick();
        waitFor(() -> again.findViewById(R.id.BTN_BindAccount) != null); // FragmentAccountChoose
        again.findViewById(R.id.BTN_RegisterMainAccount).performClick();
        waitFor(() -> again.findViewById(R.id.ET_Username) != null); // FragmentRegister
        type(again, R.id.ET_Username, "autohero");
        type(again, R.id.ET_Password, "secret1");
        type(again, R.id.ET_ConfirmPassword, "secret1");
        type(again, R.id.ET_Email, "auto@example.com");
        // A fresh count is needed, since the first pass already raised it.
        int registered = heard("onAuthenticatedSdk");
        again.findViewById(R.id.BTN_RegisterMainAccount).performClick();
        waitFor(() -> heard("onAuthenticatedSdk") > registered);
        assertTrue(said("onAuthenticatedSdk"), said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + SharedPreferencesManager.getInstance(game).getLastUserId() + " username=autohero"));
    }

    @Test
    public void facebookSignInReachesTheServer() throws Exception {
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");
        login.findViewById(R.id.facebook_login_button).performClick();
        // Waits for the login request this screen started and answers it with a token for user
        // fb-1001.
        facebookSignsIn(login, "fb-1001");
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        // The Facebook register request is the one logged with a=2 (Google's uses a=3, a plain
        // register a=1), and it must carry the user id as ai and the token as t.
        assertTrue(hit("POST /v2.3/account/register a=2").contains("ai=fb-1001&t=fbtoken-fb-1001"));
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + SharedPreferencesManager.getInstance(game).getLastUserId()));
    }

    @Test
    public void googleSignInHandsTheLibrarysAccountToTheServer() throws Exception {
        LoginActivity login = openLogin();
        int before = heard("onAuthenticatedSdk");
        login.findViewById(R.id.google_login_button).performClick();
        // Answers the screen's sign-in request with an account whose token is gtoken-g-2002.
        googleSignsIn(login, "g-2002", "player@example.test", "Player");
        waitFor(() -> heard("onAuthenticatedSdk") > before);
        String register = hit("POST /v2.3/account/register a=3");
        // The whole logged request is the failure message, so a failed check shows what was sent.
        assertTrue(register, register.contains("ai=g-2002") && register.contains("t=gtoken-g-2002"));
        // The callback's id must equal the user id the SDK saved after registering the Google
        // account.
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + SharedPreferencesManager.getInstance(game).getLastUserId()));
    }
}
