/*
 * Builds and runs the sign-in screen. init first may fire an analytics event and start an
 * automatic login check. It then picks one layout resource from a chain of configuration flags,
 * where later checks override earlier ones, inflates it, localizes its texts and wires the
 * buttons. Every login route (username/password, guest, Facebook, Google and the two-stage
 * `doOppoLogin` or `LibVivo.login` flows) reports back through `onLoginComplete`. That method
 * closes the loading indicator, stores the account id, may warn about an insecure account and then
 * dismisses the screen and notifies the `AuthenticationListener`. `resize` caps the frame height
 * at init and again on every configuration change.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

import custom.AlertActivity;
import custom.BoilerplateAPI;
import custom.BoilerplateMain;
import custom.CfgIsdk;
import custom.InterfaceCallbackSdk;
import custom.InterfaceExit;
import custom.LibVivo;
import custom.WebApi;

/**
 * View controller for the login channel screen that also acts as the `LoginListener` for every
 * login request it starts, so all results come back to `onLoginComplete`.
 */
public class GarvitiaLoginChannelViewController extends ViewController implements LoginListener {
  private final String TAG = "Indo.ILCVC";
  /**
   * When set, the close button calls its `onExitActivity` instead of `onBackPressed`; the check
   * happens at click time, so it may be assigned after `init`.
   */
  public InterfaceExit InterfaceExit_;
  /**
   * Second-stage callback: it receives the server response for the `doOppoLogin` request and the
   * `LibVivo.login` result, and turns it into a normal login result.
   */
  InterfaceCallbackSdk InterfaceCallbackSdkOppoApi = new  InterfaceCallbackSdk()
  {
    @Override
    public void onCallbackSdk(final BoilerplateMain boilerplateMain_) {
      // Runs the work on the UI thread, because it touches the navigation views, no matter which
      // thread invokes the callback.
      mActivity.runOnUiThread(new Runnable()
      {
        @Override
        public void run()
        {
          // Closes the loading indicator before the null check, so it is dismissed even when no
          // result object arrives.
          mNavigation.closeLoading();

          BoilerplateMain boilerplateMain = boilerplateMain_;
          if(boilerplateMain!=null)
          {
            // The raw response text is encoded with the platform default charset before it is
            // handed on as bytes.
            byte[] bytes = boilerplateMain.raw.getBytes();
            int login_status = boilerplateMain.responseCode;
            CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController InterfaceCallbackSdkOppoApi " +
                    bytes.toString());

            // Passes this controller as the listener, the same way `doLogin` does, so the outcome
            // lands in `onLoginComplete` together with `responseCode` as the status.
            AccountManager.getInstance().handleLoginRequest(
                    login_status,
                    bytes,
                    null,
                    mActivity,
                    GarvitiaLoginChannelViewController.this);
          }
        }
      });
    }
    @Override
    public void onFailureSdk(BoilerplateMain boilerplateMain) {
    }
  };

  /**
   * First-stage callback, installed by the create_oppo_button click and by `testOppo`. It receives
   * the result of `doOppoLoginComplete` and starts the server request that
   * `InterfaceCallbackSdkOppoApi` completes.
   */
  InterfaceCallbackSdk InterfaceCallbackSdkOppo = new InterfaceCallbackSdk()
  {

    @Override
    public void onCallbackSdk(final BoilerplateMain boilerplateMain_) {
      mActivity.runOnUiThread(new Runnable()
      {
        @Override
        public void run()
        {
          BoilerplateMain boilerplateMain = boilerplateMain_;
          if(boilerplateMain!=null)
          {
            // Loads the fields on the result object before that same object is reused as the
            // request passed to `doOppoLogin`.
            boilerplateMain.readOppoVariable();

            try {

                hideKeyboard();
                mNavigation.showLoading();
                // the OPPO login result is handed on to the server login callback
                boilerplateMain.InterfaceCallbackSdk_ = InterfaceCallbackSdkOppoApi;
                CfgIsdk.LogCfgIsdk("f_oppo_binding InterfaceCallbackSdkOppo " + InterfaceCallbackSdkOppo);
                // Sends the same `BoilerplateMain` object, which now carries the second-stage
                // callback, so the response returns to `InterfaceCallbackSdkOppoApi`.
                WebApi.init().doOppoLogin(boilerplateMain);
            }
            catch (Exception e)
            {
              // Undoes the `showLoading` above, so a failed request does not leave the indicator
              // stuck on screen.
              mNavigation.closeLoading();

                // The translation checks run in sequence and each overrides the previous one, so
                // with several flags set the last true flag wins. The thailand branch picks the
                // same text as the default.
                String note = "Can't login";
                if(CfgIsdk.f_cn_translation) note = "无法登录";

                if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти";

                if(CfgIsdk.f_garvitia_thailand) note = "Can't login";


                Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
            }

          }
        }
      });

    }
    @Override
    public void onFailureSdk(BoilerplateMain boilerplateMain) {
    }
  };
  public boolean isFreshPermission = false;
  public GarvitiaLoginChannelViewController(Activity activity) {
    super(activity);
  }

  /**
   * Receives `onAuthenticated(1, account)` after a successful login and is also handed to the
   * create-account screen. When it is null, a success only dismisses the view.
   */
  private AuthenticationListener mListener;

  /**
   * Shared by all instances. It is set only in `init` when the device is in portrait, and nothing
   * here sets it back to false.
   */
  public static boolean isBePotrait;

  public AuthenticationListener getAuthenticationListener() {
    return mListener;
  }

  public void setAuthenticationListener(AuthenticationListener authenticationListener) {
    mListener = authenticationListener;
  }

  /**
   * Starts the same two-stage flow as the create_oppo_button click, without needing the view. Any
   * exception is logged and swallowed.
   */
  public void testOppo()
{
  try {
    boolean f_oppo_sdk = CfgIsdk.f_oppo_sdk;
    BoilerplateMain boilerplateMain = new BoilerplateMain();

    boilerplateMain.flag = "oppologin";
    boilerplateMain.Activity_ = mActivity;
    boilerplateMain.InterfaceCallbackSdk_ = InterfaceCallbackSdkOppo;
    Garvitia.getInstance(mActivity).doOppoLoginComplete(mActivity,boilerplateMain);
  }
  catch (Exception e)
  {
    CfgIsdk.LogCfgIsdk("Error oppo "+e);
  }

}

  /**
   * Builds the screen: analytics event, optional auto-login check, layout choice, localization,
   * button wiring, field prefill, then `resize` and the Facebook/Google visibility. Some
   * configurations return early and skip the later steps.
   */
  @Override
  public void init() {

    // Sends the open-login analytics event only when that flag is on. Any failure here is
    // swallowed so the screen still builds.
    if (CfgIsdk.f_adjust_login_open ) {
      try {

        String adjusttoken = mActivity.getApplication().getString(R.string.adjust_event_open_login_ui);
        String fireBaseEventName = mActivity.getApplication().getString(R.string.firebaseevent_open_login_ui);
        // An empty token string means no event is configured for this build, so nothing is sent.
        if(TextUtils.isEmpty(adjusttoken)==false)
        {
          boolean send= true;
          // In fresh-user mode the event goes out only when the stored flag reads "1". After
          // sending, that flag is rewritten through the `set_id` call, so later opens depend on
          // what is stored at that point.
          if( CfgIsdk.f_adjust_login_fresh_user) {
            String isSended = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id,"adjust_login678377"+"fresh_user");
            if (isSended.equals("1")) {
              send = true;
              CfgIsdk.setget_preference_str("",mActivity,CfgIsdk.set_id,"adjust_login678377"+"fresh_user");
            } else {
              send = false;
            }
          }


          if(send)
          {
            CfgIsdk.LogCfgIsdk("Garvitia.AdjustEvent(s); Send "+adjusttoken);
            Garvitia.AdjustEvent_FirebaseEvent(adjusttoken,fireBaseEventName,mActivity);
          }

          CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController init val adjust_event_open_login_ui "+" call");
        } else
        {
          CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController init val adjust_event_open_login_ui "+" (not) call");
        }
      } catch (Exception e) {
      }
    }

    // Auto-login is off only when the stored value is exactly "0"; any other value, including an
    // unset default, turns it on.
    String is_autologin = CfgIsdk.setget_preference_str("",mActivity,CfgIsdk.get_id,"is_autologin2112");
    CfgIsdk.LogCfgIsdk("f_is_autologin val  "+is_autologin);
    boolean auto_login_ = false;
    if(is_autologin.equals("0"))
    {
      auto_login_ = false;
    } else
    {
      auto_login_ = true;
    }

    boolean f_test_auto_register = CfgIsdk.f_test_auto_register;

    // The check starts before the layout is inflated and reports to `onLoginComplete` like any
    // other login.
    if(auto_login_)
    {
      AccountManager.getInstance().doCheckLogin(mActivity, this);
    }

    // Layout choice is a chain of overrides in which each later true flag replaces the earlier
    // pick. For example, portrait with `f_oppo_sdk` gives layout_p_oppo, but if `f_landscape_only`
    // is false the next block resets it to layout_p.
    int view_id_ = R.layout.garvitia_login_channel_layout;

    if(CfgIsdk.f_oppo_sdk_minimalist) {
      view_id_ = R.layout.garvitia_login_channel_layout_op1;
    }
    if(CfgIsdk.f_oppo_sdk) {
      view_id_ = R.layout.garvitia_login_channel_layout_op;
    }
    // portrait layouts get the account buttons wired below, unless a SF mode overrides the layout
    boolean isPortrait = false;
    // A value of 1 is `Configuration.ORIENTATION_PORTRAIT`. It marks the screen as portrait, which
    // later lets the btn_login group of listeners be wired.
    int orien = mActivity.getResources().getConfiguration().orientation;
    if(orien==1)
    {
      isBePotrait = true;
      isPortrait = true;
      view_id_ = R.layout.garvitia_login_channel_layout_p;
      if(CfgIsdk.f_oppo_sdk) {
        view_id_ = R.layout.garvitia_login_channel_layout_p_oppo;
      }
    }

    // Unless the build is landscape-only, the portrait layout replaces any earlier pick, whatever
    // the current orientation.
    if(!CfgIsdk.f_landscape_only)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_p;
      if(CfgIsdk.f_garvitia_thailand)
      {
        view_id_ = R.layout.garvitia_login_thailand;
      }
    }

    if(CfgIsdk.f_l3k_mode)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_ltk;
      // Reads the orientation again, so this mode picks its own portrait variant independently of
      // the blocks above.
      orien = mActivity.getResources().getConfiguration().orientation;
      if(orien==1)
      view_id_ = R.layout.garvitia_login_channel_layoutp_ltk;
    }
    if(CfgIsdk.f_cn_bt_logo)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_bt;
    }

    if(CfgIsdk.f_russian_translation_ifun)
    {
      view_id_ = R.layout.login_layout_ltk_rus;
    }

    // The sf layouts clear `isPortrait`, so `f_test` further down can become true only through one
    // of its other flags.
    if(CfgIsdk.f_sf_mode)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_sf;
      isPortrait = false;
    }

    if(CfgIsdk.f_sf_oppo_mode)
    {
      CfgIsdk.LogCfgIsdk("b12a 2 is_auto_login "+ auto_login_);
      view_id_ = R.layout.garvitia_login_channel_layout_sf_oppo;
      isPortrait = false;
    }


    if(CfgIsdk.f_ifun_cn_mode)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_ifuncn;
    }

    if(CfgIsdk.f_l3kw_mode)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_ltkw;
    }


    if(CfgIsdk.f_fun_arena_mode)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_funarena;
    }
    boolean f_russian_translation_ifun = CfgIsdk.f_russian_translation_ifun;

    boolean f_oppo_sdk = CfgIsdk.f_oppo_sdk;
    // The test layouts inflate and return at once: no texts, listeners, prefill or resize are
    // applied to them.
    if(CfgIsdk.f_oppo_sdk_layout_test)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_op2;

      mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(view_id_, null);
      return;

    }
    if(CfgIsdk.f_oppo_sdk_layout_test2)
    {
      view_id_ = R.layout.garvitia_login_channel_layout_ltk_oppo;

      mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(view_id_, null);
      return;

    }

    if(CfgIsdk.f_l3k_oppo_mode) {
      view_id_ = R.layout.garvitia_login_channel_layout_ltk_oppo;
      if(!CfgIsdk.f_landscape_only) {
        view_id_ = R.layout.garvitia_login_channel_layout_ltk_oppop;
      }

    }



    if( CfgIsdk.f_oppo_sdk_only )
      view_id_ = R.layout.login_oppo_only;

    if(CfgIsdk.f_sdk_dynamic && !CfgIsdk.f_landscape_only)
    {
      int viewToUse = R.layout.garvitia_login_dyna_p;
      if(CfgIsdk.f_oppo_sdk) viewToUse = R.layout.login_oppo;

      if(CfgIsdk.f_oppo_sdk_only)
        view_id_ = R.layout.login_oppo_only;
      else view_id_ = viewToUse;
    }


    // A non-zero layout id from the configuration overrides every flag above; only `f_vivo_active`
    // comes after it.
    if(CfgIsdk.getView_GarvitiaLoginChannelViewController()!=0) view_id_ = CfgIsdk.getView_GarvitiaLoginChannelViewController();

    if(CfgIsdk.f_vivo_active) view_id_ = R.layout.login_vivo_only;
    mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(view_id_, null);

    try {
      // Replaces the hints and button texts for a supported language code. If the layout lacks one
      // of these views, the cast or call throws and the rest of this block is skipped silently.
      String indo_lang = CfgIsdk.get_sdk_language();
      if(indo_lang.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code)))
      {
        ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.username_tcn);
        ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_tcn);
        ((TextView)mView.findViewById(R.id.btn_forgot_password)).setText(R.string.fpassword_tcn);
        ((TextView)mView.findViewById(R.id.btn_login)).setText(R.string.signin_tcn);
      } else   if(indo_lang.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code)))
      {
        ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.username_trus);
        ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_trus);
        ((TextView)mView.findViewById(R.id.btn_forgot_password)).setText(R.string.fpassword_trus);
        ((TextView)mView.findViewById(R.id.btn_login)).setText(R.string.signin_trus);
      } else   if(indo_lang.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code)))
      {
        ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.username_thailand);
        ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_thailand);
        ((TextView)mView.findViewById(R.id.btn_forgot_password)).setText(R.string.fpassword_thailand);
        ((TextView)mView.findViewById(R.id.btn_login)).setText(R.string.signin_thailand);
      } else
      if(indo_lang.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code)))
      {
        ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.usernamea_spa);
        ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_spa);
        ((TextView)mView.findViewById(R.id.btn_forgot_password)).setText(R.string.fpassword_spa);
        ((TextView)mView.findViewById(R.id.btn_login)).setText(R.string.signin_spa);
      } else
      if(indo_lang.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code)))
      {
        ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.usernamea_tur);
        ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_tur);
        ((TextView)mView.findViewById(R.id.btn_forgot_password)).setText(R.string.fpassword_tur);
        ((TextView)mView.findViewById(R.id.btn_login)).setText(R.string.signin_tur);
      } else
      if(indo_lang.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code)))
      {
        ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.usernamea_ind);
        ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_ind);
        ((TextView)mView.findViewById(R.id.btn_forgot_password)).setText(R.string.fpassword_ind);
        ((TextView)mView.findViewById(R.id.btn_login)).setText(R.string.signin_ind);
      }
    }
    catch (Exception e)
    {

    }
    try {

      // Swaps in the logo for two specific UI identifiers; every other UI keeps the logo from the
      // layout, and lookup failures are ignored.
      String ui = Garvitia.getUI(mActivity.getApplicationContext());
      String ui2 = CfgIsdk.getStringXML(R.string.ui_activityuser_herorush);
      boolean b = ui.equals(ui2);
      String ui_ifun = CfgIsdk.getStringXML(R.string.ui_activityuser_ifun);
      boolean f_ifun_ui = ui.equals(ui_ifun);
      if(b) {
        ((ImageView) mView.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.herorushlogo);
      } else if(f_ifun_ui)
      {
        ((ImageView) mView.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.ifun_16oct19p);
      }
    }
    catch (Exception e)
    {

    }




    // The create_oppo_button is wired when either `f_oppo_sdk` or `f_oppo_sdk_only` is set.
    boolean f_oppo_ok = CfgIsdk.f_oppo_sdk;
    if(CfgIsdk.f_oppo_sdk_only) f_oppo_ok = true;
    if(f_oppo_ok)
    {
      View tView = mView.findViewById(R.id.create_oppo_button);
      // In oppo-only mode the button label is the localized sign-in string plus the suffix. The
      // Russian and default texts insert a space before it; the others do not.
      if(CfgIsdk.f_oppo_sdk_only && tView!=null) {
        String txtButtonSellong = "";
        String ind_lang = CfgIsdk.get_sdk_language();
        if (ind_lang.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
          txtButtonSellong = CfgIsdk.getStringXML(R.string.signin_tcn) + "OPPO";
        } else if (ind_lang.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
          txtButtonSellong = CfgIsdk.getStringXML(R.string.signin_trus) + " OPPO";
        } else if (ind_lang.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
          txtButtonSellong = CfgIsdk.getStringXML(R.string.signin_thailand) + "OPPO";
        } else if (ind_lang.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
          txtButtonSellong = CfgIsdk.getStringXML(R.string.signin_tur) + "OPPO";
        } else if (ind_lang.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
          txtButtonSellong = CfgIsdk.getStringXML(R.string.signin_spa) + "OPPO";
        } else if (ind_lang.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
          txtButtonSellong = CfgIsdk.getStringXML(R.string.signin_ind) + "OPPO";
        } else {
          txtButtonSellong = CfgIsdk.getStringXML(R.string.signin) + " OPPO";
        }


        ((TextView)mView.findViewById(R.id.create_oppo_button)).setText(txtButtonSellong);

      }

      // The click starts stage one by handing `InterfaceCallbackSdkOppo` to `doOppoLoginComplete`;
      // the later stages are driven by the two callbacks.
      tView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {

            boolean f_oppo_sdk = CfgIsdk.f_oppo_sdk;
            BoilerplateMain boilerplateMain = new BoilerplateMain();

            boilerplateMain.flag = "oppologin";
            boilerplateMain.Activity_ = mActivity;
            boilerplateMain.InterfaceCallbackSdk_ = InterfaceCallbackSdkOppo;
            Garvitia.getInstance(mActivity).doOppoLoginComplete(mActivity,boilerplateMain);

          }
          catch (Exception e)
          {
            CfgIsdk.LogCfgIsdk("Error oppo "+e);
          }

        }
      });
    }


      // Oppo-only mode wires only the close button and returns, so the account buttons, prefill,
      // resize and Facebook/Google visibility are skipped.
      if(CfgIsdk.f_oppo_sdk_only) {
        try {
          mView.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (GarvitiaLoginChannelViewController.this.InterfaceExit_ != null)
                GarvitiaLoginChannelViewController.this.InterfaceExit_.onExitActivity();
              else
                onBackPressed();
            }
          });

        } catch (Exception e) {
        }
        return;
      }
      else
      if(CfgIsdk.f_vivo_active)
      {
        // The `LibVivo.login` result goes straight to the second-stage callback, with no
        // intermediate server request. After this block the method returns, skipping the rest of
        // the setup.
        mView.findViewById(R.id.create_oppo_button).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try
            {
              LibVivo.login(mActivity, InterfaceCallbackSdkOppoApi);
            }
            catch (Exception e)
            {
              CfgIsdk.LogCfgIsdk("Error oppo "+e);
            }
          }
        });
        mView.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (GarvitiaLoginChannelViewController.this.InterfaceExit_ != null)
              GarvitiaLoginChannelViewController.this.InterfaceExit_.onExitActivity();
            else
              onBackPressed();
          }
        });
        return;
      }
      

      // Shows exactly one of the two variants: the _d button when `f_oppo_ok` is false, otherwise
      // the active one. A layout without these ids only logs the error.
      if(!CfgIsdk.f_oppo_sdk_permanen_disabled)
      {
        try {
          View vButtConnect = mView.findViewById(R.id.create_oppo_button_d);
          View vButtConnect1 = mView.findViewById(R.id.create_oppo_button);
          if (!f_oppo_ok) {
            vButtConnect1.setVisibility(View.GONE);
            vButtConnect.setVisibility(View.VISIBLE);
          } else {
            vButtConnect.setVisibility(View.GONE);
            vButtConnect1.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          CfgIsdk.LogCfgIsdk("Error oppo "+e);
        }
      }


    boolean test = CfgIsdk.f_oppo_sdk_permanen_disabled;
    // True only when `f_oppo_sdk_permanen_disabled` is set and at least one mode flag (or
    // portrait) holds. For example, portrait with that flag off leaves btn_login and its siblings
    // unwired.
    boolean f_test =  (CfgIsdk.f_fun_arena_mode || CfgIsdk.f_l3k_mode || CfgIsdk.f_l3kw_mode || CfgIsdk.f_ifun_cn_mode || isPortrait || CfgIsdk.f_russian_translation_ifun|| CfgIsdk.f_cn_bt_logo ) && test;
    if(f_test) {
      // Same flow as `login_button`: empty-field checks happen in `doLogin`, and any thrown
      // exception turns into a short toast.
      mView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            doLogin();
          }
          catch (Exception e)
          {
            String note = "Can't login";

            if(CfgIsdk.f_cn_translation) note = "无法登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't login";


            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }

        }
      });

      mView.findViewById(R.id.btn_forgot_password).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            ForgotPasswordViewController forgotPasswordViewController = new ForgotPasswordViewController(mActivity);
            forgotPasswordViewController.init();
            mNavigation.pushViewController(forgotPasswordViewController);
          }
          catch (Exception e)
          {
            String note = "Can't open forgot password";
            if(CfgIsdk.f_cn_translation) note = "无法启用\"忘记密码\"功能";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу открыть забыл пароль";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't open forgot password";
            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

      mView.findViewById(R.id.garvitia_login_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            CreateGarvitiaViewController createGarvitiaViewController = new CreateGarvitiaViewController(mActivity);
            createGarvitiaViewController.setAuthenticationListener(mListener);
            createGarvitiaViewController.init();
            mNavigation.pushViewController(createGarvitiaViewController);
          }
          catch (Exception e)
          {
            String note = "Can't open create account";
            if(CfgIsdk.f_cn_translation) note = "无法启用\"创建账号\"功能";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу открыть создать аккаунт";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't open create account";
            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

      // Shows loading before the guest login; `onLoginComplete` closes it, and the catch closes it
      // if the call throws.
      mView.findViewById(R.id.playnow_login_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            mNavigation.showLoading();
            AccountManager.getInstance().doPlayNowLogin(mActivity, GarvitiaLoginChannelViewController.this);
          }
          catch (Exception e)
          {
            mNavigation.closeLoading();
            String note = "Can't sign in as guest";
            if(CfgIsdk.f_cn_translation) note = "无法以游客登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти как гость";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't sign in as guest";
            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

      // Shows loading because `onLoginComplete` closes it. The Google button below starts its
      // login without showing loading first.
      mView.findViewById(R.id.facebook_login_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            mNavigation.showLoading();
            BoilerplateAPI api = BoilerplateAPI.init();
            AccountManager.getInstance().doFacebookLogin(mActivity, api,GarvitiaLoginChannelViewController.this);
          }
          catch (Exception e)
          {
            mNavigation.closeLoading();
            String note = "Can't login";

            if(CfgIsdk.f_cn_translation) note = "无法登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't login";

            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

      mView.findViewById(R.id.google_login_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            BoilerplateAPI api = BoilerplateAPI.init();
            AccountManager.getInstance().doGoogleLogin(mActivity, api, GarvitiaLoginChannelViewController.this);
          }
          catch (Exception e)
          {
            String note = "Can't login";
            if(CfgIsdk.f_cn_translation) note = "无法登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't login";


            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

    }

    // The close button exits through `InterfaceExit_` when set and otherwise goes back. Layouts
    // without an x_button are tolerated by the try.
    try {
      mView.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (GarvitiaLoginChannelViewController.this.InterfaceExit_ != null)
            GarvitiaLoginChannelViewController.this.InterfaceExit_.onExitActivity();
          else
            onBackPressed();
        }
      });

    } catch (Exception e) {
    }


    boolean is_sf_mode = CfgIsdk.f_sf_mode;
      // These lookups are outside any try, so the inflated layout must contain each of these ids
      // or `init` throws here.
      mView.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            doLogin();
          }
          catch (Exception e)
          {
            String note = "Can't login";
            if(CfgIsdk.f_cn_translation) note = "无法登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't login";


            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }

        }
      });

      mView.findViewById(R.id.forgot_password_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            ForgotPasswordViewController forgotPasswordViewController = new ForgotPasswordViewController(mActivity);
            forgotPasswordViewController.init();
            mNavigation.pushViewController(forgotPasswordViewController);
          }
          catch (Exception e)
          {
            String note = "Can't open forgot password";
            if(CfgIsdk.f_cn_translation) note = "无法启用\"忘记密码\"功能";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу открыть забыл пароль";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't open forgot password";
            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

      mView.findViewById(R.id.create_garvitia_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            CreateGarvitiaViewController createGarvitiaViewController = new CreateGarvitiaViewController(mActivity);
            createGarvitiaViewController.setAuthenticationListener(mListener);
            createGarvitiaViewController.init();
            mNavigation.pushViewController(createGarvitiaViewController);
          }
          catch (Exception e)
          {
            String note = "Can't open create account";
            if(CfgIsdk.f_cn_translation) note = "无法启用\"创建账号\"功能";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу открыть создать аккаунт";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't open create account";
            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

      // `setOnClickListener` replaces any listener set earlier in the btn_login group, so this one
      // is the one in effect for playnow_login_button.
      mView.findViewById(R.id.playnow_login_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try
          {
            hideKeyboard();
            mNavigation.showLoading();
            AccountManager.getInstance().doPlayNowLogin(mActivity, GarvitiaLoginChannelViewController.this);
          }
          catch (Exception e)
          {
            mNavigation.closeLoading();
            String note = "Can't sign in as guest";
            if(CfgIsdk.f_cn_translation) note = "无法以游客登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти как гость";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't sign in as guest";
            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });

	  boolean f_oppo_sdk_permanen_disabled = CfgIsdk.f_oppo_sdk_permanen_disabled;

    // The create_facebook_button and create_google_button are wired only when
    // `f_oppo_sdk_permanen_disabled` is set; those ids are looked up only in that case.
    if(f_oppo_sdk_permanen_disabled) {
      mView.findViewById(R.id.create_facebook_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            hideKeyboard();
            mNavigation.showLoading();
            BoilerplateAPI api = BoilerplateAPI.init();
            AccountManager.getInstance().doFacebookLogin(mActivity, api, GarvitiaLoginChannelViewController.this);
          } catch (Exception e) {
            mNavigation.closeLoading();
            String note = "Can't login";
            if(CfgIsdk.f_cn_translation) note = "无法登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't login";


            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });
    }

    if(f_oppo_sdk_permanen_disabled) {
      mView.findViewById(R.id.create_google_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            hideKeyboard();
            BoilerplateAPI api = BoilerplateAPI.init();
            AccountManager.getInstance().doGoogleLogin(mActivity, api, GarvitiaLoginChannelViewController.this);
          } catch (Exception e) {
            String note = "Can't login";
            if(CfgIsdk.f_cn_translation) note = "无法登录";

            if(CfgIsdk.f_russian_translation_ifun) note = "Не могу войти";

            if(CfgIsdk.f_garvitia_thailand) note = "Can't login";


            Toast.makeText(mActivity, note, Toast.LENGTH_SHORT).show();
          }
        }
      });
    }

    // swallow clicks on the background so they do not reach views underneath
    mView.findViewById(R.id.backgroundLogin).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

    EditText usernameField = (EditText) mView.findViewById(R.id.username_textfield);
    EditText passwordField = (EditText) mView.findViewById(R.id.password_textfield);
    boolean f_auto_register_logoutin1 =  CfgIsdk.f_auto_register_logoutin;

    // Prefills both fields with the last stored credentials, so a returning user can tap login
    // straight away.
    usernameField.setText(SharedPreferencesManager.getInstance(mActivity).getLastUsername());
    passwordField.setText(SharedPreferencesManager.getInstance(mActivity).getLastPassword());

    CfgIsdk.LogCfgIsdk(""+getClassName_() + " init   Unblocked  ");


    // Runs after inflation because it measures the frame inside `mView`. The visibility step runs
    // last so it can hide buttons that the layout shows.
    resize();
	  setButtonVisibilityFBnGoogle();
  }

  /**
   * Hides the Facebook or Google login button only when its stored flag is exactly "0"; any other
   * value leaves the layout's visibility as it is. A missing button is skipped.
   */
  public void setButtonVisibilityFBnGoogle()
  {
	  try {
	  	View vFacebook = mView.findViewById(R.id.facebook_login_button);
		String f_is_fb = CfgIsdk.setget_preference_str("",mActivity,CfgIsdk.get_id,"is343fb_show");
		  if(f_is_fb.equals("0"))
		  {
			 if(vFacebook!=null)
			 vFacebook.setVisibility(View.GONE);
		  }
		  View vGogle = mView.findViewById(R.id.google_login_button);
		  String f_is_go = CfgIsdk.setget_preference_str("",mActivity,CfgIsdk.get_id,"is_lo343go54le_show");
		  if(f_is_go.equals("0"))
		  {
			  if(vGogle!=null)
			  	vGogle.setVisibility(View.GONE);
		  }
	  }
	  catch (Exception e)
	  {
		  CfgIsdk.LogCfgIsdk("");
	  }
  }


  /**
   * Validates the two fields, shows loading and sends the credentials to `AccountManager`, with
   * this controller as the listener for the result.
   */
  private void doLogin() {
    EditText username_textfield = (EditText) mView.findViewById(R.id.username_textfield);
    EditText password_textfield = (EditText) mView.findViewById(R.id.password_textfield);
    Activity activity = mActivity;

    boolean use_popup_activity = CfgIsdk.f_alert_activity;
    String username = username_textfield.getText().toString();

    String password = password_textfield.getText().toString();

    // Only a zero-length string counts as empty, so a username made only of spaces passes this
    // check. The message id follows the same last-flag-wins order as the toasts.
    if (username.isEmpty()) {
      int strId = R.string.username_must_be_filled;
      if (CfgIsdk.f_cn_translation) strId = R.string.username_must_be_filled_cn;

      if (CfgIsdk.f_russian_translation_ifun) strId = R.string.username_must_be_filled_trus;

      if (CfgIsdk.f_garvitia_thailand) strId = R.string.username_must_be_filled_thailand;

      if(use_popup_activity) {
        AlertActivity.startActivity(mActivity, activity.getString(strId) + "");
      } else {
        mNavigation.showStatusPopup(activity.getString(strId), null);
      }
      return;
    }

    if (password.isEmpty()) {
      int strId = R.string.password_must_be_filled;
      if (CfgIsdk.f_cn_translation) strId = R.string.password_must_be_filled_cn;

      if (CfgIsdk.f_russian_translation_ifun) strId = R.string.password_must_be_filled_trus;

      if (CfgIsdk.f_garvitia_thailand) strId = R.string.password_must_be_filled_thailand;

      if(use_popup_activity) {
        AlertActivity.startActivity(mActivity, activity.getString(strId) + "");
      } else {
        mNavigation.showStatusPopup(activity.getString(strId), null);
      }
      return;
    }


    // Loading stays on screen until `onLoginComplete` closes it.
    mNavigation.showLoading();
    BoilerplateAPI api = BoilerplateAPI.init();
    AccountManager.getInstance().doLogin(activity, username, password, api, this);
  }

  /**
   * Handles every login result started from this screen. Status 1 means success; any other status
   * shows the server message.
   */
  @Override
  public void onLoginComplete(int status, String message, final Account account) {
    // Closed first, so the indicator goes away on success, failure and exception alike.
    mNavigation.closeLoading();
    int strId = 0;
    if (CfgIsdk.f_test_auto_register) CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete RAVE");

    boolean f_login_activity = CfgIsdk.f_login_activity;

    boolean use_popup_activity = CfgIsdk.f_alert_activity;




    CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginComplete stop here  ");
    CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController onLoginCompletea Message  " + message);

    try {

      if (status == 1) {

        byte read_int = CfgIsdk.set_id;
        // Stores the same account id under two keys before the floating controller is shown.
        CfgIsdk.setget_preference_str(String.valueOf(account.getId()),mActivity,read_int,"game_idCheck6675s2float");
        CfgIsdk.setget_preference_str(String.valueOf(account.getId()),mActivity,read_int,"game_idCheck6675s2");
        Garvitia.getInstance(mActivity).showFloatingController();
        // An insecure account gets a warning popup before the screen closes, except in the case
        // handled by the guest check below.
        if(account.getIsSecured()==0)
        {
          strId = R.string.account_insecure;

          if (CfgIsdk.f_cn_translation) strId = R.string.account_insecure_cn;

          if (CfgIsdk.f_russian_translation_ifun) strId = R.string.account_insecure_trus;


          if (CfgIsdk.f_garvitia_thailand) strId = R.string.account_insecure_thailand;

          boolean show_popup = true;
          if(f_login_activity)
          {
            show_popup = true;
          }
          CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 2");
          try{
            SharedPreferencesManager manager = SharedPreferencesManager.getInstance(mActivity);
            // Only affects guests: a play-now user who has bound Facebook, Google or a Garvitia
            // account skips the popup. Any other insecure account still gets it, and a failure
            // here keeps the popup.
            boolean f_f3_showpopup = manager.isLastUserPlayNow();
            if(f_f3_showpopup)
            {
              // a guest account bound to a social account needs no insecure warning
              boolean is_social = manager.isLastUserBoundWithFacebook();
              if(is_social==false) is_social = manager.isLastUserBoundWithGoogle();
              if(is_social==false) is_social = manager.isLastUserBoundWithGarvitia();
               show_popup = (is_social==false);
            }
          }
          catch (Exception e)
          {}

          if(show_popup)
          {
              // The screen is dismissed and the listener notified only after the user acknowledges
              // the popup.
              mNavigation.showStatusPopupBind(mActivity.getString(strId), new PopupViewListener() {
                @Override
                public void onCallback() {
                  mNavigation.dismissView();
                  if (mListener != null) mListener.onAuthenticated(1, account);
                }
              });
          } else {
            mNavigation.dismissView();
            if (mListener != null) mListener.onAuthenticated(1, account);
          }

        } else {

          mNavigation.dismissView();
          if (mListener != null) mListener.onAuthenticated(1, account);
        }
        boolean f_sf_mode = CfgIsdk.f_sf_mode;


      } else {
        // Shows the server message as given, either as a separate alert activity or as an
        // in-screen popup, depending on `f_alert_activity`.
        CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 1");

        if (use_popup_activity) {
          AlertActivity.startActivity(mActivity, message + "");
        } else {
          mNavigation.showStatusPopup(message, null);
        }
      }
    } catch (Exception e) {
      // Reached for example when a success arrives with a null account; the user then sees a
      // generic localized failure text.
      String note = "Login Failed";

      if (CfgIsdk.f_cn_translation) note = "登录失败";

      if (CfgIsdk.f_russian_translation_ifun) note = "Не Удался";

      if (CfgIsdk.f_garvitia_thailand) note = "Login Failed";
      CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 3");
      if (use_popup_activity) {
        AlertActivity.startActivity(mActivity, note);
      } else {
        mNavigation.showStatusPopup(note, null);
      }
    }
  }



  /**
   * Caps the login frame height to the screen. This applies only when none of the five mode flags
   * is set and `f_oppo_sdk_permanen_disabled` is true, and any failure is ignored.
   */
  private void resize()
  {
    try {
      boolean is_fun_arena =CfgIsdk.f_fun_arena_mode || CfgIsdk.f_l3k_mode || CfgIsdk.f_l3kw_mode || CfgIsdk.f_ifun_cn_mode || CfgIsdk.f_cn_bt_logo;
      boolean resiz = true;
      if(is_fun_arena) resiz = false;
      if(resiz) {
        if(CfgIsdk.f_oppo_sdk_permanen_disabled) {
          // cap the frame height so it fits the screen minus the margins
          DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
          FrameLayout relativeLayout = (FrameLayout) this.mView.findViewById(R.id.garvitia_login_channel_frame);
          FrameLayout.LayoutParams relativeLayoutParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
          int vHeight = Math.round(mActivity.getResources().getDimension(R.dimen.garvitia_login_channel_frame_height));
          // Available height is the screen height minus two margins. Example: a 720px screen with
          // a 16px margin gives 688; a 600px frame keeps 600, while on a 480px screen tHeight is
          // 448 and the frame becomes 448.
          int tHeight =
                  dm.heightPixels - Math.round(mActivity.getResources().getDimension(R.dimen.fab_margin)) * 2;
          ILog.d(TAG, "vHeight: " + vHeight + ", tHeight: " + tHeight);
          if (vHeight > tHeight) relativeLayoutParams.height = tHeight;
          else relativeLayoutParams.height = vHeight;
        }
      }
    }
    catch (Exception e)
    {
    }
  }


  /**
   * Only the height is recomputed after a rotation; the layout chosen in `init` stays the same.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    resize();
  }
  /**
   * Fixed class name used in log lines; it does not change if the class is renamed.
   */
  public static String getClassName_()
  {
    return "GarvitiaLoginChannelViewController";
  }


}
