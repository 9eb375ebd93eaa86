/*
 * Offers rewarded-video and activity-lifecycle entry points whose bodies are empty.
 * rewardedVideoLoad only records the given activity in Activity_. init returns a new instance on
 * each call.
 */
package custom;

import android.app.Activity;
import android.app.Application;

public class LibTradplus {

    String AppKey = "YOUR_TRADPLUS_APP_KEY";

    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    public static LibTradplus init() {

        LibTradplus libTradplus = new LibTradplus();

        return libTradplus;
    }

    public void initApplication(Application application) {
    }

    Activity Activity_;

    public void rewardedVideo(Activity activity) {
    }


    public void rewardedVideoCanLoad(Activity activity) {
    }

    public void rewardedVideoLoad(Activity activity) {
        Activity_ = activity;
    }

    public void rewardedVideoCanLoad20200319(Activity activity) {
    }


    /**
     * Static, so one setIsToast call applies to every instance.
     */
    private static boolean isToast = false;

    public static void setIsToast(boolean isToast) {
        LibTradplus.isToast = isToast;
    }


    public void rewardedVideoShow(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
