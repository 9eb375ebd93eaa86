/*
 * Shows a "continue as this user" screen built from the user id and name stored in preferences,
 * with a continue button and a button to pick another account. Tapping continue, or letting the
 * optional countdown reach zero, goes through btn_continue_process, which reports the stored login
 * result to LoginListener_root and then closes the screen with the activity's back handling. The
 * countdown is an AsyncGetUni task started by btn_continue_timer. The task, its stop flag and
 * btn_continue are shared by the countdown callback, the click handlers and onDestroyView. init
 * must supply the activity before the view is built, because onCreateView_p reads strings through
 * Activity_.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvitia.android.R;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

public class FragmentLoginContinueBak extends Fragment {
    TextView textview_id_user,textview_welcome;
    public Activity Activity_;
    private Bundle Bundle_;
    /**
     * Created only by btn_continue_timer and null until then, which is why btn_continue_timer_stop
     * checks it before setting its stop flag.
     */
    AsyncGetUni AsyncGetUni_;
    View view;
    /**
     * The default only logs, so the "toFragmentAccountChoose" request from btn_choose has no
     * effect unless the host replaces this field before the click.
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
     * Receives the result passed on by btn_continue_process; the default only logs the code,
     * message and account.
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
    /**
     * Kept so the countdown callback can rewrite its label; set to null in onDestroyView so late
     * callbacks skip the update.
     */
    TextView btn_continue = null;
    boolean isStop = false;
    /**
     * Filled from Activity_ resources in onCreateView_p: auto_continue is the prefix shown with
     * the seconds left, auto_continue_s is the plain label shown once counting stops.
     */
    String auto_continue = "";
    String auto_continue_s = "";
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle_ = savedInstanceState;
        return onCreateView_p(inflater, container, savedInstanceState);
    }
    public void btn_continue_process()
    {
        if(CfgIsdk.BoilerplateAutor_!=null)
        {
            // The guard tests CfgIsdk.BoilerplateAutor_, but the code, message and account passed
            // on are read from static fields of BoilerplateAutor.
            LoginListener_root.onLoginComplete(BoilerplateAutor.aErrorCode,BoilerplateAutor.aMessage, BoilerplateAutor.aAccount);
        }
        // Runs whether or not a result was passed on, so the screen always closes after continue.
        Activity_.onBackPressed();
    }

    public View onCreateView_p (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent. Activity_ must already be set by init, because the getString
        // calls below dereference it.
        view = inflater.inflate(R.layout.fragment_login_continue, null);
        btn_continue = (TextView) view.findViewById(R.id.btn_continue);
        textview_id_user = (TextView) view.findViewById(R.id.textview_id_user);
        textview_welcome = (TextView) view.findViewById(R.id.textview_welcome);
        auto_continue = Activity_.getString(R.string.auto_continue);
        auto_continue_s = Activity_.getString(R.string.auto_continue_s);

        view.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the countdown's stop flag and the static label before continuing, so the
                // timer is told to stop when the user continues by hand.
                btn_continue_timer_stop();
                btn_continue_process();


            }
        });
        CfgIsdk.setget_preference_str("",Activity_
                , CfgIsdk.get_id, "token_6s8dfautor");
        // The stored id and name come back through CfgIsdk.setget_preference_str under
        // CfgIsdk.get_id with their own keys.
        String str_user_id = CfgIsdk.setget_preference_str("",Activity_
                , CfgIsdk.get_id, "usesdfdsfrId_autor");
        String str_user_name = CfgIsdk.setget_preference_str("",Activity_
                , CfgIsdk.get_id, "usernsd4434ame_autor");

        boolean f_auto_register_local = CfgIsdk.f_auto_register_data;
        // For a stored id of 123 the label reads "id : 123".
        String temp_str = "id : " + str_user_id;
        textview_id_user.setText(temp_str);




        temp_str = Activity_.getString(R.string.auto_welcome);
        // With an empty name only the welcome string is shown; with a name such as player1 the
        // text is the welcome string, a space, then player1.
        if(!TextUtils.isEmpty(str_user_name))
        {
            temp_str = temp_str + " " +str_user_name;

        }
        textview_welcome.setText(temp_str);
        view.findViewById(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_continue_timer_stop();
                CfgIsdk.LogCfgIsdk("btn_choose FragmentAccountChoose");


                // The flag tells whoever handles InterfaceCallbackSdk_root to switch to the
                // account chooser.
                BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                BoilerplateMain_.flag = "toFragmentAccountChoose";
                InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
            }
        });
       return view;
    }
    public void btn_continue_timer_stop()
    {
        try {
            if(AsyncGetUni_!=null)
            {
                AsyncGetUni_.isStop = true;
            }
            if(btn_continue!=null)
            {
                // Resets the button to the plain label so no stale seconds stay visible; any
                // exception here is only logged.
                btn_continue.setText(auto_continue_s);
            }
        }
        catch (Exception E)
        {
            CfgIsdk.LogCfgIsdk("AutoRegisterActivity onCreate E "+E);
        }
    }

    /**
     * Dereferences btn_continue at the zero check, so it has to be called after onCreateView_p has
     * run and before onDestroyView.
     */
    public void btn_continue_timer()
    {
        AsyncGetUni_ = new AsyncGetUni();
        BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
        BoilerplateMain_.flag = "delay_textview";
        try {
            String str_auto_register_countdown = CfgIsdk.setget_preference_str("",Activity_
                    , CfgIsdk.get_id, "auto_register7389349countdown");
            CfgIsdk.LogCfgIsdk("str_auto_register_countdown "+str_auto_register_countdown);
            CfgIsdk.LogCfgIsdk("btn_continue_timer "+str_auto_register_countdown);
            // A missing or non-numeric preference throws; the empty catch leaves counter_ at the
            // value BoilerplateMain started with.
            BoilerplateMain_.counter_ = Integer.parseInt(str_auto_register_countdown);
        }
        catch (Exception E)
        {

        }
        // A countdown of 0 means no auto-continue: the plain label is shown and no task is
        // started.
        if(BoilerplateMain_.counter_ == 0)
        {
            btn_continue.setText(auto_continue_s);
            return;
        }
        BoilerplateMain_.InterfaceCallbackSdk_ = new InterfaceCallbackSdk() {

        public void onCallbackSdk(final BoilerplateMain BoilerplateMain_) {
                // The callback is handed to the task through BoilerplateMain_ and may arrive off
                // the main thread, so the view updates are posted to the UI thread.
                Activity_.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            int counter_ = BoilerplateMain_.counter_;
                            if(btn_continue!=null) {
                                // With counter_ at 3 the button reads auto_continue followed by "
                                // 3s".
                                String text = auto_continue + " " + counter_ + "s";
                                btn_continue.setText(text);
                                // At zero the plain label replaces the seconds and the screen
                                // continues exactly as if the button had been tapped.
                                if (counter_ == 0) {
                                    btn_continue.setText(auto_continue_s);
                                    btn_continue_process();
                                }
                            }
                        }
                        catch (Exception E)
                        {

                        }
                    }
                });
            }
            @Override
            public void onFailureSdk(BoilerplateMain BoilerplateMain_) {

            }


        };
        AsyncGetUni_.BoilerplateMain_ = BoilerplateMain_;
        AsyncGetUni_.execute("");
    }


    @Override
    public void onDestroyView() {
        // Sets the stop flag before btn_continue is set to null, so a running countdown is told to
        // stop and any later callback finds no button to update.
        btn_continue_timer_stop();
        btn_continue = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the fragment with the activity it will use for strings, preferences and back
     * handling.
     */
    public static FragmentLoginContinueBak init(Activity activity)
    {
        FragmentLoginContinueBak Fragment_ = new FragmentLoginContinueBak();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }

}
