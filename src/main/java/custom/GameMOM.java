/*
 * Keeps one build's settings as static state: public non-final booleans that can change at run
 * time, and final compile-time constants for modes, the server address and the API path. Readers
 * compiled against the constants carry inlined copies. self is built by init() as the class
 * initializes. c() relays CfgIsdk.CfgIsdk_. Each flag stands alone; no method here reads or
 * validates them.
 */
package custom;

/**
 * The game info.
 */
public class GameMOM {

    /**
     * logclass lacks an access modifier and is package-private, unlike the public flag on the same
     * line.
     */
    public static final boolean f_noService_timeReport = true;static final String logclass = "GameMOM    " + "20210205";
    public static final String str_code_sdk = "GameMOM    " + "20210205" + " true";
    /**
     * Runs before the non-final booleans are assigned. If init() read isLandscapeScreen, it would
     * get false rather than true.
     */
    public static final GameMOM self = init();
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

    public static GameMOM init() {
        return new GameMOM();
    }

    /**
     * This BASE_URL uses a different host and ends with a slash, while API_VERSION also starts
     * with one.
     */
    public static final String BASE_URL = "https://dgapi.game-publisher.example/";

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

    /**
     * Final, so its value is compiled into every class that reads it.
     */
    public static final boolean f_disableReadFilePermanent = false;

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

    public static final boolean f_sdk_dynamic = false;


    /**
     * Returns the live value of CfgIsdk.CfgIsdk_ on each call.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }


}
