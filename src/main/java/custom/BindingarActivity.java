/*
 * Shows a full-screen screen that binds the current account to Facebook, Google, Huawei (when
 * enabled) or a main account, with labels picked by the SDK language. The Facebook, Google and
 * Huawei buttons pass RequestListener_root to AccountManager. A result code of 1 there shows an
 * alert and closes the screen through onExitActivity, which posts onBackPressed to the looper. The
 * activity is also its own LoginListener and AuthenticationListener: onLoginComplete stores the
 * account id and forwards to onAuthenticated, which reports to Garvitia.InterfaceActivityRemote_
 * and closes. The static IsClose flag lets other code close this screen on its next onResume.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;
import com.garvitia.android.model.Account;

import java.util.ArrayList;

public class BindingarActivity extends Activity implements LoginListener, AuthenticationListener {
    private ArrayList<NavigationController> mNavigatorList = new ArrayList<>();
    /**
     * Set to this activity in onCreate. onLoginComplete checks it for null, so a login result that
     * arrives before onCreate skips the forward to onAuthenticated.
     */
    private AuthenticationListener AuthenticationListener_;
    /**
     * Static, so it is shared by every instance. onResume resets it to false before closing, so
     * one request closes the screen on only one resume.
     */
    public static boolean IsClose = false;

    /**
     * Assigned in onCreate and used as the context for alerts, preferences and binding calls. It
     * is null until then.
     */
    Activity Activity_;
    public static final String cname = "SwitchAccountActivity";

    /**
     * Shared by the Google, Huawei and Facebook buttons. Only errorCode 1 counts as success; any
     * other code shows errorMessage unchanged in an alert. Exceptions, such as a null Activity_,
     * are swallowed.
     */
    public RequestListener RequestListener_root = new RequestListener() {
        @Override
        public void onRequestComplete(int errorCode, String errorMessage) {
            try {
                CfgIsdk.LogCfgIsdk(cname+" RequestListener_root  " + errorMessage + " ec " + errorCode);
                if (errorCode == 1) {

                    String alertText = "Account successfully bound, please login again for better account." ;

                    AlertActivity.startActivity(Activity_, alertText);
                    // Raises the static close flag on ProfileSysActivityController as well, then
                    // closes this screen after the alert has been started.
                    ProfileSysActivityController.IsClose = true;
                    onExitActivity();

                } else {
                    AlertActivity.startActivity(Activity_, errorMessage);
                }
            } catch (Exception ex) {

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features that are
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // f_landscape_only chooses the layout: activity_bindarl when true, otherwise
        // activity_bindarp. Both must define every view id looked up below.
        setContentView(CfgIsdk.f_landscape_only?R.layout.activity_bindarl:R.layout.activity_bindarp);
        this.AuthenticationListener_ = this;
        Activity_ = this;

        try {

            // Each branch sets the same five views. A code that matches no branch leaves the
            // layout's own text. A null code makes equals throw, and the catch swallows it, so the
            // button wiring below still runs. The Russian branch also sets the Facebook label to
            // 14 sp.
            String language_iso_code = CfgIsdk.get_sdk_language();

            if (language_iso_code.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_tcn);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.binding_tcn);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.bfb_tcn);
                ((TextView) findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.bgl_tcn);
                ((TextView) findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_tcn);

            } else if (language_iso_code.equals(CfgIsdk.getStringXML(R.string.language_english_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.binding);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.bfb);
                ((TextView) findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.bgl);
                ((TextView) findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree);

            } else if (language_iso_code.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_trus);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.binding_trus);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.bfb_trus);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setTextSize(14);
                ((TextView) findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.bgl_trus);
                ((TextView) findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_trus);

            } else if (language_iso_code.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_thailand);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.binding_thailand);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.bfb_thailand);
                ((TextView) findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.bgl_thailand);
                ((TextView) findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_thailand);

            } else if (language_iso_code.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_spa);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.binding_spa);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.bfb_spa);
                ((TextView) findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.bgl_spa);
                ((TextView) findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_spa);

            } else if (language_iso_code.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_tur);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.binding_tur);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.bfb_tur);
                ((TextView) findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.bgl_tur);
                ((TextView) findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_tur);

            } else if (language_iso_code.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_ind);
                ((Button) findViewById(R.id.BTN_LoginWithMainAccount)).setText(R.string.binding_ind);
                ((TextView) findViewById(R.id.TV_ImageButtonFacebook)).setText(R.string.bfb_ind);
                ((TextView) findViewById(R.id.TV_LoginWithGoogle)).setText(R.string.bgl_ind);
                ((TextView) findViewById(R.id.TV_PrivacyPolicy)).setText(R.string.iagree_ind);

            }
        } catch (Exception ex) {

        }

        findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, the same path as the hardware back key and
                // onExitActivity.
                onBackPressed();
            };
        });

        findViewById(R.id.BTN_LoginWithMainAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Main-account binding does not call AccountManager. It opens RegisterarActivity
                // with a fresh BoilerplateMain whose mode is "binding", so its result never
                // reaches RequestListener_root.
                BoilerplateMain boilerplate = BoilerplateMain.init();
                boilerplate.mode = "binding";
                RegisterarActivity.startActivity(BindingarActivity.this.Activity_, boilerplate);
            };
        });

        findViewById(R.id.BTN_LoginWithGoogle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Passes this activity, a null second argument and the shared listener. Any
                    // exception thrown while starting the bind is dropped without feedback.
                    AccountManager.getInstance().doBindWithGoogle(BindingarActivity.this.Activity_, null, RequestListener_root);
                } catch (Exception ex) {

                }

            };
        });

        // The Huawei button is only made visible and wired when f_huawei is set; otherwise it
        // keeps the visibility the layout gives it. A missing view throws, and the outer catch
        // swallows it.
        if( CfgIsdk.f_huawei){
            try{
                View view_button_login_huawei = findViewById(R.id.BTN_LoginWithHuawei);
                view_button_login_huawei.setVisibility(View.VISIBLE);
                view_button_login_huawei.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try{
                            AccountManager.getInstance().doBindWithHuawei(BindingarActivity.this.Activity_, null, RequestListener_root);

                        } catch(Exception ee) { }
                    }
                });
            }catch (Exception ee) { }
        }
        findViewById(R.id.BTN_LoginWithFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    AccountManager.getInstance().doBindWithFacebook(BindingarActivity.this.Activity_, null, RequestListener_root);
                } catch (Exception ex) {

                }
            };
        });
        // hide the Facebook option when the stored flag is "0"
        try {
            // Reads the flag in get_id mode. Only an exact "0" hides the whole CV_ container; any
            // other value keeps it visible. A null result throws on equals, and the catch leaves
            // the option visible.
            android.view.View view_button_login_fb = findViewById(R.id.CV_LoginWithFacebook);
            String fb_status_s =  CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id,
                    "is343fb_show");
            if (fb_status_s.equals("0")) {
                view_button_login_fb.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }

        // hide the Google option when the stored flag is "0"
        try {
            // Same rule as the Facebook option above, applied to the Google container under its
            // own preference key.
            android.view.View view_button_login_gl = findViewById(R.id.CV_LoginWithGoogle);
            String gl_status_s =  CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id,
                    "is_lo343go54le_show");
            if (gl_status_s.equals("0")) {
                view_button_login_gl.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Launches the activity with FLAG_ACTIVITY_NEW_TASK. setFlags replaces rather than adds, so
     * that is the only flag set.
     */
    public static void startActivity(Activity activity, BoilerplateMain boilerplate) {
        CfgIsdk.LogCfgIsdk(cname+" startActivity");
        Intent intent_ = null;
        intent_ = new Intent(activity, BindingarActivity.class);
        intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent_);
    }

    @Override
    public void onBackPressed() {
        // Every close path in this class ends here, so overriding it changes the close button,
        // success handling and the IsClose check alike.
        super.onBackPressed();
    }

    @Override
    public void onLoginComplete(int errorCode, String errorMessage, Account account) {

        // f_test_auto_register only adds a log line; the flow below is the same either way.
        if( CfgIsdk.f_test_auto_register){
            CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete RAVE");
        }
        CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete stop here  ");
        CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginCompletea Message  " + errorMessage);

        try {
            // errorCode 1 is success. In that case account is dereferenced, so a null account
            // throws and falls to the generic failure alert at the bottom.
            if (errorCode == 1) {

                // The same account id is written under two keys in set_id mode, before the
                // floating controller is shown.
                CfgIsdk.setget_preference_str(String.valueOf(account.getId()) ,Activity_,
                        CfgIsdk.set_id, "game_idCheck6675s2float");

                CfgIsdk.setget_preference_str(String.valueOf(account.getId()) ,Activity_,
                        CfgIsdk.set_id, "game_idCheck6675s2");

                Garvitia.getInstance(Activity_).showFloatingController();


                // For an insecure account the string is chosen by flags checked in this order, so
                // the last true flag wins. For example, if both f_cn_translation and
                // f_garvitia_thailand are set, the Thai string is used.
                if (account.getIsSecured() == 0) {
                    int alertText = R.string.account_insecure;

                    if( CfgIsdk.f_cn_translation ){
                        alertText = R.string.account_insecure_cn;
                    }
                    if( CfgIsdk.f_russian_translation_ifun ){
                        alertText = R.string.account_insecure_trus;
                    }
                    if( CfgIsdk.f_garvitia_thailand){
                        alertText = R.string.account_insecure_thailand;

                    }
                    CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 2");

                    // warn unless a play-now user has already bound an account
                    boolean play_now_rave_terms = false;

                    try{
                        SharedPreferencesManager sharedPreferences = SharedPreferencesManager.getInstance(Activity_);
                        boolean isUserPlayNow = sharedPreferences.isLastUserPlayNow();
                        if(isUserPlayNow){
                            boolean isFacebookLinked = sharedPreferences.isLastUserBoundWithFacebook();
                            boolean isGoogleLinked = sharedPreferences.isLastUserBoundWithGoogle();
                            boolean isGarvitiaLinked = sharedPreferences.isLastUserBoundWithGarvitia();

                            // Worked case: a play-now user with only Google linked gives true ||
                            // false, so the flag stays false and no warning toast appears. A
                            // play-now user with nothing linked gets true.
                            if(isFacebookLinked || isGoogleLinked || isGarvitiaLinked){
                                play_now_rave_terms = false;
                            }
                            else{
                                play_now_rave_terms = true;
                            }
                        }else{
                            play_now_rave_terms = true;
                        }
                    }
                    catch (Exception ex){
                        play_now_rave_terms = true;
                    }


                    // The two branches differ only in the warning toast; both forward to
                    // onAuthenticated and then post the close.
                    if( play_now_rave_terms){
                        CfgIsdk.showToastLong(Activity_, Activity_.getString(alertText));
                        if(AuthenticationListener_ != null) {
                            AuthenticationListener_.onAuthenticated(1, account);
                            onExitActivity();
                        }
                    }
                    else{
                        if(AuthenticationListener_ != null) {
                            AuthenticationListener_.onAuthenticated(1, account);
                            onExitActivity();
                        }
                    }
                } else {
                    // A secured account shows errorMessage as a toast, not the insecure warning.
                    // There is no onExitActivity here; the close comes from onAuthenticated when
                    // the listener is this activity.
                    CfgIsdk.showToastLong(Activity_, errorMessage);
                    if(AuthenticationListener_ != null) {
                        AuthenticationListener_.onAuthenticated(1, account);
                    }
                }

            } else {

                CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 1");

                // Without f_alert_activity a failed login shows nothing to the user.
                if (CfgIsdk.f_alert_activity) {

                    AlertActivity.startActivity(Activity_, String.valueOf(errorMessage));
                }
            }
        } catch (Exception ex) {
            // Reached by any exception in the branches above. It starts from "Login Failed", and
            // later true flags override earlier ones, with the Thai check last.
            String alertText = "Login Failed" ;

            /*
            cn_translation Login Failed = 登录失败
             */

            if( CfgIsdk.f_cn_translation ){
                alertText = "登录失败";
            }

            if( CfgIsdk.f_russian_translation_ifun ){
                alertText = "Не Удалось";
            }

            if( CfgIsdk.f_garvitia_thailand){
                alertText = "Login Failed";
            }

            CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 3");

            if (CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(Activity_, alertText);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            CfgIsdk.LogCfgIsdk("A77yd "+"onActivityResult LoginActivity " + requestCode+ " xresultCode "+resultCode);
            CfgIsdk.LogCfgIsdk("A77yd "+"onActivityResult  Garvitia.InterfaceActivityRemote_ "+Garvitia.InterfaceActivityRemote_);
            // When f_activity_login_crash is set, the static remote and data are cleared first.
            // The forward below then throws NullPointerException, the first catch absorbs it, and
            // the result is dropped. Because the remote is static, it stays null for later callers
            // too.
            if( (CfgIsdk.f_activity_login_crash) ){
                Garvitia.InterfaceActivityRemote_ = null;
                data = null;
            }
            // Forwards every request code unfiltered, so the SDK's sign-in flows receive the
            // results of activities started from this screen.
            Garvitia.InterfaceActivityRemote_.onActivityResultSdk(requestCode, resultCode, data);
        }
        catch (NullPointerException ex){

        }
        catch (Exception ex){
            CfgIsdk.LogCfgIsdk("LoginActivity onAuthenticated"+ex);
        }
    }

    @Override
    public void onAuthenticated(int errorCode, Account account) {
        try {

            // The success message is shown only for a non-null, non-play-now account. The forward
            // and close below run for every call, including failure codes.
            if( account!=null && account.getIsPlayNow()==0){
                String alertText = "Login Success" ;

                if( CfgIsdk.f_cn_translation ){
                    alertText= "登录成功";
                }
                if( CfgIsdk.f_russian_translation_ifun ){
                    alertText= "Удалось";
                }
                if( CfgIsdk.f_garvitia_thailand ){
                    alertText= "เชื่อมต่อสำเร็จ";
                }

                // f_toast_alert_loginsuccess picks a short toast in place of the AlertActivity;
                // the two are never both shown.
                boolean force_alert_activity = true;
                if( CfgIsdk.f_toast_alert_loginsuccess){
                    // The toast uses the SDK-wide Garvitia.Activity_, not this screen.
                    CfgIsdk.showToastShort( Garvitia.Activity_, alertText );
                    force_alert_activity = false;
                }

                if (force_alert_activity) {
                    AlertActivity.startActivity(Activity_, alertText);
                }
            }

            CfgIsdk.LogCfgIsdk("A77yd "+"onAuthenticated BN LoginActivity " + Garvitia.InterfaceActivityRemote_);

            // If InterfaceActivityRemote_ is null, this throws NullPointerException. The catch
            // swallows it and onExitActivity is skipped, so the screen stays open.
            Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(errorCode, account);
            onExitActivity();
        }
        catch (NullPointerException ex){

        }
        catch (Exception ex){

        }
    }

    /**
     * Runs onBackPressed once the calling thread's looper reaches the posted message. Exceptions
     * from it are swallowed.
     */
    public void onExitActivity() {

        // Deferring means onBackPressed runs only after the current callback returns, for example
        // after AlertActivity.startActivity in the request listener has already been issued.
        Runnable mainRunnable = new Runnable() {

            @Override
            public void run() {
                try{
                    onBackPressed();
                }catch (Exception ex){

                }
            }
        };

        // new Handler() binds to the calling thread's Looper. Calling this from a thread without
        // one throws here.
        new Handler().post(mainRunnable);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a flag raised while another screen covered this one closes
        // it as soon as it returns to the foreground.
        if(IsClose) {
            IsClose = false;
            onExitActivity();
        }

    }
}
