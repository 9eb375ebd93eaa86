/*
 * Forgot-password screen: the user enters an email, which is checked locally and then sent with
 * AccountManager.doForgotPassword. The layout and the label texts are chosen from CfgIsdk flags
 * and the SDK language. The result goes to RequestListener_root, and the back button sends a
 * "toFragmentLoginGarvitia" request through InterfaceCallbackSdk_root; initv2 copies both handlers
 * from a BoilerplateFragment. The typed email survives recreation through
 * BoilerplateFragment_onSaveInstanceState and BoilerplateFragment_onRestoreInstanceState, whose
 * restored value fills the field when the view is built.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.RequestListener;

public class FragmentPassword extends Fragment {
    public Activity Activity_;
    private Bundle Bundle_;
    View view;

    /**
     * Holds the email between steps: set by restore before the view exists, copied into the field
     * on creation, then overwritten by doSubmit with the typed text.
     */
    String email = "";
    EditText emailText = null;


    /**
     * The default ignores the reset result; initv2 swaps in a caller-supplied listener.
     */
    public RequestListener RequestListener_root = new RequestListener() {
        @Override
        public void onRequestComplete(int errorCode, String message) {
        }
    };
    /**
     * The default ignores the back request; initv2 swaps in a caller-supplied callback.
     */
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(final BoilerplateMain BoilerplateMain_) {
        }
        @Override
        public void onFailureSdk(final BoilerplateMain BoilerplateMain_) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle_ = savedInstanceState;
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }


    public View onCreateView_p (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The checks run in order and later ones win: the Chinese layout beats the Thai one, and
        // the Thai one beats the Russian one. The Chinese layout applies only when
        // f_cn_translation is set together with f_cn_bt_logo or f_ifun_cn_mode.
        int resource_layout = R.layout.fragment_password;
        if( CfgIsdk.f_russian_translation_ifun) {
            resource_layout = R.layout.fragment_password_trus;
        }
        if( CfgIsdk.f_garvitia_thailand) {
            resource_layout = R.layout.fragment_password_thailand;
        }
        if( CfgIsdk.f_cn_translation) {
            if( CfgIsdk.f_cn_bt_logo) {
                resource_layout = R.layout.fragment_password_tcn;

            }
            if( CfgIsdk.f_ifun_cn_mode) {
                resource_layout = R.layout.fragment_password_tcn;

            }
        }

        view = inflater.inflate(resource_layout, null);
        try {
            // The SDK language is matched against ISO code strings and, on a match, overrides the
            // label, hint and button texts. Any exception, for example a null language, is
            // swallowed and the layout's own texts stay.
            String language = CfgIsdk.get_sdk_language();
            if (language.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
                ((TextView) (view.findViewById(R.id.emailp))).setText(R.string.emailp_tcn);
                ((EditText) (view.findViewById(R.id.email_textfield))).setHint(R.string.email_tcn);
                ((TextView) view.findViewById(R.id.btn_submit)).setText(R.string.submita_tcn);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                ((TextView) (view.findViewById(R.id.emailp))).setText(R.string.emailp_trus);
                ((EditText) (view.findViewById(R.id.email_textfield))).setHint(R.string.email_trus);
                ((TextView) view.findViewById(R.id.btn_submit)).setText(R.string.submita_trus);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
                ((TextView) (view.findViewById(R.id.emailp))).setText(R.string.emailp_thailand);
                ((EditText) (view.findViewById(R.id.email_textfield))).setHint(R.string.email_thailand);
                ((TextView) view.findViewById(R.id.btn_submit)).setText(R.string.submita_thailand);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
                ((TextView) (view.findViewById(R.id.emailp))).setText(R.string.emailp_tur);
                ((EditText) (view.findViewById(R.id.email_textfield))).setHint(R.string.emaila_tur);
                ((TextView) view.findViewById(R.id.btn_submit)).setText(R.string.submit_tur);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
                ((TextView) (view.findViewById(R.id.emailp))).setText(R.string.emailp_spa);
                ((EditText) (view.findViewById(R.id.email_textfield))).setHint(R.string.emaila_spa);
                ((TextView) view.findViewById(R.id.btn_submit)).setText(R.string.submit_spa);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
                ((TextView) (view.findViewById(R.id.emailp))).setText(R.string.emailp_ind);
                ((EditText) (view.findViewById(R.id.email_textfield))).setHint(R.string.emaila_ind);
                ((TextView) view.findViewById(R.id.btn_submit)).setText(R.string.submit_ind);
            }


        }
        catch (Exception E) {}


        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If validation fails, doSubmit has already shown an alert, so the request is
                // skipped and the field is kept.
                if (!doSubmit()) {
                    return;

                }
                AccountManager.getInstance().doForgotPassword(Activity_, email, RequestListener_root);
                // The field is cleared right after the request is sent, before any reply arrives.
                emailText.setText("");

            }
        });
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Returns to the Garvitia login screen through the host's callback.
                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toFragmentLoginGarvitia";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
            }
        });

        emailText = (EditText)view.findViewById(R.id.email_textfield);
        CfgIsdk.LogCfgIsdk("FragmentPassword email "+email);
        // Prefills the field with the email restored earlier, or with "" when nothing was
        // restored.
        emailText.setText(email);
        return view;
    }
    /**
     * Copies the field's current text into a new BoilerplateFragment for the host to keep. If the
     * view was never built, emailText is null and the exception leaves email unset on the result.
     */
    public BoilerplateFragment BoilerplateFragment_onSaveInstanceState()
    {
        BoilerplateFragment BoilerplateFragment_x = BoilerplateFragment.init();
        try
        {
            BoilerplateFragment_x.email = emailText.getText().toString();
            CfgIsdk.LogCfgIsdk("BoilerplateFragment_onSaveInstanceState email "+email);
        }
        catch (Exception E) {}
        return BoilerplateFragment_x;
    }
    public void BoilerplateFragment_onRestoreInstanceState(Bundle savedInstanceState) {
        try
        {
            // Reads the "email_8x" key from the bundle; this has to run before onCreateView_p for
            // the value to appear in the field.
            email = savedInstanceState.getString("email_8x");
            CfgIsdk.LogCfgIsdk("BoilerplateFragment_onRestoreInstanceState email "+email);
        }
        catch (Exception E) {}
    }

    /**
     * Stores the typed text in email and returns true only when it is non-empty and matches
     * Patterns.EMAIL_ADDRESS; otherwise it shows a localized alert and returns false.
     */
    private boolean doSubmit() {

        email = emailText.getText().toString();
        if (email.isEmpty()) {

            // Later flags win when choosing the message: the Thai message beats the Russian one,
            // and the Russian one beats the Chinese one.
            int value_garvitia = R.string.email_must_be_filled;
            if( CfgIsdk.f_cn_translation) {
                value_garvitia = R.string.email_must_be_filled_cn;
            }
            if( CfgIsdk.f_russian_translation_ifun) {
                value_garvitia = R.string.email_must_be_filled_trus;
            }
            if( CfgIsdk.f_garvitia_thailand) {
                value_garvitia = R.string.email_must_be_filled_thailand;
            }
            AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(value_garvitia)));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            int value_garvitia = R.string.email_is_invalid;
            if( CfgIsdk.f_cn_translation) {
                value_garvitia = R.string.email_is_invalid_cn;
            }
            if( CfgIsdk.f_russian_translation_ifun) {
                value_garvitia = R.string.email_is_invalid_trus;
            }
            if( CfgIsdk.f_garvitia_thailand) {
                value_garvitia = R.string.email_is_invalid_thailand;
            }
            AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(value_garvitia)));
            return false;
        }




        return true;
    }

    public static FragmentPassword init(Activity activity)
    {
        FragmentPassword Fragment_ = new FragmentPassword();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }
    /**
     * Like init, but also replaces the default callback and request listener with the ones held by
     * the given BoilerplateFragment.
     */
    public static FragmentPassword initv2(Activity activity, BoilerplateFragment BoilerplateFragment_)
    {
        FragmentPassword Fragment_ = new FragmentPassword();
        Fragment_.Activity_ = activity;
        Fragment_.InterfaceCallbackSdk_root = BoilerplateFragment_.InterfaceCallbackSdk_;
        Fragment_.RequestListener_root = BoilerplateFragment_.RequestListener_;
        return Fragment_;
    }
}
