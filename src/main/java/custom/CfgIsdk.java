/*
 * Holds the SDK's shared configuration and helpers in one static class: feature flags, request
 * codes, preference keys, user-facing messages in several language variants, and utility methods
 * used around login, payment, permissions, ads and the floating button. Most persistent state goes
 * through setget_preference_str, which reads and writes strings in the default SharedPreferences;
 * the typed getters and setters below are thin wrappers over it. A list of pending Huawei-side
 * payments is kept as a JSON array string under one key: it is appended to by the
 * setLastPaymentHuawei writers and drained one entry at a time by removeLastPaymentHuawei. Several
 * static fields are copied from GameKUFH.self (through gm()) while the class initializes, so that
 * object must already exist when CfgIsdk is first touched. Many helpers use the activity in
 * Garvitia.ActivityGarvitia (through getActivity()) and return empty or false values when it is
 * null.
 */
package custom;

import Boilerplate.BoilerplateRncryptor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.model.Account;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DefaultLocale is suppressed because wifiIpAddress calls String.format without passing a Locale,
 * which lint would otherwise flag.
 */
@SuppressLint("DefaultLocale")
public class CfgIsdk {

	// default global
	public final static int i_max_button = 4;
	public static final int p_Global = 215;
	/**
	 * Has the same value that payment_state starts with further down, so the two stay equal only
	 * while nobody has changed payment_state; change both together or comparisons between them
	 * will no longer line up.
	 */
	public static final int payment_state_val = -1223;

	public static final int GridLayout_Horizontal = 0;
	public static final int GridLayout_Vertical = 1;

	/**
	 * resumeFloatingAction compares this value with the mode stored under strk_mode_floating; when
	 * they are equal the floating button is not shown again after the service is stopped.
	 */
	public static final int Floating_FullScreen = 1;

	public static final int int_left_limit = 0;
	public static final int int_topzone = -25;
	public static final int int_bottomzone = 102;

	public static final int i_costume_gap = 10;

	public static final int nFloatingIcon = 5;

	// permission request codes
	public static final int p_READ_PHONE_STATE = 10;
	public static final int p_USE_CREDENTIALS = 11;
	public static final int p_GET_ACCOUNTS = 12;
	public static final int p_CHANGE_WIFI_STATE = 13;
	public static final int p_ACCESS_WIFI_STATE = 14;
	public static final int p_WRITE_SMS = 15;
	public static final int p_READ_SMS = 16;
	public static final int p_RECEIVE_SMS = 17;
	public static final int p_SEND_SMS = 18;
	public static final int p_WRITE_EXTERNAL_STORAGE = 19;
	public static final int p_CHANGE_NETWORK_STATE = 20;
	public static final int p_ACCESS_NETWORK_STATE = 21;
	public static final int p_ACCESS_FINE_LOCATION = 22;
	public static final int p_INTERNET = 23;
	public static final int p_WAKE_LOCK = 24;
	public static final int p_VIBRATE = 25;
	public static final int p_CALL_PHONE = 26;
	public static final int p_GET_TASKS = 27;
	public static final int p_BROADCAST_STICKY = 28;
	public static final int p_SYSTEM_ALERT_WINDOW = 29;
	public static final int p_BATTERY_STATS = 30;
	public static final int p_READ_EXTERNAL_STORAGE = 31;

	public static BoilerplateAutor BoilerplateAutor_;
	public static final int ETopupCustom = 401;
	public static final String dis_failedDev = "Failed Initialize by developer";
	public static final String dis_noCallbackDev = "No Callback by developer";
	public static final String dis_noDelaykDev = "No delay by developer";
	public static final String dis_ready = "Ready";
	/**
	 * These static final booleans are compile-time constants, so javac copies their values into
	 * every class that reads them; changing one means recompiling every class that uses it, not
	 * just this one.
	 */
	public static final boolean f_autoRotateActivity = true;
	public static final boolean f_auto_regis_fix = true;
	public static final boolean f_auto_regis_fix2 = true;
	public static final boolean f_auto_regis_fix3 = true;
	public static final boolean f_auto_regis_fix4 = true;
	public static final boolean f_auto_register_lc_fix = false;
	public static final boolean f_banned_device = true;
	public static final boolean f_binding_guest = false;
	public static final boolean f_block_register = true;
	public static final boolean f_cache_header_builder = true;
	public static final boolean f_checkpermission = true;
	public static final boolean f_crash_analytic = false;
	public static final boolean f_delete_payment_log = true;
	public static final boolean f_detect_device = true;
	public static final boolean f_disable_callbackold = true;
	public static final boolean f_disable_facebook_tracker = true;
	public static final boolean f_disable_logout_playnow = true;
	public static final boolean f_disable_service_alert = true;
	public static final boolean f_disable_service_alert_test = false;
	public static final boolean f_do_init_error_test = false;
	public static final boolean f_error_in_config_test = false;
	public static final boolean f_error_payment_simulator = false;
	public static final boolean f_exit_auth = true;
	public static final boolean f_facebook_alert = true;
	public static final boolean f_facebook_bind_error = true;
	public static final boolean f_facebook_login_error = true;
	public static final boolean f_fb_complete_alert = true;
	public static final boolean f_fix_error_login_transition = false;
	public static final boolean f_fix_floating_button = true;
	public static final boolean f_fix_logout = true;
	public static final boolean f_floating = true;
	public static final boolean f_floating_action_service_autor = false;
	public static final boolean f_floating_hide = true;
	public static final boolean f_floating_show_autor = true;
	public static final boolean f_floating_stable = false;
	public static final boolean f_get_adid = true;
	public static final boolean f_get_payment_google_detail = true;
	public static final boolean f_google_pay_check = true;
	public static final boolean f_google_payment = true;
	public static final boolean f_huawei_selfapiconfirmfirst = true;
	public static final boolean f_init_sdk_garvitia = true;
	public static final boolean f_is_autologin = true;
	public static final boolean f_json_time_send = true;
	public static final boolean f_json_time_send_test = false;
	public static final boolean f_logFileOpen = true;
	public static final boolean f_log_floating = false;
	public static final boolean f_log_floating_fs = true;
	public static final boolean f_login = true;
	public static final boolean f_login_auto = true;
	public static final boolean f_login_backpressed = true;
	public static final boolean f_login_error = false;
	public static final boolean f_login_fb_log = false;
	public static final boolean f_login_improve = true;
	public static final boolean f_login_garvitia_log = false;
	public static final boolean f_login_log = false;
	public static final boolean f_login_log2 = false;
	public static final boolean f_login_new_feature = true;
	public static final boolean f_login_permission_fresh = false;
	public static final boolean f_login_please_logout = true;
	public static final boolean f_logout_autor = false;
	public static final boolean f_muter_kenapa = false;
	public static final boolean f_no_loading_test = false;
	public static final boolean f_old_switchaccount_layout = true;
	public static final boolean f_open_event_read = true;
	public static final boolean f_open_event_read_bypass = true;
	public static final boolean f_oppo_bind_test = false;
	public static final boolean f_oppo_binding = true;
	public static final boolean f_oppo_payment_fix = false;
	public static final boolean f_oppo_payment_fix2 = false;
	public static final boolean f_payment_stuck_dari_server = false;
	public static final boolean f_payment_stuck_part2 = true;
	public static final boolean f_payment_stuck_solution = false;
	public static final boolean f_payment_stuck_test = false;
	public static final boolean f_permanent_delay_test = true;
	public static final boolean f_permission_blocking = false;
	public static final boolean f_permission_blocking_exec = true;
	public static final boolean f_permission_read_phone = true;
	public static final boolean f_playnow_login_token_fix = true;
	public static final boolean f_potrait_test = false;
	public static final boolean f_referral_code = true;
	public static final boolean f_referral_code_profile = true;
	public static final boolean f_referral_code_test = false;
	public static final boolean f_registerReferalCode = false;
	public static final boolean f_registerReferalCode_tester = false;
	public static final boolean f_removeOldHWTranscation = true;
	public static final boolean f_remove_toast = true;
	public static final boolean f_resume_payment = false;
	public static final boolean f_resume_payment_init = false;
	public static final boolean f_resume_payment_v = false;
	public static final boolean f_resume_payment_v2 = false;
	public static final boolean f_resume_reply = true;
	public static final boolean f_safeTheme = true;
	public static final boolean f_send_device_config = true;
	public static final boolean f_send_error_payment = false;
	public static final boolean f_sf_mode_exit_fb = false;
	public static final boolean f_sf_mode_p2 = false;
	public static final boolean f_show_log_user = true;
	public static final boolean f_stop_show = true;
	public static final boolean f_test_binding_account = false;
	public static final boolean f_test_bypass = false;
	public static final boolean f_test_bypass_id = false;
	public static final boolean f_test_device_update = true;
	public static final boolean f_test_eula = false;
	public static final boolean f_test_facebook = false;
	public static final boolean f_test_floating = false;
	public static final boolean f_test_lifecycle_autor = true;
	public static final boolean f_test_login = false;
	public static final boolean f_test_payment = false;
	public static final boolean f_test_payment_error2 = false;
	public static final boolean f_test_payment_error3 = false;
	public static final boolean f_test_payment_error_log = false;
	public static final boolean f_test_sku_detail = false;
	public static final boolean f_thailand_language_ifun = true;
	public static final boolean f_timetracking_test = false;
	public static final boolean f_topup = true;
	public static final boolean f_topup_error = true;
	public static final boolean f_topup_error_false = false;
	public static final boolean f_topup_improvement = false;
	public static final boolean f_topup_improvement_b = true;
	public static final boolean f_topup_layout20200221 = true;
	public static final boolean f_topup_required_error_test = false;
	public static final boolean f_topup_v2 = true;
	public static final boolean f_topup_v2_click = true;
	public static final boolean f_topup_v2_file = false;
	public static final boolean f_topup_v2_header = true;
	public static final boolean f_topup_v2_loadsvendor = true;
	public static final boolean f_topup_v2_loadsvendor_log = false;
	public static final boolean f_topup_v2_loadsvendor_test = false;
	public static final boolean f_topup_v2_login = true;
	public static final boolean f_topup_v2_login_fb = true;
	public static final boolean f_topup_v2_web = true;
	public static final boolean f_topup_v2_web_slash = false;
	public static final boolean f_topup_v2_web_test = false;
	public static final boolean f_user_detail = true;
	public static final boolean f_x_mods = true;
	public static final int fr_typePayment = 12;
	public static final int i_api_log = 4563;
	public static final int int_permanent_delay = 900000;
	public static final int int_permanent_delay_test = 5000;
	public static final int int_showFloatingActionMode = 8723;
	public static final String s_fromFacebookLogin = "FacebookLogin";
	public static final String s_fromGoogleLogin = "GoogleLogin";
	public static final String s_fromGarvitiaLogin = "GarvitiaLogin";
	public static final String s_fromOppoLogin = "OppoLogin";
	public static final String s_fromPlaynowLogin = "PlaynowLogin";
	public static final String s_fromVivoLogin = "VivoLogin";
	/**
	 * The same text starts several strk_ keys below (strk_LastPassword, strk_LastToken,
	 * strk_setLastUserId and others), so those preference entries share a common prefix.
	 */
	public static final String sdkpref = "sdkidfn1122";
	public static final String str_APIVersion2 = "APIVersion2";
	public static final String str_BANNER_Url_default = "BANNER_Url_default";
	public static final String str_CS_Url_default = "CS_Url_default";
	public static final String str_CharacterName = "CharacterName";
	public static final String str_CustomParameter = "CustomParameter";
	public static final String str_FragmentBindAccount = "FragmentBindAccount";
	public static final String str_FragmentSwitchAccount = "FragmentSwitchAccount";
	public static final String str_GameProductId = "GameProductId";
	public static final String str_GoodsName = "GoodsName";
	public static final String str_GoogleOrderId = "GoogleOrderId";
	public static final String str_InGameName = "InGameName";
	public static final String str_Mode = "Mode";
	public static final String str_OrderId = "OrderId";
	public static final String str_ServerName = "ServerName";
	public static final String str_SetPref = "SetPref";
	public static final String str_aCharacterId = "aCharacterId";
	public static final String str_aCharacterLevel = "aCharacterLevel";
	public static final String str_aCharacterName = "aCharacterName";
	public static final String str_aServerId = "aServerId";
	/**
	 * User-facing messages come in sets: the plain name plus _cn, _thailand and _trus variants.
	 * Where this class picks one (CheckPermission_s2, showFloatingAction), f_garvitia_thailand
	 * wins over f_russian_translation_ifun, which wins over f_cn_translation, which wins over the
	 * plain text.
	 */
	public static final String str_account_success_facebook = "Account successfully bound to Facebook";
	public static final String str_account_success_facebook_cn = "\u8d26\u53f7\u6210\u529f\u7ed1\u5b9a\u5230Facebook";
	public static final String str_account_success_facebook_thailand = "Account successfully bound to Facebook";
	public static final String str_account_success_facebook_trus = "\u0410\u043a\u043a\u0430\u0443\u043d\u0442 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u0440\u0438\u0432\u044f\u0437\u0430\u043d \u043a Facebook";
	public static final String str_account_success_global = "Account successfully bound, please login again for better account.";
	public static final String str_account_success_global_thailand = "Account successfully bound";
	public static final String str_account_success_global_trus = "\u0410\u043a\u043a\u0430\u0443\u043d\u0442 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0441\u0432\u044f\u0437\u0430\u043d";
	public static final String str_account_success_google = "Account successfully bound to Google";
	public static final String str_account_success_google_cn = "\u8d26\u53f7\u6210\u529f\u7ed1\u5b9a\u5230Google";
	public static final String str_account_success_google_thailand = "Account successfully bound to Google";
	public static final String str_account_success_google_trus = "\u0410\u043a\u043a\u0430\u0443\u043d\u0442 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0441\u0432\u044f\u0437\u0430\u043d \u0441 Google";
	public static final String str_account_success_huawei = "Account successfully bound to Huawei";
	public static final String str_account_success_garvitia = "Account successfully bound to Garvitia";
	public static final String str_account_success_garvitia_cn = "\u7ed1\u5b9a\u6210\u529f";
	public static final String str_account_success_oppo = "Account successfully bound to Oppo";
	public static final String str_account_success_playfun = "Account successfully bound to Playfun";
	public static final String str_all_permission_is_required_v2 = "All permissions are required. Thank you for allowing it. Restart application ? ";
	public static final String str_api_url = "api_url";
	public static final String str_auto_register_countdown = "auto_register_countdown";
	public static final String str_binding_account_successful = "Binding account successful!";
	public static final String str_binding_account_successful_cn = "\u8d26\u53f7\u7ed1\u5b9a\u6210\u529f\uff01";
	public static final String str_binding_account_successful_thailand = "Binding account successful!";
	public static final String str_binding_account_successful_trus = "\u041e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u044b\u0439 \u0430\u043a\u043a\u0430\u0443\u043d\u0442 \u0443\u0441\u043f\u0435\u0448\u043d\u043e!";
	public static final String str_bindingautor = "bindingautor";
	public static final String str_cant_allow_required_permission = "Can't allow required permission";
	public static final String str_cant_allow_required_permission_cn = "\u65e0\u6cd5\u83b7\u5f97\u6240\u9700\u6743\u9650";
	public static final String str_cant_allow_required_permission_thailand = "Can't allow required permission";
	public static final String str_cant_allow_required_permission_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u0440\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c \u0442\u0440\u0435\u0431\u0443\u0435\u043c\u043e\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435";
	public static final String str_cant_login = "Can't login";
	public static final String str_cant_login_cn = "\u65e0\u6cd5\u767b\u5f55";
	public static final String str_cant_login_google = "Can't login to google";
	public static final String str_cant_login_google_cn = "\u65e0\u6cd5\u767b\u5f55\u5230Google";
	public static final String str_cant_login_google_thailand = "Can't login to google";
	public static final String str_cant_login_google_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u0432\u043e\u0439\u0442\u0438 \u0432 Google";
	public static final String str_cant_login_thailand = "Can't login";
	public static final String str_cant_login_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u0432\u043e\u0439\u0442\u0438";
	public static final String str_cant_open_create_account = "Can't open create account";
	public static final String str_cant_open_create_account_cn = "\u65e0\u6cd5\u542f\u7528\"\u521b\u5efa\u8d26\u53f7\"\u529f\u80fd";
	public static final String str_cant_open_create_account_thailand = "Can't open create account";
	public static final String str_cant_open_create_account_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442";
	public static final String str_cant_open_forgot_password = "Can't open forgot password";
	public static final String str_cant_open_forgot_password_cn = "\u65e0\u6cd5\u542f\u7528\"\u5fd8\u8bb0\u5bc6\u7801\"\u529f\u80fd";
	public static final String str_cant_open_forgot_password_thailand = "Can't open forgot password";
	public static final String str_cant_open_forgot_password_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0437\u0430\u0431\u044b\u043b \u043f\u0430\u0440\u043e\u043b\u044c";
	public static final String str_cant_open_webview = "Can't open WebView";
	public static final String str_cant_open_webview_cn = "\u65e0\u6cd5\u6253\u5f00\u7f51\u9875\u89c6\u56fe";
	public static final String str_cant_open_webview_thailand = "Can't open WebView";
	public static final String str_cant_open_webview_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u043e\u0442\u043a\u0440\u044b\u0442\u044c WebView";
	public static final String str_cant_read_google_login = "Can't read google login";
	public static final String str_cant_read_google_login_cn = "\u65e0\u6cd5\u8bfb\u53d6Google\u767b\u5f55\u6570\u636e";
	public static final String str_cant_read_google_login_thailand = "Can't read google login";
	public static final String str_cant_read_google_login_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c \u043b\u043e\u0433\u0438\u043d Google";
	public static final String str_cant_sign_as_guess = "Can't sign in as guest";
	public static final String str_cant_sign_as_guess_cn = "\u65e0\u6cd5\u4ee5\u6e38\u5ba2\u767b\u5f55";
	public static final String str_cant_sign_as_guess_thailand = "Can't sign in as guest";
	public static final String str_cant_sign_as_guess_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u0432\u043e\u0439\u0442\u0438 \u043a\u0430\u043a \u0433\u043e\u0441\u0442\u044c";
	public static final String str_cant_topup = "Can't topup";
	public static final String str_cant_topup_cn = "\u65e0\u6cd5\u5145\u503c";
	public static final String str_cant_topup_thailand = "Can't topup";
	public static final String str_cant_topup_trus = "\u041d\u0435 \u043c\u043e\u0433\u0443 \u043f\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u044c";
	public static final String str_cc = "cc";
	public static final String str_continue_application = "Continue to Application";
	public static final String str_data = "data";
	public static final String str_delay_textview = "delay_textview";
	public static final String str_developer_error = "Developer error. Please contact customer service [A]";
	public static final String str_developer_error_cn = "\u5f00\u53d1\u8005\u9519\u8bef\u3002\u8bf7\u8054\u7cfb\u5ba2\u670d\u3010A\u3011";
	public static final String str_developer_error_thailand = "Developer error. Please contact customer service [A]";
	public static final String str_developer_error_trus = "\u041e\u0448\u0438\u0431\u043a\u0430 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u0441\u0432\u044f\u0436\u0438\u0442\u0435\u0441\u044c \u0441\u043e \u0441\u043b\u0443\u0436\u0431\u043e\u0439 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438 [A]";
	public static final String str_display_sms_sent = "SMS Sent";
	public static final String str_disswitchaccount_err = "disswitchaccount_err";
	public static final String str_doClose = "doClose";
	public static final String str_doCloseResume = "doCloseResume";
	/**
	 * Each 1p2/2p2 pair holds the text before and after a bracketed value, so a value concatenated
	 * between the two parts ends up inside the brackets of one complete sentence.
	 */
	public static final String str_error_d_customer_service_1p2 = "Transaction failed [ ";
	public static final String str_error_d_customer_service_1p2_cn = "\u4ea4\u6613\u5931\u8d25\u3010 ";
	public static final String str_error_d_customer_service_1p2_thailand = "Transaction failed [ ";
	public static final String str_error_d_customer_service_1p2_trus = "\u0422\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u044f \u043d\u0435 \u0443\u0434\u0430\u043b\u0430\u0441\u044c [ ";
	public static final String str_error_d_customer_service_2p2 = " ] .  Please contact customer service now";
	public static final String str_error_d_customer_service_2p2_cn = " \u3011\u3002\u8bf7\u8054\u7cfb\u5ba2\u670d";
	public static final String str_error_d_customer_service_2p2_thailand = " ] .  Please contact customer service now";
	public static final String str_error_d_customer_service_2p2_trus = " ] .  \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u0441\u0432\u044f\u0436\u0438\u0442\u0435\u0441\u044c \u0441\u043e \u0441\u043b\u0443\u0436\u0431\u043e\u0439 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438 \u0441\u0435\u0439\u0447\u0430\u0441";
	public static final String str_f_auto_playnow = "f_auto_playnow";
	public static final String str_facebook_failed_data = "Facebook login failed get data";
	public static final String str_facebook_failed_data_cn = "\u65e0\u6cd5\u83b7\u53d6Facebook\u767b\u5f55\u6570\u636e";
	public static final String str_facebook_failed_data_thailand = "Facebook login failed get data";
	public static final String str_facebook_failed_data_trus = "Facebook \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435";
	public static final String str_facebook_login_canceled = "Facebook login canceled";
	public static final String str_facebook_login_canceled_cn = "Facebook\u767b\u5f55\u5df2\u53d6\u6d88";
	public static final String str_facebook_login_canceled_thailand = "Facebook login canceled";
	public static final String str_facebook_login_canceled_trus = "\u0412\u0445\u043e\u0434 \u0432 Facebook \u043e\u0442\u043c\u0435\u043d\u0435\u043d";
	public static final String str_failed_get_data_facebook = "Failed get data from Facebook";
	public static final String str_failed_get_data_facebook_cn = "\u4eceFacebook\u83b7\u53d6\u6570\u636e\u5931\u8d25";
	public static final String str_failed_get_data_facebook_thailand = "Failed get data from Facebook";
	public static final String str_failed_get_data_facebook_trus = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435 \u0438\u0437 Facebook";
	public static final String str_failed_loading_app = "Failed loading app!";
	public static final String str_failed_loading_app_cn = "\u52a0\u8f7d\u5931\u8d25\uff01";
	public static final String str_failed_loading_app_thailand = "Failed loading app!";
	public static final String str_failed_loading_app_trus = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435!";
	public static final String str_failed_s = "failed";
	public static final String str_fetching_profile_failed = "Fetching profile data failed";
	public static final String str_fetching_profile_failed_cn = "\u83b7\u53d6\u4e2a\u4eba\u4fe1\u606f\u6570\u636e\u5931\u8d25";
	public static final String str_fetching_profile_failed_thailand = "Fetching profile data failed";
	public static final String str_fetching_profile_failed_trus = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435 \u043f\u0440\u043e\u0444\u0438\u043b\u044f";
	public static final String str_floating_button_wording = "To show floating button, please enabled the \"Draw Over Other Apps\" permission";
	public static final String str_foldersecret = "fs404fstime";
	public static final String str_foldersecreta = "fs404fstimeact";
	public static final String str_foldertestpay = "indf0912pvtgc";
	public static final String str_fromBindAlert = "fromBindAlert";
	public static final String str_fromMainLoginSDK = "fromMainLoginSDK";
	public static final String str_fromOnBackPressed = "fromOnBackPressed";
	public static final String str_goods_code = "goods_code";
	public static final String str_google_connection_failed = "Google connection failed";
	public static final String str_google_connection_failed_cn = "Google\u8fde\u63a5\u5931\u8d25";
	public static final String str_google_connection_failed_thailand = "Google connection failed";
	public static final String str_google_connection_failed_trus = "Google \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435 \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c";
	public static final String str_google_wallet_failed = "Google Wallet consumption failed";
	public static final String str_google_wallet_failed_cn = "Google\u94b1\u5305\u652f\u4ed8\u5931\u8d25";
	public static final String str_google_wallet_failed_thailand = "Google Wallet consumption failed";
	public static final String str_google_wallet_failed_trus = "\u0421\u0431\u043e\u0439 \u0432 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0438 Google \u043a\u043e\u0448\u0435\u043b\u044c\u043a\u0430";
	public static final String str_has_purchased = " has been purchased before [A]";
	public static final String str_has_purchased_cn = " \u5df2\u8d2d\u4e70\u8fc7\u3010A\u3011";
	public static final String str_has_purchased_thailand = " has been purchased before [A]";
	public static final String str_has_purchased_trus = " \u0431\u044b\u043b \u043f\u0440\u0438\u043e\u0431\u0440\u0435\u0442\u0435\u043d \u0440\u0430\u043d\u0435\u0435 [A]";
	public static final String str_invalid_response = "Invalid Response";
	public static final String str_isBackExit = "isBackExit";
	public static final String str_is_auto_register = "is_auto_register";
	public static final String str_is_autologin = "is_autologin";
	public static final String str_is_broadband_access = "is_broadband_access";
	public static final String str_is_developer_option_access = "is_developer_option_access";
	public static final String str_is_emulator_access = "is_emulator_access";
	public static final String str_is_floating_show = "is_floating_show";
	public static final String str_is_payment_resume = "is_payment_resume";
	public static final String str_is_remove_sp = "is_remove_sp";
	public static final String str_is_reset_paylog = "is_reset_paylog";
	public static final String str_is_root_access = "is_root_access";
	public static final String str_is_tnc_show = "is_tnc_show";
	public static final String str_is_tracking_event_time = "is_tracking_event_time";
	public static final String str_is_tracking_payment_kochava = "is_tracking_payment_kochava";
	public static final String str_is_tracking_purchase_time = "is_tracking_purchase_time";
	public static final String str_is_tracking_time = "is_tracking_time";
	public static final String str_is_user_setting_show = "is_user_setting_show";
	public static final String str_is_white_register = "is_white_register";
	public static final String str_iskeepFragmentSwitchAccount = "iskeepFragmentSwitchAccount";
	public static final String str_item_d = "Item ";
	public static final String str_item_d_cn = "\u5546\u54c1 ";
	public static final String str_item_d_thailand = "Item ";
	public static final String str_item_d_trus = "\u0422\u043e\u0432\u0430\u0440 ";
	public static final String str_item_not_avalaible_2p2 = " is not available for purchase. [A]";
	public static final String str_item_not_avalaible_2p2_cn = " \u65e0\u6cd5\u8d2d\u4e70\u3002\u3010A\u3011";
	public static final String str_item_not_avalaible_2p2_thailand = " is not available for purchase. [A]";
	public static final String str_item_not_avalaible_2p2_trus = " \u043d\u0435 \u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d \u0434\u043b\u044f \u043f\u043e\u043a\u0443\u043f\u043a\u0438 [A]";
	public static final String str_log_url = "log_url";
	public static final String str_login_failed = "Login Failed";
	public static final String str_login_failed_cn = "\u767b\u5f55\u5931\u8d25";
	public static final String str_login_failed_thailand = "Login Failed";
	public static final String str_login_failed_trus = "\u041d\u0435 \u0423\u0434\u0430\u043b\u0441\u044f";
	public static final String str_msg_broadband_access = "msg_broadband_access";
	public static final String str_msg_developer_option_access = "msg_developer_option_access";
	public static final String str_msg_emulator_access = "msg_emulator_access";
	public static final String str_msg_root_access = "msg_root_access";
	public static final String str_no_dev_option = "Please turn off developer mode";
	public static final String str_no_dev_option_cn = "\u8bf7\u5173\u95ed\u5f00\u53d1\u8005\u6a21\u5f0f";
	public static final String str_no_dev_option_thailand = "Please turn off developer mode";
	public static final String str_no_dev_option_trus = "\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0440\u0435\u0436\u0438\u043c \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430";
	public static final String str_no_emulator = "Please do not use android emulator";
	public static final String str_no_emulator_cn = "\u8bf7\u52ff\u4f7f\u7528\u5b89\u5353\u6a21\u62df\u5668";
	public static final String str_no_emulator_thailand = "Please do not use android emulator";
	public static final String str_no_emulator_trus = "\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043d\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 \u044d\u043c\u0443\u043b\u044f\u0442\u043e\u0440 android";
	public static final String str_no_root = "Please turn off root access";
	public static final String str_no_root_cn = "\u8bf7\u5173\u95edRoot\u6743\u9650";
	public static final String str_no_root_thailand = "Please turn off root access";
	public static final String str_no_root_trus = "\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u043a\u043e\u0440\u043d\u0435\u0432\u043e\u0439 \u0434\u043e\u0441\u0442\u0443\u043f";
	public static final String str_not_found = "not found";
	public static final String str_not_found_cn = "\u672a\u53d1\u73b0";
	public static final String str_not_found_thailand = "not found";
	public static final String str_not_found_trus = "\u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e";
	public static final String str_onAuthenticated = "onAuthenticated";
	public static final String str_onTopupComplete = "onTopupComplete";
	public static final String str_oppologin = "oppologin";
	public static final String str_password_changed = "Password successfully changed";
	public static final String str_password_changed_cn = "\u5bc6\u7801\u4fee\u6539\u6210\u529f";
	public static final String str_password_changed_thailand = "Password successfully changed";
	public static final String str_password_changed_trus = "\u041f\u0430\u0440\u043e\u043b\u044c \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0438\u0437\u043c\u0435\u043d\u0435\u043d";
	public static final String str_payment_canceled = "Payment Canceled";
	public static final String str_payment_failed = "Payment Failed";
	public static final String str_payment_failed_cn = "\u652f\u4ed8\u5931\u8d25";
	public static final String str_payment_failed_confirmation = "Topup failed finish confirmation. Please contact to customer support";
	public static final String str_payment_failed_thailand = "Continue to Application";
	public static final String str_payment_failed_trus = "\u041f\u043b\u0430\u0442\u0435\u0436 \u043d\u0435 \u043f\u0440\u043e\u0448\u0435\u043b";
	public static final String str_payment_success = "Payment Success";
	public static final String str_please_allowed_permission = "Please Allowed Permission";
	public static final String str_please_install_fb = "Please install Facebook application to use this feature";
	public static final String str_please_login_first = "Please Login First";
	public static final String str_please_restart_application = "Please restart your application";
	public static final String str_please_restart_application_cn = "\u8bf7\u91cd\u65b0\u5f00\u542fAPP";
	public static final String str_please_restart_application_trus = "\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435";
	public static final String str_please_switchaccount = "Please switch account";
	public static final String str_profile_changed = "Profile successfully changed";
	public static final String str_profile_changed_cn = "\u4e2a\u4eba\u4fe1\u606f\u4fee\u6539\u6210\u529f";
	public static final String str_profile_changed_thailand = "Profile successfully changed";
	public static final String str_profile_changed_trus = "\u041f\u0440\u043e\u0444\u0438\u043b\u044c \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0438\u0437\u043c\u0435\u043d\u0435\u043d";
	public static final String str_reset_payment = "reset_payment";
	public static final String str_response = "response";
	public static final String str_resume_topupsuccess = "Resume topupsuccess !";
	public static final String str_resume_topupsuccess_cn = "\u91cd\u65b0\u5145\u503c\u6210\u529f\uff01";
	public static final String str_resume_topupsuccess_thailand = "Resume topupsuccess !";
	public static final String str_resume_topupsuccess_trus = "\u0412\u043e\u0437\u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u043f\u043e\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u0443\u0441\u043f\u0435\u0445\u0430!";
	public static final String str_send_sms_to = "Send SMS to";
	public static final String str_something_wrong = "Something Wrong!";
	public static final String str_something_wrong_cn = "\u62a5\u9519\uff01";
	public static final String str_something_wrong_thailand = "Something Wrong!";
	public static final String str_something_wrong_trus = "\u0427\u0442\u043e-\u0422\u043e \u041d\u0435 \u0422\u0430\u043a\uff01";
	public static final String str_sw_please_restart_application = "Something wrong. Please restart your application";
	public static final String str_sw_please_restart_application_cn = "\u51fa\u73b0\u9519\u8bef\u3002\u8bf7\u91cd\u65b0\u5f00\u542fAPP";
	public static final String str_sw_please_restart_application_thailand = "Something wrong. Please restart your application";
	public static final String str_sw_please_restart_application_trus = "\u0427\u0442\u043e-\u0442\u043e \u043d\u0435 \u0442\u0430\u043a. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435";
	public static final String str_toFragmentAccountChoose = "toFragmentAccountChoose";
	public static final String str_toFragmentBindAccount = "toFragmentBindAccount";
	public static final String str_toFragmentBindAlert = "toFragmentBindAlert";
	public static final String str_toFragmentLoginContinue = "toFragmentLoginContinue";
	public static final String str_toFragmentLoginContinueHide = "toFragmentLoginContinueHide";
	public static final String str_toFragmentLoginGarvitia = "toFragmentLoginGarvitia";
	public static final String str_toFragmentMainLoginSDK = "toFragmentMainLoginSDK";
	public static final String str_toFragmentPassword = "toFragmentPassword";
	public static final String str_toFragmentRegister = "toFragmentRegister";
	public static final String str_toFragmentSwitchAccount = "toFragmentSwitchAccount";
	public static final String str_toLoginPlayNow = "toLoginPlayNow";
	public static final String str_toOnBackPressed = "toOnBackPressed";
	public static final String str_topup_failed_contact_customer = "Topup failed process to web API, Please contact your customer support";
	public static final String str_topup_failed_contact_customer_cn = "API\u6709\u8bef\uff0c\u5145\u503c\u5931\u8d25\u3002\u8bf7\u8054\u7cfb\u5ba2\u670d";
	public static final String str_topup_failed_contact_customer_thailand = "Topup failed process to web API, Please contact your customer support";
	public static final String str_topup_failed_contact_customer_trus = "\u041f\u043e\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432 \u0432\u0435\u0431-API, \u041e\u0431\u0440\u0430\u0442\u0438\u0442\u0435\u0441\u044c \u0432 \u0441\u043b\u0443\u0436\u0431\u0443 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438 \u043a\u043b\u0438\u0435\u043d\u0442\u043e\u0432";
	public static final String str_topup_failed_duplicate_orderId = "Topup failed finish confirmation. 'go' order ID error";
	public static final String str_topup_failed_duplicate_reference = "Topup failed finish confirmation. Reference error";
	public static final String str_topup_failed_emptytoken = "Topup failed finish confirmation. Empty Topup Token.Please contact to customer support";
	public static final String str_topup_repaired = "Previous payment is repairing. Please wait";
	public static final String str_tracking_not_initialize = "TrackerApp Not Initialize";
	public static final String str_tracking_not_initialize_cn = "App\u8ffd\u8e2a\u5668\u672a\u521d\u59cb\u5316";
	public static final String str_transaction_failed = "Transaction failed. Unknown billing response. ";
	public static final String str_transaction_failed_1p2 = "Transaction failed [purchase";
	public static final String str_transaction_failed_1p2_cn = "\u4ea4\u6613\u5931\u8d25\u3010\u8d2d\u4e70";
	public static final String str_transaction_failed_1p2_thailand = "Transaction failed [purchase";
	public static final String str_transaction_failed_1p2_trus = "\u0422\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u044f \u043d\u0435 \u0443\u0434\u0430\u043b\u0430\u0441\u044c  [\u043f\u043e\u043a\u0443\u043f\u043a\u0430 ";
	public static final String str_transaction_failed_2p2 = "].  Please contact customer service now and restart application.";
	public static final String str_transaction_failed_2p2_cn = "\u3011\u3002\u8bf7\u8054\u7cfb\u5ba2\u670d\uff0c\u91cd\u65b0\u7533\u8bf7\u3002";
	public static final String str_transaction_failed_2p2_thailand = "].  Please contact customer service now and restart application.";
	public static final String str_transaction_failed_2p2_trus = "]. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u0441\u0432\u044f\u0436\u0438\u0442\u0435\u0441\u044c \u0441\u043e \u0441\u043b\u0443\u0436\u0431\u043e\u0439 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438 \u043a\u043b\u0438\u0435\u043d\u0442\u043e\u0432 \u043f\u0440\u044f\u043c\u043e \u0441\u0435\u0439\u0447\u0430\u0441 \u0438 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435";
	public static final String str_transaction_failed_cn = "\u4ea4\u6613\u5931\u8d25\u3002\u5145\u503c\u8ba2\u5355\u53cd\u9988\u6709\u8bef\u3002";
	public static final String str_transaction_failed_thailand = "Transaction failed. Unknown billing response. ";
	public static final String str_transaction_failed_trus = "\u0422\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u044f \u043d\u0435 \u0443\u0434\u0430\u043b\u0430\u0441\u044c. \u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u043f\u043b\u0430\u0442\u0435\u0436\u043d\u044b\u0439 \u043e\u0442\u0432\u0435\u0442.";
	public static final String str_typeListener = "typeListener";
	public static final String str_updateHW = "Please update your Huawei Mobile Service in the Store, then  login in your setting";
	public static final String str_vi = "vi";
	public static final String str_wording_permission = "These permissions are required for sending SMS, Try submit button again ?";
	/**
	 * Has the same shape that parseJSONErrorResponse reads: "s" at the top and an error code "ec"
	 * plus message "m" inside "d". Run through that parser it gives s_s "0", s_error_code "-32"
	 * and the message text.
	 */
	public static final String strapi_banned_device_response_sample = "{\"s\":0,\"d\":{\"ec\":-32,\"m\":\"Your account is locked by Administrator.\"}}";
	public static final String strd_binding = "Binding";
	public static final String strd_close_try = "Close and  try again";
	public static final String strd_login_success = "Login Success";
	public static final String strd_login_success_cn = "\u767b\u5f55\u6210\u529f";
	public static final String strd_please_tryagainlater = "Please try again later";
	public static final String strd_success_thailand = "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08";
	public static final String strd_success_trus = "\u0423\u0434\u0430\u043b\u043e\u0441\u044c";
	public static final String strd_try_facebook = "Please Try Facebook Login Later";
	public static final String strd_try_facebook_cn = "\u8bf7\u7a0d\u540e\u4ee5Facebook\u8d26\u53f7\u767b\u5f55";
	public static final String strd_try_facebook_thailand = "Please Try Facebook Login Later";
	public static final String strd_try_facebook_trus = "\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 Facebook \u0412\u043e\u0439\u0442\u0438 \u043f\u043e\u0437\u0436\u0435";
	public static final String strk_Close_UI = "Close_UI";
	/**
	 * The strk_ values are the literal keys written to SharedPreferences through
	 * setget_preference_str. Changing a value moves its data to a new key, and anything already
	 * saved under the old key is no longer read.
	 */
	public static final String strk_InitGarvitiaUI = "InitIndofunUIwrite32234";
	public static final String strk_IsBoundToFacebook_autor = "IsBound6878658ToFacebook";
	public static final String strk_IsBoundToGoogle_autor = "IsBoun23456dToGoogle";
	public static final String strk_IsBoundToGarvitia_autor = "getIsBound5987987ToIndofun";
	public static final String strk_LastPassword = "sdkidfn1122Las213as42sword";
	public static final String strk_LastSecurityToken = "sdkidfn1122La2423ecurityToken";
	public static final String strk_LastToken = "sdkidfn1122L3425stToken";
	public static final String strk_LastUserIsBoundWithFacebook = "sdkidfn1122La2343stUserIsB24324oundWithFacebook";
	public static final String strk_LastUserIsBoundWithGoogle = "sdkidfn1122Last43534UserIsBoundrewrwWithGoogle";
	public static final String strk_LastUserIsBoundWithHuawei = "sdkidfn1122La2343stUserIsB24324oundWithHuawei";
	public static final String strk_LastUserIsBoundWithGarvitia = "sdkidfn1122LastU23432432sBoundWithIndofun";
	public static final String strk_LastUserPlayNow = "sdkidfn1122Last44343UserPlayNow";
	public static final String strk_LastUsername = "sdkidfn1122LastU432asername";
	public static final String strk_aCharacterLevel = "aCharacter662Level";
	public static final String strk_activate_read_phone = "activate_read_phone2212f3";
	public static final String strk_activate_reading_permission = "activate_reading_permission2212f3";
	public static final String strk_activity_start = "st88art";
	public static final String strk_adid = "ad23r43id";
	public static final String strk_adjust_event_device_permission_accept = "adjust_event_device63742permission_accept";
	public static final String strk_adjust_login_fresh_user = "adjust_login678377fresh_user";
	public static final String strk_ads_adnetwork = "ads_adn2124eetwork";
	public static final String strk_ads_count_client = "ads_count232132client";
	public static final String strk_ads_count_show = "ads_cosdf32unt_show";
	public static final String strk_ads_kind = "ads_ki32nd";
	public static final String strk_advertisingIdIS = "advertising324IdIS";
	public static final String strk_agree_btn = "agree523f33btn";
	public static final String strk_api_url = "api9977d3url";
	public static final String strk_auto_register_countdown = "auto_register7389349countdown";
	public static final String strk_bannerLogin = "bannerLoginxc245";
	public static final String strk_bannerLoginBR = "bannerLoginBRxc245";
	public static final String strk_binding_oppo = "binding73273oppo";
	public static final String strk_button_vip_payment_url = "button_vip234234234payment_url";
	public static final String strk_callback_oppo = "callback3253oppo";
	public static final String strk_delaytracking_send = "delaytracking_send32112";
	public static final String strk_delaytracking_write = "delaytracking_write32234";
	public static final String strk_dev32mod = "dev32mog324d";
	public static final String strk_disswitchaccount_err = "disswit324chaccount_err";
	public static final String strk_doCheckAutoLogin = "doCheckAutoLogin";
	public static final String strk_doGarvitiaConfigApi = "doGarvitiaConfigApi";
	public static final String strk_doLogin = "doLogin";
	public static final String strk_doUserDetailEvent = "doUsersdfser3wDetailEvent";
	public static final String strk_error_payment_data = "error_payment3w4343data";
	public static final String strk_firstinstall = "firstinstall9342j";
	public static final String strk_floating_x = "floating_x2112";
	public static final String strk_floating_y = "floating_y32112";
	public static final String strk_from_update_device = "from_update_device21-33";
	public static final String strk_game_id = "game_idCheck6675s2";
	public static final String strk_game_idfloat = "game_idCheck6675s2float";
	public static final String strk_gamestate = "gs6473jf2";
	public static final String strk_getUI = "getrw432UI";
	public static final String strk_hasWindowFocus = "yhasWindowFocus76sd";
	public static final String strk_interstitial = "inter63628stitial";
	public static final String strk_interval_ads = "inte32frval_ads";
	public static final String strk_interval_ads_next = "inte33222rval_ads_next";
	public static final String strk_interval_ads_reset = "inte32fads_reset";
	public static final String strk_isActivityUI = "isActi342vityUI";
	public static final String strk_isLastUserPlayNow_logout = "isLastUserPlayNow78789logout";
	public static final String strk_isPaymentHuaweiStuck = "sdkidfn1122isP444entHuaweiStuck";
	public static final String strk_is_ads_ingame = "is_ads_insfdsfsd2game";
	public static final String strk_is_auto_register = "is_auto7878s87register";
	public static final String strk_is_autologin = "is_autologin2112";
	public static final String strk_is_banner_show = "is_banner_showx2112";
	public static final String strk_is_broadband_access = "is_broadband2343ccess";
	public static final String strk_is_button_vip_payment = "is_button_532532534vip_payment";
	public static final String strk_is_developer_option_access = "is_developer34321option_access";
	public static final String strk_is_emulator_access = "is_emulator2314access";
	public static final String strk_is_floating_show = "is89779floating_show";
	public static final String strk_is_left = "lefts324g";
	public static final String strk_is_login_fb_show = "is343fb_show";
	public static final String strk_is_login_google_show = "is_lo343go54le_show";
	public static final String strk_is_notification_permit_show = "is_notification342permit_show";
	public static final String strk_is_notification_permit_show_clicked = "is_notification342permit_show_clicked";
	public static final String strk_is_payment_resume = "is_payment642732resume";
	public static final String strk_is_playnow_autor = "is_playnow7867autor";
	public static final String strk_is_referral_code = "is_referral6756code";
	public static final String strk_is_remove_sp = "is_remove23214sp";
	public static final String strk_is_reset_paylog = "is_reset2232323r4paylog";
	public static final String strk_is_root_access = "is_root33234access";
	public static final String strk_is_show_floating = "is_show37849floating";
	public static final String strk_is_show_tos_payment = "is_show4324tos_payment";
	public static final String strk_is_tnc_show = "is_tnc67327432show";
	public static final String strk_is_topup_list = "is_topup_listsdfsee2";
	public static final String strk_is_tracking_event_time = "is_tracking2312d2event_time";
	public static final String strk_is_tracking_payment_kochava = "is_trackings67373payment_kochava";
	public static final String strk_is_tracking_purchase_time = "is_tracking324e234purchase_time";
	public static final String strk_is_tracking_time = "is_tracking5564time";
	public static final String strk_is_usersetting_show = "is34234userset4354show";
	public static final String strk_is_white_register = "is_white7328register";
	public static final String strk_json_xc = "json66fdf";
	public static final String strk_last_fragment = "last778675fragment";
	public static final String strk_lc_create = "cr3244ff";
	public static final String strk_lc_destroy = "des3244ff";
	public static final String strk_lc_pause = "ps244ff";
	public static final String strk_lc_prevstate = "prevstate747ew";
	public static final String strk_lc_prevstatetime = "prevstatetime747ew";
	public static final String strk_lc_resume = "res3244ff";
	public static final String strk_lc_state = "st747ew";
	public static final String strk_log_url = "log7838d88url";
	public static final String strk_loginfrom = "loginfrom72323";
	public static final String strk_mode_floating = "mfl673r";
	public static final String strk_msg_broadband_access = "msg_broadband654access";
	public static final String strk_msg_developer_option_access = "msg_developer654option_access";
	public static final String strk_msg_emulator_access = "msg_emulator654access";
	public static final String strk_msg_root_access = "msg_root654access";
	public static final String strk_orderIdTopUp = "order3224aIdTopUp";
	public static final String strk_password = "pass32sdword";
	public static final String strk_payment_state = "payment123h67status";
	public static final String strk_pending_payment = "pending63733c6payment";
	public static final String strk_pushnotificationtoken = "pus2323hnotifi242342cationtoken";
	public static final String strk_reference = "gs64reference73jf2";
	public static final String strk_referral_code = "referral6756code";
	public static final String strk_result = "re7-3h22";
	public static final String strk_resume_login = "logbb845r";
	public static final String strk_screen_rotation = "rota342fees";
	public static final String strk_setFloatingRightPoss = "setFloat343421ingRightPoss";
	public static final String strk_setLastPaymentHuawei = "sdkidfn1122setL616stPay60tHuawei";
	public static final String strk_setLastPlayNowToken = "sdkidfn1122setLast44PlayNow333Token";
	public static final String strk_setLastPlayNowUserId = "sdkidfn1122setLastP22dd66layNowUserId";
	public static final String strk_setLastUserId = "sdkidfn1122setLa3322stUserId";
	public static final String strk_setlanguage = "sets324lang43uage";
	public static final String strk_show_floating_button = "sb656234ee";
	public static final String strk_skuDetailsList = "sku334DetailsList";
	public static final String strk_sku_lists = "sku2233lists";
	public static final String strk_socmed_email = "ssemyyw23";
	public static final String strk_socmed_id = "fbie321";
	public static final String strk_socmed_name = "sn6hsd3";
	public static final String strk_socmed_token = "ftkDD201";
	public static final String strk_test_error_payment = "tes2423ror_payment";
	public static final String strk_timereport = "tr333dfg3";
	public static final String strk_tmanagerres = "tmanage3345rres";
	public static final String strk_token_autor = "token_6s8dfautor";
	public static final String strk_token_autor_logout = "token_6s8dfautor_logout";
	public static final String strk_tos_payment = "tos_pt54534ayment";
	public static final String strk_tracker_referrer = "tracker_referrer_x2112";
	public static final String strk_userId_autor = "usesdfdsfrId_autor";
	public static final String strk_userId_autor_logout = "usesdfdsfrId_autor_logout";
	public static final String strk_username = "userjjo853fnem";
	public static final String strk_username_autor = "usernsd4434ame_autor";
	public static final String strk_username_quick = "userjjo853fnemQuick";
	public static final String strk_vivo_callback_url = "vivo_callback23423url";
	public static final String strk_vivo_user_id = "vivo_user_3w432id";
	public static final String strk_x_float = "xs324g";
	public static final String strk_y_float = "ys324g";
	public static final String stru_autologin = "https://pastebin.com/raw/example";
	public static final String url_rest_api = "http://sandbox.example/test_mods/rest_api/process.php";

	public static final boolean f_disableReadFilePermanent = true;
	public static final boolean f_modeAutoRegister = true;
	public static final boolean f_onlyOneLoginVendor = false;
	public static final boolean f_huawei = false;
	public static boolean f_topupads_single = false;
	public static final boolean f_noUserCenterAndEvent = false;

	public static final String BASE_URL = "https://api.platform.example";
	public static final String str_code_sdk = "GameKUFH    20210205 true";
	public static final String API_VERSION = "/v2.3/";

	/**
	 * Copied once from GameKUFH when this class initializes; later changes to the GameKUFH field
	 * are not seen here.
	 */
	public static final boolean isLandscapeScreen = GameKUFH.isLandscapeScreen;

	/**
	 * Package-private state; outside code reaches it through the is/set and get/set accessors
	 * further down.
	 */
	static boolean is_banned_device_activate = false;
	static String strd_error_reason = "";

	public static final String dateSdk = "20210205";
	public static final boolean f_agree_button = true;
	private static boolean f_vivo_loginandpaymenttest = false;
	public static boolean f_topupads_multi = false;
	public static boolean f_binding_test = false;
	public static boolean f_error_payment_9jl19_test = false;
	public static boolean f_autoregis_9jl19_rusak = false;
	public static final boolean f_registerReferalCodeGarvitia = true;
	public static boolean f_create_garvitia_layout_noeye = false;
	public static boolean isLibGooglePaymentReady = false;
	public static boolean f_mod_referral = false;
	public static String f_mod_referral_str = "";

	/**
	 * The single shared instance returned by c(); the few non-static methods (isActivityUI,
	 * readSms, topup_form and others) are reached through it.
	 */
	public static final CfgIsdk CfgIsdk_ = new CfgIsdk();

	private static String str_testtopup3 = "";
	/**
	 * Stays null until setParameter_postPaymentRequest is called; the getter hands back the stored
	 * map itself, so changes made by one caller are seen by the next.
	 */
	private static LinkedHashMap<String, String> parameter_postPaymentRequest;
	/**
	 * Like the fields near it, this takes the GameKUFH value once at class initialization and does
	 * not track later changes.
	 */
	public static boolean f_vivo_active = GameKUFH.f_vivo_active;
	public static boolean f_usersetting_autor_test = false;
	public static boolean f_floating_button_disabled = GameKUFH.f_floating_button_disabled;

	public static boolean f_facebook_autoreg_fix = GameKUFH.f_facebook_autoreg_fix;
	public static boolean f_noLoading_binding = true;
	public static boolean f_autoregister_install = true;

	public static boolean f_force_auto_register = true;

	public static boolean f_binding_after_playnow = true;
	public static boolean f_oppo_payment_test = false;
	public static final boolean f_sf_oppo_mode = false;
	public static final boolean f_no_facebook = false;

	public static String str_testbaseurl = "";
	public static boolean f_oppo_sdk_layout_test = false;
	public static boolean f_oppo_sdk_layout_test2 = false;

	public static final boolean f_disable_logout = true;
	public static final boolean f_oppo_sdk_permanen_disabled = true;
	public static int buttonAllDelay = 2000;
	private static String countryCodeVivo = "";
	public static boolean f_userReadBugFixAutor = false;
	public static boolean f_activity_login_crash = false;
	public static boolean f_deeplink = true;

	public static boolean f_topup_activity = GameKUFH.f_topup_activity;
	/**
	 * Seeded from f_topup_activity while the class initializes; changing f_topup_activity
	 * afterwards does not update it.
	 */
	public static boolean f_topup_activity_close = f_topup_activity;

	public static boolean f_dooppo_pay_test = true;
	public static boolean f_register_forced_test = false;
	public static boolean f_register_forced = true;

	public static boolean f_bind_now_fix = true;

	public static boolean f_test_auto_register = false;

	/**
	 * gm() returns GameKUFH.self, so this initializer dereferences that object. The fields below
	 * that copy f_auto_register must stay after this line, because static initializers run in
	 * order and an earlier copy would only see the default false.
	 */
	public static boolean f_auto_register = gm().f_auto_register;

	public static boolean f_playfun_autor = gm().f_playfun_autor;

	/**
	 * All five flags start equal to f_auto_register but are separate fields, so each can be
	 * changed later without affecting the others.
	 */
	public static boolean f_auto_register_theme = f_auto_register;
	public static boolean f_auto_register_theme_controller = f_auto_register;
	public static boolean f_auto_register_logoutin = f_auto_register;
	public static boolean f_auto_register_active = f_auto_register;
	public static boolean f_auto_register_data = f_auto_register;
	public static boolean f_AutoRegisterActivity_autoclose = true;

	public static boolean f_landscape_only = gm().f_landscape_only;
	public static boolean f_screenorientation_disabled = gm().f_screenorientation_disabled;

	public static boolean f_adjust_event_internal_sdk = gm().f_adjust_event_internal_sdk;
	/**
	 * f_adjust_login_open, f_adjust_accept_permission and f_adjust_login_fresh_user each start as
	 * a copy of f_adjust_event_internal_sdk, which has to be declared above them for the copy to
	 * see its real value.
	 */
	public static boolean f_adjust_login_open = f_adjust_event_internal_sdk;
	public static boolean f_adjust_accept_permission = f_adjust_event_internal_sdk;

	public static boolean f_adjust_login_fresh_user = f_adjust_event_internal_sdk;
	public static boolean f_something_wrong_fb_login_test = false;

	public static boolean f_is_core_testing = gm().f_is_core_testing;
	public static boolean f_is_removeloadinganeh = true;
	public static boolean f_is_strk_is_auto_register = false;
	public static boolean f_is_ = true;

	/**
	 * Both sandbox switches start equal to f_is_core_testing, which comes from GameKUFH through
	 * gm().
	 */
	public static boolean f_adjust_sandbox = f_is_core_testing;
	public static boolean f_is_sandbox = f_is_core_testing;

	public static boolean f_show_logx = gm().f_show_logx;
	public static boolean f_test_activity = false;

	public static boolean f_pay_test = gm().f_pay_test;

	public static final boolean f_mod_deviceid_test = false;

	public static boolean f_no_kochava = true;

	public static boolean f_cn_translation = false;
	public static boolean f_cn_bt_logo = gm().f_cn_bt_logo;

	public static boolean f_russian_translation_ifun = false;
	public static boolean f_topup_3rd_party_test = gm().f_topup_3rd_party_test;
	public static boolean f_payment_error_test = gm().f_payment_error_test;
	public static boolean f_payment_error_testA = false;
	public static boolean f_floating_service = gm().f_floating_service;
	public static final boolean f_auto_playnow = false;
	public static boolean f_floating_service_test = f_floating_service;

	public static boolean f_cek_sdk = true;
	public static boolean f_oppo_sdk = gm().f_oppo_sdk;
	public static boolean f_oppo_sdk_only = gm().f_oppo_sdk_only;

	public static final boolean f_oppo_sdk_minimalist = false;

	public static boolean f_sp_mod = gm().f_sp_mod;
	private static String f_sp_mod_str = "";

	public static final boolean f_noService_timeReport = true;
	public static final boolean f_disable_autoregis_white = false;
	public static boolean f_garvitia_thailand = false;

	public static boolean f_toast_alert_loginsuccess = gm().f_toast_alert_loginsuccess;

	public static final String SKTEST = "com.imperial.60";
	private static boolean f_error_payment_report = true;
	private static boolean f_test_error_payment = false;
	private static int delay_payment = 2000;
	private static String str_loginMod = "";
	public static boolean topupRepaired = false;
	static boolean getlogsecret = false;

	private static String str_readUserMod = "";
	private static int view_login = 0;
	private static int view_binding = 0;
	private static int view_FragmentTnc = 0;
	private static int view_FragmentSwitchAccount = 0;
	private static int view_FragmentLoginGarvitia = 0;
	private static int view_FragmentBindAccount = 0;
	private static int view_FragmentAccountChoose = 0;
	private static int view_FragmentLoginContinue = 0;
	private static int view_ChooseBindAccountViewController = 0;
	private static int view_GarvitiaLoginChannelViewController = 0;
	private static int view_login_auto = 0;

	public static boolean isAlertActivityTryAgain = false;

	public static boolean f_login_activity = true;
	public static boolean f_disable_binding_profile_old = true;
	public static boolean f_alert_activity = true;
	public static boolean f_failed_payment_log = true;
	public static boolean f_initialize_sdk_check = true;

	public static final boolean f_fun_arena_mode = false;
	public static final boolean f_l3k_oppo_mode = false;

	public static final boolean f_sdk_garvitia = false;
	public static final boolean f_sdk_dynamic = false;

	public static final boolean f_ifun_thailand_autor = false;
	public static final boolean f_l3k_mode = false;
	public static final boolean f_l3k_mode_autor = false;
	public static final boolean f_l3kw_mode = false;

	public static final boolean f_ifun_cn_mode = false;

	public static final boolean f_sf_mode = false;
	public static final boolean f_google_pay_check_test = false;
	public static boolean f_get_purchase_detail = true;

	public static final boolean f_floating_nimotv = false;
	public static boolean isInitSDK = false;
	public static boolean isInitAdjust = false;

	public static String str_bindingTest = "";
	public static boolean isShowRemoteFloating = true;
	public static boolean f_test_header_webview = false;
	public static boolean f_test_gc_error = false;
	public static boolean f_test_topup_more = false;
	public static boolean f_test_login_error2 = false;
	public static boolean f_test_login_fberror = false;
	public static final Class<?> Class_ServiceTimeReport = ServiceTimeReport.class;

	public static final boolean f_oppotopup = false;

	public static boolean testWebview = true;
	public static boolean testWebview_cache = false;

	public static boolean isHideFragmentLoginContinue = false;

	public static final boolean f_disable_autoregister = false;
	public static String str_read_user_test = "";
	private static String str_postReadUserPlayNowDataRequest = "";
	public static String str_read_user_test2 = "";
	public static boolean isBackNotificationPermissionActivity = false;
	public static int int_is_auto_register_force = -1;
	public static String strv_orderidstatic = "";

	// enabled force Toast
	public static boolean f_isToast = false;

	public static boolean f_sms_button_disable = false;

	/**
	 * Mode selectors for setget_preference_str: set_id writes, get_id reads. Any other byte does
	 * neither, and the call returns "".
	 */
	public static byte get_id = (byte) (0);
	public static byte set_id = (byte) (1);

	public static int onTouch_ACTION_UP_corner = 938293;

	public static final boolean f_static_url = false;

	public static String f_is_config_cache = "";
	static boolean isPaymentHuaweiStuck = true;
	static boolean ispaymentConfirmHuamwei = true;

	// ====== ====== ======
	// ironsourche 4 support sdk
	public static boolean f_isIronSourceValidate = false;

	public static String setIsInitIronsource = "0";
	private static String adidMod = "";
	/**
	 * Starts at the same value as payment_state_val.
	 */
	public static int payment_state = -1223;

	public static String strd_please_logout = "Please Logout";
	public static String pleasewaitminutes = "Please wait after a few minutes";

	public static final String str_failed_cn = "失败";
	public static final String str_failed_thailand = "Failed";
	public static final String str_failed_trus = "Не удалось";
	public static final String str_failed = "Failed";

	public static boolean test_ads_success = false;
	public static boolean test_ads = false;
	public static boolean debug_ads = false;

	private static long test_next_time = 0;
	private static long test_current_time = 0;

	public static String GooglePurchaseFailed_USER_CANCELED = "GP user canceled . ";
	public static String GooglePurchaseFailed_stuck = "SDKGP some existing payments has been delayed, wait a moment and please try again";
	public static String GooglePurchaseFailed_billingnotconnect = "SDKGP billine client not connected";
	public static String GooglePurchaseFailed_skunotfound = "SDKGP sku not found";
	public static String GooglePurchaseFailed_launch = "SDKGP not launch";
	public static String GooglePurchaseFailed_failedpurchase = "SDKGP failed PR";
	public static String GooglePurchaseFailed_another = "GP failed code . ";
	public static String GooglePurchaseFailed_BILLING_UNAVAILABLE = "GP billing unavalaible . ";
	public static String GooglePurchaseFailed_DEVELOPER_ERROR = "GP developer error . ";
	public static String GooglePurchaseFailed_ERROR = "GP error . ";
	public static String GooglePurchaseFailed_FEATURE_NOT_SUPPORTED = "GP feature not supported . ";
	public static String GooglePurchaseFailed_ITEM_ALREADY_OWNED = "GP item already owned . ";
	public static String GooglePurchaseFailed_ITEM_NOT_OWNED = "GP  item not owned . ";
	public static String GooglePurchaseFailed_ITEM_UNAVAILABLE = "GP  item unavalaible . ";
	public static String GooglePurchaseFailed_SERVICE_DISCONNECTED = "GP service disconnected . ";
	public static String GooglePurchaseFailed_SERVICE_TIMEOUT = "GP service timeout . ";
	public static String GooglePurchaseFailed_SERVICE_UNAVAILABLE = "GP service unavailable . ";
	public static boolean ironsource_validate = true;

	public CfgIsdk() {

	}

	private static boolean toastTopup = true;
	private static boolean adsToastWaiting = true;

	private static boolean adsToast = true;
	private static boolean disableAds = false;
	/**
	 * 60 * 60 * 24 * 1000 = 86,400,000, which fits in an int, so the product does not overflow
	 * before it is widened to long.
	 */
	public final long oneday_milisecond = (60 * 60 * 24 * 1000);

	/**
	 * Every gm()-based field initializer and caller gets the one GameKUFH.self instance through
	 * this method.
	 */
	public static final GameKUFH gm() {
		return GameKUFH.self;
	}

	public static boolean isF_vivo_loginandpaymenttest() {
		return f_vivo_loginandpaymenttest;
	}

	public static void setF_vivo_loginandpaymenttest(
			boolean f_vivo_loginandpaymenttest) {
		CfgIsdk.f_vivo_loginandpaymenttest = f_vivo_loginandpaymenttest;
	}

	public static boolean isIs_banned_device_activate() {
		return is_banned_device_activate;
	}

	public static void setIs_banned_device_activate(
			boolean is_banned_device_activate) {
		CfgIsdk.is_banned_device_activate = is_banned_device_activate;
	}

	public static String getStrd_error_reason() {
		return strd_error_reason;
	}

	public static void setStrd_error_reason(String strd_error_reason) {
		CfgIsdk.strd_error_reason = strd_error_reason;
	}

	public static String getStr_testtopup3() {
		return str_testtopup3;
	}

	public static void setStr_testtopup3(String str_testtopup3) {
		CfgIsdk.str_testtopup3 = str_testtopup3;
	}

	public static LinkedHashMap<String, String> getParameter_postPaymentRequest() {
		return parameter_postPaymentRequest;
	}

	public static void setParameter_postPaymentRequest(
			LinkedHashMap<String, String> parameter_postPaymentRequest) {
		CfgIsdk.parameter_postPaymentRequest = parameter_postPaymentRequest;
	}

	/**
	 * Returns "" for both null and the empty string, and the argument unchanged otherwise;
	 * StringToEmpty further down does the same.
	 */
	public static String stringnullcheck(String str) {
		return TextUtils.isEmpty(str) ? "" : str;
	}

	/**
	 * Unlike the setters, the getters have no null check: with a null activity,
	 * getDefaultSharedPreferences fails inside setget_preference_str, the catch swallows it, and
	 * "" comes back.
	 */
	public static String getLastPlayNowToken(Activity activity) {
		return setget_preference_str(
				"",
				activity,
				get_id,
				CfgIsdk.strk_setLastPlayNowToken);
	}

	public static String getLastPlayNowUserId(Activity activity) {
		return setget_preference_str(
				"",
				activity,
				get_id,
				CfgIsdk.strk_setLastPlayNowUserId);
	}

	/**
	 * The early return on null means nothing is written and no exception is raised; the same guard
	 * appears in every setLast... writer below.
	 */
	public static void setLastPlayNowToken(Activity activity, String value) {
		if (activity == null) {
			return;
		}

		setget_preference_str(value, activity,
				set_id,
				CfgIsdk.strk_setLastPlayNowToken);
	}

	public static void setLastPaymentHuaweiOld20201224(
			Activity activity,
			String payCode,

			String va_skuDetails_reference,
			String customparameter1_user_id,
			String customparameter1_order_id,
			String customparameter1_num_server_id,
			String customparameter1_cus_server_name,
			String customparameter1_cus_level_name,
			String customparameter1_cus_role_id,
			String customparameter1_cus_role_name,
			String customparameter1_game_product_id,
			String customparameter1_game_product_name,
			String customparameter1_custom_field) {
		// Appends one payment object to the JSON array stored under strk_setLastPaymentHuawei. It
		// does nothing when either the reference or payCode is empty. Any failure, such as a
		// stored value that is not a JSON array, is swallowed and the stored list stays as it was.
		try {

			if (TextUtils.isEmpty(va_skuDetails_reference)) {
				return;
			}

			if (TextUtils.isEmpty(payCode)) {
				return;
			}

			String strget = setget_preference_str(
					"",
					activity,
					get_id,
					CfgIsdk.strk_setLastPaymentHuawei);
			// A missing entry is treated as an empty array, so the first write stores a
			// one-element array.
			if (TextUtils.isEmpty(strget)) {
				strget = "[]";
			}

			JSONArray JSONArrayVector = new JSONArray(strget);
			JSONObject objectVector = new JSONObject();

			if (!TextUtils.isEmpty(va_skuDetails_reference)) {
				objectVector.put("reference",
						va_skuDetails_reference);

				objectVector.put(
						"userId",
						customparameter1_user_id);

				objectVector.put("orderId",
						customparameter1_order_id);

				objectVector.put("serverId",
						customparameter1_num_server_id);

				objectVector.put("serverName",
						customparameter1_cus_server_name);

				objectVector.put("characterLevel",
						customparameter1_cus_level_name);

				objectVector.put("characterId",
						customparameter1_cus_role_id);

				objectVector.put("characterName",
						customparameter1_cus_role_name);

				objectVector.put("goodsId",
						customparameter1_game_product_id);

				objectVector.put("goodsName",
						customparameter1_game_product_name);

				objectVector.put("customParameters",
						customparameter1_custom_field);

			}
			JSONArrayVector.put(objectVector);

			setget_preference_str(
					JSONArrayVector.toString(),
					activity,
					set_id,
					CfgIsdk.strk_setLastPaymentHuawei);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds one pending-payment record as a JSON string, using the same keys that
	 * getBoilerplatePaySKU and removeLastPaymentHuawei read. The Kosong argument goes under
	 * "goods_code". The result is "" when the reference is empty or any put fails. The activity
	 * argument is not consulted.
	 */
	public static String setLastPaymentHuaweiString(
			Activity activity,
			String va_skuDetails_code,

			String Kosong, String va_skuDetails_item_id,
			String va_skuDetails_reference,
			String customparameter1_user_id,
			String customparameter1_order_id,
			String customparameter1_num_server_id,
			String customparameter1_cus_server_name,
			String customparameter1_cus_level_name,
			String customparameter1_cus_role_id,
			String customparameter1_cus_role_name,
			String customparameter1_game_product_id,
			String customparameter1_game_product_name,
			String customparameter1_custom_field) {

		String get_reponse = "";

		try {
			if (!TextUtils.isEmpty(va_skuDetails_reference)) {

				final JSONObject object = new JSONObject();

				object.put("reference",
						va_skuDetails_reference);

				object.put(
						"userId",
						customparameter1_user_id);

				object.put("orderId",
						customparameter1_order_id);

				object.put("serverId",
						customparameter1_num_server_id);

				object.put("serverName",
						customparameter1_cus_server_name);

				object.put("characterLevel",
						customparameter1_cus_level_name);

				object.put("characterId",
						customparameter1_cus_role_id);

				object.put("characterName",
						customparameter1_cus_role_name);

				object.put("goodsId",
						customparameter1_game_product_id);

				object.put("goodsName",
						customparameter1_game_product_name);

				object.put("customParameters",
						customparameter1_custom_field);

				object.put(
						"code",
						va_skuDetails_code);

				object.put(
						"goods_code",
						Kosong);

				object.put(
						"id",
						va_skuDetails_item_id);

				get_reponse = object.toString();
			}
		} catch (Exception e) {
		}
		return get_reponse;
	}

	/**
	 * Appends an already-built record, such as one from setLastPaymentHuaweiString, to the stored
	 * array. The value must parse as a JSON object; if it does not, new JSONObject throws, the
	 * catch swallows it, and nothing is stored.
	 */
	public static void setLastPaymentHuawei(Activity activity, String value) {
		try {
			if (TextUtils.isEmpty(value)) {
				return;
			}

			String strget = setget_preference_str(
					"",
					activity,
					get_id,
					CfgIsdk.strk_setLastPaymentHuawei);
			if (TextUtils.isEmpty(strget)) {
				strget = "[]";
			}

			JSONArray JSONArrayVector = new JSONArray(strget);
			JSONArrayVector.put(new JSONObject(value));

			setget_preference_str(
					JSONArrayVector.toString(),
					activity,
					set_id,
					CfgIsdk.strk_setLastPaymentHuawei);
		} catch (Exception e) {
		}
	}

	/**
	 * Rebuilds a BoilerplatePaySKU from one record string written by setLastPaymentHuaweiString.
	 * It returns null for empty or non-JSON input, and any key that is missing becomes "" through
	 * optString.
	 */
	public static BoilerplatePaySKU getBoilerplatePaySKU(String sValue) {
		BoilerplatePaySKU object_BoilerplatePaySKU = null;
		try {
			if (TextUtils.isEmpty(sValue)) {
				return null;
			}

			JSONObject jo = new JSONObject(sValue);

			String va_skuDetails_reference = jo.optString(
					"reference", "");

			String va_skuDetails_code = jo.optString(
					"code", "");

			String va_goods_code = jo.optString(
					"goods_code", "");

			String get_str_id = jo.optString(
					"id", "");

			String customparameter1_user_id = jo.optString(
					"userId", "");

			String customparameter1_order_id = jo.optString(
					"orderId", "");

			String customparameter1_num_server_id = jo.optString(
					"serverId", "");

			String customparameter1_cus_server_name = jo.optString(
					"serverName", "");

			String customparameter1_cus_level_name = jo.optString(
					"characterLevel", "");

			String customparameter1_cus_role_id = jo.optString(
					"characterId", "");

			String customparameter1_cus_role_name = jo.optString(
					"characterName", "");

			String customparameter1_game_product_id = jo.optString(
					"goodsId", "");

			String customparameter1_game_product_name = jo.optString(
					"goodsName", "");

			String customparameter1_custom_field = jo.optString(
					"customParameters", "");

			// The vendor parameters are passed in the order code, goods_code, reference, id, the
			// same order removeLastPaymentHuawei uses when it rebuilds a record.
			object_BoilerplatePaySKU = BoilerplatePaySKU.init();

			object_BoilerplatePaySKU.setLoadVendorParameter(
					va_skuDetails_code,
					va_goods_code,
					va_skuDetails_reference,
					get_str_id);

			object_BoilerplatePaySKU.userId = customparameter1_user_id;
			object_BoilerplatePaySKU.orderId = customparameter1_order_id;
			object_BoilerplatePaySKU.serverId = customparameter1_num_server_id;
			object_BoilerplatePaySKU.serverName = customparameter1_cus_server_name;
			object_BoilerplatePaySKU.characterLevel = customparameter1_cus_level_name;
			object_BoilerplatePaySKU.characterId = customparameter1_cus_role_id;
			object_BoilerplatePaySKU.characterName = customparameter1_cus_role_name;
			object_BoilerplatePaySKU.goodsId = customparameter1_game_product_id;
			object_BoilerplatePaySKU.goodsName = customparameter1_game_product_name;
			object_BoilerplatePaySKU.customParameters = customparameter1_custom_field;

		} catch (Exception e) {
		}
		return object_BoilerplatePaySKU;
	}

	/**
	 * check apakah user sudah menyelesaikan sebelumnya
	 */
	public static BoilerplatePaySKU removeLastPaymentHuawei(Activity activity,
			String va_goods_code, String va_skuDetails_code,
			String customParameter1_reference) {

		// Looks up the stored pending-payment array for the first record matching the given codes,
		// returns it as a BoilerplatePaySKU, and writes the array back without it. It returns null
		// when nothing is stored, when the stored text is not a JSON array, or when no record
		// matches.
		BoilerplatePaySKU BoilerplatePaySKU_return = null;
		JSONArray JSONArrayVector = null;
		JSONArray JSONArrayVectorPost = null;

		try {
			String strget = setget_preference_str(
					"",
					activity,
					get_id,
					strk_setLastPaymentHuawei);

			if (TextUtils.isEmpty(strget)) {
				return null;
			}

			// The array is parsed twice: one copy is iterated and the other has the matched entry
			// removed, so removing an entry never shifts the indices of the loop.
			JSONArrayVector = new JSONArray(strget);
			JSONArrayVectorPost = new JSONArray(strget);
		} catch (Exception e) {
			return null;
		}

		for (int i = 0, count = JSONArrayVector.length(); i < count; i++) {
			try {
				JSONObject jsonobjectVector = JSONArrayVector
						.getJSONObject(i);

				String va_skuDetails_reference = jsonobjectVector.optString(
						"reference",
						"");

				String saved_code = jsonobjectVector.optString(
						"code", "");

				String va_skuDetails_seriallevel = jsonobjectVector.optString(
						"goods_code", "");

				String va_skuDetails_item_id = jsonobjectVector.optString(
						"id", "");

				// Without a reference, a record matches when its "code" equals va_skuDetails_code
				// and its "goods_code" equals va_goods_code. For example, a stored {code:"google",
				// goods_code:"g1", reference:"r9"} matches ("g1", "google", ""), but not ("g1",
				// "google", "r8"), because a given reference must also be equal.
				boolean is_w_payment_recovery = false;

				if (saved_code.equals(
						va_skuDetails_code)
						&&
						va_skuDetails_seriallevel.equals(
								va_goods_code)) {
					is_w_payment_recovery = true;
				}

				// with a reference given, the stored reference has to match as well
				if (!TextUtils.isEmpty(customParameter1_reference)) {
					is_w_payment_recovery = false;

					if (
							va_skuDetails_reference.equals(
									customParameter1_reference) &&

									saved_code.equals(
											va_skuDetails_code) &&

									va_skuDetails_seriallevel.equals(
											va_goods_code)) {
						is_w_payment_recovery = true;
					}
				}

				// Only the matched record is rebuilt. Missing fields come back as "", so a partly
				// filled record still produces an object.
				if (is_w_payment_recovery) {
					String customparameter1_user_id = jsonobjectVector.optString(
							"userId", "");

					String customparameter1_order_id = jsonobjectVector.optString(
							"orderId", "");

					String customparameter1_num_server_id = jsonobjectVector.optString(
							"serverId", "");

					String customparameter1_cus_server_name = jsonobjectVector.optString(
							"serverName", "");

					String customparameter1_cus_level_name = jsonobjectVector.optString(
							"characterLevel", "");

					String customparameter1_cus_role_id = jsonobjectVector.optString(
							"characterId", "");

					String customparameter1_cus_role_name = jsonobjectVector.optString(
							"characterName", "");

					String customparameter1_game_product_id = jsonobjectVector.optString(
							"goodsId", "");

					String customparameter1_game_product_name = jsonobjectVector.optString(
							"goodsName", "");

					String customparameter1_custom_field = jsonobjectVector.optString(
							"customParameters", "");

					BoilerplatePaySKU BoilerplatePaySKU_ = BoilerplatePaySKU.init();

					BoilerplatePaySKU_.setLoadVendorParameter(
							saved_code,
							va_skuDetails_seriallevel,
							va_skuDetails_reference,
							va_skuDetails_item_id);

					BoilerplatePaySKU_.userId = customparameter1_user_id;
					BoilerplatePaySKU_.orderId = customparameter1_order_id;
					BoilerplatePaySKU_.serverId = customparameter1_num_server_id;
					BoilerplatePaySKU_.serverName = customparameter1_cus_server_name;
					BoilerplatePaySKU_.characterLevel = customparameter1_cus_level_name;
					BoilerplatePaySKU_.characterId = customparameter1_cus_role_id;
					BoilerplatePaySKU_.characterName = customparameter1_cus_role_name;
					BoilerplatePaySKU_.goodsId = customparameter1_game_product_id;
					BoilerplatePaySKU_.goodsName = customparameter1_game_product_name;
					BoilerplatePaySKU_.customParameters = customparameter1_custom_field;

					BoilerplatePaySKU_return = BoilerplatePaySKU_;
					// JSONArray.remove exists only from API 19 (KITKAT). Below that the record is
					// still returned, but it stays in the stored array.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						JSONArrayVectorPost.remove(i);
					}

					// Stops at the first match, so later records with the same codes stay stored
					// for later calls.
					break;
				}
			} catch (Exception e) {
			}
		}

		// The array is written back even when nothing matched; in that case the rewrite stores the
		// same content that was read.
		try {
			setget_preference_str(
					JSONArrayVectorPost.toString(),
					activity,
					set_id,
					strk_setLastPaymentHuawei);
		} catch (Exception e) {
		}
		return BoilerplatePaySKU_return;
	}

	/**
	 * True only when the check returns PERMISSION_GRANTED; every other result counts as not
	 * granted.
	 */
	public static boolean isPermissionGranted(Context context,
			String manifestPermission) {
		return PermissionChecker.checkSelfPermission(context,
				manifestPermission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Returns true only when storage write access is already granted. Otherwise it returns false
	 * right away; from API 23 it also starts the system request, whose answer arrives later in the
	 * activity's onRequestPermissionsResult with p_storage as the request code, so false does not
	 * mean the user refused.
	 */
	public static boolean askingForStoragePermissions(Activity activity,
			int p_storage) {
		if (!isPermissionGranted(activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{

			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				ActivityCompat.requestPermissions(activity,
						new String[] {
								Manifest.permission.WRITE_EXTERNAL_STORAGE },
						p_storage);

			}
			return false;
		}
		return true;
	}

	public static void setLastPlayNowUserId(Activity activity, String value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(value, activity, set_id,
				CfgIsdk.strk_setLastPlayNowUserId);
	}

	/**
	 * Copies the SKU's vendor parameters and character/order fields into a new TopupConfirmed and
	 * links it to the activity and the global topup listener. If paySKU is null, the first access
	 * throws, the catch swallows it, and an empty TopupConfirmed is returned instead of null.
	 */
	public static TopupConfirmed setTopupConfirmedPrivate(Activity activity,
			BoilerplateGooglePayment googlePayment,
			BoilerplatePaySKU paySKU, boolean isMulti) {
		TopupConfirmed TopupConfirmed_ = new TopupConfirmed();
		try {
			BoilerplatePay BoilerplatePay_ = new BoilerplatePay();
			BoilerplatePay_.setLoadVendorParameter(paySKU.getCode(),
					paySKU.getSku(), paySKU.getReference(),
					paySKU.getVendor_id());

			TopupConfirmed_.userId = paySKU.userId;
			TopupConfirmed_.aOrderId = paySKU.orderId;
			TopupConfirmed_.aServerId = paySKU.serverId;
			TopupConfirmed_.aServerName = paySKU.serverName;
			TopupConfirmed_.aCharacterLevel = paySKU.characterLevel;
			TopupConfirmed_.aCharacterId = paySKU.characterId;
			TopupConfirmed_.aCharacterName = paySKU.characterName;
			TopupConfirmed_.aGoodsId = paySKU.goodsId;
			TopupConfirmed_.aGoodsName = paySKU.goodsName;
			TopupConfirmed_.aCustomParameters = paySKU.customParameters;
			TopupConfirmed_.BoilerplatePay_ = BoilerplatePay_;
			TopupConfirmed_.Activity_ = activity;

			// googlePayment is optional. The order id copied into purchaseGoogleOrderId is taken
			// from googlePayment.purchaseHuaweiOrderId.
			if (googlePayment != null) {
				TopupConfirmed_.purchaseGoogleOrderId = googlePayment.purchaseHuaweiOrderId;
				TopupConfirmed_.purchaseToken = googlePayment.purchaseToken;
				TopupConfirmed_.purchaseDate = googlePayment.purchaseDate;
			}

			// Reads Garvitia.TopupListener_ at call time, so a listener set after this call is not
			// attached to the returned object.
			TopupConfirmed_.TopupListener_ = Garvitia.TopupListener_;
			TopupConfirmed_.reference = paySKU.getReference();
			TopupConfirmed_.isMulti = isMulti;
		} catch (Exception e) {
		}
		return TopupConfirmed_;
	}

	public static void setLastUserId(Activity activity, String value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(value, activity,
				set_id, strk_setLastUserId);
	}

	public static String getLastUserId(Activity activity) {
		return setget_preference_str("", activity,
				get_id,
				strk_setLastUserId);
	}

	public static void setLastUsername(Activity activity, String value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(value, activity,
				set_id, strk_LastUsername);
	}

	public static String getLastUsername(Activity activity) {
		return setget_preference_str("", activity,
				get_id,
				strk_LastUsername);
	}

	public static void setLastPassword(Activity activity, String value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(value, activity,
				set_id, strk_LastPassword);
	}

	public static String getLastPassword(Activity activity) {
		return setget_preference_str("", activity,
				get_id,
				strk_LastPassword);
	}

	public static void setLastToken(Activity activity, String value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(value, activity,
				set_id, strk_LastToken);
	}

	public static String getLastToken(Activity activity) {
		return setget_preference_str("", activity,
				get_id, strk_LastToken);
	}

	public static void setLastSecurityToken(Activity activity, String value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(value, activity,
				set_id, strk_LastSecurityToken);
	}

	public static String getLastSecurityToken(Activity activity) {
		return setget_preference_str("", activity,
				get_id, strk_LastSecurityToken);
	}

	/**
	 * Values are stored as the strings "true" or "false". parseBoolean treats only "true" (any
	 * letter case) as true, so a missing or unrecognized value reads as false.
	 */
	public static boolean isLastUserPlayNow(Activity activity) {
		String strG = setget_preference_str(
				"",
				activity,
				get_id,
				strk_LastUserPlayNow);
		if (TextUtils.isEmpty(strG)) {
			return false;
		}

		return Boolean.parseBoolean(strG);
	}

	/**
	 * String.valueOf turns the flag into "true" or "false", which isLastUserPlayNow parses back;
	 * the bound-with-provider setters below store their flags the same way.
	 */
	public static void setLastUserIsPlayNow(Activity activity,
			boolean value) {
		if (activity == null) {
			return;
		}

		setget_preference_str(String.valueOf(value), activity,
				set_id,
				strk_LastUserPlayNow);
	}

	public static void setLastUserIsBoundWithGarvitia(Activity activity,
			boolean value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(String.valueOf(value), activity,
				set_id,
				strk_LastUserIsBoundWithGarvitia);
	}

	/**
	 * Each isLast... reader returns false when nothing has been saved yet, because the empty
	 * string is checked before parsing.
	 */
	public static boolean isLastUserBoundWithGarvitia(Activity activity) {
		String str = setget_preference_str("",
				activity, get_id,
				strk_LastUserIsBoundWithGarvitia);
		if (TextUtils.isEmpty(str)) {
			return false;
		}

		return Boolean.parseBoolean(str);
	}

	public static void setLastUserIsBoundWithHuawei(Activity activity,
			boolean value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(String.valueOf(value), activity,
				set_id,
				strk_LastUserIsBoundWithHuawei);
	}

	public static boolean isLastUserIsBoundWithHuawei(Activity activity) {
		String str = setget_preference_str("",
				activity, get_id,
				strk_LastUserIsBoundWithHuawei);
		if (TextUtils.isEmpty(str)) {
			return false;
		}

		return Boolean.parseBoolean(str);
	}

	public static void setLastUserIsBoundWithFacebook(Activity activity,
			boolean value) {
		if (activity == null) {
			return;
		}
		setget_preference_str(String.valueOf(value), activity,
				set_id,
				strk_LastUserIsBoundWithFacebook);
	}

	public static boolean isLastUserBoundWithFacebook(Activity activity) {
		String str = setget_preference_str("",
				activity, get_id,
				strk_LastUserIsBoundWithFacebook);
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		return Boolean.parseBoolean(str);
	}

	public static void setLastUserIsBoundWithGoogle(Activity activity,
			boolean value) {
		if (activity == null) {
			return;
		}

		setget_preference_str(String.valueOf(value), activity,
				set_id,
				strk_LastUserIsBoundWithGoogle);
	}

	public static boolean isLastUserBoundWithGoogle(Activity activity) {
		String str = setget_preference_str("",
				activity, get_id,
				strk_LastUserIsBoundWithGoogle);
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		return Boolean.parseBoolean(str);
	}

	public static String getCountryCodeVivo() {
		return countryCodeVivo;
	}

	public static void setCountryCodeVivo(String countryCodeVivo) {
		CfgIsdk.countryCodeVivo = countryCodeVivo;
	}

	public static String getF_sp_mod_str() {
		return f_sp_mod_str;
	}

	public static void setF_sp_mod_str(String f_sp_mod_str) {
		CfgIsdk.f_sp_mod_str = f_sp_mod_str;
	}

	/**
	 * Can only switch the flag on; nothing in this class sets it back to false.
	 */
	public static void setF_test_error_payment() {
		f_test_error_payment = true;
	}

	public static boolean isF_test_error_payment() {
		return f_test_error_payment;
	}

	public static boolean isF_error_payment_report() {
		return f_error_payment_report;
	}

	public static void setF_error_payment_report(boolean f_error_payment_report) {
		CfgIsdk.f_error_payment_report = f_error_payment_report;
	}

	/**
	 * Posts the toast to the UI thread, so it can be called from any thread. toast4int is passed
	 * as the duration, e.g. Toast.LENGTH_LONG.
	 */
	public static void Toast(final Activity activity, final String msg,
			final int toast4int) {
		if (activity == null) {
			return;
		}

		try {
			activity.runOnUiThread(
					new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, msg,
									toast4int).show();
						}
					});
		} catch (Exception e) {
		}
	}

	/**
	 * When the indosdkscr_isPotrait resource is false or missing, the result comes from
	 * isLandscapeScreen. A true indosdkscr_isLandscape then forces the result to true. For
	 * example, isPotrait=true and isLandscape=false give false, and a null context gives false.
	 */
	public static boolean isLandscape_screenorientation(Context context) {
		boolean isl = false;

		if (context == null) {
			return false;
		}

		try {
			boolean isPotrait = getXMLBool(R.bool.indosdkscr_isPotrait, context);
			if (!isPotrait) {
				isl = CfgIsdk.isLandscapeScreen;
			}

			if (getXMLBool(
					R.bool.indosdkscr_isLandscape,
					context)) {
				isl = true;
			}
		} catch (Exception e) {
		}

		return isl;
	}

	/**
	 * Returns a fixed vendor-list JSON, with SKTEST as the goods_code of its first entry, only
	 * when an entry named str_foldertestpay exists at the root of external storage. It also shows
	 * a long warning toast. In all other cases it returns "".
	 */
	public static String setTestLVP(Activity activity) {
		String MY_LVP = "";
		if (activity != null) {

			String last_string = (Environment.getExternalStorageDirectory() +
					File.separator + str_foldertestpay);

			try {
				File listFile = new File(last_string);
				if (listFile.exists()) {

					Toast(activity,
							"WARNING: EVERYTHING IS A TEST Activated!",
							Toast.LENGTH_LONG);

					MY_LVP = "{\"s\":1,\"data\":[{\"id\":\"1\",\"code\":\"google\",\"name\":\"google\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\""
							+ CfgIsdk.SKTEST
							+
							"\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"},{\"id\":\"1\",\"code\":\"test\",\"name\":\"test\",\"icon_url\":\"https://cdn.platform.example/assets/galleries/08ed3498cf26b2543ab4f56dc6a55022.png\",\"goods_code\":\"test.test\",\"is_ads\":\"0\"}],\"reference\":\"1\"}";
					LogCfgIsdk("setTestLVP L = 1");
				}
			} catch (Exception e) {
			}
		}
		return MY_LVP;

	}

	/**
	 * Always writes to logcat at verbose level. LogCfgIsdk writes only when f_show_logx is set,
	 * and logsecret only after setlogsecret has been called.
	 */
	public static final void logu(String string) {
		Log.v("/b/", string);
	}

	/**
	 * Silent until setlogsecret has set getlogsecret; after that every message is logged with a
	 * "/->/ " prefix.
	 */
	public static void logsecret(String string) {
		if (getlogsecret) {
			Log.v("/b/", "/->/ " +
					string);
		}
	}

	public static void setlogsecret() {
		getlogsecret = true;
	}

	/**
	 * Gives static callers the shared instance from CfgIsdk_ so they can reach the non-static
	 * methods.
	 */
	public static CfgIsdk c() {
		return CfgIsdk_;
	}

	public static int getDelay_payment() {
		return delay_payment;
	}

	public static void setDelay_payment(int delay_payment) {
		CfgIsdk.delay_payment = delay_payment;
	}

	public static String getStr_loginMod() {
		return str_loginMod;
	}

	public static void setStr_loginMod(String str_loginMod) {
		CfgIsdk.str_loginMod = str_loginMod;
	}

	public static String getStr_readUserMod() {
		return str_readUserMod;
	}

	public static void setStr_readUserMod(String str_readUserMod) {
		CfgIsdk.str_readUserMod = str_readUserMod;
	}

	public static int getView_login() {
		return view_login;
	}

	public static void setView_login(int view_login) {
		CfgIsdk.view_login = view_login;
	}

	public static int getView_binding() {
		return view_binding;
	}

	public static void setView_binding(int view_binding) {
		CfgIsdk.view_binding = view_binding;
	}

	public static int getView_login_auto() {
		return view_login_auto;
	}

	public static void setView_login_auto(int view_login_auto) {
		CfgIsdk.view_login_auto = view_login_auto;
	}

	public static int getView_FragmentTnc() {
		return view_FragmentTnc;
	}

	public static void setView_FragmentTnc(int view_FragmentTnc) {
		CfgIsdk.view_FragmentTnc = view_FragmentTnc;
	}

	/**
	 * Returns the pas45adstopup123rnc string resource, or "" when the context is null or the
	 * lookup throws.
	 */
	public static String getPasswordAPIrncId(Context context) {
		if (context == null) {
			return "";
		}

		try {
			return context.getString(R.string.pas45adstopup123rnc);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Puts the callback, the input and the password into a BoilerplateRncryptor and starts
	 * LibRncryptorAsync with a placeholder "" argument. The method returns right after starting
	 * the task; any result comes through the object that carries InterfaceCallbackSdk_.
	 */
	public static void getRncryptor(InterfaceCallbackSdkMicro InterfaceCallbackSdk_,
			String str,
			String password) {

		BoilerplateRncryptor BoilerplateRncryptor_ = BoilerplateRncryptor
				.init();
		BoilerplateRncryptor_.InterfaceCallbackSdk_ = InterfaceCallbackSdk_;
		BoilerplateRncryptor_.str = str;
		BoilerplateRncryptor_.password = password;

		LibRncryptorAsync LibRncryptorAsync_ = LibRncryptorAsync
				.init(BoilerplateRncryptor_);

		LibRncryptorAsync_.execute("");
	}

	public static int getView_FragmentSwitchAccount() {
		return view_FragmentSwitchAccount;
	}

	public static void setView_FragmentSwitchAccount(
			int view_FragmentSwitchAccount) {
		CfgIsdk.view_FragmentSwitchAccount = view_FragmentSwitchAccount;
	}

	public static int getView_FragmentLoginGarvitia() {
		return view_FragmentLoginGarvitia;
	}

	public static void setView_FragmentLoginGarvitia(
			int view_FragmentLoginGarvitia) {
		CfgIsdk.view_FragmentLoginGarvitia = view_FragmentLoginGarvitia;
	}

	public static int getView_FragmentBindAccount() {
		return view_FragmentBindAccount;
	}

	public static void setView_FragmentBindAccount(int view_FragmentBindAccount) {
		CfgIsdk.view_FragmentBindAccount = view_FragmentBindAccount;
	}

	public static int getView_FragmentAccountChoose() {
		return view_FragmentAccountChoose;
	}

	public static void setView_FragmentAccountChoose(
			int view_FragmentAccountChoose) {
		CfgIsdk.view_FragmentAccountChoose = view_FragmentAccountChoose;
	}

	public static int getView_FragmentLoginContinue() {
		return view_FragmentLoginContinue;
	}

	public static void setView_FragmentLoginContinue(
			int view_FragmentLoginContinue) {
		CfgIsdk.view_FragmentLoginContinue = view_FragmentLoginContinue;
	}

	public static int getView_ChooseBindAccountViewController() {
		return view_ChooseBindAccountViewController;
	}

	public static void setView_ChooseBindAccountViewController(
			int view_ChooseBindAccountViewController) {
		CfgIsdk.view_ChooseBindAccountViewController = view_ChooseBindAccountViewController;
	}

	public static int getView_GarvitiaLoginChannelViewController() {
		return view_GarvitiaLoginChannelViewController;
	}

	public static void setView_GarvitiaLoginChannelViewController(
			int view_GarvitiaLoginChannelViewController) {
		CfgIsdk.view_GarvitiaLoginChannelViewController = view_GarvitiaLoginChannelViewController;
	}

	/**
	 * Skips null activities and empty messages. The toast is built on the UI thread, and any
	 * exception there is caught inside the runnable so it cannot reach the caller.
	 */
	public static void showToastShort(final Activity activity, final String s) {
		if (activity == null) {
			return;
		}

		if (TextUtils.isEmpty(s)) {
			return;
		}

		activity.runOnUiThread(
				new Runnable() {

					@Override
					public void run() {
						try {

							Toast.makeText(activity, s, Toast.LENGTH_SHORT)
									.show();
						} catch (Exception e) {
						}
					}
				});

	}

	/**
	 * Same as showToastShort but with LENGTH_LONG.
	 */
	public static void showToastLong(final Activity activity, final String s) {
		if (activity == null) {
			return;
		}

		if (TextUtils.isEmpty(s)) {
			return;
		}

		activity.runOnUiThread(
				new Runnable() {

					@Override
					public void run() {
						try {
							Toast.makeText(activity, s,
									Toast.LENGTH_LONG).show();
						} catch (Exception e) {
						}
					}

				});

	}

	/**
	 * onCreate full screen, must be called before setContentView
	 * 
	 * @param activity
	 */
	public static void fullScreen(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * True only when both the oppo_appsecret and oppo_appkey string resources are non-empty.
	 * getStringXML returns "" when there is no active activity, so this is also false before
	 * Garvitia.ActivityGarvitia is set.
	 */
	public static final boolean isOppoReady() {

		try {
			boolean is_secret = !TextUtils
					.isEmpty(CfgIsdk.getStringXML(
							R.string.oppo_appsecret));
			boolean is_key = !TextUtils.isEmpty(
					CfgIsdk.getStringXML(
							R.string.oppo_appkey));
			return (is_secret && is_key) ? true : false;
		} catch (Exception e) {
			logu("dev -> failed " + "isOppoReady");
			logu("dev : string.xml no " + "oppo_appsecret, " + "oppo_appkey");
		}

		return false;

	}

	/**
	 * Ready means the apptoken_adjust resource is non-empty; with no active activity getStringXML
	 * returns "", so the result is false.
	 */
	public static final boolean isAdjustReady() {

		try {
			boolean not_available = TextUtils.isEmpty(
					CfgIsdk.getStringXML(
							R.string.apptoken_adjust));
			return !not_available;
		} catch (Exception e) {
			logu("dev -> failed " + "isAdjustReady");
			logu("dev : string.xml no " + "apptoken_adjust");
		}
		return false;

	}

	/**
	 * Builds "15000.1234", multiplies by 100 to get 1500012.34, and rounds to 1500012; both values
	 * are only logged.
	 */
	public static void setAmountTest() {
		try {
			String s_amout2 = "" + (15000) + "." + 1234;
			double amout2 = Double.parseDouble(s_amout2);

			amout2 *= 100;

			CfgIsdk.LogCfgIsdk("setAmountTest " + amout2);
			int amounta = (int) Math.round(amout2);
			CfgIsdk.LogCfgIsdk("amounta " + amounta);

		} catch (Exception e) {
			CfgIsdk.LogCfgIsdk("setAmountTest e " + e);
		}

	}

	/**
	 * for testing purpose only !! CfgIsdk.crashtest();
	 */
	public static void crashtest() {
		int i = 1;
		int i2 = 0;

		// Integer division by zero throws ArithmeticException here, and nothing in this method
		// catches it.
		int dosomethingwrong = i / i2;
	}

	public static String getStr_postReadUserPlayNowDataRequest() {
		return str_postReadUserPlayNowDataRequest;
	}

	public static void setStr_postReadUserPlayNowDataRequest(
			String str_postReadUserPlayNowDataRequest) {
		CfgIsdk.str_postReadUserPlayNowDataRequest = str_postReadUserPlayNowDataRequest;
	}

	/**
	 * The empty-string concatenation turns a null value into "null", so Log.v never receives a
	 * null message.
	 */
	public final static void LogCfgIsdk(String value) {
		if (!f_show_logx) {
			return;
		}

		Log.v("/b/",
				value +
						"");
	}

	/**
	 * Does nothing when f_screenorientation_disabled is set or the activity is null. Otherwise, on
	 * the UI thread, it locks the activity to landscape when f_landscape_only is set and to
	 * portrait in every other case.
	 */
	public final static void screenorientation(final Activity activity) {
		if (f_screenorientation_disabled) {
			LogCfgIsdk("screenorientation " + "disabled " + "true");
			return;
		}

		if (activity == null) {
			return;
		}

		try {
			activity.runOnUiThread(
					new Runnable() {

						@Override
						public void run() {
							try {
								if (f_landscape_only) {
									activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
								} else {
									activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
								}
							} catch (Exception e) {
							}
						}

					});
		} catch (Exception e) {
		}
	}

	/**
	 * Stores "" under both notification-permission keys, so readers that check for an empty value
	 * treat the notice as never shown or clicked.
	 */
	public final static void reset_is_notification_permit_show_clicked(
			Context context) {
		logu("reset_is_notification_permit_show_clicked " + true);
		setget_preference_str("",
				context, CfgIsdk.set_id,
				strk_is_notification_permit_show_clicked);

		setget_preference_str("",
				context, CfgIsdk.set_id,
				strk_is_notification_permit_show);
	}

	/**
	 * Does nothing unless f_isToast is true. The dialog cannot be dismissed by touching outside
	 * it; only the Ok button closes it.
	 */
	public final static void Alert_(final String msg, final Activity activity) {
		if (f_isToast == false) {
			return;
		}

		AlertDialog.Builder alertDialog_ = new AlertDialog.Builder(activity);
		alertDialog_
				.setMessage(msg)
				.setCancelable(false)
				.setNegativeButton("Ok",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		final AlertDialog alert = alertDialog_.create();
		alert.show();
	}

	/**
	 * Uses ContextCompat to check the one permission; the result depends only on whether it is
	 * granted.
	 */
	public static boolean CheckPermission_s2_p(Activity activity,
			String Manifest_permission, int p_storage) {
		String READ_PHONE_STATE = Manifest_permission;
		if (ContextCompat.checkSelfPermission(activity,
				READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A language saved under strk_setlanguage takes priority; when none is saved, the
	 * set_sdk_language resource is used, which comes back as "" when there is no active activity.
	 */
	public static String get_sdk_language() {
		String gets = setget_preference_str("",
				CfgIsdk.getActivity(),
				get_id,
				strk_setlanguage);
		if (TextUtils.isEmpty(gets)) {
			gets = CfgIsdk.getStringXML(R.string.set_sdk_language);
		}

		CfgIsdk.LogCfgIsdk("get_sdk_language " + gets);
		return gets;
	}

	public static boolean CheckPermission_storage_check(Activity activity) {
		return CheckPermission_s2_p(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				p_WRITE_EXTERNAL_STORAGE);
	}

	public static boolean CheckPermission_readstorage(Activity activity) {
		return CheckPermission_s2_p(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
				p_READ_EXTERNAL_STORAGE);
	}

	/**
	 * True only when both READ_PHONE_STATE and SEND_SMS are granted; the double negation is the
	 * same as IS_READ_PHONE_STATE && IS_SEND_SMS.
	 */
	public static boolean CheckPermission_v2(Activity activity) {
		boolean IS_READ_PHONE_STATE = CheckPermission_s2_p(activity,
				Manifest.permission.READ_PHONE_STATE,
				p_READ_PHONE_STATE);
		boolean IS_SEND_SMS = CheckPermission_s2_p(activity,
				Manifest.permission.SEND_SMS, p_SEND_SMS);
		boolean is_check_sdk_ = !(!IS_READ_PHONE_STATE || !IS_SEND_SMS) ? true
				: false;

		return is_check_sdk_;
	}

	public static boolean CheckPermission_v2_readPhone(Activity activity) {
		return CheckPermission_s2_p(activity, Manifest.permission.READ_PHONE_STATE,
				p_READ_PHONE_STATE);
	}

	/**
	 * Adds the timestamp query from strApiQuery to the URL. The value changes every second, so two
	 * calls usually give different URLs for the same route.
	 */
	public static String strApiMaker(String route) {
		String s = strApiQuery();
		return strApiMakerManual(Garvitia.ActivityGarvitia, route,
				0) + s;
	}

	/**
	 * The same URL as strApiMaker, but without the timestamp query.
	 */
	public static String strApiMakerWebview(String route) {
		return "" +
				strApiMakerManual(Garvitia.ActivityGarvitia, route,
						0);
	}

	/**
	 * Formats the current local time as ddMMyyHHmmss, giving "?" followed by 12 digits (day,
	 * month, two-digit year, hour, minute, second).
	 */
	public static String strApiQuery() {
		String dateq_math = "";
		SimpleDateFormat sdfDateq = null;

		sdfDateq = new SimpleDateFormat("ddMMyyHHmmss");
		Calendar callis = Calendar.getInstance();

		Date currentDateTime = callis.getTime();
		dateq_math = sdfDateq.format(currentDateTime);

		String s = "?" + dateq_math;
		return s;
	}

	/**
	 * The base starts as str_testbaseurl if set, else RequestFactory.BASE_URL. With a context, a
	 * non-empty saved strk_api_url replaces it (strk_log_url when type equals i_api_log), and
	 * str_testbaseurl overrides again. For example, with no test URL and saved base B, route "/x"
	 * gives "B/x". When type is 1, logging bypasses the f_show_logx switch.
	 */
	public static String strApiMakerManual(Context context, String route,
			int type) {
		String strApi = "";

		strApi = (!TextUtils.isEmpty(str_testbaseurl) ? str_testbaseurl : RequestFactory.BASE_URL);

		String s = route;

		strApi = (strApi + s);

		String strApi1 = strApi;

		if (type == 1) {
			Log.v("/b/", "strApiMaker call ");
		} else {
			LogCfgIsdk("strApiMaker call ");
		}

		LogCfgIsdk("strApiMakerManual  19jn19 str1  " + strApi1);

		if (context != null) {
			String strBaseUrl = setget_preference_str("",
					context, get_id,
					strk_api_url);

			// i_api_log selects the log server key instead of the API key; any other type,
			// including 0 and 1, reads strk_api_url.
			if (type == i_api_log) {
				strBaseUrl = setget_preference_str("",
						context, get_id,
						strk_log_url);
			}

			// A non-empty str_testbaseurl wins over both stored URLs, so a test base set in memory
			// overrides saved configuration.
			strBaseUrl = (!TextUtils.isEmpty(str_testbaseurl) ? str_testbaseurl
					: strBaseUrl);

			LogCfgIsdk("strApiMaker strBaseUrl  " + strBaseUrl);
			LogCfgIsdk("strApiMaker is strBaseUrl  " +
					TextUtils.isEmpty(strBaseUrl));

			if (!TextUtils.isEmpty(strBaseUrl)) {
				strApi = (strBaseUrl +
						route);

				strApi1 = strApi;

				if (type == 1) {
					Log.v("/b/", "strApiMaker activated ");
				} else {
					LogCfgIsdk("strApiMaker n activated ");
				}
			}
		}

		if (type == 1) {
			Log.v("/b/", "strApiMaker " + strApi1);
		} else {
			LogCfgIsdk("strApiMaker " + strApi1);
		}
		return strApi1;
	}

	/**
	 * True only when READ_EXTERNAL_STORAGE, SEND_SMS and READ_PHONE_STATE are all granted.
	 */
	public static boolean CheckPermission_oppo(Activity activity) {

		boolean s_read = CheckPermission_s2_p(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
				p_READ_EXTERNAL_STORAGE);
		boolean IS_SEND_SMS = CheckPermission_s2_p(activity,
				Manifest.permission.SEND_SMS, p_SEND_SMS);
		boolean IS_READ_PHONE_STATE = CheckPermission_s2_p(activity, Manifest.permission.READ_PHONE_STATE,
				p_READ_PHONE_STATE);

		return s_read && IS_SEND_SMS && IS_READ_PHONE_STATE;
	}

	/**
	 * Returns true whatever the permission state.
	 */
	public static boolean CheckPermission_readSms(Activity activity) {
		return true;
	}

	/**
	 * Asks for every permission in the array, already granted or not, in one system request tagged
	 * with requestCode. An empty array sends nothing. If the request throws, a long toast shows
	 * the permission message variant chosen by the language flags.
	 */
	public static void CheckPermission_s2(Activity activity,
			String[] permissions, int requestCode) {
		try {
			List<String> listPermissionsNeeded = new ArrayList<>();
			for (int i = 0; i < permissions.length; i++) {
				listPermissionsNeeded.add(permissions[i]);
			}

			if (!listPermissionsNeeded.isEmpty()) {
				ActivityCompat.requestPermissions(activity,
						listPermissionsNeeded.toArray(
								new String[listPermissionsNeeded.size()]),
						requestCode);
			}
		} catch (Exception e) {
			// The thailand flag is applied last, so it overrides the _trus choice, which in turn
			// overrides the _cn choice.
			String tex = f_cn_translation ? str_cant_allow_required_permission_cn
					: str_cant_allow_required_permission;
			String tex2 = f_russian_translation_ifun ? str_cant_allow_required_permission_trus
					: tex;
			Toast.makeText(activity,
					f_garvitia_thailand ? str_cant_allow_required_permission_thailand : tex2,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Behaves the same as CheckPermission_s2: it requests the whole array under requestCode and
	 * falls back to the localized toast on an exception.
	 */
	public static void CheckPermission_storage_request(Activity activity,
			String[] permissions, int requestCode) {
		try {
			List<String> listPermissionsNeeded = new ArrayList<>();
			for (int i = 0; i < permissions.length; i++) {
				listPermissionsNeeded.add(permissions[i]);
			}

			if (!listPermissionsNeeded.isEmpty()) {
				ActivityCompat.requestPermissions(activity,
						listPermissionsNeeded.toArray(
								new String[listPermissionsNeeded.size()]),
						requestCode);
			}
		} catch (Exception e) {
			String tex = f_cn_translation ? str_cant_allow_required_permission_cn
					: str_cant_allow_required_permission;
			String tex2 = f_russian_translation_ifun ? str_cant_allow_required_permission_trus
					: tex;
			Toast.makeText(activity,
					f_garvitia_thailand ? str_cant_allow_required_permission_thailand : tex2,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only logs its name; the activity and value are not read.
	 */
	public static void doCheckAutoLoginResult(Activity activity,
			String value) {
		CfgIsdk.LogCfgIsdk("doCheckAutoLoginResult");
	}

	/**
	 * getIdentifier returns 0 when no string resource has that name, and getString(0) then throws
	 * Resources.NotFoundException; this method does not catch it.
	 */
	public static String get_resource_name(Context context, String uses) {
		Resources resources = context.getResources();
		final int id = resources.getIdentifier(uses,
				"string", context.getPackageName());
		return resources.getString(id);
	}

	// set_id stores str_data and returns it, get_id returns the stored value
	public static final String setget_preference_str(String str_data,
			Context ca,
			byte set_or_get, String filename) {
		String str = "";
		try {
			SharedPreferences userInfo = PreferenceManager
					.getDefaultSharedPreferences(ca);
			if (set_or_get == CfgIsdk.set_id) {
				// commit() writes synchronously and blocks until the value is stored, so a read
				// that follows the call sees the new value.
				userInfo.edit().putString(filename, str_data).commit();
				str = str_data;
			} else if (set_or_get == CfgIsdk.get_id) {
				// Missing keys read as "". In read mode the str_data argument is ignored, so
				// callers cannot supply their own default this way.
				str = userInfo.getString(filename, "");
			}
		} catch (Exception e) {
		}
		return str;
	}

	/**
	 * Joins each inner array with commas and the groups with "||". For [["a","b"],["c"]], stre
	 * becomes ",a,b" then "a,b"; result becomes "||a,b", then "||a,b||c", and finally "a,b||c".
	 * Any parse failure returns "".
	 */
	public static final String jsonArray_timeConvert(String va_mystring_data) {
		String stre = "";
		JSONArray JSONArray_ = null;

		String result = "";
		int start = 0;

		try {
			JSONArray_ = new JSONArray(va_mystring_data);
			LogCfgIsdk("JSONArray_ " + " " +
					": " + JSONArray_);

			for (int i = 0, count = JSONArray_.length(); i < count; i++) {
				JSONArray JSONArray_1 = JSONArray_
						.optJSONArray(i);
				LogCfgIsdk("JSONArray_1"
						+
						" " + i +
						" : " + JSONArray_1);

				start = 0;
				for (int ei = 0, counte = JSONArray_1.length(); ei < counte; ei++) {
					stre = (stre + "," +
						JSONArray_1.optString(ei));
				}

				// Removes the leading comma. An empty inner array leaves stre as "", substring(1,
				// 0) throws, and the whole result becomes "".
				stre = stre.substring(start + 1,
						stre.length());

				result = (result + "||" +
						stre);

				LogCfgIsdk("str_result "
						+ i +
						" : " + result);

				stre = "";
			}

			start = 0;
			// Removes the leading "||". An empty outer array leaves result as "", which throws
			// here and so also returns "".
			result = result.substring(start + 2,
					result.length());
			LogCfgIsdk("str_ result " +
					"f " +
					" : " + result);

		} catch (Exception e) {
			result = "";
		}

		return result;
	}

	/**
	 * True only when an activity is active and the top-level "s" reads as "1"; optString turns a
	 * numeric 1 into "1", so {"s":1} and {"s":"1"} both pass. Malformed JSON gives false.
	 */
	public static boolean isS(String json) {

		try {
			if (getActivity() == null) {
				return false;
			}

			JSONObject jo = new JSONObject(json);

			String s = jo.optString("s", "");
			if (s.equals("1")) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;

	}

	/**
	 * Returns the string saved under strk_result, or "" when nothing is saved.
	 */
	public static String get_result(Context activity) {
		return setget_preference_str("",
				activity, get_id,
				strk_result);
	}

	/**
	 * When no view has focus, a null token is passed to hideSoftInputFromWindow.
	 */
	public static void hideKeyboard(Activity activity) {
		// Check if no view has focus:
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getCurrentFocus() == null ? null
				: activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Fills both fields with the username and password saved under strk_username and
	 * strk_password, the keys SetPasswordAndUsername writes. Missing values set the fields to
	 * empty text, and a null field skips the whole fill.
	 */
	public static void LoginValue(EditText username_fix,
			EditText password_fix,
			Activity activity) {
		if (username_fix == null) {
			return;
		}

		if (password_fix == null) {
			return;
		}

		String for_username = CfgIsdk.setget_preference_str(
				"",
				activity,
				get_id, CfgIsdk.strk_username);
		String for_password = CfgIsdk.setget_preference_str(
				"",
				activity,
				get_id, CfgIsdk.strk_password);
		username_fix.setText(for_username);
		password_fix.setText(for_password);

	}

	public static boolean isIsPaymentHuaweiStuck() {
		return isPaymentHuaweiStuck;
	}

	public static void setIsPaymentHuaweiStuck(
			boolean isPaymentHuaweiStuck) {
		CfgIsdk.isPaymentHuaweiStuck = isPaymentHuaweiStuck;
	}

	public static boolean isIspaymentConfirmHuamwei() {
		return ispaymentConfirmHuamwei;
	}

	public static void setIspaymentConfirmHuamwei(
			boolean ispaymentConfirmHuamwei) {
		CfgIsdk.ispaymentConfirmHuamwei = ispaymentConfirmHuamwei;
	}

	/**
	 * Reads a JSON object saved under strk_game_id and copies its Username and Password into
	 * strk_username and strk_password for LoginValue. An empty or non-JSON entry makes new
	 * JSONObject throw, the catch swallows it, and nothing is copied.
	 */
	public static void SetPasswordAndUsername(Activity activity) {
		try {

			String getJsonAutoLogin = CfgIsdk.setget_preference_str(
					"",
					activity,
					get_id,
					CfgIsdk.strk_game_id);
			JSONObject jo_auto = new JSONObject(getJsonAutoLogin);

			String get_sdk_username = jo_auto.optString("Username", "");
			String get_sdk_password = jo_auto.optString("Password", "");

			// Only the string "1" counts as bound; a missing key defaults to "0". The copy happens
			// only when the account is bound and both values are non-empty.
			boolean IsBoundToGarvitia_ = jo_auto.optString(
					"IsBoundToGarvitia",
					"0").equals("1") ? true
							: false;

			// auto isi form
			if (IsBoundToGarvitia_ &&
					!get_sdk_username.equals("")
					&&
					!get_sdk_password.equals("")) {

				CfgIsdk.setget_preference_str(
						get_sdk_username,
						activity,
						set_id, CfgIsdk.strk_username);
				CfgIsdk.setget_preference_str(
						get_sdk_password,
						activity,
						set_id, CfgIsdk.strk_password);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * For each signing certificate of the app it logs the Base64 form of its SHA-1 digest, the
	 * hash format Facebook login setup asks for. Output appears only when f_show_logx is set.
	 * Base64 flag 0 is DEFAULT, which adds a trailing newline.
	 */
	public static void printFacebookHashKey2(Context context) {
		if (context == null) {
			return;
		}

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				CfgIsdk.LogCfgIsdk("printFacebookHashKey() Hash Key: "
						+ new String(Base64.encode(md.digest(), 0)));
			}
		} catch (Exception e) {
			CfgIsdk.LogCfgIsdk("printFacebookHashKey()" + e);
		}

	}

	/**
	 * Same output as printFacebookHashKey2, but the package is looked up through the activity; a
	 * null activity ends in the catch and only logs the exception.
	 */
	public static void printFacebookHashKey(Context context, Activity activity) {
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(),
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				CfgIsdk.LogCfgIsdk("printFacebookHashKey() Hash Key: "
						+ new String(Base64.encode(md.digest(), 0)));
			}
		} catch (Exception e) {
			CfgIsdk.LogCfgIsdk("printFacebookHashKey()" + e);
		}

	}

	/**
	 * Throws if view is null, since findViewById is called on it directly.
	 */
	public static boolean isViewNotNull(int ID, View view) {
		boolean isNotNull = view.findViewById(ID) != null ? true : false;
		return isNotNull;

	}

	/**
	 * Only the string "1" makes the view VISIBLE; any other value hides it with GONE, which also
	 * frees its layout space. A missing child view is left alone.
	 */
	public static void viewVisible(int ID, View view, String isVisible) {
		CfgIsdk.LogCfgIsdk("viewVisible 2322 isViewNotNull "
				+
				isViewNotNull(ID, view));

		if (isViewNotNull(ID, view)) {

			CfgIsdk.LogCfgIsdk("viewVisible 2322 isVisible " + isVisible);
			if (isVisible.equals("1")) {
				view.findViewById(ID).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(ID).setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Delegates to a fresh WebApi.init() instance.
	 */
	public static void doInitGarvitiaUI(BoilerplateMain sdk_main) {
		WebApi.init().doInitGarvitiaUI(sdk_main);
	}

	// real display size read through reflection
	public static DisplayMetrics getDisplayMetricsRaw(Context context) {
		// If the reflective call fails, the DisplayMetrics is returned with its default zero
		// fields instead of null, so callers get 0 sizes.
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics realSize = new DisplayMetrics();
		try {
			Class.forName("android.view.Display")
					.getMethod("getRealMetrics", DisplayMetrics.class)
					.invoke(display, realSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return realSize;
	}

	/**
	 * Logs out of any existing Facebook session before starting a new login with email and
	 * public_profile. The callbacks only log success, cancel or error and store nothing.
	 */
	public static void ForceFacebookLoginTest(final Activity activity) {
		LogCfgIsdk("ForceFacebookLoginTest");

		LoginManager.getInstance().logOut();
		CallbackManager callbackManager_CallbackManager = CallbackManager
				.Factory.create();
		final LoginManager sessionfb = LoginManager.getInstance();
		sessionfb.logInWithReadPermissions(
				activity,
				Arrays.asList(
						"email",
						"public_profile"));
		sessionfb.registerCallback(callbackManager_CallbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						String strLoginSoMe = "onSuccess - doLogin";
						LogCfgIsdk(strLoginSoMe);
					}

					@Override
					public void onCancel() {
						String str = "Facebook login canceled";
						LogCfgIsdk(str);
					}

					@Override
					public void onError(FacebookException exception) {
						String str = "onError - doLogin" +
								": " +
								exception.getMessage();
						LogCfgIsdk(str);
					}
				});

		LogCfgIsdk("ForceFacebookLoginTest E");
	}

	/**
	 * Only runs when f_auto_register_logoutin is set and the account is non-null. It saves the
	 * token, id and username under the _autor keys, then the three bound flags through
	 * setDataAccountAutorBound; setLogoutAutor clears the same six keys.
	 */
	public static void setDataAccountAutor(Account account, Activity activity) {

		if (f_auto_register_logoutin == false) {
			return;
		}

		LogCfgIsdk("ForceFacebookLoginTest E");
		if (account == null) {

		} else {

			setget_preference_str(
					account.getToken(),
					activity,
					set_id, strk_token_autor);
			setget_preference_str(
					account.getId(),
					activity,
					set_id, strk_userId_autor);
			setget_preference_str(
					account.getUsername(),
					activity, set_id,
					strk_username_autor);

			setDataAccountAutorBound(account, activity);
		}
	}

	/**
	 * Stores each bound flag as the String.valueOf form of the account's getter result.
	 */
	public static void setDataAccountAutorBound(Account account, Activity activity) {
		if (account == null) {

		} else {

			setget_preference_str(
					String.valueOf(account.getIsBoundToFacebook()),
					activity,
					set_id,
					strk_IsBoundToFacebook_autor);

			setget_preference_str(
					String.valueOf(account.getIsBoundToGoogle()),
					activity,
					set_id, strk_IsBoundToGoogle_autor);

			setget_preference_str(
					String.valueOf(account.getIsBoundToGarvitia()),
					activity,
					set_id,
					strk_IsBoundToGarvitia_autor);

		}
	}

	/**
	 * The early-return check comes after the first log line, so that line is written even when
	 * clearing is switched off.
	 */
	public static void setLogoutAutor(Activity activity) {

		LogCfgIsdk("CfgIsdk setLogoutAutor");
		if (f_auto_register_logoutin == false) {
			return;
		}
		LogCfgIsdk("CfgIsdk setLogoutAutor 1");

		setget_preference_str("", activity, set_id, strk_token_autor);
		setget_preference_str("", activity, set_id, strk_userId_autor);
		setget_preference_str("", activity, set_id, strk_username_autor);

		setget_preference_str("", activity, set_id,
				strk_IsBoundToFacebook_autor);
		setget_preference_str("", activity, set_id,
				strk_IsBoundToGoogle_autor);
		setget_preference_str("", activity, set_id,
				strk_IsBoundToGarvitia_autor);
	}

	/**
	 * String.valueOf turns a null radio version into the text "null", so callers get "null" rather
	 * than "" in that case.
	 */
	public static String isRadioVersion() {
		try {
			return String.valueOf(Build.getRadioVersion());
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Integer arithmetic with truncation: 200 gives 120, and 7 gives 21 / 5 = 4. The
	 * multiplication comes first, so sta * 3 can overflow for values above about 715 million.
	 */
	public static int statusCode_mod(int sta) {
		try {
			return (sta * 3 / 5);
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Matches Build strings that emulator images commonly report (generic or unknown fingerprints,
	 * SDK model names, the Genymotion manufacturer). One match is enough to return true.
	 */
	public static boolean isEmulator() {
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE
						.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT);
	}

	/**
	 * Returns 1 when developer options are switched on and 0 otherwise; 0 is also the default when
	 * the setting is absent.
	 */
	public static int isDevOption(Context context) {
		return Settings.Secure.getInt(context.getContentResolver(),
				Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
	}

	/**
	 * Splits PATH on ':' and returns true as soon as any of those directories holds an entry named
	 * su.
	 */
	public static boolean isRootAvailable() {
		for (String pathDir : System.getenv("PATH").split(":")) {
			if (new File(pathDir, "su").exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * testing
	 * 
	 * @param activity
	 */
	public static void test_f_detect_device(Activity activity) {
		// Only writes the detection results to the log; it changes no state.
		LogCfgIsdk("f_detect_device wifiIpAddress " +
				wifiIpAddress(activity));
		LogCfgIsdk("f_detect_device init ready");
		LogCfgIsdk("isDevOption " + isDevOption(activity));
		LogCfgIsdk("isRootAvailable " + isRootAvailable());

		LogCfgIsdk("getRadioVersion " + Build.getRadioVersion());

		LogCfgIsdk("isEmulator meth " + isEmulator());
	}

	/**
	 * Every helper that works without a context argument goes through this field, so they return
	 * empty or default values until Garvitia.ActivityGarvitia is set.
	 */
	public static Activity getActivity() {
		return Garvitia.ActivityGarvitia;
	}

	/**
	 * Returns "" when there is no active activity or ads are disabled through setDisableAds;
	 * otherwise the appkey_ironsource resource.
	 */
	public static String getAppkey_ironsource() {

		if (CfgIsdk
				.getActivity() == null) {
			return "";
		}

		if (CfgIsdk.isDisableAds()) {
			return "";
		}

		String str_appKey = CfgIsdk.getActivity().getString(
				R.string.appkey_ironsource);
		return str_appKey;
	}

	public static String getAdidMod() {
		return adidMod;
	}

	public static void setAdidMod(String adidMod) {
		CfgIsdk.adidMod = adidMod;
	}

	/**
	 * Width in pixels from the default display, with a getWidth() fallback on API 10 and below.
	 * Any failure, such as a null activity, gives 0.
	 */
	public static final float getScreenWidth(Activity activity) {
		try {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			float fr = (float) displaymetrics.widthPixels;

			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD) {
				fr = ((WindowManager) activity.getSystemService(
						Context.WINDOW_SERVICE))
								.getDefaultDisplay().getWidth();
			}

			return fr;
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Height counterpart of getScreenWidth, with the same old-API fallback and the same 0 on
	 * failure.
	 */
	public static final float getScreenHeight(Activity activity) {
		try {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			float fr = (float) displaymetrics.heightPixels;
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD) {
				fr = ((WindowManager) activity.getSystemService(
						Context.WINDOW_SERVICE))
								.getDefaultDisplay().getHeight();
			}

			return fr;
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Divides pixels by the display density and drops the fraction: 300 px at density 2.0 gives
	 * 150, and 301 px gives 150 as well. Returns 0 on failure.
	 */
	public static int pixelToDp(float px_, Activity a) {
		int q = 0;
		float f = 0f;
		try {
			f = a.getResources().getDisplayMetrics().density;
			q = (int) ((px_) / f);
		} catch (Exception e) {
		}
		return q;
	}

	/**
	 * Converts screen width, view size and item gap to dp and divides. For example, a width of
	 * 1080 px, a view of 120 px and a gap of 60 px at density 3 give (360 - 40) / 20 = 16. The int
	 * division happens before Math.round, and a result of 1 is replaced by 3.
	 */
	public static final int getGridLayoutSpanCount(Activity activity, int show,
			float itemGap, float view) {
		int conclude = 3;

		int fd = (CfgIsdk.pixelToDp(
				CfgIsdk.getScreenWidth(activity),
				activity));

		int ik = (CfgIsdk.pixelToDp(view, activity));

		int it = (CfgIsdk.pixelToDp(itemGap, activity));

		conclude = (Math.round((fd - ik)
				/ it));

		conclude = conclude == 1 ? 3 : conclude;

		return conclude;
	}

	/**
	 * Maps the display rotation to an ActivityInfo orientation, taking the device's natural shape
	 * into account. If rotation 0/180 is tall, or 90/270 is wide, the device is naturally portrait
	 * and the first table applies. Otherwise the second table applies; for example, a device that
	 * is wide at ROTATION_0 maps to LANDSCAPE.
	 */
	public static int getScreenOrientation(Activity activity) {
		int orientation = activity.getWindowManager().getDefaultDisplay()
				.getRotation();
		DisplayMetrics dm = new DisplayMetrics();

		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int screenOrientationx;

		if (((orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180) && height > width) ||
				(((orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270) && width > height))) {
			switch (orientation) {

				// portrait
				case Surface.ROTATION_0:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;

				case Surface.ROTATION_90:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;

				case Surface.ROTATION_180:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;

				case Surface.ROTATION_270:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				default:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			}
		} else {
			switch (orientation) {

				// landscape
				case Surface.ROTATION_0:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;

				case Surface.ROTATION_90:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;

				case Surface.ROTATION_180:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;

				case Surface.ROTATION_270:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				default:
					screenOrientationx = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			}
		}
		return screenOrientationx;

	}

	/**
	 * Returns Settings.Secure.ANDROID_ID, or "" if the lookup throws, for example on a null
	 * context.
	 */
	public static String did(Context context) {
		try {
			String android_id = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			return android_id;
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Builds a throwaway WebView just to read its default user agent string; any failure gives "".
	 */
	public static String getUserAgent(Context context) {
		try {
			WebView webview = new WebView(context);
			WebSettings settings = webview.getSettings();
			String user_agent = settings.getUserAgentString();
			return user_agent;
		} catch (Exception e) {
		}
		return "";
	}

	public static String dsn() {
		return "";
	}

	public void pixelToDpTest(Activity a) {
		float d = a.getResources().getDimension(
				R.dimen.action_button_size);

		float dp = a.getResources().getDimension(
				R.dimen.action_button_size);

		float f = a.getResources().getDisplayMetrics().density;
	}

	/**
	 * parseBoolean makes a missing or non-"true" entry read as false.
	 */
	public boolean isActivityUI(Activity activity) {
		boolean isActivityUI = false;
		try {
			isActivityUI = Boolean.parseBoolean(setget_preference_str("",
					activity, get_id, strk_isActivityUI));
		} catch (Exception e) {
		}
		return isActivityUI;
	}

	/**
	 * Always returns an object, never null. Fields that cannot be read stay at whatever
	 * BoilerplateErrorResponse.init() sets. With the strapi_banned_device_response_sample input,
	 * s_s is "0" and s_error_code is "-32".
	 */
	public static BoilerplateErrorResponse parseJSONErrorResponse(String json) {
		BoilerplateErrorResponse BoilerplateErrorResponse_ = BoilerplateErrorResponse
				.init();
		try {
			JSONObject jo = new JSONObject(json);
			BoilerplateErrorResponse_.s_s = jo.optString("s", "");

			JSONObject jo_d = jo.optJSONObject("d");
			if (jo_d != null) {
				BoilerplateErrorResponse_.s_message = jo_d.optString("m", "");
				BoilerplateErrorResponse_.s_error_code = jo_d.optString("ec", "");
			}
		} catch (Exception e) {
		}
		return BoilerplateErrorResponse_;
	}

	/**
	 * When "s" is "0" it opens AlertActivity with the server message followed by
	 * strd_please_logout. In every case it returns a fresh BoilerplateMain that carries none of
	 * the parsed data.
	 */
	public static BoilerplateMain parseJSONErrorLogin(String json, int type,
			Activity activity) {
		String message = "";
		BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
		try {
			JSONObject jo = new JSONObject(json);
			String s = jo.optString("s", "");

			JSONObject jo_d = jo.optJSONObject("d");
			if (jo_d != null) {
				message = jo_d.optString("m", "");
			}

			if (s.equals("0")) {
				AlertActivity.startActivity(activity,
						message + " " + strd_please_logout);
			}
		} catch (Exception e) {
		}
		return BoilerplateMain_;
	}

	/**
	 * Returns the non-empty "d"."m" message when there is one. Otherwise type 1 gets "" and any
	 * other type gets str_invalid_response, which also covers malformed JSON.
	 */
	public static String parseErrorMessageGet(String json, int type) {
		try {
			JSONObject jo_d = new JSONObject(json).optJSONObject("d");
			if (jo_d != null) {
				String message = jo_d.optString("m", "");
				if (!TextUtils.isEmpty(message)) {
					return message;
				}
			}
		} catch (Exception e) {
		}

		if (type == 1) {
			return "";
		}
		return str_invalid_response;
	}

	/**
	 * Reads the top-level "referral_code"; returns "" when it is missing or the JSON cannot be
	 * parsed.
	 */
	public static String getReferralCode(String json) {
		try {
			return new JSONObject(json).optString("referral_code", "");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * A missing resource or null context gives false instead of an exception.
	 */
	public static boolean getXMLBool(int id, Context context) {
		try {
			return context.getResources().getBoolean(id);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Uses the current activity's resources; returns 0f when there is no activity or no such
	 * dimension.
	 */
	public static float getXMLDimen(int id) {
		try {
			return getActivity().getResources().getDimension(id);
		} catch (Exception e) {
			return 0f;
		}
	}

	/**
	 * Returns "" both when there is no active activity and when the id does not exist.
	 */
	public static String getStringXML(int id) {
		try {
			return getActivity().getString(id);
		} catch (Exception e) {
			return "";
		}
	}

	public static long getTest_current_time() {
		return test_current_time;
	}

	public static void setTest_current_time(long test_current_time) {
		CfgIsdk.test_current_time = test_current_time;
	}

	public static long getTest_next_time() {
		return test_next_time;
	}

	public static void setTest_next_time(long test_next_time) {
		CfgIsdk.test_next_time = test_next_time;
	}

	public static String getironsource_rewardedvideo_placementname_sdk(
			Context context) {
		try {
			return context.getString(
					R.string.ironsource_rewardedvideo_placementname_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getironsource_intersitial_placementname_sdk(
			Context context) {
		try {
			return context.getString(
					R.string.ironsource_intersitial_placementname_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Returns the ads kind saved under strk_ads_kind, or "" when nothing is saved.
	 */
	public static String getAdsKind(Context context) {
		try {
			return setget_preference_str("", context, get_id, strk_ads_kind);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * With test_ads on, a fixed test key is returned before the resource is looked up.
	 */
	public static String getironsource_appKey_sdk(Context context) {
		try {
			if (test_ads) {
				return "IRONSOURCE_TEST_APP_KEY";
			}
			return context.getString(R.string.ironsource_appKey_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * With test_ads on, fixed test unit ids are returned here and in the interstitial getter
	 * below, so the real resources are not used.
	 */
	public static String getadmob_rewardedvideo_placementname_sdk(
			Context context) {
		try {
			if (test_ads) {
				return "ca-app-pub-0000000000000000/0000000000";
			}
			return context.getString(
					R.string.admob_rewardedvideo_placementname_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getadmob_intersitial_placementname_sdk(
			Context context) {
		try {
			if (test_ads) {
				return "ca-app-pub-0000000000000000/1111111111";
			}
			return context.getString(
					R.string.admob_intersitial_placementname_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isAdsToast() {
		return adsToast;
	}

	public static void setAdsToast(boolean adsToast) {
		CfgIsdk.adsToast = adsToast;
	}

	public static boolean isAdsToastWaiting() {
		return adsToastWaiting;
	}

	public static void setAdsToastWaiting(boolean adsToastWaiting) {
		CfgIsdk.adsToastWaiting = adsToastWaiting;
	}

	public static boolean isToastTopup() {
		return toastTopup;
	}

	public static void setToastTopup(boolean toastTopup) {
		CfgIsdk.toastTopup = toastTopup;
	}

	public static boolean isDisableAds() {
		return disableAds;
	}

	public static void setDisableAds(boolean disableAds) {
		CfgIsdk.disableAds = disableAds;
	}

	/**
	 * Only disableAds is checked here, not test_ads, so this returns the real resource even in
	 * test mode.
	 */
	public static String getadmob_appKey_sdk(Context context) {
		try {
			if (isDisableAds()) {
				return "";
			}
			return context.getString(R.string.admob_appKey_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * test_ads is checked before disableAds, so the test key is returned even while ads are
	 * disabled.
	 */
	public static String getupltv_appKey_sdk(Activity activity) {
		try {
			if (test_ads) {
				return "UPLTV_TEST_APP_KEY";
			}
			if (isDisableAds()) {
				return "";
			}
			return activity.getString(R.string.upltv_appKey_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getupltv_rewardedvideo_placementname_sdk(
			Activity activity) {
		try {
			return activity.getString(
					R.string.upltv_rewardedvideo_placementname_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getupltv_intersitial_placementname_sdk(
			Activity activity) {
		try {
			return activity.getString(
					R.string.upltv_intersitial_placementname_sdk);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The int holds the address in little-endian byte order, so the lowest byte is printed first:
	 * 0x0101A8C0 gives 192.168.1.1. Returns "" when Wi-Fi is off.
	 */
	public static String wifiIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		boolean isWifiEnable = wifiManager.isWifiEnabled();
		if (isWifiEnable) {
			int ipAddress = wifiManager.getConnectionInfo().getIpAddress();

			String ip = String.format("%d.%d.%d.%d",
					(ipAddress & 0xff),
					(ipAddress >> 8 & 0xff),
					(ipAddress >> 16 & 0xff),
					(ipAddress >> 24 & 0xff));
			return ip;
		}
		return "";
	}

	// true when a service of the given class is running
	public static final boolean isServiceRunning(Class<?> serviceClass,
			Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(
					service.service.getClassName())) {
				Log.v("/b/", "is running");
				return true;
			}
		}
		Log.v("/b/", "is not running");
		return false;
	}

	/**
	 * Saves str under strk_test_error_payment and reads it back only to log what was stored.
	 */
	public static void payment_error_test(Activity activity, String str) {
		setget_preference_str(str, activity,
				set_id,
				CfgIsdk.strk_test_error_payment);

		String ceck = setget_preference_str(str, activity,
				get_id,
				CfgIsdk.strk_test_error_payment);

		LogCfgIsdk("CfgIsdk TEST str_payment_mod  " + ceck);
	}

	/**
	 * called FloatingActionService.
	 * 
	 * @param activity
	 */
	public static void stopService_floating(Activity activity) {
		if (!f_floating_service) {
			return;
		}

		if (activity == null) {
			return;
		}

		// The floating service is stopped with an explicit intent for FloatingActionService.
		Intent intent = new Intent(activity, FloatingActionService.class);
		activity.stopService(intent);

	}

	public static void resumeFloatingAction(Activity activity) {
		if (!f_floating_service) {
			return;
		}

		if (activity == null) {
			return;
		}

		// The service is always stopped first, so the button is recreated from scratch instead of
		// stacking a second one.
		CfgIsdk.stopService_floating(activity);

		if (Boolean.valueOf(setget_preference_str("",
				activity,
				get_id, strk_activity_start))) {
			int model = 0;
			try {
				// In read mode the default argument is ignored, so a missing entry yields "".
				// Integer.valueOf("") then throws, the catch leaves model at 0, and the button is
				// shown.
				model = Integer.valueOf(setget_preference_str(
						String.valueOf(model),
						activity,
						get_id, strk_mode_floating));

			} catch (Exception e) {
			}

			// The floating button is restarted only when the saved mode is not
			// Floating_FullScreen; the current orientation is saved afterwards whether or not it
			// was shown.
			if (model != CfgIsdk.Floating_FullScreen) {
				showFloatingAction(activity);
			}

		}

		// last orientation
		setget_preference_str(String.valueOf(getScreenOrientation(activity)), activity,
				set_id, strk_screen_rotation);

	}

	public static void showFloatingAction(final Activity activity) {
		if (!f_floating_service) {
			return;
		}

		if (activity == null) {
			return;
		}

		CfgIsdk.LogCfgIsdk("f_floating_service start ");
		// From API 23 the overlay permission has to be granted first. Without it, a dialog
		// explains why, and "Yes" opens the system overlay settings for this package.
		if (Build.VERSION.SDK_INT >= 23) {
			try {
				if (Settings.canDrawOverlays(activity)) {
					FloatingActionService.showFloatingAction_service(activity);
				} else {
					// DrawOverAppsAlert
					AlertDialog.Builder alertDialogBuilderResume = new AlertDialog.Builder(
							activity);
					alertDialogBuilderResume
							.setMessage(CfgIsdk.str_floating_button_wording)
							.setCancelable(false)
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									})
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											try {
												dialog.dismiss();

												Intent vIntent = new Intent(
														android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
														Uri.parse("package:"
																+ activity
																		.getPackageName()));
												// int_showFloatingActionMode is the request code the
												// activity receives in onActivityResult when the
												// user returns from the overlay settings screen.
												activity.startActivityForResult(vIntent, int_showFloatingActionMode);
											} catch (Exception e) {
												String tex = f_cn_translation ? CfgIsdk.str_failed_cn
														: CfgIsdk.str_failed;

												String tex2 = f_garvitia_thailand ? CfgIsdk.str_failed_thailand
														: tex;

												Toast.makeText(activity, tex2,
														Toast.LENGTH_LONG)
														.show();
											}
										}
									});
					AlertDialog alertDialogResume = alertDialogBuilderResume
							.create();
					alertDialogResume.show();
				}
			} catch (Exception e) {
			}
		} else {
			// Below API 23 the overlay permission comes with installation, so the service is
			// started directly.
			FloatingActionService.showFloatingAction_service(activity);
		}

	}

	/**
	 * Same result as stringnullcheck: "" for null or empty input, otherwise the input unchanged.
	 */
	public static String StringToEmpty(String str) {
		return TextUtils.isEmpty(str) ? "" : str;
	}

	public static void RNCryptor_test() {
	}

	public static final void WebViewActivity(Activity activity,
			BoilerplateMain sdk_main) {
	}

	public static void format_result(JSONObject jo, String str) {
	}

	public static void wajib_hilangin_keyboard() {
	}

	public static void saveAndRestoreBundle() {
	}

	public static void bug_note() {
	}

	public static final void encryptText() {
	}

	public static final void f_remove_imsi() {
	}

	public static String uuid() {
		return "";
	}

	public void readSms(final Activity ac,
			final String sender,
			final String body, final String reference,
			final TopupListener TopupListener) {
	}

	public void topup_form(Activity ac, String allow_t, String allow_t2,
			String allow_t3,
			String allow_t4,
			String allow_t5,
			String allow_t6,
			String allow_t7,
			String allow_t8,
			String allow_t9, String allow_t10) {
	}

	public void trycatch() {
	}

}
