package com.garvitia.android.manager.net;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.common.Util;
import com.garvitia.android.manager.SharedPreferencesManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import custom.BoilerplateAPI;
import custom.BoilerplateMain;
import custom.CfgIsdk;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the game backend. Every post...Request sends one form POST (OkHttp, enqueued) to
 * base + route + "?ddMMyyHHmmss", the base being chosen by CfgIsdk.strApiMaker
 * (CfgIsdk.str_testbaseurl, else the config's api_url, else BASE_URL). Each form carries the game
 * block (g = game id, s = SDK key) and the device block (did, duid, dsn, adid). The reply reaches
 * the listener on the main thread: the HTTP status code and the body bytes, or status 0 and an
 * empty body when the call failed.
 */
public class RequestFactory {
    private static final String TAG = "Indo.RF";

    public interface MOkHttpListener {
        void OnOkComplete(int statusCode, byte[] response);
    }

    /** Compiled-in API base, used when neither a test base nor a config api_url is set. */
    public static final String BASE_URL = CfgIsdk.BASE_URL;

    private static final String API = CfgIsdk.API_VERSION;

    // API routes (relative to the base).
    public static final String url_config = API + "config";
    /** Account creation and channel login; the form field "a" names the account type. */
    public static final String REGISTER_URL = API + "account/register";
    /** Binding a login to the current account; the form field "a" names the account type. */
    public static final String BIND_ACCOUNT_URL = API + "account/bind";
    public static final String ROLE_CREATE_URL = API + "role/create";
    public static final String PAYMENT_URL = API + "payment/confirm";
    public static final String REFERRAL_URL = API + "account/referral";
    public static final String url_userInGameData = API + "user/ingame";
    public static final String url_userTrackingTime = API + "tracking/time";
    public static final String url_userTrackingEvent = API + "tracking/event";

    private static final String LOGIN_URL = API + "account/login";
    private static final String READ_USER_URL = API + "account/read";
    private static final String CHANGE_PASSWORD_URL = API + "account/password";
    private static final String UPDATE_PROFILE_URL = API + "account/profile";
    private static final String FORGOT_PASSWORD_URL = API + "account/forgot";
    private static final String LOGOUT_URL = API + "account/logout";
    private static final String LOAD_VENDOR_URL = API + "payment/vendors";
    private static final String LOAD_INAPP_URL = API + "payment/inapps";
    private static final String LOG_DEVICE_URL = API + "log/device";
    private static final String LOG_PUSH_OPEN_URL = API + "log/push-open";

    // Web pages (GET in a WebView); the game id is appended to each.
    public static final String EULA_URL = "/page/eula/";
    public static final String TNC_URL = "/page/terms/";
    public static final String PRIVACY_POLICY_URL = "/page/privacy/";
    public static final String CUSTOMER_SERVICE_URL = "/page/customer-service/";
    public static final String EVENT_URL = "/page/event/";
    public static final String PAYMENTH_URL = "/page/payment-history/";
    public static final String NIMO_URL = "/page/nimo/";
    public static final String BANNER_URL = "/page/banner/";
    public static final String TOSPAYMENT_URL = "/page/payment-terms/";
    public static final String VIP_URL = "/page/vip/";
    public static final String NOTIFICATION_TEXT_URL = "/page/notification/";
    private static final String WEB_PAYMENT_URL = "/page/payment/";

    // Values of the form field "a" (6 = Oppo and 8 = Vivo are sent by WebApi/BoilerplateMain).
    private static final String ACCOUNT_GARVITIA = "1";
    private static final String ACCOUNT_FACEBOOK = "2";
    private static final String ACCOUNT_GOOGLE = "3";
    private static final String ACCOUNT_PLAY_NOW = "4";
    private static final String ACCOUNT_HUAWEI = "5";

    private static RequestFactory mSingletonInstance;
    private Context mContext;

    private RequestFactory() {
    }

    /** The client, bound to the latest context given. */
    public static RequestFactory getInstance(Context context) {
        if (mSingletonInstance == null) {
            mSingletonInstance = new RequestFactory();
        }
        if (context != null) {
            mSingletonInstance.mContext = context;
        }
        return mSingletonInstance;
    }

    /**
     * Headers of a signed API request: "OS: ANDROID" and "sign" = MD5 of the unencoded query
     * ("k=v&k=v", in form order) followed by the SDK key.
     */
    public static Headers getHeaders(String query, Activity activity) {
        String sdkKey = activity != null ? StringResourceReader.getSdkKey(activity) : CfgIsdk.getStringXML(R.string.sdk_key);
        return new Headers.Builder()
                .add("OS", "ANDROID")
                .add("sign", Util.MD5(query + sdkKey))
                .build();
    }

    /**
     * The page of a web-payment vendor: base + WEB_PAYMENT_URL + game id, with the order (user id
     * i, game order go, server si/sn, level lv, character ci/cn, goods gi/gn, custom parameters cp)
     * and the vendor id vi as query.
     */
    public static String getWebPaymentUrl(Activity activity, String orderId, String serverId, String serverName,
                                          String characterLevel, String characterId, String characterName,
                                          String goodsId, String goodsName, String customParameters,
                                          String vendorId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", SharedPreferencesManager.getInstance(activity).getLastUserId());
        params.put("go", orderId);
        params.put("si", serverId);
        params.put("sn", serverName);
        params.put("lv", characterLevel);
        params.put("ci", characterId);
        params.put("cn", characterName);
        params.put("gi", goodsId);
        params.put("gn", goodsName);
        params.put("cp", customParameters);
        params.put("vi", vendorId);
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                query.append(query.length() == 0 ? "" : "&")
                        .append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (Exception e) {
            ILog.e(TAG, "getWebPaymentUrl " + e);
        }
        return CfgIsdk.strApiMakerWebview(WEB_PAYMENT_URL + StringResourceReader.getGameId(activity)) + "?" + query;
    }

    //region account

    /** Login with username (u) and password (p); rc = referral code. */
    public void postGuestLoginRequest(String username, String password, BoilerplateAPI api, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("u", username);
        params.put("p", password);
        putReferral(params, api);
        post(LOGIN_URL, params, listener);
    }

    /** New platform account: a=1, username u, password p, email e, referral code rc. */
    public void postRegisterGarvitiaRequest(String username, String password, String email, BoilerplateAPI api, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("a", ACCOUNT_GARVITIA);
        params.put("u", username);
        params.put("p", password);
        params.put("e", email);
        putReferral(params, api);
        post(REGISTER_URL, params, listener);
    }

    /** New guest (play-now) account: a=4. */
    public void postRegisterPlayNowRequest(MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("a", ACCOUNT_PLAY_NOW);
        post(REGISTER_URL, params, listener);
    }

    /** The guest account with its stored id (i) and token (tk); pn=1 marks the guest read. */
    public void postReadUserPlayNowDataRequest(String userId, String token, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", token);
        params.put("pn", "1");
        post(READ_USER_URL, params, listener);
    }

    /** The account (and profile) of user id i with its token tk. */
    public void postReadUserDataRequest(String userId, String token, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", token);
        post(READ_USER_URL, params, listener);
    }

    /** Google login: a=3, Google account id ai, Google token t, name n, email e, referral rc. */
    public void postGoogleLoginRequest(String googleId, String googleToken, String firstname, String email, BoilerplateAPI api, MOkHttpListener listener) {
        post(REGISTER_URL, channelLogin(ACCOUNT_GOOGLE, googleId, googleToken, firstname, email, api), listener);
    }

    /** Facebook login: a=2, Facebook user id ai, access token t, name n, email e, referral rc. */
    public void postFacebookLoginRequest(String facebookId, String facebookToken, String firstname, String email, BoilerplateAPI api, MOkHttpListener listener) {
        post(REGISTER_URL, channelLogin(ACCOUNT_FACEBOOK, facebookId, facebookToken, firstname, email, api), listener);
    }

    /** New password np for user i (token tk) after the old password op. */
    public void postChangePasswordRequest(String userId, String token, String oldPassword, String newPassword, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", token);
        params.put("op", oldPassword);
        params.put("np", newPassword);
        post(CHANGE_PASSWORD_URL, params, listener);
    }

    /**
     * Profile update of user i with the stored token. Both callers (ProfileFragment and
     * ProfileViewController, through AccountManager.doUpdateProfile) pass username, name, email,
     * phone and gender ("M"/"F") in the country, first-name, last-name, gender and birthday places;
     * they go out under the profile keys that the user read returns: u, n, e, ph, gd (then ad, ct,
     * sta, zc).
     */
    public void postUpdateProfileRequest(String userId, String country, String firstName, String lastName,
                                         String gender, String birthday, String address, String city,
                                         String state, String zipCode, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", lastToken());
        params.put("u", country);
        params.put("n", firstName);
        params.put("e", lastName);
        params.put("ph", gender);
        params.put("gd", birthday);
        params.put("ad", address);
        params.put("ct", city);
        params.put("sta", state);
        params.put("zc", zipCode);
        post(UPDATE_PROFILE_URL, params, listener);
    }

    /** Username u, password p and email e for the account i (token tk): a=1. */
    public void postBindGarvitiaRequest(String userId, String token, String username, String password, String email, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("a", ACCOUNT_GARVITIA);
        params.put("i", userId);
        params.put("tk", token);
        params.put("u", username);
        params.put("p", password);
        params.put("e", email);
        post(BIND_ACCOUNT_URL, params, listener);
    }

    public void postBindFacebookRequest(String userId, String token, String facebookId, String facebookToken, String firstname, String email, MOkHttpListener listener) {
        post(BIND_ACCOUNT_URL, channelBind(ACCOUNT_FACEBOOK, userId, token, facebookId, facebookToken, firstname, email), listener);
    }

    public void postBindGoogleRequest(String userId, String token, String googleId, String googleToken, String firstname, String email, MOkHttpListener listener) {
        post(BIND_ACCOUNT_URL, channelBind(ACCOUNT_GOOGLE, userId, token, googleId, googleToken, firstname, email), listener);
    }

    public void postBindHuaweiRequest(String userId, String token, String huaweiId, String huaweiToken, String firstname, String email, MOkHttpListener listener) {
        post(BIND_ACCOUNT_URL, channelBind(ACCOUNT_HUAWEI, userId, token, huaweiId, huaweiToken, firstname, email), listener);
    }

    /** Password reset for the account with email e. */
    public void postForgotPasswordRequest(String email, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("e", email);
        post(FORGOT_PASSWORD_URL, params, listener);
    }

    public void postLogoutRequest(String userId, String token, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", token);
        post(LOGOUT_URL, params, listener);
    }
    //endregion

    //region payment

    /**
     * Vendors for goods gi of user i (stored token tk) at character level lv; the order in
     * boilerplateMain (may be null) goes along as go, si, sn, ci, cn, gn, cp.
     */
    public void postLoadVendorRequest(String userId, String goodsId, String characterLevel, BoilerplateMain boilerplateMain, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", lastToken());
        params.put("gi", goodsId);
        params.put("lv", characterLevel);
        if (boilerplateMain != null) {
            params.put("go", boilerplateMain.aOrderId);
            params.put("si", boilerplateMain.aServerId);
            params.put("sn", boilerplateMain.aServerName);
            params.put("ci", boilerplateMain.aCharacterId);
            params.put("cn", boilerplateMain.aCharacterName);
            params.put("gn", boilerplateMain.aGoodsName);
            params.put("cp", boilerplateMain.aCustomParameters);
        }
        post(LOAD_VENDOR_URL, params, listener);
    }

    /** In-app products for goods gi of user i (stored token tk). */
    public void postLoadInAppRequest(String userId, String goodsId, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", lastToken());
        params.put("gi", goodsId);
        post(LOAD_INAPP_URL, params, listener);
    }

    /**
     * Confirms a store purchase: user i (stored token tk), game order go, server si/sn, level lv,
     * character ci/cn, goods gi/gn, custom parameters cp, vendor code vc, store sku, store order
     * id so, purchase token tp, purchase time pt, payment reference r, and hw=1 for a Huawei
     * purchase (boilerplateMain.isURLHuawei "1"). The sent fields are kept as
     * CfgIsdk.parameter_postPaymentRequest ("r", "go", ...), which TopupManager checks to refuse
     * an immediate resend.
     */
    public void postPaymentRequest(String userId, String gameOrderId, String serverId, String serverName,
                                   String characterLevel, String characterId, String characterName,
                                   String goodsId, String goodsName, String customParameters,
                                   String vendorCode, String sku, String storeOrderId, String purchaseToken,
                                   String purchaseTime, String reference, BoilerplateMain boilerplateMain,
                                   MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", lastToken());
        params.put("go", gameOrderId);
        params.put("si", serverId);
        params.put("sn", serverName);
        params.put("lv", characterLevel);
        params.put("ci", characterId);
        params.put("cn", characterName);
        params.put("gi", goodsId);
        params.put("gn", goodsName);
        params.put("cp", customParameters);
        params.put("vc", vendorCode);
        params.put("sku", sku);
        params.put("so", storeOrderId);
        params.put("tp", purchaseToken);
        params.put("pt", purchaseTime);
        params.put("r", reference);
        if (boilerplateMain != null && "1".equals(boilerplateMain.isURLHuawei)) {
            params.put("hw", "1");
        }
        CfgIsdk.setParameter_postPaymentRequest(new LinkedHashMap<>(params));
        post(PAYMENT_URL, params, listener);
    }

    /** Plain GET of an image (vendor or in-app icon) at its absolute URL. */
    public void getImageRequestPckg(String url, MOkHttpListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (Exception e) {
            ILog.e(TAG, "getImageRequestPckg " + e);
            deliver(listener, 0, new byte[0]);
            return;
        }
        enqueue(request, listener);
    }
    //endregion

    //region log

    /** Device report after a login: user i, token tk, push token fid, OS version ov, device dm, app version av. */
    public void postLogDeviceRequest(String userId, String token, String pushToken, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("tk", token);
        params.put("fid", pushToken);
        params.put("ov", Build.VERSION.RELEASE);
        params.put("dm", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("av", appVersion());
        post(LOG_DEVICE_URL, params, listener);
    }

    /** A push notification was opened by user i: ads id im, image ia. */
    public void postLogPushNotificationOpenRequest(String userId, String adsId, String imageUrl, MOkHttpListener listener) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("i", userId);
        params.put("im", adsId);
        params.put("ia", imageUrl);
        post(LOG_PUSH_OPEN_URL, params, listener);
    }
    //endregion

    //region transport

    private LinkedHashMap<String, String> channelLogin(String type, String channelId, String channelToken, String name, String email, BoilerplateAPI api) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("a", type);
        params.put("ai", channelId);
        params.put("t", channelToken);
        params.put("n", name);
        params.put("e", email);
        putReferral(params, api);
        return params;
    }

    private LinkedHashMap<String, String> channelBind(String type, String userId, String token, String channelId, String channelToken, String name, String email) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("a", type);
        params.put("i", userId);
        params.put("tk", token);
        params.put("ai", channelId);
        params.put("t", channelToken);
        params.put("n", name);
        params.put("e", email);
        return params;
    }

    private void putReferral(LinkedHashMap<String, String> params, BoilerplateAPI api) {
        if (api != null && !TextUtils.isEmpty(api.referral_code)) {
            params.put("rc", api.referral_code);
        }
    }

    private void post(String route, LinkedHashMap<String, String> params, MOkHttpListener listener) {
        Activity activity = activity();
        try {
            params.put("g", StringResourceReader.getGameId(mContext));
            params.put("s", StringResourceReader.getSdkKey(mContext));
            params.put("did", CfgIsdk.did(mContext));
            params.put("duid", CfgIsdk.uuid());
            params.put("dsn", CfgIsdk.dsn());
            params.put("adid", CfgIsdk.setget_preference_str("", mContext, CfgIsdk.get_id, "ad23r43id"));
            if (CfgIsdk.f_is_sandbox) {
                params.put("sandbox", "1");
            }
        } catch (Exception e) {
            ILog.e(TAG, "post " + route + " " + e);
        }

        FormBody.Builder body = new FormBody.Builder();
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = valueOf(entry.getValue());
            body.add(entry.getKey(), value);
            query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append("=").append(value);
        }

        String url = CfgIsdk.strApiMaker(route);
        ILog.d(TAG, "post " + url);
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .headers(getHeaders(query.toString(), activity))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .post(body.build())
                    .build();
        } catch (Exception e) {
            ILog.e(TAG, "post " + url + " " + e);
            deliver(listener, 0, new byte[0]);
            return;
        }
        enqueue(request, listener);
    }

    private void enqueue(Request request, final MOkHttpListener listener) {
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ILog.e(TAG, "onFailure " + call.request().url() + " " + e);
                deliver(listener, 0, new byte[0]);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                byte[] bytes;
                try {
                    bytes = response.body() != null ? response.body().bytes() : new byte[0];
                } catch (IOException e) {
                    ILog.e(TAG, "onResponse " + call.request().url() + " " + e);
                    code = 0;
                    bytes = new byte[0];
                } finally {
                    response.close();
                }
                deliver(listener, code, bytes);
            }
        });
    }

    private static void deliver(final MOkHttpListener listener, final int statusCode, final byte[] response) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnOkComplete(statusCode, response);
            }
        });
    }

    private Activity activity() {
        return mContext instanceof Activity ? (Activity) mContext : Garvitia.ActivityGarvitia;
    }

    /** The token of the last login, for the requests whose callers pass only the user id. */
    private String lastToken() {
        Activity activity = activity();
        if (activity == null) {
            return "";
        }
        return SharedPreferencesManager.getInstance(activity).getLastToken();
    }

    private String appVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
    //endregion
}
