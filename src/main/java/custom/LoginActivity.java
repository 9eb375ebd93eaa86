/*
 * Builds a full-screen login screen around a NavigationController holding a
 * GarvitiaLoginChannelViewController. The controller reports through onAuthenticated and can close
 * the screen through InterfaceExit. For a login that is not play-now, a localized success message
 * is shown, the result is passed on, and the screen closes itself through a posted back press. The
 * isFreshPermission flag is used once: it is copied into the controller and then reset.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.GarvitiaLoginChannelViewController;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.model.Account;
import com.garvitia.android.model.Payment;

/**
 * Hosts the login channel controller and forwards the login result and activity results to
 * Garvitia.InterfaceActivityRemote_.
 */
public class LoginActivity extends Activity implements AuthenticationListener, TopupListener, InterfaceExit {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        CfgIsdk.LogCfgIsdk("A77yd onCreate LoginActivity");

        // Any failure while building the screen ends in onBackPressed so the activity closes. Only
        // the NullPointerException case is logged.
        try {

            CfgIsdk.screenorientation(this);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_login);


            nav = new NavigationController(this);

            GarvitiaLoginChannelViewController loginCtlr = new GarvitiaLoginChannelViewController(this);



            loginCtlr.InterfaceExit_ = this;

            // Copy then reset, so the permission refresh applies to this one login screen only.
            loginCtlr.isFreshPermission = Garvitia.isFreshPermission;
            Garvitia.isFreshPermission = false;

            loginCtlr.setAuthenticationListener(this);
            loginCtlr.init();
            nav.pushViewController(loginCtlr);


            // With this flag set, onActivityResult is invoked with codes 0, 0 and null data right
            // after setup.
            if (CfgIsdk.f_activity_login_crash) {

                onActivityResult(0, 0, null);

            }



        }catch(NullPointerException e) {

            CfgIsdk.LogCfgIsdk("e " + e);

            onBackPressed();

        } catch (Exception e) {

            onBackPressed();

        }
    }

    public static void startActivity(Activity activity, BoilerplateMain boilerplateMain) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK starts the login screen in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onAuthenticated(int errorCode, Account account) {

        try {


            if(account!=null){
                // A play-now account (getIsPlayNow not 0) skips the success message but is still
                // forwarded to the remote.
                if (account.getIsPlayNow() == 0) {

                    String toast = "Login Success";

                    // The flags are checked in order and later ones overwrite earlier text. For
                    // example, with both f_cn_translation and f_garvitia_thailand set, the Thai
                    // text is shown.
                    if (CfgIsdk.f_cn_translation) {
                        toast = "登录成功";
                    }
                    if (CfgIsdk.f_russian_translation_ifun) {
                        toast = "Удалось";
                    }
                    if (CfgIsdk.f_garvitia_thailand) {
                        toast = "เชื่อมต่อสำเร็จ";
                    }

                    boolean f_alert = true;
                    // Shows a short toast on Garvitia.Activity_ when this flag is set; otherwise an
                    // AlertActivity shows the text.
                    if (CfgIsdk.f_toast_alert_loginsuccess) {
                        CfgIsdk.showToastShort(Garvitia.Activity_,toast);
                        f_alert = false;
                    }

                    if (f_alert) {
                        AlertActivity.startActivity(this, toast);
                    }


                }
            }

            CfgIsdk.LogCfgIsdk("A77yd onAuthenticated BN LoginActivity " + Garvitia.InterfaceActivityRemote_);
            // If InterfaceActivityRemote_ is null, the exception is swallowed below and
            // onExitActivity is skipped, so the screen stays open.
            Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(errorCode,account);



            onExitActivity();

        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressedReset() {

    }

    public static InterfaceExit InterfaceExit_;

    @Override
    public void onExitActivity() {

        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    onBackPressed();
                } catch (Exception e)
                {
                }
            }
        };

        // run is posted, so onBackPressed runs on the next loop pass. It swallows its own
        // exception.
        Handler handler = new Handler();
        handler.post(run);

    }


    @Override
    public void activityClose() {

    }


    @Override
    public void onCreateExit() {

    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        try {


            CfgIsdk.LogCfgIsdk("A77yd onActivityResult LoginActivity " + requestCode +" xresultCode " + resultCode );
            CfgIsdk.LogCfgIsdk("A77yd onActivityResult  Garvitia.InterfaceActivityRemote_ " + Garvitia.InterfaceActivityRemote_);


            // With this flag the remote and data are cleared first. The forwarding call then
            // raises a NullPointerException, which is caught without logging.
            if(CfgIsdk.f_activity_login_crash) {
                Garvitia.InterfaceActivityRemote_ = null;
                data = null;
            }



            // Closing the loading indicator has its own try, so a failure there still lets the
            // result be forwarded.
            try {
                if (nav != null) {
                    nav.closeLoading();
                }
            }catch(Exception e){
            }

            Garvitia.InterfaceActivityRemote_.onActivityResultSdk(requestCode, resultCode, data);
        }catch(NullPointerException e) {

        }
        catch(Exception e) {

            CfgIsdk.LogCfgIsdk("LoginActivity onAuthenticated" + e);
        }
    }

    NavigationController nav;

    @Override
    public void onTopupComplete(int methodCode, Payment payment) {


    }

    @Override
    public void onResume(){
        super.onResume(); // Always call the superclass method first
    }
}
