/*
 * Drives the SDK's profile, change-password and bind screens from the game and checks what the
 * screens show or toast and which requests reach the backend. The helpers at the end chain the
 * screen steps. signIn registers an account and logs in through the switch-account screens, and
 * openProfile waits until the profile fields exist. changePassword fills and submits the three
 * password fields, and text reads an EditText. Requests are judged from the server's hit log, so a
 * missing hit shows that a check on the screen stopped the call.
 */
package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garvitia.android.R;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import custom.BindingarActivity;
import custom.LoginMainAccountActivity;
import custom.ProfileSysActivity;
import custom.SwitchAccountActivity;

/** The profile screen, its edit, change password and bind. */
public class ProfileTest extends GameTestBase {

    @Test
    public void profileShowsTheServersDataAndSavesAnEdit() throws Exception {
        // The profile shown is that of the signed-in account, and the id signIn returns is what
        // ET_ID must show.
        String aliceId = signIn("alice", "secret1");
        ProfileSysActivity profile = openProfile();
        // The screen fills its fields from an account read for this id, so the read request must
        // carry i=<id>.
        assertNotNull(hit("POST /v2.3/account/read i=" + aliceId));
        assertEquals(aliceId, text(profile, R.id.ET_ID));
        assertEquals("alice", text(profile, R.id.ET_Username));
        assertEquals("alice@example.com", text(profile, R.id.ET_Email));

        // an empty e-mail is refused by the screen's own check: nothing is sent
        type(profile, R.id.ET_Email, "");
        profile.findViewById(R.id.BTN_UpdateProfile).performClick();
        assertTrue(ShadowToast.showedToast(game.getString(R.string.email_must_be_filled)));
        assertNull(hit("POST /v2.3/account/profile"));

        type(profile, R.id.ET_Email, "alice@example.org");
        type(profile, R.id.ET_Name, "Alice Liddell");
        type(profile, R.id.ET_Phone, "0812");
        ((RadioButton) profile.findViewById(R.id.RB_GenderFemale)).setChecked(true);
        profile.findViewById(R.id.BTN_UpdateProfile).performClick();
        waitFor(() -> ShadowToast.showedToast(game.getString(R.string.update_profile_successful)));

        // read again from the server
        profile = openProfile();
        assertEquals("Alice Liddell", text(profile, R.id.ET_Name));
        assertEquals("alice@example.org", text(profile, R.id.ET_Email));
        assertEquals("0812", text(profile, R.id.ET_Phone));
        assertTrue(((RadioButton) profile.findViewById(R.id.RB_GenderFemale)).isChecked());

        // signed in on another device since: the read is refused with the server's message and the screen closes
        post("account/login", "u=alice&p=secret1");
        click("profile");
        // The screen still starts; the refusal only comes after its read, and then the screen
        // finishes itself.
        ProfileSysActivity refused = openStarted(ProfileSysActivity.class);
        waitFor(() -> ShadowToast.showedToast("User already login in different device."));
        assertTrue(refused.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheRightOldPassword() throws Exception {
        signIn("alice", "secret1");
        ProfileSysActivity profile = openProfile();
        // The hit count taken before the mismatched confirmation lets the test prove afterwards
        // that no request was made.
        int requests = server.hits.size();
        // The new password and its confirmation differ, so the screen refuses before sending
        // anything.
        changePassword(profile, "secret1", "newpass", "other");
        assertTrue(ShadowToast.showedToast(game.getString(R.string.confirm_password_is_incorrect)));
        assertEquals(requests, server.hits.size());

        // A wrong old password passes the screen's checks and is refused by the server. The stored
        // last password stays secret1, so it is only replaced after a successful change.
        changePassword(profile, "wrong", "newpass", "newpass");
        waitFor(() -> ShadowToast.showedToast("Old password is wrong"));
        assertEquals("secret1", SharedPreferencesManager.getInstance(game).getLastPassword());

        changePassword(profile, "secret1", "newpass", "newpass");
        waitFor(() -> ShadowToast.showedToast(game.getString(R.string.change_password_is_successful)));
        assertEquals("newpass", SharedPreferencesManager.getInstance(game).getLastPassword());
        assertNotNull(hit("POST /v2.3/account/password"));
    }

    @Test
    public void profileBindsTheGuestToFacebook() throws Exception {
        // There is no sign-in here: the account in use is the guest signed in at start, found
        // through the saved last user id.
        String guestId = SharedPreferencesManager.getInstance(game).getLastUserId();
        ProfileSysActivity profile = openProfile();
        profile.findViewById(R.id.BTN_BindAccount).performClick();
        BindingarActivity bind = openStarted(BindingarActivity.class);
        bind.findViewById(R.id.BTN_LoginWithFacebook).performClick();
        // The helper completes the Facebook login as fb-3003; the bind request then carries that
        // id as ai and the helper's token as t.
        facebookSignsIn(bind, "fb-3003");
        waitFor(() -> ShadowToast.showedToast("Account successfully bound, please login again for better account."));
        // The request is looked up by its path and first fields: a=2 (Facebook) and i, the guest's
        // id.
        String sent = hit("POST /v2.3/account/bind a=2&i=" + guestId);
        assertTrue(sent, sent.contains("ai=fb-3003") && sent.contains("t=fbtoken-fb-3003"));
        assertTrue(SharedPreferencesManager.getInstance(game).isLastUserBoundWithFacebook());
    }

    /** Makes a platform account and signs in to it through switch account; returns its id. */
    String signIn(String username, String password) throws Exception {
        // The account is first created on the server; then the switch-account screen picks
        // main-account login, and the username form is filled and submitted.
        String id = register(username, password);
        click("switch_account");
        openStarted(SwitchAccountActivity.class).findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        LoginMainAccountActivity main = openStarted(LoginMainAccountActivity.class);
        type(main, R.id.ET_Username, username);
        type(main, R.id.ET_Password, password);
        main.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        // The sign-in counts as done only once the game has received
        // OnAfterSuccessLoginFromSwitchAccount.
        waitFor(() -> said("OnAfterSuccessLoginFromSwitchAccount()") != null);
        return id;
    }

    ProfileSysActivity openProfile() throws InterruptedException {
        click("profile");
        ProfileSysActivity profile = openStarted(ProfileSysActivity.class);
        // Waits until both the ID field and the current-password field can be found, so that
        // callers can type into the profile part or the password part at once.
        waitFor(() -> profile.findViewById(R.id.ET_ID) != null && profile.findViewById(R.id.ET_CurrentPassword) != null);
        return profile;
    }

    void changePassword(Activity profile, String old, String next, String confirm) throws InterruptedException {
        type(profile, R.id.ET_CurrentPassword, old);
        type(profile, R.id.ET_NewPassword, next);
        type(profile, R.id.ET_ConfirmPassword, confirm);
        profile.findViewById(R.id.BTN_ChangePassword).performClick();
        // idle lets the click's follow-up work run before the caller asserts on toasts or hits.
        idle();
    }

    static String text(Activity a, int id) {
        // The id must name an EditText on this screen; a missing view gives a NullPointerException
        // here.
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
