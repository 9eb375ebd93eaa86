/*
 * Prepares request data for a set of SDK server calls and keeps it, with the session, role and
 * payment details it is built from, in public mutable fields. Most do* and set* methods fill an
 * Android Bundle with the game id and sdk key, either directly or through
 * setGSPostPaymentRequestResume, and often with device identifiers from putLoginDeviceId. They
 * then copy every entry into both an OkHttp form body, held in RequestBody_, and a k=v&k=v text,
 * held in query. Callers set fields such as Activity_, token or userId first, call a builder, then
 * read RequestBody_ or query. doSendErrorReport_Maker instead passes the instance straight to
 * WebApi.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.garvitia.android.R;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.manager.SharedPreferencesManager;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoilerplateMain {
    /**
     * These order details are only logged, by TopupActivity_set. Nothing in this class writes
     * them, so callers assign them directly.
     */
    public String aOrderId="",aServerId="",aServerName="",aCharacterLevel="",aCharacterId="",aCharacterName="",aGoodsId="",aGoodsName="",aCustomParameters="",isURLHuawei="",isURLAds="";
    /**
     * This is the output of the form-building methods. Each successful build replaces it, so read
     * it right after the call that built it and before another builder runs on the same instance.
     */
    public RequestBody RequestBody_;

    public boolean isLoginAfterConfig=false;
    public String process="";
    public String ismodemulti="";
    public String url_api="";
    public String json_multiplepayment="";
    public boolean isLoadingStop=false;
    public boolean isBinding=false;
    public String mode="";
    public String productName="";
    public String productPrice="";
    public String transNo="";
    public String gameAppId="";
    public String uid="";
    public String sign="";
    public String SignType="";
    public String serviceName="";
    public String serviceId="";
    public String roleName="";
    public String roleid="";
    public String rolegrade="";
    public String external_info="";

    public boolean isbackExitSwitchAccount=false;
    public String ssoid="";
    public boolean is_fromBindAlert=false;

    public String response="";

    /**
     * Most builders use this as the Context for device id, preference and shared-preferences
     * lookups, so set it before calling them.
     */
    public Activity Activity_=null;

    public int counter_=0;
    public InterfaceCallbackSdkMicro InterfaceCallbackSdkMicro_=null;
    public InterfaceCallbackSdk InterfaceCallbackSdk_=null;
    public InterfaceCallbackSdkAPI InterfaceCallbackSdkAPI_=null;
    public InterfaceCallbackSdk InterfaceCallbackSdk_2=null;
    public InterfaceCallbackSdk InterfaceCallbackSdk_getsku=null;
    public AuthenticationListener AuthenticationListener_=null;
    /**
     * Only getAdvertisingIdInfo reads this, to look up the advertising id. The result is still
     * stored against Activity_.
     */
    public Context Context_ =null;

    public String raw="";
    public String email="";
    public int responseCode=0;
    public String isInterfaceExit_close="";
    public InterfaceExit InterfaceExit_=null;

    /**
     * Returns this instance so the call can be chained, as in init().setFlag(...).
     */
    public BoilerplateMain setFlag(String flag_){
        flag=flag_;
        return BoilerplateMain.this;
    }

    // converts the decimal price into an integer amount in hundredths
    public void setAmount(String amount){
        try {
            double amountDouble=Double.valueOf(amount);
            amountDouble=amountDouble*100;
            CfgIsdk.LogCfgIsdk("setAmountTest "+amountDouble);
            // Rounding rather than truncating matters here. For example, 0.29 times 100 is
            // 28.999999999999996, which a plain cast would cut to 28, while Math.round gives 29. A
            // non-numeric or null amount throws inside Double.valueOf; the error is logged and
            // amount keeps its previous value.
            this.amount=(int)Math.round(amountDouble);
            CfgIsdk.LogCfgIsdk("amounta "+this.amount);
        }catch (Exception e){
            CfgIsdk.LogCfgIsdk("setAmountTest e "+e);
        }
    }

    public String currency="",countrycodeVivo="";
    /**
     * Reads the order from JSON text, and any missing key becomes an empty string through
     * optString. raw is stored before parsing, so it is kept even when the JSON fails to parse,
     * while the other fields keep their old values.
     */
    public void doVivoPay(String raw){
        try {
            this.raw=raw;
            JSONObject json=new JSONObject(raw);
            currency=json.optString("currency_code","");
            productName=json.optString("name_product","");
            productPrice=json.optString("price","");
            roleid=json.optString("role_id","");
            rolegrade=json.optString("role_grade","");

            // transNo and external_info are copied from sReference, so set sReference before this
            // call, or they take its current value.
            transNo=sReference;
            external_info=transNo;
        }catch (Exception e){}
    }

    // vivo pay order information
    public int amount=0;
    public String sReference="";//transNo
    public String sGameOrderId="";
    public String sServerId="";
    public String sServerName="";
    public String sCharacterId="";
    public String sInGameName="";
    public String sGoodsName="";
    public String sProductName="";

    /**
     * Only logs the a* order fields and changes no state.
     */
    public void TopupActivity_set(){
        CfgIsdk.LogCfgIsdk("TopupActivity_set ");
        CfgIsdk.LogCfgIsdk("aOrderId "+aOrderId);
        CfgIsdk.LogCfgIsdk("aServerId "+aServerId);
        CfgIsdk.LogCfgIsdk("aServerName "+aServerName);
        CfgIsdk.LogCfgIsdk("aCharacterLevel "+aCharacterLevel);
        CfgIsdk.LogCfgIsdk("aCharacterId "+aCharacterId);
        CfgIsdk.LogCfgIsdk("aCharacterName "+aCharacterName);
        CfgIsdk.LogCfgIsdk("aGoodsId "+aGoodsId);
        CfgIsdk.LogCfgIsdk("aGoodsName "+aGoodsName);
        CfgIsdk.LogCfgIsdk("aCustomParameters "+aCustomParameters);
    }

    public String country_code="",description="",currency_code="";
    public String payment_reference_webapi="";
    public String url_api_custom="";
    public String flag="",flag2="";
    public boolean isTimer=false;
    public String isAutoRegisterTheme="";
    public String isAutoRegisterLogin="";
    public BoilerplateUserDetail BoilerplateUserDetail_=null;
    public String url_result="";
    public String userId="";
    public String username="";
    public String token="";
    public String callbackUrl="";
    public String query="",queryRaw="";
    public String tokenUser="";
    /**
     * Returns a new instance on every call, with every field at its default, so nothing set on an
     * earlier instance carries over.
     */
    public static BoilerplateMain init() {
        return (new BoilerplateMain());}

    public void doVivoLogin(){
        CfgIsdk.LogCfgIsdk("doVivoLogin BM ");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("a", String.valueOf(8));
            bundle.putString("ai",userId);
            bundle.putString("t",token);
            // putLoginDeviceId runs first, then setGSPostPaymentRequestResume. Both add to the
            // same Bundle and return it, so the reassignment keeps the same object.
            bundle=setGSPostPaymentRequestResume(putLoginDeviceId(bundle));
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                // String.valueOf turns every value into text. A field that was set to null becomes
                // the text null instead of failing.
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            CfgIsdk.LogCfgIsdk("doVivoLogin query keys "+bundle.keySet());
            // Drops the & placed before the first pair. With a=8 and ai=u1, the loop yields
            // &a=8&ai=u1 and this step leaves a=8&ai=u1. The pairs in query are not URL-encoded,
            // while FormBody encodes its own copy.
            query=query.substring(1,query.length());
            RequestBody_=builder.build();
        }catch (Exception e){CfgIsdk.LogCfgIsdk("doVivoLogin BM E "+e);}
    }

    /**
     * Builds a form with only the device fields, game id and sdk key; it has no user or token
     * field.
     */
    public void doGenerateReferralCode(){
        CfgIsdk.LogCfgIsdk("doGenerateReferralCode ");
        try {
            Bundle bundle = new Bundle();
            bundle=setGSPostPaymentRequestResume(putLoginDeviceId(bundle));
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            CfgIsdk.LogCfgIsdk("doGenerateReferralCode query "+query);
            query=query.substring(1,query.length());
            RequestBody_=builder.build();
        }catch (Exception e){
            CfgIsdk.LogCfgIsdk("doGenerateReferralCode BM E "+e);}
    }

    /**
     * Packs the purchase error details into one JSON object and wraps it through
     * doSendErrorReport, which sets query. Only then does it hand this instance to WebApi, so that
     * request sees the query built here. charactername is stored under the key ingamename.
     * Activity_ is replaced by activity_ first, which the game id lookup then uses.
     */
    public void doSendErrorReport_Maker(Activity activity_,String errorreason,String sku,String vendorid,String userid,String orderid,String serverid,String servername,String characterlevel,String characterid,String charactername,String goodsid,String goodsname,String customparameters,String reference,String orderid_google,String sku_google,String purchasedate_google,String purchasetoken_google,String errorcode){
        try{
            Activity_=activity_;
            JSONObject json = new JSONObject();
            json.put("errorcode",errorcode);
            json.put("purchasetoken_google",purchasetoken_google);
            json.put("purchasedate_google",purchasedate_google);
            json.put("sku_google",sku_google);
            json.put("orderid_google",orderid_google);
            json.put("reference",reference);
            json.put("errorreason",errorreason);
            json.put("customparameters",customparameters);
            json.put("goodsname",goodsname);
            json.put("goodsid",goodsid);
            json.put("ingamename",charactername);
            json.put("characterid",characterid);
            json.put("characterlevel",characterlevel);
            json.put("servername",servername);
            json.put("serverid",serverid);
            json.put("serverid",serverid);
            json.put("orderid",orderid);
            json.put("userid",userid);
            json.put("sku",sku);
            json.put("vendorid",vendorid);
            doSendErrorReport(json.toString(),userid, StringResourceReader.getGameId(Activity_));
            WebApi.init().doSendErrorReport(this);
        }catch (Exception e){

        }
    }

    /**
     * Sets query to JSON text instead of form pairs, holding raw_data, id_user and id_game. For
     * example, s {"errorcode":"7"}, user u1 and game g1 give raw_data {"errorcode":"7"}, id_user
     * u1, id_game g1. s must itself be a JSON object; otherwise the error is logged and query
     * keeps its earlier value. RequestBody_ is not touched.
     */
    public void doSendErrorReport(String s,String userid,String id_game){
        CfgIsdk.LogCfgIsdk(" BoilerplateMain doSendErrorReport ");
        try {
            JSONObject json = new JSONObject();
            JSONObject json2 = new JSONObject(s);
            json.put("raw_data",json2);
            json.put("id_user",userid);
            json.put("id_game",id_game);
            query=json.toString();
        }catch (Exception e){
            CfgIsdk.LogCfgIsdk(" BoilerplateMain doSendErrorReport  E "+e);
        }
    }

    /**
     * Works like doVivoLogin, but a is 6, ssoid instead of userId goes into ai, and email and
     * username are added as e and n.
     */
    public void doOppoLogin(){
        CfgIsdk.LogCfgIsdk("doOppoLogin BM ");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("a", String.valueOf(6));
            bundle.putString("ai",ssoid);
            bundle.putString("t",token);
            bundle.putString("e",email);
            bundle.putString("n",username);
            bundle=setGSPostPaymentRequestResume(putLoginDeviceId(bundle));
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume query keys "+bundle.keySet());
            query=query.substring(1,query.length());
            RequestBody_=builder.build();
        }catch (Exception e){CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume BM E "+e);}
    }

    /**
     * Adds the account's userId and tokenUser as i and tk next to the ssoid fields. It does not
     * call putLoginDeviceId, so the bind form carries no device identifiers.
     */
    public void doOppoBind(){
        CfgIsdk.LogCfgIsdk("doOppoBind BM ");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("a", String.valueOf(6));
            bundle.putString("i",userId);
            bundle.putString("tk",tokenUser);
            bundle.putString("ai",ssoid);
            bundle.putString("t",token);
            bundle.putString("e",email);
            bundle.putString("n",username);
            bundle=setGSPostPaymentRequestResume(bundle);
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            CfgIsdk.LogCfgIsdk("doOppoBind query 22 keys "+bundle.keySet());
            query=query.substring(1,query.length());
            RequestBody_=builder.build();
        }catch (Exception e){CfgIsdk.LogCfgIsdk("doOppoBind BM E "+e);}
    }

    /**
     * Adds did, duid, dsn and adid, plus sandbox=1 only while CfgIsdk.f_is_sandbox is set. adid is
     * read from the same preference key that getAdvertisingIdInfo writes, so its value depends on
     * that method having run. An exception part-way through is swallowed, and the bundle is
     * returned with whatever was added so far.
     */
    public Bundle putLoginDeviceId(Bundle bundle){
        try {
            String did=CfgIsdk.did(Activity_);
            String duid=CfgIsdk.uuid();
            String dsn=CfgIsdk.dsn();
            // With the device-id test flag on, one fixed literal replaces all three device values.
            if(CfgIsdk.f_mod_deviceid_test){
                did="dev498rd";
                duid="dev498rd";
                dsn="dev498rd";
            }
            bundle.putString("did",did);
            bundle.putString("duid",duid);
            bundle.putString("dsn",dsn);
            bundle.putString("adid",CfgIsdk.setget_preference_str        ("",Activity_,CfgIsdk.get_id,"ad23r43id"));
            if(CfgIsdk.f_is_sandbox)bundle.putString("sandbox","1");
            CfgIsdk.f_remove_imsi();
        }catch (Exception e){}
        return bundle;
    }

    public void readOppoVariable(){
        // Only whether token is set gets logged, never its value; ssoid, username and email are
        // logged as they are.
        CfgIsdk.LogCfgIsdk("readOppoVariable token "+(TextUtils.isEmpty(token)?"empty":"set"));
        CfgIsdk.LogCfgIsdk("readOppoVariable ssoid "+ssoid);
        CfgIsdk.LogCfgIsdk("readOppoVariable username "+username);
        CfgIsdk.LogCfgIsdk("readOppoVariable email "+email);
    }

    public void doOppoPay(){
        CfgIsdk.LogCfgIsdk("doOppoPay BM ");
        try {
            boolean f_skip_passportlogin=CfgIsdk.f_disableReadFilePermanent;
            boolean isPlayNow=SharedPreferencesManager.getInstance(Activity_).isLastUserPlayNow();
            if(isPlayNow){
                SharedPreferencesManager.getInstance(Activity_).getLastPlayNowToken();
                SharedPreferencesManager.getInstance(Activity_).getLastPlayNowUserId();
            }else{
                SharedPreferencesManager.getInstance(Activity_).getLastToken();
                SharedPreferencesManager.getInstance(Activity_).getLastUserId();
            }
            Bundle bundle = new Bundle();
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume query "+query);
            query=query.substring(1,query.length());
            RequestBody_=builder.build();
        }catch (Exception e){CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume BM E "+e);}
    }

    /**
     * Turns a caller-built bundle into RequestBody_ and query as it is, adding no game, sdk key or
     * device fields. The bundle needs at least one entry: with an empty one, substring(1) on the
     * empty query throws, the catch swallows it, and RequestBody_ keeps its previous value.
     */
    public void setRequestBody(Bundle bundle_){
        try {
            Bundle bundle=bundle_;
                FormBody.Builder builder=new FormBody.Builder();
                query="";
                for (String s : bundle.keySet()) {
                    String coba=String.valueOf(bundle.get(s));
                    builder.add(s,coba);
                    query=query+"&"+s+"="+coba;
                }
                query=query.substring(1,query.length());
                RequestBody_=builder.build();

        }catch (Exception e){

        }
    }

    /**
     * Builds the init form from the resource game id and sdk key, fid read from a stored
     * preference, and the device identifiers.
     */
    public void setInitGarvitiaUI(){
        try {
            Bundle bundle=new Bundle();
            bundle.putString("g",StringResourceReader.getGameId(Activity_));
            bundle.putString("s",StringResourceReader.getSdkKey(Activity_));
            // Because of this inner try, a failure while reading device values still leaves g and
            // s in the bundle, and the form is built anyway.
            try{
                String fid="";
                String did=CfgIsdk.did(Activity_);
                String dsn=CfgIsdk.dsn();
                String duid=CfgIsdk.uuid();
                String adid=CfgIsdk.setget_preference_str        ("",Activity_,CfgIsdk.get_id,"ad23r43id");
                fid=CfgIsdk.setget_preference_str        ("",Activity_.getApplicationContext(),CfgIsdk.get_id,"pus2323hnotifi242342cationtoken");
                // The test flag replaces did, dsn, duid and adid with one fixed literal, but
                // leaves fid as read.
                if(CfgIsdk.f_mod_deviceid_test){
                    did="test5362babayaga";
                    dsn="test5362babayaga";
                    duid="test5362babayaga";
                    adid="test5362babayaga";
                }
                bundle.putString("fid",fid);
                bundle.putString("did",did);
                bundle.putString("dsn",dsn);
                bundle.putString("duid",duid);
                bundle.putString("adid",adid);
                CfgIsdk.f_remove_imsi();
            }catch (Exception e){}
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            query=query.substring(1,query.length());
            RequestBody_=builder.build();
        }catch (Exception e){

        }
    }

    /**
     * Writes g and s from the resource game id and sdk key and returns the same bundle, so it can
     * wrap another bundle-returning call. It has no try block, so a failure here reaches the
     * caller's catch.
     */
    public Bundle setGSPostPaymentRequestResume(Bundle bundle){
        bundle.putString("g",CfgIsdk.getStringXML(R.string.game_id));
        bundle.putString("s",CfgIsdk.getStringXML(R.string.sdk_key));
        return bundle;
    }

    public void oppoPaymentToString(){
        CfgIsdk.LogCfgIsdk("oppoPaymentToString");
        CfgIsdk.LogCfgIsdk("amount "+amount);
        CfgIsdk.LogCfgIsdk("description "+description);
        CfgIsdk.LogCfgIsdk("sReference "+sReference);
        CfgIsdk.LogCfgIsdk("currency_code "+currency_code);
        CfgIsdk.LogCfgIsdk("country_code "+country_code);
        CfgIsdk.LogCfgIsdk("sProductName "+sProductName);
        CfgIsdk.LogCfgIsdk("callbackUrl "+callbackUrl);
    }

    /**
     * Returns the static CfgIsdk.CfgIsdk_ instance, through which doAdsReportAPI reaches CfgIsdk.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }



    /**
     * Returns JSON text with sdk_key, game and reference and leaves query and RequestBody_ alone.
     * Set reference before calling. If building the JSON fails, an empty string is returned.
     */
    public String doAdsReportAPI(){
        String sdk_key=c().getStringXML(R.string.sdk_key);
        String gameid=c().getStringXML(R.string.game_id);
        String s="";
        try {
            JSONObject json_data=new JSONObject();
            json_data.put("sdk_key",sdk_key);
            json_data.put("game",gameid);
            json_data.put("reference",reference);
            s=json_data.toString();
        }catch (Exception e){}
        c().LogCfgIsdk("doAdsReportAPI   "+s);
        return s;
    }

    public String reference="";
    /**
     * Unlike the login builders, it reads the game id and sdk key through StringResourceReader
     * with Activity_ and takes id_user from the last user stored in SharedPreferencesManager. It
     * adds only did and adid of the device values, with no test-flag replacement.
     */
    public void doRegisterNewRole(String ign,String server,String role_id){
        CfgIsdk.LogCfgIsdk(" doRegisterNewRole BM ");
            try {
                Bundle bundle = new Bundle();
                bundle.putString("g",StringResourceReader.getGameId(Activity_));
                bundle.putString("s",StringResourceReader.getSdkKey(Activity_));
                String did=CfgIsdk.did(Activity_);
                String adid=CfgIsdk.setget_preference_str        ("",Activity_,CfgIsdk.get_id,"ad23r43id");
                bundle.putString("id_user",SharedPreferencesManager.getInstance(Activity_).getLastUserId());
                bundle.putString("ign",ign);
                bundle.putString("server",server);
                bundle.putString("role_id",role_id);
                bundle.putString("adid",adid);
                bundle.putString("did",did);
                FormBody.Builder builder=new FormBody.Builder();
                query="";
                for (String s : bundle.keySet()) {
                    String coba=String.valueOf(bundle.get(s));
                    builder.add(s,coba);
                    query=query+"&"+s+"="+coba;
                }
                query=query.substring(1,query.length());
                RequestBody_=builder.build();
            }catch (Exception e){}
    }

    /**
     * The form carries only g and s, the game id and sdk key from resources.
     */
    public void doPostPaymentRequestResume() {
        CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume BM ");
        try {
            Bundle bundle = new Bundle();
            bundle=setGSPostPaymentRequestResume(bundle);
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume query "+query);
            query=query.substring(1,query.length());
		    RequestBody_=builder.build();
        }catch (Exception e){CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume BM E "+e);}
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and throws on the main thread, so call this
     * from a worker thread. On any failure the text null is stored as the ad id. In both cases the
     * callback then runs with null, so it signals completion, not success.
     */
    public void getAdvertisingIdInfo(InterfaceCallbackSdk InterfaceCallbackSdk_){
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Context_);
                String id = adInfo.getId();
                boolean isLAT = adInfo.isLimitAdTrackingEnabled();
                CfgIsdk.LogCfgIsdk("getAdvertisingIdInfo id " + id);
                // an overriding ad id takes precedence over the one from the device
                CfgIsdk.setget_preference_str(!TextUtils.isEmpty(CfgIsdk.getAdidMod())?CfgIsdk.getAdidMod():id,Activity_,CfgIsdk.set_id,"ad23r43id");
                CfgIsdk.LogCfgIsdk("getAdvertisingIdInfo isLAT " + isLAT);
            }catch (Exception e){
                 CfgIsdk.setget_preference_str        ("null",Activity_,CfgIsdk.set_id,"ad23r43id");
            }
        if(InterfaceCallbackSdk_!=null)InterfaceCallbackSdk_.onCallbackSdk(null);
    }

    /**
     * Converts the given bundle into RequestBody_ and query the same way as setRequestBody, and
     * likewise needs a non-empty bundle.
     */
    public void setServiceTimeReport(Bundle bundle_){
        try {
            String json=CfgIsdk.setget_preference_str("",Activity_,CfgIsdk.get_id,"game_idCheck6675s2");
            try{
                JSONObject json_=new JSONObject(json);
                String id=json_.optString("Id","");
                String token=json_.optString("Token","");
            }catch (Exception e){}
            Bundle bundle=bundle_;
            FormBody.Builder builder=new FormBody.Builder();
            query="";
            for (String s : bundle.keySet()) {
                String coba=String.valueOf(bundle.get(s));
                builder.add(s,coba);
                query=query+"&"+s+"="+coba;
            }
            query=query.substring(1,query.length());
            RequestBody_=builder.build();
        }catch (Exception e){

        }
    }

    /**
     * Saves the product list as a JSON array under a preference key, with one object per
     * SkuDetails and keys such as Sku, Price and PriceAmountMicros. Micro amounts and cycle counts
     * are written as strings, so a price of 1990000 micros is stored as the text 1990000.
     */
    public void setSkuDetails(List<SkuDetails> skuDetailsList_,Activity activity) {
        try {
            boolean f_get_purchase_detail=CfgIsdk.f_get_purchase_detail;
            CfgIsdk.LogCfgIsdk("PurchaseUpdatedListenerJava  skuDetailsList "+skuDetailsList_);
            JSONObject json=new JSONObject();
            JSONArray jsonarray=new JSONArray();
            // Each item has its own try, so a failing SkuDetails is skipped and the rest are still
            // saved. An empty list stores [], and a null list throws before anything is stored.
            for (int i=0;i<skuDetailsList_.size();i++ ){
                try {
                    SkuDetails skuDetails=skuDetailsList_.get(i);
                    String description=CfgIsdk.StringToEmpty(skuDetails.getDescription());
                    String freeTrialPeriod=CfgIsdk.StringToEmpty(skuDetails.getFreeTrialPeriod());
                    String introductoryPrice=CfgIsdk.StringToEmpty(skuDetails.getIntroductoryPrice());
                    String introductoryPriceAmountMicros=CfgIsdk.StringToEmpty(String.valueOf(skuDetails.getIntroductoryPriceAmountMicros()));
                    String introductoryPriceCycles=CfgIsdk.StringToEmpty(String.valueOf(skuDetails.getIntroductoryPriceCycles()));
                    String introductoryPricePeriod=CfgIsdk.StringToEmpty(skuDetails.getIntroductoryPricePeriod());
                    String price=CfgIsdk.StringToEmpty(skuDetails.getPrice());
                    String priceAmountMicros=CfgIsdk.StringToEmpty(String.valueOf(skuDetails.getPriceAmountMicros()));
                    String priceCurrencyCode=CfgIsdk.StringToEmpty(skuDetails.getPriceCurrencyCode());
                    String sku=CfgIsdk.StringToEmpty(skuDetails.getSku());
                    String subscriptionPeriod=CfgIsdk.StringToEmpty(skuDetails.getSubscriptionPeriod());
                    String title=CfgIsdk.StringToEmpty(skuDetails.getTitle());
                    String type=CfgIsdk.StringToEmpty(skuDetails.getType());
                    JSONObject json2 = new JSONObject();
                    try {
                        json2.put("Description",description);
                        json2.put("FreeTrialPeriod",freeTrialPeriod);
                        json2.put("IntroductoryPrice",introductoryPrice);
                        json2.put("IntroductoryPriceAmountMicros",introductoryPriceAmountMicros);
                        json2.put("IntroductoryPriceCycles",introductoryPriceCycles);
                        json2.put("IntroductoryPricePeriod",introductoryPricePeriod);
                        json2.put("Price",price);
                        json2.put("PriceAmountMicros",priceAmountMicros);
                        json2.put("PriceCurrencyCode",priceCurrencyCode);
                        json2.put("Sku",sku);
                        json2.put("SubscriptionPeriod",subscriptionPeriod);
                        json2.put("Title",title);
                        json2.put("Type",type);
                        jsonarray.put(json2);
                    }catch (Exception e){
                    }
                } catch (Exception e) {
                }
            }
            // Nothing is stored when activity is null.
            if(activity!=null)CfgIsdk.setget_preference_str(jsonarray.toString(),activity,CfgIsdk.set_id,"sku334DetailsList");
        } catch (Exception e){}
    }

}
