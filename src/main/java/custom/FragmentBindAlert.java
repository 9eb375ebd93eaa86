/*
 * Offers a choice after login: continue with the stored login result, or go on to bind an account.
 * Continue forwards the result kept in CfgIsdk.BoilerplateAutor_ to LoginListener_root and then
 * steps back on the activity. Bind copies the account's id, username and token into a
 * BoilerplateMain tagged for the bind-account fragment and passes it to InterfaceCallbackSdk_root.
 * Both callbacks are public fields whose defaults only log or do nothing, so the host replaces
 * them to act on the results; init sets Activity_, and otherwise the host activity is used.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvitia.android.R;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

public class FragmentBindAlert extends  Fragment  {

    public Activity Activity_;

    /**
     * These start as empty strings and keep the last values copied in. A bind click whose account
     * read fails therefore sends empty or earlier data.
     */
    public  String userNameAlpha = "";
    public  String tokenAlpha = "";
    public  String userIdAlpha = "";
    private Bundle Bundle_;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle_ = savedInstanceState;
        // Delegates to onCreateView_p, which builds the view, stores it in view and wires both
        // buttons.
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    public View onCreateView_p(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the layout is not attached here; the fragment system
        // attaches the returned view.
        view = inflater.inflate(R.layout.fragment_bind_alert, null);

        view.findViewById(R.id.btn_continue)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {




                        //callback
                        if(CfgIsdk.BoilerplateAutor_ !=null){
                            // Replays the saved error code, message and account into the listener.
                            // With no stored result, nothing is forwarded.
                            LoginListener_root.onLoginComplete(
                                    CfgIsdk.BoilerplateAutor_.aErrorCode,
                                    CfgIsdk.BoilerplateAutor_.aMessage,
                                    CfgIsdk.BoilerplateAutor_.aAccount
                            );
                        };
                        // Runs whether or not a result was stored. Activity_ is only set by init,
                        // so a fragment made any other way falls back to its host activity.
                        Activity activity = Activity_ != null ? Activity_ : getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                });

        view.findViewById(R.id.btn_bind)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //callback
                        BoilerplateMain _Bundle = new BoilerplateMain();
                        // These two fixed tags are set on every bind click, whatever the account
                        // state.
                        _Bundle.flag = "toFragmentBindAccount";
                        _Bundle.flag2 = "fromBindAlert";

                        try{
                            // Requires a stored result, then reads the account through
                            // BoilerplateAutor.aAccount. A null account or any exception leaves
                            // the three fields as they were.
                            if(CfgIsdk.BoilerplateAutor_ !=null) {
                                if (BoilerplateAutor.aAccount != null) {
                                    userIdAlpha = BoilerplateAutor.aAccount.getId();

                                    userNameAlpha = BoilerplateAutor.aAccount.getUsername();

                                    tokenAlpha = BoilerplateAutor.aAccount.getToken();

                                }
                            }
                        }catch (Exception e){

                        }
                        _Bundle.username = userNameAlpha;
                        _Bundle.userId = userIdAlpha;
                        _Bundle.token = tokenAlpha;
                        // The default callback does nothing, so bind has an effect only once a
                        // host assigns its own InterfaceCallbackSdk_root.
                        InterfaceCallbackSdk_root.onCallbackSdk(_Bundle);
                    }
                });
        return view;
    }

    /**
     * Factory that records the activity to step back on; the fragment keeps that reference for its
     * lifetime.
     */
    public static FragmentBindAlert init(Activity activity)
    {
        FragmentBindAlert MyFragment = new FragmentBindAlert();
        MyFragment.Activity_ = activity;
        return MyFragment;
    }

    public void backButton() {

    }
    /**
     * The default listener only logs the four values; replace it to act on the login result.
     */
    public LoginListener LoginListener_root = new LoginListener() {
        @Override
        public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {
            CfgIsdk.LogCfgIsdk("FragmentSwitchAccount onLoginComplete ");
            CfgIsdk.LogCfgIsdk("aMessage " + aMessage);
            CfgIsdk.LogCfgIsdk("aAccount " + aAccount);
            CfgIsdk.LogCfgIsdk("aErrorCode " + aErrorCode);
        }
    };
    /**
     * No-op default for both the success and the failure callback.
     */
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(BoilerplateMain _Bundle) {}
        @Override
        public void onFailureSdk(BoilerplateMain _Bundle) {}
    };
}
