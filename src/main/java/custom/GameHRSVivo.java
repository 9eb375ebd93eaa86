/*
 * Holds one build's settings as static fields: public mutable booleans that any code can flip at
 * run time, and static final booleans and strings that are compile-time constants. A single shared
 * instance sits in self, made by init() during class initialization. c() returns whatever
 * CfgIsdk.CfgIsdk_ holds when it is called. No method here reads or changes a flag, so each value
 * means only what its readers make of it.
 */
package custom;

/**
 * The game info.
 */
public class GameHRSVivo {

    /**
     * Two fields share this line. f_noService_timeReport is public, but logclass has no access
     * modifier, so only classes in package custom can see it. Both are constant expressions fixed
     * at compile time.
     */
    public static final boolean f_noService_timeReport = true;static final String logclass = "GameHRS    " + "20210205";
    /**
     * Built from the same two literals as logclass with " true" appended. Because it is a
     * compile-time constant, callers get it inlined, and a change needs every reading class
     * recompiled.
     */
    public static final String str_code_sdk = "GameHRS    " + "20210205" + " true";
    /**
     * Static fields are assigned in source order, so init() runs before the non-final booleans
     * below get their values. A constructor that read them would see false; the final constants
     * are already set.
     */
    public static final GameHRSVivo self = init();
    public static boolean isLandscapeScreen = false;
    public static boolean f_oppo_sdk = false;
    public static boolean f_oppo_sdk_only = false;
    public static boolean f_sp_mod = false;

    // switch of functions
    public static boolean f_facebook_autoreg_fix = true;
    public static boolean f_screenorientation_disabled = true;
    public static boolean f_vivo_active = true;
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
    public static boolean f_auto_register = false;
    public static boolean f_floating_service = false;
    public static boolean f_cn_bt_logo = false;
    public static boolean f_payment_error_test = false;

    public static boolean f_pay_test = false;

    /**
     * Only creates a plain instance. It is public, so extra objects can be made beside self, and
     * all of them see the same static flags.
     */
    public static GameHRSVivo init() {
        return new GameHRSVivo();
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

    public static final boolean f_disable_autoregister = true;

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
     * Reads CfgIsdk.CfgIsdk_ on every call instead of caching it, so each call returns that
     * field's current value.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }


}
