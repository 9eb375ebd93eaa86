/*
 * Shows a "continue as the last user" login screen. It picks a layout from config flags, localises
 * its labels, shows the stored user id and name, and wires three buttons. Continuing replays the
 * stored login result to LoginListener_root, may open a binding screen for an unbound play-now
 * user, and then backs out of the activity. Choosing another account, or having no stored user id,
 * instead sends a flag string through InterfaceCallbackSdk_root. An optional countdown run by an
 * AsyncGetUni task updates the continue button each tick and continues by itself at zero; every
 * button action and the view teardown stop it first. Instances must come from init or initv2 so
 * that Activity_ is set.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

public class FragmentLoginContinue extends Fragment {

    /**
     * Host activity used for preferences, runOnUiThread, the binding screen and onBackPressed; it
     * stays null if the fragment is built without init or initv2.
     */
    public Activity Activity_;
    /**
     * Root of the inflated layout, which setTextUser2 looks its views up in again.
     */
    View view;

    /**
     * Sets only Activity_, so both callbacks keep their default handlers below, which only log.
     */
    public static FragmentLoginContinue init(Activity aActivity) {
        FragmentLoginContinue lFragmentLoginContinue = new FragmentLoginContinue();
        lFragmentLoginContinue.Activity_ = aActivity;
        return lFragmentLoginContinue;
    }
    /**
     * Copies the two listener references the BoilerplateFragment holds at this moment, so
     * reassigning them on that fragment later does not reach this one.
     */
    public static FragmentLoginContinue initv2(Activity Activity_,BoilerplateFragment aBoilerplateFragment) {
        FragmentLoginContinue lFragmentLoginContinue = new FragmentLoginContinue();
        lFragmentLoginContinue.Activity_ = Activity_;
        lFragmentLoginContinue.InterfaceCallbackSdk_root = aBoilerplateFragment.InterfaceCallbackSdk_;
        lFragmentLoginContinue.LoginListener_root = aBoilerplateFragment.LoginListener_;
        return lFragmentLoginContinue;
    }

    //ini untuk callback。
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        // Default handler that initv2 replaces; it only logs, so the toFragmentAccountChoose and
        // toFragmentSwitchAccount requests go no further when the fragment came from init.
        @Override
        public void onCallbackSdk(BoilerplateMain result) {
            CfgIsdk.LogCfgIsdk("btn_choose here 1");
        }

        // Failures are ignored by the default handler.
        @Override
        public void onFailureSdk(BoilerplateMain lBoilerplateMain) {

        }
    };
    /**
     * Default login listener that only logs the error code, message and account it receives.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the savedInstanceState last passed to onCreateView.
     */
    private Bundle Bundle_;



    /**
     * The view must be built first because setTextUser, called inside onCreateView_p, decides
     * is_jumpToSwitcAccount, which jumpToSwitchAccount then reads. Reversing the two calls would
     * read the stale value.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle_ = savedInstanceState;
        View v = onCreateView_p( inflater,  container,
                savedInstanceState) ;
        jumpToSwitchAccount();
        return v;
    }

    /**
     * When no user id was stored, stops any countdown and asks the callback to open the account
     * switcher, marking that backing out of it should exit. Exceptions are swallowed.
     */
    public void jumpToSwitchAccount() {
        try {
            if (is_jumpToSwitcAccount) {
                btn_continue_timer_stop();
                BoilerplateMain lBoilerplateMain_BoilerplateMain = new BoilerplateMain();
                lBoilerplateMain_BoilerplateMain.isbackExitSwitchAccount = true;
                lBoilerplateMain_BoilerplateMain.flag = "toFragmentSwitchAccount";
                InterfaceCallbackSdk_root.onCallbackSdk(lBoilerplateMain_BoilerplateMain);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Shared by the continue button and the end of the countdown. Any exception skips the
     * remaining steps, including onBackPressed.
     */
    public void btn_continue_process() {
        try {
            // With no stored auth result the listener is not told, but the binding check and
            // onBackPressed still run.
            if(   CfgIsdk.BoilerplateAutor_!=null ){
                LoginListener_root.onLoginComplete(
                        CfgIsdk.BoilerplateAutor_.aErrorCode, CfgIsdk.BoilerplateAutor_.aMessage, CfgIsdk.BoilerplateAutor_.aAccount);
            }
            // Opens the binding screen only for a last login made with play now that is bound to
            // none of Facebook, Google or Garvitia.
            if (CfgIsdk.f_binding_after_playnow) {
                SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(Activity_);
                boolean isLastUserPlayNow = sharedPreferencesManager.isLastUserPlayNow(); // check if the user's last login was using play now or not
                boolean isUserBound = sharedPreferencesManager.isLastUserBoundWithFacebook() || sharedPreferencesManager.isLastUserBoundWithGoogle() || sharedPreferencesManager.isLastUserBoundWithGarvitia(); // check if the user's last login was using a type of registered user
                // For example, play now true and all three bindings false gives true, and
                // BindingAutorActivity starts; a Google binding alone makes it false.
                boolean isUserPlayNowNotBound = isLastUserPlayNow && !isUserBound;

                if (isUserPlayNowNotBound) {
                    BindingAutorActivity.startActivity(Activity_, null);
                }
            }
            // Leaves the screen after the listener call and any binding start; with a null
            // Activity_ this throws and the exception is swallowed.
            Activity_.onBackPressed();
        } catch (Exception e) {

        }
    }

    /**
     * Null until onCreateView_p runs and again after onDestroyView; the timer paths check it
     * before writing text.
     */
    TextView btn_continue= null;
    /**
     * Separate from AsyncGetUni_.isStop, which is the flag btn_continue_timer_stop sets.
     */
    boolean isStop=false;
    /**
     * Builds the screen in order: layout choice, localised labels, logo, continue texts, click
     * handlers, then the stored user. Each stage has its own try block, so a failure in one stage
     * still lets the view be returned.
     */
    public View onCreateView_p(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout flags are checked in order and each match overwrites the one before, so the later
        // flag wins. f_garvitia_thailand is tested twice and always ends on
        // frag_login_continue_thailand, and f_ifun_cn_mode beats every flag above it.
        int aView=R.layout.fragment_login_continue;

        if (CfgIsdk.f_l3k_mode_autor) {
            aView = R.layout.fragment_login_continue_ifun;
        }

        if (CfgIsdk.f_playfun_autor) {
            aView = R.layout.fragment_login_continue_pf;
        }
        if (CfgIsdk.f_russian_translation_ifun) {
            aView = R.layout.fragment_login_continue_trus;
        }
        if (CfgIsdk.f_garvitia_thailand) {
            aView = R.layout.fragment_login_continue_thailand;
        }
        if (CfgIsdk.f_cn_translation) {
            if (CfgIsdk.f_cn_bt_logo) {
                aView = R.layout.fragment_login_continue_bt_tcn;
            }
        }

        if (CfgIsdk.f_ifun_cn_mode) {
            aView = R.layout.fragment_login_continue_ifun_tcn;
        }
        if (CfgIsdk.f_garvitia_thailand) {
            aView = R.layout.frag_login_continue_thailand;
        }

        // a custom layout set in the config overrides the built-in choices
        aView = CfgIsdk.getView_FragmentLoginContinue() != 0 ? CfgIsdk.getView_FragmentLoginContinue() : aView;

        // Inflated with no parent, so layout params on the layout's root are not resolved against
        // container.
        view = inflater.inflate(aView, null);

        try {
            // Only these six languages replace the four labels and the user-centre icon; any other
            // language keeps the layout's own texts. A null language throws here and is logged at
            // the catch below.
            String language=CfgIsdk.get_sdk_language();

            // Each branch looks up four ids. An id missing from the chosen layout throws at
            // setText and leaves that branch's later labels unchanged.
            if (language.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
                TextView lTextView=(TextView) view.findViewById(R.id.textview_welcome);
                lTextView.setText(R.string.auto_welcome_tcn);
                lTextView=(TextView) view.findViewById(R.id.btn_continue);
                lTextView.setText(R.string.auto_continue_s_tcn);
                lTextView=(TextView) view.findViewById(R.id.text_asign);
                lTextView.setText(R.string.auto_sign_in_tcn);
                lTextView=(TextView) view.findViewById(R.id.btn_choose);
                lTextView.setText(R.string.auto_choose_tcn);
                ((ImageView)view.findViewById(R.id.view_usercenter)).setImageResource(R.drawable.icon_usercenter_tcn);
            } else if (language.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                TextView lTextView=(TextView) view.findViewById(R.id.textview_welcome);
                lTextView.setText(R.string.auto_welcome_trus);
                lTextView=(TextView) view.findViewById(R.id.btn_continue);
                lTextView.setText(R.string.auto_continue_s_trus);
                lTextView=(TextView) view.findViewById(R.id.text_asign);
                lTextView.setText(R.string.auto_sign_in_trus);
                lTextView=(TextView) view.findViewById(R.id.btn_choose);
                lTextView.setText(R.string.auto_choose_trus);
                ((ImageView)view.findViewById(R.id.view_usercenter)).setImageResource(R.drawable.icon_usercenter_trus);
            }else if (language.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
                TextView lTextView=(TextView) view.findViewById(R.id.textview_welcome);
                lTextView.setText(R.string.auto_welcome_thailand);
                lTextView=(TextView) view.findViewById(R.id.btn_continue);
                lTextView.setText(R.string.auto_continue_s_thailand);
                lTextView=(TextView) view.findViewById(R.id.text_asign);
                lTextView.setText(R.string.auto_sign_in_thailand);
                lTextView=(TextView) view.findViewById(R.id.btn_choose);
                lTextView.setText(R.string.auto_choose_thailand);
                ((ImageView)view.findViewById(R.id.view_usercenter)).setImageResource(R.drawable.icon_usercenter_thailand);
            }else if (language.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
                TextView lTextView=(TextView) view.findViewById(R.id.textview_welcome);
                lTextView.setText(R.string.auto_welcome_tur);
                lTextView=(TextView) view.findViewById(R.id.btn_continue);
                lTextView.setText(R.string.auto_continue_s_tur);
                lTextView=(TextView) view.findViewById(R.id.text_asign);
                lTextView.setText(R.string.auto_sign_in_tur);
                lTextView=(TextView) view.findViewById(R.id.btn_choose);
                lTextView.setText(R.string.auto_choose_tur);
                ((ImageView)view.findViewById(R.id.view_usercenter)).setImageResource(R.drawable.icon_usercenter_tur);
            }else if (language.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
                TextView lTextView=(TextView) view.findViewById(R.id.textview_welcome);
                lTextView.setText(R.string.auto_welcome_spa);
                lTextView=(TextView) view.findViewById(R.id.btn_continue);
                lTextView.setText(R.string.auto_continue_s_spa);
                lTextView=(TextView) view.findViewById(R.id.text_asign);
                lTextView.setText(R.string.auto_sign_in_spa);
                lTextView=(TextView) view.findViewById(R.id.btn_choose);
                lTextView.setText(R.string.auto_choose_spa);
                ((ImageView)view.findViewById(R.id.view_usercenter)).setImageResource(R.drawable.icon_usercenter_spa);
            }else if (language.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
                TextView lTextView=(TextView) view.findViewById(R.id.textview_welcome);
                lTextView.setText(R.string.auto_welcome_ind);
                lTextView=(TextView) view.findViewById(R.id.btn_continue);
                lTextView.setText(R.string.auto_continue_s_ind);
                lTextView=(TextView) view.findViewById(R.id.text_asign);
                lTextView.setText(R.string.auto_sign_in_ind);
                lTextView=(TextView) view.findViewById(R.id.btn_choose);
                lTextView.setText(R.string.auto_choose_ind);
                ((ImageView)view.findViewById(R.id.view_usercenter)).setImageResource(R.drawable.icon_usercenter_ind);
            }

        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk(""+e);
        }
        try{
            // Herorush is tested before ifun, and with neither UI the layout's own logo stays.
            boolean isHerorush=Garvitia.getUI(getContext()).equals(CfgIsdk.getStringXML(R.string.ui_activityuser_herorush));
            boolean isIfun=Garvitia.getUI(getContext()).equals(CfgIsdk.getStringXML(R.string.ui_activityuser_ifun));
            if(isHerorush){
                ((ImageView)view.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.herorushlogo);
            }else if(isIfun){
                ((ImageView)view.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.ifun_16oct19h);
            }
        }catch (Exception ae){}
        try {
            // Passes the set_id mode with the value first and the key last; the reads below use
            // get_id with an empty value.
            CfgIsdk.setget_preference_str("FragmentSwitchAccount", Activity_, CfgIsdk.set_id, "last778675fragment");
            btn_continue = (TextView) view.findViewById(R.id.btn_continue);
            textview_id_user = (TextView) view.findViewById(R.id.textview_id_user);
            textview_welcome = (TextView) view.findViewById(R.id.textview_welcome);
            // These defaults are replaced first by the flags, in order Russian, Thai, Chinese,
            // then by the language check. For example, with f_cn_translation set and a Russian
            // language, the Russian strings win.
            auto_continue = CfgIsdk.getStringXML(R.string.auto_continue);
            auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s);
            if (CfgIsdk.f_russian_translation_ifun) {
                auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_in_trus);
                auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_trus);
            }
            if (CfgIsdk.f_garvitia_thailand) {
                auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_in_thailand);
                auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_thailand);
            }
            if (CfgIsdk.f_cn_translation) {
                auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_in_tcn);
                auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_tcn);
            }

            try {

                String language=CfgIsdk.get_sdk_language();

                if (language.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
                    auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_in_tcn);
                    auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_tcn);
                } else if (language.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                    auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_in_trus);
                    auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_trus);
                } else if (language.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
                    auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_in_thailand);
                    auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_thailand);
                }else if (language.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
                    auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_tur);
                    auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_tur);
                }else if (language.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
                    auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_spa);
                    auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_spa);
                }else if (language.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
                    auto_continue = CfgIsdk.getStringXML(R.string.auto_continue_ind);
                    auto_continue_s = CfgIsdk.getStringXML(R.string.auto_continue_s_ind);
                }
            } catch (Exception e) {

            }


            // Stops the countdown before opening user settings, so it cannot continue on its own
            // behind them.
            view.findViewById(R.id.view_usercenter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_continue_timer_stop();
                    Garvitia.getInstance(Activity_);
                    Garvitia.doUserSetting(Activity_);
                }
            });

            // Stops the countdown so btn_continue_process is not reached a second time when it
            // would later hit zero.
            view.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_continue_timer_stop();
                    btn_continue_process();
                }
            });

            // Sends toFragmentAccountChoose through InterfaceCallbackSdk_root; where it goes
            // depends on whether initv2 supplied the callback.
            view.findViewById(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_continue_timer_stop();

                    CfgIsdk.LogCfgIsdk("btn_choose FragmentAccountChoose");
                    BoilerplateMain lBoilerplateMain = new BoilerplateMain();
                    lBoilerplateMain.flag = "toFragmentAccountChoose";
                    InterfaceCallbackSdk_root.onCallbackSdk(lBoilerplateMain);

                }
            });

            // The result of this first read is not kept; only the id and name below are used.
            CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "token_6s8dfautor");
            String userId = CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "usesdfdsfrId_autor");
            String userName = CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "usernsd4434ame_autor");


            CfgIsdk.LogCfgIsdk("FragmentLoginContinue alpha userId " + userId);

            // Also sets is_jumpToSwitcAccount, which onCreateView reads right after this method
            // returns.
            setTextUser(userId, userName);


            // Both hide flags only hide the id and welcome views, after setTextUser has already
            // filled them.
            if (CfgIsdk.isHideFragmentLoginContinue) {
                setTextUser2("", "");
            }

            if (isNoText) {
                setTextUser2("", "");
            }

        } catch (NullPointerException e) {
            // A failure here can leave later click handlers unset and the user texts blank, but
            // the view is still returned.
            CfgIsdk.LogCfgIsdk("FragmentLoginContinue Error Apa " + e);
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("FragmentLoginContinue Error Apa " + e);
        }

        return view;
    }

    TextView textview_id_user;
    TextView textview_welcome;

    /**
     * Writes the id line and a greeting. On the text paths shown here, the greeting's choice ends
     * with the flags overriding the language, the reverse of the continue-text order.
     */
    public void setTextUser(String userid, String userName) {
        try {

            // Throws if the views were not found; is_jumpToSwitcAccount then keeps its previous
            // value, false at first, so no switch happens.
            textview_id_user.setText("id : " + (userid));

            String hi = CfgIsdk.getStringXML(R.string.auto_welcome);

            try {
                String language=CfgIsdk.get_sdk_language();
                if (language.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
                    hi = CfgIsdk.getStringXML(R.string.auto_welcome_tcn);
                } else if (language.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                    hi = CfgIsdk.getStringXML(R.string.auto_welcome_trus);
                } else if (language.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
                    hi = CfgIsdk.getStringXML(R.string.auto_welcome_thailand);
                }else if (language.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
                    hi = CfgIsdk.getStringXML(R.string.auto_welcome_tur);
                }else if (language.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
                    hi = CfgIsdk.getStringXML(R.string.auto_welcome_spa);
                }else if (language.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
                    hi = CfgIsdk.getStringXML(R.string.auto_welcome_ind);
                }
            } catch (Exception e) {

            }

            // Applied after the language check, so with a Thai language and f_cn_translation set
            // the Chinese greeting is shown.
            if (CfgIsdk.f_russian_translation_ifun) {
                hi = CfgIsdk.getStringXML(R.string.auto_welcome_trus);
            }
            if (CfgIsdk.f_cn_translation) {
                hi = CfgIsdk.getStringXML(R.string.auto_welcome_tcn);
            }

            // For example, a name "Ann" gives hi + " Ann"; an empty or null name gives hi alone.
            userName = !TextUtils.isEmpty(userName) ? hi + " " + userName : hi;

            textview_welcome.setText(userName);
            // without a stored user id, switch to the account switcher
            if (!TextUtils.isEmpty(userid)) {
                is_jumpToSwitcAccount = false;
            } else {
                is_jumpToSwitcAccount = true;
            }

        } catch (Exception e) {

        }
    }

    /**
     * Ignores both arguments. It looks the two views up again from view and hides them with GONE,
     * so they also take no space.
     */
    public void setTextUser2(String userid, String userName) {
        try {
            textview_id_user = (TextView) view.findViewById(R.id.textview_id_user);
            textview_welcome = (TextView) view.findViewById(R.id.textview_welcome);
            textview_welcome.setVisibility(View.GONE);
            textview_id_user.setVisibility(View.GONE);

        } catch (Exception e) {

        }
    }

    /**
     * The countdown task; it is replaced on every btn_continue_timer call and flagged to stop by
     * btn_continue_timer_stop.
     */
    AsyncGetUni AsyncGetUni_ ;
    /**
     * Countdown prefix and the still label of the continue button. Both are set in onCreateView_p,
     * so until then they are empty.
     */
    String auto_continue="";
    String auto_continue_s="";
    /**
     * Sets isStop on the running task, if any, and restores the still label. The texts are set in
     * onCreateView_p, so calling this before it writes the empty initial string.
     */
    public void btn_continue_timer_stop() {
        try {
            if(AsyncGetUni_!=null) {
                AsyncGetUni_.isStop = true;
            }

            if(btn_continue!=null) {
                btn_continue.setText(auto_continue_s);
            }

        } catch (NullPointerException ne){
        }
        catch (Exception e) {
            CfgIsdk.LogCfgIsdk("FragmentLoginContinue btn_continue_timer_stop onCreate E " + e);
        }

    }

    /**
     * True only after setTextUser ran with an empty user id.
     */
    boolean is_jumpToSwitcAccount = false;

    /**
     * Reads a countdown length from preferences. With zero or an unreadable value it just shows
     * the still label; otherwise it starts AsyncGetUni_, whose callback updates the button each
     * tick.
     */
    public void btn_continue_timer() {
        try {
            AsyncGetUni_ = new AsyncGetUni();

            BoilerplateMain lBoilerplateMain = new BoilerplateMain();
            lBoilerplateMain.flag = "delay_textview";
            try {
                String str_auto_register_countdown = CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "auto_register7389349countdown") ;
                CfgIsdk.LogCfgIsdk("str_auto_register_countdown " +str_auto_register_countdown);
                CfgIsdk.LogCfgIsdk("btn_continue_timer " + str_auto_register_countdown);

                // A missing or non-numeric stored value throws here and falls back to 0, which
                // means no countdown.
                lBoilerplateMain.counter_ = Integer.parseInt(str_auto_register_countdown);

            } catch (Exception e) {

                lBoilerplateMain.counter_ = 0;
            }

            CfgIsdk.LogCfgIsdk("FragmentLoginContinue btn_continue x"+btn_continue);
            CfgIsdk.LogCfgIsdk("FragmentLoginContinue btn_continue_timer auto_continue" + auto_continue);

            CfgIsdk.LogCfgIsdk("FragmentLoginContinue btn_continue_timer auto_continue_s" + auto_continue_s);

            // With btn_continue still null this throws NullPointerException, which the outer catch
            // swallows without logging.
            if (lBoilerplateMain.counter_ == 0) {
                btn_continue.setText(auto_continue_s);
            }else {
                CfgIsdk.LogCfgIsdk("FragmentLoginContinue btn_continue_timer BoilerplateMain_.counter_" + lBoilerplateMain.counter_);


                lBoilerplateMain.InterfaceCallbackSdk_ = new InterfaceCallbackSdk() {
                    public void onFailureSdk(BoilerplateMain result) {
                    }
                    // The button is touched only inside runOnUiThread, so each tick's text update
                    // runs on the UI thread.
                    public void onCallbackSdk(final BoilerplateMain BoilerplateMain_) {

                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int counter = BoilerplateMain_.counter_;

                                    // btn_continue is null after onDestroyView, so a tick arriving
                                    // after teardown changes nothing and does not continue.
                                    if (btn_continue != null) {
                                        btn_continue.setText(auto_continue + " " + counter + "s");

                                        // countdown finished: continue automatically
                                        if (counter == 0) {
                                            btn_continue.setText(auto_continue_s);
                                            btn_continue_process();
                                        }
                                    }

                                } catch (Exception e) {

                                }

                            }
                        });
                    }
                };
                // The task receives the counter start value and the tick callback through this
                // BoilerplateMain.
                AsyncGetUni_.BoilerplateMain_ = lBoilerplateMain;
                AsyncGetUni_.execute("");
            }
        } catch (NullPointerException ne){
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("btn_continue_timer Exception " + e);
        }
    }
    /**
     * Read only inside onCreateView_p, so it must be set before the view is created to hide the
     * user texts.
     */
    public boolean isNoText=false;

    /**
     * Stops the countdown and drops the button reference so that late ticks skip their update and
     * never call btn_continue_process.
     */
    @Override
    public void onDestroyView() {
        btn_continue_timer_stop();
        btn_continue = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
