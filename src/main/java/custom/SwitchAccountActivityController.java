/*
 * Runs the account-switch screen for whichever Activity it is bound to. It picks a layout,
 * translates the labels from the SDK language and wires the main-account, Google, Facebook,
 * play-now and vendor-login buttons; all but the main-account button pass this controller as the
 * callback. Login results come back through onLoginComplete and onAuthenticated. These report to
 * Garvitia.InterfaceActivityRemote_, store the account through SwitchAccountRegistrationProcess
 * and close the screen with onExitActivity. A static SwitchAccountListener_, set by startActivity,
 * links the caller to the screen until exit or back press. initVar must run before onCreate,
 * because nearly every step uses Activity_.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

import java.util.ArrayList;

/**
 * One instance serves each hosting activity, but IsClose and SwitchAccountListener_ are static, so
 * every instance shares them.
 */
public class SwitchAccountActivityController  implements LoginListener, AuthenticationListener {

    public static final String cname = "SwitchAccountActivity";

    /**
     * Host activity set by initVar. It is null until then, and onCreate and most callbacks use it
     * without a check.
     */
    public Activity Activity_;
    public AppCompatActivity AppCompatActivity_;
    /**
     * Public static close request that onResume checks. startActivity resets it to false so that a
     * stale request cannot close a newly launched screen.
     */
    public static boolean IsClose = false;
    /**
     * The caller's callback. startActivity sets it, and back press and onExitActivity clear it, so
     * a closed screen sends no further events.
     */
    public static SwitchAccountListener SwitchAccountListener_ = null;
    /**
     * Set to this controller in onCreate. onLoginComplete routes success through it, so before
     * onCreate those onAuthenticated calls are skipped.
     */
    private AuthenticationListener AuthenticationListener_;
    private ArrayList<NavigationController> mNavigatorList = new ArrayList<>();

    /**
     * Returns a new controller on every call; nothing is cached.
     */
    public static SwitchAccountActivityController init() {
        SwitchAccountActivityController m_ = new SwitchAccountActivityController();
        return m_;
    }

    public void initVar(Activity customActivity) {
        Activity_ = customActivity;
    }

    /**
     * Uses the landscape activity when CfgIsdk reports landscape orientation for this context,
     * otherwise the portrait SwitchAccountActivity. startActivity uses the result as its intent
     * target.
     */
    public static Class getClassMe(Context context){
        Class mClass = SwitchAccountActivity.class;
        if (CfgIsdk.isLandscape_screenorientation(context)) {
            mClass = SwitchAccountLandscapeActivity.class;
        }
        return mClass;
    }

    /**
     * The host calls this after it has handled back itself; it only drops the shared listener.
     */
    public void onBackPressedProcess() {
        SwitchAccountListener_ = null;
    }

    /**
     * Delegates to the host. With SwitchAccountLandscapeActivity, that finishes the screen and
     * then runs onBackPressedProcess.
     */
    public void onBackPressed() {
        if (Activity_ != null) {
            Activity_.onBackPressed();
        }
    }

    public void onCreate(final Bundle savedInstanceState) {
        // Android requires the window feature to be requested before setContentView, which is why
        // this comes first.
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Later flags win. With f_onlyOneLoginVendor and f_huawei both set, the f_huawei layout is
        // used; f_landscape_only overrides only the first choice.
        int layoutId = CfgIsdk.f_onlyOneLoginVendor ? R.layout.activity_switchaccount_oneoldp : R.layout.activity_switchaccount_oldp;
        layoutId = CfgIsdk.f_landscape_only ? R.layout.activity_switchaccount_old : layoutId;
        layoutId = CfgIsdk.f_huawei ? R.layout.activity_switchaccount_oldhwp : layoutId;

        Activity_.setContentView(layoutId);

        // Lets onLoginComplete call onAuthenticated on this same controller.
        AuthenticationListener_ = this;

        Activity_.findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // If the language matches none of these codes, the labels keep the text from the layout.
        // Any exception, such as a null language or a missing view, is swallowed, and labels set
        // before it keep their new text.
        try {
            String language = CfgIsdk.get_sdk_language();
            if (language.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
                ((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.sacc_tcn);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.login_chi);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithPlaynow)).setText(R.string.login_playnow_chi);
                ((TextView) Activity_.findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.login_google_b);
                ((TextView) Activity_.findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.login_facebook_b);
                ((TextView) Activity_.findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_tcn);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_english_iso_code))) {
                ((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.sacc);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.login_official);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithPlaynow)).setText(R.string.login_playnow);
                ((TextView) Activity_.findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.login_google);
                ((TextView) Activity_.findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.login_facebook);
                ((TextView) Activity_.findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_login);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                ((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.sacc_trus);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.login_rus);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithPlaynow)).setText(R.string.login_playnow_rus);
                ((TextView) Activity_.findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.login_google_b);
                ((TextView) Activity_.findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.login_facebook_b);
                ((TextView) Activity_.findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_trus);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
                ((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.sacc_thailand);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.signin_thailand);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithPlaynow)).setText(R.string.login_playnow);
                ((TextView) Activity_.findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.login_google);
                ((TextView) Activity_.findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.login_facebook);
                ((TextView) Activity_.findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_thailand);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
                ((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.sacc_spa);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.signin_spa);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithPlaynow)).setText(R.string.login_playnow);
                ((TextView) Activity_.findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.login_google);
                ((TextView) Activity_.findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.login_facebook);
                ((TextView) Activity_.findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_spa);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
                ((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.sacc_tur);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.signin_tur);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithPlaynow)).setText(R.string.login_playnow);
                ((TextView) Activity_.findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.login_google);
                ((TextView) Activity_.findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.login_facebook);
                ((TextView) Activity_.findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_tur);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
                ((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.sacc_ind);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.signin_ind);
                ((Button) Activity_.findViewById(R.id.BTN_LoginWithPlaynow)).setText(R.string.login_playnow_ind);
                ((TextView) Activity_.findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.login_google_b);
                ((TextView) Activity_.findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.login_facebook_b);
                ((TextView) Activity_.findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_ind);
            }
        } catch (Exception exc) {

        }

        // Opens the main-account login with a null request and without this controller as a
        // callback.
        Activity_.findViewById(R.id.BTN_LoginWithMainAccount).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LoginMainAccountActivity.startActivity(Activity_, null);
            }
        });

        Activity_.findViewById(R.id.BTN_LoginWithGoogle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new BoilerplateAPI is made on each click and passed in with this controller as
                // the callback. Only exceptions thrown during the call itself reach the toast
                // below.
                try {
                    BoilerplateAPI mRaveGarvitiaAPILoading = BoilerplateAPI.init();
                    AccountManager.getInstance().doGoogleLogin(Activity_,mRaveGarvitiaAPILoading,SwitchAccountActivityController.this);
                } catch (Exception err) {
                    // Each flag overrides the one before it. For example, f_cn_translation and
                    // f_garvitia_thailand both set give "Can't login".
                    String str = CfgIsdk.f_cn_translation ? "无法登录" : "Can't login";
                    str = CfgIsdk.f_russian_translation_ifun ? "Не могу войти" : str;
                    str = CfgIsdk.f_garvitia_thailand ? "Can't login" : str;
                    Toast.makeText(Activity_, str, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Wired only when f_huawei is set, the same flag that picks its layout above.
        if (CfgIsdk.f_huawei) {
            Activity_.findViewById(R.id.CV_LoginWithHuawei).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Garvitia.getInstance(Activity_).LibHuawei_.LoginWithHuawei(Activity_,SwitchAccountActivityController.this);
                }
            });
        }

        Activity_.findViewById(R.id.BTN_LoginWithPlaynow).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Play-now login takes no BoilerplateAPI; failures are handled the same way as
                    // for Google.
                    AccountManager.getInstance().doPlayNowLogin(Activity_,SwitchAccountActivityController.this);
                } catch (Exception err) {
                    String str = CfgIsdk.f_cn_translation ? "无法登录" : "Can't login";
                    str = CfgIsdk.f_russian_translation_ifun ? "Не могу войти" : str;
                    str = CfgIsdk.f_garvitia_thailand ? "Can't login" : str;
                    Toast.makeText(Activity_, str, Toast.LENGTH_SHORT).show();
                }
            }
        });

        Activity_.findViewById(R.id.BTN_LoginWithFacebook).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    BoilerplateAPI mRaveGarvitiaAPILoading = BoilerplateAPI.init();
                    AccountManager.getInstance().doFacebookLogin(Activity_,mRaveGarvitiaAPILoading,SwitchAccountActivityController.this);
                } catch (Exception err) {
                    String str = CfgIsdk.f_cn_translation ? "无法登录" : "Can't login";
                    str = CfgIsdk.f_russian_translation_ifun ? "Не могу войти" : str;
                    str = CfgIsdk.f_garvitia_thailand ? "Can't login" : str;
                    Toast.makeText(Activity_, str, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Hides the Facebook card when the preference value returned for this key is "0". Any
        // other value leaves the card shown, and so does an exception such as a missing view or a
        // null value.
        String is343fb_show;
        try {
            View viewHuawei = Activity_.findViewById(R.id.CV_LoginWithFacebook);
            is343fb_show = CfgIsdk.setget_preference_str("", Activity_ ,CfgIsdk.get_id,"is343fb_show");
            if (is343fb_show.equals("0")) {
                viewHuawei.setVisibility(View.GONE);
            }
        } catch (Exception err) {

        }

        // Applies the same rule to the Google card under its own key, reusing the variables from
        // the block above.
        try {
            View viewHuawei = Activity_.findViewById(R.id.CV_LoginWithGoogle);
            is343fb_show = CfgIsdk.setget_preference_str("", Activity_ ,CfgIsdk.get_id,"is_lo343go54le_show");
            if (is343fb_show.equals("0")) {
                viewHuawei.setVisibility(View.GONE);
            }
        } catch (Exception err) {

        }
    }


    /**
     * Order matters here. The listener is stored first so that OnSwitchAccountClicked reaches this
     * caller before the screen starts. IsClose is then cleared so the new screen's onResume does
     * not close it at once.
     */
    public static void startActivity(Activity context, BoilerplateMain request, SwitchAccountListener SwitchAccountListener_M) {
        SwitchAccountListener_ = SwitchAccountListener_M;
        SwitchAccountListenerOnClick();
        IsClose = false;
        CfgIsdk.LogCfgIsdk("SwitchAccountActivity startActivity");
        Intent intent = new Intent(context, getClassMe(context));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //method with authentication listener
    @Override
    public void onAuthenticated(int resultCode, Account account) {
        // Everything runs inside one try. If Garvitia.InterfaceActivityRemote_ is null, the
        // exception is swallowed and the registration and exit steps after it are skipped.
        try {
            if (account != null) {
                account.isFromSwitchAccountActivity = true;
            }


            // Only a non-null account whose getIsPlayNow() is 0 gets a success message.
            if (account != null && account.getIsPlayNow() == 0 ) {
                String successMsgToast = "Login Success";
                String lang_success = "登录成功";
                // The flags are applied in turn, so f_garvitia_thailand wins over
                // f_russian_translation_ifun, which wins over f_cn_translation.
                String loginSuccess =  CfgIsdk.f_cn_translation ? lang_success : successMsgToast;
                lang_success = "Удалось";
                loginSuccess =  CfgIsdk.f_russian_translation_ifun ? lang_success : loginSuccess;
                lang_success = "เชื่อมต่อสำเร็จ";
                loginSuccess =  CfgIsdk.f_garvitia_thailand ? lang_success : loginSuccess;
                // Exactly one of the two appears: the toast when f_toast_alert_loginsuccess is
                // set, otherwise the AlertActivity. The toast uses Garvitia.Activity_, not this
                // host.
                boolean f_toast_alert_loginsuccess_res = CfgIsdk.f_toast_alert_loginsuccess ? false : true;
                if (CfgIsdk.f_toast_alert_loginsuccess) {
                    CfgIsdk.showToastShort(Garvitia.Activity_, loginSuccess);
                }
                if (f_toast_alert_loginsuccess_res) {
                    AlertActivity.startActivity(Activity_,loginSuccess);
                }


            }


            CfgIsdk.LogCfgIsdk("A77yd onAuthenticated BN LoginActivity " + Garvitia.InterfaceActivityRemote_);
            Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(resultCode,account);
            // Only resultCode 1 stores the account and notifies the listener, but the screen
            // closes for any result code.
            if (resultCode == 1) {
                SwitchAccountRegistrationProcess(account);
            }

            UserCenterActivityController.IsClose = true;
            onExitActivity();
        } catch (Exception exc) {

        }

    }

    //method with login complete listener from garvitia
    @Override
    public void onLoginComplete(int resultCode, String message, Account account) {
        // Marked before any branch so that every path sees the flag.
        if (account != null) {
            account.isFromSwitchAccountActivity = true;
        }

        if (CfgIsdk.f_test_auto_register) {
            CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete RAVE");
        }

        CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete stop here  ");
        CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginCompletea Message  " + message);

        // Any exception lands in the catch, for example a null account with resultCode 1. There,
        // "Login Failed" appears only when f_alert_activity is set.
        try {
            if (resultCode == 1) {
                // The id is stored under two keys through CfgIsdk.set_id before the floating
                // controller is shown.
                CfgIsdk.setget_preference_str(String.valueOf(account.getId()), Activity_, CfgIsdk.set_id, "game_idCheck6675s2float");
                CfgIsdk.setget_preference_str(String.valueOf(account.getId()), Activity_, CfgIsdk.set_id, "game_idCheck6675s2");
                Garvitia.getInstance(Activity_).showFloatingController();
                // Starts from the base insecure-account text. The flags below override it in
                // order, so f_garvitia_thailand wins when several are set.
                int toastId = R.string.account_insecure;

                // A getIsSecured() value of 0 takes this path; any other value shows the login
                // result's message instead.
                if (account.getIsSecured() == 0 ) {
                    if (CfgIsdk.f_cn_translation) {
                        toastId = R.string.account_insecure_cn;
                    }
                    if (CfgIsdk.f_russian_translation_ifun) {
                        toastId = R.string.account_insecure_trus;
                    }
                    if (CfgIsdk.f_garvitia_thailand) {
                        toastId = R.string.account_insecure_thailand;
                    }

                    CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 2");
                    // the insecure-account toast is skipped only for a play-now user already bound to another login
                    boolean bollsecure_popup = true;
                    try {
                        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(Activity_);
                        if (sharedPreferencesManager.isLastUserPlayNow()) {
                            bollsecure_popup = !sharedPreferencesManager.isLastUserBoundWithFacebook() && !sharedPreferencesManager.isLastUserBoundWithGoogle() && !sharedPreferencesManager.isLastUserBoundWithGarvitia();
                        }
                    } catch (Exception err) {
                        // If the preferences cannot be read, the warning is shown.
                        bollsecure_popup = true;
                    }

                    // Both branches run the same success steps and differ only in the toast.
                    // AuthenticationListener_ is this controller, so onAuthenticated already
                    // stores the account, notifies the listener and posts an exit; those steps
                    // then run again here.
                    if (bollsecure_popup) {
                        String lang_success = Activity_.getString(toastId);
                        // For example, a toastId text of "X" produces "Login Success, X".
                        String toastMessage = "Login Success" + ", " + lang_success;
                        CfgIsdk.showToastLong(Activity_, toastMessage);
                        if (AuthenticationListener_ != null) {
                            AuthenticationListener_.onAuthenticated(1, account);
                            UserCenterActivityController.IsClose = true;
                            SwitchAccountRegistrationProcess(account);
                            onExitActivity();
                        }
                    } else {
                        if (AuthenticationListener_ != null) {
                            AuthenticationListener_.onAuthenticated(1, account);
                            UserCenterActivityController.IsClose = true;
                            SwitchAccountRegistrationProcess(account);
                            onExitActivity();
                        }
                    }
                } else {
                    // Secured accounts show the message from the login result. This branch has no
                    // direct onExitActivity call; the exit is posted by onAuthenticated on this
                    // controller.
                    CfgIsdk.showToastLong(Activity_, message);
                    if (AuthenticationListener_ != null) {
                        AuthenticationListener_.onAuthenticated(1, account);
                        SwitchAccountRegistrationProcess(account);
                    }
                }
            } else {
                CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 1");
                // A failed login shows nothing unless f_alert_activity is set. String.valueOf
                // turns a null message into "null".
                if (CfgIsdk.f_alert_activity) {
                    AlertActivity.startActivity(Activity_,String.valueOf(message));
                }
            }
        } catch (Exception exc) {
            String str = CfgIsdk.f_cn_translation ? "登录失败" : "Login Failed";
            str = CfgIsdk.f_russian_translation_ifun ? "Не Удался" : str;
            str = CfgIsdk.f_garvitia_thailand ? "Login Failed" : str;
            String exc_msg_alert = str;
            CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 3");
            if (CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(Activity_,exc_msg_alert);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCodex, Intent dataz) {
        // Forwards the result to Garvitia.InterfaceActivityRemote_. With f_activity_login_crash
        // set, the remote is cleared first, so the call throws a NullPointerException that is
        // swallowed. Nothing is forwarded, and the remote stays null for later callers.
        try {
            CfgIsdk.LogCfgIsdk("A77yd onActivityResult LoginActivity " + requestCode + " xresultCode " + resultCodex);
            CfgIsdk.LogCfgIsdk("A77yd onActivityResult  Garvitia.InterfaceActivityRemote_ " + Garvitia.InterfaceActivityRemote_);
            if (CfgIsdk.f_activity_login_crash) {
                Garvitia.InterfaceActivityRemote_ = null;
                dataz = null;
            }
            Garvitia.InterfaceActivityRemote_.onActivityResultSdk(requestCode, resultCodex, dataz);
        } catch (NullPointerException err) {

        } catch (Exception err) {
            CfgIsdk.LogCfgIsdk("LoginActivity onAuthenticated" + err);
        }
    }

    /**
     * Posting through a Handler on the calling thread's Looper delays the close until the current
     * callback returns. new Handler() throws on a thread without a Looper, so call this from a
     * looper thread such as the main thread.
     */
    public void onExitActivity() {
        Runnable OnExitActivity = new Runnable() {
            public void run() {
                try {
                    // The listener is cleared before back is triggered, so the closing screen
                    // sends no more events.
                    SwitchAccountActivityController.SwitchAccountListener_ = null;
                    onBackPressed();
                } catch (Exception err) {

                }
            }
        };
        new Handler().post(OnExitActivity);
    }

    /**
     * Tells the shared listener, if one is set, that switching was requested. startActivity calls
     * this before launching.
     */
    public static void SwitchAccountListenerOnClick() {
        if (SwitchAccountListener_ != null ) {//if listener is not null
             SwitchAccountListener_.OnSwitchAccountClicked();
        }
    }

    /**
     * Stores the token, id and username through CfgIsdk.set_id, using CfgIsdk.getActivity(). A
     * null account or any storage error is swallowed, and the listener is still notified
     * afterwards.
     */
    public static void SwitchAccountRegistrationProcess(Account account) {
        try {
                CfgIsdk.setget_preference_str(account.getToken(), CfgIsdk.getActivity(), CfgIsdk.set_id, "token_6s8dfautor");
                CfgIsdk.setget_preference_str(account.getId(), CfgIsdk.getActivity(), CfgIsdk.set_id, "usesdfdsfrId_autor");
                CfgIsdk.setget_preference_str(account.getUsername(), CfgIsdk.getActivity(), CfgIsdk.set_id, "usernsd4434ame_autor");
        } catch (Exception err) {

        }
        if (SwitchAccountListener_ != null) {
           SwitchAccountListener_.OnAfterSuccessLoginFromSwitchAccount();
        }
    }



    /**
     * Closes the screen on return when another screen has raised IsClose. The flag is reset first,
     * so the close runs only once.
     */
    public void onResume() {

        if (IsClose) {
            IsClose = false;
            onExitActivity();
        }
    }
}
