/*
 * Loads vendor lists and in-app product lists from the server, gives each entry an icon bitmap
 * taken from internal storage or downloaded, and reports the result through a listener once every
 * icon is counted. Payments run through a three-value state held in paymentState. topup either
 * starts a billing purchase flow or resends a stored or pending purchase through processPayment.
 * processPayment saves the payment as unconsumed, posts it to the server, consumes the purchase
 * token and reports through alert_finishPayment, and finishPayment is the only place that sets the
 * state back to idle. checkpayment and paymentResume work on the same shared fields: mPayment,
 * mActivity, mPurchaseList, pendingMain and paymentState.
 */
package com.garvitia.android.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.common.Util;
import com.garvitia.android.manager.listener.GoogleWalletTopupListener;
import com.garvitia.android.manager.listener.LoadInAppListener;
import com.garvitia.android.manager.listener.LoadVendorListener;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.manager.net.ResponseParser;
import com.garvitia.android.manager.net.response.BaseResponse;
import com.garvitia.android.manager.net.response.ErrorDataResponse;
import com.garvitia.android.manager.net.response.LoadInAppResponse;
import com.garvitia.android.manager.net.response.LoadVendorResponse;
import com.garvitia.android.manager.util.GoogleWalletManager;
import com.garvitia.android.model.InApp;
import com.garvitia.android.model.Payment;
import com.garvitia.android.model.Vendor;

import custom.AlertActivity;
import custom.ApiParse;
import custom.AsyncPaymentReset;
import custom.BoilerplateMain;
import custom.CfgIsdk;
import custom.TopupActivityController;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopupManager implements GoogleWalletManager.GoogleWalletManagerListener {
    /**
     * Values for paymentState. Idle lets topup start or resend a purchase. Processing is set just
     * before a billing purchase flow is launched. Reprocessing is set while a stored or pending
     * purchase is being resent to the server.
     */
    public static final int PAYMENT_STATE_IDLE = 0;
    public static final int PAYMENT_STATE_PROCESSING_TRANSACTION = 1;
    public static final int PAYMENT_STATE_REPROCESSING_TRANSACTION = 2;

    /**
     * Log tag passed to every ILog.d call in this class.
     */
    private final String TAG = "Indo.TM";
    /**
     * Obtained once in the constructor with this object as its callback listener. It starts
     * purchase flows and consumes purchase tokens.
     */
    private GoogleWalletManager mBillingManager;
    /**
     * Activity used by processPayment, alert_finishPayment and paymentResume for preferences,
     * requests, alerts and toasts. It is set by topup and by checkpayment, not by the loaders.
     */
    private Activity mActivity;
    /**
     * The payment currently being handled. topup or checkpayment build it fresh, or topup restores
     * it from the unconsumed payment in preferences. processPayment reads every request field from
     * it.
     */
    private Payment mPayment;
    /**
     * The single shared instance created lazily by getInstance.
     */
    private static TopupManager mSingletonInstance;
    /**
     * Receives the topup result. finishPayment sets it to null after delivering one result, so a
     * second finish for the same topup reaches no one.
     */
    private GoogleWalletTopupListener mListener;
    /**
     * Progress counter shared by loadVendor and loadInApp. Each loader resets it to zero before
     * its icon pass and compares it with its list size to decide when to report completion.
     */
    private int mDownloadedImageCount = 0;
    /**
     * Billing purchases read by topup, checkpayment and paymentResume. topup and checkpayment
     * treat element 0 as the pending purchase, while paymentResume consumes every element.
     */
    private List<Purchase> mPurchaseList;
    /**
     * Carries the reference parsed from the last vendor response. processPayment attaches it to
     * mPayment, and it is the reference source in topup error reports.
     */
    BoilerplateMain pendingMain;
    /**
     * Holds the last object passed to checkpayment.
     */
    BoilerplateMain lastMain;

    /**
     * Starts idle, so the first topup checks for a stored unconsumed payment before it starts a
     * purchase.
     */
    private int paymentState = PAYMENT_STATE_IDLE;

    //region constuctor
    private TopupManager(Activity activity){
        // Registers this manager as the billing manager's listener using the activity of the first
        // getInstance call.
        mBillingManager = GoogleWalletManager.getInstance(activity, this);
    }
    //endregion

    //region public method
    public static TopupManager getInstance(Activity activity){
        // Lazy singleton. Only the activity from the first call reaches the constructor; later
        // calls return the existing instance and ignore their argument.
        if(mSingletonInstance == null){
            mSingletonInstance = new TopupManager(activity);
        }
        return mSingletonInstance;
    }

    /**
     * Posts a vendor request for the last stored user id. The callback runs as follows: apply test
     * overrides, record the reference, validate and parse, reject failures with status -1, then
     * attach per-vendor JSON and icons. The listener always receives the locally built lastMain,
     * which carries the raw body and reference, on both success and error paths.
     */
    public void loadVendor(final String goodsId, final String vendorId, final Activity aActivity, final BoilerplateMain lastMain, final LoadVendorListener aListener){
        String sUserId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        RequestFactory.getInstance(aActivity).postLoadVendorRequest(sUserId, goodsId, vendorId, lastMain, new RequestFactory.MOkHttpListener() {

            @Override
            public void OnOkComplete(final int aStatusCode, byte[] aResponse) {
                // Handles the vendor response; every exit calls aListener.onLoadVendorComplete
                // exactly once, except the success path, which fires when the icon count reaches
                // the list size.
                ILog.d(TAG, "OnComplete - loadVendor");
                // Test overrides may replace the server response
                String testLVP = getCfgIsdk().setTestLVP(aActivity);
                // Starts from the real body. testLVP replaces it when non-empty, and
                // str_testtopup3 is checked afterwards, so it wins when both are set.
                byte[] aResponseOut = aResponse;
                if(!TextUtils.isEmpty(testLVP)){
                    aResponseOut = testLVP.getBytes();
                }
                if(!TextUtils.isEmpty(CfgIsdk.getStr_testtopup3())){
                    CfgIsdk.LogCfgIsdk("CfgIsdk.str_testtopup3  true "+CfgIsdk.getStr_testtopup3());
                    aResponseOut = CfgIsdk.getStr_testtopup3().getBytes();
                }
                // Only used in the catch-all error message suffix below.
                String strStatusCode =CfgIsdk.statusCode_mod(aStatusCode)+"";
                String alert_error_pay="";
                // A server-supplied message pulled from the body. When non-empty it replaces the
                // default "cantloadpayment" text on the null-response, status-0-without-error-data
                // and null-list paths.
                alert_error_pay=ApiParse.doGetErrorMessage(new String(aResponseOut));
                CfgIsdk.LogCfgIsdk("sr aResponse PAY  "+aResponseOut);
                // This local shadows both the parameter and the field of the same name. It is the
                // object handed to every listener call from this callback.
                final BoilerplateMain lastMain= new BoilerplateMain();
                lastMain.raw =new String(aResponseOut);

                try {
                       // Starts as an empty array, but optJSONArray below can set it to null when
                       // "data" is absent. Later reads of data are therefore wrapped in try blocks
                       // or null-checked.
                       JSONArray data = new JSONArray();
                        String reference="";
                        try {
                            // First parse only refreshes the pendingMain field with the response
                            // reference for later payment processing. A body that is not a JSON
                            // object throws before init, leaving pendingMain as it was.
                            JSONObject reset_data = new JSONObject(new String(aResponseOut));
                            reference=reset_data.optString("reference", "");
                            pendingMain=BoilerplateMain.init();
                            pendingMain.sReference=reference;
                        }catch (Exception e){
                        }
                        try {
                            // Second parse fills the local lastMain reference and the data array
                            // from the same body. Failures are ignored and leave the defaults in
                            // place.
                            JSONObject mainObj = new JSONObject(new String(aResponseOut));
                            lastMain.sReference=mainObj.optString("reference", "");
                            data = mainObj.optJSONArray("data");
                        }catch (Exception e) {
                        }

                        try{
                            Log.v("/b/","loadVendor data "+data.length());
                        }catch (Exception e) {
                        }
                        // Holds the JSON of the only element when data has exactly one entry. The
                        // vendor loop uses it to replace lastMain.raw for a single-vendor
                        // response.
                        String osingle="";
                        try{
                            if(data.length()==1){
                             osingle=data.getJSONObject(0).toString();
                            }
                        }catch (Exception e) {
                        }
                        // Transport or status validation runs before typed parsing. A non-null
                        // message ends the call with status -1 and no vendor list.
                        String errorMessage = Util.validateResponse(aActivity, aStatusCode, aResponseOut);
                        if (errorMessage != null) {
                            aListener.onLoadVendorComplete(-1, errorMessage, null, lastMain);
                            return;
                        }

                        LoadVendorResponse loadVendorResponse = ResponseParser.ToResponse(aResponseOut, LoadVendorResponse.class);

                        // The fallback message is picked in order: the default text, the Chinese
                        // text when f_cn_translation is set, then alert_error_pay when non-empty.
                        // The last applicable choice wins.
                        if (loadVendorResponse == null) {
                            ILog.d(TAG, "loadVendorResponse is null");
                            String error_message= CfgIsdk.getStringXML(R.string.cantloadpayment);
                            if(CfgIsdk.f_cn_translation){
                                error_message=CfgIsdk.getStringXML(R.string.cantloadpayment_cn);
                            }
                            if(!TextUtils.isEmpty(alert_error_pay)){
                                error_message=alert_error_pay;
                            }
                            aListener.onLoadVendorComplete(-1, error_message, null, lastMain);
                            return;
                        }

                        ILog.d(TAG, "loadVendorResponse::OnComplete - status: " + loadVendorResponse.getStatus());
                        // Status 0 means the server refused. Its own error message is used when
                        // error data is present, otherwise the same fallback chain as above.
                        if (loadVendorResponse.getStatus() == 0) {
                            ErrorDataResponse errorData = loadVendorResponse.getErrorDataResponse();
                            if (errorData == null) {
                                String error_message= CfgIsdk.getStringXML(R.string.cantloadpayment);
                                if(CfgIsdk.f_cn_translation){
                                    error_message=CfgIsdk.getStringXML(R.string.cantloadpayment_cn);
                                }
                                if(!TextUtils.isEmpty(alert_error_pay)){
                                    error_message=alert_error_pay;
                                }
                                aListener.onLoadVendorComplete(-1, error_message, null, lastMain);
                            } else {
                                aListener.onLoadVendorComplete(-1, errorData.getMessage(), null, lastMain);
                            }
                            return;
                        }

                        // A successful status without a vendor list is treated as a failure with
                        // the fallback message.
                        final List<Vendor> vendorList = loadVendorResponse.getVendorList();
                        if(vendorList == null){
                            String error_message= CfgIsdk.getStringXML(R.string.cantloadpayment);
                            if(CfgIsdk.f_cn_translation){
                                error_message=CfgIsdk.getStringXML(R.string.cantloadpayment_cn);
                            }
                            if(!TextUtils.isEmpty(alert_error_pay)){
                                error_message=alert_error_pay;
                            }

                            aListener.onLoadVendorComplete(-1, error_message, null, lastMain);
                            return;
                        }

                        ILog.d(TAG, "loadVendorResponse::OnComplete - downloading images...");
                        // Each vendor adds one to the counter, either here for a stored icon or
                        // later in its download callback. Example: with 3 vendors and 2 icons on
                        // disk, the count is 2 after the loop, so the check below skips, and the
                        // one download brings it to 3 and fires completion. With all 3 on disk,
                        // the check below fires instead.
                        mDownloadedImageCount = 0;
                        JSONObject isAdsjsonObj = new JSONObject();
                        // Starts at -1 and is incremented at the top of each pass, so the first
                        // vendor reads data element 0. This pairs each vendor with the data
                        // element at the same position.
                        int h_d_ct_vector = -1;
                        for (final Vendor vendor: vendorList){
                            h_d_ct_vector ++ ;
                           try {
                               // Stores the matching raw element on the vendor. If data is null or
                               // shorter than the vendor list, the exception is ignored and the
                               // vendor keeps no JSON.
                               String json_h =data.getJSONObject(h_d_ct_vector).toString();
                               vendor.setJSON(json_h);
                           }catch (Exception e){

                           }
                            try{
                                // is_ads is copied only when setIsInitIronsource equals "1".
                                // optString returns "" for a missing key, and the null check
                                // covers an explicit null.
                                if(data!=null && CfgIsdk.setIsInitIronsource.equals("1")){
                                    String is_ads=data.getJSONObject(h_d_ct_vector).optString("is_ads", "");
                                    if(is_ads == null){
                                        is_ads = "";
                                    }
                                    vendor.is_ads = is_ads;
                                    CfgIsdk.LogCfgIsdk("GO TopupManager is_ads  711 " + is_ads);
                                }
                            }catch (Exception e){
                            }

                            try {
                                // Runs on every pass but only matters for a one-vendor list, where
                                // the raw field becomes that single element instead of the whole
                                // body.
                                if(vendorList!=null && vendorList.size()==1) {
                                    lastMain.raw = osingle;
                                }
                            }catch (Exception e){

                            }
                            // Icons are cached under a file name derived from the icon URL. A null
                            // bitmap from storage means the icon is absent, so it is downloaded.
                            final String imgUrl = Util.getFileNameFromUrl(vendor.getIconUrl());
                            Bitmap bitmap = Util.loadImageFromStorage(aActivity, imgUrl);
                            if (bitmap != null) {
                                ILog.d(TAG, "Image exist on internal storage. Skip download.");
                                vendor.setImgBitmap(bitmap);
                                mDownloadedImageCount++;
                            } else {
                                ILog.d(TAG, "Image not exist on internal storage. proceed to download...");
                                RequestFactory.getInstance(aActivity).getImageRequestPckg(vendor.getIconUrl(), new RequestFactory.MOkHttpListener() {
                                    @Override
                                    public void OnOkComplete(int aStatusCode, byte[] aResponse) {
                                        // The downloaded bytes are decoded, saved under the same
                                        // file name for the next load, and assigned. Completion is
                                        // checked here because downloads can finish after the loop
                                        // has ended.
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(aResponse, 0, aResponse.length);
                                        Util.saveToInternalStorage(aActivity, imgUrl, bitmap);
                                        vendor.setImgBitmap(bitmap);
                                        mDownloadedImageCount++;
                                        if(mDownloadedImageCount == vendorList.size()){
                                            aListener.onLoadVendorComplete(1, null, vendorList,lastMain);
                                        }
                                    }
                                });
                            }
                        }
                        // Covers the case where no download was needed. An empty vendor list also
                        // reports here, because 0 equals 0.
                        if(mDownloadedImageCount == vendorList.size()){
                            ILog.d(TAG, "loadVendorResponse::All image has been downloaded");
                            ILog.d(TAG, "loadVendorResponse::OnComplete - finishing");
                            aListener.onLoadVendorComplete(1, null, vendorList,lastMain);
                        }
                } catch (Exception e) {

                    // Any exception escaping the steps above becomes status -1. The default or
                    // Chinese text gets the suffix " [<goodsId>.<modified status code>]", so
                    // support can see which goods and status failed.
                    String error_message= CfgIsdk.getStringXML(R.string.cantloadpayment);
                    if(CfgIsdk.f_cn_translation){
                        error_message=CfgIsdk.getStringXML(R.string.cantloadpayment_cn);
                    }
                    aListener.onLoadVendorComplete(-1, error_message +" ["+goodsId+"."+strStatusCode+"]" , null, lastMain);
                }
            }
        });
    }

    /**
     * Same load-validate-parse-icons sequence as loadVendor, but for in-app products. It has no
     * test overrides, raw JSON or reference handling, and its messages come from string resources.
     */
    public void loadInApp(final Activity aActivity, final String goodsId, final LoadInAppListener aListener){
        String sUserId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        RequestFactory.getInstance(aActivity).postLoadInAppRequest(sUserId, goodsId, new RequestFactory.MOkHttpListener(){

            @Override
            public void OnOkComplete(final int aStatusCode, byte[] aResponse) {
                ILog.d(TAG, "OnComplete - loadInApp");
                // A non-null validation message ends the call with status -1 and a null list.
                String errorMessage = Util.validateResponse(aActivity, aStatusCode, aResponse);
                if (errorMessage != null){
                    aListener.onLoadInAppComplete(-1, errorMessage, null);
                    return;
                }

                final LoadInAppResponse loadInAppResponse = ResponseParser.ToResponse(aResponse, LoadInAppResponse.class);
                if (loadInAppResponse == null) {
                    ILog.d(TAG, "loadInAppResponse is null");
                    // Language flags are checked in order Chinese, Russian, Thailand, so the last
                    // one set decides the resource. For example, with both the Chinese and
                    // Thailand flags set, the Thailand text is shown.
                    int failed_msg = R.string.connection_failed;
                    if (CfgIsdk.f_cn_translation) {
                        failed_msg = R.string.connection_failed_cn;
                    }
                    if (CfgIsdk.f_russian_translation_ifun) {
                        failed_msg = R.string.connection_failed_trus;
                    }
                    if (CfgIsdk.f_garvitia_thailand) {
                        failed_msg = R.string.connection_failed_thailand;
                    }
                    aListener.onLoadInAppComplete(-1, aActivity.getString(failed_msg), null);
                    return;
                }

                ILog.d(TAG, "loadInAppResponse::OnComplete - status: " + loadInAppResponse.getStatus());
                // Status 0 is a refusal. The server's error message is preferred, and the
                // localized connection-failed text is used when no error data is present.
                if (loadInAppResponse.getStatus() == 0){
                    ErrorDataResponse errorData = loadInAppResponse.getErrorDataResponse();
                    if (errorData == null){
                        int failed_msg = R.string.connection_failed;
                        if (CfgIsdk.f_cn_translation) {
                            failed_msg = R.string.connection_failed_cn;
                        }
                        if (CfgIsdk.f_russian_translation_ifun) {
                            failed_msg = R.string.connection_failed_trus;
                        }
                        if (CfgIsdk.f_garvitia_thailand) {
                            failed_msg = R.string.connection_failed_thailand;
                        }
                        aListener.onLoadInAppComplete(-1, aActivity.getString(failed_msg), null);
                    } else {
                        aListener.onLoadInAppComplete(-1, errorData.getMessage(), null);
                    }
                    return;
                }

                final List<InApp> inAppList = loadInAppResponse.getInAppList();
                // A success status without a product list is reported with the same localized
                // text.
                if (inAppList == null){
                    int failed_msg = R.string.connection_failed;
                    if(CfgIsdk.f_cn_translation){
                        failed_msg = R.string.connection_failed_cn;
                    }
                    if(CfgIsdk.f_russian_translation_ifun){
                        failed_msg = R.string.connection_failed_trus;
                    }
                    if(CfgIsdk.f_garvitia_thailand){
                        failed_msg = R.string.connection_failed_thailand;
                    }
                    aListener.onLoadInAppComplete(-1, aActivity.getString(failed_msg), null);
                    return;
                }

                ILog.d(TAG, "loadInAppResponse::OnComplete - downloading images...");
                // Uses the same counting scheme as loadVendor: stored icons count here and
                // downloads count in their callbacks, and whichever brings the counter to the list
                // size reports completion.
                mDownloadedImageCount = 0;
                for (final InApp inApp : inAppList){
                    final String imgUrl = Util.getFileNameFromUrl(inApp.getIconUrl());
                    Bitmap bitmap = Util.loadImageFromStorage(aActivity, imgUrl);
                    if(bitmap != null){
                        ILog.d(TAG, "Image exist on internal storage. Skip download.");
                        inApp.setImgBitmap(bitmap);
                        mDownloadedImageCount++;
                    }else {
                        ILog.d(TAG, "Image not exist on internal storage. proceed to download...");
                        RequestFactory.getInstance(aActivity).getImageRequestPckg(inApp.getIconUrl(), new RequestFactory.MOkHttpListener() {
                            @Override
                            public void OnOkComplete(int aStatusCode, byte[] aResponse) {
                                ILog.d(TAG, "loadInAppResponse::Download image " + inApp.getIconUrl() + " finished");
                                ILog.d(TAG, "image.length: " + aResponse.length);
                                // The bitmap is decoded from the downloaded bytes, saved for reuse
                                // and assigned before counting, so the listener sees every product
                                // with its image set.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(aResponse, 0, aResponse.length);
                                Util.saveToInternalStorage(aActivity, imgUrl, bitmap);
                                inApp.setImgBitmap(bitmap);
                                mDownloadedImageCount++;
                                if (mDownloadedImageCount == inAppList.size()) {
                                    ILog.d(TAG, "loadInAppResponse::All image has been downloaded");
                                    ILog.d(TAG, "loadInAppResponse::OnComplete - finishing");
                                    aListener.onLoadInAppComplete(1, null, inAppList);
                                }
                            }
                        });
                    }
                }
                // Reports immediately when all icons came from storage or the list is empty.
                if (mDownloadedImageCount == inAppList.size()) {
                    ILog.d(TAG, "loadInAppResponse::All image has been downloaded");
                    ILog.d(TAG, "loadInAppResponse::OnComplete - finishing");
                    aListener.onLoadInAppComplete(1, null, inAppList);
                }
            }
        });
    }
    /**
     * Does nothing for null input. Otherwise it records the activity and the object, then acts on
     * its flag. "is_reset_paylog" consumes only the first listed purchase. "is_payment_resume"
     * rebuilds mPayment from a stored JSON preference plus the first listed purchase and resends
     * it. Any exception, including a null flag, is only logged.
     */
    public void checkpayment(BoilerplateMain lastMain){
        if(lastMain==null){
            return;
        }
        CfgIsdk.LogCfgIsdk("TopupManager checkpayment ");
        try {
            this.mActivity =lastMain.Activity_;
            this.lastMain=lastMain;
            if (CfgIsdk.f_error_payment_9jl19_test) {

            }
            CfgIsdk.LogCfgIsdk("checkpayment falg  "+lastMain.flag);
            // Consumes only element 0, so any other listed purchases stay as they are.
            if(lastMain.flag.equals("is_reset_paylog")){
                CfgIsdk.LogCfgIsdk("mPurchaseList  "+mPurchaseList);
                if(mPurchaseList!=null){
                    if(mPurchaseList.size()>0){
                        Purchase pendingPurchase = mPurchaseList.get(0);
                        CfgIsdk.LogCfgIsdk("getPurchaseToken  "+pendingPurchase.getPurchaseToken());
                        mBillingManager.consumeAsync(pendingPurchase.getPurchaseToken());
                        CfgIsdk.LogCfgIsdk("str_is_reset_paylog complete  "+mPurchaseList);
                    }
                }
            }else if(lastMain.flag.equals("is_payment_resume")){
                if(mPurchaseList!=null){
                    if(mPurchaseList.size()>0){
                        Purchase pendingPurchase = mPurchaseList.get(0);
                        mPayment = new Payment();
                        String csremote2_manual = "";
                        // Reads the order details saved as a JSON string in preferences. If
                        // nothing is stored, the method returns without resending anything.
                        csremote2_manual = CfgIsdk.setget_preference_str(csremote2_manual, mActivity, CfgIsdk.get_id, "error_payment3w4343data");
                        CfgIsdk.LogCfgIsdk("doPostPaymentRequestResume s "+csremote2_manual);
                        CfgIsdk.LogCfgIsdk("pendingPurchase s "+pendingPurchase);
                        if(TextUtils.isEmpty(csremote2_manual)){
                            return;
                        }
                        // Game, character and goods fields come from the stored JSON. "r" supplies
                        // the reference that the resend request carries.
                        JSONObject jsonObj = new JSONObject(csremote2_manual);
                            String UserId = jsonObj.optString("UserId","");
                            String GameOrderId = jsonObj.optString("GameOrderId","");
                            String ServerId = jsonObj.optString("ServerId","");
                            String ServerName = jsonObj.optString("ServerName","");
                            String CharacterLevel = jsonObj.optString("CharacterLevel","");
                            String CharacterId = jsonObj.optString("CharacterId","");
                            String InGameName = jsonObj.optString("InGameName","");
                            String GoodsId = jsonObj.optString("GoodsId","");
                            String GoodsName = jsonObj.optString("GoodsName","");
                            String CustomParameters = jsonObj.optString("CustomParameters","");
                            String VendorId = jsonObj.optString("VendorId","");
                            String sku = jsonObj.optString("Sku","");
                            String OrderId = jsonObj.optString("OrderId","");
                            String PurchaseToken = jsonObj.optString("PurchaseToken","");
                            String PurchaseDate = jsonObj.optString("PurchaseDate","");
                            String replace_reference = jsonObj.optString("r","");
                            mPayment.setVendorId(VendorId);
                            mPayment.setUserId(UserId);
                            mPayment.setGameOrderId(GameOrderId);
                            mPayment.setServerId(ServerId);
                            mPayment.setServerName(ServerName);
                            mPayment.setCharacterLevel(CharacterLevel);
                            mPayment.setCharacterId(CharacterId);
                            mPayment.setInGameName(InGameName);
                            mPayment.setGoodsId(GoodsId);
                            mPayment.setGoodsName(GoodsName);
                            mPayment.setCustomParameters(CustomParameters);

                        // Billing identity is taken from the pending purchase, not the stored
                        // JSON. The purchase time in milliseconds becomes a string by
                        // concatenation.
                        mPayment.setSku(pendingPurchase.getSku());
                        mPayment.setOrderId(pendingPurchase.getOrderId());
                        mPayment.setPurchaseToken(pendingPurchase.getPurchaseToken());
                        mPayment.setPurchaseDate(""+pendingPurchase.getPurchaseTime());


                        CfgIsdk.LogCfgIsdk("TopupManager checkpayment pendingPayment X2  "+mPayment);
                        CfgIsdk.LogCfgIsdk("TopupManager checkpayment getInGameName X2  "+mPayment.getInGameName());


                            // The resume flag on this new object makes processPayment report
                            // through a toast instead of the topup listener. processPayment also
                            // shows a resume-success toast right after posting.
                            paymentState=PAYMENT_STATE_REPROCESSING_TRANSACTION;
                            BoilerplateMain BoilerplateMain_=new BoilerplateMain();
                            BoilerplateMain_.sReference=replace_reference;
                            BoilerplateMain_.flag="is_payment_resume";
                            processPayment(BoilerplateMain_);
                        CfgIsdk.LogCfgIsdk("str_is_payment_resume complete  ");
                    }
                }
            }
        }catch (Exception e){
            CfgIsdk.LogCfgIsdk("str_is_reset_paylog complete  "+e);
        }
    }

    public void topup(final Activity aActivity, final String aSku, String aVendorId, String aUserId, String aGameOrderId, String aServerId, String aServerName, String aCharacterLevel, String aCharacterId, String aInGameName, String aGoodsId, String aGoodsName, String aCustomParameter, GoogleWalletTopupListener aListener){

        // Sets a static marker on TopupActivityController before any other step, including the
        // test branch below.
        TopupActivityController.isPaymentGoogleOperation = true;
        boolean is_f_test_error_payment = CfgIsdk.isF_test_error_payment();
        // When the test flag is set, only an error report is sent with the order details, and no
        // purchase or state change happens.
        if (is_f_test_error_payment) {
            BoilerplateMain main=BoilerplateMain.init();
            main.doSendErrorReport_Maker(aActivity,"",aSku,aVendorId,aUserId,aGameOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aInGameName, aGoodsId, aGoodsName, aCustomParameter,"", "", "", "", "", "");
            return;
        }


        // Stored for finishPayment and for the catch block at the end of this method.
        mListener=aListener;
        CfgIsdk.LogCfgIsdk("f_google_pay_check mPurchaseList DMN  "+mPurchaseList);
        try{
            ILog.d(TAG, "Topup::SKU: " + aSku + ", paymentState: " + paymentState);

            CfgIsdk.setget_preference_str("", aActivity, CfgIsdk.set_id,"tes2423ror_payment");

            // In the idle state a payment saved as unconsumed by processPayment is resent first.
            // The new order's arguments are then ignored, and pendingMain is restored from the
            // stored payment.
            if (paymentState == PAYMENT_STATE_IDLE){
                Payment lastUnconsumedPurchase = SharedPreferencesManager.getInstance(aActivity).getUnconsumedPayment();
                ILog.d(TAG, "Topup::Pending Payment: " + lastUnconsumedPurchase);
                if (lastUnconsumedPurchase != null){
                    ILog.d(TAG, "Execute pending transaction: " + lastUnconsumedPurchase.getSku());
                    paymentState = PAYMENT_STATE_REPROCESSING_TRANSACTION;
                    mPayment = lastUnconsumedPurchase;
                    pendingMain=lastUnconsumedPurchase.BoilerplateMain_;
                    processPayment();
                }else {
                    // With no stored payment, a new Payment is built from the arguments, and the
                    // activity is recorded for processPayment.
                    CfgIsdk.LogCfgIsdk("tm t IDL pp v nl bp");
                    mActivity = aActivity;
                    mPayment = new Payment();
                    mPayment.setVendorId(aVendorId);
                    mPayment.setUserId(aUserId);
                    mPayment.setGameOrderId(aGameOrderId);
                    mPayment.setServerId(aServerId);
                    mPayment.setServerName(aServerName);
                    mPayment.setCharacterLevel(aCharacterLevel);
                    mPayment.setCharacterId(aCharacterId);
                    mPayment.setInGameName(aInGameName);
                    mPayment.setGoodsId(aGoodsId);
                    mPayment.setGoodsName(aGoodsName);
                    mPayment.setCustomParameters(aCustomParameter);
                    mPayment.setSku(aSku);
                    CfgIsdk.LogCfgIsdk("f_google_pay_check mPurchaseList ZS  "+mPurchaseList);
                    // If billing already lists a purchase, its sku, order id, token and time
                    // replace the new payment's values. That purchase is then sent to the server
                    // instead of charging again.
                    if(mPurchaseList!=null && mPurchaseList.size()>0){
                            CfgIsdk.LogCfgIsdk("tm t IDL pp v nl bp1 ");
                            Purchase pendingPurchase = mPurchaseList.get(0);
                            mPayment.setSku(pendingPurchase.getSku());
                            mPayment.setOrderId(pendingPurchase.getOrderId());
                            mPayment.setPurchaseToken(pendingPurchase.getPurchaseToken());
                            mPayment.setPurchaseDate(""+pendingPurchase.getPurchaseTime());
                            paymentState=PAYMENT_STATE_REPROCESSING_TRANSACTION;
                            boolean is_google_pay_check = CfgIsdk.f_google_pay_check_test;
                            if (is_google_pay_check) {
                            }
                        // Optional diagnostic report of the resend. The reference comes from
                        // pendingMain when one exists.
                        boolean is_f_error_payment_report = CfgIsdk.isF_error_payment_report();
                        if (is_f_error_payment_report) {
                            BoilerplateMain main=BoilerplateMain.init();
                            String reference ="";
                            if(pendingMain!=null){
                                reference =pendingMain.sReference;
                            }
                            if( mPayment ==null) {
                                main.doSendErrorReport_Maker(aActivity, "topup() PAYMENT_STATE_REPROCESSING_TRANSACTION", aSku, aVendorId, aUserId, aGameOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aInGameName, aGoodsId, aGoodsName, aCustomParameter, reference, "", "", "", "", "BPB64");
                            }else{
                                main.doSendErrorReport_Maker(aActivity, "topup() PAYMENT_STATE_REPROCESSING_TRANSACTION", aSku, aVendorId, aUserId, aGameOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aInGameName, aGoodsId, aGoodsName, aCustomParameter, reference, mPayment.getOrderId(), mPayment.getSku(), mPayment.getPurchaseDate(), mPayment.getPurchaseToken(), "BPB64");
                            }
                        }
                        processPayment();
                    }else{
                        // No pending purchase exists, so the state moves to processing and the
                        // billing purchase flow starts for the requested sku.
                        CfgIsdk.LogCfgIsdk("tm t IDL pp v nl bp2");
                        paymentState = PAYMENT_STATE_PROCESSING_TRANSACTION;
                        mBillingManager.initiatePurchaseFlow(aSku);
                    }
                }
            }else if (paymentState == PAYMENT_STATE_PROCESSING_TRANSACTION){
                // A call while a purchase flow is in progress starts no new purchase. It only runs
                // paymentResume with the new activity.
                mActivity = aActivity;
                paymentResume();
            }else if(paymentState==PAYMENT_STATE_REPROCESSING_TRANSACTION){
                // In the reprocessing state, an optional report is sent, then the call falls
                // through to paymentResume like the processing case.
                boolean is_f_error_payment_report = CfgIsdk.isF_error_payment_report();
                if (is_f_error_payment_report) {
                    BoilerplateMain main=BoilerplateMain.init();
                    String reference ="";
                    if(pendingMain!=null){
                        reference =pendingMain.sReference;
                    }
                    if( mPayment ==null) {
                        main.doSendErrorReport_Maker(aActivity, "topup()  PAYMENT_STATE_REPROCESSING_TRANSACTION", aSku, aVendorId, aUserId, aGameOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aInGameName, aGoodsId, aGoodsName, aCustomParameter, reference, "", "", "", "", "BPB64");
                    }else{
                        main.doSendErrorReport_Maker(aActivity, "topup()  PAYMENT_STATE_REPROCESSING_TRANSACTION", aSku, aVendorId, aUserId, aGameOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aInGameName, aGoodsId, aGoodsName, aCustomParameter, reference, mPayment.getOrderId(), mPayment.getSku(), mPayment.getPurchaseDate(), mPayment.getPurchaseToken(), "BPB64");
                    }
                }
                mActivity = aActivity;
                paymentResume();
            }
        }catch (Exception e){
            // Any exception reaches the listener as status -1 with localized text. The language
            // flags are checked in order, so the last one set wins.
            boolean is_f_error_payment_report = CfgIsdk.isF_error_payment_report();
            if (is_f_error_payment_report) {
                BoilerplateMain main=BoilerplateMain.init();
                String reference ="";
                if(pendingMain!=null){
                    reference =pendingMain.sReference;
                }
                if( mPayment ==null) {
                    main.doSendErrorReport_Maker(aActivity, "Topup() E "+e, aSku, aVendorId, aUserId, aGameOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aInGameName, aGoodsId, aGoodsName, aCustomParameter, reference, "", "", "", "", "BPBIL");
                }else{
                    main.doSendErrorReport_Maker(aActivity, "Topup() E "+e, aSku, aVendorId, aUserId, aGameOrderId, aServerId, aServerName, aCharacterLevel, aCharacterId, aInGameName, aGoodsId, aGoodsName, aCustomParameter, reference, mPayment.getOrderId(), mPayment.getSku(), mPayment.getPurchaseDate(), mPayment.getPurchaseToken(), "BPBIL");
                }
            }
            String errorMessage = "Can't topup";
            if(CfgIsdk.f_cn_translation){
                errorMessage = "无法充值";
            }
            if(CfgIsdk.f_russian_translation_ifun){
                errorMessage = "Не могу пополнить";
            }
            if(CfgIsdk.f_garvitia_thailand){
                errorMessage = "Can't topup";
            }
            mListener.onTopupComplete(-1, errorMessage, null);
        }
    }

    /**
     * Billing callbacks take no action here. paymentState returns to idle only through
     * finishPayment.
     */
    @Override
    public void onBillingClientSetupFinished() {
    }

    public void onConsumeFinished(String aToken, int aResult) {
    }

    @Override
    public void onPurchasesUpdated(int aResponseCode, List<Purchase> aPurchases) {
    }

    /**
     * Sets the state back to idle whether the result was a success or a failure, then delivers the
     * result once. The listener is set to null afterwards, so repeated calls reset the state but
     * notify no one.
     */
    private void finishPayment(int aStatus, String aErrorMessage, Payment aPurchase){
        paymentState = PAYMENT_STATE_IDLE;
        if (mListener != null){
            mListener.onTopupComplete(aStatus, aErrorMessage, aPurchase);
            mListener = null;
        }
    }
//endregion

    //region private method
    private void processPayment(){
        // Runs without a resume marker, so results are meant for the topup listener rather than a
        // toast.
        processPayment(null);
    }

    /**
     * Returns the static CfgIsdk_ instance.
     */
    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * Sends mPayment to the server. Steps: optional test consume, attach the reference carrier,
     * save the payment as unconsumed, block a repeat of the previous request, post, then handle
     * the response. BoilerplateMain_ carries only the caller's flag and is the object every result
     * goes through in alert_finishPayment.
     */
    private void processPayment(final BoilerplateMain toppupIn){
        boolean is_payment_error_test = CfgIsdk.f_payment_error_test;
        if (is_payment_error_test) {
            try {
                // Test-only path that asks billing to consume an empty token before any real work.
                mBillingManager.consumeAsync("");
                CfgIsdk.LogCfgIsdk("f_payment_error_test start here  ");
            }catch (Exception e){

            }
        }
        final BoilerplateMain BoilerplateMain_=new BoilerplateMain();
        if(toppupIn!=null) {
            BoilerplateMain_.flag = toppupIn.flag;
        }
        try {
            // Attaches pendingMain and the current activity to the payment. If pendingMain is
            // null, setting its activity throws and is ignored, leaving the carrier null.
            mPayment.BoilerplateMain_ = pendingMain;
            mPayment.BoilerplateMain_.Activity_ =mActivity;
        }catch (Exception e){

        }
        try {
            // A caller-supplied carrier, such as the resume object from checkpayment, replaces
            // pendingMain.
            if(toppupIn!=null) {
              mPayment.BoilerplateMain_ = toppupIn;
            }
            // Saved before posting, so an interrupted send is found by topup in the idle state and
            // resent.
            SharedPreferencesManager.getInstance(mActivity).setUnconsumedPayment(mPayment);
            try {
                getCfgIsdk();
                // Refuse to resend a payment whose reference or game order id matches the previous request
                final LinkedHashMap<String, String> parameter_postPaymentRequest = CfgIsdk.getParameter_postPaymentRequest();
                if (parameter_postPaymentRequest != null) {
                    final String r = parameter_postPaymentRequest.get("r");
                    if (!TextUtils.isEmpty(r) && mPayment.BoilerplateMain_ != null && r.equals(mPayment.BoilerplateMain_.sReference)) {
                        AlertActivity.startActivity(mActivity, "Topup failed finish confirmation. Reference error");
                        return;
                    }
                    final String header_go = parameter_postPaymentRequest.get("go");
                    if (!TextUtils.isEmpty(header_go) && header_go.equals(mPayment.getGameOrderId())) {
                        AlertActivity.startActivity(mActivity, "Topup failed finish confirmation. 'go' order ID error");
                        return;
                    }
                }
            } catch (Exception e) {
            }

            String purchaseToken = mPayment.getPurchaseToken();
            // An empty token only raises an alert, and the request below is still posted.
            if (TextUtils.isEmpty(purchaseToken)) {
                AlertActivity.startActivity(mActivity, "Topup failed finish confirmation. Empty Topup Token.Please contact to customer support");
            }
            RequestFactory.getInstance(mActivity).postPaymentRequest(mPayment.getUserId(), mPayment.getGameOrderId(), mPayment.getServerId(), mPayment.getServerName(), mPayment.getCharacterLevel(), mPayment.getCharacterId(), mPayment.getInGameName(), mPayment.getGoodsId(), mPayment.getGoodsName(), mPayment.getCustomParameters(), mPayment.getVendorId(), mPayment.getSku(), mPayment.getOrderId(), mPayment.getPurchaseToken(), mPayment.getPurchaseDate(), "", mPayment.BoilerplateMain_, new RequestFactory.MOkHttpListener() {
                @Override
                public void OnOkComplete(final int aStatusCode, byte[] aResponse) {
                    // A non-200 status sends an optional report and an alert, then returns. The
                    // token is not consumed, the listener is not called and paymentState is left
                    // unchanged.
                    if (aStatusCode != 200) {
                        if (CfgIsdk.isF_error_payment_report()) {
                            try {
                                BoilerplateMain main = BoilerplateMain.init();
                                String reference = "";
                                if (mPayment.BoilerplateMain_ != null) {
                                    reference = mPayment.BoilerplateMain_.sReference;
                                }
                                main.doSendErrorReport_Maker(mActivity, "processPayment() after call postPaymentRequest StatusCode blocked " + aStatusCode, mPayment.getSku(), mPayment.getVendorId(), mPayment.getUserId(), mPayment.getOrderId(), mPayment.getServerId(), mPayment.getServerName(), mPayment.getCharacterLevel(), mPayment.getCharacterId(), mPayment.getInGameName(), mPayment.getGoodsId(), mPayment.getGoodsName(), mPayment.getCustomParameters(), reference, "", "", "", "", "APHTE");
                            } catch (Exception e) {
                            }
                        }
                        AlertActivity.startActivity(mActivity, "[" + aStatusCode + "]Topup failed finish confirmation. Please contact to customer support");
                        return;
                    }
                    new AsyncPaymentReset().execute("");

                    // Test flag path: after consuming an empty token, it reports a fixed status to
                    // the listener and returns before the real handling.
                    boolean is_payment_error_test = CfgIsdk.f_payment_error_test;
                    if (is_payment_error_test) {
                        try {

                            mBillingManager.consumeAsync("");
                            CfgIsdk.LogCfgIsdk("f_payment_error_test start here  ");
                            CfgIsdk.LogCfgIsdk("f_payment_error_test mListener  " + mListener);
                            mListener.onTopupComplete(12123, "oyo", null);
                            return;
                        } catch (Exception e) {
                            CfgIsdk.LogCfgIsdk("f_payment_error_test e " + e);
                        }
                    }


                    // The modified status code ends up only in the pulish_consume suffix used by
                    // the error message of the catch below.
                    int statusCodeMod = CfgIsdk.statusCode_mod(aStatusCode);
                    String strStatusCode = statusCodeMod + "";
                    String pulish_consume = "";
                    try {
                        String pulish_consumeToken = "";
                        // The purchase token is consumed here, before the response body is
                        // validated, unless the pay-check test flag is set. A later body error
                        // therefore still follows a consume request. Consume exceptions are kept
                        // as text rather than stopping the flow.
                        try {
                            if (mPayment != null) {
                                String purchaseToken = mPayment.getPurchaseToken();
                                if (!TextUtils.isEmpty(purchaseToken)) {
                                    pulish_consumeToken = mPayment.getPurchaseToken();
                                }
                            }
                            boolean is_google_pay_check = CfgIsdk.f_google_pay_check_test;
                            if (!is_google_pay_check) {
                                mBillingManager.consumeAsync(pulish_consumeToken);
                            }
                        } catch (Exception e) {
                            pulish_consume = "e1 " + e;
                        }
                        // Builds the suffix as " [ <consume error or empty> - <goodsId>.<code>]".
                        // For example, with no consume error and goods "G1", it begins " [  - G1."
                        // followed by the modified code and "]".
                        pulish_consume = " [ " + pulish_consume + " - " + mPayment.getGoodsId() + "." + strStatusCode + "]";

                        ILog.d(TAG, "OnComplete - processPayment");
                        // A validation message becomes a status -1 result through
                        // alert_finishPayment, so the resume marker still decides between toast
                        // and listener.
                        String errorMessage = Util.validateResponse(mActivity, aStatusCode, aResponse);
                        if (errorMessage != null) {
                            alert_finishPayment(-1, errorMessage, null, BoilerplateMain_);
                            return;
                        }

                        BaseResponse paymentResponse = ResponseParser.ToResponse(aResponse, BaseResponse.class);
                        // An unparsable body gives a localized "Payment Failed". Language flags
                        // are checked in order, so the last one set wins.
                        if (paymentResponse == null) {
                            String failed_msg = "Payment Failed";
                            if (CfgIsdk.f_cn_translation) {
                                failed_msg = "支付失败";
                            }
                            if (CfgIsdk.f_russian_translation_ifun) {
                                failed_msg = "Платеж не прошел";
                            }
                            if (CfgIsdk.f_garvitia_thailand) {
                                failed_msg = "Continue to Application";
                            }
                            alert_finishPayment(-1, failed_msg, null, BoilerplateMain_);
                            return;
                        }

                        ILog.d(TAG, "paymentResponse::OnComplete - status: " + paymentResponse.getStatus());
                        // Status 0 is a server refusal. Its message is used when present,
                        // otherwise the localized failure text.
                        if (paymentResponse.getStatus() == 0) {
                            ErrorDataResponse errorData = paymentResponse.getErrorDataResponse();
                            if (errorData == null) {
                                String failed_msg = "Payment Failed";
                                if (CfgIsdk.f_cn_translation) {
                                    failed_msg = "支付失败";
                                }
                                if (CfgIsdk.f_russian_translation_ifun) {
                                    failed_msg = "Платеж не прошел";
                                }
                                if (CfgIsdk.f_garvitia_thailand) {
                                    failed_msg = "Continue to Application";
                                }
                                alert_finishPayment(-1, failed_msg, null, BoilerplateMain_);
                            } else {
                                alert_finishPayment(-1, errorData.getMessage(), null, BoilerplateMain_);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        // Exceptions while handling the response send an optional report and then
                        // a status -1 result. The exception and the consume suffix are appended to
                        // the message.
                        if (CfgIsdk.isF_error_payment_report()) {
                            try {
                                BoilerplateMain main = BoilerplateMain.init();
                                String reference = "";
                                if (mPayment.BoilerplateMain_ != null) {
                                    reference = mPayment.BoilerplateMain_.sReference;
                                }
                                main.doSendErrorReport_Maker(mActivity, "processPayment() after call postPaymentRequest e " + e, mPayment.getSku(), mPayment.getVendorId(), mPayment.getUserId(), mPayment.getOrderId(), mPayment.getServerId(), mPayment.getServerName(), mPayment.getCharacterLevel(), mPayment.getCharacterId(), mPayment.getInGameName(), mPayment.getGoodsId(), mPayment.getGoodsName(), mPayment.getCustomParameters(), reference, mPayment.getOrderId(), mPayment.getSku(), mPayment.getPurchaseDate(), mPayment.getPurchaseToken(), "APFRS");
                            } catch (Exception er) {
                            }
                        }
                        String errorMessage = "Topup failed process to web API, Please contact your customer support";
                        if (CfgIsdk.f_cn_translation) {
                            errorMessage = "API有误，充值失败。请联系客服";
                        }
                        if (CfgIsdk.f_russian_translation_ifun) {
                            errorMessage = "Пополнение не удалось в веб-API, Обратитесь в службу поддержки клиентов";
                        }
                        if (CfgIsdk.f_garvitia_thailand) {
                            errorMessage = "Topup failed process to web API, Please contact your customer support";
                        }
                        alert_finishPayment(-1, errorMessage + " [" + e + " e " + pulish_consume + "]", null, BoilerplateMain_);
                    }
                }
            });
            // Runs right after postPaymentRequest returns, independently of the response callback.
            // For a resume, status 0 is passed to alert_finishPayment, which shows the text as a
            // toast.
            if (BoilerplateMain_.flag.equals("is_payment_resume")) {
                String failed_msg = "Resume topupsuccess !";
                if (CfgIsdk.f_cn_translation) {
                    failed_msg = "重新充值成功！";
                }
                if (CfgIsdk.f_russian_translation_ifun) {
                    failed_msg = "Возобновить пополнение успеха!";
                }
                if (CfgIsdk.f_garvitia_thailand) {
                    failed_msg = "Resume topupsuccess !";
                }
                alert_finishPayment(0, failed_msg, null, BoilerplateMain_);
            }
        }catch (Exception e){
            // Exceptions before or during posting, for example a null mPayment, send an optional
            // report and a status -1 result. The report itself is guarded, since it also reads
            // mPayment.
            boolean is_f_error_payment_report = CfgIsdk.isF_error_payment_report();
            if (is_f_error_payment_report) {
                try {
                    BoilerplateMain main=BoilerplateMain.init();
                    String reference ="";
                    if(mPayment.BoilerplateMain_!=null){
                        reference =mPayment.BoilerplateMain_.sReference;
                    }
                    main.doSendErrorReport_Maker(mActivity, "processPayment() e "+e, mPayment.getSku(), mPayment.getVendorId(), mPayment.getUserId(), mPayment.getOrderId(), mPayment.getServerId(), mPayment.getServerName(), mPayment.getCharacterLevel(), mPayment.getCharacterId(), mPayment.getInGameName(), mPayment.getGoodsId(), mPayment.getGoodsName(), mPayment.getCustomParameters(), reference, mPayment.getOrderId(), mPayment.getSku(), mPayment.getPurchaseDate(), mPayment.getPurchaseToken(), "APNHA");
                }catch (Exception er){

                }
            }
            String errorMessage = "Topup failed process to web API, Please contact your customer support";
            if(CfgIsdk.f_cn_translation){
                errorMessage = "API有误，充值失败。请联系客服";
            }
            if(CfgIsdk.f_russian_translation_ifun){
                errorMessage = "Пополнение не удалось в веб-API, Обратитесь в службу поддержки клиентов";
            }
            if(CfgIsdk.f_garvitia_thailand){
                errorMessage = "Topup failed process to web API, Please contact your customer support";
            }
            alert_finishPayment(-1, errorMessage+" ["+e+"]", null, BoilerplateMain_);
        }
    }

    /**
     * A null carrier goes straight to finishPayment. A carrier flagged "is_payment_resume" only
     * shows a long toast, leaving the state and listener untouched. With a carrier but no
     * activity, nothing happens. Any other flag goes to finishPayment.
     */
    public void alert_finishPayment(int aStatus, String aErrorMessage, Payment aPurchase,BoilerplateMain toppupIn) {
        if(toppupIn== null) {
            finishPayment(aStatus, aErrorMessage, aPurchase);
        }else{
            if(mActivity== null || toppupIn== null){
                return;
            }
            if (toppupIn.flag.equals("is_payment_resume")) {
                Toast.makeText(mActivity, String.valueOf(aErrorMessage), Toast.LENGTH_LONG).show();
            }else{
                finishPayment(aStatus, aErrorMessage, aPurchase);
            }
        }
    }

    /**
     * If preferences hold a payment from getUnconsumedPaymentTest, it sets topupRepaired, asks the
     * user by toast to close and retry, and moves to the reprocessing state. It then asks billing
     * to consume every listed purchase. Exceptions are only logged.
     */
    public void paymentResume() {
        CfgIsdk.LogCfgIsdk("paymentResume SZ");

        try {
            Payment pendingPayment = SharedPreferencesManager.getInstance(mActivity).getUnconsumedPaymentTest();
            if (pendingPayment != null) {
                CfgIsdk.topupRepaired=true;
                if(mActivity!=null) {
                    Toast.makeText(mActivity, "Close and  try again", Toast.LENGTH_SHORT).show();
                }
                this.paymentState=PAYMENT_STATE_REPROCESSING_TRANSACTION;
            }

            if(mPurchaseList!=null){
                if(mPurchaseList.size()>0){
                    // Unlike checkpayment, which consumes only element 0, every listed purchase
                    // token is submitted for consumption in list order.
                    for(int ip=0;ip<mPurchaseList.size();ip++) {
                        Purchase pendingPurchase = mPurchaseList.get(ip);
                        CfgIsdk.LogCfgIsdk("getPurchaseToken  "+pendingPurchase.getPurchaseToken());
                        mBillingManager.consumeAsync(pendingPurchase.getPurchaseToken());
                        CfgIsdk.LogCfgIsdk("str_is_reset_paylog complete  "+mPurchaseList);
                    }
                }
            }
        }catch (Exception e){
            CfgIsdk.LogCfgIsdk("paymentResume S");
        }
    }
    //endregion
}
