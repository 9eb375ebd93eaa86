/*
 * Collects one build's configuration in static fields: public mutable switches that any class may
 * reassign, and final constants for the server address, API path, feature modes and a test SKU
 * string. The final constants are compile-time constants, so readers keep copies baked in when
 * they were compiled. Static initialization makes self through init(). c() hands out the current
 * CfgIsdk.CfgIsdk_. Nothing enforces consistency among flags.
 */
package custom;

/**
 * The game info.
 */
public class GameKUFH {

    /**
     * Two declarations on one line. logclass has no modifier, so it is visible only within package
     * custom.
     */
    public static final boolean f_noService_timeReport = true;static final String logclass = "GameKUFH    " + "20210205";
    public static final String str_code_sdk = "GameKUFH    " + "20210205" + " true";
    /**
     * Runs during class initialization ahead of the non-final fields below. An init() reading
     * f_auto_register would get false at that point, even though it is set to true later in the
     * same initialization.
     */
    public static final GameKUFH self = init();
    public static boolean isLandscapeScreen = false;
    public static boolean f_oppo_sdk = false;
    public static boolean f_oppo_sdk_only = false;
    public static boolean f_sp_mod = false;

    // switch of functions
    public static boolean f_facebook_autoreg_fix = true;
    public static boolean f_screenorientation_disabled = true;
    public static boolean f_vivo_active = false;
    public static boolean f_adjust_event_internal_sdk = true;

    // switch of business process
    public static boolean f_topup_activity = true;
    public static boolean f_is_core_testing = false;
    public static boolean f_playfun_autor = false;
    public static boolean f_landscape_only = false;
    public static boolean f_show_logx = false;
    public static boolean f_floating_button_disabled = true;

    public static boolean f_toast_alert_loginsuccess = true;

    public static boolean f_topup_3rd_party_test = false;
    public static boolean f_auto_register = true;
    public static boolean f_floating_service = false;
    public static boolean f_cn_bt_logo = false;
    public static boolean f_payment_error_test = false;

    public static boolean f_pay_test = false;

    public static GameKUFH init() {
        return new GameKUFH();
    }

    /**
     * BASE_URL has no trailing slash, while API_VERSION both starts and ends with one.
     */
    public static final String BASE_URL = "https://api.game-publisher.example";

    public static final String API_VERSION = "/v2.3/";
    public static final boolean f_sf_oppo_mode = false;

    public static final boolean f_l3k_mode = false;

    public static final boolean f_ifun_thailand_autor = false;

    public static final boolean f_l3kw_mode = false;

    public static final boolean f_modeAutoRegister = true;

    public static final boolean f_sf_mode = false;

    public static final boolean f_l3k_oppo_mode = false;

    public static final boolean f_registerReferalCodeGarvitia = true;

    public static final boolean f_sdk_garvitia = false;

    public static final boolean f_mod_deviceid_test = false;

    public static final boolean f_cn_translation = false;

    public static final boolean f_auto_playnow = false;

    public static final boolean f_static_url = false;

    public static final boolean f_oppotopup = false;

    public static final boolean f_russian_translation_ifun = false;

    public static final boolean f_garvitia_thailand = false;

    public static final boolean f_disableReadFilePermanent = true;

    public static final boolean f_disable_autoregis_white = false;

    public static final boolean f_disable_autoregister = false;

    public static final boolean f_noUserCenterAndEvent = false;

    public static final boolean f_fun_arena_mode = false;

    public static final boolean f_oppo_sdk_minimalist = false;

    public static final boolean f_disable_logout = true;

    public static final boolean f_onlyOneLoginVendor = false;

    public static final boolean f_google_pay_check_test = false;

    public static final boolean f_floating_nimotv = false;

    public static final boolean f_oppo_sdk_permanen_disabled = true;

    public static final boolean f_ifun_cn_mode = false;

    public static final boolean f_no_facebook = false;
    /**
     * An opaque string constant placed among the booleans. As a compile-time constant, its value
     * is copied into readers.
     */
    public static final String SKTEST = "com.imperial.60";

    public static final boolean f_sdk_dynamic = false;


    /**
     * Does not cache; every call fetches CfgIsdk.CfgIsdk_ afresh.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * Though declared last, it is a constant and so is set before self is created.
     */
    static public final boolean f_huawei = false;

}
