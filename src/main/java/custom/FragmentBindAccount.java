/*
 * Builds a bind screen offering a new platform account, Facebook or Google, each sent through
 * AccountManager with the account from getAccountToBind and with RequestListener_root. The host
 * assigns RequestListener_root and InterfaceCallbackSdk_root after init. The register link reports
 * "toFragmentRegister" through the callback, while back goes to the activity. After the view is
 * built, setButtonApi hides the bind options that the stored login state or show flags rule out.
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
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.RequestListener;

/**
 * Binds the current guest account to a platform account, Facebook or Google (fragment version of
 * BindingarActivity) through AccountManager. Every bind result goes to RequestListener_root.
 */
public class FragmentBindAccount extends Fragment {

    /**
     * Flag BindingAutorActivity puts in the BoilerplateFragment; it means the account to bind is
     * the auto-registered one kept in CfgIsdk.BoilerplateAutor_.
     */
    static final String FLAG_BINDING_AUTOR = "bindingautor";

    /**
     * Set only by init; clicks and setButtonApi use it as context and UI thread, and setButtonApi
     * does nothing while it is null.
     */
    public Activity Activity_;
    View view;
    /**
     * Copied from the BoilerplateFragment by init; only the value FLAG_BINDING_AUTOR changes what
     * getAccountToBind returns.
     */
    String flag = "";

    /**
     * Public so a host can preset them; getAccountToBind overwrites them from
     * BoilerplateAutor.aAccount when one is stored, otherwise earlier values stay.
     */
    public String userNameAlpha = "";
    public String tokenAlpha = "";
    public String userIdAlpha = "";

    EditText usernameText = null;
    EditText passwordText = null;
    EditText confirmPasswordText = null;
    EditText emailText = null;

    /**
     * The default only logs; the host replaces it to act on the bind result.
     */
    public RequestListener RequestListener_root = new RequestListener() {
        @Override
        public void onRequestComplete(int aErrorCode, String aMessage) {
            CfgIsdk.LogCfgIsdk("FragmentBindAccount onRequestComplete " + aErrorCode + " " + aMessage);
        }
    };
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
        }
        @Override
        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    public View onCreateView_p(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bind_account, null);

        usernameText = (EditText) view.findViewById(R.id.ET_Username);
        passwordText = (EditText) view.findViewById(R.id.ET_Password);
        confirmPasswordText = (EditText) view.findViewById(R.id.ET_ConfirmPassword);
        emailText = (EditText) view.findViewById(R.id.ET_Email);

        // Platform account: a new account, as in RegisterarActivity's binding mode.
        view.findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = usernameText.getText().toString();
                String password = passwordText.getText().toString();
                String confirmPassword = confirmPasswordText.getText().toString();
                String email = emailText.getText().toString();
                // A false checkForm stops here, before the keyboard is hidden or any request is
                // made.
                if (!FragmentRegister.checkForm(Activity_, username, password, confirmPassword, email)) {
                    return;
                }
                CfgIsdk.hideKeyboard(Activity_);
                AccountManager.getInstance().doBindWithGarvitia(Activity_, username, password, email, getAccountToBind(), RequestListener_root);
                // Only the password fields are cleared once the bind call is made; username and
                // email stay for a retry.
                passwordText.setText("");
                confirmPasswordText.setText("");
            }
        });

        view.findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Social binds skip the form entirely; the account comes from getAccountToBind at
                // click time, so a later auto-register result is picked up.
                AccountManager.getInstance().doBindWithFacebook(Activity_, getAccountToBind(), RequestListener_root);
            }
        });

        view.findViewById(R.id.btn_google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().doBindWithGoogle(Activity_, getAccountToBind(), RequestListener_root);
            }
        });

        view.findViewById(R.id.TV_Register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toFragmentRegister";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
            }
        });

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_.onBackPressed();
            }
        });

        // Runs after view is assigned, so the posted visibility update finds the inflated layout.
        setButtonApi();
        return view;
    }

    /**
     * The account AccountManager binds. Opened from BindingAutorActivity it is the auto-registered
     * account, when one is stored; otherwise null, and AccountManager binds the last logged-in
     * user.
     */
    BoilerplateMain getAccountToBind() {
        // Refreshes the alpha fields on every call; the instance check only gates the static read,
        // and any exception leaves the fields as they were.
        try {
            if (CfgIsdk.BoilerplateAutor_ != null && BoilerplateAutor.aAccount != null) {
                userIdAlpha = BoilerplateAutor.aAccount.getId();
                userNameAlpha = BoilerplateAutor.aAccount.getUsername();
                tokenAlpha = BoilerplateAutor.aAccount.getToken();
            }
        } catch (Exception e) {
        }
        // Example: flag "bindingautor" with aAccount id "42" yields a BoilerplateMain with userId
        // "42" and that account's username and token; with any other flag, or an empty id, the
        // result is null.
        if (!FLAG_BINDING_AUTOR.equals(flag) || TextUtils.isEmpty(userIdAlpha)) {
            return null;
        }
        BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
        BoilerplateMain_.userId = userIdAlpha;
        BoilerplateMain_.username = userNameAlpha;
        BoilerplateMain_.token = tokenAlpha;
        return BoilerplateMain_;
    }

    /**
     * Shows only the binds still possible: a method the user is already bound with is hidden, and
     * Facebook / Google also when their stored show flag is "0" (as in BindingarActivity). Safe to
     * call from any thread and before the view exists.
     */
    public void setButtonApi() {
        if (Activity_ == null) {
            return;
        }
        Activity_.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable can run before onCreateView_p has assigned view, in which case it
                // leaves visibility unchanged.
                if (view == null) {
                    return;
                }
                try {
                    SharedPreferencesManager preferences = SharedPreferencesManager.getInstance(Activity_);
                    boolean hideGarvitia = preferences.isLastUserBoundWithGarvitia();
                    // A missing preference is not "0", so Facebook stays visible unless already
                    // bound or explicitly switched off; the same holds for Google below.
                    boolean hideFacebook = preferences.isLastUserBoundWithFacebook()
                            || "0".equals(CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "is343fb_show"));
                    boolean hideGoogle = preferences.isLastUserBoundWithGoogle()
                            || "0".equals(CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "is_lo343go54le_show"));
                    // Hiding CV_BindAccount removes the whole platform-account form, not only its
                    // button; any exception keeps the layout's own visibility.
                    view.findViewById(R.id.CV_BindAccount).setVisibility(hideGarvitia ? View.GONE : View.VISIBLE);
                    view.findViewById(R.id.btn_facebook).setVisibility(hideFacebook ? View.GONE : View.VISIBLE);
                    view.findViewById(R.id.btn_google).setVisibility(hideGoogle ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fixed tag string, independent of the class's runtime name.
     */
    public static String getClassName_() {
        return "FragmentBindAccount";
    }

    public static FragmentBindAccount init(Activity activity) {
        FragmentBindAccount Fragment_ = new FragmentBindAccount();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }

    /**
     * Keeps the BoilerplateFragment's flag; the host sets the listeners itself.
     */
    public static FragmentBindAccount init(Activity activity, BoilerplateFragment BoilerplateFragment_) {
        // BoilerplateFragment_ must be non-null; its listeners and email are not copied.
        FragmentBindAccount Fragment_ = init(activity);
        Fragment_.flag = BoilerplateFragment_.flag;
        return Fragment_;
    }
}
