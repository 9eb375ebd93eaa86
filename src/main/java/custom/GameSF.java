/*
 * Holds one game build's configuration as static fields: an API host, the version path, and
 * switches for login, registration, payment, logs, orientation and vendor SDKs. It declares no
 * test purchase id, uses a host of its own, and starts in landscape screen mode without the
 * landscape-only lock. Final literal fields are compile-time constants that javac copies into each
 * reader, so those readers need recompiling after a change. The non-final booleans are
 * process-wide values that code can reassign at runtime.
 */
package custom;

public class GameSF {
    static final String logclass = "GameSF   " + " 20210205";

    /**
     * base url,存储区域
     */
    public static final String BASE_URL = "https://dgapi.indofungames.com/";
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
     * Final, so readers inline true and cannot change it at runtime.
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
     * This mode flag stays true; only f_auto_register below can be changed at runtime.
     */
    public static final boolean f_modeAutoRegister=true;
    public static boolean f_auto_register=true;
    /**
     * 读文件的问题解决
     */
    public static final boolean f_disableReadFilePermanent=false;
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
     * Constant false in this build.
     */
    public static final boolean f_garvitia_thailand=false;

    /**
     * 启用中文翻译
     */
    public static final boolean f_cn_translation=false;

    /**
     * The first two OPPO flags start false but are mutable; the minimalist and
     * permanently-disabled ones are fixed.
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
    public static boolean f_playfun_autor=false;
    /**
     * Constant false; any change requires recompiling its readers.
     */
    public static final boolean f_onlyOneLoginVendor=false;
    /**
     * 启用横竖屏，如果启用创建时赋值
     * 为整个共享
     */
    public static boolean isLandscapeScreen=true;
    /**
     * Constant false, inlined into readers like the other final literals.
     */
    public static final boolean f_static_url=false;
    /**
     * 启用 landscape
     */
    public static boolean f_landscape_only=false;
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
    public static final boolean f_sdk_garvitia=false;
    /**
     * 浮动按钮默认关闭
     */
    public static boolean f_floating_button_disabled=true;
    /**
     * 是否启用登录成功提示
     */
    public static boolean f_toast_alert_loginsuccess=true;
    /**
     * 测试充值 ，第三方
     */
    public static boolean f_topup_3rd_party_test=false;
    /**
     * Mutable and off by default, so runtime code may switch it on.
     */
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
    public static final boolean  f_floating_nimotv=false;

    /**
     * adid test
     */
    public static final boolean  f_mod_deviceid_test=false;


    /**
     * A compile-time constant: logclass, a space, then true.
     */
    public static final String str_code_sdk=logclass +" true";
    /**
     * Created on class load by init, after the flags above.
     */
    public final static GameSF self=init();
    /**
     * Uses only the implicit constructor, which reads no fields, so each call returns a new
     * instance with no state.
     */
    public static GameSF init(){
        return new GameSF();
    }
    /**
     * Returns CfgIsdk's static CfgIsdk_ field; nothing from this class is involved.
     */
    public static CfgIsdk c(){
        return CfgIsdk.CfgIsdk_;
    }
}
