/*
 * Same continue screen layout as the fuller variant, but only the account-choose button is wired;
 * continue, the countdown and its stop method are empty. The choose button calls the empty
 * btn_continue_timer_stop and then sends a "toFragmentAccountChoose" request through
 * InterfaceCallbackSdk_root. init supplies the activity.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvitia.android.R;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

public class FragmentLoginContinueBakM extends Fragment {
    TextView textview_id_user,textview_welcome;
    public Activity Activity_;
    private Bundle Bundle_;
    AsyncGetUni AsyncGetUni_;
    View view;
    /**
     * The default only logs, so the account-choose request does nothing unless the host replaces
     * this field.
     */
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(final BoilerplateMain BoilerplateMain_) {
            CfgIsdk.LogCfgIsdk("btn_choose here 1");
        }
        @Override
        public void onFailureSdk(final BoilerplateMain BoilerplateMain_) {
        }
    };

    /**
     * Never called in this variant, and the default ignores its arguments.
     */
    public LoginListener LoginListener_root = new LoginListener() {
        @Override
        public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {


        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    TextView btn_continue = null;
    boolean isStop = false;
    String auto_continue = "";
    String auto_continue_s = "";
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle_ = savedInstanceState;
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    /**
     * Left empty, so nothing here delivers a login result or closes the screen.
     */
    public void btn_continue_process()
    {
    }

    public View onCreateView_p (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the inflated layout is used; the id and welcome labels keep whatever the layout
        // defines.
        view = inflater.inflate(R.layout.fragment_login_continue, null);
        view.findViewById(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the empty stop method, so this click only logs and sends the navigation
                // request.
                btn_continue_timer_stop();
                CfgIsdk.LogCfgIsdk("btn_choose FragmentAccountChoose");


                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toFragmentAccountChoose";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
            }
        });
       return view;
    }
    public void btn_continue_timer_stop()
    {
    }
    /**
     * No countdown runs in this variant.
     */
    public void btn_continue_timer()
    {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the activity; nothing in this variant reads it.
     */
    public static FragmentLoginContinueBakM init(Activity activity)
    {
        FragmentLoginContinueBakM Fragment_ = new FragmentLoginContinueBakM();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }

}
