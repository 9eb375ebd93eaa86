/*
 * The ad lifecycle and display hooks here have empty bodies. The one active piece is an internal
 * callback. On a successful ad it counts the showing, schedules the next ad and toasts through
 * AdsReport before notifying the outer callback; on failure it only toasts and notifies.
 */
package custom;

import android.app.Activity;

public class LibIronSource {
    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    public static LibIronSource init() {
        return new LibIronSource();
    }

    Activity Activity_last;
    Activity Activity_last_interstitial;

    public void onResume(Activity Activity_) {
    }

    public void onPause(Activity Activity_) {
    }



    boolean isInit = false;

    String appKey = "";

    public void init(Activity Activity_) {

    }


    /**
     * No method in this class assigns it, and method parameters with the same name shadow it.
     */
    public InterfaceCallbackSdkAds InterfaceCallbackSdkAds_;

    BoilerplateResponse BoilerplateResponse_global = BoilerplateResponse.init();
    public void rewardedVideo(Activity Activity_, InterfaceCallbackSdkAds InterfaceCallbackSdkAds_, AdsIsReady AdsIsReady_) {

    }


    public void validate(Activity Activity_) {

    }

    public AdsReport AdsReport_ = AdsReport.init();

    InterfaceCallbackSdkAds InterfaceCallbackSdkAds_internal = new InterfaceCallbackSdkAds() {
        @Override
        public void onSuccessSdk(BoilerplateResponse BoilerplateResponse_) {
            AdsReport_.countShowAds(BoilerplateResponse_);
            AdsReport_.setNextAds(BoilerplateResponse_);
            AdsReport_.toastSuccess(BoilerplateResponse_.Activity_);
            if (InterfaceCallbackSdkAds_ != null) {
                // The outer callback receives null rather than the response, so it learns only
                // whether the ad succeeded or failed.
                InterfaceCallbackSdkAds_.onSuccessSdk(null);
            }
        }

        @Override
        public void onFailureSdk(BoilerplateResponse BoilerplateResponse_) {
            // A failure skips counting and scheduling.
            AdsReport_.toastFailed(BoilerplateResponse_.Activity_);
            if (InterfaceCallbackSdkAds_ != null) {
                InterfaceCallbackSdkAds_.onFailureSdk(null);
            }
        }
    };

    public void interstitialInit(Activity Activity_) {

    }

    public void rewardedVideoInit(Activity Activity_) {

    }

    public void interstitial(Activity Activity_, InterfaceCallbackSdkAds InterfaceCallbackSdkAds_, AdsIsReady AdsIsReady_) {

    }

    public void intersitialShow(Activity Activity_) {
    }
}
