/*
 * Ad helper built around an internal callback that updates an AdsReport and then forwards each ad
 * result to an optional public callback. Callers create instances through init(), and c() gives
 * access to the shared CfgIsdk configuration. The interstitial and rewarded-video methods take an
 * Activity and match the flow the callback serves: create, show, and reload an ad.
 */
package custom;

import android.app.Activity;
import android.app.Application;

public class LibAdmob {

    //region :mth:main
    //use:   LibAdmob.init().method();
    //or:    r0 = LibAdmob.init().method();
    public static LibAdmob init() {

        //region :par:var
        LibAdmob s = new LibAdmob();
        //endregion

        //return
        return s;
    }

    /**
     * Returns the static CfgIsdk_ field, so every LibAdmob instance sees the same configuration
     * object.
     */
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    //endregion

    Activity Activity_last;

    String appKey = "";
    /**
     * Filled from AdsReport.init() when each LibAdmob is constructed; the internal callback
     * records ad results in this report.
     */
    public AdsReport AdsReport_ = AdsReport.init();
    BoilerplateResponse BoilerplateResponse_global = BoilerplateResponse.init();
    /**
     * Public listener that callers may leave null; the internal callback checks for null before
     * forwarding, so an unset listener only skips the forward.
     */
    public InterfaceCallbackSdkAds InterfaceCallbackSdkAds_;

    //Report interface, transmits the Activity object to the interface
    InterfaceCallbackSdkAds InterfaceCallbackSdkAds_internal = new InterfaceCallbackSdkAds() {
        @Override
        public void onSuccessSdk(BoilerplateResponse BoilerplateResponse_global) {

            // On success the report is updated in three steps: count the shown ad, set the next
            // ad, then toast. The toast uses the Activity_ carried by the incoming response.
            AdsReport_.countShowAds(BoilerplateResponse_global);
            AdsReport_.setNextAds(BoilerplateResponse_global);
            AdsReport_.toastSuccess(BoilerplateResponse_global.Activity_);

            if (InterfaceCallbackSdkAds_ != null) {
                // Passes null instead of the response, so the outer listener learns only that the
                // ad succeeded, not the response details.
                InterfaceCallbackSdkAds_.onSuccessSdk(null);
            }
        }

        @Override
        public void onFailureSdk(BoilerplateResponse BoilerplateResponse_global) {
            // On failure only the toast runs; the show count and next-ad state stay unchanged.
            AdsReport_.toastFailed(BoilerplateResponse_global.Activity_);

            if (InterfaceCallbackSdkAds_ != null) {
                InterfaceCallbackSdkAds_.onFailureSdk(null);
            }
        }
    };
    Activity Activity_last_interstitial;


    public void initAdmob(Application aApplication){

    }

    //reusable
    public void intersitialAdmob(final Activity aActivityLast){
 
    }

    public void intersitialAdmobShow(final Activity aActivity){

    }

    public void intersitialAdmobReload(Activity aActivity){

    }

    public void rewardedvideoAdmobCreate(final Activity aActivity){
    }

    public void rewardedvideoAdmobShow(Activity aActivity){

    }

    //reusable
    public void rewardedvideoAdmob(final Activity aActivityLast){

    }

    //========================  BEGIN INTERFACE  =====================================

    public void interstitial(final Activity aActivity, InterfaceCallbackSdkAds aInterfaceCallbackSdkAds, AdsIsReady aAdsIsReady){

    }

    public void rewardedVideo(final Activity aActivity, InterfaceCallbackSdkAds aInterfaceCallbackSdkAds, AdsIsReady aAdsIsReady){

    }

    //========================  END INTERFACE  =====================================




}
