/*
 * Describes one build as static fields: public mutable booleans, shared by every reader and
 * changeable at any time, plus final constants for the server address, API path, modes and a test
 * SKU string. The constants are inlined into readers at compile time. During class initialization,
 * self is created via init(). c() returns the current CfgIsdk.CfgIsdk_. Flags are not checked
 * against each other.
 */
package custom;

/**
 * The game info.
 */
public class GameMangaClash {

    /**
     * logclass has no access modifier and so is package-private. The public flag beside it is a
     * compile-time constant.
     */
    public static final boolean f_noService_timeReport = true;static final String logclass = "GameMangaClash   " + "20210205";
    public static final String str_code_sdk = "GameMangaClash   " + "20210205" + " true";
    /**
     * Created before every non-final field that follows, including isLandscapeScreen, which is
     * declared further down here. Code run from init() would read false for it and for
     * f_landscape_only.
     */
    public static final GameMangaClash self = init();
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

    public static boolean f_toast_alert_loginsuccess = false;

    public static boolean f_topup_3rd_party_test = false;
    public static boolean f_auto_register = true;
    /**
     * Placed among the business flags, but it is still a mutable public static, and its order
     * matters only relative to self.
     */
    public static boolean isLandscapeScreen = true;
    public static boolean f_floating_service = false;

    public static boolean f_cn_bt_logo = false;
    public static boolean f_payment_error_test = false;
    public static boolean f_pay_test = false;
    /**
     * Makes a fresh instance each call. The shared one is self.
     */
    public static GameMangaClash init() {
        return new GameMangaClash();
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

    public static final boolean f_floating_nimotv = true;

    public static final boolean f_oppo_sdk_permanen_disabled = true;

    public static final boolean f_ifun_cn_mode = false;

    public static final boolean f_no_facebook = false;
    /**
     * Opaque constant string. Readers get it inlined at compile time.
     */
    public static final String SKTEST = "no.sku";

    public static final boolean f_sdk_dynamic = false;


    /**
     * Fetches CfgIsdk.CfgIsdk_ at call time without keeping a copy.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }


    /**
     * A constant, so it already holds its value when self is created, though it is declared last.
     */
    static public final boolean f_huawei = false;

}
