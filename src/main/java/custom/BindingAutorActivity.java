/*
 * Runs a single-frame Android screen that swaps fragments in one FrameLayout to step through
 * account binding, registration, login and account switching. onCreate inflates the layout,
 * records the frame id and shows the bind form. After that, navigation requests arrive as a
 * BoilerplateMain whose flag names the next screen; InterfaceCallbackSdk_ builds or rewires the
 * target fragment and calls replaceFragment on the UI thread. Fragments are handed the shared
 * LoginListener_ and RequestListener_, which stop the loading indicator, store account data and
 * show result alerts. replaceFragment records the shown screen's name in lastFragment so the
 * register or bind form can be rebuilt after the activity is recreated.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;
import com.garvitia.android.model.Account;

public class BindingAutorActivity extends AppCompatActivity{

	/**
	 * Flag that FragmentBindAccount_init places in the bind form's BoilerplateFragment.
	 */
	final String flag_binding = "bindingautor";

    /**
     * Set to this in onCreate. LoginListener_, RequestListener_ and the init methods that pass
     * Activity_ read it, so they rely on onCreate having reached that assignment.
     */
    Activity Activity_ ;
    FrameLayout FrameLayout_ ;
    String bundle_isAutoRegisterTheme_s;
    public boolean isAutoRegisterTheme = false;

    /**
     * Field initializers run before onCreate and in textual order, so these instances are built
     * before InterfaceCallbackSdk_ exists. Several are later replaced by the matching *_init
     * method, and each field then holds the instance built last.
     */
    FragmentRegister FragmentRegister_ = FragmentRegister.init(this);
    FragmentBindAlert FragmentBindAlert_ ;
    FragmentMainLoginSDK FragmentMainLoginSDK_ ;
    FragmentBindAccount FragmentBindAccount_ = FragmentBindAccount.init(this);
    FragmentPassword FragmentPassword_ = FragmentPassword.init(this);
    FragmentAccountChoose FragmentAccountChoose_ = FragmentAccountChoose.init(this);
    FragmentTnc FragmentTnc_ = FragmentTnc.init(this);
    FragmentLoginContinue FragmentLoginContinue_ = FragmentLoginContinue.init(this);
    FragmentSwitchAccount FragmentSwitchAccount_ = FragmentSwitchAccount.init(this);
    FragmentLoginGarvitia FragmentLoginGarvitia_ = FragmentLoginGarvitia.init(this);


    /**
     * Both are refreshed on every replaceFragment call, so they only ever refer to the latest
     * transaction.
     */
    FragmentManager fragmentManagerG ;
    FragmentTransaction fragmentTransactionG ;

    /**
     * Builds a new terms fragment through initv2, passing the navigation callback inside a fresh
     * BoilerplateFragment.
     */
    void FragmentTnc_init(){
        BoilerplateFragment BoilerplateFragment_ = BoilerplateFragment.init();
        BoilerplateFragment_.InterfaceCallbackSdk_ = InterfaceCallbackSdk_ ;
        FragmentTnc_   = FragmentTnc.initv2(BindingAutorActivity.this , BoilerplateFragment_);
    }
    /**
     * Builds a new register fragment whose BoilerplateFragment carries the navigation callback and
     * this class's fixed name as its flag.
     */
    void FragmentRegister_init()
    {
        BoilerplateFragment BoilerplateFragment_ = BoilerplateFragment.init();
        BoilerplateFragment_.InterfaceCallbackSdk_ = InterfaceCallbackSdk_ ;
        BoilerplateFragment_.flag = getClassName_();
        FragmentRegister_   = FragmentRegister.initv2(BindingAutorActivity.this , BoilerplateFragment_);
        // The two listeners go onto the fragment's root fields after initv2 returns, while the
        // callback travels inside the BoilerplateFragment.
        FragmentRegister_.LoginListener_root = LoginListener_;
        FragmentRegister_.RequestListener_root = RequestListener_;
    }

    /**
     * The request listener travels inside the BoilerplateFragment here rather than being set on
     * the fragment afterwards.
     */
    void FragmentPassword_init(){
        BoilerplateFragment BoilerplateFragment_ = BoilerplateFragment.init();
        BoilerplateFragment_.InterfaceCallbackSdk_ = InterfaceCallbackSdk_ ;
        BoilerplateFragment_.RequestListener_ = RequestListener_;
        FragmentPassword_ = FragmentPassword.initv2(BindingAutorActivity.this , BoilerplateFragment_);
    }

    /**
     * Passes Activity_ instead of this, so it must run after onCreate. Navigation requests only
     * arrive once a fragment is on screen, which meets that.
     */
    void FragmentLoginContinue_init()
    {
        BoilerplateFragment BoilerplateFragment_ = BoilerplateFragment.init();
        BoilerplateFragment_.InterfaceCallbackSdk_ = InterfaceCallbackSdk_ ;
        BoilerplateFragment_.LoginListener_ = LoginListener_;
        FragmentLoginContinue_ = FragmentLoginContinue.initv2( Activity_ , BoilerplateFragment_);
    }

    void FragmentSwitchAccount_init()
    {
        BoilerplateFragment BoilerplateFragment_ = BoilerplateFragment.init();
        BoilerplateFragment_.InterfaceCallbackSdk_ = InterfaceCallbackSdk_ ;
        BoilerplateFragment_.LoginListener_ = LoginListener_;
        FragmentSwitchAccount_ = FragmentSwitchAccount.initv2( Activity_ , BoilerplateFragment_);
    }

    /**
     * Called by showFirstFragment, by the navigation callback and on restore. Each call makes a
     * new instance, so RequestListener_ and back handling act on the newest bind form.
     */
    void FragmentBindAccount_init() {
        BoilerplateFragment BoilerplateFragment_ = BoilerplateFragment.init();
        BoilerplateFragment_.flag = flag_binding;
        FragmentBindAccount_ = FragmentBindAccount.init(Activity_, BoilerplateFragment_);
        FragmentBindAccount_.RequestListener_root = RequestListener_;
        FragmentBindAccount_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
    }

    /**
     * Unlike the *_init methods, the *_config methods attach the shared listeners to the instance
     * already held in the field instead of building a new one.
     */
    void FragmentLoginGarvitia_config()
    {
        FragmentLoginGarvitia_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
        FragmentLoginGarvitia_.LoginListener_root  = LoginListener_;
    }

    void FragmentRegister_config() {

        FragmentRegister_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
        FragmentRegister_.RequestListener_root      = RequestListener_;
        FragmentRegister_.LoginListener_root        = LoginListener_;
    }

    void FragmentBindAccount_config() {
        FragmentBindAccount_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
        FragmentBindAccount_.RequestListener_root      = RequestListener_;
    }

    /**
     * FragmentBindAlert_ starts as null, so it is created here before being wired. The
     * toFragmentBindAlert navigation branch therefore depends on this call.
     */
    void FragmentBindAlert_config (){
        FragmentBindAlert_ = FragmentBindAlert.init(this);
        FragmentBindAlert_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
        FragmentBindAlert_.LoginListener_root        = LoginListener_;
    }

    void FragmentLoginContinue_config()
    {
        FragmentLoginContinue_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
        FragmentLoginContinue_.LoginListener_root      = LoginListener_;
    }
    void FragmentSwitchAccount_config()
    {
        FragmentSwitchAccount_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
        FragmentSwitchAccount_.LoginListener_root      = LoginListener_;
    }
    void FragmentAccountChoose_config()
    {
        FragmentAccountChoose_.InterfaceCallbackSdk_root = InterfaceCallbackSdk_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        CfgIsdk.screenorientation(this);
        CfgIsdk.LogCfgIsdk("AutoRegisterActivity onCreate");
        // full screen without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int activity_autoreg = R.layout.activity_autoreg;
            int shortest_screen_side= getResources().getConfiguration().orientation;
            // The window feature and fullscreen flag are set before setContentView because Android
            // rejects requestWindowFeature once content has been added.
            setContentView(activity_autoreg);
        CfgIsdk.LogCfgIsdk("kbs123 3 0");
        // Any exception during setup is logged with the class name and swallowed, which leaves the
        // screen without a fragment instead of crashing.
        try
        {
            if(CfgIsdk.f_userReadBugFixAutor)
            {
            }

            Activity_ = this;
            // The frame id is stored in id_FrameLayout_ during the lookup, and every later
            // replaceFragment uses it. If the frame is missing, onCreate returns with no fragment
            // shown and the id keeps the resource value.
            FrameLayout_ = (FrameLayout) findViewById(id_FrameLayout_ = R.id.FrameLayout_);
            if(FrameLayout_ == null)
            {
                return;
            }

            showFirstFragment();
        }
        catch (Exception e)
        {
            String MessagePrint_ = getClassName_() +" onCreate " + e;
            CfgIsdk.LogCfgIsdk(MessagePrint_);
        }
    }
    /**
     * The screen onCreate opens on: the bind form. AutoRegisterActivity opens on its own flow.
     */
    void showFirstFragment()
    {
        // The name given here becomes lastFragment, which onSaveInstanceState writes out.
        FragmentBindAccount_init();
        replaceFragment(FragmentBindAccount_, id_FrameLayout_, "FragmentBindAccount");
    }
    /**
     * true starts and false stops the continue-button timer on whichever FragmentLoginContinue_
     * instance is current. The navigation callback calls it with true after showing that fragment.
     */
    void FragmentAccountChoose_config_timer(boolean showFale){
        if(showFale == true)
        {
            FragmentLoginContinue_.btn_continue_timer();
        }
        else {
            FragmentLoginContinue_.btn_continue_timer_stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the Garvitia singleton on the UI thread. The local Activity_
        // shadows the field so the runnable captures this activity, and any exception is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            CfgIsdk.LogCfgIsdk(getClassName_()+" onActivityResult " + Garvitia.InterfaceActivityRemote_);
            BindingAutorActivity Activity_ = this;
            runOnUiThread(new Runnable() {
                public void run() {
                    Garvitia MainActivity_ = Garvitia.getInstance(Activity_);
                    MainActivity_.onActivityResult(Activity_,requestCode, resultCode, data);
                }
            });
        }
        catch (Exception e)
        {

        }
    }

    public void floating_show_autor(){
        // The stored preference is read in get_id mode with an empty value. User settings open
        // only when the stored string is exactly "1"; for example, "0" or "" shows nothing.
        String key = "";
        String strk_is_usersetting_show = CfgIsdk.setget_preference_str(key , this, CfgIsdk.get_id, "is34234userset4354show");
        CfgIsdk.LogCfgIsdk("66343 strk_is_usersetting_show " + strk_is_usersetting_show);
        if(strk_is_usersetting_show.equals("1") )
        {
            Garvitia.getInstance(this);
            Garvitia.doUserSetting(this);
        }
    }
    /**
     * Either verifies a stored play-now session or makes a new play-now login. Both paths stop the
     * loading indicator, keep the result in CfgIsdk.BoilerplateAutor_ and go to the bind alert.
     * Only the verify path also saves the account through setDataAccountAutor.
     */
    public void playnow_login(BoilerplateMain BoilerplateMain_)
    {
        boolean disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

        String aToken = SharedPreferencesManager.getInstance(BindingAutorActivity.this).getLastPlayNowToken() ;
        String aUid   = SharedPreferencesManager.getInstance(BindingAutorActivity.this).getLastPlayNowUserId();

        boolean isEmpty_aToken = TextUtils.isEmpty(aToken) ;
        boolean isEmpty_aUid   = TextUtils.isEmpty(aUid)   ;

        boolean isCheck = false;

        // a stored play-now session is checked, otherwise a new play-now login is made
        if ( isEmpty_aToken == false && isEmpty_aUid == false)
        {
            isCheck = true;
        }


        // This request carries the stored token and user id with an empty username. Only the
        // verify path passes it on.
        BoilerplateMain BoilerplateMain_x = BoilerplateMain.init();
        BoilerplateMain_x.token = aToken;
        BoilerplateMain_x.userId = aUid;
        BoilerplateMain_x.username = "";

        if( isCheck == true )
        {
            AccountManager AccountManager_ = AccountManager.getInstance();
            LoginListener LoginListener_x = new LoginListener() {
                @Override
                public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {
                    Loading2Activity.stopLoading();
                    CfgIsdk.BoilerplateAutor_ = BoilerplateAutor.init();
                    CfgIsdk.BoilerplateAutor_.data(aErrorCode , aMessage , aAccount);
                    CfgIsdk.setDataAccountAutor(aAccount, BindingAutorActivity.this);
                    toFragmentBindAlert();
                }
            };
            AccountManager_.doCheckLoginAutor(this, LoginListener_x, BoilerplateMain_x);
        }
        else {
            AccountManager AccountManager_ = AccountManager.getInstance();
            LoginListener LoginListener_x = new LoginListener() {
                @Override
                public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {
                    Loading2Activity.stopLoading();
                    CfgIsdk.BoilerplateAutor_ = BoilerplateAutor.init();
                    CfgIsdk.BoilerplateAutor_.data(aErrorCode , aMessage , aAccount);
                    toFragmentBindAlert();
                }
            };
            AccountManager_.doPlayNowLogin(this, LoginListener_x);
        }

    }
    public void toFragmentBindAlert(){

        // Goes through the navigation callback instead of replacing directly, so the switch
        // happens on the UI thread whatever thread the login listener ran on.
        BoilerplateMain BoilerplateMain_ = new BoilerplateMain() ;
        BoilerplateMain_.flag = "toFragmentBindAlert";
        InterfaceCallbackSdk_.onCallbackSdk(BoilerplateMain_);
    }

    void FragmentMainLoginSDK_init () {
        FragmentMainLoginSDK_ = FragmentMainLoginSDK.init(this);
        FragmentMainLoginSDK_.LoginListener_root      = LoginListener_;
        FragmentMainLoginSDK_.InterfaceCallbackSdk_root     = InterfaceCallbackSdk_;
    }
    private void FragmentAccountChoose_init () {
        FragmentAccountChoose_ = FragmentAccountChoose.init(this);
        FragmentAccountChoose_.InterfaceCallbackSdk_root     = InterfaceCallbackSdk_;
    }

    /**
     * lastFragment is set before the transaction, so the name is recorded even if the swap fails.
     * commit throws once the activity state has been saved; the catch drops that exception and the
     * swap is skipped. The id parameter shadows the field of the same name.
     */
    public void replaceFragment(Fragment fragmentx, int id_FrameLayout_, String aClassName_)
    {
        try
        {
            lastFragment = aClassName_;
            fragmentManagerG = getSupportFragmentManager();
            fragmentTransactionG = fragmentManagerG.beginTransaction();
            fragmentTransactionG.replace(id_FrameLayout_,fragmentx );
            fragmentTransactionG.commit();
        }
        catch (Exception e)
        {
        }
    }

    public static void startActivity_oldstartActivity (Activity a , BoilerplateMain BoilerplateMain_ )
    {
        try
        {
            String key = "";
            // Calls the preference helper in set_id mode with an empty value before launching. No
            // extras are added on this path.
            String setgetPreferenceStr = CfgIsdk.setget_preference_str(key, a, CfgIsdk.set_id, "last778675fragment");

            Intent activity_ = new Intent(a, BindingAutorActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the launch also work from a context outside an existing
            // task.
            activity_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.startActivity(activity_);
        }
        catch (Exception e)
        {
            CfgIsdk.LogCfgIsdk("AutoRegisterActivity onCreate E " + e);
        }
    }
    public static void startActivity (Activity a , BoilerplateMain BoilerplateMain_ ){
        // Public entry point; it launches this class with the extras built by the overload below.
        startActivity(a, BoilerplateMain_, BindingAutorActivity.class);
    }
    /**
     * The screen parameter lets a subclass be launched with the same extras. Exceptions are logged
     * and the launch is skipped.
     */
    static void startActivity (Activity a , BoilerplateMain BoilerplateMain_, Class<? extends BindingAutorActivity> screen ){
        try
        {
            String key = "";
            String setgetPreferenceStr = CfgIsdk.setget_preference_str(key, a, CfgIsdk.set_id, "last778675fragment");

            Intent activity_ = new Intent(a, screen);
            activity_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String skey = "";
            String bundle_isAutoRegisterTheme_s = "";

            // isAutoRegisterTheme is taken from the request, or "" when the request is null.
            if(BoilerplateMain_ != null) {
                bundle_isAutoRegisterTheme_s = BoilerplateMain_.isAutoRegisterTheme;
            }
            // The forced-login extra carries isAutoRegisterLogin only when f_register_forced is
            // set. For example, with the flag off and isAutoRegisterLogin "1", the extra is still
            // "".
            if(CfgIsdk.f_register_forced){
                CfgIsdk.LogCfgIsdk("AccountManager f_register_forced ");
                skey = "";
                if(BoilerplateMain_ != null)
                {
                    skey = BoilerplateMain_.isAutoRegisterLogin;
                }
            }

            activity_.putExtra("bundle_isForcedLoginForm", skey);
            CfgIsdk.LogCfgIsdk("bundle_isAutoRegisterTheme_s startActivity bm  "+ BoilerplateMain_);
            CfgIsdk.LogCfgIsdk("bundle_isAutoRegisterTheme_s startActivity  "+bundle_isAutoRegisterTheme_s);
            activity_.putExtra("isAutoRegisterTheme",bundle_isAutoRegisterTheme_s);
            a.startActivity(activity_);
        }
        catch (Exception e)
        {
            CfgIsdk.LogCfgIsdk("AutoRegisterActivity onCreate E " + e);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle aOutState)
    {
        super.onSaveInstanceState(aOutState);
        // The register form may add its own state only when lastFragment equals FragmentRegister's
        // class name. The isEmpty check skips that comparison for the initial "".
        aOutState.putString("lastFragment", lastFragment);
        try
        {
            if(!TextUtils.isEmpty(lastFragment) && lastFragment.equals(FragmentRegister.getClassName_())) {
                FragmentRegister_.set_onSaveInstanceState(aOutState);
            }
        }
        catch (Exception e)
        {

        }
    }
    @Override
    public void onRestoreInstanceState(Bundle aOutState)
    {
        // This runs after onCreate has already shown the bind form. A saved register or bind
        // screen therefore replaces it with a fresh instance, and the register form also receives
        // the saved bundle. Any other saved name only restores lastFragment.
        super.onRestoreInstanceState(aOutState);
        CfgIsdk.LogCfgIsdk(getClassName_()+" onRestoreInstanceState " + "1 0" );
        String aLastFragment  = aOutState.getString("lastFragment");
        lastFragment = aLastFragment;

        if(aLastFragment.equals(FragmentRegister.getClassName_()))
        {
            CfgIsdk.LogCfgIsdk(getClassName_()+" onRestoreInstanceState FragmentRegister " + " " );
            FragmentRegister_init();
            FragmentRegister_.set_onRestoreInstanceState(aOutState);
            replaceFragment(FragmentRegister_,id_FrameLayout_,FragmentRegister.getClassName_());
        }
        else if (aLastFragment.equals(FragmentBindAccount.getClassName_()))
        {
            CfgIsdk.LogCfgIsdk(getClassName_()+" onRestoreInstanceState FragmentBindAccount " + " " );
            FragmentBindAccount_init();
            replaceFragment(FragmentBindAccount_,id_FrameLayout_,FragmentBindAccount.getClassName_());
        }
    }

    /**
     * Holds 0 until onCreate's lookup fills it.
     */
    int id_FrameLayout_ = 0;
    public String bundle_isForcedLoginForm = "";
    /**
     * Fixed name used in log lines and as the register form's BoilerplateFragment flag.
     */
    public static String getClassName_() {
        String Name_ = "BindingAutorActivity";
        return Name_;
    }
    /**
     * Name given to the most recent replaceFragment call; it starts as "".
     */
    String lastFragment = "";
    @Override
    public void onBackPressed()
    {

        // The continue timer is stopped after default back handling, so it does not keep running
        // once back is pressed.
        super.onBackPressed();
        if(FragmentLoginContinue_ != null)
        {
            FragmentLoginContinue_.btn_continue_timer_stop();
        }
    }
    /**
     * Navigation dispatcher. Each request is handled on the UI thread, a null request is ignored
     * and flags are matched exactly, so an unknown flag does nothing. Most branches build a new
     * fragment; FragmentLoginGarvitia_ reuses its field instance.
     */
    InterfaceCallbackSdk InterfaceCallbackSdk_ = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(BoilerplateMain_ == null)
                    {
                        return;
                    }
                    if(BoilerplateMain_.flag.equals("toFragmentRegister")) {

                        FragmentRegister_init();
                        replaceFragment(FragmentRegister_,id_FrameLayout_,FragmentRegister.getClassName_());
                    }
                    else if (BoilerplateMain_.flag.equals("toFragmentBindAccount"))
                    {
                        FragmentBindAccount_init();
                        replaceFragment(FragmentBindAccount_,id_FrameLayout_,FragmentBindAccount.getClassName_());
                    }
                    else if (BoilerplateMain_.flag.equals("toFragmentLoginContinue"))
                    {
                        FragmentLoginContinue_init();
                        replaceFragment(FragmentLoginContinue_,id_FrameLayout_,"FragmentLoginContinue");
                        // Posted to the frame so the timer starts after the pending transaction,
                        // once the fragment's view exists.
                        if (BoilerplateMain_.isTimer)
                        {
                            // posted, so the timer starts once the fragment's view is built
                            FrameLayout_.post(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentAccountChoose_config_timer(true);
                                }
                            });
                        }
                    }
                    else if (BoilerplateMain_.flag.equals("toFragmentSwitchAccount"))
                    {
                        FragmentSwitchAccount_init();
                        // isBackExit is copied onto the new instance before it is shown.
                        FragmentSwitchAccount_.isBackExit = BoilerplateMain_.isbackExitSwitchAccount;
                        replaceFragment(FragmentSwitchAccount_,id_FrameLayout_,"FragmentSwitchAccount");
                    }
                    else if (BoilerplateMain_.flag.equals("toFragmentAccountChoose"))
                    {
                        FragmentAccountChoose_init();
                        replaceFragment(FragmentAccountChoose_,id_FrameLayout_,"FragmentAccountChoose");
                    }
                    else if (BoilerplateMain_.flag.equals("toFragmentLoginGarvitia"))
                    {
                        FragmentLoginGarvitia_config();
                        replaceFragment(FragmentLoginGarvitia_,id_FrameLayout_,"FragmentLoginGarvitia");
                    }
                    else if (BoilerplateMain_.flag.equals("toFragmentPassword"))
                    {
                        FragmentPassword_init();
                        replaceFragment(FragmentPassword_,id_FrameLayout_,"FragmentPassword");
                    }
                    else if (BoilerplateMain_.flag.equals("toFragmentBindAlert"))
                    {
                        FragmentBindAlert_config();
                        replaceFragment(FragmentBindAlert_,id_FrameLayout_,"FragmentBindAlert");
                    }
                    else if (BoilerplateMain_.flag.equals("toLoginPlayNow"))
                    {
                        // This branch does not change the screen itself; playnow_login's listener
                        // later sends toFragmentBindAlert.
                        playnow_login(BoilerplateMain_);
                    }
                    else if (BoilerplateMain_.flag.equals("toOnBackPressed"))
                    {
                        // Goes through this activity's onBackPressed so the timer stop applies
                        // here too.
                        onBackPressed();
                    }
                    else if (BoilerplateMain_.flag.equals("")){
                    }

                }
            });
        }
        @Override
        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {

        }
    };
    /**
     * Public callback whose two methods are empty, so calls made on it have no effect.
     */
    public InterfaceCallbackSdk InterfaceCallbackSdk_setFlag = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
        }
        @Override
        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {
        }
    };
    /**
     * Shared login result handler given to the register, bind alert, login, continue and
     * switch-account fragments. The message is normalized first because String.valueOf on a null
     * String yields "null", so an empty alert appears instead of that text.
     */
    public LoginListener LoginListener_ = new LoginListener() {
        @Override
        public void onLoginComplete (int aErrorCode,String aMessage,Account aAccount) {
            Loading2Activity.stopLoading();
            CfgIsdk.LogCfgIsdk("AutoRegisterActivity LoginListener_ onLoginComplete ");
            CfgIsdk.LogCfgIsdk("aMessage "+aMessage);
            CfgIsdk.LogCfgIsdk("aAccount "+aAccount);
            CfgIsdk.LogCfgIsdk("aErrorCode "+aErrorCode);
            if (aMessage == null)
            {
                aMessage = "";
            }
            boolean f_login_activity = CfgIsdk.f_login_activity;
            try
            {
                CfgIsdk.LogCfgIsdk("f_facebook_bind_error 2565 Activity_ Alpha " + Activity_);
                // A back press is queued before the result is examined. replaceFragment never adds
                // to the back stack, so the default back handling closes the activity whatever the
                // outcome.
                Activity_.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Activity_.onBackPressed();

                    }
                });

                CfgIsdk.LogCfgIsdk("f_facebook_bind_error 1233 bug here " + aAccount.getId());
                // 1 is the success code in both listeners. Any other code only shows aMessage in
                // an alert.
                if(aErrorCode == 1)
                {
                    // The account id is saved as a string through the preference helper in set_id
                    // mode, and then the account data is stored.
                    String idStr = String.valueOf(aAccount.getId());
                    CfgIsdk.setget_preference_str(idStr, Activity_, CfgIsdk.set_id, "game_idCheck6675s2");
                    if(CfgIsdk.f_auto_register_data)
                    {
                        CfgIsdk.LogCfgIsdk("f_auto_register_data 1233 bug here ");
                    }
                    CfgIsdk.setDataAccountAutor(aAccount, Activity_);


                    // Accounts with IsSecured 0 report the literal 1 to the remote interface, and
                    // the other branch passes aErrorCode, which is also 1 here. The difference is
                    // that this branch first shows aMessage in an alert.
                    if(aAccount.getIsSecured()==0)
                    {
                        int account_insecure = R.string.account_insecure;
                        if ( CfgIsdk.f_cn_translation == true )
                        {
                            account_insecure = R.string.account_insecure_cn;
                        }
                        if ( CfgIsdk.f_russian_translation_ifun == true )
                        {
                            account_insecure = R.string.account_insecure_trus;
                        }

                        if ( CfgIsdk.f_garvitia_thailand == true )
                        {
                            account_insecure = R.string.account_insecure_thailand;
                        }

                        f_login_activity = CfgIsdk.f_login_activity;

                        AlertActivity.startActivity ( Activity_ ,String.valueOf(aMessage));

                        // The remote interface is notified only when
                        // Garvitia.InterfaceActivityRemote_ is set.
                        if (Garvitia.InterfaceActivityRemote_ == null)
                        {

                        }
                        else
                        {
                            Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(1, aAccount);
                        }


                        floating_show_autor();
                        CfgIsdk.LogCfgIsdk("f_facebook_bind_error 2565 Activity_ " + Activity_);
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Activity_.onBackPressed();
                            }
                        });


                    }
                    else
                    {
                        if (Garvitia.InterfaceActivityRemote_ == null)
                        {

                        }
                        else
                        {
                            Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(aErrorCode, aAccount);
                        }


                        floating_show_autor();
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Activity_.onBackPressed();
                            }
                        });

                    }


                    // An extra back press is queued when f_AutoRegisterActivity_autoclose is set.
                    if(CfgIsdk.f_AutoRegisterActivity_autoclose)
                    {
                        Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Activity_.onBackPressed();
                            }
                        });
                    }
                }
                else
                {
                    CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 1");
                    AlertActivity.startActivity ( Activity_ ,String.valueOf(aMessage));
                }


            }
            catch (Exception e)
            {
                // Any exception in the handling shows a fixed failure text. The flags are checked
                // in order and the last one set wins; for example, with both the cn and Russian
                // flags on, the Russian text is shown.
                String login_fail = "Login Failed";
                if (CfgIsdk.f_cn_translation == true)
                {
                    login_fail = "登录失败" ;
                }


                if (CfgIsdk.f_russian_translation_ifun == true)
                {
                    login_fail = "Не Удался" ;
                }

                if (CfgIsdk.f_garvitia_thailand == true)
                {
                    login_fail = "Login Failed" ;
                }


                CfgIsdk.LogCfgIsdk("onLoginComplete GarvitiaLoginChannelViewController POP 3");
                AlertActivity.startActivity(Activity_,login_fail);

            }
        }
    };
    /**
     * Shared request result handler for the register, password and bind forms. On success it
     * refreshes the current bind form's button state and shows the success string chosen by the
     * same last-flag-wins order as the login failure text.
     */
    public RequestListener RequestListener_ = new RequestListener(){
        @Override
        public void onRequestComplete (int aErrorCode , String aMessage)
        {
            Loading2Activity.stopLoading();
            CfgIsdk.LogCfgIsdk( getClassName_() +" RequestListener DV");
            CfgIsdk.LogCfgIsdk( getClassName_() +" AutoRegisterActivity onRequestComplete ");
            CfgIsdk.LogCfgIsdk( getClassName_() +" aMessage "+aMessage);
            CfgIsdk.LogCfgIsdk( getClassName_() +" aErrorCode "+aErrorCode);
            if(aErrorCode == 1)
            {
                if(FragmentBindAccount_ != null)
                {
                    CfgIsdk.LogCfgIsdk("FragmentRegister_ OII userIdAlpha  "+FragmentBindAccount_.userIdAlpha);
                    CfgIsdk.LogCfgIsdk("FragmentRegister_ OII  userNameAlpha "+FragmentBindAccount_.userNameAlpha);
                    FragmentBindAccount_.setButtonApi();
                }
                int account_binding_successful = R.string.account_binding_successful;
                if ( CfgIsdk.f_cn_translation == true )
                {
                    account_binding_successful = R.string.account_binding_successful_cn;
                }
                if ( CfgIsdk.f_russian_translation_ifun == true )
                {
                    account_binding_successful = R.string.account_binding_successful_trus;
                }
                if ( CfgIsdk.f_garvitia_thailand == true )
                {
                    account_binding_successful = R.string.account_binding_successful_thailand;
                }
                AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(account_binding_successful)));
            }
            else {

                // When f_userReadBugFixAutor is set, failed requests show no alert at all.
                if(CfgIsdk.f_userReadBugFixAutor)
                {
                    return;
                }
                AlertActivity.startActivity(Activity_, String.valueOf(aMessage));
            }
        }
    };

}
