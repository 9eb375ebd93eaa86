/*
 * Shows a full-screen password-reset screen: onCreate picks a layout, localizes the header and
 * button text from the SDK language, and wires the send and close buttons. Pressing send runs
 * doForgotPassword, which checks the typed e-mail locally and only then hands it to
 * AccountManager. Every outcome (an empty field, a malformed address, success or a server failure)
 * is reported through AlertActivity, but only when CfgIsdk.f_alert_activity is set. Activity_
 * holds this instance so the anonymous listeners can pass it as the context for alerts and for the
 * request.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.RequestListener;

/**
 * The Forgot Password activity. It validates the entered e-mail and executes the send password request.
 */
public class ForgotPasswordarActivity extends AppCompatActivity {

    /**
     * Log prefix; startActivity logs it followed by " startActivity".
     */
    public static final String cname = "ForgotPasswordarActivity";

    /**
     * Set to this in onCreate before any listener is attached, so the click and request callbacks
     * always find it set.
     */
    Activity Activity_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int idRes = R.layout.activity_forgotpassar;

        // Landscape-only builds use activity_forgotpassarold; all others use
        // activity_forgotpassaroldp.
        idRes = CfgIsdk.f_landscape_only == true ? R.layout.activity_forgotpassarold : R.layout.activity_forgotpassaroldp;

        setContentView(idRes);

        this.Activity_ = this;

        try {

            // The language is compared against each language's ISO code resource in turn, and the
            // first match sets the same string on both the header and the button. A language with
            // no branch keeps the layout's own text. Any exception here, including one from a null
            // language, is swallowed with the same result.
            String _cnf = CfgIsdk.get_sdk_language();

            if (_cnf.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.fpassword_tcn);
                ((Button) findViewById(R.id.BTN_ForgotPassword)).setText(R.string.fpassword_tcn);

            } else if (_cnf.equals(CfgIsdk.getStringXML(R.string.language_english_iso_code))) {
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.fpassword);
                ((Button) findViewById(R.id.BTN_ForgotPassword)).setText(R.string.fpassword);

            } else if (_cnf.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.fpassword_trus);
                ((Button) findViewById(R.id.BTN_ForgotPassword)).setText(R.string.fpassword_trus);

            } else if (_cnf.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.fpassword_thailand);
                ((Button) findViewById(R.id.BTN_ForgotPassword)).setText(R.string.fpassword_thailand);

            } else if (_cnf.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.fpassword_spa);
                ((Button) findViewById(R.id.BTN_ForgotPassword)).setText(R.string.fpassword_spa);

            } else if (_cnf.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.fpassword_tur);
                ((Button) findViewById(R.id.BTN_ForgotPassword)).setText(R.string.fpassword_tur);

            } else if (_cnf.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.fpassword_ind);
                ((Button) findViewById(R.id.BTN_ForgotPassword)).setText(R.string.fpassword_ind);

            }
        } catch (Exception e) {
        }

        // Send runs the local checks and, if they pass, the network request.
        findViewById(R.id.BTN_ForgotPassword).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                doForgotPassword();
            }
        });

        findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Close goes through onBackPressed, so it behaves exactly like the system back
                // key.
                onBackPressed();
            }
        });
    }

    /**
     * Validates in two steps, empty and then pattern, returning after the first failure. The
     * request is sent only for a non-empty, well-formed address.
     */
    private void doForgotPassword() {

        EditText l_ET_Email_var = findViewById(R.id.ET_Email);

        String email = l_ET_Email_var.getText().toString();

        if(email.isEmpty())
        {
            // The flags are checked in a fixed order and each true flag overwrites the earlier
            // choice. If several are set, the Thailand string wins, then Russian, then Chinese;
            // with none set, the default string stays.
            int emailMustBeFilledId = R.string.email_must_be_filled;
            if (CfgIsdk.f_cn_translation == true) {
                emailMustBeFilledId = R.string.email_must_be_filled_cn;
            }
            if (CfgIsdk.f_russian_translation_ifun == true) {
                emailMustBeFilledId = R.string.email_must_be_filled_trus;
            }
            if (CfgIsdk.f_garvitia_thailand == true) {
                emailMustBeFilledId = R.string.email_must_be_filled_thailand;
            }



            // Without the alert flag the failure is silent, but the method still returns and no
            // request is made.
            if (CfgIsdk.f_alert_activity == true) {
                AlertActivity.startActivity(
                        Activity_,
                        String.valueOf(Activity_.getString(emailMustBeFilledId))
                );
            }
            return;

        }

        if(android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() == false)
        {

            int emIsInvalid = R.string.email_is_invalid;
            // Same override order as the empty-field message: Thailand, then Russian, then
            // Chinese, then the default.
            if (CfgIsdk.f_cn_translation == true) {
                emIsInvalid = R.string.email_is_invalid_cn;
            }
            if (CfgIsdk.f_russian_translation_ifun == true) {
                emIsInvalid = R.string.email_is_invalid_trus;
            }
            if (CfgIsdk.f_garvitia_thailand == true) {
                emIsInvalid = R.string.email_is_invalid_thailand;
            }

            if (CfgIsdk.f_alert_activity == true) {
                AlertActivity.startActivity(
                        Activity_,
                        String.valueOf(Activity_.getString(emIsInvalid))
                );
            }
            return;
        }


        // The listener runs when AccountManager reports completion. An errorCode of 1 is treated
        // as success; any other code shows the message supplied with it.
        AccountManager.getInstance().doForgotPassword(Activity_, email, new RequestListener() {

            @Override
            public void onRequestComplete( int errorCode, String message) {

                if(errorCode == 1)
                {

                    // Success text uses the same override order, so the last true flag decides the
                    // language.
                    int forgotPasswordSentID = R.string.forgot_password_has_been_sent;
                    if (CfgIsdk.f_cn_translation == true) {
                        forgotPasswordSentID = R.string.forgot_password_has_been_sent_cn;
                    }
                    if (CfgIsdk.f_russian_translation_ifun == true) {
                        forgotPasswordSentID = R.string.forgot_password_has_been_sent_trus;
                    }
                    if (CfgIsdk.f_garvitia_thailand == true) {
                        forgotPasswordSentID = R.string.forgot_password_has_been_sent_thailand;
                    }


                    if (CfgIsdk.f_alert_activity == true) {
                        AlertActivity.startActivity(
                                Activity_,
                                String.valueOf(Activity_.getString(forgotPasswordSentID))
                        );
                    }

                }else{

                    // The server message is shown as is; String.valueOf turns a null message into
                    // the text "null".
                    if (CfgIsdk.f_alert_activity == true) {
                        AlertActivity.startActivity(
                                Activity_,
                                String.valueOf(message)
                        );
                    }
                }
            }
        });
    }

    /**
     * Logs the call, then launches this activity from the given activity with
     * FLAG_ACTIVITY_NEW_TASK set on the intent.
     */
    public static void startActivity(Activity activity, BoilerplateMain _Bundle) {

        CfgIsdk.LogCfgIsdk(cname+" startActivity");

        Intent intent = new Intent(activity, ForgotPasswordarActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
    }

    /**
     * A plain pass-through: both the close button and the system back key end here and finish the
     * activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }
}
