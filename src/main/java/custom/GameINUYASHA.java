/*
 * Stores one build's configuration as static members. The mutable public booleans act as shared
 * global switches that any code may reassign. The static final booleans and strings are constants
 * that the compiler inlines into readers. This build sets both screen fields to landscape. Class
 * initialization builds self through init(), and c() forwards CfgIsdk.CfgIsdk_. Flags are
 * independent: nothing checks that related switches agree.
 */
package custom;

/**
 * The game info.
 */
public class GameINUYASHA {

    /**
     * Holds a public constant and the package-private logclass, which lacks an access modifier.
     * Both are compile-time constants.
     */
    public static final boolean f_noService_timeReport = true;static final String logclass = "GameINUYASHA    " + "20210205";
    public static final String str_code_sdk = "GameINUYASHA    " + "20210205" + " true";
    /**
     * Assigned before isLandscapeScreen and f_landscape_only below, which are non-final. Code run
     * from init() would read them as false, and they become true only once their initializers run.
     */
    public static final GameINUYASHA self = init();
    public static boolean isLandscapeScreen = true;
    public static boolean f_oppo_sdk = false;
    public static boolean f_oppo_sdk_only = false;
    public static boolean f_sp_mod = false;

    // switch of functions
    public static boolean f_facebook_autoreg_fix = true;
    /**
     * These mutable flags are read directly by any caller. A change made at run time affects every
     * later read, with no notification.
     */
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

    public static boolean f_toast_alert_loginsuccess = true;

    public static boolean f_topup_3rd_party_test = false;
    public static boolean f_auto_register = true;
    public static boolean f_floating_service = false;
    public static boolean f_cn_bt_logo = false;
    public static boolean f_payment_error_test = false;

    public static boolean f_pay_test = false;

    /**
     * Returns a new object each call. self holds the one made during class initialization.
     */
    public static GameINUYASHA init() {
        return new GameINUYASHA();
    }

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

    /**
     * A final constant, so changing it only takes effect in classes recompiled against it.
     */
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
     * Returns CfgIsdk.CfgIsdk_ as it stands at call time, without storing it here.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }


}
