/*
 * Wraps the SDK's HTTP calls on OkHttp. Each public do* method picks a URL, mostly through
 * CfgIsdk.strApiMaker with a RequestFactory path, takes the body and query from the
 * BoilerplateMain it is given, builds a Request and passes it to okHttpClient_call, which enqueues
 * it asynchronously. Results come back on OkHttp's worker threads in per-call Callback objects;
 * these log the reply and, for the login, bind, pay, config and referral calls, write results back
 * and invoke the caller's listener. doInitGarvitiaUI is the largest path: it turns the downloaded
 * config JSON into many stored preference values, may start ad, billing, notification and login
 * flows, then reports back. WebApi keeps no instance state; shared state lives in CfgIsdk static
 * flags and in preferences.
 */
package custom;

import android.os.Environment;
import android.text.TextUtils;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.model.Account;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebApi {

    /**
     * Content-Type pair used only by getHeaders_doConfig; it labels the body as URL-encoded form
     * data.
     */
    private static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    private static final String CONTENT_TYPE_HEADER_VALUE = "application/x-www-form-urlencoded";
    /**
     * Cache-Control pair, likewise used only by getHeaders_doConfig.
     */
    private static final String CACHE_CONTROL = "Cache-Control";
    private static final String CONTENT_NO_CACHE = "no-cache";

    /**
     * Returns a new instance on every call. WebApi has no fields, so callers gain nothing by
     * keeping one.
     */
    public static WebApi init() {
        return new WebApi();
    }

    /**
     * Shorthand for the static CfgIsdk.CfgIsdk_ instance. The config code below reaches
     * setget_preference_str, getStringXML, set_id, get_id and str_testbaseurl through it.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }


    /**
     * Builds a new header set on each call, holding the form Content-Type and the no-cache pair.
     * The callers here are doSendErrorReport and doAdsReportAPI, and both pair it with a
     * text/plain body.
     */
    public static Headers getHeaders_doConfig() {
        Headers headers = new Headers.Builder()
                .add(CONTENT_TYPE_HEADER_NAME, CONTENT_TYPE_HEADER_VALUE)
                .add(CACHE_CONTROL, CONTENT_NO_CACHE)
                .build();
        return headers;
    }


    /**
     * Posts bp's prepared RequestBody_ to the event tracking URL with no custom headers. The reply
     * is only logged; nothing flows back to bp or its listeners.
     */
    public void doTrackingGarvitia(final BoilerplateMain bp) {

        CfgIsdk.LogCfgIsdk("doTrackingGarvitia");

        String str = "";
        // Unlike the strApiMaker calls elsewhere, strApiMakerManual takes the activity and a
        // numeric argument as well as the path. The empty initial value is always overwritten.
        str = CfgIsdk.strApiMakerManual(Garvitia.ActivityGarvitia, RequestFactory.url_userTrackingEvent, 4563);
        final String url = str;

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + str);
            }
        };


        RequestBody body = bp.RequestBody_;
        CfgIsdk.LogCfgIsdk("doTrackingGarvitia query " + bp.query);

        // FORCE_NETWORK adds a no-cache directive, so the POST is not answered from a response
        // cache. Because a ready Request is passed, okHttpClient_call only logs its url argument.
        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build());


    }


    /**
     * Lets bm prepare itself through doOppoBind(), then posts its RequestBody_ to BIND_ACCOUNT_URL
     * with headers derived from its query and activity. Both callback branches report through
     * bp.InterfaceCallbackSdk_ when it is set.
     */
    public void doOppoBind(BoilerplateMain bm) {
        if (bm != null)
            bm.doOppoBind();
        CfgIsdk.LogCfgIsdk("doOppoBind");
        final BoilerplateMain bp = bm;

        String str = CfgIsdk.strApiMaker(RequestFactory.BIND_ACCOUNT_URL);

        final String url = str;
        CfgIsdk.LogCfgIsdk("doOppoBind " + url);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network-level failure only flag is set to "failed". raw and responseCode
                // keep whatever they held before, so listeners should check flag first.
                CfgIsdk.LogCfgIsdk("doOppoBind onFailure " + e);
                if (bp != null && bp.InterfaceCallbackSdk_ != null) {
                    bp.flag = "failed";
                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP reply, including 4xx and 5xx. A server
                // error therefore arrives here with its body in raw and its status in
                // responseCode, not through onFailure.
                CfgIsdk.LogCfgIsdk("doOppoBind onResponse ");
                // string() reads the whole body into memory and closes it, so the body can be read
                // only this once.
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("doOppoBind onResponse sp " + str);


                if (bp != null && bp.InterfaceCallbackSdk_ != null) {
                    bp.raw = str;
                    bp.responseCode = response.code();
                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }

            }
        };


        RequestBody body = bp.RequestBody_;
        CfgIsdk.LogCfgIsdk("doOppoBind query " + bp.query);

        // The headers are built from the query string and the activity. They are set before
        // cacheControl on the same builder.
        Headers headers = RequestFactory.getHeaders(bp.query.toString(), bp.Activity_);


        // Request.Builder.headers replaces every header already on the builder, which is why it
        // must come before cacheControl. In the reverse order the Cache-Control header added by
        // cacheControl would be dropped.
        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());


    }


    /**
     * Posts a login to REGISTER_URL. When CfgIsdk.isS accepts the reply, it saves a login record
     * built from bm's email, username, ssoid and token and tagged with its login source. The
     * listener on bp then gets the raw reply and status code, or the "failed" flag.
     */
    public void doOppoLogin(BoilerplateMain bm) {
        // The record is filled before bm.doOppoLogin() runs, so it takes bm's values as they are
        // on entry. When bm is null the record stays as init() returned it.
        BoilerplateLoginFromQuery blfq = BoilerplateLoginFromQuery.init();
        if (bm != null) {
            blfq.s_loginFrom = "OppoLogin";
            blfq.s_email = bm.email;
            blfq.s_username = bm.username;
            blfq.s_ssoid = bm.ssoid;
            blfq.s_token = bm.token;

            bm.doOppoLogin();
        }
        CfgIsdk.LogCfgIsdk("doOppoLogin");
        final BoilerplateMain bp = bm;
        String str = CfgIsdk.strApiMaker(RequestFactory.REGISTER_URL);
        final BoilerplateLoginFromQuery blfq_ = blfq;
        final String url = str;
        CfgIsdk.LogCfgIsdk("doOppoLogin " + url);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("doOppoLogin onFailure " + e);
                if (bp != null && bp.InterfaceCallbackSdk_ != null) {
                    bp.flag = "failed";
                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CfgIsdk.LogCfgIsdk("doOppoLogin onResponse ");
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("doOppoLogin onResponse sp " + str);
                // toJSONStrAndSave runs only when isS accepts the reply, and it runs before the
                // listener is called below.
                if (blfq_ != null) {
                    String s = new String(str);
                    if (CfgIsdk.isS(s)) {
                        blfq_.toJSONStrAndSave(bp.Activity_);
                    }


                }

                // raw and responseCode are filled for any HTTP status. Unlike the failure path,
                // this branch leaves flag unchanged.
                if (bp != null && bp.InterfaceCallbackSdk_ != null) {
                    bp.raw = str;
                    bp.responseCode = response.code();
                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }

            }
        };


        RequestBody body = bp.RequestBody_;
        CfgIsdk.LogCfgIsdk("doOppoLogin query " + bp.query);

        Headers headers = RequestFactory.getHeaders(bp.query.toString(), bp.Activity_);


        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());


    }



     /**
      * Follows the same flow as doOppoLogin and posts to the same REGISTER_URL. Here the login
      * record carries only userId and token under its own login-source tag, and bm is prepared
      * through doVivoLogin().
      */
     public void doVivoLogin(BoilerplateMain bm) {
        BoilerplateLoginFromQuery blfq = BoilerplateLoginFromQuery.init();
        if (bm != null) {
            blfq.s_loginFrom = "VivoLogin";
            blfq.s_userId = bm.userId;
            blfq.s_token = bm.token;

            bm.doVivoLogin();
        }
        CfgIsdk.LogCfgIsdk("doVivoLogin");
        final BoilerplateMain bp = bm;
        String str = CfgIsdk.strApiMaker(RequestFactory.REGISTER_URL);
        final BoilerplateLoginFromQuery blfq_ = blfq;
        final String url = str;
        CfgIsdk.LogCfgIsdk("doVivoLogin " + url);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("doVivoLogin onFailure " + e);
                if (bp != null && bp.InterfaceCallbackSdk_ != null) {
                    bp.flag = "failed";
                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CfgIsdk.LogCfgIsdk("doVivoLogin onResponse ");
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("doVivoLogin onResponse sp " + str);
                // As in doOppoLogin, the record is saved only when isS accepts the reply, and
                // before the listener runs.
                if (blfq_ != null) {
                    String s = new String(str);
                    if (CfgIsdk.isS(s)) {
                        blfq_.toJSONStrAndSave(bp.Activity_);
                    }


                }

                if (bp != null && bp.InterfaceCallbackSdk_ != null) {
                    bp.raw = str;
                    bp.responseCode = response.code();
                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }

            }
        };


        RequestBody body = bp.RequestBody_;
        CfgIsdk.LogCfgIsdk("doVivoLogin query " + bp.query);

        Headers headers = RequestFactory.getHeaders(bp.query.toString(), bp.Activity_);


        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());


    }
    /**
     * Posts bm's body to ROLE_CREATE_URL with headers derived from the query. Success and failure
     * are only logged and bm's listeners are not invoked, so the caller gets no result from this
     * call.
     */
    public void doRegisterNewRole(BoilerplateMain bm) {
        CfgIsdk.LogCfgIsdk(" doRegisterNewRole WebApi ");
        String str = CfgIsdk.strApiMaker(RequestFactory.ROLE_CREATE_URL);
        final String url = str;
        CfgIsdk.LogCfgIsdk(" doRegisterNewRole WebApi " + url);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk(" doRegisterNewRole WebApi  onFailure " + e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CfgIsdk.LogCfgIsdk(" doRegisterNewRole WebApi  onResponse ");
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk(" doRegisterNewRole WebApi  onResponse sp " + str);
            }
        };


        RequestBody body = bm.RequestBody_;
        CfgIsdk.LogCfgIsdk(" doRegisterNewRole WebApi  query " + bm.query);

        // getHeaders reads bm.query.toString() and bm.Activity_, so bm and its query must be set
        // before this method is called.
        Headers headers = RequestFactory.getHeaders(bm.query.toString(), bm.Activity_);


        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());


    }

    /**
     * Lets bm prepare itself through doPostPaymentRequestResume(), then posts to PAYMENT_URL with
     * headers derived from the query. The reply is only logged.
     */
    public void doPostPaymentRequestResume(BoilerplateMain bm) {
        if (bm != null)
            bm.doPostPaymentRequestResume();
        CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume");

        String str = CfgIsdk.strApiMaker(RequestFactory.PAYMENT_URL);

        final String url = str;
        CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume " + url);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume onFailure " + e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume onResponse ");
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume onResponse sp " + str);
            }
        };


        RequestBody body = bm.RequestBody_;
        CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume query " + bm.query);

        Headers headers = RequestFactory.getHeaders(bm.query.toString(), bm.Activity_);


        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());


    }


    /**
     * Fetches the SDK config from url_config and applies it inside the response callback. The
     * steps run in this order: optional substitution of the reply, an alert check that can stop
     * everything, parsing and storing the JSON fields, storing the raw reply, notifying listeners,
     * and finally the optional automatic login.
     */
    public void doInitGarvitiaUI(BoilerplateMain bm) {

        CfgIsdk.LogCfgIsdk("WebApi doInitGarvitiaUI ALPHA " + "");
        CfgIsdk.LogCfgIsdk("doInitGarvitiaUI");

        String str = "";
        str = CfgIsdk.strApiMaker(RequestFactory.url_config);
        final BoilerplateMain bp = bm;

        final String url = str;
        final boolean mode = CfgIsdk.f_modeAutoRegister;
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                CfgIsdk.LogCfgIsdk("WebApi doInitGarvitiaUI onResponse ");
                String str = response.body().string();
                boolean mode = CfgIsdk.f_sp_mod;
                // A non-empty getF_sp_mod_str() replaces the server reply entirely. Every later
                // step, including the stored raw copy and url_result, then uses the substitute
                // text.
                if (!TextUtils.isEmpty(CfgIsdk.getF_sp_mod_str())) {
                    str = CfgIsdk.getF_sp_mod_str();
                }

                // When doInitGarvitiaUI_config_alert returns true, the callback stops here. No
                // preference is written, the raw reply is not stored, and neither the listeners
                // nor the login step run.
                if (ApiParse.doInitGarvitiaUI_config_alert(str, null)) {
                    return;
                }


                mode = CfgIsdk.f_test_auto_register;
                try {

                    // A reply that is not a JSON object throws here. The inner catch logs it and
                    // execution resumes at the raw-copy step, so listeners are still called, with
                    // url_result holding the unparsed text.
                    JSONObject jobj = new JSONObject(str);
                    CfgIsdk.LogCfgIsdk("WebApi doInitGarvitiaUI " + jobj);
                    // optString with an empty default turns a missing key into an empty string,
                    // not null. The same holds for every preference write below that reads the
                    // config.
                    String str_is_auto_register = jobj.optString("is_auto_register","");

                    // f_disable_autoregister blanks the value at this point. The forced override
                    // further down runs later and can still replace it.
                    if(CfgIsdk.f_disable_autoregister){
                        str_is_auto_register="";
                    }
                    CfgIsdk.LogCfgIsdk("WebApi doInitGarvitiaUI str_is_auto_register " + str_is_auto_register);
                    String str_is_ads_ingame = jobj.optString("is_ads_ingame","");
                    // The ad flag is stored as received. Only the exact text "1" enables ads
                    // below; values such as "true" or " 1" count as off.
                    c().setget_preference_str(str_is_ads_ingame,bp.Activity_,CfgIsdk.set_id,"is_ads_insfdsfsd2game");
                    // ads reset time: one day after the start of the current day
                    Date currentTime = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentTime);
                    // HOUR_OF_DAY is the 24-hour field, so this goes back to the start of the
                    // current day. At 15:40:10 or 09:15 it gives 00:00:00 today and a stored reset
                    // of 00:00:00 tomorrow. Milliseconds are cleared as well.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, which fits in an int before
                    // it is added to the long. For example, a start of day of 1,700,000,000,000 ms
                    // gives a stored reset of 1,700,086,400,000.
                    long millis = calendar.getTimeInMillis() + 1000 * 60 * 60 * 24;

                    // Stored as the decimal text of the epoch milliseconds, because the preference
                    // helper takes strings.
                    c().setget_preference_str(String.valueOf(millis),bp.Activity_,CfgIsdk.set_id,"inte32fads_reset");
                    boolean isEnable_ads = str_is_ads_ingame.equals("1");

                    if (isEnable_ads){
                        // With ads on, the four ad settings are stored and the named network is
                        // initialized. The name must match one of the literals exactly; any other
                        // name stores the settings and initializes nothing.
                        String str_ads_adnetwork = jobj.optString("ads_adnetwork","");
                        String str_ads_count_show = jobj.optString("ads_count_show","");
                        String str_ads_kind = jobj.optString("ads_kind","");
                        String str_interval_ads = jobj.optString("interval_ads","");

                        c().setget_preference_str(str_ads_adnetwork,bp.Activity_,CfgIsdk.set_id,"ads_adn2124eetwork");
                        c().setget_preference_str(str_ads_count_show,bp.Activity_,CfgIsdk.set_id,"ads_cosdf32unt_show");
                        c().setget_preference_str(str_ads_kind,bp.Activity_,CfgIsdk.set_id,"ads_ki32nd");
                        c().setget_preference_str(str_interval_ads,bp.Activity_,CfgIsdk.set_id,"inte32frval_ads");



                        if (str_ads_adnetwork.equals("admob")){
                            Garvitia.LibAdmob_.initAdmob(bp.Activity_.getApplication());
                        }
                        else if (str_ads_adnetwork.equals("ironsrc")){
                            Garvitia.LibIronSource_.init(bp.Activity_);
                        }

                        else if (str_ads_adnetwork.equals("upltv")){

                        } else if (str_ads_adnetwork.equals("tradplus")){

                        }


                    }
                    else {
                        // With ads off, the four ad settings are overwritten with empty strings,
                        // so values from an earlier config do not linger.
                        c().setget_preference_str("",bp.Activity_,CfgIsdk.set_id,"ads_adn2124eetwork");
                        c().setget_preference_str("",bp.Activity_,CfgIsdk.set_id,"ads_cosdf32unt_show");
                        c().setget_preference_str("",bp.Activity_,CfgIsdk.set_id,"ads_ki32nd");
                        c().setget_preference_str("",bp.Activity_,CfgIsdk.set_id,"inte32frval_ads");
                    }


                    // These steps run only when f_get_purchase_detail is set. The sku_lists array
                    // is stored as JSON text, or "[]" when the key is missing or is not an array.
                    // A SKU refresh then runs if billing is connected, and the separate getsku
                    // listener is told about the update.
                    if(CfgIsdk.f_get_purchase_detail){
                        try {
                            JSONArray JSONArray_ = jobj.optJSONArray("sku_lists");
                            if (JSONArray_ == null) {
                                JSONArray_ = new JSONArray();
                            }
                            CfgIsdk.LogCfgIsdk("WebApi doInitGarvitiaUI EH21 " + JSONArray_);

                            c().setget_preference_str(JSONArray_.toString(),bp.Activity_,c().set_id,"sku2233lists");
                            // getSKUALL is skipped while the billing client is absent or not
                            // connected. The list above is written either way.
                            if((LibGooglePayment.getBillingClient() != null && LibGooglePayment.isBillingClientConnected())){
                                LibGooglePayment.getSKUALL(bp.Activity_);
                            }

                            CfgIsdk.LogCfgIsdk("WebApi f_get_purchase_detail  JSONArray_   " + JSONArray_);

                            CfgIsdk.LogCfgIsdk("WebApi f_get_purchase_detail  (BoilerplateMain_.InterfaceCallbackSdk_   " + bp.InterfaceCallbackSdk_getsku);
                            if(bp.InterfaceCallbackSdk_getsku != null){
                            // A new object carries the "sku2233lists" flag, so bp's own flag and
                            // fields stay untouched. Only the flag is set on it here.
                            BoilerplateMain bm = new BoilerplateMain();
                            bm.flag = "sku2233lists";


                                CfgIsdk.LogCfgIsdk("WebApi f_get_purchase_detail   bp.flag   " + bm.flag);
                            bp.InterfaceCallbackSdk_getsku.onCallbackSdk(bm);
                            }
                        } catch (Exception e) {

                        }
                }

                    // The countdown is read at this point so the forced override below can replace
                    // it together with the auto-register flag.
                    String str_auto_register_countdown = jobj.optString("auto_register_countdown","");
                    mode = CfgIsdk.f_userReadBugFixAutor;

                    // Any value other than -1 wins over the server and over
                    // f_disable_autoregister. For example, a force of 1 stores an auto-register
                    // value of "1" with a countdown of "10", whatever the config said.
                    // f_disable_autoregis_white still clears both afterwards.
                    if (CfgIsdk.int_is_auto_register_force != -1) {
                        str_is_auto_register = String.valueOf(CfgIsdk.int_is_auto_register_force);
                        str_auto_register_countdown = String.valueOf(10);

                    }

                    mode = CfgIsdk.f_auto_register_theme_controller;

                    c().setget_preference_str(jobj.optString("is_white_register",""),bp.Activity_,CfgIsdk.set_id,"is_white7328register");
                    // Kept in a static CfgIsdk field rather than in preferences, so it lasts only
                    // for this process.
                    CfgIsdk.f_is_config_cache = jobj.optString("is_config_cache","");

                    // Each f_disable_autoregis_white check writes the value first and then blanks
                    // it, so with that flag on, these keys always end up empty.
                    if (CfgIsdk.f_disable_autoregis_white) {
                        c().setget_preference_str("",bp.Activity_,CfgIsdk.set_id,"is_white7328register");
                    }


                    c().setget_preference_str(jobj.optString("button_vip_payment_url",""),bp.Activity_,CfgIsdk.set_id,"button_vip234234234payment_url");
                    c().setget_preference_str(jobj.optString("is_button_vip_payment",""),bp.Activity_,CfgIsdk.set_id,"is_button_532532534vip_payment");

                    c().setget_preference_str(jobj.optString("is_referral_code",""),bp.Activity_,CfgIsdk.set_id,"is_referral6756code");
                    c().setget_preference_str(jobj.optString("vivo_payment_url",""),bp.Activity_,CfgIsdk.set_id,"vivo_callback23423url");
                    c().setget_preference_str(jobj.optString("referral_code",""),bp.Activity_,CfgIsdk.set_id,"referral6756code");
                    mode = CfgIsdk.f_registerReferalCodeGarvitia;
                    c().setget_preference_str(str_is_auto_register,bp.Activity_,CfgIsdk.set_id,"is_auto7878s87register");
                    if (CfgIsdk.f_disable_autoregis_white) {
                        c().setget_preference_str("",bp.Activity_,CfgIsdk.set_id,"is_auto7878s87register");
                    }

                    CfgIsdk.LogCfgIsdk("str_auto_register_countdown " + str_auto_register_countdown);
                    c().setget_preference_str(str_auto_register_countdown,bp.Activity_,CfgIsdk.set_id,"auto_register7389349countdown");
                    if (CfgIsdk.f_disable_autoregis_white) {
                        c().setget_preference_str("",bp.Activity_,CfgIsdk.set_id,"auto_register7389349countdown");
                    }
                    c().setget_preference_str(jobj.optString("is_tnc_show",""),bp.Activity_,CfgIsdk.set_id,"is_tnc67327432show");
                    c().setget_preference_str(jobj.optString("is_show_tos_payment",""),bp.Activity_,CfgIsdk.set_id,"is_show4324tos_payment");
                    c().setget_preference_str(jobj.optString("tos_payment",""),bp.Activity_,CfgIsdk.set_id,"tos_pt54534ayment");
                    c().setget_preference_str(jobj.optString("sdk_language",""),bp.Activity_,CfgIsdk.set_id,"sets324lang43uage");
                    // f_ifun_thailand_autor overrides the server's language. It writes the
                    // language_thailand_iso_code string resource right after the server value.
                    if(CfgIsdk.f_ifun_thailand_autor){
                        c().setget_preference_str(c().getStringXML(R.string.language_thailand_iso_code),bp.Activity_,CfgIsdk.set_id,"sets324lang43uage");
                    }
                    c().setget_preference_str(jobj.optString("oppo_payment_url",""),bp.Activity_,CfgIsdk.set_id,"callback3253oppo");


                        // An isUserReadFix of "1" clears the static f_userReadBugFixAutor for the
                        // rest of the process. Any other value leaves the flag as it was; this
                        // code never sets it back to true.
                        String str2 = jobj.optString("isUserReadFix","");
                        if(str2.equals("1")){
                            CfgIsdk.f_userReadBugFixAutor=false;
                        }

                    String str_is_reset_paylog = jobj.optString("is_reset_paylog","");
                    c().setget_preference_str(str_is_reset_paylog,bp.Activity_,CfgIsdk.set_id,"is_reset2232323r4paylog");

                    String str_is_remove_sp = jobj.optString("is_remove_sp","");
                    c().setget_preference_str(str_is_remove_sp,bp.Activity_,CfgIsdk.set_id,"is_remove23214sp");
                    // removes the app's folder on external storage and the files directly in it
                    if (str_is_remove_sp.equals("1") && !CfgIsdk.f_disableReadFilePermanent) {
                        // Both the server value "1" and a cleared f_disableReadFilePermanent are
                        // required. The folder path is the external storage root followed by the
                        // package name.
                        String packageName = bp.Activity_.getApplicationContext().getPackageName();
                        try {
                            File dir = new File(String.format("%s/%s", Environment.getExternalStorageDirectory(), packageName));
                            if (dir.isDirectory()) {
                                // The child list is taken once. Each child is deleted without
                                // checking whether the delete succeeded.
                                String[] children = dir.list();
                                for (int i = 0; i < children.length; i++) {
                                    new File(dir, children[i]).delete();
                                }
                                // File.delete removes a directory only when it is empty, so the
                                // folder stays if any child could not be removed. Exceptions in
                                // this block are swallowed.
                                dir.delete();
                            }
                        } catch (Exception e) {

                        }
                    }

                        // A reset request is handed to top34221tocheck through runOnUiThread,
                        // because this callback runs on an OkHttp worker thread. The new
                        // BoilerplateMain is given only the flag and the activity.
                        if (str_is_reset_paylog.equals("1")){

                            BoilerplateMain BoilerplateMainTcf = new  BoilerplateMain();
                            BoilerplateMainTcf.flag = "is_reset_paylog";
                            BoilerplateMainTcf.Activity_ = bp.Activity_;
                            bp.Activity_.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Garvitia.getInstance(bp.Activity_).top34221tocheck(BoilerplateMainTcf);
                                }
                            });


                        }

                    String str_is_payment_resume = jobj.optString("is_payment_resume","");
                    // Unlike the other writes, the check below tests the value returned by
                    // setget_preference_str, not the raw JSON field.
                    str_is_payment_resume = c().setget_preference_str(str_is_payment_resume,bp.Activity_,CfgIsdk.set_id,"is_payment642732resume");


                    // runOnUiThread queues work from this worker thread in order. When both values
                    // are "1", the paylog Runnable, posted first, runs before this one.
                    if (str_is_payment_resume.equals("1")){

                        BoilerplateMain BoilerplateMainTcf = new  BoilerplateMain();
                        BoilerplateMainTcf.flag = "is_payment_resume";
                        BoilerplateMainTcf.Activity_ = bp.Activity_;
                        bp.Activity_.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Garvitia.getInstance(bp.Activity_).top34221tocheck(BoilerplateMainTcf);



                            }
                        });


                    }



                    // With f_adjust_login_fresh_user on, is_new_device is copied into the
                    // fresh-user key only while the stored value is not "1". Once "1" has been
                    // stored, this code never replaces it.
                    if(CfgIsdk.f_adjust_login_fresh_user){
                        // Read back with get_id; the returned text decides whether the write below
                        // happens.
                        String str_fresh_user = c().setget_preference_str("",bp.Activity_,CfgIsdk.get_id,"adjust_login678377fresh_user");
                        if(!str_fresh_user.equals("1")){

                            c().setget_preference_str(jobj.optString("is_new_device",""),bp.Activity_,CfgIsdk.set_id,"adjust_login678377fresh_user");

                        }
                    }


                    c().setget_preference_str(jobj.optString("is_floating_show",""),bp.Activity_,CfgIsdk.set_id,"is89779floating_show");
                    c().setget_preference_str(jobj.optString("disswitchaccount_err",""),bp.Activity_,CfgIsdk.set_id,"disswit324chaccount_err");
                    c().setget_preference_str(jobj.optString("is_user_setting_show",""),bp.Activity_,CfgIsdk.set_id,"is34234userset4354show");

                    c().setget_preference_str(jobj.optString("msg_emulator_access",""),bp.Activity_,CfgIsdk.set_id,"msg_emulator654access");
                    c().setget_preference_str(jobj.optString("msg_developer_option_access",""),bp.Activity_,CfgIsdk.set_id,"msg_developer654option_access");
                    c().setget_preference_str(jobj.optString("msg_broadband_access",""),bp.Activity_,CfgIsdk.set_id,"msg_broadband654access");
                    c().setget_preference_str(jobj.optString("msg_root_access",""),bp.Activity_,CfgIsdk.set_id,"msg_root654access");

                    c().setget_preference_str(jobj.optString("is_emulator_access",""),bp.Activity_,CfgIsdk.set_id,"is_emulator2314access");
                    c().setget_preference_str(jobj.optString("is_broadband_access",""),bp.Activity_,CfgIsdk.set_id,"is_broadband2343ccess");
                    c().setget_preference_str(jobj.optString("is_developer_option_access",""),bp.Activity_,CfgIsdk.set_id,"is_developer34321option_access");
                    c().setget_preference_str(jobj.optString("is_root_access",""),bp.Activity_,CfgIsdk.set_id,"is_root33234access");

                    c().setget_preference_str(jobj.optString("is_tracking_time",""),bp.Activity_,CfgIsdk.set_id,"is_tracking5564time");
                    c().setget_preference_str(jobj.optString("log_url",""),bp.Activity_,CfgIsdk.set_id,"log7838d88url");

                    c().setget_preference_str(jobj.optString("is_login_fb_show",""),bp.Activity_,CfgIsdk.set_id,"is343fb_show");
                    c().setget_preference_str(jobj.optString("is_login_google_show",""),bp.Activity_,CfgIsdk.set_id,"is_lo343go54le_show");



                    // str2 is reused here and now holds the stored clicked marker, read with
                    // get_id.
                    str2 = c().setget_preference_str("",bp.Activity_,c().get_id,"is_notification342permit_show_clicked");
                    String is_notification_permit_show = jobj.optString("is_notification_permit_show","");
                    // once the permission prompt was clicked it is not shown again
                    is_notification_permit_show = TextUtils.isEmpty(str2) ? is_notification_permit_show : "";

                    c().setget_preference_str(is_notification_permit_show,bp.Activity_,CfgIsdk.set_id,"is_notification342permit_show");

                    // Precedence for the stored API base: f_static_url picks
                    // RequestFactory.BASE_URL; otherwise a non-empty str_testbaseurl; otherwise
                    // the server's api_url. With both overrides set, BASE_URL wins because it is
                    // assigned last.
                    String str_api_url = jobj.optString("api_url","");
                    if(!TextUtils.isEmpty(c().str_testbaseurl)){
                        str_api_url = c().str_testbaseurl;
                    }
                    if(CfgIsdk.f_static_url){
                        str_api_url = RequestFactory.BASE_URL;
                    }
                    c().setget_preference_str(str_api_url,bp.Activity_,CfgIsdk.set_id,"api9977d3url");

                    c().setget_preference_str(jobj.optString("is_tracking_purchase_time",""),bp.Activity_,CfgIsdk.set_id,"is_tracking324e234purchase_time");
                    c().setget_preference_str(jobj.optString("is_tracking_event_time",""),bp.Activity_,CfgIsdk.set_id,"is_tracking2312d2event_time");

                    c().setget_preference_str(jobj.optString("is_tracking_payment_kochava",""),bp.Activity_,CfgIsdk.set_id,"is_trackings67373payment_kochava");


                    c().setget_preference_str(jobj.optString("is_banner_show",""),bp.Activity_,CfgIsdk.set_id,"is_banner_showx2112");




                    c().setget_preference_str(jobj.optString("is_autologin",""),bp.Activity_,CfgIsdk.set_id,"is_autologin2112");
                    CfgIsdk.LogCfgIsdk("doInitGarvitiaUI BGGGGG " + jobj.optString("is_autologin",""));
                    CfgIsdk.LogCfgIsdk("f_is_autologin get  " + jobj.optString("is_autologin",""));


                    CfgIsdk.LogCfgIsdk("doInitGarvitiaUI");


                    CfgIsdk.LogCfgIsdk("XXX ");
                    // Reads back the permit value written above, which is blank if the prompt was
                    // already clicked. A "1" opens NotificationPermissionActivity unless
                    // isBackNotificationPermissionActivity is set. Failures here are logged and do
                    // not stop the rest of the config.
                    try {
                        if (bp != null && bp.Activity_ != null){
                           str2 = c().setget_preference_str("",bp.Activity_,c().get_id,"is_notification342permit_show");

                            boolean isRun = str2.equals("1");
                            if (!CfgIsdk.isBackNotificationPermissionActivity && isRun){

                                NotificationPermissionActivity.startActivity(bp.Activity_);

                            }


                        }

                    }  catch (Exception e) {
                        CfgIsdk.LogCfgIsdk("doInitGarvitiaUI XXX " + e);
                    }


                } catch (Exception e) {
                    CfgIsdk.LogCfgIsdk("doInitGarvitiaUI XXX " + e);
                }
                 try {
                    // The full reply text, or its substitute, is stored even when parsing failed.
                    // The empty catch keeps a failed write from blocking the listener step.
                    c().setget_preference_str(str, bp.Activity_, c().set_id, "InitIndofunUIwrite32234");
                } catch (Exception e) {

                }

                // Listeners get a new BoilerplateMain flagged "doLogin" with the reply in
                // url_result, not bp itself. InterfaceCallbackSdk_2 is called with null, and only
                // when bp.flag is "f_auto_playnow".
                BoilerplateMain bm = new BoilerplateMain();
                bm.flag = "doLogin";
                bm.url_result= str;
                if (bp.InterfaceCallbackSdk_ != null) {
                    bp.InterfaceCallbackSdk_.onCallbackSdk(bm);
                }
                if (bp.flag.equals("f_auto_playnow") && bp.InterfaceCallbackSdk_2 != null) {
                    bp.InterfaceCallbackSdk_2.onCallbackSdk(null);
                }


                // The automatic login runs only when both the static f_modeAutoRegister and
                // bp.isLoginAfterConfig are set. It rebuilds the last session's token, user id and
                // username from SharedPreferencesManager.
                if (CfgIsdk.f_modeAutoRegister && bp.isLoginAfterConfig) {

                    BoilerplateMain bm2 = BoilerplateMain.init();
                    String token = SharedPreferencesManager.getInstance(bp.Activity_).getLastSecurityToken();
                    String userId = SharedPreferencesManager.getInstance(bp.Activity_).getLastUserId();
                    String username = SharedPreferencesManager.getInstance(bp.Activity_).getLastUsername();

                    bm2.token = token;
                    bm2.userId = userId;
                    bm2.username = username;
                    bm2.Activity_ = bp.Activity_;

                    c().setget_preference_str("",bm2.Activity_,c().get_id,"is_playnow7867autor");

                    boolean isDoCheckLogin = true;

                    CfgIsdk.LogCfgIsdk("f_logout_autor isDoCheckLogin " + isDoCheckLogin);
                    String str2 = c().setget_preference_str("1",bm2.Activity_,c().get_id,"is_playnow7867autor");

                    // isDoCheckLogin starts from the stored last-user play-now state. It is then
                    // forced to false when the play-now marker read above is "1". For example,
                    // user "42", not play-now and an empty marker give a checked login; the same
                    // user with marker "1" goes to doPlayNowLogin.
                    isDoCheckLogin = !SharedPreferencesManager.getInstance(bp.Activity_).isLastUserPlayNow();

                    isDoCheckLogin = str2.equals("1") ? false : isDoCheckLogin;

                    // An empty stored user id also sends the flow to doPlayNowLogin, whatever the
                    // other checks gave.
                    if (!TextUtils.isEmpty(bm2.userId) && isDoCheckLogin) {

                        AccountManager.getInstance().doCheckLoginAutor(bp.Activity_,
                                new LoginListener() {
                                        @Override
                                        public void onLoginComplete(int i, String s, Account account) {
                                            if (Garvitia.InterfaceActivityRemote_ != null) {
                                                // A result code other than 1 with a non-empty
                                                // message opens the switch-account alert. In this
                                                // branch that happens only when
                                                // InterfaceActivityRemote_ is set; the play-now
                                                // branch below shows the alert regardless and guards
                                                // only the onAuthenticatedSdk call.
                                                if (i != 1 && !TextUtils.isEmpty(s)) {
                                                    AlertActivity.startActivityWithSwitchAccount(bp.Activity_,s);
                                                }
                                                Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(i,account);
                                            }
                                        }
                                    }
                                ,bm2);
                    } else {

                        AccountManager.getInstance().doPlayNowLogin(bp.Activity_,

                               new LoginListener() {
                                   @Override
                                   public void onLoginComplete(int i, String s, Account account) {
                                       if(i != 1 && !TextUtils.isEmpty(s)){
                                           AlertActivity.startActivityWithSwitchAccount(bp.Activity_,s);
                                       }
                                       if (Garvitia.InterfaceActivityRemote_ != null) {
                                           Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(i,account);
                                       }
                                   }
                               });
                    }

                }
                } catch (Exception e) {
                    // Any exception not caught by the inner catches shows a restart alert, if an
                    // activity is present. Each later flag overrides the message:
                    // f_cn_translation, then f_russian_translation_ifun, then f_garvitia_thailand,
                    // which forces the English text. With the first two set, the
                    // f_russian_translation_ifun string is shown.
                    if (bp.Activity_ != null) {
                        String message = CfgIsdk.f_cn_translation
                                ? "\u51fa\u73b0\u9519\u8bef\u3002\u8bf7\u91cd\u65b0\u5f00\u542fAPP"
                                : "Something wrong. Please restart your application";
                        message = CfgIsdk.f_russian_translation_ifun
                                ? "\u0427\u0442\u043e-\u0442\u043e \u043d\u0435 \u0442\u0430\u043a. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435"
                                : message;
                        message = CfgIsdk.f_garvitia_thailand ? "Something wrong. Please restart your application" : message;
                        AlertActivity.startActivity(bp.Activity_, message);
                    }
                }

            }
        };


        // The config request has no custom headers, only the directive from FORCE_NETWORK. bm is
        // read directly here, so it must not be null.
        RequestBody body = bm.RequestBody_;
        CfgIsdk.LogCfgIsdk("doInitGarvitiaUI query " + bm.query);

        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build());


    }

    /**
     * Posts bm.query as a UTF-8 text/plain body to a fixed notification path, with the headers
     * from getHeaders_doConfig. The reply is only logged, and errors while reading it are caught
     * and logged.
     */
    public void doSendErrorReport(BoilerplateMain bm) {
        CfgIsdk.LogCfgIsdk(" WebAPI doSendErrorReport ");


        String str = CfgIsdk.strApiMaker("/notification/transaction/indofungames/failed");
        final String url = str;




        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk(" WebAPI doSendErrorReport  onFailure " + e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {


                CfgIsdk.LogCfgIsdk(" WebAPI doSendErrorReport   onResponse ");
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk(" WebAPI doSendErrorReport   onResponse " + str);
            } catch (Exception e) {
                CfgIsdk.LogCfgIsdk(" WebAPI doSendErrorReport   onResponse e " + e.toString());
            }
            }
        };





        String query = bm.query;
        // No cacheControl call follows, so Cache-Control comes only from getHeaders_doConfig.
        Headers headers = getHeaders_doConfig();

        MediaType contentType = MediaType.parse("text/plain; charset=utf-8");
        // RequestBody.create encodes the query text with the UTF-8 charset named in contentType.
        RequestBody body = RequestBody.create(contentType, query);

        CfgIsdk.LogCfgIsdk(" WebAPI doSendErrorReport  query " + bm.query);
        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .headers(headers)
                        .post(body)
                        .build());


    }


    /**
     * Returns at once on null. Otherwise it runs bp.doOppoPay() and sends a GET to a fixed test
     * endpoint, since okHttpClient_call gets neither a body nor a Request. Both outcomes go to
     * bp.InterfaceCallbackSdk_: a prefixed reply to onCallbackSdk, or the prefixed exception text
     * to onFailureSdk.
     */
    public void doOppoPayTest(final BoilerplateMain bp) {
        if (bp == null)
            return;

        if (bp != null)
            bp.doOppoPay();

        CfgIsdk.LogCfgIsdk("doOppoPay n2 " + bp.InterfaceCallbackSdk_);

        okHttpClient_call("http://devtest.example/test_mods/rest_api/process.php", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (bp.InterfaceCallbackSdk_ != null) {
                    bp.raw = "doOppoPay onFailure it works " + e;

                    bp.InterfaceCallbackSdk_.onFailureSdk(bp);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + str);
                if (bp.InterfaceCallbackSdk_ != null) {
                    bp.raw = "doOppoPay onResponse it works " + str;

                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }
            }
        }, null, null);

    }

    /**
     * Follows the same steps as doOppoPayTest, including the bp.doOppoPay() call, the fixed test
     * endpoint and the log and raw prefixes.
     */
    public void doVivoPay(final BoilerplateMain bp) {
        if (bp == null)
            return;

        if (bp != null)
            bp.doOppoPay();

        CfgIsdk.LogCfgIsdk("doOppoPay n2 " + bp.InterfaceCallbackSdk_);

        okHttpClient_call("http://devtest.example/test_mods/rest_api/process.php", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (bp.InterfaceCallbackSdk_ != null) {
                    bp.raw = "doOppoPay onFailure it works " + e;

                    bp.InterfaceCallbackSdk_.onFailureSdk(bp);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + str);
                if (bp.InterfaceCallbackSdk_ != null) {
                    bp.raw = "doOppoPay onResponse it works " + str;

                    bp.InterfaceCallbackSdk_.onCallbackSdk(bp);
                }
            }
        }, null, null);

    }


    /**
     * The target is bm.url_api_custom when that is non-empty; otherwise it is url_userTrackingTime
     * through strApiMaker. A null or empty custom URL falls back to the config URL, and any other
     * value is used verbatim. The reply is only logged.
     */
    public void doTimeTracking(BoilerplateMain bm) {

        CfgIsdk.LogCfgIsdk("doTimeTracking");

        String str = "";
        boolean useConfig = true;

        if (bm != null) {
            if (TextUtils.isEmpty(bm.url_api_custom)) {
                useConfig = true;
            } else {
                useConfig = false;
                str = bm.url_api_custom;
            }
        }
        if (useConfig) {
            str = CfgIsdk.strApiMaker(RequestFactory.url_userTrackingTime);

        }

        final String url = str;

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + str);
            }
        };

        RequestBody body = bm.RequestBody_;
        CfgIsdk.LogCfgIsdk("doTimeTracking query " + bm.query);

        // An empty header set still replaces whatever the builder held, so the request carries
        // only what cacheControl and the body add.
        Headers headers = new Headers.Builder().build();

        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());

    }

    /**
     * Returns when bm has no BoilerplateUserDetail_. Otherwise it posts that detail's body to a
     * fixed event path, under str_testbaseurl or a built-in host, and records the server's verdict
     * in a single preference key.
     */
    public void doUserDetailEvent(BoilerplateMain bm) {

        if(bm.BoilerplateUserDetail_ == null){
            return;
        }
        CfgIsdk.LogCfgIsdk("doUserDetailEvent BoilerplateMain_ Activity_ " + bm.Activity_);
        CfgIsdk.LogCfgIsdk("doUserDetailEvent");

        String url = (TextUtils.isEmpty(CfgIsdk.str_testbaseurl) ? "https://api.gamepublisher.example" : CfgIsdk.str_testbaseurl) + "/notification/event/gamepublisher/yjn/power_30k";

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + str);
                    JSONObject jobj = new JSONObject(str);
                    boolean success = jobj.optBoolean("success",false);

                    // A success of true stores "true". Otherwise one of three known error messages
                    // is stored as its own text. Any other message, a missing error object or a
                    // non-JSON reply leaves the key unchanged.
                    if (success) {
                        CfgIsdk.LogCfgIsdk("doUserDetailEvent s4 ");
                        c().setget_preference_str("true",bm.Activity_,CfgIsdk.set_id,"doUsersdfser3wDetailEvent");
                    }
                    else {
                        JSONObject jobj2 = jobj.optJSONObject("error");
                        if (jobj2 != null){
                            String message = jobj2.optString("message","");
                            if (message.equals("Invalid Adnetwork")){
                                CfgIsdk.LogCfgIsdk("doUserDetailEvent s1 ");
                                c().setget_preference_str("Invalid Adnetwork",bm.Activity_,CfgIsdk.set_id,"doUsersdfser3wDetailEvent");
                            }

                            else if (message.equals("More than 48 hours")){
                                CfgIsdk.LogCfgIsdk("doUserDetailEvent s2 ");
                                c().setget_preference_str("More than 48 hours",bm.Activity_,CfgIsdk.set_id,"doUsersdfser3wDetailEvent");
                            }
                            else if (message.equals("This Data already notify before.")){
                                CfgIsdk.LogCfgIsdk("doUserDetailEvent s3 ");
                                c().setget_preference_str("This Data already notify before.",bm.Activity_,CfgIsdk.set_id,"doUsersdfser3wDetailEvent");
                            }
                        }
                    }
                }
                catch (Exception e){
                    CfgIsdk.LogCfgIsdk("doUserDetailEvent error " + e);
                }

            }
        };

        // The body and the logged query come from the nested BoilerplateUserDetail_, not from bm
        // itself.
        RequestBody body = bm.BoilerplateUserDetail_.RequestBody_;
        CfgIsdk.LogCfgIsdk("doUserDetailEvent query " + bm.BoilerplateUserDetail_.query);

        Headers headers = new Headers.Builder().build();

        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());

    }



    /**
     * Has the same request shape as doSendErrorReport, text/plain query body plus
     * getHeaders_doConfig headers, but posts to the ads notification path. Both callbacks log the
     * captured url before the outcome.
     */
    public void doAdsReportAPI(BoilerplateMain bm) {
        CfgIsdk.LogCfgIsdk("doAdsReportAPI    ");


        String str = CfgIsdk.strApiMaker("/notification/transaction/indofungames/ads");
        final String url = str;



        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                CfgIsdk.LogCfgIsdk("doAdsReportAPI    " + url);
                CfgIsdk.LogCfgIsdk("doAdsReportAPI     test_OkHttpClient onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("doAdsReportAPI    " + url);
                CfgIsdk.LogCfgIsdk("doAdsReportAPI     test_OkHttpClient onResponse " + str);
            }
        };

        String query = bm.query;
        Headers headers = getHeaders_doConfig();

        MediaType contentType = MediaType.parse("text/plain; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, query);


        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .headers(headers)
                        .post(body)
                        .build());


    }
    /**
     * Uses the same guard and body source as doUserDetailEvent, but posts to url_userInGameData
     * and only logs the reply.
     */
    public void doUserDetail(BoilerplateMain bm) {

        if(bm.BoilerplateUserDetail_ == null){
            return;
        }
        CfgIsdk.LogCfgIsdk("doUserDetail");

        String str = "";
            str = CfgIsdk.strApiMaker(RequestFactory.url_userInGameData);



        final String url = str;
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + str);
            }
        };

        RequestBody body = bm.BoilerplateUserDetail_.RequestBody_;
        CfgIsdk.LogCfgIsdk("doUserDetail query " + bm.BoilerplateUserDetail_.query);

        Headers headers = new Headers.Builder().build();

        okHttpClient_call(url, callback, null,
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .headers(headers)
                        .cacheControl(CacheControl.FORCE_NETWORK)

                        .build());

    }


    /**
     * Posts BoilerplateAPI_.RequestBody_ to REFERRAL_URL. It reports through
     * InterfaceCallbackSdkAPI_ using a new BoilerplateAPI rather than the argument.
     */
    public void doGenerateReferralCode (final BoilerplateMain BoilerplateAPI_) {

        CfgIsdk.LogCfgIsdk("doGenerateReferralCode");

        String url = CfgIsdk.strApiMaker(RequestFactory.REFERRAL_URL);



        RequestBody body = BoilerplateAPI_.RequestBody_;
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);

                // A network failure reports a new BoilerplateAPI that this code sets nothing on.
                if (BoilerplateAPI_ != null && BoilerplateAPI_.InterfaceCallbackSdkAPI_ != null) {
                    BoilerplateAPI bp = BoilerplateAPI.init();
                    BoilerplateAPI_.InterfaceCallbackSdkAPI_.onFailureSdk(bp);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = null;
                str = response.body().string();

                // With f_mod_referral set, f_mod_referral_str replaces the server reply before
                // anything reads it.
                if (CfgIsdk.f_mod_referral) {
                    str = CfgIsdk.f_mod_referral_str;
                }

                // Exceptions inside this block are swallowed. A failing getReferralCode or a
                // listener that throws ends the call with no further callback.
                try {
                    CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + str);


                    CfgIsdk.LogCfgIsdk("test_OkHttpClient InterfaceCallbackSdkAPI_ " + BoilerplateAPI_.InterfaceCallbackSdkAPI_);
                    if (BoilerplateAPI_.InterfaceCallbackSdkAPI_ != null) {
                        boolean b_3 = false;

                        BoilerplateAPI bp = BoilerplateAPI.init();
                        bp.raw = str;
                        bp.referral_code = CfgIsdk.getReferralCode(str);
                        CfgIsdk.LogCfgIsdk("test_OkHttpClient isS " + CfgIsdk.isS(str));



                        boolean b = CfgIsdk.isS(str);


                        // Success needs both isS accepting the reply and a non-empty code from
                        // getReferralCode. An accepted reply without a code still goes to
                        // onFailureSdk, with raw filled in.
                        if (b) {
                            b_3 = TextUtils.isEmpty(bp.referral_code) ? false : true;
                        } else {
                            b_3 = false;
                        }

                        if (b_3) {
                            BoilerplateAPI_.InterfaceCallbackSdkAPI_.onSuccessSdk(bp);
                        } else {
                            BoilerplateAPI_.InterfaceCallbackSdkAPI_.onFailureSdk(bp);
                        }

                    }

                }
                catch (Exception e){

                }

            }
        };


        CfgIsdk.LogCfgIsdk("doGenerateReferralCode query " + BoilerplateAPI_.query);

        Headers headers = new Headers.Builder().build();

        okHttpClient_call
                (url, callback, null,
                        new Request.Builder()
                                .url(url)
                                .post(body)
                                .headers(headers)
                                .cacheControl(CacheControl.FORCE_NETWORK)

                                .build());



    }

    /**
     * Posts a fixed two-field form with a single custom header to a fixed test endpoint and logs
     * the reply.
     */
    public void doClickTracking(BoilerplateMain b) {
        CfgIsdk.LogCfgIsdk("doClickTrackings");

        RequestBody formBody = new FormBody.Builder()
                .add("name","AName")
                .add("email","AnEmail")
                .build();

        Callback cb =
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + response.body().string());
                    }
                };

        Headers headers;
        headers = new Headers.Builder()
                .add("htest", "htesti")
                .build();

        Request req_ = new Request.Builder()
                .url("http://devtest.example/test_mods/rest_api/process.php")
                .post(formBody)
                .headers(headers)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        Request.Builder reqb_ = new Request.Builder().post(new FormBody.Builder().build());

                Request req = req_;


        // req already carries the URL, body and headers, so okHttpClient_call only logs the URL
        // passed here.
        okHttpClient_call("http://devtest.example/test_mods/rest_api/process.php", cb, null,
               req);


    }

    /**
     * Sends a plain GET to the fixed test endpoint through the no-request, no-body path of
     * okHttpClient_call, and logs the reply.
     */
    public void doUserTracking(BoilerplateMain b) {
        CfgIsdk.LogCfgIsdk("doUserTracking");

        okHttpClient_call("http://devtest.example/test_mods/rest_api/process.php", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + response.body().string());
            }
        }, null, null);

    }

    public void doCheckAutoLogin(BoilerplateMain b) {
        CfgIsdk.LogCfgIsdk("doCheckAutoLogin");

        Callback cb =
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        CfgIsdk.LogCfgIsdk("test_OkHttpClient onFailure " + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        CfgIsdk.LogCfgIsdk("test_OkHttpClient onResponse " + response.body().string());
                    }
                };

    }

    /**
     * Central sender. With a null callback it returns before doing anything. With a ready Request
     * it sends that as is; otherwise it builds a GET from s_u, or a POST when body is given.
     * enqueue returns at once and runs the call on OkHttp's dispatcher threads, so results arrive
     * only through cb.
     */
    public void okHttpClient_call(String s_u, Callback cb, RequestBody body, Request r) {

        if (cb != null ? false : true)
            return;
        // A new OkHttpClient is created on every call, so connection pools and dispatchers are not
        // shared between requests.
        OkHttpClient client = new OkHttpClient();
        CfgIsdk.LogCfgIsdk("test_OkHttpClient s_u " + s_u);


        try {
            Request req_ = null;
            // doOppoPayTest and doUserTracking pass null for both, which gives a GET. Methods that
            // pass a Request get it sent unchanged, and s_u and body then serve only for logging.
            if (r == null) {
                if (body == null) {
                    req_ = new Request.Builder()
                            .url(s_u)
                            .build();
                } else {
                    req_ = new Request.Builder()
                            .url(s_u)
                            .post(body)
                            .build();
                }
            } else {
                req_ = r;
            }
            // Exceptions thrown while building or enqueueing, such as an IllegalArgumentException
            // from a malformed URL, are logged and dropped here, and cb is not told of them.
            client.newCall(req_).enqueue(cb);
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("test_OkHttpClient e " + e);
        }


    }
}
