package custom;

public class GameXB3 {

    /**
     * Built while the class loads, ahead of the static fields below. The constructor reads none of
     * them, so the order does no harm.
     */
    public static final GameXB3 self = init();

//region :par:var

    public static boolean f_pay_test = false;
    public static boolean f_payment_error_test = false;
    public static boolean f_cn_bt_logo = false;
    public static boolean f_floating_service = false;
    /**
     * Mutable at runtime and shared by the whole process, unlike the final constants further down.
     */
    public static boolean f_auto_register = true;
    public static boolean f_topup_3rd_party_test = false;
    public static boolean f_toast_alert_loginsuccess = true;
    public static boolean f_floating_button_disabled = true;
    public static boolean f_show_logx = false;
    public static boolean f_landscape_only = false;
    public static boolean f_playfun_autor = false;
    public static boolean f_is_core_testing = false;
    public static boolean f_topup_activity = true;

    public static boolean f_adjust_event_internal_sdk = true;

    //SDK VIVO
    public static boolean f_vivo_active = false;

    public static boolean f_screenorientation_disabled = true;

    public static boolean f_facebook_autoreg_fix = true;

    public static boolean f_sp_mod = false;

    //flag sdk oppo active or not, None oppo sdk_mode and oppo vendor
    public static boolean f_oppo_sdk = false;
    //flag sdk oppo active or not, None oppo sdk_mode and oppo vendor
    public static boolean f_oppo_sdk_only = false;
    //screen orientation for this apks, used for init vendor like oppo, facebook etc.
    public static boolean isLandscapeScreen = true;

    /**
     * Class name padded with spaces plus a suffix. str_code_sdk appends " true" to it.
     */
    static final String logclass = "GameXB3    " + "20210205";

    /**
     * Compile-time constant. Readers in other classes keep the built-in value until they are
     * recompiled.
     */
    public static final boolean f_noUserCenterAndEvent = false;

    public static final boolean f_noService_timeReport = true;

    public static final boolean f_cn_translation = false;

    public static final boolean f_oppo_sdk_permanen_disabled = true;

//for initFBLogin ulp
    public static final boolean f_no_facebook = false;

    public static final boolean f_sdk_dynamic = false;

    public static final boolean f_google_pay_check_test = false;

    public static final boolean f_fun_arena_mode = false;

    public static final boolean f_auto_playnow = false;     //auto next play now after login
    public static final boolean f_floating_nimotv = false;  //show souq push or nimo tv push for some vedor
    public static final boolean f_sf_oppo_mode = false;
    public static final boolean f_sf_mode = false;
    public static final boolean f_garvitia_thailand = false;

    public static final boolean f_onlyOneLoginVendor = false;

    public static final boolean f_static_url = false;
    public static final boolean f_russian_translation_ifun = false;
    public static final boolean f_mod_deviceid_test = false;

    public static final boolean f_disableReadFilePermanent = false;

    //logout button disabled flag
    public static final boolean f_disable_logout = true;

    public static final boolean f_disable_autoregis_white = false;
    public static final boolean f_ifun_cn_mode = false;
    public static final boolean f_ifun_thailand_autor = false;
    public static final boolean f_registerReferalCodeGarvitia = true;

    public static final boolean f_modeAutoRegister = true;

    public static final boolean f_oppo_sdk_minimalist = false;

    public static final boolean f_l3k_oppo_mode = false;

    public static final boolean f_l3kw_mode = false;

    public static final boolean f_l3k_mode = false;

    //oppo topup payment
    public static final boolean f_oppotopup = false;

    public static final boolean f_sdk_garvitia = false;

 //FOR DEPLOYMENT MUST BE SET TO false
    public static final boolean f_disable_autoregister = false;

    public static final String API_VERSION = "/v2.3/";

    public static final String BASE_URL = "https://api.sdkhost.example"; //for production


    //region :par:con
    public static final String str_code_sdk =logclass+ " "+ true;
    /**
     * Compile-time constant string, fixed for every caller.
     */
    public static final String SKTEST = "com.gp.id.diamond.80"; //default
    public static final String screenorientation = "portraitt"; //orientation for every apps separately

//endregion

    //endregion

    //region :mth:main

    //instancing class -> then this shall be referred as: GameXB3.self
    public static GameXB3 init() {
        //region :par:var
        GameXB3 s = new GameXB3();
        //endregion

        //return
        return s;
    }

    /**
     * Static accessor. It ignores self and always returns the shared CfgIsdk_ field.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }


    //endregion

}
