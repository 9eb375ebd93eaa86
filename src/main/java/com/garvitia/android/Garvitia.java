package com.garvitia.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garvitia.android.common.ILog;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.common.Util;
import com.garvitia.android.controller.ActionManager;
import com.garvitia.android.controller.ChooseBindAccountViewController;
import com.garvitia.android.controller.ChooseVendorViewController;
import com.garvitia.android.controller.FacebookSharedController;
import com.garvitia.android.controller.GarvitiaLoginChannelViewController;
import com.garvitia.android.controller.GarvitiaLogoutViewController;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.ProfileViewController;
import com.garvitia.android.controller.WebViewViewController;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.LogManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.TopupManager;
import com.garvitia.android.manager.listener.LoadVendorListener;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.model.Account;
import com.garvitia.android.model.Vendor;

import custom.AdsIsReady;
import custom.AdsReport;
import custom.AlertActivity;
import custom.ApiParse;
import custom.AsyncAdsIsReady;
import custom.AsyncGet;
import custom.AutoRegisterActivity;
import custom.BindingActivity;
import custom.BoilerplateAPI;
import custom.BoilerplateAutor;
import custom.BoilerplateGooglePayment;
import custom.BoilerplateMain;
import custom.BoilerplatePay;
import custom.BoilerplatePaySKU;
import custom.BoilerplateResponse;
import custom.BoilerplateUserDetail;
import custom.CfgIsdk;
import custom.DevActivity;
import custom.FloatingActionService;
import custom.InterfaceActivityRemote;
import custom.InterfaceCallbackAdsIsReady;
import custom.InterfaceCallbackGooglePaymentSDK;
import custom.InterfaceCallbackHuaweiPaymentSDK;
import custom.InterfaceCallbackSdk;
import custom.InterfaceCallbackSdkAds;
import custom.InterfaceInitSDK;
import custom.InterfaceString;
import custom.LibAdmob;
import custom.LibGlide;
import custom.LibGooglePayment;
import custom.LibHuawei;
import custom.LibIronSource;
import custom.LibOppo;
import custom.LibTradplus;
import custom.LibUnity;
import custom.LibUpltv;
import custom.LibVivo;
import custom.ListenerConfirmButton;
import custom.ListenerConfirmation;
import custom.ListenerFacebookShare;
import custom.ListenerGetUserId;
import custom.Loading2Activity;
import custom.LoginActivity;
import custom.ProfileActivity;
import custom.ProfileSysActivityController;
import custom.PurchaseUpdatedListenerJava;
import custom.ServiceTimeReport;
import custom.SwitchAccountActivityController;
import custom.SwitchAccountListener;
import custom.TopupActivityController;
import custom.TopupConfirmed;
import custom.UserCenterActivityController;
import custom.UserSettingActivityController;
import custom.WebApi;
import custom.WebviewActivityController;

import java.io.File;
import java.security.KeyFactory;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements InterfaceCallbackSdk so network helpers can hand replies back to the singleton;
 * onCallbackSdk looks at the flag on the returned BoilerplateMain to decide which flow continues.
 */
public class Garvitia implements InterfaceCallbackSdk {

	private String TAG = "Garvitia";
	private  ActionManager mActionManager;
	private ArrayList<NavigationController> mNavigatorList;
	private AuthenticationListener mTempAuthenticationListener;
	/**
	 * The one shared instance. getInstance creates it on the first call and onDestroy sets it back
	 * to null, so the next getInstance call builds a fresh one and runs the whole startup block
	 * again.
	 */
	private static Garvitia mSingletonInstance;
	public static ListenerConfirmButton ListenerConfirmButton_;
	/**
	 * Activity captured by the first getInstance call that has a non-null activity. setLanguage,
	 * billing setup and the Thai language step read it, so before getInstance runs they get
	 * whatever it holds, which starts as null.
	 */
	public static Activity Activity_;
	/**
	 * Activity from the getInstance call that built the singleton. log_config, isActivityUI,
	 * onCallbackSdk and onConfigurationChanged read it, and it keeps pointing at that activity
	 * until the singleton is rebuilt.
	 */
	public static Activity ActivityGarvitia;
	/**
	 * Listener for the share in progress. shareFacebookLink stores it and the share dialog
	 * callbacks registered in getInstance read it when they fire, so a later share replaces the
	 * listener of an earlier one.
	 */
	ListenerFacebookShare ListenerFacebookShare_;
	/**
	 * Created only when f_onlyOneLoginVendor is false; onActivityResult passes activity results to
	 * it, which is what lets the share dialog callbacks fire.
	 */
	CallbackManager CallbackManager_;
	ShareDialog ShareDialog_;
	/**
	 * Static hooks the host app can set; InterfaceActivityRemote_ receives the white-register
	 * autologin result in loginp, and InterfaceInitSDK_ receives the readiness codes at the end of
	 * getInstance.
	 */
	public static AuthenticationListener AuthenticationListener_;
	public static InterfaceActivityRemote InterfaceActivityRemote_;
	public static InterfaceInitSDK InterfaceInitSDK_;

    /**
     * The payment, store and ad helpers below are static and created when the class loads, so they
     * already exist for static calls made from the Application class before any getInstance call.
     */
    public static final LibGooglePayment LibGooglePayment_   = new LibGooglePayment();
	public static LibOppo LibOppo_   = LibOppo.init();

    /**
     * Listener for the latest top-up request; topup and topuptest overwrite it, so only the most
     * recent request's listener is kept here.
     */
    public static TopupListener TopupListener_ = null;
    public static LibUnity LibUnity_   = LibUnity.init();
    /**
     * Login debounce flag: false while a login started within the last click_login_delay
     * milliseconds, true otherwise.
     */
    public static boolean click_login = true;

    /**
     * Length of the login debounce window in milliseconds.
     */
    public static int click_login_delay = 2000;

    /**
     * Handed once to the next login channel view in loginp and then reset to false, so it affects
     * at most one login screen.
     */
    public static boolean isFreshPermission = false;

    public static LibIronSource LibIronSource_   = LibIronSource.init();
    public static LibAdmob LibAdmob_   = LibAdmob.init();
    public static AdsReport AdsReport_   = AdsReport.init();
    public static LibTradplus LibTradplus_   = LibTradplus.init();
    public static LibUpltv LibUpltv_   = LibUpltv.init();
    /**
     * When true, login_getUserId also opens the banner. openBanner sets it to false, so after one
     * explicit banner open, later user id lookups stop opening it for the rest of the process.
     */
    static boolean isOpenBannerInLoginGetUserId = true;

    /**
     * Activity and listener kept by loginpa so that the "doLogin" branch of onCallbackSdk can
     * continue with loginp once the config reply arrives; config_ui and showFloatingController
     * also use the activity.
     */
    Activity Activitylg;
    AuthenticationListener AuthenticationListenerlg;
    public AdsIsReady AdsIsReady_;
    final String logc;
    /**
     * Callbacks for ad results that this instance offers; both are built in the constructor and
     * only write log lines.
     */
    public InterfaceCallbackSdkAds InterfaceCallbackSdkAds_confirmedTopup;
    public InterfaceCallbackSdkAds InterfaceCallbackSdkAds_;
    public BoilerplateAPI BoilerplateAPI_TopupVideoAdRewarded;
    public int retry_doOppoLogin_limit;
    public int retry_doOppoLogin;
    /**
     * Banner and floating flags from the last accepted config reply, filled by config_ui. They
     * start as empty strings so showFloatingController can compare them before any config arrives.
     */
    String is_banner_show;
    String is_floating_show;
    /**
     * Background delay task used by preloadAds; a new one replaces it for each enabled preload,
     * and the ready wrapper in preloadAdsP resets it when an ad reports ready.
     */
    AsyncAdsIsReady AsyncAdsIsReady_;
    /**
     * Huawei helper that receives every onActivityResult call and runs the consumable purchase
     * started from TopupOkHttpListener.
     */
    public LibHuawei LibHuawei_;

    /** Constructor; initialize default value. */
    private Garvitia() {

        logc = "Garvitia  ";

        // The internal confirmed-top-up callback only logs which outcome it received.
        InterfaceCallbackSdkAds_confirmedTopup = new InterfaceCallbackSdkAds() {
            @Override
            public void onSuccessSdk(BoilerplateResponse BoilerplateResponse_) {
                Log.v("/b/", "onSuccessSdk Internal ");
            }

            @Override
            public void onFailureSdk(BoilerplateResponse BoilerplateResponse_) {
                Log.v("/b/", "onFailureSdk Internal ");
            }
        };

        // The default ad callback logs the outcome together with the isShowAds and adsType fields
        // of the response.
        InterfaceCallbackSdkAds_ = new InterfaceCallbackSdkAds() {
            @Override
            public void onSuccessSdk(BoilerplateResponse BoilerplateResponse_) {
                Log.v("/b/", "onSuccessSdk ");
                Log.v("/b/", "Your Sample Project BoilerplateResponse_ isShowAds ab " + BoilerplateResponse_.isShowAds);
                Log.v("/b/", "Your Sample Project BoilerplateResponse_ adsType ab " + BoilerplateResponse_.adsType);
            }

            @Override
            public void onFailureSdk(BoilerplateResponse BoilerplateResponse_) {
                Log.v("/b/", "onFailureSdk ");
                Log.v("/b/", "Your Sample Project  BoilerplateResponse_ isShowAds " + BoilerplateResponse_.isShowAds);
                Log.v("/b/", "Your Sample Project  BoilerplateResponse_ adsType " + BoilerplateResponse_.adsType);
            }
        };

        // Per-instance helpers are created with each singleton, so a rebuild after onDestroy also
        // replaces the Huawei helper and the ad delay task rather than reusing the old ones.
        BoilerplateAPI_TopupVideoAdRewarded = new BoilerplateAPI();
        retry_doOppoLogin_limit = 2;
        retry_doOppoLogin = 0;
        is_banner_show = "";
        is_floating_show = "";
        AsyncAdsIsReady_ = AsyncAdsIsReady.init();
        LibHuawei_ = LibHuawei.init();
    }

    /**
     * Stores the language code as a preference through Activity_; a null code is turned into an
     * empty string first, so the stored value is never null. Activity_ is only set by getInstance,
     * so an earlier call passes whatever it holds at that time.
     */
    public static void setLanguage (String language){
        if ( language == null )language = "";
        CfgIsdk.setget_preference_str(language,Activity_,CfgIsdk.set_id,"sets324lang43uage");
    }

    /**
     * When f_is_removeloadinganeh is set, CfgIsdk.f_is_strk_is_auto_register is cleared before the
     * screen opens; loginp sets that flag to true on its auto-register path. usercenter and
     * switch_account below do the same before opening their screens.
     */
    public static void profile (Activity activity_){
		if ( CfgIsdk.f_is_removeloadinganeh) CfgIsdk.f_is_strk_is_auto_register = false;
        ProfileSysActivityController.startActivity(activity_,null);
    }
    public static void usercenter (Activity activity_,SwitchAccountListener listener_){
		if ( CfgIsdk.f_is_removeloadinganeh) CfgIsdk.f_is_strk_is_auto_register = false;
        UserCenterActivityController.startActivity(activity_,null,listener_);
    }
    public static void switch_account (Activity activity_,SwitchAccountListener listener_){
		if ( CfgIsdk.f_is_removeloadinganeh) CfgIsdk.f_is_strk_is_auto_register = false;
        SwitchAccountActivityController.startActivity(activity_,null,listener_);
    }

    /**
     * Returns without any action when the url is null or empty or the activity is null; otherwise
     * the url is wrapped in a BoilerplateMain and handed to the webview activity.
     */
    public static void openWebview (String url_api,Activity activity_){
        if ( TextUtils.isEmpty(url_api)) return;
        if ( activity_ == null) return;
        BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
        BoilerplateMain_.url_api = url_api;
        WebviewActivityController.startActivity(activity_,BoilerplateMain_);

    }


    /**
     * Runs on the UI thread because the share dialog is a UI component. The dialog is shown only
     * when the Facebook SDK says it can show link content and the singleton exists. The listener
     * is stored on the singleton so the callbacks registered in getInstance can reach it; when
     * both checks fail it receives two failure calls, one per reason, and a null listener means
     * failures go unreported.
     */
    public static void shareFacebookLink (final String url,final Activity activity_,final ListenerFacebookShare ListenerFacebookShare_){
        activity_.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                boolean canShow =ShareDialog.canShow(ShareLinkContent.class);
                boolean isInit = mSingletonInstance != null;
                boolean isListener = ListenerFacebookShare_ != null;

                if ( canShow && isInit ) {
                    ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build();

                    mSingletonInstance.ShareDialog_.show(shareLinkContent);

                }

                if ( isListener ) {
                    if ( isInit ) mSingletonInstance.ListenerFacebookShare_ = ListenerFacebookShare_;
                    if ( !canShow ) ListenerFacebookShare_.onFailureSdk("can not show share dialog",null);
                    if ( !isInit ) ListenerFacebookShare_.onFailureSdk("SDK is not initialize",null);
                }



            }
        });
    }

    /**
     * Only reports whether the key resource decodes: Base64.decode throws on malformed input and
     * the catch logs false together with the exception, while reaching the first log means the
     * string decoded and an RSA KeyFactory was available.
     */
    public static void checkBase64 (){
        try {
            String base64EncodedPublicKey = CfgIsdk.getActivity().getString(R.string.google_base_64_encoded_public_key);


            byte[] decodedKey = Base64.decode(base64EncodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            CfgIsdk.logu("google_base_64_encoded_public_key  true 1" );

        }   catch  (Exception e){

            CfgIsdk.logu("google_base_64_encoded_public_key false   " + e );
        }

    }

    /**
     * Returns the shared instance, building it on the first call. Every call with a non-null
     * activity rechecks the marker files and rewrites the log preference, even when the singleton
     * already exists. The first call needs a non-null activity, because several startup steps use
     * it directly. When no advertising id is stored yet, config loading waits for the async id
     * lookup; otherwise getInstanceP starts it at the end.
     */
    public static Garvitia getInstance ( Activity aActivity ){

		boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

		if ( aActivity != null ) {
            try {
                // Marker files on external storage switch on file logging and the test activity
                String packageName_ = aActivity.getApplicationContext().getPackageName();
                String pathname = Environment.getExternalStorageDirectory() + File.separator + packageName_ + File.separator + "fs404fstime";
				String pathname_act = Environment.getExternalStorageDirectory() + File.separator + packageName_ + File.separator + "fs404fstimeact";

				File file_activity = new File(pathname_act);
				boolean isActivityx = file_activity.exists();

				File file = new File(pathname);
				boolean b = file.exists();

                String isShowLogOnFile = "";


                CfgIsdk.logu("Garvitia getInstance b 93 " + b);

				// The second marker only switches on f_test_activity; unlike the logging marker it
				// writes no preference.
				if ( isActivityx ) CfgIsdk.f_test_activity = true;



                if ( b  ) {
                    CfgIsdk.f_show_logx = true;
                    CfgIsdk.setlogsecret();
                    isShowLogOnFile = "1";
                }

                // Written on every call, so removing the marker turns file logging off on the next
                // call: the preference holds "1" when the marker exists and an empty string
                // otherwise.
                CfgIsdk.setget_preference_str(isShowLogOnFile,aActivity,CfgIsdk.set_id,"dev32mog324d");

                CfgIsdk.LogCfgIsdk( "Garvitia getInstance pathname "  + pathname );

            } catch ( Exception e ){
                CfgIsdk.LogCfgIsdk( "Garvitia getInstanceX e "  + e );
            }
		}

        // Everything inside this block runs once per singleton lifetime; onDestroy sets
        // mSingletonInstance back to null, which makes the next call run it again.
        if (mSingletonInstance == null) {

			// openLog repeats the marker check against a file at the external storage root and
			// rewrites the same preference, so its result is the one stored after this point.
			openLog(aActivity);

			// A null activity keeps whatever Activity_ already holds from an earlier call.
			if ( aActivity != null ) Activity_ = aActivity;
			c();

			// Billing client setup is controlled by a boolean resource and uses Activity_, so it
			// has to follow the assignment above.
			if ( CfgIsdk.getXMLBool(R.bool.indosdk_isGooglePayment,Activity_) ) {
				LibGooglePayment_.initBillingClient( Activity_ );
			}

            CfgIsdk.setAmountTest();

			// The instance is created before the share setup below, which stores its
			// CallbackManager and ShareDialog on it.
			mSingletonInstance = new Garvitia();

            // With f_onlyOneLoginVendor set, no CallbackManager or ShareDialog is created, and
            // onActivityResult then skips the share callback step.
            if ( CfgIsdk.f_onlyOneLoginVendor ) {

            } else {
                mSingletonInstance.CallbackManager_ = CallbackManager.Factory.create();
                mSingletonInstance.ShareDialog_ = new ShareDialog(Activity_);
                // The three callbacks read ListenerFacebookShare_ at the moment they fire, so they
                // reach whichever listener the latest shareFacebookLink call stored.
                mSingletonInstance.ShareDialog_.registerCallback(mSingletonInstance.CallbackManager_, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        try {

                            // A successful share sends the Adjust and Firebase share events only
                            // when the Adjust token resource is non-empty; the listener is then
                            // notified, unless an event call throws, in which case the catch
                            // swallows the error and the listener hears nothing.
                            String adjust_event_fbshare = CfgIsdk.getStringXML(R.string.adjust_event_fbshare);
                            boolean is_adjust_event_fbshare = !TextUtils.isEmpty(adjust_event_fbshare);
                            String firebaseevent_fbshare = CfgIsdk.getStringXML(R.string.firebaseevent_fbshare);

                            if ( is_adjust_event_fbshare )AdjustEvent_FirebaseEvent(adjust_event_fbshare,firebaseevent_fbshare,aActivity);

                            boolean isListcb = mSingletonInstance.ListenerFacebookShare_ != null;
                            if ( isListcb )mSingletonInstance.ListenerFacebookShare_.onSuccessSdk(result);

                        } catch ( Exception e ){

                        }

                    }

                    @Override
                    public void onCancel() {
                        boolean isListcb = mSingletonInstance.ListenerFacebookShare_ != null;
                        if ( isListcb )mSingletonInstance.ListenerFacebookShare_.onFailureSdk("Canceled by user",null);
                    }

                    @Override
                    public void onError(FacebookException e) {
                        boolean isListcb = mSingletonInstance.ListenerFacebookShare_ != null;
                        if ( isListcb )mSingletonInstance.ListenerFacebookShare_.onFailureSdk("FacebookException ",e);
                    }
                });
            }


            // Set only on this first call; later getInstance calls with other activities leave it
            // unchanged.
            ActivityGarvitia = aActivity;

			try {

                // Checks whether the manifest resolves DevActivity and only logs the result;
                // failures are ignored.
                Intent dev = new Intent(aActivity, DevActivity.class);
                boolean R_f = aActivity.getPackageManager().resolveActivity(dev, PackageManager.MATCH_DEFAULT_ONLY) != null;
                CfgIsdk.logu( "D.class  Ready " + R_f );

			} catch ( Exception e ){ }

            // For f_ifun_thailand_autor, the Thai language code from resources overwrites whatever
            // language setLanguage stored earlier in the Application step.
            if ( CfgIsdk.f_ifun_thailand_autor ){
                CfgIsdk.setget_preference_str(CfgIsdk.getStringXML(R.string.language_thailand_iso_code),Garvitia.Activity_,CfgIsdk.set_id,"sets324lang43uage");
            }

			// init creates the ActionManager and the navigator list, which the login, navigation
			// and back-press methods need afterwards.
			mSingletonInstance.init(aActivity);

            Log.v("/b/", "isEmulator " + CfgIsdk.isEmulator() );
            Log.v("/b/", " ");

            try {

                String facebook_app_id = aActivity.getString(R.string.facebook_app_id);
                Log.v("/b/", "fa " + facebook_app_id.substring(0,3));
                Log.v("/b/", "fa2 " + facebook_app_id.substring(facebook_app_id.length()-2,facebook_app_id.length()));

                String sdk_key = aActivity.getString(R.string.sdk_key);
                Log.v("/b/", "sa " + sdk_key.substring(0,3));
                Log.v("/b/", "sa2 " + sdk_key.substring(sdk_key.length()-2,sdk_key.length()));

                Log.v("/b/", " ");
                Log.v("/b/", " ");

            } catch (Exception e){ }

            CfgIsdk.printFacebookHashKey2(aActivity.getApplicationContext());

            // The Log.v lines from here to log_config only print feature flags; none of them
            // change any state.
            Log.v("/b/", "f_isource VA " + CfgIsdk.f_isIronSourceValidate );

			checkBase64();
			Log.v("/b/", "f_landscape_only " + CfgIsdk.f_landscape_only );



            Log.v("/b/", "f_modeAutoRegister " + CfgIsdk.f_modeAutoRegister );

            Log.v("/b/", "f_is_sandbox " + CfgIsdk.f_is_sandbox );

            Log.v("/b/", "f_toast_alert_loginsuccess " + CfgIsdk.f_toast_alert_loginsuccess + " oppo must true");
            Log.v("/b/", "f_vivo_active " + CfgIsdk.f_vivo_active );
            Log.v("/b/", "f_l3k_oppo_mode " + CfgIsdk.f_l3k_oppo_mode );
            Log.v("/b/", "f_oppotopup " + CfgIsdk.f_oppotopup );
            Log.v("/b/", "f_russian_translation_ifun " + CfgIsdk.f_russian_translation_ifun );
            Log.v("/b/", "f_oppo_sdk_permanen_disabled " + CfgIsdk.f_oppo_sdk_permanen_disabled + " MUST true EXCEPT OPPO ");
            Log.v("/b/", "f_disable_logout " + CfgIsdk.f_disable_logout + " RNF,HRS doang true");
            Log.v("/b/", "f_screenorientation_disabled " + CfgIsdk.f_screenorientation_disabled );
            Log.v("/b/", "f_adjust_event_internal_sdk " + CfgIsdk.f_adjust_event_internal_sdk );
            Log.v("/b/", "f_topup_activity " + CfgIsdk.f_topup_activity );
            Log.v("/b/", "f_auto_register " + CfgIsdk.f_auto_register );


            Log.v("/b/", "f_playfun_autor " + CfgIsdk.f_playfun_autor );
            Log.v("/b/", "f_facebook_autoreg_fix " + CfgIsdk.f_facebook_autoreg_fix  );
            Log.v("/b/", "f_floating_button_disabled " + CfgIsdk.f_floating_button_disabled + " /SF dan LoE mesti false ") ;
            Log.v("/b/", "f_show_logx " + CfgIsdk.f_show_logx  );
            Log.v("/b/", "f_disable_autoregister " + CfgIsdk.f_disable_autoregister + " bahaya true nyalain kalo oppo");
            Log.v("/b/", "str_code_sdk " + CfgIsdk.str_code_sdk );
            Log.v("/b/", "f_mod_deviceid_test " + CfgIsdk.f_mod_deviceid_test );
            Log.v("/b/", "f_topup_3rd_party_test " + CfgIsdk.f_topup_3rd_party_test );
            Log.v("/b/", "f_static_url " + CfgIsdk.f_static_url  );

            Log.v("/b/", "f_google_pay_check_test " + CfgIsdk.f_google_pay_check_test );
            Log.v("/b/", "f_sp_mod " + CfgIsdk.f_sp_mod );
            Log.v("/b/", "f_oppo_sdk_minimalist " + CfgIsdk.f_oppo_sdk_minimalist  );
            Log.v("/b/", "f_disable_autoregis_white " + CfgIsdk.f_disable_autoregis_white  );
            Log.v("/b/", "f_noService_timeReport " + CfgIsdk.f_noService_timeReport  );
            Log.v("/b/", "f_oppo_sdk_only " + CfgIsdk.f_oppo_sdk_only);
            Log.v("/b/", "f_oppo_sdk " + CfgIsdk.f_oppo_sdk );
            Log.v("/b/", "f_sf_oppo_mode " + CfgIsdk.f_sf_oppo_mode );

            Log.v("/b/", "f_no_facebook " + CfgIsdk.f_no_facebook );

            Log.v("/b/", "f_registerReferalCodeGarvitia " + CfgIsdk.f_registerReferalCodeGarvitia );
            Log.v("/b/", "f_sf_mode " + CfgIsdk.f_sf_mode  );
            Log.v("/b/", "f_ifun_cn_mode " + CfgIsdk.f_ifun_cn_mode  );
            Log.v("/b/", "f_garvitia_thailand " + CfgIsdk.f_garvitia_thailand  );
            Log.v("/b/", "f_l3kw_mode " + CfgIsdk.f_l3kw_mode );
            Log.v("/b/", "f_l3k_mode " + CfgIsdk.f_l3k_mode );

            Log.v("/b/", "f_ifun_thailand_autor " + CfgIsdk.f_ifun_thailand_autor  );
            Log.v("/b/", "f_cn_bt_logo " + CfgIsdk.f_cn_bt_logo  );

            Log.v("/b/", "f_fun_arena_mode " + CfgIsdk.f_fun_arena_mode  );
            Log.v("/b/", "f_cn_translation " + CfgIsdk.f_cn_translation );


            Log.v("/b/", "f_floating_service " + CfgIsdk.f_floating_service  );
            Log.v("/b/", "f_floating_nimotv " + CfgIsdk.f_floating_nimotv );
            Log.v("/b/", "f_payment_error_test " + CfgIsdk.f_payment_error_test );
            Log.v("/b/", "f_auto_playnow " + CfgIsdk.f_auto_playnow );
            Log.v("/b/", "f_pay_test " + CfgIsdk.f_pay_test );
            Log.v("/b/", "f_sdk_dynamic " + CfgIsdk.f_sdk_dynamic );

            Log.v("/b/", "API_VERSION  " + CfgIsdk.API_VERSION + " true" );

            log_config();

            boolean get_ad_id = true;
            // The stored advertising id counts as missing when it is empty or the literal text
            // "null". In that case the async lookup gets the singleton as its InterfaceCallbackSdk
            // and get_ad_id turns false, so getInstanceP is not called here; if starting the task
            // throws, get_ad_id stays true and config loading starts directly below.
            String ad_id_x234 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"ad23r43id");

            if ( TextUtils.isEmpty(ad_id_x234) || ad_id_x234.equals("") || ad_id_x234.equals("null")){

                // No advertising id stored yet; fetch it first, the config request follows from onCallbackSdk
                try {

					Log.v("/b/", "f_get_adid Activated " );

					AsyncGet asyncGet = new AsyncGet();
					BoilerplateMain BoilerplateMain_adid = new BoilerplateMain();
					BoilerplateMain_adid.Activity_ = ActivityGarvitia;
					BoilerplateMain_adid.Context_ = ActivityGarvitia;
					BoilerplateMain_adid.InterfaceCallbackSdk_ = mSingletonInstance;
					asyncGet.BoilerplateMain_ = BoilerplateMain_adid;
					asyncGet.execute("");

					get_ad_id = false;

                } catch ( Exception e){

                    get_ad_id = true;

                }

			}


			// Reports readiness only when f_initialize_sdk_check is on and a listener was
			// registered before this first call: code 1 when the game_id and sdk_key resources are
			// non-empty and Adjust was initialised, code 2 when only the SDK part passes, nothing
			// when the SDK part fails, and onFailed(1) if a resource lookup throws.
			if (  CfgIsdk.f_initialize_sdk_check ){

				if ( InterfaceInitSDK_ != null ){


					try {

						boolean isInitSDK = false;
						if ( ActivityGarvitia != null ) isInitSDK = !TextUtils.isEmpty(ActivityGarvitia.getString(R.string.game_id)) && !TextUtils.isEmpty(ActivityGarvitia.getString(R.string.sdk_key));
						CfgIsdk.isInitSDK = isInitSDK;
						if ( ActivityGarvitia != null ) if (TextUtils.isEmpty(ActivityGarvitia.getString(R.string.apptoken_adjust))) CfgIsdk.isInitAdjust = false;

						if ( CfgIsdk.isInitSDK && CfgIsdk.isInitAdjust ) InterfaceInitSDK_.onSuccess(1);
						else {
							if ( CfgIsdk.isInitSDK )InterfaceInitSDK_.onSuccess(2);
						}

					} catch ( Exception e ) {

						InterfaceInitSDK_.onFailed(1);

					}

				}

			}

			// Starts the config request now unless the advertising id lookup above took over that
			// job.
			if ( get_ad_id ) getInstanceP ( aActivity );

        }
        return mSingletonInstance;
	}


    /**
     * Ignores all ad settings and always reports failure, with isShowAds false and adsType
     * "ads_rewardedvideo"; a null callback means nothing happens at all.
     */
    public static void showAds (final InterfaceCallbackSdkAds aInterfaceCallbackSdkAds){

        boolean iscb = aInterfaceCallbackSdkAds != null;

        if ( iscb ) {

            BoilerplateResponse BoilerplateResponse_ = new BoilerplateResponse();
            BoilerplateResponse_.isShowAds = false;
            BoilerplateResponse_.adsType = "ads_rewardedvideo";

            aInterfaceCallbackSdkAds.onFailureSdk(BoilerplateResponse_);

        }


    }

    public static void log_config(){


        CfgIsdk.logu( " ");
        CfgIsdk.logu( " ");
        CfgIsdk.logu( " ");
        CfgIsdk.logu( " ");

        try {
            String adjust_token = ActivityGarvitia.getString(R.string.apptoken_adjust);
            CfgIsdk.logsecret("apptoken_adjust  " + adjust_token);
            Log.v("/b/", "tkadj " + adjust_token.substring(0,2) + "/"+ adjust_token.substring(adjust_token.length()-2,adjust_token.length()) );
        } catch (Exception e){ }

        try {

            String facebook_app_id = ActivityGarvitia.getString(R.string.facebook_app_id);
            CfgIsdk.logsecret("facebook_app_id  " + facebook_app_id);
            Log.v("/b/", "faid " + facebook_app_id.substring(0,2)+ "/"+ facebook_app_id.substring(facebook_app_id.length()-2,facebook_app_id.length()) );
        } catch (Exception e){ }

        try {

            String fb_login_protocol_scheme = ActivityGarvitia.getString(R.string.fb_login_protocol_scheme);
            CfgIsdk.logsecret("fb_login_protocol_scheme  " + fb_login_protocol_scheme);
            Log.v("/b/", "flps " + fb_login_protocol_scheme.substring(1,3)+ "/"+ fb_login_protocol_scheme.substring(fb_login_protocol_scheme.length()-2,fb_login_protocol_scheme.length()) );
        } catch (Exception e){ }

        try {
            String adjust_event_fbshare = ActivityGarvitia.getString(R.string.adjust_event_fbshare);
            CfgIsdk.logsecret("adjust_event_fbshare  " + adjust_event_fbshare);
        } catch (Exception e){ }

        try {

            String google_web_client_id = ActivityGarvitia.getString(R.string.google_web_client_id);
            CfgIsdk.logsecret("google_web_client_id  " + google_web_client_id);
            Log.v("/b/", "gwi " + google_web_client_id.substring(0,2)+ "/"+ google_web_client_id.substring(google_web_client_id.length()-2,google_web_client_id.length()) );
        } catch (Exception e){ }

        try {

            String sdk_key = ActivityGarvitia.getString(R.string.sdk_key);
            CfgIsdk.logsecret("sdk_key  " + sdk_key);
            Log.v("/b/", "sky " + sdk_key.substring(0,2)+ "/"+ sdk_key.substring(sdk_key.length()-2,sdk_key.length()) );
        } catch (Exception e){ }

        try {

            String set_sdk_language = ActivityGarvitia.getString(R.string.set_sdk_language);
            CfgIsdk.logsecret("set_sdk_language  " + set_sdk_language);

            String google_base_64_encoded_public_key = ActivityGarvitia.getString(R.string.google_base_64_encoded_public_key);
            CfgIsdk.logsecret("google_base_64_encoded_public_key  " + google_base_64_encoded_public_key);
            Log.v("/b/", "g64 " + google_base_64_encoded_public_key.substring(0,2)+ "/"+ google_base_64_encoded_public_key.substring(google_base_64_encoded_public_key.length()-2,google_base_64_encoded_public_key.length()) + "/" + google_base_64_encoded_public_key.substring(12,14) + "/" );
        } catch (Exception e){ }

        try {
            String game_id = ActivityGarvitia.getString(R.string.game_id);
            CfgIsdk.logsecret("game_id  " + game_id);
            Log.v("/b/", "gid " + game_id.substring(0,1)+ "/"  );
        } catch (Exception e){ }

        try {
            String adjust_event_install = ActivityGarvitia.getString(R.string.adjust_event_install);
            CfgIsdk.logsecret("adjust_event_install  " + adjust_event_install);
        } catch (Exception e){ }

        try {
            String oppo_appsecret = ActivityGarvitia.getString(R.string.oppo_appsecret);
            CfgIsdk.logsecret("oppo_appsecret  " + oppo_appsecret);
        } catch (Exception e){ }

        try {
            String oppo_appkey = ActivityGarvitia.getString(R.string.oppo_appkey);
            CfgIsdk.logsecret("oppo_appkey  " + oppo_appkey);
        } catch (Exception e){ }

        try {

            Bundle bundle = ActivityGarvitia.getPackageManager()
                    .getApplicationInfo(ActivityGarvitia.getPackageName(),
                            PackageManager.GET_META_DATA).metaData;

            String meta_dataapp_key = bundle.getString("app_key");
            CfgIsdk.logsecret("meta-data app_key  " + meta_dataapp_key);

            boolean meta_data_is_offline_game = bundle.getBoolean("is_offline_game");
            CfgIsdk.logsecret("meta-data is_offline_game  " + meta_data_is_offline_game);

            boolean meta_debug_mode = bundle.getBoolean("debug_mode");
            CfgIsdk.logsecret("meta-data debug_mode  " + meta_debug_mode);

            float meta_aspect = bundle.getFloat("android.max_aspect");
            CfgIsdk.logsecret("meta-data android.max_aspect  " + meta_aspect);

        } catch (Exception e){ }

        CfgIsdk.logu( " ");
        CfgIsdk.logu( " ");
        CfgIsdk.logu( " ");
        CfgIsdk.logu( " ");

    }

	/**
	 * The Oppo methods below are thin pass-throughs to the shared LibOppo_ instance and keep no
	 * state of their own.
	 */
	public void doOppoGetUserInfo( Activity aActivity, String token, String ssoid, BoilerplateMain aBoilerplateMain ) {

		LibOppo_.doOppoGetUserInfo(aActivity,token,ssoid,aBoilerplateMain);


	}
	public void doOppoGetTokenAndSsoid( Activity aActivity, BoilerplateMain aBoilerplateMain ) {

		LibOppo_.doOppoGetTokenAndSsoid(aActivity,aBoilerplateMain);

	}

	public void doOppoLogin( Activity aActivity, BoilerplateMain aBoilerplateMain ){
		LibOppo_.doOppoLogin(aActivity,aBoilerplateMain);
		return;
	}


	/**
	 * Sets f_oppo_sdk to true before delegating, and the flag stays true even when the login call
	 * fails. A NoClassDefFoundError is caught separately, so a build without those classes does
	 * not crash here.
	 */
	public void doOppoLoginComplete( Activity aActivity, BoilerplateMain aBoilerplateMain ) {
		try {
			CfgIsdk.f_oppo_sdk = true;
			doOppoLogin(aActivity,aBoilerplateMain);
		} catch ( NoClassDefFoundError ncder){
			// The Oppo SDK classes are not bundled in this build
		} catch ( Exception e ) {
			CfgIsdk.LogCfgIsdk("doOppoLogin e " + e );
		}
	}

	public void doOppoExit( Activity aActivity, BoilerplateMain aBoilerplateMain ){

		LibOppo_.doOppoExit(aActivity,aBoilerplateMain);

	}

	public void doOppoPay2( Activity aActivity, BoilerplateMain aBoilerplateMain ) {

		CfgIsdk.LogCfgIsdk(" doOppoPay Call  0");

    }

	public void doOppoPay( Activity aActivity, BoilerplateMain aBoilerplateMain ) {

		LibOppo_.doOppoPay(aActivity,aBoilerplateMain);



	}



    /**
     * An empty or null token is logged and then skipped, so callers can pass a missing resource
     * string without checking it first.
     */
    public static void AdjustEvent(String adjust_event_token){

        CfgIsdk.LogCfgIsdk("AdjustEvent " + adjust_event_token);
        if ( !TextUtils.isEmpty(adjust_event_token)) {
            AdjustEvent adjust_event_install = new AdjustEvent(adjust_event_token);
            Adjust.trackEvent(adjust_event_install);
        }


    } // End of AdjustEvent

    /**
     * Logs a Firebase event whose "adjust" parameter is an empty string; a null context or an
     * empty event name ends the call after the first log line.
     */
    public static void FirebaseEvent(String firebaseevent_install,Context aContext ){

        CfgIsdk.LogCfgIsdk(" AdjustEvent_FirebaseEvent firebaseEvent start" );

        if ( aContext == null) return;
        boolean is_firebase_event = !TextUtils.isEmpty(firebaseevent_install);
        if ( !is_firebase_event) return;

        Bundle firebaseEvent = new Bundle();
        firebaseEvent.putString("adjust","");

        CfgIsdk.LogCfgIsdk("firebaseEvent adjust " );
        FirebaseAnalytics.getInstance(aContext).logEvent(firebaseevent_install,firebaseEvent);

        CfgIsdk.LogCfgIsdk("firebaseEvent " + firebaseevent_install );

    } // FirebaseEvent

    /**
     * Sends the Adjust event and the Firebase event independently: an empty Adjust token skips
     * only the first, and a null context or empty Firebase name skips only the second. The Adjust
     * token is also placed in the Firebase event's "adjust" parameter.
     */
    public static void AdjustEvent_FirebaseEvent(String adjust_event_token,String firebaseevent_install,Context aContext ){

        CfgIsdk.LogCfgIsdk("AdjustEvent " + adjust_event_token);
        if ( !TextUtils.isEmpty(adjust_event_token)) {
            AdjustEvent adjust_event_install = new AdjustEvent(adjust_event_token);
            Adjust.trackEvent(adjust_event_install);
        }

        CfgIsdk.LogCfgIsdk(" AdjustEvent_FirebaseEvent firebaseEvent start" );

        if ( aContext == null) return;
        boolean is_firebase_event = !TextUtils.isEmpty(firebaseevent_install);
        if ( !is_firebase_event) return;

        Bundle firebaseEvent = new Bundle();
        firebaseEvent.putString("adjust",adjust_event_token);

        CfgIsdk.LogCfgIsdk("firebaseEvent adjust " + adjust_event_token);
        FirebaseAnalytics.getInstance(aContext).logEvent(firebaseevent_install,firebaseEvent);

        CfgIsdk.LogCfgIsdk("firebaseEvent " + firebaseevent_install );

    } // AdjustEvent_FirebaseEvent

    /**
     * Requests review info from Google Play and launches the review flow on the UI thread only
     * when that request succeeds; a failure at either stage ends quietly, and the outcome of the
     * flow is not passed on.
     */
    public static void reviewGoogle(final Activity aActivity) {

        final ReviewManager manager = ReviewManagerFactory.create(aActivity);

        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {

                if ( task.isSuccessful() ) {

                    final ReviewInfo reviewInfo = task.getResult();

                    aActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            manager.launchReviewFlow(aActivity, reviewInfo).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> flowTask) {}
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {}
                            });

                        }
                    });

                }

            }
        });

    } // End of reviewGoogle

	public static void TestNotification(String notification){

	}

	public static void loginperserver(String usertoken) {

		CfgIsdk.LogCfgIsdk( "loginperserver " + usertoken );

	}

	public static void setListenerConfirmPermission( ListenerConfirmButton Listener) {


		ListenerConfirmButton_ = Listener;

	}

    public static void InitOppoSdk(Application application,ListenerConfirmation cfm) {
		LibOppo_.InitOppoSdk(application,cfm);
    }


    /**
     * Same marker logic as in getInstance but with the marker at the external storage root; a null
     * context skips everything. Since the preference is rewritten on each call, an absent marker
     * stores an empty string and turns file logging off.
     */
    private static void openLog( Context context ){

        if ( context != null ) {

            try {

                String pathname = Environment.getExternalStorageDirectory() + "/fs404fstime";

                File file = new File(pathname);
                boolean b = file.exists();

                String isShowLogOnFile = "";


                CfgIsdk.logu("Garvitia getInstance b 93 " + b);

                if (b) {
                    CfgIsdk.f_show_logx = true;
                    CfgIsdk.setlogsecret();
                    isShowLogOnFile = "1";
                }

                CfgIsdk.setget_preference_str(isShowLogOnFile, context, CfgIsdk.set_id, "dev32mog324d");

                CfgIsdk.LogCfgIsdk("Garvitia getInstance pathname " + pathname);

            } catch ( Exception e ){
                CfgIsdk.LogCfgIsdk( "Garvitia getInstanceX e "  + e );
            }
        }


    } // End of openLog

    /**
     * Takes an Application, so it can run before any activity exists. Firebase is initialised
     * before InitAdjustSdk because that method may call FirebaseInstanceId, which needs a
     * FirebaseApp. setUI and setLanguage then store the UI theme and language preferences;
     * setLanguage here writes through Activity_, which getInstance has not set yet.
     */
    public static void InitApplication20201110(Application Application_){

        Log.v("/b/", " InitApplication Ready");

        openLog(Application_);

        FirebaseApp.initializeApp(Application_);

        InitAdjustSdk(Application_);

		InitOppoSdk(Application_,null);

        setUI(Application_);

        if ( Application_ != null ) setLanguage(Application_.getString(R.string.set_sdk_language));

    }


    /**
     * Same order as InitApplication20201110 without openLog and the Oppo SDK. f_oppo_sdk_only
     * forces f_oppo_sdk on before Adjust starts, and the Vivo helper is initialised only when
     * f_vivo_active is set and an Application was given.
     */
    public static void InitApplication_WithoutOppo(Application Application_){

        Log.v("/b/", " InitApplication_WithoutOppo Ready");

        FirebaseApp.initializeApp(Application_);

        if ( CfgIsdk.f_oppo_sdk_only ) CfgIsdk.f_oppo_sdk = true;
        InitAdjustSdk(Application_);
        CfgIsdk.printFacebookHashKey2(Application_);
        setUI(Application_);

        if ( Application_ != null ) setLanguage(Application_.getString(R.string.set_sdk_language));
        if ( CfgIsdk.f_vivo_active && Application_ != null ) LibVivo.initApplication(Application_);
    }



	/**
	 * Picks the activity theme string: the ui_activityuser resource, or, when that is empty, a
	 * game-specific resource for the game ids "HRS" or "REP", matched after upper-casing, so "hrs"
	 * also matches. Any other game id leaves an empty string, which is still stored, so getUI then
	 * returns an empty string.
	 */
	public static void setUI (Application Application_) {

		if ( Application_ == null ) return;

		// Default UI or activity theme
		String UI = Application_.getString(R.string.ui_activityuser);

		CfgIsdk.logsecret("ui_activityuser "  + UI );

		if ( TextUtils.isEmpty(UI) ){

			String game_id = Application_.getString(R.string.game_id).toUpperCase();

			if ( game_id.equals("HRS") ) UI = Application_.getString(R.string.ui_activityuser_herorush);
			else if ( game_id.equals("REP") ) UI = Application_.getString(R.string.ui_activityuser_ifun);

		}

		CfgIsdk.logsecret("strk_getUI "  + UI );

		CfgIsdk.setget_preference_str(UI,Application_.getApplicationContext(),CfgIsdk.set_id,"getrw432UI");

	} // End of public static void setUI

	/**
	 * Returns the string stored by setUI; a null context gives an empty string.
	 */
	public static String getUI (Context context_) {

		if ( context_ == null ) return "";
		String UI = CfgIsdk.setget_preference_str("",context_.getApplicationContext(),CfgIsdk.get_id,"getrw432UI");

		return UI;

	} // End of public static String getUI

    /**
     * Does nothing when the Adjust token resource is empty: Adjust does not start, no push token
     * is sent, no lifecycle callbacks are registered and isInitAdjust keeps its previous value.
     * Otherwise Adjust starts in the sandbox or production environment chosen by f_adjust_sandbox.
     */
    public static void InitAdjustSdk(Application Application_){

        boolean isValid = true;

        String adjust_token = Application_.getString(R.string.apptoken_adjust);
        isValid = !TextUtils.isEmpty(adjust_token);

        if ( isValid ) {

            CfgIsdk.LogCfgIsdk( "InitAdjustSdk appToken " + adjust_token );

            String environment = CfgIsdk.f_adjust_sandbox ? AdjustConfig.ENVIRONMENT_SANDBOX:AdjustConfig.ENVIRONMENT_PRODUCTION;

			Log.v("/b/", "Adj/environment  " + environment);

            AdjustConfig config = new AdjustConfig(Application_, adjust_token, environment);
            config.setLogLevel( CfgIsdk.f_show_logx ? LogLevel.VERBOSE:LogLevel.VERBOSE );
            // Adjust is started before the push token is handed over, because setPushToken below
            // goes to the running Adjust instance.
            Adjust.onCreate(config);

            // Hand the FCM push token to Adjust, fetching it from Firebase if none is stored yet
            String strk_notification_token = CfgIsdk.setget_preference_str("",Application_.getApplicationContext(),CfgIsdk.get_id,"pus2323hnotifi242342cationtoken");
            CfgIsdk.LogCfgIsdk( "fcm token " + strk_notification_token );

            if ( !TextUtils.isEmpty(strk_notification_token) ) {

                CfgIsdk.logu("UninsAds 1");
                Adjust.setPushToken(strk_notification_token,Application_.getApplicationContext());

            } else {

                // When the Firebase task fails or throws, the push token is neither sent nor
                // stored, so the preference stays empty and the next start fetches it again.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<InstanceIdResult>() {
                  @Override
                  public void onComplete(com.google.android.gms.tasks.Task<InstanceIdResult> task) {

				  	try {

						if (!task.isSuccessful()) {
							return;
						}

						// Get new Instance ID token
						String newToken = task.getResult().getToken();
						String str_token_fb_firebase = newToken;
						CfgIsdk.LogCfgIsdk( "fcm token " + str_token_fb_firebase );
						CfgIsdk.logu("UninsAds 2");
						Adjust.setPushToken(str_token_fb_firebase,Application_.getApplicationContext());
						CfgIsdk.setget_preference_str(str_token_fb_firebase,Application_.getApplicationContext(),CfgIsdk.set_id,"pus2323hnotifi242342cationtoken");

					} catch ( Exception e ){ }

                  }
                });

            }

            // Adjust needs onResume and onPause calls to measure sessions; these callbacks forward
            // them for every activity of the app, including those not managed by this class.
            Application_.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

            // isInitAdjust is set only when a readiness listener is already registered;
            // getInstance reads it to choose between readiness codes 1 and 2.
            if ( CfgIsdk.f_initialize_sdk_check &&  InterfaceInitSDK_ != null ) CfgIsdk.isInitAdjust = true;

        }

    } // End of InitAdjustSdk

    /**
     * Only resume and pause reach Adjust; the other callbacks just write log lines.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			CfgIsdk.LogCfgIsdk("AdjustLifecycleCallbacks onActivityCreated "  );


        }

        @Override
        public void onActivityStarted(Activity activity) {

			CfgIsdk.LogCfgIsdk("AdjustLifecycleCallbacks onActivityStarted "  );


        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();

			CfgIsdk.LogCfgIsdk("AdjustLifecycleCallbacks onActivityResumed "  );


        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();

			CfgIsdk.LogCfgIsdk("AdjustLifecycleCallbacks onActivityPaused "  );


        }

        @Override
        public void onActivityStopped(Activity activity) {

			CfgIsdk.LogCfgIsdk("AdjustLifecycleCallbacks onActivityStopped "  );


        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

			CfgIsdk.LogCfgIsdk("AdjustLifecycleCallbacks onActivitySaveInstanceState "  );


        }

        @Override
        public void onActivityDestroyed(Activity activity) {

			CfgIsdk.LogCfgIsdk("AdjustLifecycleCallbacks onActivityDestroyed "  );


        }
    }// End of private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks

    /**
     * Runs only when f_get_purchase_detail is set; onCallbackSdk calls it on the UI thread for the
     * "sku2233lists" flag. The stored SKU list must be a JSON array: an empty or malformed value
     * makes the JSONArray constructor throw, and the error is only logged.
     * PurchaseUpdatedListenerJava receives the activity and the array before getData runs.
     */
    public static void getSkuDataP( final Activity Activity_ ){


        CfgIsdk.LogCfgIsdk( "Garvitia f_get_purchase_detail getInstanceP " + mSingletonInstance );

        if ( !CfgIsdk.f_get_purchase_detail ) return;

        try {

			String sku_2233 = CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "sku2233lists");

            CfgIsdk.LogCfgIsdk( "Garvitia f_get_purchase_detail getInstanceP str   "  + sku_2233 );

            JSONArray sku_2233_array = new JSONArray(sku_2233);

            PurchaseUpdatedListenerJava PurchaseUpdatedListenerJava_ = new PurchaseUpdatedListenerJava();
            PurchaseUpdatedListenerJava_.Activity_ = Activity_;
            PurchaseUpdatedListenerJava_.JSONArray_ = sku_2233_array;
            PurchaseUpdatedListenerJava_.getData();

        } catch ( Exception e ){
            CfgIsdk.LogCfgIsdk( "Garvitia f_get_purchase_detail getInstanceP Error    "  + e );
        }


    }



    /**
     * Makes sure a push token is stored before the config request: a stored token goes straight to
     * getInstanceP2, otherwise the Firebase token is fetched, stored and only then getInstanceP2
     * runs. When the Firebase task fails or throws, getInstanceP2 never runs, so no config request
     * goes out for this start.
     */
    public static void getInstanceP (final Activity aActivity ) {

        String strk_notification_token = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"pus2323hnotifi242342cationtoken");
        CfgIsdk.LogCfgIsdk( "fcm token " + strk_notification_token );

        if ( !TextUtils.isEmpty(strk_notification_token) ) {

            getInstanceP2( aActivity );

        } else {

            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(com.google.android.gms.tasks.Task<InstanceIdResult> task) {

					try {

						if (!task.isSuccessful()) {
							return;
						}
						// Get new Instance ID token
						String newToken = task.getResult().getToken();
						String str_token_fb_firebase = newToken;
						CfgIsdk.setget_preference_str(str_token_fb_firebase,aActivity.getApplicationContext(),CfgIsdk.set_id,"pus2323hnotifi242342cationtoken");

						getInstanceP2( aActivity );

					} catch ( Exception e ){ }

                }
            });

        }

    } // End of getInstanceP


	/**
	 * Builds and sends the startup config request. It first turns off the remote floating flag and
	 * empties the stored floating position, so a position from an earlier reply is gone until
	 * config_ui stores a new one.
	 */
	public static void getInstanceP2 (final Activity aActivity ) {

		CfgIsdk.isShowRemoteFloating = false;

		CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.set_id,"floating_x2112");
		CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.set_id,"floating_y32112");

		BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
		BoilerplateMain_.Activity_ = aActivity;

		// With f_get_purchase_detail, the singleton is registered as InterfaceCallbackSdk_getsku,
		// whose onCallbackSdk "sku2233lists" branch loads the SKU data.
		if ( CfgIsdk.f_get_purchase_detail ) BoilerplateMain_.InterfaceCallbackSdk_getsku = mSingletonInstance;

		BoilerplateMain_.setInitGarvitiaUI();

		CfgIsdk.LogCfgIsdk( "WebApi doInitGarvitiaUI ALPHA 1" );

		// With f_auto_playnow, a second callback runs a play-now login on the UI thread once the
		// config call reports back; the login result is only logged.
		if ( CfgIsdk.f_auto_playnow ) {
			BoilerplateMain_.flag = "f_auto_playnow";

			BoilerplateMain_.InterfaceCallbackSdk_2 = new InterfaceCallbackSdk() {
				@Override
				public void onCallbackSdk(BoilerplateMain BoilerplateMain_callback) {

					CfgIsdk.LogCfgIsdk("f_auto_playnow Garvitia getInstanceP onCallbackSdk ");


					aActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {

							AccountManager.getInstance().doPlayNowLogin(aActivity, new LoginListener() {
								@Override
								public void onLoginComplete(int mErrorCode, String mMessage, Account mAccount) {

									CfgIsdk.LogCfgIsdk("f_auto_playnow Garvitia onLoginComplete onCallbackSdk ");

								}
							});


						}
					});
				}

				@Override
				public void onFailureSdk(BoilerplateMain BoilerplateMain_ab) {}
			};

		}

		// In auto-register mode the request asks for login to follow the config step.
		if ( CfgIsdk.f_modeAutoRegister ) BoilerplateMain_.isLoginAfterConfig = true;


		WebApi.init().doInitGarvitiaUI(BoilerplateMain_);

	}
    /**
     * Packs the character id, name and level into a BoilerplateMain and posts it through WebApi;
     * nothing is returned to the caller.
     */
    public static void registerNewRole(Activity aActivity,
                                String newCharacterId,
                                String newCharacterName,
                                String newCharacterLevel){

        BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
        BoilerplateMain_.Activity_ = aActivity;
        BoilerplateMain_.doRegisterNewRole(newCharacterId,
                newCharacterName,
                newCharacterLevel);

        WebApi.init().doRegisterNewRole(BoilerplateMain_);


    }

    /** Initialize default action manager. */
    private void init( Activity aActivity ) {


		Log.v("/b/", "9o18:1258" );

        ILog.d(TAG, "Initialize Garvitia SDK. version: 2, name: 1.0.2-without-try-catch");


        // Facebook debug logging is switched on only when the build does not exclude Facebook.
        if (!CfgIsdk.f_no_facebook) FacebookSdk.setIsDebugEnabled(true);
        mActionManager = new ActionManager();
        // The manager is bound to the activity passed to getInstance; showFloatingAction later
        // destroys it and builds one bound to a newer activity.
        mActionManager.init(aActivity);

        // A new, empty navigator stack; onBackPressed treats the last element as the top.
        mNavigatorList = new ArrayList<>();

    }

    /** Add navigation controller to the list. */
    public void addNavigationController(NavigationController navigatonController) {
        // The open methods in this class only ever add navigators; removal happens through
        // removeNavigationController or when a new singleton gets a new list.
        mNavigatorList.add(navigatonController);
    }

    /** Remove navigation controller from the list. */
    public void removeNavigationController(NavigationController navigatonController) {
        mNavigatorList.remove(navigatonController);
    }

    /** Show floating action. */
    public void showFloatingAction( Activity activity_ ) {

        // Shows nothing when the floating button is disabled or no login marker is stored.
        // f_floating_service selects the overlay service path; otherwise the current ActionManager
        // is destroyed and replaced by a new one bound to this activity before it is shown.
        if ( CfgIsdk.f_floating_button_disabled ) return;

        boolean isLogin = !TextUtils.isEmpty(CfgIsdk.setget_preference_str("",activity_,CfgIsdk.get_id,"game_idCheck6675s2"));
        if ( !isLogin ) return;

		if ( CfgIsdk.f_floating_service ){


			// In floating-service test mode the show flag is forced to "1" before the service path
			// runs; onDestroy clears it again in the same mode.
			if ( CfgIsdk.f_floating_service_test ) CfgIsdk.setget_preference_str("1",activity_,CfgIsdk.set_id,"is_show37849floating");

			CfgIsdk.showFloatingAction(activity_);

		} else {

			if (mActionManager != null) {
			  mActionManager.onDestroy();
			}
			mActionManager = new ActionManager();

			mActionManager.init(activity_);

			mActionManager.show();

		}

    }


    /**
     * Returns early when f_usersetting_autor_test is set, and with a log line when no login marker
     * is stored, so the settings screen only opens for a logged-in user.
     */
    public static void doUserSetting (  final Activity aActivity ) {

		if ( CfgIsdk.f_usersetting_autor_test ) return;
        CfgIsdk.LogCfgIsdk("AutoRegisterActivity floating_show_autor strk_is_floating_show " + CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is34234userset4354show"));

		boolean floating_button_disabled = CfgIsdk.f_floating_button_disabled;
		String game_idStr = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"game_idCheck6675s2");

		if ( TextUtils.isEmpty(game_idStr) ) {
			Log.v("/b/", "doUserSetting not called, please login" );
			return;
        }

        CfgIsdk.LogCfgIsdk("doUserSetting xx" );
		UserSettingActivityController.startActivity(aActivity,null);

    }
	/**
	 * Wraps the given details in a BoilerplateMain and posts them through WebApi.
	 */
	public static void user_detail ( final Activity aActivity, final BoilerplateUserDetail BoilerplateUserDetail_ ) {


        BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
        BoilerplateMain_.BoilerplateUserDetail_ = BoilerplateUserDetail_;

        CfgIsdk.LogCfgIsdk("user_detail " );

        WebApi.init().doUserDetail(BoilerplateMain_);

    }
	/**
	 * Returns early when the stored state is one of four final texts: "true", "Invalid Adnetwork",
	 * "More than 48 hours" or "This Data already notify before.". Any other stored value,
	 * including an empty one, sends the event request again.
	 */
	public static void user_detail_event ( final Activity aActivity, final BoilerplateUserDetail BoilerplateUserDetail_ ) {

		String state = "";
        state = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"doUsersdfser3wDetailEvent");


        CfgIsdk.LogCfgIsdk("doUserDetailEvent st " + state );

		if ( state.equals("true") ) return;
		if ( state.equals("Invalid Adnetwork") ) return;
		if ( state.equals("More than 48 hours") ) return;
		if ( state.equals("This Data already notify before.") ) return;

		BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
        BoilerplateMain_.BoilerplateUserDetail_ = BoilerplateUserDetail_;
        BoilerplateMain_.Activity_ = aActivity;

        CfgIsdk.LogCfgIsdk("doUserDetailEvent " );

        WebApi.init().doUserDetailEvent(BoilerplateMain_);

    }



	private void login2 (final Activity aActivity, final AuthenticationListener listener) {
		LoginActivity.startActivity(aActivity, null);
	}



    public void login (final Activity aActivity, final AuthenticationListener listener) {

				// Debounce repeated login taps
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {

						click_login = true;

					}
				}, click_login_delay);

				if (click_login) {

					click_login = false;

					logincore(aActivity, listener);

				}
    }

	/**
	 * Reports the last logged-in user without contacting the server. A null activity or listener
	 * returns silently. The token comes from the play-now store when the last user was a play-now
	 * user, otherwise from the regular token store.
	 */
	public  static void login_getUserId (final ListenerGetUserId ListenerGetUserId_,final Activity Activity_ ) {

		try {

			CfgIsdk.LogCfgIsdk( "call login_getUserId  ListenerGetUserId_ " + ListenerGetUserId_ + " Activity_ " + Activity_ );
			if ( Activity_ == null ) return;
			if ( ListenerGetUserId_ == null ) return;

			final String s = SharedPreferencesManager.getInstance(Activity_).getLastUserId();
			// Starts out holding the user id, so if the token lookup below throws, the user id is
			// what gets passed as the token.
			String lastToken = SharedPreferencesManager.getInstance(Activity_).getLastUserId();

			boolean isPlayNow = SharedPreferencesManager.getInstance(Activity_).isLastUserPlayNow();

			try {

				if (isPlayNow) {

					lastToken = SharedPreferencesManager.getInstance(Activity_).getLastPlayNowToken();

				} else {

					lastToken = SharedPreferencesManager.getInstance(Activity_).getLastToken();

				}

			} catch (Exception e){ }

			final String token = lastToken;
			final String username = CfgIsdk.setget_preference_str("",Activity_,CfgIsdk.get_id,"userjjo853fnemQuick");

			boolean isNull = TextUtils.isEmpty(s);

			// An empty user id gives onFailure, plus a long toast with the stored reason when the
			// device is marked as banned.
			if ( isNull ) {

				ListenerGetUserId_.onFailure();

				if ( CfgIsdk.isIs_banned_device_activate() ) CfgIsdk.showToastLong(Activity_,CfgIsdk.getStrd_error_reason());

				return;
			}



			// onSuccess runs on the UI thread with the id, the stored username, a fixed
			// placeholder JSON string and the token. getInstance follows, so this call can build
			// the singleton, and then the banner opens unless openBanner already ran.
			Activity_.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CfgIsdk.LogCfgIsdk( "call login_getUserId  ListenerGetUserId_.onSuccess(s) " + s );

					ListenerGetUserId_.onSuccess(s,username,"{\"dev\" :\"this string response still not avalaible\"}",token);

					Garvitia.getInstance(Activity_).openBannerInLoginGetUserId(Activity_);



				}
			});

		} catch ( Exception e ){
			// Any exception raised in the steps above ends in onFailure.
			ListenerGetUserId_.onFailure();
		}

	}

	public static void tokenAlpha( final Activity Activity_ ) {
		CfgIsdk.LogCfgIsdk( "token " + SharedPreferencesManager.getInstance(Activity_).getLastToken() );
	}

	/**
	 * When f_is_config_cache is anything but "0", the cached config is used and loginpa runs at
	 * once. With "0", a fresh config request goes out first and loginpa runs from its
	 * InterfaceCallbackSdk_getsku callback, after a push token is stored as in getInstanceP; a
	 * failed token fetch means loginpa never runs for this tap.
	 */
	public void logincore (final Activity aActivity, final AuthenticationListener aListener ) {

		if ( !CfgIsdk.f_is_config_cache.equals("0") ){
			loginpa(aActivity,aListener);
			return;
		}

		final BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
		BoilerplateMain_.Activity_ = aActivity;
		BoilerplateMain_.InterfaceCallbackSdk_getsku =  new InterfaceCallbackSdk() {
			@Override
			public void onCallbackSdk(BoilerplateMain BoilerplateMain_callback) {
				loginpa(aActivity,aListener);
			}

			@Override
			public void onFailureSdk(BoilerplateMain BoilerplateMain_callback) {}
		};


		String strk_notification_token = CfgIsdk.setget_preference_str("",aActivity.getApplicationContext(),CfgIsdk.get_id,"pus2323hnotifi242342cationtoken");
		CfgIsdk.LogCfgIsdk( "fcm token " + strk_notification_token );

		if ( !TextUtils.isEmpty(strk_notification_token) ) {

			to_doInitGarvitiaUI( BoilerplateMain_ );

		} else {

			FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<InstanceIdResult>() {
			  @Override
			  public void onComplete(com.google.android.gms.tasks.Task<InstanceIdResult> task) {

				try {

					if (!task.isSuccessful()) {
						return;
					}

					// Get new Instance ID token
					String newToken = task.getResult().getToken();
					String str_token_fb_firebase = newToken;
					CfgIsdk.LogCfgIsdk( "fcm token " + str_token_fb_firebase );
					CfgIsdk.logu("UninsAds 2");
					CfgIsdk.setget_preference_str(str_token_fb_firebase,aActivity.getApplicationContext().getApplicationContext(),CfgIsdk.set_id,"pus2323hnotifi242342cationtoken");

					to_doInitGarvitiaUI( BoilerplateMain_ );

				} catch ( Exception e ){ }

			  }
			});

		}

	} // End of logincore

	/**
	 * Marks the request as a config request and sends it; both token branches of logincore use it.
	 */
	void to_doInitGarvitiaUI( BoilerplateMain BoilerplateMain_ ) {
		BoilerplateMain_.setInitGarvitiaUI();
		CfgIsdk.LogCfgIsdk( "WebApi doInitGarvitiaUI ALPHA 121" );
		WebApi.init().doInitGarvitiaUI(BoilerplateMain_);
	}
	/**
	 * Gates login on device checks and then either refreshes the config or goes straight to
	 * loginp. The refresh hands this instance as the callback, and onCallbackSdk's "doLogin"
	 * branch later continues with loginp using the activity and listener saved below.
	 */
	public void loginpa (final Activity aActivity, final AuthenticationListener aListener ){

        CfgIsdk.LogCfgIsdk( "WebApi doInitGarvitiaUI ALPHA 4" );

        String clec = "";

        clec = getClassName_() + " loginpa Ready";

        CfgIsdk.LogCfgIsdk( clec );

        boolean isauto_register_str = false;

        // Auto-register mode counts as on only when the feature flag is set and the stored marker
        // equals "1"; in that mode the config refresh below is skipped.
        if ( CfgIsdk.f_auto_register_active ) {

            String auto_register_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_auto7878s87register");
            CfgIsdk.LogCfgIsdk("Garvitia str login strk_is_auto_register " + auto_register_str );
            isauto_register_str = auto_register_str.equals("1");

        }

        // Device checks: developer option, root, radio (broadband) and emulator
        boolean isDev = false;
        String sisDevOption = "";

        boolean isRoot = false;
        String sisRootAvailable = "";

        boolean isRadio = false;
        String sisRadioVersion = "";

        boolean isEmulator = false;
        String sisEmulator = "";

        // Each probe is turned into a string and then compared: developer options count as on only
        // for "1", root and emulator only for "true".
        sisDevOption = String.valueOf(CfgIsdk.isDevOption(aActivity));
        sisRootAvailable = String.valueOf(CfgIsdk.isRootAvailable());
        sisRadioVersion = String.valueOf(CfgIsdk.isRadioVersion());
        sisEmulator = String.valueOf(CfgIsdk.isEmulator());

        CfgIsdk.LogCfgIsdk("sisDevOption " + sisDevOption );
        CfgIsdk.LogCfgIsdk("sisRootAvailable " + sisRootAvailable );
        CfgIsdk.LogCfgIsdk("sisRadioVersion " + sisRadioVersion );
        CfgIsdk.LogCfgIsdk("sisEmulator " + sisEmulator );

		isDev = sisDevOption.equals("1")?true:false;
        isRoot = sisRootAvailable.equals("true")?true:false;
        isRadio = TextUtils.isEmpty(sisRadioVersion)?false:true;
        isEmulator = sisEmulator.equals("true")?true:false;

        CfgIsdk.LogCfgIsdk("isEmulator 21 " + isEmulator );

        // Server switches read from preferences; any value other than "0", including the empty
        // value stored before the first config, allows the device. The msg_ values, when
        // non-empty, replace the built-in messages.
        String is_emulator_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_emulator2314access");
        String is_broadband_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_broadband2343ccess");
        String is_developer_option_access_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_developer34321option_access");
        String is_root_access_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_root33234access");

        String msg_emulator_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"msg_emulator654access");
        String msg_developer_option_access_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"msg_developer654option_access");
        String msg_broadband_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"msg_broadband654access");
        String msg_root_access_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"msg_root654access");

        // "0" from the server config means the access is not allowed
        boolean is_emulator_access = is_emulator_str.equals("0")?false:true;
        boolean is_broadband_access = is_broadband_str.equals("0")?false:true;
        boolean is_developer_option_access = is_developer_option_access_str.equals("0")?false:true;
        boolean is_root_access = is_root_access_str.equals("0")?false:true;

        // Built-in messages per language. Chinese is picked by f_cn_translation, then
        // f_russian_translation_ifun and f_garvitia_thailand override it in that order, and a
        // non-empty server message replaces any of them.
        String garvitia_association_en_rd = "Please turn off root access";
        String garvitia_association_cn_rd = "请关闭Root权限";
		String garvitia_association_ru_rd = "Пожалуйста, отключите корневой доступ";
		String garvitia_association_th_rd = "Please turn off root access";

        String strd_broadband_en_rd = "Please do not use android emulator";
        String strd_broadband_cn_rd = "请勿使用安卓模拟器";
		String strd_broadband_ru_rd = "Пожалуйста, не используйте эмулятор android";
		String strd_broadband_th_rd = "Please do not use android emulator";

        String strd_developer_option_en_rd = "Please turn off developer mode";
        String strd_developer_option_cn_rd = "请关闭开发者模式";
		String strd_developer_option_ru_rd = "Пожалуйста, выключите режим разработчика";
		String strd_developer_option_th_rd = "Please turn off developer mode";

        String strd_emulator_en_rd = "Please do not use android emulator";
        String strd_emulator_cn_rd = "请勿使用安卓模拟器";
		String strd_emulator_ru_rd = "Пожалуйста, не используйте эмулятор android";
		String strd_emulator_th_rd = "Please do not use android emulator";

        String s = "";
        boolean isNext = false;

        // The four checks run in order and each failing one overwrites s, so the last failure
        // decides the message. Example: a rooted emulator with both checks blocked shows the root
        // message; with developer options and emulator blocked it shows the developer message.
        if ( is_emulator_access == false && isEmulator )  {

            s = CfgIsdk.f_cn_translation ? strd_emulator_cn_rd : strd_emulator_en_rd;
			if ( CfgIsdk.f_russian_translation_ifun ) s = strd_emulator_ru_rd;
			if ( CfgIsdk.f_garvitia_thailand ) s = strd_emulator_th_rd;

            isNext = true;

            if ( !TextUtils.isEmpty(msg_emulator_str) )  s = msg_emulator_str;

        }


        if ( is_broadband_access == false && isRadio == false )  {

            s = CfgIsdk.f_cn_translation ? strd_broadband_cn_rd : strd_broadband_en_rd;
			if ( CfgIsdk.f_russian_translation_ifun ) s = strd_broadband_ru_rd;
			if ( CfgIsdk.f_garvitia_thailand ) s = strd_broadband_th_rd;

            isNext = true;

            if ( !TextUtils.isEmpty(msg_broadband_str) )  s = msg_broadband_str;

        }

        if ( is_developer_option_access == false && isDev )  {

            s = CfgIsdk.f_cn_translation ? strd_developer_option_cn_rd : strd_developer_option_en_rd;
            if ( CfgIsdk.f_russian_translation_ifun ) s = strd_developer_option_ru_rd;
			if ( CfgIsdk.f_garvitia_thailand ) s = strd_developer_option_th_rd;

            isNext = true;

            if ( !TextUtils.isEmpty(msg_developer_option_access_str) )  s = msg_developer_option_access_str;

        }

        if ( is_root_access == false && isRoot )  {

            s = CfgIsdk.f_cn_translation ? garvitia_association_cn_rd : garvitia_association_en_rd;
            if ( CfgIsdk.f_russian_translation_ifun ) s = garvitia_association_ru_rd;
			if ( CfgIsdk.f_garvitia_thailand ) s = garvitia_association_th_rd;

            isNext = true;

            if ( !TextUtils.isEmpty(msg_root_access_str) )  s = msg_root_access_str;

        }


        CfgIsdk.LogCfgIsdk("f_detect_device isReturn " + isNext );

        // A blocked device sees the message in AlertActivity and login stops here; the listener
        // receives no callback.
        if ( isNext ){

			AlertActivity.startActivity(aActivity,String.valueOf(s));
            return;

        }

        // Saved for onCallbackSdk, which continues with loginp after the config reply arrives.
        Activitylg = aActivity;
        AuthenticationListenerlg = aListener;


        boolean bproces = !isauto_register_str;
        clec = getClassName_() + " loginpa 2  Ready bproces " + bproces;

        CfgIsdk.LogCfgIsdk( clec );
        CfgIsdk.LogCfgIsdk( "WebApi doInitGarvitiaUI ALPHA 2" );
        // Without auto-register, login always goes through a fresh config request and returns.
        // loginp is reached here only when building or sending that request throws, after
        // config_ui applies the cached login config.
        if ( bproces ){

			String login_respond_str = "";

			try{
				login_respond_str = CfgIsdk.setget_preference_str("", aActivity, CfgIsdk.get_id, "InitIndofunUIwrite32234");
				CfgIsdk.LogCfgIsdk("login config " + login_respond_str);
				boolean tempIsEmpty = TextUtils.isEmpty(login_respond_str);
				BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();

				BoilerplateMain_.Activity_ = aActivity;
				BoilerplateMain_.InterfaceCallbackSdk_ = this;
				BoilerplateMain_.AuthenticationListener_ = aListener;

				BoilerplateMain_.setInitGarvitiaUI();

				WebApi.init().doInitGarvitiaUI(BoilerplateMain_);

				return;
			}catch(Exception ec){
				config_ui(login_respond_str);
			}

		}


		loginp(aActivity,aListener);

    }
    /**
     * Parses a config reply and applies it only when its "s" field equals "1": banner and floating
     * flags go into fields, and floating coordinates into preferences through Activitylg. Missing
     * fields become empty strings, and input that does not parse as JSON leaves everything as it
     * was.
     */
    private void config_ui( final String s ){


        try{

          JSONObject job = new JSONObject(s);

          String status = job.optString("s","");

          if ( status.equals("1") ){

            is_banner_show = job.optString("is_banner_show","");
            is_floating_show = job.optString("is_floating_show","");
            String floating_x = job.optString("floating_x","");
            String floating_y = job.optString("floating_y","");

            CfgIsdk.setget_preference_str(floating_x,Activitylg,CfgIsdk.set_id,"floating_x2112");
            CfgIsdk.setget_preference_str(floating_y,Activitylg,CfgIsdk.set_id,"floating_y32112");

          }

		  is_floating_show.equals("1");

        } catch ( Exception ee ){}

    }


	/**
	 * Shows the floating button through Activitylg only when the last accepted config set
	 * is_floating_show to "1".
	 */
	public void showFloatingController()
	{
		try {
			if ( is_floating_show.equals("1") ) showFloatingAction(Activitylg);
		} catch ( Exception e ){}
	}

    /**
     * Final login dispatcher, reached from loginpa, from onCallbackSdk after a config reply, and
     * from the permission results. In order it secures storage permission, sends a once-only
     * permission event, then tries the auto-register path, the white-register path and finally the
     * plain login UI; each earlier path returns once it takes over.
     */
    private void loginp(final Activity aActivity, final AuthenticationListener aListener){

        String clec = "";

        clec = getClassName_() + " loginp   Ready  ";
        CfgIsdk.LogCfgIsdk( clec );

		// Unless file reading is disabled for good, a missing write permission parks the listener
		// in mTempAuthenticationListener and stops here; onRequestPermissionsResult or
		// onActivityResult with code 1101 calls loginp again with that listener once permission is
		// granted. A denied request leaves login stopped.
		if ( !CfgIsdk.f_disableReadFilePermanent ) {
			try {
				boolean generality_permission = Util.isPermissionGranted(aActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
				if ( !generality_permission ) {
					mTempAuthenticationListener = aListener;
					// 1101: storage permission request code
					Util.askingForStoragePermissions(aActivity, 1101);
					return;
				}
			} catch ( Exception e ){}
		}


		// Sends the permission-accepted events at most once per install: after the first send "1"
		// is stored, and later calls see a non-empty marker. While the Adjust token resource is
		// empty nothing is sent and the marker stays empty, so a later build with a token still
		// sends it.
		if ( CfgIsdk.f_adjust_accept_permission ) {
			try {

				String adjust_event_device_permission_accept = aActivity.getApplication().getString(R.string.adjust_event_device_permission_accept);
				String firebaseevent_device_permission_accept = aActivity.getApplication().getString(R.string.firebaseevent_device_permission_accept);

				String ckbrk_is_permission_accept = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"adjust_event_device63742permission_accept");

				if ( TextUtils.isEmpty(ckbrk_is_permission_accept) && !TextUtils.isEmpty(adjust_event_device_permission_accept) ) {
					AdjustEvent_FirebaseEvent(adjust_event_device_permission_accept,firebaseevent_device_permission_accept,aActivity);

					CfgIsdk.LogCfgIsdk("Garvitia loginp val adjust_event_device_permission_accept  call");
					CfgIsdk.setget_preference_str("1",aActivity,CfgIsdk.set_id,"adjust_event_device63742permission_accept");

				} else {
					CfgIsdk.LogCfgIsdk("Garvitia loginp val adjust_event_device_permission_accept  (not) call");
				}

			} catch (Exception e) {}
		}

        if ( CfgIsdk.f_auto_register_active ){

            String s = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_auto7878s87register");
            CfgIsdk.LogCfgIsdk("Garvitia str login strk_is_auto_register " + s );

            boolean bx = s.equals("1") ? true : false;
            clec = getClassName_() + " loginp   Ready  bx " + bx;
            CfgIsdk.LogCfgIsdk( clec );

            // Auto-register path: a loading screen opens first, and both login branches below stop
            // it in their callback before AutoRegisterActivity_start opens the auto-register
            // screen.
            if ( bx ){

				CfgIsdk.f_is_strk_is_auto_register = true;
				Loading2Activity.startActivity(aActivity,null);

                final String token = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"token_6s8dfautor");
                final String userId = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usesdfdsfrId_autor");
                final String username = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usernsd4434ame_autor");

                CfgIsdk.LogCfgIsdk("Garvitia loginp f_auto_register_active ");
                CfgIsdk.LogCfgIsdk("Garvitia loginp token " + token);
                CfgIsdk.LogCfgIsdk("Garvitia loginp userId " + userId);
                CfgIsdk.LogCfgIsdk("Garvitia loginp username " + username);

                boolean tempTokenIsEmpty = TextUtils.isEmpty(token);
                boolean tempUserIdIsEmpty = TextUtils.isEmpty(userId);

                // A server check of the stored account needs both token and user id.
                // f_register_forced_test forces it on, but a play-now last user, a stored play-now
                // marker of "1" or the next CfgIsdk flag switch it off again, so those win over
                // the test flag.
                boolean isDoCheckLogin = !tempTokenIsEmpty && !tempUserIdIsEmpty;

                CfgIsdk.LogCfgIsdk("Garvitia loginp isDoCheckLogin " + isDoCheckLogin);

				BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();

				BoilerplateMain_.token = token;
				BoilerplateMain_.userId = userId;
				BoilerplateMain_.username = username;
				BoilerplateMain_.isAutoRegisterLogin = "1";

				if ( CfgIsdk.f_register_forced_test ) isDoCheckLogin = true;

                String white_indicator_str_423  = "";
                CfgIsdk.LogCfgIsdk("Bocor disini  strk_is_white_register 33224 " );
                white_indicator_str_423 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_playnow7867autor");

                boolean strk_is_playnow_autor_field = white_indicator_str_423.equals("1") ? true : false;

                clec = "f_logout_autor isDoCheckLogin " + isDoCheckLogin;

                CfgIsdk.LogCfgIsdk( clec );

				String is_playnow7867autor = CfgIsdk.setget_preference_str("1",aActivity,CfgIsdk.get_id,"is_playnow7867autor");
				boolean sharedpref_isPlayNow = SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow();
				if (sharedpref_isPlayNow) isDoCheckLogin = false;
				if ( is_playnow7867autor.equals("1") ) isDoCheckLogin = false;

				if ( CfgIsdk.f_userReadBugFixAutor ) isDoCheckLogin = false;

                // Example: token and user id stored, last user not play-now, play-now marker not
                // "1" and the extra flag off gives doCheckLoginAutor; if any of these fails,
                // doPlayNowLogin runs instead. Both results end in AutoRegisterActivity_start.
                if ( isDoCheckLogin ) {

                    AccountManager.getInstance().doCheckLoginAutor(aActivity, new LoginListener() {
                        @Override
                        public void onLoginComplete(int mErrorCode, String mMessage, Account mAccount) {

                            Loading2Activity.stopLoading();
                            AutoRegisterActivity_start(aActivity,mErrorCode,mMessage,mAccount);

                        }
                    },BoilerplateMain_);

                } else {

					AccountManager.getInstance().doPlayNowLogin(aActivity, new LoginListener() {
					   @Override
					   public void onLoginComplete(int mErrorCode, String mMessage, Account mAccount) {
						   Loading2Activity.stopLoading();
						   AutoRegisterActivity_start(aActivity,mErrorCode,mMessage,mAccount);
					   }
					});


                }

				return;

            }

            String clecf = getClassName_() + " loginp   white regis  call ";

            CfgIsdk.LogCfgIsdk( clecf );

			// White-register path, reached only when auto-register mode is on but the stored
			// auto-register marker is not "1".
			String s4 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_white7328register");

			if ( s4.equals("1") ){

				CfgIsdk.LogCfgIsdk("Bocor disini strk_is_white_register ");

				String s9982 = "";

				s9982 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_autologin2112");
				boolean bautologin = s9982.equals("1") ? true : false;

				CfgIsdk.LogCfgIsdk("Garvitia 0");
				CfgIsdk.LogCfgIsdk("strk_is_autologin 123ew1 " + s9982);
				CfgIsdk.LogCfgIsdk("bstrk_is_autologin 123ew1 " + bautologin);

				// With autologin "1" and both token and user id stored, the stored account is
				// checked and the result goes to InterfaceActivityRemote_ with code 1, without
				// opening any screen; otherwise the auto-register screen opens with the
				// white-register value as its theme.
				if ( bautologin ) {

					final String token = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"token_6s8dfautor");
					final String userId = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usesdfdsfrId_autor");
					final String username = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usernsd4434ame_autor");

					BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();

					BoilerplateMain_.token = token;
					BoilerplateMain_.userId = userId;
					BoilerplateMain_.username = username;
					BoilerplateMain_.isAutoRegisterLogin = "2";

					boolean tempTokenIsEmpty = TextUtils.isEmpty(token);
					boolean tempUserIdIsEmpty = TextUtils.isEmpty(userId);

					boolean isDoCheckLogin = !tempTokenIsEmpty && !tempUserIdIsEmpty;

					CfgIsdk.LogCfgIsdk("bstrk_is_autologin isDoCheckLogin " + isDoCheckLogin);

					if ( isDoCheckLogin ) {

						AccountManager.getInstance().doCheckLoginAutor(aActivity, new LoginListener() {
							@Override
							public void onLoginComplete(int mErrorCode, String mMessage, Account mAccount) {

								Loading2Activity.stopLoading();

								if ( InterfaceActivityRemote_ != null ) InterfaceActivityRemote_.onAuthenticatedSdk(1,mAccount);
							}
						},BoilerplateMain_);

						return;

					}

				}// End of if ( bautologin )

				boolean f_auto_register_theme =  CfgIsdk.f_auto_register_theme;

				BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
				BoilerplateMain_.isAutoRegisterTheme = s4;

				AutoRegisterActivity.startActivity(aActivity,BoilerplateMain_);

				return;

			}

        }

		// Plain login UI: LoginActivity when f_login_activity is set, otherwise a login channel
		// view pushed onto a new navigator, which onBackPressed and onActivityResult then reach.
		if ( CfgIsdk.f_login_activity ){

			String clecf = getClassName_() + " loginp   LoginActivity  call ";
			CfgIsdk.LogCfgIsdk( clecf );

			LoginActivity.startActivity(aActivity,null);

		} else {

			NavigationController navigator = new NavigationController(aActivity);
			mNavigatorList.add(navigator);
			GarvitiaLoginChannelViewController loginController = new GarvitiaLoginChannelViewController(aActivity);
			loginController.isFreshPermission = isFreshPermission;

			// Consumed once: the next login screen gets the default false.
			isFreshPermission = false;

			loginController.setAuthenticationListener(aListener);
			loginController.init();
			navigator.pushViewController(loginController);

		}

    } // End of loginp



    private void loginp20200403(final Activity aActivity, final AuthenticationListener aListener){

        String clec = "";

        clec = getClassName_() + " loginp   Ready  ";
        CfgIsdk.LogCfgIsdk( clec );
        boolean k = Util.isPermissionGranted(aActivity, "android.permission.WRITE_EXTERNAL_STORAGE");

        if ( k ) {

			if ( CfgIsdk.f_adjust_accept_permission ) {
				try {

					String adjust_event_device_permission_accept = aActivity.getApplication().getString(R.string.adjust_event_device_permission_accept);
					String firebaseevent_device_permission_accept = aActivity.getApplication().getString(R.string.firebaseevent_device_permission_accept);

					String ckbrk_is_permission_accept = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"adjust_event_device63742permission_accept");

					if ( TextUtils.isEmpty(ckbrk_is_permission_accept) && !TextUtils.isEmpty(adjust_event_device_permission_accept) ) {
						AdjustEvent_FirebaseEvent(adjust_event_device_permission_accept,firebaseevent_device_permission_accept,aActivity);

						CfgIsdk.LogCfgIsdk("Garvitia loginp val adjust_event_device_permission_accept  call");
						CfgIsdk.setget_preference_str("1",aActivity,CfgIsdk.set_id,"adjust_event_device63742permission_accept");

					} else {
						CfgIsdk.LogCfgIsdk("Garvitia loginp val adjust_event_device_permission_accept  (not) call");
					}

				} catch (Exception e) {}
			}

            if ( CfgIsdk.f_auto_register_active ){

                String s = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_auto7878s87register");
                CfgIsdk.LogCfgIsdk("Garvitia str login strk_is_auto_register " + s );

                boolean bx = s.equals("1") ? true : false;
                clec = getClassName_() + " loginp   Ready  bx " + bx;
                CfgIsdk.LogCfgIsdk( clec );

                if ( bx ){

                    CfgIsdk.f_is_strk_is_auto_register = true;
                    Loading2Activity.startActivity(aActivity,null);

                    String lastLoginUserId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();

                    final String token = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"token_6s8dfautor");
                    final String userId = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usesdfdsfrId_autor");
                    final String username = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usernsd4434ame_autor");

                    CfgIsdk.LogCfgIsdk("Garvitia loginp f_auto_register_active ");
                    CfgIsdk.LogCfgIsdk("Garvitia loginp token " + token);
                    CfgIsdk.LogCfgIsdk("Garvitia loginp userId " + userId);
                    CfgIsdk.LogCfgIsdk("Garvitia loginp username " + username);

                    boolean tempTokenIsEmpty = TextUtils.isEmpty(token);
                    boolean tempUserIdIsEmpty = TextUtils.isEmpty(userId);

                    boolean isDoCheckLogin = !tempTokenIsEmpty && !tempUserIdIsEmpty;

                    CfgIsdk.LogCfgIsdk("Garvitia loginp isDoCheckLogin " + isDoCheckLogin);

					BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();

					BoilerplateMain_.token = token;
					BoilerplateMain_.userId = userId;
					BoilerplateMain_.username = username;
					BoilerplateMain_.isAutoRegisterLogin = "1";

					if ( CfgIsdk.f_register_forced_test ) isDoCheckLogin = true;

                    String white_indicator_str_423  = "";

                    CfgIsdk.LogCfgIsdk("Bocor disini  strk_is_white_register 33224 " );
                    white_indicator_str_423 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_playnow7867autor");

                    boolean strk_is_playnow_autor_field = white_indicator_str_423.equals("1") ? true : false;

                    clec = "f_logout_autor isDoCheckLogin " + isDoCheckLogin;

                    CfgIsdk.LogCfgIsdk( clec );

                    String is_playnow7867autor = CfgIsdk.setget_preference_str("1",aActivity,CfgIsdk.get_id,"is_playnow7867autor");
					boolean sharedpref_isPlayNow = SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow();
					if (sharedpref_isPlayNow) isDoCheckLogin = false;

                    if ( is_playnow7867autor.equals("1") ) isDoCheckLogin = false;

	                if ( CfgIsdk.f_userReadBugFixAutor ) isDoCheckLogin = false;

	                if ( isDoCheckLogin ) {

	                    AccountManager.getInstance().doCheckLoginAutor(aActivity, new LoginListener() {
	                        @Override
	                        public void onLoginComplete(int mErrorCode, String mMessage, Account mAccount) {

	                            Loading2Activity.stopLoading();
	                            AutoRegisterActivity_start(aActivity,mErrorCode,mMessage,mAccount);

	                        }
	                    },BoilerplateMain_);

	                } else {

						AccountManager.getInstance().doPlayNowLogin(aActivity, new LoginListener() {
						   @Override
						   public void onLoginComplete(int mErrorCode, String mMessage, Account mAccount) {
							   Loading2Activity.stopLoading();
							   AutoRegisterActivity_start(aActivity,mErrorCode,mMessage,mAccount);
						   }
						});


	                }

	                return;

                }

                String clecf = getClassName_() + " loginp   white regis  call ";

                CfgIsdk.LogCfgIsdk( clecf );

                String s4 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_white7328register");

                if ( s4.equals("1") ){

                    CfgIsdk.LogCfgIsdk("Bocor disini strk_is_white_register ");

                    String s9982 = "";

                    s9982 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_autologin2112");
                    boolean bautologin = s9982.equals("1") ? true : false;

                    CfgIsdk.LogCfgIsdk("Garvitia 0");
                    CfgIsdk.LogCfgIsdk("strk_is_autologin 123ew1 " + s9982);
                    CfgIsdk.LogCfgIsdk("bstrk_is_autologin 123ew1 " + bautologin);

                    if ( bautologin ) {

                        final String token = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"token_6s8dfautor");
                        final String userId = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usesdfdsfrId_autor");
                        final String username = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"usernsd4434ame_autor");

						BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();

						BoilerplateMain_.token = token;
						BoilerplateMain_.userId = userId;
						BoilerplateMain_.username = username;
						BoilerplateMain_.isAutoRegisterLogin = "2";


                        boolean tempTokenIsEmpty = TextUtils.isEmpty(token);
                        boolean tempUserIdIsEmpty = TextUtils.isEmpty(userId);

                        boolean isDoCheckLogin = !tempTokenIsEmpty && !tempUserIdIsEmpty;

                        CfgIsdk.LogCfgIsdk("bstrk_is_autologin isDoCheckLogin " + isDoCheckLogin);

                        if ( isDoCheckLogin ) {

                            AccountManager.getInstance().doCheckLoginAutor(aActivity, new LoginListener() {
                                @Override
                                public void onLoginComplete(int mErrorCode, String mMessage, Account mAccount) {

                                    Loading2Activity.stopLoading();

                                    if ( InterfaceActivityRemote_ != null ) InterfaceActivityRemote_.onAuthenticatedSdk(1,mAccount);
                                }
                            },BoilerplateMain_);

                            return;

                        }

                    }// End of if ( bautologin )

                    boolean f_auto_register_theme =  CfgIsdk.f_auto_register_theme;

					BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
					BoilerplateMain_.isAutoRegisterTheme = s4;

                    AutoRegisterActivity.startActivity(aActivity,BoilerplateMain_);

                    return;

                }
            }

			if ( CfgIsdk.f_login_activity ){

				String clecf = getClassName_() + " loginp   LoginActivity  call ";
				CfgIsdk.LogCfgIsdk( clecf );

				LoginActivity.startActivity(aActivity,null);

			} else {

				NavigationController navigator = new NavigationController(aActivity);
				mNavigatorList.add(navigator);
				GarvitiaLoginChannelViewController loginController = new GarvitiaLoginChannelViewController(aActivity);
				loginController.isFreshPermission = isFreshPermission;

				isFreshPermission = false;

				loginController.setAuthenticationListener(aListener);
				loginController.init();
				navigator.pushViewController(loginController);

			}

        } else {
            mTempAuthenticationListener = aListener;
            Util.askingForStoragePermissions(aActivity, 1101);
        }
    }

    /**
     * Common end of both auto-register logins. The raw result is kept in
     * CfgIsdk.BoilerplateAutor_, and for a non-null account its id is saved as the last user and
     * as the login marker that showFloatingAction and doUserSetting check. A null account still
     * opens AutoRegisterActivity, with no marker written.
     */
    public void AutoRegisterActivity_start (final Activity aActivity, final int aErrorCode, final String aMessage,final Account aAccount ) {

        CfgIsdk.LogCfgIsdk("Garvitia AutoRegisterActivity_start aErrorCode " + aErrorCode);
        CfgIsdk.LogCfgIsdk("Garvitia AutoRegisterActivity_start aMessage " + aMessage);
        CfgIsdk.LogCfgIsdk("Garvitia AutoRegisterActivity_start aAccount " + aAccount);

		CfgIsdk.BoilerplateAutor_ = BoilerplateAutor.init();
		CfgIsdk.BoilerplateAutor_.data(aErrorCode, aMessage, aAccount);

		if ( aAccount != null ) {
			try {
				SharedPreferencesManager.getInstance(aActivity).setLastUserId(aAccount.getId());
                CfgIsdk.setget_preference_str(String.valueOf(aAccount.getId()),aActivity,CfgIsdk.set_id,"game_idCheck6675s2");
			} catch ( Exception e ){}
		}



        CfgIsdk.LogCfgIsdk("Garvitia AutoRegisterActivity_start aAccount " + aAccount);

        if ( CfgIsdk.f_auto_register_data ) CfgIsdk.setDataAccountAutor(aAccount,aActivity);



        Loading2Activity.stopLoading();
        AutoRegisterActivity.startActivity(aActivity,null);

    }

    /**
     * Clears local session state before running the logout view: the start flag becomes "false",
     * the play-now marker "1" (which makes loginp skip the server account check next time),
     * auto-register data is cleared through CfgIsdk, the floating service stops, the action
     * manager is destroyed and the floating login marker is emptied. The listener goes to
     * GarvitiaLogoutViewController.
     */
    public void logoutp (final Activity aActivity, final AuthenticationListener aListener) {

        CfgIsdk.setget_preference_str(String.valueOf(false),aActivity,CfgIsdk.set_id,"st88art");
        CfgIsdk.setget_preference_str("1",aActivity,CfgIsdk.set_id,"is_playnow7867autor");
        CfgIsdk.setLogoutAutor(aActivity);
		CfgIsdk.stopService_floating( aActivity );
        if (mActionManager != null) {
          mActionManager.onDestroy();
        }

        CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.set_id,"game_idCheck6675s2float");


		GarvitiaLogoutViewController logoutController = new GarvitiaLogoutViewController(aActivity);
        logoutController.setAuthenticationListener(aListener);
        logoutController.init();

    }

    /**
     * Logs out even when f_disable_logout is set.
     */
    public void logoutbypass (final Activity aActivity, final AuthenticationListener aListener) {

        logoutp(aActivity,aListener);

    }

    /**
     * With f_disable_logout set this returns after a log line, and the listener is not called.
     */
    public void logout(final Activity aActivity, final AuthenticationListener aListener) {

		if ( CfgIsdk.f_disable_logout ){
			Log.v("/b/", "logout disabled " );
			return;
		}

		logoutp(aActivity,aListener);

    }



    /**
     * With write permission granted, read permission is requested and the share controller starts
     * at once without waiting for the answer; without write permission, only the storage
     * permission request is made and no share starts in this call.
     */
    public void facebookShared(Activity aActivity, String aFilename) {


		boolean is_f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

		String permisi_lord = "android.permission.WRITE_EXTERNAL_STORAGE";
		boolean permision_generality = Util.isPermissionGranted(aActivity, permisi_lord);

		if ( permision_generality ) {

			String[] permission = {
					"android.permission.READ_EXTERNAL_STORAGE"
			};

			Util.askingForPermissions(aActivity, permission, 1101);

			FacebookSharedController sharedController = new FacebookSharedController(aActivity);
			sharedController.setFilename(aFilename);
			sharedController.init();

		} else {

			Util.askingForStoragePermissions(aActivity, 1101);


		}


    }

    /**
     * Skipped entirely by f_disable_binding_profile_old. With f_login_activity it opens
     * BindingActivity without checking login; otherwise the bind view opens only for a logged-in
     * user.
     */
    public void bindAccount(Activity aActivity) {

        if ( CfgIsdk.f_disable_binding_profile_old ) return;

		if ( CfgIsdk.f_login_activity ) {

			bindAccountStatic(aActivity);

			return;
		}

        if (SharedPreferencesManager.getInstance(aActivity).isUserLoggedIn()) {
            NavigationController navigator = new NavigationController(aActivity);
            mNavigatorList.add(navigator);
            ChooseBindAccountViewController chooseBind = new ChooseBindAccountViewController(aActivity);
            chooseBind.init();
            navigator.pushViewController(chooseBind);
        }
    }

	public static void bindAccountStatic(Context context) {

		boolean isLogin = !TextUtils.isEmpty(CfgIsdk.setget_preference_str("",context,CfgIsdk.get_id,"game_idCheck6675s2float"));

		BindingActivity.startActivity(context,null);

	}


	/**
	 * Builds the page url from the RequestFactory base plus the game id, passes it through
	 * strApiMakerWebview and opens it in the webview activity; openTNC below does the same with
	 * the terms url.
	 */
	public static void openEULA(Activity context){
		String pathUrl = RequestFactory.EULA_URL + StringResourceReader.getGameId(context);
        String urlEULA = CfgIsdk.strApiMakerWebview(pathUrl);
		BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
		BoilerplateMain_.url_api = urlEULA;
		WebviewActivityController.startActivity(context,BoilerplateMain_);

	}

	public static void openTNC(Activity context){
		String pathUrl = RequestFactory.TNC_URL + StringResourceReader.getGameId(context);
        String urlTNC = CfgIsdk.strApiMakerWebview(pathUrl);
		BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
		BoilerplateMain_.url_api = urlTNC;
		WebviewActivityController.startActivity(context,BoilerplateMain_);
	}

	/**
	 * Returns the shared CfgIsdk instance.
	 */
	public static CfgIsdk c() {
		return CfgIsdk.CfgIsdk_;
	}

    /**
     * Callback and activity stored for InterfaceCallbackSdkAds_topup2, which shows a follow-up ad
     * with them.
     */
    private static InterfaceCallbackSdkAds InterfaceCallbackSdkAds_topup = null;
    public static InterfaceCallbackSdkAds getInterfaceCallbackSdkAds_topup() {
        return InterfaceCallbackSdkAds_topup;
    }

    public static void setInterfaceCallbackSdkAds_topup(InterfaceCallbackSdkAds aInterfaceCallbackSdkAds_topup) {
        InterfaceCallbackSdkAds_topup = aInterfaceCallbackSdkAds_topup;
    }


    /**
     * Shows an ad with an empty reference string.
     */
    public static void showAds (final Activity aActivity, final InterfaceCallbackSdkAds aInterfaceCallbackSdkAds){
        showAds(aActivity,aInterfaceCallbackSdkAds,"");
        }

    /**
     * Loads, without showing, the ad kind and network stored in preferences, passing an AdsIsReady
     * wrapper as the third argument in place of a display callback. The wrapper resets the delay
     * task when an ad is ready and forwards every result to the caller's callback. Only the
     * "admob" and "ironsrc" networks load anything here.
     */
    public void preloadAdsP (
        final Activity Activity_ ,
        final InterfaceCallbackAdsIsReady InterfaceCallbackAdsIsReady_,
        final int delayMilisecond
    ) {

        try {

            AdsIsReady_ = AdsIsReady.init();
            AdsIsReady_.delayInMiliseconds = delayMilisecond;
            AdsIsReady_.InterfaceCallbackAdsIsReady_ = new InterfaceCallbackAdsIsReady(){
                @Override
                    public void isAdsReady(boolean isReady){

                        if ( isReady ) {
                            AsyncAdsIsReady_.reset();
                        }
                        InterfaceCallbackAdsIsReady_.isAdsReady(isReady);

                    }
                };

            c();

            final String strk_ads = CfgIsdk.getAdsKind(Activity_);
            c();
            String adsNetwork = CfgIsdk.setget_preference_str("",Activity_,CfgIsdk.get_id,"ads_adn2124eetwork");

            c();

            CfgIsdk.LogCfgIsdk( "preloadAdsP  getAds     " + strk_ads );

            c();
            CfgIsdk.LogCfgIsdk( "preloadAdsP  adsnetwork     " + adsNetwork );

            c();
            CfgIsdk.LogCfgIsdk( "preloadAdsP  READY!     " );

            if ( strk_ads.equals("interstitial") ){

                if ( adsNetwork.equals("admob") ){

                    LibAdmob_.interstitial(Activity_,null,AdsIsReady_);

                } else if ( adsNetwork.equals("ironsrc") ){

                    LibIronSource_.interstitial(Activity_,null,AdsIsReady_);

                } else if ( adsNetwork.equals("upltv") ){

                } else if ( adsNetwork.equals("tradplus") ){

                }

            } else if ( strk_ads.equals("video") ){

                if ( adsNetwork.equals("admob") ){

                    LibAdmob_.rewardedVideo(Activity_,null,AdsIsReady_);

                } else if ( adsNetwork.equals("ironsrc") ){

                    LibIronSource_.rewardedVideo(Activity_,null,AdsIsReady_);

                } else if ( adsNetwork.equals("upltv") ){

                } else if ( adsNetwork.equals("tradplus") ){

                }
            }

        } catch ( Exception whatt ){}

    } // End of preloadAdsP

	/**
	 * Checks input, then waits in the background before preloading. A null callback or activity
	 * returns with only a log line, a zero delay reports not ready at once, and ads switched off
	 * in preferences also report not ready. Example: a 3000 ms delay with ads enabled starts
	 * AsyncAdsIsReady with that delay, and its onSuccess posts preloadAdsP to the UI thread.
	 */
	public void preloadAds (
		final Activity Activity_ ,
		final InterfaceCallbackAdsIsReady InterfaceCallbackAdsIsReady_,
		final int delayMilisecond
	) {

		// The reset runs before the checks, so even a rejected call clears the previous delay
		// task.
		AsyncAdsIsReady_.reset();

		if ( InterfaceCallbackAdsIsReady_ == null ) {
			c();
			CfgIsdk.logu( "Garvitia  preloadAds  " + "No Callback by developer");
			return;
		}

		if ( Activity_ == null ) {
			c();
			CfgIsdk.logu( "Garvitia  preloadAds  " + "Failed Initialize by developer");
			return;
		}

		if ( delayMilisecond == 0 ) {
			c();
			CfgIsdk.logu( "Garvitia  preloadAds  " + "No delay by developer");
			boolean isAdsReady = false;
			InterfaceCallbackAdsIsReady_.isAdsReady(isAdsReady);
			return;
		}

        try {

			c();
			c();
			String strk_is_ads_ingame = CfgIsdk.setget_preference_str("",Activity_,CfgIsdk.get_id,"is_ads_insfdsfsd2game");
			c();

			CfgIsdk.LogCfgIsdk( "preloadAds  is_ads_ingame    " + strk_is_ads_ingame );

			if ( strk_is_ads_ingame.equals("1") ){

				// After the delay runs out in the background, preload on the main thread
				InterfaceString InterfaceAdid_ = new InterfaceString() {
					@Override
					public void onSuccess(String adid_){

						Activity_.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								preloadAdsP(Activity_,InterfaceCallbackAdsIsReady_,delayMilisecond);

							} // End of run
						});

					}

					@Override
					public void onFailed(String adid_){

					}

				};

				AsyncAdsIsReady_ = AsyncAdsIsReady.init();

				AsyncAdsIsReady_.setInterfaceAdid_( InterfaceAdid_ );
				AsyncAdsIsReady_.isStarting = true;

				AsyncAdsIsReady_.delayMilisecond = delayMilisecond;

				AsyncAdsIsReady_.execute(new String[0]);

			} else {

				c();
				c();
				CfgIsdk.logu( "Garvitia  preloadAds  " + CfgIsdk.getStringXML(R.string.disabled_deef));

				boolean isAdsReady = false;
        		InterfaceCallbackAdsIsReady_.isAdsReady(isAdsReady);

			}

        } catch ( Exception whatt ){}

    } // End of preloadAds

    /**
     * Gates before any ad shows: ads enabled, shown-count limit, count reset, then the waiting
     * time; each failing gate shows a toast and returns. A null activity returns silently, and any
     * exception ends the call quietly without a callback.
     */
    public static void showAds (final Activity aActivity, final InterfaceCallbackSdkAds aInterfaceCallbackSdkAds, final String refdata){

		if ( aActivity == null ) return;

		try {

        c();
        String strk_is_ads_ingame = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_ads_insfdsfsd2game");

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  is_ads_ingame    " + strk_is_ads_ingame );

        if ( !strk_is_ads_ingame.equals("1") ){

            AdsReport_.toastDisabled(aActivity);
            return;

        }

        c();
        String strk_is_ads_ingame_recheck = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_ads_insfdsfsd2game");

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  is_ads_ingame    " + strk_is_ads_ingame_recheck );

        if ( !strk_is_ads_ingame_recheck.equals("1") ){

            AdsReport_.toastDisabled(aActivity);
            return;

        }

        c();
        String strk_ads_count_show = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"ads_cosdf32unt_show");
        c();
        String strk_ads_count_client = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"ads_count232132client");

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  strk_ads_count_show    " + strk_ads_count_show );
        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  strk_ads_count_client    " + strk_ads_count_client );

        // Empty counts become "0". The client is blocked once its count reaches the allowed count:
        // allowed "3" with client "3" blocks, client "2" passes, and with both empty 0 >= 0 also
        // blocks.
        if ( TextUtils.isEmpty(strk_ads_count_client) ) strk_ads_count_client = "0";
        if ( TextUtils.isEmpty(strk_ads_count_show) ) strk_ads_count_show = "0";

        // The client has shown as many ads as allowed
        boolean isAdsPermission = Long.parseLong(strk_ads_count_client) >= Long.parseLong(strk_ads_count_show);

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  count disabled    " + isAdsPermission );

        if ( isAdsPermission ){

            AdsReport_.toastDisabledNext(aActivity);
            return;

        }

        c();
        String strk_interval_ads_next = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"inte33222rval_ads_next");
        c();
        String strk_interval_ads_reset = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"inte32fads_reset");

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  strk_interval_ads_next    " + strk_interval_ads_next );
        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  strk_interval_ads_reset    " + strk_interval_ads_reset );

        long lreset = 0;
        long lnext = 0;

        try {

            if ( TextUtils.isEmpty(strk_interval_ads_next)  ) strk_interval_ads_next = "0";
            if ( TextUtils.isEmpty(strk_interval_ads_reset)  ) strk_interval_ads_reset = "0";

            lreset = Long.parseLong(strk_interval_ads_reset);
            lnext = Long.parseLong(strk_interval_ads_next);

            c();

            // A non-zero test value replaces the stored next time.
            if ( CfgIsdk.getTest_next_time() != 0 ){
                c();
                lnext = CfgIsdk.getTest_next_time();
            }

            // When either stored time is set and the next time is later than the reset time, the
            // client count is stored as "0". The count check above has already run, so the cleared
            // count applies from the next call. Example: reset 1000 and next 5000 clears the
            // count; reset 5000 and next 1000 keeps it.
            if ( lreset == 0 && lnext == 0 ) {} else{


                boolean reset_ads_count_client_txt = lnext > lreset;

                c();
                CfgIsdk.LogCfgIsdk( "showAds_master  strk_ads_count_client reset     " + reset_ads_count_client_txt );

                if ( reset_ads_count_client_txt ) {
                    c();
                    CfgIsdk.setget_preference_str("0",aActivity,CfgIsdk.set_id,"ads_count232132client");
                }


            }

        } catch ( Exception e ){

        }

        long currentTime = 0;
        long nextTime = 0;

        // Reads the next-allowed time again; a parse error leaves both times at 0, which lets the
        // ad through below.
        try {

            c();
            String strk_interval_ads_next_now = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"inte33222rval_ads_next");
            if ( TextUtils.isEmpty(strk_interval_ads_next_now)  ) strk_interval_ads_next_now = "0";
            nextTime = Long.parseLong(strk_interval_ads_next_now);

            Date date = new Date();
            Calendar cal = Calendar.getInstance();

            cal.setTime(date);
            currentTime = cal.getTimeInMillis();

            if ( CfgIsdk.getTest_current_time() != 0 ){
                currentTime = CfgIsdk.getTest_current_time();
            }

        } catch ( Exception e ){

        }

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  currentTime     " + currentTime );
        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  nextTime     " + nextTime );

        // Example: next 10000 with current 9000 shows the waiting toast with the next time as a
        // date; current 11000, or a next time of 0, lets the ad through. The comparison is strict,
        // so a current time equal to the next time still waits.
        boolean isPassNextTime = currentTime > nextTime;

        if ( nextTime == 0 ) isPassNextTime = true;

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  pass next time     " + isPassNextTime );


        if ( !isPassNextTime ) {

            Date date = new Date(nextTime);
            String nextdate = date.toString();

            AdsReport_.toastWaiting(aActivity,nextdate);

            return;

        }

        c();
        final String strk_ads = CfgIsdk.getAdsKind(aActivity);
        c();
        String adsNetwork = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"ads_adn2124eetwork");

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  getAds     " + strk_ads );
        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  adsnetwork     " + adsNetwork );

        c();
        CfgIsdk.LogCfgIsdk( "showAds_master  READY!     " );


        // Routes by ad kind and network and sets each library's report reference to refdata before
        // showing. "upltv" is called without the caller's callback, and "tradplus" shows only for
        // the video kind.
        if ( strk_ads.equals("interstitial") ){

            if ( adsNetwork.equals("admob") ){

                LibAdmob_.AdsReport_.reference = refdata;
                LibAdmob_.interstitial(aActivity,aInterfaceCallbackSdkAds,null);

            } else if ( adsNetwork.equals("ironsrc") ){

                LibIronSource_.AdsReport_.reference = refdata;
                LibIronSource_.interstitial(aActivity,aInterfaceCallbackSdkAds,null);

            } else if ( adsNetwork.equals("upltv") ){

                LibUpltv_.AdsReport_.reference = refdata;
                LibUpltv_.interstitial(aActivity);

            } else if ( adsNetwork.equals("tradplus") ){

            }

        } else if ( strk_ads.equals("video") ){

            if ( adsNetwork.equals("admob") ){

                LibAdmob_.AdsReport_.reference = refdata;
                LibAdmob_.rewardedVideo(aActivity,aInterfaceCallbackSdkAds,null);

            } else if ( adsNetwork.equals("ironsrc") ){

                LibIronSource_.AdsReport_.reference = refdata;
                LibIronSource_.rewardedVideo(aActivity,aInterfaceCallbackSdkAds,null);

            } else if ( adsNetwork.equals("upltv") ){

                LibUpltv_.AdsReport_.reference = refdata;
                LibUpltv_.rewardedVideo(aActivity);

            } else if ( adsNetwork.equals("tradplus") ){

                LibTradplus_.rewardedVideo(aActivity);

            }

        }

		} catch ( Exception e ){



		}

    } // End of showAds


	/**
	 * Unlike openWebview, neither the url nor the activity is checked here.
	 */
	public static void openWebviewGarvitia( final Activity aActivity, final String url_web ) {
		final String url = url_web;
		BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

		BoilerplateMain_.url_api = url;
		WebviewActivityController.startActivity(aActivity,BoilerplateMain_);

	} // End of openWebviewGarvitia




    /**
     * With f_login_activity the request goes to openCSStatic. Here the game id is appended after
     * strApiMakerWebview processes the base url, while openCSStatic appends it first.
     */
    public void openCS(Activity aActivity) {


		if ( CfgIsdk.f_login_activity ){

			openCSStatic( aActivity );

			return;
		}

		String url = RequestFactory.CUSTOMER_SERVICE_URL;

		url = CfgIsdk.strApiMakerWebview(url);

		url = url + StringResourceReader.getGameId(aActivity);

		NavigationController navigator = new NavigationController(aActivity);
		mNavigatorList.add(navigator);
		WebViewViewController webView = new WebViewViewController(aActivity);
		webView.setUrl(url);
		webView.init();
		navigator.pushViewController(webView);

    }

	public static void openCSStatic( Context context) {

		String url = RequestFactory.CUSTOMER_SERVICE_URL  +  StringResourceReader.getGameId(context);

        url = CfgIsdk.strApiMakerWebview(url);

		BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

		BoilerplateMain_.url_api = url;
		WebviewActivityController.startActivity(context,BoilerplateMain_);

	}

	/**
	 * Unlike the support and event pages, this url goes through strApiMaker rather than
	 * strApiMakerWebview. Any exception while building or opening it shows a short toast in the
	 * language picked by the translation flags.
	 */
	public void openPaymentHistory(Activity aActivity) {


        try {

		String url = RequestFactory.PAYMENTH_URL  +  StringResourceReader.getGameId(aActivity);

        url = CfgIsdk.strApiMaker( url );

		if ( CfgIsdk.f_login_activity ) {

			BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

			BoilerplateMain_.url_api = url;
			WebviewActivityController.startActivity(aActivity,BoilerplateMain_);

			return;
		}


		NavigationController navigator = new NavigationController(aActivity);

		mNavigatorList.add(navigator);

		WebViewViewController webView = new WebViewViewController(aActivity);
		webView.setUrl(url);
		webView.init();
		navigator.pushViewController(webView);

        } catch ( Exception e31 ){

            String toast21 = "Can't open WebView";

            if ( CfgIsdk.f_cn_translation ) toast21 = "无法打开网页视图";
            if ( CfgIsdk.f_russian_translation_ifun ) toast21 = "Не могу открыть WebView";
            if ( CfgIsdk.f_garvitia_thailand ) toast21 = "Can't open WebView";


            Toast.makeText(aActivity,toast21,Toast.LENGTH_SHORT ).show();

        }

	}
	/**
	 * Same flow as openPaymentHistory with the NIMO_URL base.
	 */
	public void openNimo(Activity aActivity) {

        try {

			String url = RequestFactory.NIMO_URL  +  StringResourceReader.getGameId(aActivity);

            url = CfgIsdk.strApiMaker( url );

            if ( CfgIsdk.f_login_activity ) {

				BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

				BoilerplateMain_.url_api = url;
				WebviewActivityController.startActivity(aActivity,BoilerplateMain_);

				return;
			}


            NavigationController navigator = new NavigationController(aActivity);

            mNavigatorList.add(navigator);

            WebViewViewController webView = new WebViewViewController(aActivity);
            webView.setUrl(url);
            webView.init();
            navigator.pushViewController(webView);

        } catch ( Exception e31 ){

            String toast21 = "Can't open WebView";

            if ( CfgIsdk.f_cn_translation ) toast21 = "无法打开网页视图";
            if ( CfgIsdk.f_russian_translation_ifun ) toast21 = "Не могу открыть WebView";
            if ( CfgIsdk.f_garvitia_thailand ) toast21 = "Can't open WebView";


            Toast.makeText(aActivity,toast21,Toast.LENGTH_SHORT ).show();




        }

	}
    public void openBanner(Activity aActivity) {

        // Clears the static flag before opening, so later login_getUserId calls stop opening the
        // banner as well.
        isOpenBannerInLoginGetUserId = false;
		openBannerProcess(aActivity);


	}
    public void openBannerInLoginGetUserId(Activity aActivity) {
        if (isOpenBannerInLoginGetUserId) openBannerProcess(aActivity);
    }

	/**
	 * The banner opens only when the stored banner flag is non-empty and not "0": "1" opens it,
	 * while "" and "0" do not.
	 */
	private void openBannerProcess(Activity aActivity) {

    	String is_banner_showx2112 = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_banner_showx2112");

        boolean is_show = !TextUtils.isEmpty(is_banner_showx2112);

		if ( is_show && !is_banner_showx2112.equals("0")  ) {

			is_show = true;

		} else {

			is_show = false;

		}



		if ( is_show ) {
			String url = RequestFactory.BANNER_URL  +  StringResourceReader.getGameId(aActivity);

            url = CfgIsdk.strApiMaker( url );

            if ( CfgIsdk.f_login_activity ) {

				BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

				BoilerplateMain_.url_api = url;
				WebviewActivityController.startActivity(aActivity,BoilerplateMain_);

				return;
			}

            NavigationController navigator = new NavigationController(aActivity);

            mNavigatorList.add(navigator);

            WebViewViewController webView = new WebViewViewController(aActivity);
            webView.setUrl(url);
            webView.init();
            navigator.pushViewController(webView);

        }



    }

    /**
     * Each popup gets its own navigator on the stack, so back presses reach it first.
     */
    public void showStatusPopup(Activity aActivity, String message, PopupViewListener listener) {

        NavigationController navigator = new NavigationController(aActivity);

        mNavigatorList.add(navigator);

        navigator.showStatusPopup(message, listener);

    }

	/**
	 * Opens the event page in the webview activity for any context; openEvent below uses it when
	 * f_login_activity is set.
	 */
	public static void openEventStatic( Context context) {

		String url = RequestFactory.EVENT_URL   +  StringResourceReader.getGameId(context);

        url = CfgIsdk.strApiMakerWebview(url);

		BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

		BoilerplateMain_.url_api = url;
		WebviewActivityController.startActivity(context,BoilerplateMain_);

	}

    public void openEvent(Activity aActivity) {



		if ( CfgIsdk.f_login_activity ){

			openEventStatic( aActivity );

			return;
		}

        String url = RequestFactory.EVENT_URL   +  StringResourceReader.getGameId(aActivity);

        url = CfgIsdk.strApiMakerWebview(url);


        NavigationController navigator = new NavigationController(aActivity);
        mNavigatorList.add(navigator);
        WebViewViewController webView = new WebViewViewController(aActivity);
        webView.setUrl(url);
        webView.init();
        navigator.pushViewController(webView);



    }

    public static void openEventP(Activity aActivity,String url) {

    }

    /**
     * Same as openEvent with the EULA base url, using the webview activity when f_login_activity
     * is set.
     */
    public void openEula(Activity aActivity) {

        String url = RequestFactory.EULA_URL  +  StringResourceReader.getGameId(aActivity);

        url = CfgIsdk.strApiMakerWebview(url);


		if ( CfgIsdk.f_login_activity ) {

			BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

			BoilerplateMain_.url_api = url;
			WebviewActivityController.startActivity(aActivity,BoilerplateMain_);

			return;
		}

        NavigationController navigator = new NavigationController(aActivity);
        mNavigatorList.add(navigator);
        WebViewViewController webView = new WebViewViewController(aActivity);
        webView.setUrl(url);
        webView.init();
        navigator.pushViewController(webView);

    }

    private void openProfile(Activity aActivity) {

		if ( CfgIsdk.f_disable_binding_profile_old ) return;

		if ( CfgIsdk.f_login_activity ) {

			ProfileActivity.startActivity(aActivity,null);

			return;
		}


        if (SharedPreferencesManager.getInstance(aActivity).isUserLoggedIn()) {

            NavigationController navigator = new NavigationController(aActivity);
            mNavigatorList.add(navigator);
            ProfileViewController profileController = new ProfileViewController(aActivity);
            profileController.init();
            navigator.pushViewController(profileController);

        }
    }

	public static void openProfileStatic(Context context) {

		CfgIsdk.LogCfgIsdk( "SharedPreferencesManager. mSingletonInstance " + SharedPreferencesManager.mSingletonInstance );

		boolean isLogin = !TextUtils.isEmpty(CfgIsdk.setget_preference_str("",context,CfgIsdk.get_id,"game_idCheck6675s2float"));

		ProfileActivity.startActivity(context,null);

	}

    /**
     * Returns the SKU detail string stored in preferences as is, whatever f_get_purchase_detail
     * holds.
     */
    public String getSkuDetails(Activity aActivity){

		boolean f_get_purchase_detail = CfgIsdk.f_get_purchase_detail;

        String strDataPush = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"sku334DetailsList");


		return strDataPush;

	}

	public void topuptest( TopupListener aListener ){

		TopupListener_ = aListener;

	}

	private static List<Vendor> topup_process_ListVendor;

	public static List<Vendor> getTopup_process_ListVendor() {
	  return topup_process_ListVendor;
	}

	public static void setTopup_process_ListVendor(List<Vendor> topup_process_ListVendor) {
	  Garvitia.topup_process_ListVendor = topup_process_ListVendor;
	}

	private static BoilerplateMain topup_process_BoilerplateMain_l ;

	public static BoilerplateMain getTopup_process_BoilerplateMain_l() {
	  return topup_process_BoilerplateMain_l;
	}

	public static void setTopup_process_BoilerplateMain_l(BoilerplateMain topup_process_BoilerplateMain_l) {
	  Garvitia.topup_process_BoilerplateMain_l = topup_process_BoilerplateMain_l;
	}

	private void topup_process( final Activity aActivity,
								final String aOrderId,
								final String aServerId,
								final String aServerName,
								final String aCharacterLevel,
								final String aCharacterId,
								final String aCharacterName,
								final String aGoodsId,
								final String aGoodsName,
								final String aCustomParameters,
								final TopupListener aListener)  {

		final BoilerplateMain BoilerplateMain_2 = BoilerplateMain.init();

		TopupListener_ = aListener;

		BoilerplateMain_2.sGameOrderId = aOrderId;
		BoilerplateMain_2.sServerId = aServerId;
		BoilerplateMain_2.aCharacterLevel = aCharacterLevel;
		BoilerplateMain_2.sCharacterId = aCharacterId;
		BoilerplateMain_2.sInGameName = aCharacterName;
		BoilerplateMain_2.aGoodsId = aGoodsId;
		BoilerplateMain_2.sGoodsName = aGoodsName;
		BoilerplateMain_2.aCustomParameters = aCustomParameters;
		BoilerplateMain_2.sServerName = aServerName;
		BoilerplateMain_2.countrycodeVivo = LibVivo.getCountryCode();


		TopupManager.getInstance(aActivity).loadVendor(aGoodsId, aCharacterLevel,
								aActivity, BoilerplateMain_2, new LoadVendorListener() {
					@Override
					public void onLoadVendorComplete(int aErrorCode, String aMessage,
							List<Vendor> aListVendor, BoilerplateMain aBoilerplateMain) {

						boolean isPass = aErrorCode == 1;

						if ( isPass ) {

							if ( aListVendor.size() > 1 ){

								String product_raw34 = aBoilerplateMain == null ? "":aBoilerplateMain.raw;

								if ( !TextUtils.isEmpty(product_raw34) ){

									setTopup_process_BoilerplateMain_l(aBoilerplateMain);
									setTopup_process_ListVendor( aListVendor );

									BoilerplateMain BoilerplateMain_topup = tppBoilerplate(aActivity, aOrderId, aServerId,
											aServerName, aCharacterLevel, aCharacterId, aCharacterName,
											aGoodsId, aGoodsName, aCustomParameters, aListener);

									TopupActivityController.startActivityMultiplepayment(aActivity, BoilerplateMain_topup);

								}


							} else {

								Vendor vendor = aListVendor .get(0);

								String vendorCodeCurrent = vendor.getCode().toLowerCase();

								if ( vendorCodeCurrent.equals("oppo") ){

									BoilerplateMain BoilerplateMain_nw = null;


									try {

										BoilerplateMain_nw = BoilerplateMain.init();
										BoilerplateMain_nw.raw = vendor.getJson();
										BoilerplateMain_nw.sReference = aBoilerplateMain.sReference;

										oppopay(BoilerplateMain_nw,false,aActivity);

									} catch (Exception e){

									}

								} else if ( vendorCodeCurrent.equals("vivo") ){

									BoilerplateMain BoilerplateMain_nw = null;

									try {

										BoilerplateMain_nw = BoilerplateMain.init();
										BoilerplateMain_nw.sReference = aBoilerplateMain.sReference;
										BoilerplateMain_nw.roleName = BoilerplateMain_2.sInGameName;

										String product_raw = vendor.getJson();

										BoilerplateMain_nw.doVivoPay( product_raw );

										LibVivo.init().pay(BoilerplateMain_nw, aActivity);

									} catch (Exception e){

									}

								} else {

									String url = RequestFactory.getWebPaymentUrl(aActivity, aOrderId, aServerId, aServerName,
                                                aCharacterLevel, aCharacterId, aCharacterName, aGoodsId, aGoodsName,
                                                aCustomParameters, vendor.getId());

									BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

									BoilerplateMain_.url_api = url;
									WebviewActivityController.startActivity(aActivity,BoilerplateMain_);

								}

							}

						}

					}

		});

	}

	/**
	 * Without the Oppo permission it shows a toast but still continues to the payment. The vendor
	 * JSON in raw supplies price, goods code, product name, country and currency; missing fields
	 * or JSON that does not parse leave empty strings, and the payment still starts with them. The
	 * callback url comes from preferences, and the payment runs through the singleton's doOppoPay.
	 */
	public void oppopay( BoilerplateMain aBoilerplateMain, boolean init15983, Activity Activity_ ){

		boolean isOppoPermission = CfgIsdk.CheckPermission_oppo(CfgIsdk.getActivity());

		if ( !isOppoPermission ){

		String str = CfgIsdk.getStringXML(R.string.palpermission);

		try {
			String sdk_language = CfgIsdk.get_sdk_language();
			boolean isZh = sdk_language.equals((CfgIsdk.getStringXML(R.string.language_chinese_iso_code)));

		} catch ( Exception e ){ }


		Toast.makeText(CfgIsdk.getActivity(),str,Toast.LENGTH_LONG).show();
		}

		if ( aBoilerplateMain != null ) {

			try {

				CfgIsdk.LogCfgIsdk("ChooseVendorViewController f_oppo_payment_fix BoilerplateMain_f raw " + aBoilerplateMain.raw);
				CfgIsdk.LogCfgIsdk("ChooseVendorViewController f_oppo_payment_fix BoilerplateMain_f sReference " + aBoilerplateMain.sReference);

				BoilerplateMain BoilerplateMain_f = new BoilerplateMain();

				String price = "";
				String goods_code = "";
				String product_name = "";
				String product_country_code = "";
				String product_currency_code = "";

				try {

				JSONObject job = new JSONObject(aBoilerplateMain.raw);

				price = job.optString("price","");
				goods_code = job.optString("goods_code","");
				product_name = job.optString("name_product","");
				product_country_code = job.optString("country_code","");
				product_currency_code = job.optString("currency_code","");

				} catch ( Exception e ){

				}

				String callback_url = CfgIsdk.setget_preference_str("",Activity_,CfgIsdk.get_id,"callback3253oppo");

				BoilerplateMain_f.setAmount(price);
				BoilerplateMain_f.description = goods_code;
				BoilerplateMain_f.sReference = aBoilerplateMain.sReference;
				BoilerplateMain_f.currency_code = product_currency_code;
				BoilerplateMain_f.country_code = product_country_code;
				BoilerplateMain_f.sProductName = product_name;
				BoilerplateMain_f.callbackUrl = callback_url;

				Garvitia.getInstance(Activity_).doOppoPay(Activity_,BoilerplateMain_f);

			} catch ( Exception e1){
				String s99 = "oppopay e " + e1;
				CfgIsdk.LogCfgIsdk(s99);
			}

		}
	}

	/**
	 * Copies the order fields into the a-prefixed fields of a new BoilerplateMain.
	 */
	public BoilerplateMain tppBoilerplate(Activity aActivity,
									 String aOrderId, String aServerId, String aServerName,
									 String aCharacterLevel, String aCharacterId, String aCharacterName,
									 String aGoodsId, String aGoodsName, String aCustomParameters,
									 TopupListener aListener ){

            BoilerplateMain BoilerplateMain_multiple = BoilerplateMain.init();

            BoilerplateMain_multiple.aOrderId = aOrderId;
            BoilerplateMain_multiple.aServerName = aServerName;
            BoilerplateMain_multiple.aServerId = aServerId;
            BoilerplateMain_multiple.aCharacterLevel = aCharacterLevel;
            BoilerplateMain_multiple.aCharacterId = aCharacterId;
            BoilerplateMain_multiple.aCharacterName = aCharacterName;
            BoilerplateMain_multiple.aGoodsId = aGoodsId;
            BoilerplateMain_multiple.aGoodsName = aGoodsName;
            BoilerplateMain_multiple.aCustomParameters = aCustomParameters;


		return BoilerplateMain_multiple;

	}

	/**
	 * When the preceding ad succeeds, shows another ad with the activity and callback stored by
	 * setActivity_topup and setInterfaceCallbackSdkAds_topup, passing the response reference. Both
	 * must be set beforehand, since showAds returns at once on a null activity.
	 */
	public static final InterfaceCallbackSdkAds InterfaceCallbackSdkAds_topup2 = new InterfaceCallbackSdkAds() {

        String TAG0 = "InterfaceCallbackSdkAds_topup    ";
        @Override
        public void onSuccessSdk(BoilerplateResponse BoilerplateResponse_) {

            String reference = BoilerplateResponse_ == null ? "":BoilerplateResponse_.reference;

            Log.v("/b/", TAG0 + "onSuccessSdk");
            Garvitia.showAds(Garvitia.getActivity_topup(),Garvitia.getInterfaceCallbackSdkAds_topup(),reference);

        }

        @Override
        public void onFailureSdk(BoilerplateResponse BoilerplateResponse_) {

            Log.v("/b/", TAG0 + "onFailureSdk");

        }
    };

	private static Activity Activity_topup;
	public static Activity getActivity_topup() {
		return Activity_topup;
	}

	public static void setActivity_topup(Activity aActivity_topup) {
		Activity_topup = aActivity_topup;
	}

	/**
	 * Top-up debounce flag: 0 while a top-up started within CfgIsdk.buttonAllDelay milliseconds, 1
	 * otherwise.
	 */
	public static int isTopupButton = 1;

    /**
     * Starts a top-up by posting a load-vendor request; the reply goes to
     * TopupOkHttpListener.OnOkComplete, which picks the payment path. A null activity returns
     * silently, and a null listener shows a developer toast and returns.
     */
    public void topup(final Activity aActivity,
								final String aOrderId,
								final String aServerId,
								final String aServerName,
								final String aCharacterLevel,
								final String aCharacterId,
								final String aCharacterName,
								final String aGoodsId,
								final String aGoodsName,
								final String aCustomParameters,
                                final TopupListener aListener)  {

		if ( aActivity == null )return;

		if ( aListener == null ) {

			c();
			CfgIsdk.showToastLong (aActivity, "For Developer, Please Add topuplistener, for this topup method, because topuplistener = null");
			return;
		}

		// Only one call gets through per delay window; later calls return without feedback until
		// the posted reset sets the flag back to 1. The reset is posted from the UI thread, so its
		// Handler uses the main looper.
		if ( isTopupButton == 0 ) return;
		isTopupButton = 0;

		aActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {

						isTopupButton = 1;

					}
				}, CfgIsdk.buttonAllDelay);

			}
		});


		TopupListener_ = aListener;

		// The listener object carries every order field, so it can rebuild requests and fill
		// TopupConfirmed_ when the reply and any billing callback arrive.
		String lastLoginUserId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
		TopupOkHttpListener mOkHttpListener = new TopupOkHttpListener();
		mOkHttpListener.userId = lastLoginUserId;
		mOkHttpListener.TopupListener_ = aListener;
		mOkHttpListener.Activity_ = aActivity;
		mOkHttpListener.Garvitia_ = Garvitia.this;

		mOkHttpListener.aOrderId = aOrderId;
		mOkHttpListener.aServerId = aServerId;
		mOkHttpListener.aServerName = aServerName;
		mOkHttpListener.aCharacterLevel = aCharacterLevel;
		mOkHttpListener.aCharacterId = aCharacterId;
		mOkHttpListener.aCharacterName = aCharacterName;
		mOkHttpListener.aGoodsId = aGoodsId;
		mOkHttpListener.aGoodsName = aGoodsName;
		mOkHttpListener.aCustomParameters = aCustomParameters;

		BoilerplateMain BoilerplateMain_loadvendor = mOkHttpListener.BoilerplateMainGenerator();

		RequestFactory.getInstance(aActivity).postLoadVendorRequest(lastLoginUserId, aGoodsId,
                    aCharacterLevel, BoilerplateMain_loadvendor, mOkHttpListener);

    } // End of topup


	private void topupOld20201023(final Activity aActivity,
								final String aOrderId,
								final String aServerId,
								final String aServerName,
								final String aCharacterLevel,
								final String aCharacterId,
								final String aCharacterName,
								final String aGoodsId,
								final String aGoodsName,
								final String aCustomParameters,
								final TopupListener aListener) {


		Log.v("/b/", "topup aGoodsId " + aGoodsId );
		Log.v("/b/", "topup aOrderId " + aOrderId );

		TopupActivityController.isPaymentGoogleOperation = false;

		LibGlide.testLib(aActivity);

        setActivity_topup(aActivity);

	if ( CfgIsdk.f_oppotopup ){

		topup_process(aActivity, aOrderId, aServerId, aServerName,
                            aCharacterLevel, aCharacterId, aCharacterName,
                            aGoodsId, aGoodsName, aCustomParameters, aListener);

		 return;

	} // End of CfgIsdk.f_oppotopup


	if ( CfgIsdk.f_vivo_active ){

		topup_process(aActivity, aOrderId, aServerId, aServerName,
                            aCharacterLevel, aCharacterId, aCharacterName,
                            aGoodsId, aGoodsName, aCustomParameters, aListener);

		return;

	}

	if ( CfgIsdk.f_topup_activity ) {

		TopupListener_ = aListener;
        TopupActivityController.startActivity(aActivity, tppBoilerplate(aActivity, aOrderId, aServerId,
                                                                    aServerName, aCharacterLevel, aCharacterId, aCharacterName,
                                                                    aGoodsId, aGoodsName, aCustomParameters, aListener));

		return;
	}

		NavigationController navigator = new NavigationController( aActivity );
		mNavigatorList.add(navigator);
		ChooseVendorViewController chooseVendor = new ChooseVendorViewController(aActivity);

		chooseVendor.BoilerplateMain_= BoilerplateMain.init();

		chooseVendor.BoilerplateMain_.sGameOrderId = aOrderId;
		chooseVendor.BoilerplateMain_.sServerId = aServerId;
		chooseVendor.BoilerplateMain_.sServerName = aServerName;
		chooseVendor.BoilerplateMain_.sCharacterId = aCharacterId;
		chooseVendor.BoilerplateMain_.sInGameName = aCharacterName;
		chooseVendor.BoilerplateMain_.sGoodsName = aGoodsName;


		chooseVendor.setTopupListener(aListener);
		chooseVendor.setOrderId(aOrderId);
		chooseVendor.setServerId(aServerId);
		chooseVendor.setServerName(aServerName);
		chooseVendor.setCharacterLevel(aCharacterLevel);
		chooseVendor.setCharacterId(aCharacterId);
		chooseVendor.setCharacterName(aCharacterName);
		chooseVendor.setGoodsId(aGoodsId);
		chooseVendor.setGoodsName(aGoodsName);
		chooseVendor.setCustomParameters(aCustomParameters);
		chooseVendor.init();
		navigator.pushViewController(chooseVendor);

	} // End of topupOld20201023

	public void showViewTest(final Activity aActivity) {

	} // End of showViewTest

	/**
	 * Extras on the activity intent override values from the saved-state bundle, and a missing ad
	 * or image id falls back to the last push stored by SharedPreferencesManager. The open is
	 * logged when either id is present. A "url" extra opens in a browser, and a value without
	 * either web scheme gets the plain http prefix first.
	 */
	public void logPushNotificationOpen(Activity aActivity, Bundle bundle) {

		ILog.d(TAG, "logPushNotificationOpen. bundle: "
				+ bundle + ", intent: " + aActivity.getIntent());
		String ionimage_ad= null;
		String ionimage = null;
		String iongoto = null;

		Intent intent = aActivity.getIntent();
		if ( bundle != null ) {
			for (String key : bundle.keySet()) {
				ILog.d(TAG, "key=" + key + ", "
						+ "value=" + bundle.get(key));
			}

			ionimage_ad = bundle.getString("im");
			ionimage = bundle.getString("ia");
			iongoto = bundle.getString("url");
		}

		if ( intent != null ) {
			Bundle bundleIntet = intent.getExtras();
			if ( bundleIntet != null ) {
				for (String key : bundleIntet.keySet()) {
					ILog.d(TAG, "extras: key=" + key + ", "
							+ "value=" + bundleIntet.get(key));
				}

				ionimage_ad = bundleIntet.getString("im");
				ionimage = bundleIntet.getString("ia");
				iongoto = bundleIntet.getString("url");
			}
		}


		if ( ionimage_ad == null || ionimage_ad.isEmpty() ) {
			ionimage_ad = SharedPreferencesManager.getLastPushAdsId(aActivity.getApplicationContext());
		}

		if ( ionimage == null || ionimage.isEmpty() ) {
			ionimage = SharedPreferencesManager.getLastPushImageUrl(aActivity.getApplicationContext());
		}

		if ( (ionimage_ad != null && !ionimage_ad.isEmpty())
				|| (ionimage != null && !ionimage.isEmpty()) ) {

			LogManager.getInstance().doLogPushNotificationOpen(aActivity,
					ionimage_ad, ionimage);
		}

		if ( iongoto != null && !iongoto.isEmpty() ) {

			if ( !iongoto.startsWith("http://") && !iongoto.startsWith("https://") ) {
				iongoto = "http://" + iongoto;
			}

			Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(iongoto));
			aActivity.startActivity(browser);
		}
	} // End of public void logPushNotificationOpen(Activity aActivity, Bundle bundle) {

	/**
	 * The most recently added navigator handles back first; only when the stack is empty does the
	 * ActionManager get it. false tells the caller that the press was not consumed.
	 */
	public boolean onBackPressed() {
		ILog.d(TAG, "onBackPressed");
		if ( mNavigatorList.size() > 0 ) {
			NavigationController navigatorController = mNavigatorList
					.get(mNavigatorList.size() - 1);
			return navigatorController.onBackPressed();
		}

		if (mActionManager != null ) {
			return mActionManager.onBackPressed();
		}
		return false;
	}

	/**
	 * Forwards the new configuration to every navigator and to the ActionManager, and repositions
	 * the floating action through ActivityGarvitia.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		for(NavigationController navigatorController : mNavigatorList) {
			navigatorController.onConfigurationChanged(newConfig);
		}

		CfgIsdk.resumeFloatingAction(ActivityGarvitia);
		mActionManager.onConfigurationChanged(newConfig);
	}

	// DEEP LINK

    public static boolean isDeeplink = true;
    /**
     * Reports an opening deeplink once per process: the static isDeeplink is cleared after the
     * first report, and f_deeplink switches the feature off. Only ACTION_VIEW intents whose data
     * starts with "garvitia" plus the lower-cased game id count, and only when the Adjust deeplink
     * token resource is non-empty. Example: game id "ABC" needs the 11-character prefix
     * garvitiaabc; a shorter link makes substring throw, which is only logged.
     */
    public static void deeplink_sending_report(Activity Activity_){
        Log.v("/b/", " deeplink_sending_report  here ");
        if ( !CfgIsdk.f_deeplink ) return;
        try {

            if ( !isDeeplink ){
                Log.v("/b/", " deeplink_sending_report  block ");
                return;
            }

            Intent intent = Activity_.getIntent();
            if ( Intent.ACTION_VIEW.equals(intent.getAction()) ) {
                Uri data = intent.getData();

                String deeplink = data.toString();
                String adjust_token = CfgIsdk.getStringXML(R.string.adjust_event_deeplink);

                Log.v("/b/", "deeplink   " + deeplink);
                Log.v("/b/", "deeplink adjust token    " + adjust_token);

                String must = "garvitia" + CfgIsdk.getStringXML(R.string.game_id).toLowerCase();
                Log.v("/b/", "deeplink must    " + must);

                String sub_deeplin = deeplink.substring(0,must.length());

                boolean isGarvitiaDeeplink = sub_deeplin.equals(must);
                String firebaseevent_deeplink = CfgIsdk.getStringXML(R.string.firebaseevent_deeplink);

                // Report the deeplink only once
                if ( isGarvitiaDeeplink &&  !TextUtils.isEmpty(adjust_token) ){
                    isDeeplink = false;
                    AdjustEvent_FirebaseEvent(adjust_token,firebaseevent_deeplink,Activity_);
                }

            }
        } catch ( Exception error19 ){ Log.v("/b/", " deeplink_sending_report e " + error19 ); }

    }

	/**
	 * Order: lifecycle time tracking, then the deeplink report while isDeeplink is still true,
	 * then the push-open log using the saved-state bundle.
	 */
	public void onCreate(Activity aActivity, Bundle savedInstanceState) {



		doTimeTracking(aActivity,"onCreate");
		ILog.d(TAG, "onCreate");

		Log.v("/b/", " deeplink_sending_report  from onCreate isDeeplink " + isDeeplink  );

		if ( isDeeplink ) deeplink_sending_report(aActivity);


		logPushNotificationOpen(aActivity, savedInstanceState);
	}

	public void onStart(Activity aActivity) {
		ILog.d(TAG, "onStart");

		AccountManager.getInstance().onStart( aActivity );

	}

	public void onStop(Activity aActivity) {
		ILog.d(TAG, "onStop");

		AccountManager.getInstance().onStop( aActivity );

	}

	/**
	 * Records the lifecycle state, stops ServiceTimeReport and Tradplus, then drops the singleton
	 * so the next getInstance runs startup again; the ActionManager is destroyed and set to null.
	 * Static fields such as ActivityGarvitia and the stored listeners keep their values.
	 */
	public void onDestroy(Activity aActivity) {
		doTimeTracking(aActivity,"onDestroy");
		CfgIsdk.setget_preference_str("onDestroy",aActivity,CfgIsdk.set_id,"gs6473jf2");
		ServiceTimeReport.StopService(aActivity);

		LibTradplus_.onDestroy(aActivity);

		ILog.d(TAG, "onDestroy");
		mSingletonInstance = null;

		if ( mActionManager != null ) {
			mActionManager.onDestroy();
		}

		if ( CfgIsdk.f_floating_service &&  CfgIsdk.f_floating_service_test ){
			CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.set_id,"is_show37849floating");
		}

		mActionManager = null;

	}

	/**
	 * Every result goes to the Huawei helper, AccountManager, the Facebook CallbackManager when it
	 * exists, and all navigators. Code 1101 then resumes loginp when write permission is now
	 * granted and file reading is not disabled, and code 8723 stores "true" for onResumeFloating
	 * to pick up.
	 */
	public void onActivityResult(Activity aActivity, int requestCode, int resultCode, Intent data) {

        LibHuawei_.onActivityResult(aActivity,requestCode, resultCode, data);
		AccountManager.getInstance().onActivityResult(aActivity,requestCode, resultCode, data);


		if ( mSingletonInstance != null ) {
			Garvitia garvitia = mSingletonInstance;
			boolean isFacebookCallback = garvitia.CallbackManager_ != null;
			boolean isListcb = garvitia.ListenerFacebookShare_ != null;

			if ( isFacebookCallback ) garvitia.CallbackManager_.onActivityResult(requestCode, resultCode, data);
			if (  isListcb && !isFacebookCallback ) ListenerFacebookShare_.onFailureSdk("Facebook CallbackManager is not initialize",null);

		}

		for (NavigationController navigatorController : mNavigatorList) {
			navigatorController.onActivityResult(requestCode, resultCode, data);
		}

		// 1101: storage permission, 8723: floating overlay permission
		if ( requestCode == 1101 ) {

			boolean is_f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

			if ( is_f_disableReadFilePermanent ) return;

			boolean generality_permission = Util.isPermissionGranted(aActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
			if ( generality_permission ) loginp(aActivity, mTempAuthenticationListener);

		} else if ( requestCode == 8723 ) {

			boolean f_floating_service = CfgIsdk.f_floating_service;

			CfgIsdk.LogCfgIsdk("allow_floating CKBRK int_showFloatingActionMode");
			CfgIsdk.setget_preference_str(String.valueOf(true),aActivity,CfgIsdk.set_id,"sb656234ee");

		}
	}

	/**
	 * Resumes loginp with the parked listener once code 1101 is answered and write permission is
	 * granted; a denial leaves login stopped. Nothing happens when file reading is disabled for
	 * good.
	 */
	public void onRequestPermissionsResult (Activity aActivity, int requestCode,
										String permissions[], int[] grantResults) {
		ILog.d(TAG, "onRequestPermissionsResult::requestCode: " + requestCode);

		if ( CfgIsdk.f_disableReadFilePermanent ) return;

		if ( requestCode == 1101
				&& Util.isPermissionGranted(aActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {

            loginp(aActivity, mTempAuthenticationListener);

		}

	} // End of onRequestPermissionsResult

	/**
	 * Pauses the ad libraries and stops the floating service while the activity is in the
	 * background; onResume restarts both.
	 */
	public void onPause(Activity aActivity) {

		LibIronSource_.onPause(aActivity);
		LibUpltv_.onPause();
		LibTradplus_.onPause(aActivity);

		CfgIsdk.stopService_floating( aActivity );
	}

	/**
	 * Stores the flag as "true" or "false"; calls made before getInstance has set ActivityGarvitia
	 * are ignored.
	 */
	public static void isActivityUI(boolean isActivityUI){

		if ( ActivityGarvitia == null ) return;

		CfgIsdk.setget_preference_str(String.valueOf(isActivityUI),ActivityGarvitia,CfgIsdk.set_id,"isActi342vityUI");

	} // End of isActivityUI

	/**
	 * Counterpart of onPause: records the lifecycle time, resumes the ad libraries and the
	 * floating action, then checks whether an overlay permission grant is waiting.
	 */
	public void onResume(Activity aActivity) {

		doTimeTracking(aActivity,"onResume");
		LibIronSource_.onResume(aActivity);
		LibUpltv_.onResume();
		LibTradplus_.onResume(aActivity);

		CfgIsdk.resumeFloatingAction(aActivity);



		onResumeFloating(aActivity);

	}

    /**
     * The allow flag written by onActivityResult for code 8723 is read and emptied in one go, so
     * the floating service starts at most once per grant; "onResume" is also recorded in the
     * lifecycle preference that onDestroy writes. Without f_floating_service or with a null
     * activity nothing happens.
     */
    public void onResumeFloating(final Activity aActivity){

    	if ( !CfgIsdk.f_floating_service ) return;

		if (  aActivity == null ) return;

		boolean allow_floating = false;

		String allow_floating_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"sb656234ee");

		if ( !TextUtils.isEmpty(allow_floating_str) ) {

			allow_floating = Boolean.parseBoolean(allow_floating_str);
			CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.set_id,"sb656234ee");

		}

		CfgIsdk.setget_preference_str("onResume",aActivity,CfgIsdk.set_id,"gs6473jf2");

		CfgIsdk.LogCfgIsdk("allow_floating CKBRK " + allow_floating);

		if ( allow_floating ){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

					// Wait briefly, then show the floating button once the overlay permission is granted
					new Thread(new Runnable() {
						@Override
						public void run() {

							try {
								Thread.sleep(900);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

								try {

									boolean has_permission = Settings.canDrawOverlays(aActivity);
									CfgIsdk.LogCfgIsdk("allow_floating AI " + has_permission);

									if ( has_permission ) FloatingActionService.showFloatingAction_service(aActivity);

								} catch (Exception e){

								}

							}

						}
					}).start();



			} // End of if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		} // End
	} // End of onResumeFloating

	/**
	 * Keeps, per lifecycle state, a JSON array of [previous event time, now] pairs in preferences;
	 * a stored tracking switch of "0" blocks it. Example: a previous event at 1000 and onResume
	 * now at 4000 appends [1000,4000] to the onResume list. The very first event has no previous
	 * time, so only its time is stored, and states other than the four listed map to an empty key.
	 */
	public void doTimeTracking(final Activity aActivity,final String state_now){

		try {


			CfgIsdk.LogCfgIsdk("doTimeTracking Call" );

			if ( aActivity != null ){
				String time_tracking_str = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"is_tracking5564time");

				if ( time_tracking_str.equals("0") ) {
					CfgIsdk.LogCfgIsdk("doTimeTracking Blocked ");
					return;
				}

			}

			String state_previous_time = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"prevstatetime747ew");
			String state_previous = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,"prevstate747ew");
			CfgIsdk.LogCfgIsdk("doTimeTracking  state_previous_time " + state_previous_time );
			CfgIsdk.LogCfgIsdk("doTimeTracking  state_previous " + state_previous );

			CfgIsdk.setget_preference_str( state_now,aActivity,CfgIsdk.set_id,"prevstate747ew" );
			CfgIsdk.LogCfgIsdk("doTimeTracking  state_now " + state_now );
			CfgIsdk.LogCfgIsdk("ServiceTimeReport strk_lc_state " + state_now );

			// Preference key that collects the time spans of this lifecycle state
			String str_key = "";
			String strk_lc_state = state_now;

			if ( state_now.equals("onDestroy")  ) str_key = "des3244ff" ;
			else if ( state_now.equals("onPause")  ) str_key = "ps244ff";
			else if ( state_now.equals("onCreate")  ) str_key = "cr3244ff";
			else if ( state_now.equals("onResume")  ) str_key = "res3244ff" ;

			CfgIsdk.LogCfgIsdk("doTimeTracking str_key " + str_key );
			CfgIsdk.LogCfgIsdk("doTimeTracking strk_lc_state " + strk_lc_state );


			if ( !TextUtils.isEmpty(state_now)  ){

				String str_key_isi = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,str_key);

				long currentTime = System.currentTimeMillis();
				CfgIsdk.setget_preference_str(String.valueOf(currentTime),aActivity,CfgIsdk.set_id,"prevstatetime747ew");

				CfgIsdk.LogCfgIsdk("doTimeTracking ServiceTimeReport time " + CfgIsdk.setget_preference_str(String.valueOf(currentTime),aActivity,CfgIsdk.get_id,"prevstatetime747ew"));

				try {
					JSONArray jsonArray = new JSONArray(TextUtils.isEmpty(str_key_isi) ? "[]" : str_key_isi);
					JSONArray arrayAccumulate = new JSONArray();

					boolean isTempStateActive = !TextUtils.isEmpty(state_previous_time);

					if ( isTempStateActive ){
						arrayAccumulate.put(Long.valueOf(state_previous_time).longValue());
						arrayAccumulate.put(currentTime);

						jsonArray.put(arrayAccumulate);
						str_key_isi = jsonArray.toString();

					}

				} catch ( Exception ess ){}

				boolean isTempStateActive = !TextUtils.isEmpty(state_previous_time);

				// The list is written back only when a previous time existed; on a JSON error
				// str_key_isi still holds the old stored text, so the list stays unchanged.
				if ( isTempStateActive ) CfgIsdk.setget_preference_str(str_key_isi,aActivity,CfgIsdk.set_id,str_key);

				CfgIsdk.LogCfgIsdk("doTimeTracking ServiceTimeReport str_key " + CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,str_key));

			} // End of if ( !TextUtils.isEmpty(state_now)  )

			CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.set_id,"prevstate747ew");
			String str_key_isi = CfgIsdk.setget_preference_str("",aActivity,CfgIsdk.get_id,str_key);

			CfgIsdk.LogCfgIsdk("doTimeTracking strk_lc_state " + state_now );
			CfgIsdk.LogCfgIsdk("doTimeTracking str_key " + str_key );
			CfgIsdk.LogCfgIsdk("doTimeTracking str_key_isi " + str_key_isi );


		} catch ( Exception err144 ){ }


	}

	public void top34221tocheck(final BoilerplateMain BoilerplateMain_){

	} // End of top34221tocheck

	/**
	 * Dispatches network replies by flag. "doLogin" stores the raw config reply, applies it
	 * through config_ui and continues loginp with the activity and listener saved by loginpa.
	 * "doGarvitiaConfigApi" runs getInstanceP with ActivityGarvitia, and "sku2233lists" loads SKU
	 * data on the UI thread. Null input or any other flag is ignored.
	 */
	@Override
	public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {

		if ( BoilerplateMain_ == null ) return;

		if ( "doLogin".equals( BoilerplateMain_.flag ) ) {

			boolean f_auto_register_theme = CfgIsdk.f_auto_register_theme;

			String s = BoilerplateMain_.url_result;

			CfgIsdk.LogCfgIsdk("SDK Garvitia onCallbackSdk strk_doLogin BoilerplateMain_.url_result " + s);

			CfgIsdk.setget_preference_str(s, BoilerplateMain_.Activity_,CfgIsdk.set_id,"InitIndofunUIwrite32234");

			CfgIsdk.LogCfgIsdk("SDK Garvitia onCallbackSdk s " + s);

			config_ui(s);

			loginp(Activitylg, AuthenticationListenerlg);

		} else if ( "doGarvitiaConfigApi".equals( BoilerplateMain_.flag ) ) {

			getInstanceP(ActivityGarvitia);

		}  else if ( "sku2233lists".equals( BoilerplateMain_.flag ) ) {

			boolean f_get_sku = CfgIsdk.f_get_purchase_detail;

			CfgIsdk.LogCfgIsdk("SDK Garvitia onCallbackSdk strk_sku_lists ready ");

			ActivityGarvitia.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					getSkuDataP( ActivityGarvitia );
				} // End of run
			});

		}


	} // End of onCallbackSdk

	public static void TestNotificationPlaceholder() {}

	public static void adjustPaymentTracker(String currency, double amount, String orderId, String productId) {}

	public static String getClassName_() {
		return "Garvitia";
	}

	private void runThread() {}

	public static void trackerInit(Context context, boolean isEnabled, String token) {}

	@Override
	public void onFailureSdk(BoilerplateMain BoilerplateMain_) {
	} // End of onFailureSdk


    /**
     * One object per topup call. It receives the load-vendor reply and, for Google or Huawei
     * purchases, the billing callbacks too, so the order fields and the BoilerplatePay_ kept here
     * tie a purchase back to its order when postPaymentRequest confirms it. Errors are reported
     * through TopupConfirmed_, which also carries the listener.
     */
    public class TopupOkHttpListener implements RequestFactory.MOkHttpListener,InterfaceCallbackGooglePaymentSDK,
        InterfaceCallbackHuaweiPaymentSDK
        {

      public String userId = "";
      public String aOrderId = "";
      public String aServerId = "";
      public String aServerName = "";
      public String aCharacterLevel = "";
      public String aCharacterId = "";
      public String aCharacterName = "";
      public String aGoodsId = "";
      public String aGoodsName = "";
      public String aCustomParameters = "";


      public Activity Activity_;
      public TopupListener TopupListener_;
      public Garvitia Garvitia_;

      BoilerplatePay BoilerplatePay_;
      TopupConfirmed TopupConfirmed_ = new TopupConfirmed();

      /**
       * Test hooks may replace the reply: a non-empty string from setTestLVP replaces the bytes,
       * and a non-empty str_testtopup3 replaces both. An unsuccessful reply sends its error
       * message to errorPayment; a successful one is parsed into BoilerplatePay and routed by its
       * type.
       */
      @Override
      public void OnOkComplete(int reason, byte[] mbyte) {


        try {

			String str_lvp = new String(mbyte);


			c();
			CfgIsdk.LogCfgIsdk("topup  postLoadVendorRequest ori " + str_lvp);
			c();
			str_lvp = CfgIsdk.setTestLVP(Activity_);

			byte[] mbyte2 = !TextUtils.isEmpty(str_lvp) ? str_lvp.getBytes():mbyte;

			if ( !TextUtils.isEmpty(CfgIsdk.getStr_testtopup3()) ) {
				CfgIsdk.LogCfgIsdk("CfgIsdk.str_testtopup3  true " + CfgIsdk.getStr_testtopup3());
				mbyte2 = CfgIsdk.getStr_testtopup3().getBytes();
			}

			String topup_test4677_temp = new String(mbyte2);


			c();
			CfgIsdk.LogCfgIsdk("topup  postLoadVendorRequest mod " + topup_test4677_temp);

          // Refreshes TopupConfirmed_ with the order fields before any error can be reported
          // through it.
          setTopupConfirmed(null);
          boolean bsuccess_postLoadVendorRequest = ApiParse.isS(topup_test4677_temp);

          if ( !bsuccess_postLoadVendorRequest ){
            String smessage_postLoadVendorRequest = ApiParse.doGetErrorMessage(topup_test4677_temp);
            TopupConfirmed_.errorPayment(smessage_postLoadVendorRequest);
            return;
          }

	      BoilerplatePay BoilerplatePay_temp = ApiParse.doLoavPay(topup_test4677_temp);

	      setTopupConfirmed(null);

          // Several vendors: the raw vendor JSON goes to TopupActivityController in multi mode,
          // and the listener is copied into the static Garvitia.TopupListener_.
          if ( BoilerplatePay_temp.isMultipayment ){

			Garvitia.TopupListener_ = TopupListener_;

			String json_multiplepayment = BoilerplatePay_temp.getJsonraw();

			BoilerplateMain BoilerplateMain_factory = BoilerplateMainGenerator();
			BoilerplateMain_factory.ismodemulti = "1";
			BoilerplateMain_factory.json_multiplepayment = json_multiplepayment;

			TopupActivityController.startActivity(Activity_,BoilerplateMain_factory);


          } else if ( BoilerplatePay_temp.isSinglePaymentHuawei ){

            // BoilerplatePay_ is kept for the billing callbacks; the payload from
            // setLastPaymentHuaweiString travels with the purchase, and this object receives
            // onSuccessHuawei, onSuccessStuckHuawei or onFailureHuawei.
            BoilerplatePay_ = BoilerplatePay_temp;

			String sSKU = BoilerplatePay_temp.getSku();
			String sGameCode = BoilerplatePay_temp.getCode();
			String sReferenceTemp = BoilerplatePay_temp.getReference();
			String sVendorKey = BoilerplatePay_temp.getVendor_id();
			String userId = TopupOkHttpListener.this.userId;


            String huawei_payload = CfgIsdk.setLastPaymentHuaweiString(Activity_, sGameCode, sSKU, sVendorKey, sReferenceTemp, userId, aOrderId,
                                                                    aServerId, aServerName, aCharacterLevel, aCharacterId, aCharacterName,
                                                                    aGoodsId, aGoodsName, aCustomParameters);

			Garvitia.getInstance(Activity_).LibHuawei_.topupHuaweiConsumable(Activity_,sGameCode,sSKU,
                                            sReferenceTemp,this,huawei_payload);


          } else if ( BoilerplatePay_temp.isSinglePaymentGoogle ){

            // BoilerplatePay_ is set before billing starts, so onSuccess can read the code, SKU
            // and reference of the bought item.
            LibGooglePayment LibGooglePayment_ = LibGooglePayment.init();
			String sSKU = BoilerplatePay_temp.getSku();
			BoilerplatePay_ = BoilerplatePay_temp;
			LibGooglePayment_.googlePayment(Activity_,sSKU,this);

          } else if ( BoilerplatePay_temp.isSinglePaymentThirdParty ){

			// Vendor codes other than "oppo" and "vivo" open the web payment page for the vendor
			// id from the reply.
			String vendorCodeCurrent = BoilerplatePay_temp.getCode().toLowerCase();

			if ( vendorCodeCurrent.equals("oppo") ) {

			} else if ( vendorCodeCurrent.equals("vivo") ) {

			} else {

				String url = RequestFactory.getWebPaymentUrl(Activity_, aOrderId, aServerId, aServerName,
                                aCharacterLevel, aCharacterId, aCharacterName, aGoodsId, aGoodsName,
                                aCustomParameters, BoilerplatePay_temp.getVendor_id());

				BoilerplateMain BoilerplateMain_ = new BoilerplateMain();

				BoilerplateMain_.url_api = url;
				WebviewActivityController.startActivity(Activity_,BoilerplateMain_);


			}


          }// End of if else if ( BoilerplatePay_temp.isSinglePaymentThirdParty ){



        } catch (Exception e ){
          // Parse or routing exceptions are reported through errorPaymentBefore with the exception
          // text.
          String testtopup333 = e.toString();
          TopupConfirmed_.errorPaymentBefore(testtopup333);
        }






      }

      /**
       * Fills both the s- and a-prefixed copies of each order field; countrycodeVivo comes from
       * LibVivo.
       */
      public BoilerplateMain BoilerplateMainGenerator() {


				BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();

				BoilerplateMain_.aOrderId = aOrderId;
				BoilerplateMain_.sGameOrderId = aOrderId;
				BoilerplateMain_.sServerId = aServerId;
				BoilerplateMain_.aServerId = aServerId;
				BoilerplateMain_.aCharacterLevel = aCharacterLevel;
				BoilerplateMain_.sCharacterId = aCharacterId;
				BoilerplateMain_.aCharacterId = aCharacterId;
				BoilerplateMain_.sInGameName = aCharacterName;
				BoilerplateMain_.aCharacterName = aCharacterName;
				BoilerplateMain_.aGoodsId = aGoodsId;
				BoilerplateMain_.sGoodsName = aGoodsName;
				BoilerplateMain_.aGoodsName = aGoodsName;
				BoilerplateMain_.aCustomParameters = aCustomParameters;
				BoilerplateMain_.sServerName = aServerName;
				BoilerplateMain_.aServerName = aServerName;
				BoilerplateMain_.countrycodeVivo = LibVivo.getCountryCode();

				return BoilerplateMain_;

      }

      /**
       * The reference is copied only once BoilerplatePay_ is set, so calls made before the vendor
       * reply keep the previous reference. Billing data is copied only when given, and a non-empty
       * Huawei order id replaces the Google one.
       */
      public void setTopupConfirmed(BoilerplateGooglePayment BoilerplateGooglePayment_) {

				if ( BoilerplatePay_ != null ) TopupConfirmed_.reference = BoilerplatePay_.getReference();

				TopupConfirmed_.userId = userId;
				TopupConfirmed_.aOrderId = aOrderId;
				TopupConfirmed_.aServerId = aServerId;
				TopupConfirmed_.aServerName = aServerName;
				TopupConfirmed_.aCharacterLevel = aCharacterLevel;
				TopupConfirmed_.aCharacterId = aCharacterId;
				TopupConfirmed_.aCharacterName = aCharacterName;
				TopupConfirmed_.aGoodsId = aGoodsId;
				TopupConfirmed_.aGoodsName = aGoodsName;
				TopupConfirmed_.aCustomParameters = aCustomParameters;
				TopupConfirmed_.BoilerplatePay_ = BoilerplatePay_;
				TopupConfirmed_.Activity_ = Activity_;

				if ( BoilerplateGooglePayment_ != null ) {

					TopupConfirmed_.purchaseGoogleOrderId = BoilerplateGooglePayment_.purchaseGoogleOrderId;

					// A Huawei order id takes the place of the Google one
					if ( !TextUtils.isEmpty(BoilerplateGooglePayment_.purchaseHuaweiOrderId) ) TopupConfirmed_.purchaseGoogleOrderId = BoilerplateGooglePayment_.purchaseHuaweiOrderId;

					TopupConfirmed_.purchaseToken = BoilerplateGooglePayment_.purchaseToken;
					TopupConfirmed_.purchaseDate = BoilerplateGooglePayment_.purchaseDate;

				}

				TopupConfirmed_.TopupListener_ = TopupListener_;

      }


      /**
       * Confirms a Google purchase with the server; BoilerplatePay_ was set in OnOkComplete before
       * billing started, so its code, SKU and reference describe the bought item.
       */
      @Override
      public void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_){

        setTopupConfirmed(BoilerplateGooglePayment_);

        RequestFactory.getInstance(Activity_).postPaymentRequest(userId,aOrderId,aServerId,aServerName,aCharacterLevel,
                    aCharacterId,aCharacterName,aGoodsId,aGoodsName,aCustomParameters,BoilerplatePay_.getCode(),
                    BoilerplatePay_.getSku(),BoilerplateGooglePayment_.purchaseGoogleOrderId,BoilerplateGooglePayment_.purchaseToken,
                    BoilerplateGooglePayment_.purchaseDate,BoilerplatePay_.getReference(),null,TopupConfirmed_);
      }

      /**
       * Reports the title through errorPayment and both strings through the Google error report.
       */
      @Override
      public void onFailure(String ftitle,String fmessage){

          setTopupConfirmed(null);
          TopupConfirmed_.errorPayment(ftitle);
          TopupConfirmed_.errorPaymentGoogleReport(ftitle,fmessage);
	  }

    // -------------------------------------------------------------------------------------------------------------------
    // HUAWEI
    // -------------------------------------------------------------------------------------------------------------------


	BoilerplateMain BoilerplateMain_onSuccessHuawei;

	/**
	 * Like onSuccess, but sends the Huawei order id and marks the request with isURLHuawei "1".
	 */
	@Override
	public void onSuccessHuawei(BoilerplateGooglePayment BoilerplateGooglePayment_) {

		setTopupConfirmed(BoilerplateGooglePayment_);

		BoilerplateMain_onSuccessHuawei = BoilerplateMain.init();
		BoilerplateMain_onSuccessHuawei.isURLHuawei = "1";
		RequestFactory.getInstance(Activity_).postPaymentRequest(userId,aOrderId,aServerId,aServerName,aCharacterLevel,
				aCharacterId,aCharacterName,aGoodsId,aGoodsName,aCustomParameters,BoilerplatePay_.getCode(),
				BoilerplatePay_.getSku(),BoilerplateGooglePayment_.purchaseHuaweiOrderId,BoilerplateGooglePayment_.purchaseToken,
				BoilerplateGooglePayment_.purchaseDate,BoilerplatePay_.getReference(),BoilerplateMain_onSuccessHuawei,TopupConfirmed_);




	} // End Of public void onSuccessHuawei(BoilerplateGooglePayment BoilerplateGooglePayment_) {

	/**
	 * Confirms a Huawei purchase using the order data saved in BoilerplatePaySKU_ instead of this
	 * object's fields, with a fresh TopupConfirmed from CfgIsdk that shadows the field; exceptions
	 * from the request are swallowed.
	 */
	@Override
	public void onSuccessStuckHuawei(BoilerplateGooglePayment BoilerplateGooglePayment_, BoilerplatePaySKU BoilerplatePaySKU_) {

		TopupConfirmed TopupConfirmed_ = CfgIsdk.setTopupConfirmedPrivate(Activity_,
                        BoilerplateGooglePayment_, BoilerplatePaySKU_,false);

		BoilerplateMain_onSuccessHuawei = BoilerplateMain.init();
		BoilerplateMain_onSuccessHuawei.isURLHuawei = "1";

		try {

			RequestFactory.getInstance(Activity_).postPaymentRequest(BoilerplatePaySKU_.userId, BoilerplatePaySKU_.orderId, BoilerplatePaySKU_.serverId,
					BoilerplatePaySKU_.serverName, BoilerplatePaySKU_.characterLevel, BoilerplatePaySKU_.characterId, BoilerplatePaySKU_.characterName,
					BoilerplatePaySKU_.goodsId, BoilerplatePaySKU_.goodsName, BoilerplatePaySKU_.customParameters, BoilerplatePaySKU_.getCode(),
					BoilerplatePaySKU_.getSku(), BoilerplateGooglePayment_.purchaseHuaweiOrderId, BoilerplateGooglePayment_.purchaseToken,
					BoilerplateGooglePayment_.purchaseDate, BoilerplatePaySKU_.getReference(), BoilerplateMain_onSuccessHuawei, TopupConfirmed_);


		} catch (Exception e){




		}

	} // End Of public void onSuccessStuckHuawei(BoilerplateGooglePayment BoilerplateGooglePayment_, BoilerplatePaySKU BoilerplatePaySKU_)

	/**
	 * Reports the title through errorPayment and both strings through the Huawei error report.
	 */
	@Override
	public void onFailureHuawei(String ftitle,String fmessage) {

		setTopupConfirmed(null);
		TopupConfirmed_.errorPayment(ftitle);
        TopupConfirmed_.errorPaymentHuaweiReport(ftitle,fmessage);

	}

  } // End Of Class TopupOkHttpListener

} // End of public class Garvitia {
