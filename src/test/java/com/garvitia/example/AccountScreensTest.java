/*
 * Robolectric tests that drive the SDK's account screens from the example game: switching accounts
 * by password, play now and Google, binding a guest to a platform account or to Google, the
 * user-center and settings menus, and language-dependent labels. Each test presses a game button
 * or calls Garvitia, takes the activity that was started, types into its fields and then waits for
 * toasts, for lines the game was told, or for requests the test server received. The game
 * activity, the server and these helpers all come from GameTestBase.
 */
package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import custom.AutoRegisterActivity;
import custom.BindingActivity;
import custom.LoginMainAccountActivity;
import custom.ProfileSysActivity;
import custom.SwitchAccountActivity;
import custom.UserCenterActivity;
import custom.UserSettingActivity;
import custom.WebviewActivity;

/** Switch account, bind account, user center, user settings, language and UI. */
public class AccountScreensTest extends GameTestBase {

    /**
     * Two accounts must exist: the guest from startup and alice, registered here. The test signs
     * in as alice, then returns to the guest.
     */
    @Test
    public void switchAccountSignsInToAnotherAccountAndBack() throws Exception {
        // Read before alice is registered, so this is the startup account that play now must
        // restore at the end.
        String guestId = lastUserId();
        String aliceId = register("alice", "secret1");

        click("switch_account");
        assertNotNull(said("OnSwitchAccountClicked()"));
        SwitchAccountActivity sw = openStarted(SwitchAccountActivity.class);
        // The four sign-in choices are found by their visible text, taken from the current string
        // resources.
        assertTrue(texts(sw.getWindow().getDecorView()).containsAll(Arrays.asList(game.getString(R.string.login_official),
                game.getString(R.string.login_playnow), game.getString(R.string.login_google), game.getString(R.string.login_facebook))));
        sw.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        LoginMainAccountActivity main = openStarted(LoginMainAccountActivity.class);

        // a wrong password: the server's message, nobody signed in
        int heard = ExampleApplication.said.size();
        type(main, R.id.ET_Username, "alice");
        type(main, R.id.ET_Password, "wrong");
        main.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        // The toast carries the server's message, so this wait also waits for the login reply.
        waitFor(() -> ShadowToast.showedToast("Wrong username or password"));
        // The count of lines told to the game is unchanged, so the failed login reported no
        // sign-in.
        assertEquals(heard, ExampleApplication.said.size());

        type(main, R.id.ET_Password, "secret1");
        main.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        waitFor(() -> said("OnAfterSuccessLoginFromSwitchAccount()") != null);
        // Result code 1 with alice's id and username shows the game was told of the new sign-in.
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + aliceId + " username=alice"));
        assertEquals(aliceId, lastUserId());
        // The typed username and password travel as u and p in the login request.
        assertNotNull(hit("POST /v2.3/account/login u=alice&p=secret1"));

        // back to the saved guest account through "play now"
        ExampleApplication.said.clear();
        click("switch_account");
        sw = openStarted(SwitchAccountActivity.class);
        sw.findViewById(R.id.BTN_LoginWithPlaynow).performClick();
        // The told lines were cleared before this round, so the first switch's line cannot satisfy
        // this wait.
        waitFor(() -> said("OnAfterSuccessLoginFromSwitchAccount()") != null);
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + guestId));
        assertEquals(guestId, lastUserId());
    }

    @Test
    public void switchAccountSignsInWithGoogle() throws Exception {
        click("switch_account");
        SwitchAccountActivity sw = openStarted(SwitchAccountActivity.class);
        sw.findViewById(R.id.BTN_LoginWithGoogle).performClick();
        // Finishes the Google sign-in that the button started, with this account id, email and
        // display name.
        googleSignsIn(sw, "g-1001", "gina@example.com", "Gina");
        waitFor(() -> said("OnAfterSuccessLoginFromSwitchAccount()") != null);
        // Google sign-in uses the register endpoint with a=3. Its body must carry the Google id, a
        // token built from that id, and the URL-encoded email (@ becomes %40).
        String login = hit("POST /v2.3/account/register a=3");
        assertTrue(login, login.contains("ai=g-1001") && login.contains("t=gtoken-g-1001") && login.contains("e=gina%40example.com"));
        assertTrue(said("onAuthenticatedSdk").startsWith("onAuthenticatedSdk(1, id=" + lastUserId()));
    }

    @Test
    public void userCenterButtonsOpenTheirPages() throws Exception {
        click("usercenter");
        UserCenterActivity hub = openStarted(UserCenterActivity.class);
        hub.findViewById(R.id.CV_ViewProfile).performClick();
        assertNotNull(openStarted(ProfileSysActivity.class));
        hub.findViewById(R.id.CV_GameEvent).performClick();
        // nextUrl reads the URL handed to the next WebviewActivity, so each tile is checked by the
        // page path it opens.
        assertTrue(nextUrl().contains("/page/event/KUFH"));
        hub.findViewById(R.id.CV_CustomerSupport).performClick();
        assertTrue(nextUrl().contains("/page/customer-service/KUFH"));
        // the "bind account" tile opens switch account with the game's listener
        hub.findViewById(R.id.CV_BindAccount).performClick();
        // The game is told of the switch before the screen opens, the same as pressing the game's
        // switch button.
        assertNotNull(said("OnSwitchAccountClicked()"));
        assertNotNull(openStarted(SwitchAccountActivity.class));
    }

    @Test
    public void userSettingsMenuOpensItsPages() throws Exception {
        click("doUserSetting");
        UserSettingActivity menu = openStarted(UserSettingActivity.class);
        menu.findViewById(R.id.button_profile).performClick();
        assertNotNull(openStarted(ProfileSysActivity.class));
        menu.findViewById(R.id.button_bind).performClick();
        assertNotNull(openStarted(BindingActivity.class));
        menu.findViewById(R.id.button_cs).performClick();
        assertTrue(nextUrl().contains("/page/customer-service/KUFH"));
        menu.findViewById(R.id.button_event).performClick();
        assertTrue(nextUrl().contains("/page/event/KUFH"));
    }

    @Test
    public void guestBindsAPlatformAccountAndGoogle() throws Exception {
        String guestId = lastUserId();
        // bindAccount is switched off by f_disable_binding_profile_old: it opens nothing
        Garvitia.getInstance(game).bindAccount(game);
        // Runs any posted work first, so an activity started later would still be caught by the
        // check below.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The static form does not go through that flag and opens BindingActivity.
        Garvitia.bindAccountStatic(game);
        BindingActivity bind = openStarted(BindingActivity.class);
        bind.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        type(bind, R.id.username_textfield, "bob");
        type(bind, R.id.password_textfield, "pw-bob");
        type(bind, R.id.password_confirm_textfield, "pw-bob");
        type(bind, R.id.email_textfield, "bob@example.com");
        ((CheckBox) bind.findViewById(R.id.check_eula_button)).setChecked(true);
        // All four fields are filled and the EULA box is ticked, so the form's checks pass and the
        // request is sent.
        bind.findViewById(R.id.submit_button).performClick();
        waitFor(() -> ShadowToast.showedToast("Binding account successful!"));
        // a=1 with i set to the guest's id: the guest account itself receives the platform
        // credentials.
        assertNotNull(hit("POST /v2.3/account/bind a=1&i=" + guestId));
        // After a successful bind, the stored last username becomes the bound name.
        assertEquals("bob", SharedPreferencesManager.getInstance(game).getLastUsername());
        bind.findViewById(R.id.x_button).performClick(); // back to the choices

        bind.findViewById(R.id.BTN_LoginWithGoogle).performClick();
        googleSignsIn(bind, "g-2002", "bob@example.com", "Bob");
        waitFor(() -> ShadowToast.showedToast("Account successfully bound to Google"));
        // a=3 again marks Google, and the body names the Google id just used.
        assertTrue(hit("POST /v2.3/account/bind a=3").contains("ai=g-2002"));
        assertTrue(SharedPreferencesManager.getInstance(game).isLastUserBoundWithGoogle());

        // binding Google again: the server's refusal is shown
        bind.findViewById(R.id.BTN_LoginWithGoogle).performClick();
        // A different Google id, but this guest is already bound, so the server refuses and its
        // message is toasted.
        googleSignsIn(bind, "g-2003", "bob@example.com", "Bob");
        waitFor(() -> ShadowToast.showedToast("Account is already bound"));
    }

    @Test
    public void guestBindsAPlatformAccountOnTheWhiteRegisterScreen() throws Exception {
        String guestId = lastUserId();
        server.config.put("is_white_register", "1"); // login fetches the config again first
        click("login");
        AutoRegisterActivity autor = openStarted(AutoRegisterActivity.class);
        waitFor(() -> autor.findViewById(R.id.btn_bind) != null); // FragmentBindAccount: the white-register theme opens on it
        type(autor, R.id.ET_Username, "carol");
        type(autor, R.id.ET_Password, "pw-carol");
        type(autor, R.id.ET_ConfirmPassword, "pw-carol");
        type(autor, R.id.ET_Email, "carol@example.com");
        autor.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> ShadowToast.showedToast(game.getString(R.string.account_binding_successful)));
        // The same bind call with a=1 and the guest id, here followed by a tk parameter.
        assertNotNull(hit("POST /v2.3/account/bind a=1&i=" + guestId + "&tk="));
        assertEquals(View.GONE, autor.findViewById(R.id.CV_BindAccount).getVisibility()); // bound: offered no more
    }

    @Test
    public void languageAndUiAreStoredAndUsedByTheScreens() throws Exception {
        // The Chinese ISO code makes the screens pick the _tcn string variants.
        Garvitia.setLanguage(game.getString(R.string.language_chinese_iso_code));
        click("usercenter");
        UserCenterActivity hub = openStarted(UserCenterActivity.class);
        assertEquals(game.getString(R.string.profile_tcn), ((TextView) hub.findViewById(R.id.TV_ViewProfile)).getText().toString());
        Garvitia.setLanguage(null); // back to the build's language
        click("usercenter");
        hub = openStarted(UserCenterActivity.class);
        assertEquals(game.getString(R.string.profilea), ((TextView) hub.findViewById(R.id.TV_ViewProfile)).getText().toString());
        // setUI ran at the application start: getUI reads the build's theme
        assertEquals(game.getString(R.string.ui_activityuser), Garvitia.getUI(game));
    }

    /**
     * Declares InterruptedException because started may wait for the activity to be launched.
     */
    String nextUrl() throws InterruptedException {
        return started(WebviewActivity.class).getStringExtra("url");
    }

    /**
     * The id the SDK stored for the last signed-in user, used to tell the accounts apart.
     */
    String lastUserId() {
        return SharedPreferencesManager.getInstance(game).getLastUserId();
    }
}
