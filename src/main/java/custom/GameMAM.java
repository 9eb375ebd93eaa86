/*
 * Gives one build its switches and constants as static fields. Non-final booleans form shared
 * state that any code can reassign while running. Final booleans and strings are compile-time
 * constants that are inlined where read. This build marks the screen as landscape. self is created
 * by init() during static initialization, and c() exposes the current CfgIsdk.CfgIsdk_. No code
 * here checks flags against each other.
 */
package custom;

/**
 * The game info.
 */
public class GameMAM {

    /**
     * Declares a public constant and the package-private logclass, which has no modifier. Both
     * have their values fixed at compile time.
     */
    public static final boolean f_noService_timeReport = true;static final String logclass = "GameMAM   " + "20210205";
    public static final String str_code_sdk = "GameMAM   " + "20210205" + " true";
    /**
     * Initialized before isLandscapeScreen and f_landscape_only take their true values. Anything
     * run from init() would read false for both.
     */
    public static final GameMAM self = init();
    public static boolean isLandscapeScreen = true;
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
    public static boolean f_landscape_only = true;
    public static boolean f_show_logx = false;
    public static boolean f_floating_button_disabled = true;

    /**
     * Mutable and public, so code outside the class may flip it at run time; reads elsewhere see
     * the change at once.
     */
    public static boolean f_toast_alert_loginsuccess = false;

    public static boolean f_topup_3rd_party_test = false;
    public static boolean f_auto_register = true;
    public static boolean f_floating_service = false;
    public static boolean f_cn_bt_logo = false;
    public static boolean f_payment_error_test = false;

    public static boolean f_pay_test = false;

    /**
     * Plain factory. Each call returns a new instance, and self keeps the first.
     */
    public static GameMAM init() {
        return new GameMAM();
    }

    public static final String BASE_URL = "https://api.game-publisher.example";

    public static final String API_VERSION = "/v2.3/";
    public static final boolean f_sf_oppo_mode = false;

    public static final boolean f_l3k_mode = false;

    public static final boolean f_ifun_thailand_autor = false;

    public static final boolean f_l3kw_mode = false;

    public static final boolean f_modeAutoRegister = false;

    public static final boolean f_sf_mode = false;

    public static final boolean f_l3k_oppo_mode = false;

    public static final boolean f_registerReferalCodeGarvitia = true;

    public static final boolean f_sdk_garvitia = true;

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

    public static final boolean f_sdk_dynamic = true;


    /**
     * Reads CfgIsdk.CfgIsdk_ each time it is called, so the result follows any reassignment of
     * that field.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }


}
