/*
 * Holds one build's fixed settings: an API base address, a version path and a long list of boolean
 * feature flags. Flags declared static final with literal values are compile-time constants. Java
 * copies them into reading classes at build time, so changing one needs those classes recompiled.
 * The plain static flags can be reassigned while the app runs. self is an instance built eagerly,
 * and c() returns CfgIsdk's shared CfgIsdk_ rather than anything stored here.
 */
package custom;

public class GameAudistar {

    public static final String str_code_sdk="GameAudistar   20210205 true";
    static final String logclass = "GameAudistar   20210205";
    public static final String BASE_URL = "https://api.indofungames.com";
    /**
     * API_VERSION starts and ends with a slash and BASE_URL has no trailing slash, so BASE_URL +
     * API_VERSION + a path gives single separators throughout.
     */
    public static final String API_VERSION = "/v2.3/";
    /**
     * Garvitia is on and dynamic is off. In FragmentTnc the same-named CfgIsdk flags give the
     * garvitia layout unless an override view is set.
     */
    public static final boolean f_sdk_garvitia=true;
    public static final String SKTEST ="12";
    /**
     * Built through init() while the class initializes; the class has no instance fields, so the
     * object carries no state of its own.
     */
    public static final GameAudistar self = init();

    public static final boolean f_registerReferalCodeGarvitia = true;
    /**
     * Not final, so other code may change it at runtime; it starts true here, matching
     * f_landscape_only.
     */
    public static boolean isLandscapeScreen = true;

    public static final boolean f_no_facebook = false;
    public static final boolean f_onlyOneLoginVendor=false;
    public static final boolean f_oppotopup=false;
    public static final boolean f_l3kw_mode=false;
    public static final boolean f_l3k_mode=false;
    public static final boolean f_garvitia_thailand=false;
    public static final boolean f_sdk_dynamic=false;
    public static final boolean f_russian_translation_ifun=false;
    public static final boolean f_ifun_cn_mode=false;
    public static final boolean f_cn_translation=false;

    public static final boolean f_sf_mode=false;
    public static final boolean f_l3k_oppo_mode=false;
    public static final boolean f_sf_oppo_mode=false;
    public static final boolean f_fun_arena_mode=false;

    public static final boolean f_disable_autoregister=false;
    public static final boolean f_disable_autoregis_white=false;
    public static final boolean f_auto_playnow=false;
    
    public static final boolean f_noUserCenterAndEvent=false;
    public static boolean f_oppo_sdk=false;    
    public static boolean f_oppo_sdk_only=false;
    public static boolean f_sp_mod=false;
    public static boolean f_facebook_autoreg_fix=true;
    public static boolean f_screenorientation_disabled=true;
    public static boolean f_vivo_active=false;
    public static boolean f_adjust_event_internal_sdk=true;
    public static boolean f_topup_activity=true;
    public static boolean f_is_core_testing=false;
    public static boolean f_playfun_autor=false;




    // toggle setting
    public static boolean f_auto_register=true;
    public static boolean f_landscape_only=true;
    public static boolean f_show_logx=false;

    public static boolean f_floating_button_disabled=true;
    public static boolean f_toast_alert_loginsuccess=false;
    public static boolean f_topup_3rd_party_test=false;
    public static final boolean f_oppo_sdk_minimalist=false;
    public static final boolean f_ifun_thailand_autor=false;
    public static final boolean f_google_pay_check_test=false;
    public static final boolean f_noService_timeReport = true;
    public static final boolean f_floating_nimotv=true;
    public static final boolean f_mod_deviceid_test=false;
    public static final boolean f_oppo_sdk_permanen_disabled=true;
    public static final boolean f_disableReadFilePermanent=true;
    public static final boolean f_static_url=false;
    public static final boolean f_disable_logout=true;
	/**
	 * true here, while GameAudistarOld, GameHRS and GameHRSOppo set this constant false.
	 */
	public static final boolean f_modeAutoRegister=true;
    public static boolean f_floating_service=false;
    public static boolean f_cn_bt_logo=false;
    public static boolean f_payment_error_test=false;
    public static boolean f_pay_test=false;



    /**
     * Returns a new instance on every call; self keeps the one made at class load.
     */
    public static GameAudistar init(){
        return new GameAudistar();
    }

    /**
     * Returns the static CfgIsdk_ held by CfgIsdk; this class neither sets nor reads it.
     */
    public static CfgIsdk c(){
        return CfgIsdk.CfgIsdk_;
    }

}
