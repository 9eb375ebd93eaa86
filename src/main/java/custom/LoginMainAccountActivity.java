/*
 * A full-screen login screen that reads a username and password, passes them to AccountManager
 * with itself as the LoginListener, and reacts to the result in onLoginComplete. onCreate picks a
 * layout, sets labels for the SDK language, wires the buttons and pre-fills the fields from the
 * last stored credentials. On a successful login, onLoginComplete calls onAuthenticated through
 * the AuthenticationListener_ field, which onCreate points at this same object. That method shows
 * the success message, forwards the result to Garvitia.InterfaceActivityRemote_ and schedules
 * closing the screen. The static IsClose flag lets other code ask the screen to close itself the
 * next time it resumes.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

public class LoginMainAccountActivity extends AppCompatActivity  implements LoginListener, AuthenticationListener {

    /**
     * Tag that startActivity puts in front of its log line written through CfgIsdk.LogCfgIsdk.
     */
    public static final String cname = "LoginMainAccountActivity";

    /**
     * Set to this in onCreate and used as the Context for preferences, toasts, alerts and the
     * screens opened from here, so it is null until onCreate has run.
     */
    Activity Activity_;
    /**
     * Set to this in onCreate, so the success paths of onLoginComplete reach this class's own
     * onAuthenticated; the null checks there skip that call only if onCreate has not run.
     */
    private AuthenticationListener AuthenticationListener_;
    /**
     * A static close request shared by every instance: startActivity clears it, and onResume
     * consumes it by resetting it to false and closing. Because it is static, a true value set
     * while no instance is resumed applies to whichever instance resumes next.
     */
    public static boolean IsClose = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window changes have to come before setContentView, because Android rejects
        // requestWindowFeature once the content view has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // CfgIsdk.f_landscape_only picks one of two layouts. Both must define every view id used
        // outside the try blocks below, because those findViewById results are used without null
        // checks.
        setContentView(CfgIsdk.f_landscape_only?R.layout.activity_loginmainaccountold: R.layout.activity_loginmainaccountoldp);
        Activity_ = this;
        AuthenticationListener_ = this;
        // The close button goes through onBackPressed, the same path that onExitActivity posts, so
        // closing by hand and closing after login behave the same.
        findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Labels and hints are localized by comparing the SDK language with ISO codes held in
        // string resources; the first match wins. A language that matches none keeps the layout's
        // own text, and any exception (for example a null language making equals throw) is
        // swallowed so the screen still opens.
        try {
            String language = CfgIsdk.get_sdk_language();

            if (language.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.login_chi);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.login_chi);
                ((TextView) findViewById(R.id.TV_ForgotPassword)).setText(R.string.fpassword_tcn);
                ((TextView) findViewById(R.id.TV_Register)).setText(R.string.register_tcn);
                ((TextInputLayout)  findViewById(R.id.ET_UsernameTI)).setHint( CfgIsdk.getStringXML(R.string.username_tcn));
                ((TextInputLayout)  findViewById(R.id.TIL_Password)).setHint( CfgIsdk.getStringXML(R.string.passworda_tcn));

            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_english_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.login_official);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.login_eng);
                ((TextView) findViewById(R.id.TV_ForgotPassword)).setText(R.string.fpassword);
                ((TextView) findViewById(R.id.TV_Register)).setText(R.string.register_deef);
                ((TextInputLayout)  findViewById(R.id.ET_UsernameTI)).setHint( CfgIsdk.getStringXML(R.string.usernamea));
                ((TextInputLayout)  findViewById(R.id.TIL_Password)).setHint( CfgIsdk.getStringXML(R.string.passworda));

            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.login_rus);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.login_rus);
                ((TextView) findViewById(R.id.TV_ForgotPassword)).setText(R.string.fpassword_trus);
                ((TextView) findViewById(R.id.TV_Register)).setText(R.string.register_trus);
                ((TextInputLayout)  findViewById(R.id.ET_UsernameTI)).setHint( CfgIsdk.getStringXML(R.string.username_trus));
                ((TextInputLayout)  findViewById(R.id.TIL_Password)).setHint( CfgIsdk.getStringXML(R.string.passworda_trus));

            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.signin_thailand);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.signin_thailand);
                ((TextView) findViewById(R.id.TV_ForgotPassword)).setText(R.string.fpassword_thailand);
                ((TextView) findViewById(R.id.TV_Register)).setText(R.string.register_thailand);
                ((TextInputLayout)  findViewById(R.id.ET_UsernameTI)).setHint( CfgIsdk.getStringXML(R.string.username_thailand));
                ((TextInputLayout)  findViewById(R.id.TIL_Password)).setHint( CfgIsdk.getStringXML(R.string.passworda_thailand));
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {

            ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.signin_spa);
            ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.signin_spa);
            ((TextView) findViewById(R.id.TV_ForgotPassword)).setText(R.string.fpassword_spa);
            ((TextView) findViewById(R.id.TV_Register)).setText(R.string.register_spa);
            ((TextInputLayout)  findViewById(R.id.ET_UsernameTI)).setHint( CfgIsdk.getStringXML(R.string.usernamea_spa));
            ((TextInputLayout)  findViewById(R.id.TIL_Password)).setHint( CfgIsdk.getStringXML(R.string.passworda_spa));
        } else if (language.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {

            ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.signin_tur);
            ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.signin_tur);
            ((TextView) findViewById(R.id.TV_ForgotPassword)).setText(R.string.fpassword_tur);
            ((TextView) findViewById(R.id.TV_Register)).setText(R.string.register_tur);
            ((TextInputLayout)  findViewById(R.id.ET_UsernameTI)).setHint( CfgIsdk.getStringXML(R.string.usernamea_tur));
            ((TextInputLayout)  findViewById(R.id.TIL_Password)).setHint( CfgIsdk.getStringXML(R.string.passworda_tur));
        } else if (language.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {

            ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.login_ind);
            ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.login_ind);
            ((TextView) findViewById(R.id.TV_ForgotPassword)).setText(R.string.fpassword_ind);
            ((TextView) findViewById(R.id.TV_Register)).setText(R.string.register_ind);
            ((TextInputLayout)  findViewById(R.id.ET_UsernameTI)).setHint( CfgIsdk.getStringXML(R.string.usernamea_ind));
            ((TextInputLayout)  findViewById(R.id.TIL_Password)).setHint( CfgIsdk.getStringXML(R.string.passworda_ind));
        }

        } catch (Exception e) {}

        // Hides the keyboard, then validates and submits through doLogin. Only exceptions thrown
        // synchronously here reach the toast; the login result itself arrives later in
        // onLoginComplete.
        findViewById(R.id.BTN_LoginWithMainAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    CfgIsdk.hideKeyboard(Activity_);
                    doLogin();
                } catch (Exception io) {
                    // The toast text depends on the translation flags, and later checks override
                    // earlier ones. For example, with both f_cn_translation and
                    // f_garvitia_thailand set, the Thai check comes last and leaves the English
                    // text.
                    String ouput = "Can't login";
                    if (CfgIsdk.f_cn_translation)
                        ouput = "无法登录";
                    if (CfgIsdk.f_russian_translation_ifun)
                        ouput = "Не могу войти";
                    if (CfgIsdk.f_garvitia_thailand)
                        ouput = "Can't login";
                    Toast.makeText(Activity_, ouput, Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.TV_Register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the registration screen with no content object; this screen stays in place
                // underneath.
                RegisterarActivity.startActivity(Activity_, null);
            }
        });

        findViewById(R.id.TV_ForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password-recovery screen in the same way, also passing no content
                // object.
                ForgotPasswordarActivity.startActivity(Activity_, null);
            }
        });


        // Pre-fills the fields only when both the stored username and the stored password are
        // non-empty. If either one is missing, both fields keep their layout text. Errors while
        // reading preferences are ignored.
        try {
            EditText ET_LoginMainAccount = (EditText) findViewById(R.id.ET_Username);
            EditText ET_LoginMainPassword = (EditText) findViewById(R.id.ET_Password);
            String lastPassword = SharedPreferencesManager.getInstance(Activity_).getLastPassword();
            String lastUsername = SharedPreferencesManager.getInstance(Activity_).getLastUsername();
            boolean isExist = !TextUtils.isEmpty(lastUsername) && !TextUtils.isEmpty(lastPassword);

            if (isExist) {
                ET_LoginMainAccount.setText(lastUsername);
                ET_LoginMainPassword.setText(lastPassword);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Checks the username first and then the password, so only one message shows at a time. Work
     * then continues asynchronously: this activity is passed as the listener, and AccountManager
     * reports back through onLoginComplete.
     */
    private void doLogin() {
        EditText ET_LoginMainAccount = (EditText) findViewById(R.id.ET_Username);
        EditText ET_LoginMainPassword = (EditText) findViewById(R.id.ET_Password);
        String account = ET_LoginMainAccount.getText().toString();
        String password = ET_LoginMainPassword.getText().toString();

        if (account.isEmpty()) {

            // The message resource is picked by the translation flags in order, so the last flag
            // that is true wins. When f_alert_activity is false nothing is shown at all and the
            // method just returns.
            int INT_MESSAGE = R.string.username_must_be_filled;
            if (CfgIsdk.f_cn_translation) INT_MESSAGE = R.string.username_must_be_filled_cn;
            if (CfgIsdk.f_russian_translation_ifun) INT_MESSAGE = R.string.username_must_be_filled_trus;
            if (CfgIsdk.f_garvitia_thailand) INT_MESSAGE = R.string.username_must_be_filled_thailand;
            if (CfgIsdk.f_alert_activity) AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(INT_MESSAGE)));
            return;
        }

        if (password.isEmpty()) {

            int INT_MESSAGE = R.string.password_must_be_filled;
            if (CfgIsdk.f_cn_translation) INT_MESSAGE = R.string.password_must_be_filled_cn;
            if (CfgIsdk.f_russian_translation_ifun) INT_MESSAGE = R.string.password_must_be_filled_trus;
            if (CfgIsdk.f_garvitia_thailand) INT_MESSAGE = R.string.password_must_be_filled_thailand;
            if (CfgIsdk.f_alert_activity) AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(INT_MESSAGE)));
            return;
        }

        // A new BoilerplateAPI is built for each attempt. The raw field text is sent without
        // trimming, so a username of a single space counts as filled.
        BoilerplateAPI api = BoilerplateAPI.init();
        AccountManager.getInstance().doLogin(Activity_, account, password, api, this);
    }

    /**
     * Starts this screen as a new task from any Activity, clearing a pending IsClose request first
     * so the new instance is not closed on its first onResume.
     */
    public static void startActivity(Activity context, BoilerplateMain pContent) {

        IsClose = false;
        CfgIsdk.LogCfgIsdk(cname+" startActivity");
        Intent intent = new Intent(context, LoginMainAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onAuthenticated(int INT_CODE, Account account) {
        try {
            if (SwitchAccountActivityController.SwitchAccountListener_ != null && account != null)
                account.isFromSwitchAccountActivity = true;

            if (account != null && account.getIsPlayNow() == 0) {
                String OutputMessage = "Login Success";
                if (CfgIsdk.f_cn_translation) OutputMessage = "登录成功";
                if (CfgIsdk.f_russian_translation_ifun) OutputMessage = "Удалось";
                if (CfgIsdk.f_garvitia_thailand) OutputMessage = "เชื่อมต่อสำเร็จ";

                // The success text goes to exactly one place: a short toast on Garvitia.Activity_
                // when f_toast_alert_loginsuccess is set, otherwise an AlertActivity.
                boolean bmessage = true;
                if (CfgIsdk.f_toast_alert_loginsuccess) {
                    bmessage = false;
                    CfgIsdk.showToastShort(Garvitia.Activity_, String.valueOf(OutputMessage));
                }

                if (bmessage) AlertActivity.startActivity(Activity_, String.valueOf(OutputMessage));
            }
            CfgIsdk.LogCfgIsdk("A77yd onAuthenticated BN LoginActivity "+Garvitia.InterfaceActivityRemote_);

            // The result is forwarded even when account is null or getIsPlayNow() is not 0, so the
            // remote side sees every outcome that reaches this method.
            if (Garvitia.InterfaceActivityRemote_ != null) {
                Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(INT_CODE, account);
            }
            onExitActivity();
        } catch (Exception ioe) {
        }
    }

    /**
     * Posts onBackPressed to the calling thread's looper instead of calling it directly, so the
     * close runs after the current callback returns. The no-argument Handler needs the caller to
     * be on a thread that has a looper, such as the UI thread.
     */
    public void onExitActivity() {
        Runnable RS = new Runnable(){
            public void run(){
                try {
                    onBackPressed();
                }catch (Exception io){ }
            }
        };
        new Handler().post(RS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before closing, so a later resume of another instance is not closed by
        // the same request.
        if (IsClose) {
            IsClose = false;
            onExitActivity();
        }
    }
    @Override
    public void onLoginComplete(int code, String message, Account account) {

        if (SwitchAccountActivityController.SwitchAccountListener_ != null && account != null)
            account.isFromSwitchAccountActivity = true;

        if (CfgIsdk.f_test_auto_register) CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete RAVE");

        CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete stop here  ");

        CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginCompletea Message  " + message);

        try {
            if (code == 1) {
                // The same account id string is written under two different key names. A null
                // account throws here and sends control to the catch block below.
                CfgIsdk.setget_preference_str(String.valueOf(account.getId()), Activity_, CfgIsdk.set_id, "game_idCheck6675s2float");
                CfgIsdk.setget_preference_str(String.valueOf(account.getId()), Activity_, CfgIsdk.set_id, "game_idCheck6675s2");
                Garvitia indFun = Garvitia.getInstance(Activity_);
                indFun.showFloatingController();
                // Accounts reported as unsecured (getIsSecured() equal to 0) get the
                // insecure-account long toast, but only when bShowPopup ends up true.
                if (account.getIsSecured() == 0) {

                    int INT_MESSAGE = R.string.account_insecure;
                    if (CfgIsdk.f_cn_translation) INT_MESSAGE = R.string.account_insecure_cn;
                    if (CfgIsdk.f_russian_translation_ifun) INT_MESSAGE = R.string.account_insecure_trus;
                    if (CfgIsdk.f_garvitia_thailand) INT_MESSAGE = R.string.account_insecure_thailand;

                    CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 2");
                    // bShowPopup is true when the last user was not a play-now user, true when the
                    // last play-now user had no Facebook, Google or Garvitia binding, and true
                    // when preferences cannot be read. It is false only for a last play-now user
                    // with at least one binding.
                    boolean bShowPopup = false;
                    try {
                        SharedPreferencesManager SPreferences = SharedPreferencesManager.getInstance(Activity_);
                        boolean islastPlay = SPreferences.isLastUserPlayNow();
                        if (islastPlay) {
                            boolean isSwitchToFunAccount = !SPreferences.isLastUserBoundWithFacebook() && !SPreferences.isLastUserBoundWithGoogle() && !SPreferences.isLastUserBoundWithGarvitia();
                            if (isSwitchToFunAccount) bShowPopup = true;
                        } else {
                            bShowPopup = true;
                        }
                    } catch (Exception oii) {
                        bShowPopup = true;
                    }
                    // Both branches authenticate, register the account with
                    // SwitchAccountActivityController, raise both controllers' IsClose flags and
                    // close. They differ only in whether the flags or the registration call come
                    // first.
                    if (bShowPopup) {

                        CfgIsdk.showToastLong(Activity_, Activity_.getString(INT_MESSAGE));

                        if ( AuthenticationListener_ != null) {
                            AuthenticationListener_.onAuthenticated(1, account);
                            SwitchAccountActivityController.SwitchAccountRegistrationProcess(account);
                            SwitchAccountActivityController.IsClose = true;
                            UserCenterActivityController.IsClose = true;

                            onExitActivity();
                        }


                    } else {
                        if ( AuthenticationListener_ != null) {
                            AuthenticationListener_.onAuthenticated(1, account);
                            SwitchAccountActivityController.IsClose = true;
                            UserCenterActivityController.IsClose = true;
                            SwitchAccountActivityController.SwitchAccountRegistrationProcess(account);
                            onExitActivity();
                        }
                    }
                } else {

                    // For secured accounts the server message shows as a long toast and the flags
                    // are raised before authenticating. This branch makes no onExitActivity call
                    // itself and relies on onAuthenticated to close the screen.
                    CfgIsdk.showToastLong(Activity_, message);

                    if ( AuthenticationListener_ != null) {
                        SwitchAccountActivityController.IsClose = true;
                        UserCenterActivityController.IsClose = true;
                        AuthenticationListener_.onAuthenticated(1, account);
                        SwitchAccountActivityController.SwitchAccountRegistrationProcess(account);
                    }
                }

            } else {
                CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 1");
                if (CfgIsdk.f_alert_activity) AlertActivity.startActivity(Activity_, String.valueOf(message));
            }

        } catch (Exception e) {

            // The translation flags pick the text, and the Thai check comes last and sets it back
            // to English.
            String OutputMessage = "Login Failed";
            if (CfgIsdk.f_cn_translation) OutputMessage = "登录失败";
            if (CfgIsdk.f_russian_translation_ifun) OutputMessage = "Не Удался";
            if (CfgIsdk.f_garvitia_thailand) OutputMessage = "Login Failed";

            CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 3");
            if (CfgIsdk.f_alert_activity) AlertActivity.startActivity(Activity_, String.valueOf(OutputMessage));
        }
    }
}
