/*
 * Opens the full-screen activity_login layout and pushes a ChooseBindAccountViewController onto a
 * NavigationController. The controller is tagged "BindingActivity" and uses this activity as its
 * exit handler. Once authentication completes, the result goes to
 * Garvitia.InterfaceActivityRemote_, and the activity then closes itself through a posted back
 * press. Activity results first close the navigation loading view and then go to the same remote.
 * Both paths call that remote without a null check, so it must be set before they run.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.ChooseBindAccountViewController;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.model.Account;
import com.garvitia.android.model.Payment;

/**
 * Hosts the choose-bind-account view in a NavigationController and forwards authentication and
 * activity results to Garvitia.InterfaceActivityRemote_.
 */
public class BindingActivity extends Activity implements AuthenticationListener, TopupListener, InterfaceExit {
    NavigationController nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CfgIsdk.screenorientation(this);
        CfgIsdk.LogCfgIsdk("A77yd onCreate LoginActivity");
        try {
            this.requestWindowFeature(1);
            this.getWindow().setFlags(1024, 1024);
            this.setContentView(R.layout.activity_login);

            boolean isChooseActivity_  = CfgIsdk.f_login_activity;

            // nav stays null if setup fails before this point, and onActivityResult checks for
            // that.
            nav = new NavigationController(this);

            ChooseBindAccountViewController mView = new ChooseBindAccountViewController(this);
            mView.flag = getClassName_();
            mView.InterfaceExit_ = this;
            mView.init();
            nav.pushViewController(mView);
        } catch (Exception e) {
            // Any failure during setup closes the activity at once.
            onBackPressed();
        }
    }

    public static void startActivity(Context context, BoilerplateMain BoilerplateMain_) {
        final Intent intent = new Intent(context, BindingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onAuthenticated(int result, Account account) {
        CfgIsdk.LogCfgIsdk("A77yd onAuthenticated BN LoginActivity " + Garvitia.InterfaceActivityRemote_);
        Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(result, account);
        // The result is forwarded before closing, so the remote receives it while this activity is
        // still alive.
        onExitActivity();
    }

    @Override
    public void onTopupComplete(int result, Payment payment) {

    }

    @Override
    public void onCreateExit() {

    }

    @Override
    public void onExitActivity() {
        // The runnable runs from the posted message and swallows exceptions from onBackPressed.
        Runnable runnable = new Runnable(){
            public void run() {
                try {
                    onBackPressed();
                } catch (Exception e0) {

                }
            }
        };
        // The Handler binds to the calling thread's looper, and the back press runs only after the
        // current callback returns.
        new Handler().post(runnable);
    }

    public static final String getClassName_() {
        return "BindingActivity";
    }

    @Override
    public void onBackPressedReset() {

    }

    @Override
    public void activityClose() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CfgIsdk.LogCfgIsdk("A77yd onActivityResult LoginActivity " + requestCode + " xresultCode " + resultCode);
        try {
            if (nav != null) {
                // The loading view is closed before the result is forwarded, and any error doing
                // so is ignored.
                nav.closeLoading();
            }

        } catch (Exception e0) {

        }
        // Forwarded even when nav is null.
        Garvitia.InterfaceActivityRemote_.onActivityResultSdk(requestCode, resultCode, data);
    }
}
