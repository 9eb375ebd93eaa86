/*
 * Shows a full-screen alert whose text comes from the "extra" intent extra. Its static helpers
 * report messages as long toasts. With a non-empty "isforceclose" extra, the alert uses the retry
 * layout and stores itself in AlertActivity_, so that forceExit and showToast can reach it. In
 * that mode both back and close are blocked until forceExit empties forceclose. Otherwise the
 * close button finishes the alert and, when "call_switch_account" is "1", opens the switch-account
 * screen.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.NavigationController;

import java.util.ArrayList;

public class AlertActivity extends Activity {
    private ArrayList<NavigationController> mNavigatorList = new ArrayList();
    String forceclose = "";
    String isOpenSwitchAccountClose = "";
    String isInterfaceExit_close = "";
    Activity Activity_;
    public static InterfaceExit InterfaceExit_;
    /**
     * Set only by a force-close alert in onCreate and cleared by forceExit. While it is null,
     * showToast and forceExit do nothing.
     */
    public static AlertActivity AlertActivity_;

    public AlertActivity() {

    }

    public static void forceExit() {
        // With the flag cleared, the next startActivityAndForceClose shows its message and kills
        // the process instead of only toasting.
        CfgIsdk.isAlertActivityTryAgain = false;
        if (AlertActivity_ == null) {
        } else {
            AlertActivity_.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Must be emptied first, because onBackPressed returns early while forceclose
                    // holds text.
                    AlertActivity_.forceclose = "";
                    AlertActivity_.onBackPressed();
                    // Cleared after dismissal so that later calls no longer reach the finished
                    // alert.
                    AlertActivity_ = null;
                }
            });
        }
    }

    public static void showToast(final String msg) {
        if (AlertActivity_ == null) {
        } else {
            // Posting to the alert's UI thread lets showToast be called from any thread.
            AlertActivity_.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AlertActivity_, msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            CfgIsdk.screenorientation(this);
            CfgIsdk.LogCfgIsdk("k AlertActivity ");
            // 1 is Window.FEATURE_NO_TITLE and 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN,
            // giving a titleless full-screen window.
            this.requestWindowFeature(1);
            this.getWindow().setFlags(1024, 1024);
            forceclose = getIntent().getStringExtra("isforceclose");
            int layout = R.layout.activity_alert;
            // Orientation chooses between the landscape and portrait layouts, and force-close mode
            // overrides both. For example, portrait with isforceclose "1" ends up with
            // alert_bind_retry.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layout = R.layout.activity_alertp;
            }
            if (!TextUtils.isEmpty(forceclose)) {
                layout = R.layout.alert_bind_retry;
                AlertActivity_ = this;
            }
            this.setContentView(layout);
            CfgIsdk.bug_note();
            isInterfaceExit_close = getIntent().getStringExtra("isInterfaceExit_close");
            Activity_ = this;
            try {
                // The try-again and bypass buttons are wired only in force-close mode, which uses
                // the retry layout. Errors while wiring them are ignored.
                if (!TextUtils.isEmpty(forceclose)) {
                    this.findViewById(R.id.try_again).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checks run in order and the last matching flag wins. So with
                            // both the Russian and the Chinese flags set, the Chinese string is
                            // shown.
                            int R_str = R.string.pleasewait_str12;
                            if (CfgIsdk.f_russian_translation_ifun) {
                                R_str = R.string.pleasewait_trus;
                            }
                            if (CfgIsdk.f_garvitia_thailand) {
                                R_str = R.string.pleasewait_thailand;
                            }
                            if (CfgIsdk.f_cn_translation) {
                                R_str = R.string.pleasewait_tcn;
                            }
                            showToast(CfgIsdk.getStringXML(R_str));
                            // Retries through Garvitia.getInstanceP but does not close this alert.
                            Garvitia.getInstanceP(Garvitia.Activity_);
                        }
                    });
                    this.findViewById(R.id.bypass).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } catch (Exception e) {
            }
            ((ImageButton) this.findViewById(R.id.x_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CfgIsdk.LogCfgIsdk("AlertActivity isInterfaceExit_close " + isInterfaceExit_close);
                    // In force-close mode this button does nothing, and only forceExit can dismiss
                    // the alert.
                    if (!TextUtils.isEmpty(forceclose)) {
                        return;
                    }
                    onBackPressed();

                    // The field is read when the button is clicked, after onCreate has filled it
                    // from "call_switch_account".
                    if (isOpenSwitchAccountClose.equals("1")) {
                        SwitchAccountActivityController.startActivity(Activity_, null, null);
                    }
                }
            });

            String message = getIntent().getStringExtra("extra");
            // getStringExtra turns a missing extra into "", so the equals check on click never
            // meets null.
            isOpenSwitchAccountClose = getStringExtra("call_switch_account");
            CfgIsdk.LogCfgIsdk("AlertActivity message " + message);
            ((TextView) this.findViewById(R.id.popup_text)).setText(message);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the extra's value, or "" when it is missing, empty or cannot be read.
     */
    public String getStringExtra(String tag_) {
        try {
            String val = getIntent().getStringExtra(tag_);
            if (!TextUtils.isEmpty(val)) {
                return val;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Only shows the message as a long toast. A null or empty message does nothing, and exceptions
     * are swallowed.
     */
    public static void startActivityBp(Activity activity_tmp, String message, final BoilerplateMain BoilerplateMain_) {

        try {
            if (TextUtils.isEmpty(message)) return;
            CfgIsdk.showToastLong(activity_tmp, message);
        } catch (Exception e) {

        }
    }

    /**
     * Any non-empty value put here makes the alert start in force-close mode.
     */
    public static void addextra(Intent intent, String forceclose) {
        intent.putExtra("isforceclose", forceclose);
    }

    public static void startActivity(Activity activity_tmp, String message) {
        if (TextUtils.isEmpty(message)) return;
        CfgIsdk.showToastLong(activity_tmp, message);
    }

    public static void startActivityWithSwitchAccount(final Activity activity_tmp, String message) {
        if (TextUtils.isEmpty(message)) return;
        CfgIsdk.showToastLong(activity_tmp, message);
        activity_tmp.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The Handler is created inside runOnUiThread so it binds to the main looper. The
                // switch-account screen opens CfgIsdk.buttonAllDelay ms after the toast.
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SwitchAccountActivityController.startActivity(activity_tmp, null, null);
                    }
                }, CfgIsdk.buttonAllDelay);

            }
        });
    }

    public static void startActivityAndForceClose(final Activity activity_tmp, String message) {
        if (TextUtils.isEmpty(message)) return;
        // In retry mode only a connection-failed toast is shown, through the registered alert, and
        // the process keeps running.
        if (CfgIsdk.isAlertActivityTryAgain) {
            int R_str = R.string.connection_failed;
            if (CfgIsdk.f_russian_translation_ifun) {
                R_str = R.string.connection_failed_trus;
            }
            if (CfgIsdk.f_garvitia_thailand) {
                R_str = R.string.connection_failed_thailand;
            }
            if (CfgIsdk.f_cn_translation) {
                R_str = R.string.connection_failed_cn;
            }
            showToast(CfgIsdk.getStringXML(R_str));
            return;
        }
        // Otherwise the message is toasted and the whole process is killed CfgIsdk.buttonAllDelay
        // ms later on the UI thread.
        CfgIsdk.showToastLong(activity_tmp, message);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                android.os.Handler handle = new android.os.Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, CfgIsdk.buttonAllDelay);
            }
        };
        activity_tmp.runOnUiThread(r);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while forceclose holds text.
        if (!TextUtils.isEmpty(forceclose)) return;
        super.onBackPressed();
    }
}
