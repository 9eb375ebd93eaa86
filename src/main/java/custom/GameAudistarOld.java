/*
 * Holds the same kinds of settings as GameAudistar: API base address, version path and boolean
 * feature flags, an eager self instance, and c() returning CfgIsdk's shared CfgIsdk_. Unlike
 * GameAudistar, it starts with isLandscapeScreen false, turns f_sdk_dynamic on and sets
 * f_modeAutoRegister false, and it has no SKTEST. Its static final flags are compile-time
 * constants copied into reading classes at build time, while the non-final ones can change at
 * runtime.
 */
package custom;

public class GameAudistarOld {
    static final String logclass = "GameAudistar   20210205";
    public static final String str_code_sdk="GameAudistar   20210205 true";

        public static final String BASE_URL = "https://api.indofungames.com";
    /**
     * Carries slashes on both ends, so appending it to BASE_URL, which has none at the end, yields
     * exactly one separator before the version and one after it.
     */
    public static final String API_VERSION = "/v2.3/";


    /**
     * Created during class initialization by init(); since the class has no instance fields, the
     * object holds no state.
     */
    public static final GameAudistarOld self = init();



    /**
     * false while f_landscape_only below is true; the two are separate fields and nothing here
     * ties one to the other.
     */
    public static boolean isLandscapeScreen = false; 

    public static final boolean f_no_facebook = false;
    public static final boolean f_onlyOneLoginVendor=false;
    public static final boolean f_oppotopup=false;
    public static final boolean f_l3kw_mode=false;
    public static final boolean f_l3k_mode=false;
    public static final boolean f_garvitia_thailand=false;
    /**
     * Both dynamic and garvitia are true. FragmentTnc checks f_sdk_garvitia after f_sdk_dynamic, so
     * with the same CfgIsdk values garvitia decides the layout.
     */
    public static final boolean f_sdk_dynamic=true;
    public static final boolean f_sdk_garvitia=true;
    public static final boolean f_russian_translation_ifun=false;
    public static final boolean f_ifun_cn_mode=false;
    public static final boolean f_cn_translation=false;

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
    public static boolean f_is_core_testing=false;
    public static boolean f_adjust_event_internal_sdk=true;
    public static boolean f_topup_activity=true;

    public static boolean f_playfun_autor=false;

    /**
     * Mutable and true, independent of the f_modeAutoRegister constant further down, which is
     * false in this set.
     */
    public static boolean f_auto_register=true;

    public static boolean f_landscape_only=true;
    public static boolean f_show_logx=false;
    public static final boolean f_sf_mode=false;
    public static final boolean f_l3k_oppo_mode=false;
     public static final boolean f_sf_oppo_mode =false;
    public static final boolean f_fun_arena_mode=false;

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
    public static final boolean f_registerReferalCodeGarvitia=true;
    public static final boolean f_disable_logout=true;
	/**
	 * false here, whereas GameAudistar sets the same constant true.
	 */
	public static final boolean f_modeAutoRegister=false;
    public static boolean f_floating_service=false;
    public static boolean f_cn_bt_logo=false;
    public static boolean f_payment_error_test=false;
    public static boolean f_pay_test=false;


    /**
     * Returns CfgIsdk's static CfgIsdk_; nothing in this class assigns it.
     */
    public static CfgIsdk c(){
        return CfgIsdk.CfgIsdk_;
    }
    /**
     * Each call makes a new object; self keeps the one built at class load.
     */
    public static GameAudistarOld init(){
        return new GameAudistarOld();
    }
}
