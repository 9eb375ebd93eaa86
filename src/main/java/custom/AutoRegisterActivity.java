package custom;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Host of the auto-register flow, started by Garvitia.loginp and AccountManager.doCheckLoginAutor.
 * It is BindingAutorActivity (its fragments, listeners and fragment-switch callback) opening on the
 * screen its start asks for instead of the bind form.
 */
public class AutoRegisterActivity extends BindingAutorActivity {

    public static void startActivity (Activity a , BoilerplateMain BoilerplateMain_ ){
        startActivity(a, BoilerplateMain_, AutoRegisterActivity.class);
    }

    /**
     * White-register opens on the bind form and a forced login form on FragmentMainLoginSDK.
     * Auto-register shows the terms until they are agreed, then FragmentLoginContinue with its
     * countdown, which hands the result stored in CfgIsdk.BoilerplateAutor_ to LoginListener_.
     */
    @Override
    void showFirstFragment()
    {
        bundle_isAutoRegisterTheme_s = getIntent().getStringExtra("isAutoRegisterTheme");
        isAutoRegisterTheme = "1".equals(bundle_isAutoRegisterTheme_s);
        bundle_isForcedLoginForm = getIntent().getStringExtra("bundle_isForcedLoginForm");

        if (isAutoRegisterTheme)
        {
            super.showFirstFragment();
        }
        else if (!TextUtils.isEmpty(bundle_isForcedLoginForm))
        {
            FragmentMainLoginSDK_init();
            replaceFragment(FragmentMainLoginSDK_, id_FrameLayout_, "FragmentMainLoginSDK");
        }
        else if (!CfgIsdk.setget_preference_str("", this, CfgIsdk.get_id, "agree523f33btn").equals("1"))
        {
            FragmentTnc_init();
            replaceFragment(FragmentTnc_, id_FrameLayout_, "FragmentTnc");
        }
        else
        {
            BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
            BoilerplateMain_.flag = "toFragmentLoginContinue";
            BoilerplateMain_.isTimer = true;
            InterfaceCallbackSdk_.onCallbackSdk(BoilerplateMain_);
        }
    }
}
