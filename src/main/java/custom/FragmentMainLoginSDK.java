/*
 * Main login chooser: inflates one of three layouts chosen by CfgIsdk flags and wires its buttons.
 * Facebook and Google logins go straight to AccountManager with a new BoilerplateAPI, and results
 * come back to LoginListener_root. The Garvitia login, back and play-now buttons only send flag
 * requests through InterfaceCallbackSdk_root for the host to act on. init supplies the activity
 * that the social logins need.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

public class FragmentMainLoginSDK extends Fragment {
    public Activity Activity_;
    private Bundle Bundle_;
    View view;
    /**
     * The default ignores every request, so the host must replace this field for the Garvitia,
     * back and play-now buttons to have any effect.
     */
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(final BoilerplateMain BoilerplateMain_) {


        }
        @Override
        public void onFailureSdk(final BoilerplateMain BoilerplateMain_) {
        }
    };
    /**
     * Empty; the back button uses the "toOnBackPressed" request instead.
     */
    public void backButton() {
    }
    /**
     * Receives Facebook and Google login results; the default only logs the code, message and
     * account.
     */
    public LoginListener LoginListener_root = new LoginListener() {
        @Override
        public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {

            CfgIsdk.LogCfgIsdk("FragmentSwitchAccount onLoginComplete ");
            CfgIsdk.LogCfgIsdk("aMessage "+ aMessage);
            CfgIsdk.LogCfgIsdk("aAccount "+ aAccount);
            CfgIsdk.LogCfgIsdk("aErrorCode "+ aErrorCode);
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
        // Layouts are picked in order and the last set flag wins: with both f_l3k_mode_autor and
        // f_playfun_autor set, the play-fun layout is used.
        int l3k_mode = R.layout.fragment_main_login_sdk;
        if(CfgIsdk.f_l3k_mode_autor) {
            l3k_mode = R.layout.fragment_main_login_sdk_ifun;
        }
        int pf_mode = l3k_mode;
        if(CfgIsdk.f_playfun_autor) {
            pf_mode = R.layout.fragment_main_login_sdk_pf;
        }
        // Every layout variant has to contain all five button ids, because each findViewById
        // result is used without a null check.
        view = inflater.inflate(pf_mode, null);

        view.findViewById(R.id.btn_garvitia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toFragmentLoginGarvitia";
                // flag2 records that the request came from this screen, for the Garvitia login
                // screen's handler.
                BoilerplateMain_.flag2 = "fromMainLoginSDK";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
            }
        });
        view.findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh BoilerplateAPI and passes Activity_, which must have
                // been set by init.
                BoilerplateAPI api = BoilerplateAPI.init();
                AccountManager.getInstance().doFacebookLogin(Activity_,api, LoginListener_root);
            }
        });
        view.findViewById(R.id.btn_google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoilerplateAPI api = BoilerplateAPI.init();
                AccountManager.getInstance().doGoogleLogin(Activity_,api, LoginListener_root);
            }
        });
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back is left to the host; the fragment only sends the request.
                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toOnBackPressed";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);


            }
        });
        //btn_playnow
        view.findViewById(R.id.btn_playnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toLoginPlayNow";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
            }
        });
        return view;
    }

    /**
     * Builds the fragment and stores the activity used by the social login calls.
     */
    public static FragmentMainLoginSDK init(Activity activity)
    {
        FragmentMainLoginSDK Fragment_ = new FragmentMainLoginSDK();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }

}
