/*
 * Gathers one game build's settings into static fields: a test purchase id, the API host and
 * version path, and boolean switches for login, registration, payment, logging, orientation and
 * vendor integrations. Fields that are final and set to literals are compile-time constants, which
 * javac copies into every class that reads them, so changing one means recompiling those readers.
 * The non-final booleans can be reassigned while the app runs, and every reader then sees that one
 * shared value. Class loading runs the initialisers top to bottom and builds the self instance
 * last.
 */
package custom;

public class GameMangaClashHuawei {
    static final String logclass = "GameMangaClashHuawei  " + " 20210205";

    /**
     * 测试支付
     */
    public static final String SKTEST = "no.sku";
    /**
     * base url,存储区域
     */
    public static final String BASE_URL = "https://api.indofungames.com";
    /**
     * 接口版本
     */
    public static final String API_VERSION = "/v2.3/";
    /**
     * 非自动登录
     */
    public static final boolean f_auto_playnow = false;
    /**
     * true ： 使用临时的
     * false： 不使用
     */
    public static final boolean f_disable_autoregis_white = false;
    /**
     * Being final, this cannot be turned back on at runtime, unlike the mutable switches further
     * down.
     */
    public static final boolean f_disable_logout = true;
    /**
     *  true,表示不自动注册
     */
    public static final boolean f_disable_autoregister = false;
    /**
     * 游戏模式
     */
    public static final boolean f_fun_arena_mode = false;
    /**
     * test ,google 支付检查，默认为false
     */
    public static final boolean f_google_pay_check_test = false;
    /**
     * The mode flag is fixed at true, while f_auto_register below is non-final and starts at the
     * same value, so code can change the second while the first stays fixed.
     */
    public static final boolean f_modeAutoRegister=true;
    public static boolean f_auto_register=true;
    /**
     * 读文件的问题解决
     */
    public static final boolean f_disableReadFilePermanent=true;
    /**
     * 不上报时间 统计
     */
    public static final boolean f_noService_timeReport=true;
    /**
     * 只有本地支付和google支付，没有用户中心及其它事件上报
     */
    public static final boolean f_noUserCenterAndEvent=false;
    /***
     * l3kw log tester
     */
    public static final boolean f_l3kw_mode=false;
    /***
     * l3k  log tester
     */
    public static final boolean f_l3k_mode=false;
    /***
     * l3k  oppo log tester
     */
    public static final boolean f_l3k_oppo_mode=false;
    /***
     * sf  log tester
     */
    public static final boolean f_sf_mode=false;
    /***
     * sf_oppo  log tester
     */
    public static final boolean f_sf_oppo_mode=false;
    /***
     * 启用俄文翻译
     */
    public static final boolean f_russian_translation_ifun=false;
    /***
     * ifun thailand
     */
    public static final boolean f_ifun_thailand_autor=false;
    /**
     * ifun_cn version sdk ,非国内中文版本，不启用，中文版本启用
     */
    public static final boolean f_ifun_cn_mode=false;
    /**
     * 启用中文翻译
     */
    public static final boolean f_cn_translation=false;

    /**
     * This block mixes the two kinds: f_oppo_sdk, f_oppo_sdk_only, f_sp_mod,
     * f_facebook_autoreg_fix and f_screenorientation_disabled can be reassigned, and the final
     * ones cannot.
     */
    public static boolean f_oppo_sdk=false;
    public static boolean f_oppo_sdk_only=false;
    public static final boolean f_oppo_sdk_minimalist=false;
    public static final boolean f_oppo_sdk_permanen_disabled=true;
    public static boolean f_sp_mod=false;
    public static boolean f_facebook_autoreg_fix=true;
    public static boolean f_screenorientation_disabled=true;

    public static boolean f_vivo_active=false;

    public static final boolean f_no_facebook=false;
    public static boolean f_adjust_event_internal_sdk=true;
    public static boolean f_topup_activity=true;
    public static final boolean f_oppotopup=false;
    public static final boolean f_registerReferalCodeGarvitia=true;
    public static boolean f_is_core_testing=false;
    /**
     * Fixed at true as a constant in this build; among the other game classes here it is false or
     * not declared at all.
     */
    public static final boolean f_huawei=true;
    public static final boolean f_garvitia_thailand=false;
    public static boolean f_playfun_autor=false;
    public static final boolean f_onlyOneLoginVendor=false;
    /**
     * 启用横竖屏，如果启用创建时赋值
     * 为整个共享
     */
    public static boolean isLandscapeScreen=true;
    public static final boolean f_static_url=false;
    /**
     * 启用 landscape
     */
    public static boolean f_landscape_only=true;
    /**
     *  启用日志
     */
    public static boolean f_show_logx=false;
    /**
     *  启用本地 dynamic sdk
     */
    public static final boolean f_sdk_dynamic=false;
    /**
     *  印度 ifun sdk
     */
    public static final boolean f_sdk_garvitia=true;
    /**
     * 浮动按钮默认关闭
     */
    public static boolean f_floating_button_disabled=true;
    /**
     * 是否启用登录成功提示
     */
    public static boolean f_toast_alert_loginsuccess=false;
    /**
     * 测试充值 ，第三方
     */
    public static boolean f_topup_3rd_party_test=false;
    public static boolean f_floating_service=false;
    /**
     * language china branch
     */
    public static boolean f_cn_bt_logo=false;
    /**
     *  toast 形式显示异常
     */
    public static boolean f_payment_error_test=false;
    public static boolean  f_pay_test=false;
    /**
     * nimotv panel
     */
    public static final boolean  f_floating_nimotv=true;

    /**
     * adid test
     */
    public static final boolean  f_mod_deviceid_test=false;

    /**
     * Still a constant expression, because logclass is itself constant, so the value is the log
     * tag followed by a space and the word true.
     */
    public static final String str_code_sdk=logclass +" true";
    /**
     * Set when the class is first loaded; init only calls the implicit constructor, which reads no
     * fields, so its position after the flags does not change the result.
     */
    public final static GameMangaClashHuawei self=init();

    public static GameMangaClashHuawei init(){
        return new GameMangaClashHuawei();
    }
    /**
     * Reads none of this class's fields and returns the static CfgIsdk_ field of CfgIsdk, so
     * callers reach that shared object through the game class.
     */
    public static CfgIsdk c(){
        return CfgIsdk.CfgIsdk_;
    }
}
