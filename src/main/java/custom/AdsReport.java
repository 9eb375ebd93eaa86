package custom;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Calendar;

/**
 * Ads bookkeeping after an ad was shown (client count, next allowed time, server report) and the
 * toasts that tell the user why no ad is shown. The preference keys are the ones Garvitia.showAds
 * reads.
 */
public class AdsReport {
    public static AdsReport init() {
        return new AdsReport();
    }

    /**
     * Reference of the ad about to be shown; sent with the report.
     */
    public String reference = "";

    /**
     * Adds one to the client ad count and reports the shown ad with its reference.
     */
    public void countShowAds(BoilerplateResponse BoilerplateResponse_) {
        Activity activity = BoilerplateResponse_ == null ? null : BoilerplateResponse_.Activity_;
        if (activity != null) {
            int count = 0;
            try {
                String str = CfgIsdk.setget_preference_str("", activity, CfgIsdk.get_id, CfgIsdk.strk_ads_count_client);
                if (!TextUtils.isEmpty(str)) count = Integer.parseInt(str);
            } catch (Exception e) {
            }
            count = count + 1;
            CfgIsdk.setget_preference_str(String.valueOf(count), activity, CfgIsdk.set_id, CfgIsdk.strk_ads_count_client);
            CfgIsdk.LogCfgIsdk("AdsReport countShowAds " + count);
        }

        try {
            BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
            BoilerplateMain_.Activity_ = activity;
            BoilerplateMain_.reference = reference;
            BoilerplateMain_.query = BoilerplateMain_.doAdsReportAPI();
            WebApi.init().doAdsReportAPI(BoilerplateMain_);
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("AdsReport countShowAds E " + e);
        }
    }

    /**
     * Stores the time from which the next ad may be shown: now plus the configured interval,
     * taken as minutes.
     */
    public void setNextAds(BoilerplateResponse BoilerplateResponse_) {
        Activity activity = BoilerplateResponse_ == null ? null : BoilerplateResponse_.Activity_;
        if (activity == null) return;
        try {
            String str = CfgIsdk.setget_preference_str("", activity, CfgIsdk.get_id, CfgIsdk.strk_interval_ads);
            int interval = TextUtils.isEmpty(str) ? 0 : Integer.parseInt(str);

            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (CfgIsdk.getTest_current_time() != 0) {
                currentTime = CfgIsdk.getTest_current_time();
            }
            long nextTime = currentTime + interval * 60L * 1000L;
            CfgIsdk.setget_preference_str(String.valueOf(nextTime), activity, CfgIsdk.set_id, CfgIsdk.strk_interval_ads_next);
            CfgIsdk.LogCfgIsdk("AdsReport setNextAds " + nextTime);
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("AdsReport setNextAds E " + e);
        }
    }

    public void toastSuccess(Activity activity) {
        CfgIsdk.showToastShort(activity, "Thank you for watching the ad");
    }

    public void toastFailed(Activity activity) {
        CfgIsdk.showToastShort(activity, "The ad could not be shown, please try again later");
    }

    /**
     * Ads are switched off in the config.
     */
    public void toastDisabled(Activity activity) {
        CfgIsdk.showToastShort(activity, "Ads are not available");
    }

    /**
     * The client has already shown as many ads as allowed.
     */
    public void toastDisabledNext(Activity activity) {
        CfgIsdk.showToastShort(activity, "No more ads for now, please come back later");
    }

    public void toastWaiting(Activity activity, String nextdate) {
        CfgIsdk.showToastLong(activity, "The next ad is available at " + nextdate);
    }
}
