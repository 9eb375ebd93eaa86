/*
 * Declares the same fields in the same order as GameHRS, with its own str_code_sdk and logclass,
 * the same API base, version path, eager self instance and c() accessor for CfgIsdk's shared
 * CfgIsdk_. Against GameHRS it turns on f_oppotopup, f_l3k_oppo_mode, f_disable_autoregister,
 * f_oppo_sdk and f_oppo_sdk_only, and turns off f_oppo_sdk_permanen_disabled. The final flags are
 * compile-time constants copied into readers at build time, while the non-final ones can be
 * reassigned at runtime.
 */
package custom;

public class GameHRSOppo {

    public static final String str_code_sdk="GameHRSOppo    20210205 true";
    static final String logclass = "GameHRSOppo    20210205";
    public static final String BASE_URL = "https://api.indofungames.com";
    /**
     * Starts and ends with a slash, so it joins BASE_URL, which has no trailing slash, to an
     * endpoint path with one separator on each side.
     */
    public static final String API_VERSION = "/v2.3/";

    /**
     * Built during class initialization, before the mutable statics below are assigned; init()
     * reads none of them, so the order is harmless.
     */
    public static final GameHRSOppo self = init();
    public static boolean isLandscapeScreen = false;
    public static final boolean f_no_facebook = false;
    public static final boolean f_onlyOneLoginVendor=false;
    public static final boolean f_oppotopup=true;
    public static final boolean f_l3kw_mode=false;
    public static final boolean f_l3k_mode=false;
    public static final boolean f_garvitia_thailand=false;
    public static final boolean f_sdk_dynamic=true;
    public static final boolean f_sdk_garvitia=false;
    public static final boolean f_russian_translation_ifun=false;
    public static final boolean f_ifun_cn_mode=false;
    public static final boolean f_cn_translation=false;
    public static final boolean f_sf_mode=false;
    public static final boolean f_l3k_oppo_mode=true;
     public static final boolean f_sf_oppo_mode =false;
    public static final boolean f_fun_arena_mode=false;
    /**
     * true while f_auto_register below is also true; the two are separate fields with independent
     * values.
     */
    public static final boolean f_disable_autoregister=true;
    public static final boolean f_disable_autoregis_white=false;
    public static final boolean f_auto_playnow=false;

    public static final boolean f_noUserCenterAndEvent=false;
    /**
     * Both f_oppo_sdk and f_oppo_sdk_only are mutable and start true, unlike GameHRS, where both
     * start false.
     */
    public static boolean f_oppo_sdk=true;
    public static boolean f_oppo_sdk_only=true;
    public static boolean f_sp_mod=false;
    public static boolean f_facebook_autoreg_fix=true;
    public static boolean f_screenorientation_disabled=true;
    public static boolean f_vivo_active=false;
    public static boolean f_adjust_event_internal_sdk=true;
    public static boolean f_topup_activity=true;
    public static boolean f_is_core_testing=false;
    public static boolean f_playfun_autor=false;
    public static boolean f_auto_register=true;
    public static boolean f_landscape_only=false;
    public static boolean f_show_logx=false;
    public static boolean f_floating_button_disabled=true;
    public static boolean f_toast_alert_loginsuccess=true;
    public static boolean f_topup_3rd_party_test=false;
    public static final boolean f_oppo_sdk_minimalist=false;
    public static final boolean f_ifun_thailand_autor=false;
    public static final boolean f_google_pay_check_test=false;
    /**
     * false here, whereas every other flag set in this package sets this constant true.
     */
    public static final boolean f_oppo_sdk_permanen_disabled=false;
    public static final boolean f_disableReadFilePermanent=true;
    
    public static boolean f_floating_service=false;
    public static final boolean f_mod_deviceid_test=false;
    public static final boolean f_disable_logout=true;

    /**
     * Returns CfgIsdk's static CfgIsdk_; this class holds no reference of its own.
     */
    public static CfgIsdk c(){
        return CfgIsdk.CfgIsdk_;
    }
    /**
     * Returns a fresh instance on each call; self keeps the first.
     */
    public static GameHRSOppo init(){
        return new GameHRSOppo();
    }

    public static final boolean f_noService_timeReport = true;
    public static final boolean f_registerReferalCodeGarvitia=true;
    public static final boolean f_floating_nimotv=false;
	public static boolean f_cn_bt_logo=false;
    public static final boolean f_static_url=false;
    /**
     * Constant false, matching GameHRS and GameAudistarOld but not GameAudistar.
     */
    public static final boolean f_modeAutoRegister=false;

     /**
      * Test-only switches left mutable, both starting false.
      */
     public static boolean f_payment_error_test=false;
    public static boolean f_pay_test=false;

}
