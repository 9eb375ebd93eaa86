package custom;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garvitia.android.R;
import com.garvitia.android.common.Util;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;
import com.garvitia.android.model.Account;

/**
 * Register form for a platform account (fragment version of RegisterarActivity): the new account
 * is created through AccountManager.doRegisterGarvitia and the login result goes to
 * LoginListener_root. Username and email survive recreation through the save and restore helpers.
 */
public class FragmentRegister extends Fragment {

    public Activity Activity_;
    View view;

    EditText usernameText = null;
    EditText passwordText = null;
    EditText confirmPasswordText = null;
    EditText emailText = null;

    /**
     * Values restored before the view exists; onCreateView_p puts them into the fields.
     */
    String username = "";
    String email = "";

    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(final BoilerplateMain BoilerplateMain_) {
        }
        @Override
        public void onFailureSdk(final BoilerplateMain BoilerplateMain_) {
        }
    };
    /**
     * The default only logs the register result.
     */
    public LoginListener LoginListener_root = new LoginListener() {
        @Override
        public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {
            CfgIsdk.LogCfgIsdk("FragmentRegister onLoginComplete ");
            CfgIsdk.LogCfgIsdk("aMessage " + aMessage);
            CfgIsdk.LogCfgIsdk("aAccount " + aAccount);
            CfgIsdk.LogCfgIsdk("aErrorCode " + aErrorCode);
        }
    };
    /**
     * Held for the host like the other listeners; registering reports through LoginListener_root
     * only, so this form never calls it.
     */
    public RequestListener RequestListener_root = new RequestListener() {
        @Override
        public void onRequestComplete(int aErrorCode, String aMessage) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    public View onCreateView_p(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_register, null);

        usernameText = (EditText) view.findViewById(R.id.ET_Username);
        passwordText = (EditText) view.findViewById(R.id.ET_Password);
        confirmPasswordText = (EditText) view.findViewById(R.id.ET_ConfirmPassword);
        emailText = (EditText) view.findViewById(R.id.ET_Email);
        usernameText.setText(username);
        emailText.setText(email);

        view.findViewById(R.id.BTN_RegisterMainAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username = usernameText.getText().toString();
                email = emailText.getText().toString();
                String password = passwordText.getText().toString();
                String confirmPassword = confirmPasswordText.getText().toString();
                // Invalid input has already raised an alert; nothing is sent.
                if (!checkForm(Activity_, username, password, confirmPassword, email)) {
                    return;
                }
                CfgIsdk.hideKeyboard(Activity_);
                // As in RegisterarActivity, the email goes in the referral-code slot.
                AccountManager.getInstance().doRegisterGarvitia(Activity_, username, password, email, new BoilerplateAPI(), LoginListener_root);
                passwordText.setText("");
                confirmPasswordText.setText("");
            }
        });

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toFragmentBindAccount";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
            }
        });
        return view;
    }

    /**
     * Saves the typed username and email (never the passwords). Before the view exists the fields
     * are null and the last restored values are saved instead.
     */
    public void set_onSaveInstanceState(Bundle aOutState) {
        try {
            if (usernameText != null) {
                username = usernameText.getText().toString();
                email = emailText.getText().toString();
            }
            aOutState.putString("register_username", username);
            aOutState.putString("register_email", email);
        } catch (Exception E) {}
    }

    /**
     * Must run before the view is created for the values to appear in the fields.
     */
    public void set_onRestoreInstanceState(Bundle aOutState) {
        try {
            username = aOutState.getString("register_username", "");
            email = aOutState.getString("register_email", "");
        } catch (Exception E) {}
    }

    /**
     * Same checks and messages as RegisterarActivity, in the same order; stops at the first failure
     * and shows it. Of the translation flags the last one set wins.
     */
    static boolean checkForm(Activity activity, String username, String password, String confirmPassword, String email) {
        int message = 0;
        if (username.isEmpty()) {
            message = Util.pickMessage(R.string.username_must_be_filled, R.string.username_must_be_filled_cn,
                    R.string.username_must_be_filled_trus, R.string.username_must_be_filled_thailand);
        } else if (password.isEmpty()) {
            message = Util.pickMessage(R.string.password_must_be_filled, R.string.password_must_be_filled_cn,
                    R.string.password_must_be_filled_trus, R.string.password_must_be_filled_thailand);
        } else if (confirmPassword.isEmpty()) {
            message = Util.pickMessage(R.string.confirm_password_must_be_filled, R.string.confirm_password_must_be_filled_cn,
                    R.string.confirm_password_must_be_filled_trus, R.string.confirm_password_must_be_filled_thailand);
        } else if (!password.equals(confirmPassword)) {
            message = Util.pickMessage(R.string.confirm_password_is_incorrect, R.string.confirm_password_is_incorrect_cn,
                    R.string.confirm_password_is_incorrect_trus, R.string.confirm_password_is_incorrect_thailand);
        } else if (email.isEmpty()) {
            message = Util.pickMessage(R.string.email_must_be_filled, R.string.email_must_be_filled_cn,
                    R.string.email_must_be_filled_trus, R.string.email_must_be_filled_thailand);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            message = Util.pickMessage(R.string.email_is_invalid, R.string.email_is_invalid_cn,
                    R.string.email_is_invalid_trus, R.string.email_is_invalid_thailand);
        }
        if (message == 0) {
            return true;
        }
        AlertActivity.startActivity(activity, activity.getString(message));
        return false;
    }

    public static String getClassName_() {
        return "FragmentRegister";
    }

    public static FragmentRegister init(Activity activity) {
        FragmentRegister Fragment_ = new FragmentRegister();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }

    /**
     * Takes the navigation callback the BoilerplateFragment carries; the host sets the result
     * listeners itself.
     */
    public static FragmentRegister initv2(Activity activity, BoilerplateFragment BoilerplateFragment_) {
        FragmentRegister Fragment_ = init(activity);
        if (BoilerplateFragment_.InterfaceCallbackSdk_ != null) {
            Fragment_.InterfaceCallbackSdk_root = BoilerplateFragment_.InterfaceCallbackSdk_;
        }
        return Fragment_;
    }
}
