/*
 * Builds a sign-in form that checks both fields are non-empty, then calls AccountManager.doLogin
 * with an empty BoilerplateAPI and hands the outcome to LoginListener_root. Navigation links do
 * not switch fragments themselves: each sends a flag through InterfaceCallbackSdk_root for the
 * host to act on. This includes back, which returns to the account choice instead of calling the
 * activity. The host must replace both listeners after init for any of this to reach it.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garvitia.android.R;
import com.garvitia.android.common.Util;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

/**
 * Username / password sign-in with a platform account (fragment version of
 * LoginMainAccountActivity) through AccountManager.doLogin; the result goes to LoginListener_root.
 * Register, forgot-password and back are reported to InterfaceCallbackSdk_root as flags.
 */
public class FragmentLoginGarvitia extends Fragment {

    public Activity Activity_;
    View view;

    EditText usernameText = null;
    EditText passwordText = null;

    /**
     * The default ignores every flag, so without a host callback the register, forgot-password and
     * back links do nothing.
     */
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
        }
        @Override
        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {
        }
    };
    /**
     * The default only logs the login result.
     */
    public LoginListener LoginListener_root = new LoginListener() {
        @Override
        public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {
            CfgIsdk.LogCfgIsdk("FragmentLoginGarvitia onLoginComplete ");
            CfgIsdk.LogCfgIsdk("aMessage " + aMessage);
            CfgIsdk.LogCfgIsdk("aAccount " + aAccount);
            CfgIsdk.LogCfgIsdk("aErrorCode " + aErrorCode);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    /**
     * Public so the view can be built without going through onCreateView; it assigns view and the
     * field references before wiring the clicks.
     */
    public View onCreateView_p(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_login_garvitia, null);

        usernameText = (EditText) view.findViewById(R.id.ET_Username);
        passwordText = (EditText) view.findViewById(R.id.ET_Password);

        // Prefilled with the last platform login, as in LoginMainAccountActivity.
        try {
            String lastUsername = SharedPreferencesManager.getInstance(Activity_).getLastUsername();
            String lastPassword = SharedPreferencesManager.getInstance(Activity_).getLastPassword();
            // Prefill happens only when both stored values are non-empty; a username alone is not
            // shown. Any exception leaves both fields blank.
            if (!TextUtils.isEmpty(lastUsername) && !TextUtils.isEmpty(lastPassword)) {
                usernameText.setText(lastUsername);
                passwordText.setText(lastPassword);
            }
        } catch (Exception e) {
        }

        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = usernameText.getText().toString();
                String password = passwordText.getText().toString();
                // Zero means no error; the checks run username first, so with both fields empty
                // only the username message is shown.
                int message = 0;
                // isEmpty tests length only, so a value made of spaces passes and goes to doLogin.
                if (username.isEmpty()) {
                    message = Util.pickMessage(R.string.username_must_be_filled, R.string.username_must_be_filled_cn,
                            R.string.username_must_be_filled_trus, R.string.username_must_be_filled_thailand);
                } else if (password.isEmpty()) {
                    message = Util.pickMessage(R.string.password_must_be_filled, R.string.password_must_be_filled_cn,
                            R.string.password_must_be_filled_trus, R.string.password_must_be_filled_thailand);
                }
                if (message != 0) {
                    // The alert is started as a separate activity and the click ends without
                    // calling doLogin.
                    AlertActivity.startActivity(Activity_, Activity_.getString(message));
                    return;
                }
                CfgIsdk.hideKeyboard(Activity_);
                // A fresh BoilerplateAPI carries every field as an empty string, including
                // referral_code.
                AccountManager.getInstance().doLogin(Activity_, username, password, BoilerplateAPI.init(), LoginListener_root);
            }
        });
        view.findViewById(R.id.TV_Register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFlag("toFragmentRegister");
            }
        });
        // FragmentPassword's back button returns here with "toFragmentLoginGarvitia".
        view.findViewById(R.id.TV_ForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFlag("toFragmentPassword");
            }
        });
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike FragmentAccountChoose, back is routed through the callback as a flag
                // rather than onBackPressed.
                sendFlag("toFragmentAccountChoose");
            }
        });
        return view;
    }

    /**
     * Each flag rides on a new BoilerplateMain with nothing else set.
     */
    void sendFlag(String flag) {
        BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
        BoilerplateMain_.flag = flag;
        InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
    }

    /**
     * The only place Activity_ is set; the click handlers assume it is non-null.
     */
    public static FragmentLoginGarvitia init(Activity activity) {
        FragmentLoginGarvitia Fragment_ = new FragmentLoginGarvitia();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }
}
