package custom;

public class GameWTB {

    /**
     * Built while the class loads, before the fields below are set. This is harmless only because
     * the constructor reads none of them.
     */
    public static final GameWTB self = init();

//region :par:var

    public static boolean f_pay_test = false;
    public static boolean f_payment_error_test = false;
    public static boolean f_cn_bt_logo = false;
    public static boolean f_floating_service = false;
    /**
     * The non-final flags here can be changed at runtime. Each holds one value for the whole
     * process.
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
    public static boolean isLandscapeScreen = false;

    /**
     * Padded with spaces after the class name, then joined with a suffix. str_code_sdk below
     * appends " true" to this.
     */
    static final String logclass = "GameWTB    " + "20210205";

    /**
     * Final flags with literal values are compile-time constants. Classes that read them get the
     * value built in, so a change needs those classes recompiled too.
     */
    public static final boolean f_noUserCenterAndEvent = true;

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

    public static final boolean f_onlyOneLoginVendor = true;

    public static final boolean f_static_url = false;
    public static final boolean f_russian_translation_ifun = false;
    public static final boolean f_mod_deviceid_test = false;

    public static final boolean f_disableReadFilePermanent = false;

    //logout button disabled flag
    public static final boolean f_disable_logout = true;

    public static final boolean f_disable_autoregis_white = false;
    public static final boolean f_ifun_cn_mode = false;
    public static final boolean f_ifun_thailand_autor = false;
    public static final boolean f_registerReferalCodeGarvitia = false;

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
    public static final String str_code_sdk = logclass + " " + true;

    //endregion

    //endregion

    //region :mth:main

    //instancing class -> then this shall be referred as: GameWTB.self
    public static GameWTB init() {
        //region :par:var
        GameWTB s = new GameWTB();
        //endregion

        //return
        return s;
    }

    /**
     * Static, so it needs no instance. It returns the same shared CfgIsdk_ field on every call.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    //endregion

}
