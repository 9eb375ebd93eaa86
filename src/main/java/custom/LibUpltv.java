package custom;

import android.app.Activity;
import android.util.Log;

/**
 * Disabled stub: the UPLTV ads SDK is not part of this build, so each entry point only logs
 * disabledMessage under the tag "/b/".
 */
public class LibUpltv {

    static String disabledMessage = "LibUpltv Disabled";

    public static LibUpltv init() {

        LibUpltv libUpltv = new LibUpltv();

        return libUpltv;
    }

    /**
     * Its reference is set by Garvitia.showAds before an ad is asked for.
     */
    public AdsReport AdsReport_ = AdsReport.init();

    public void interstitial(Activity activity) {
        Log.v("/b/", disabledMessage);
    }

    public void rewardedVideo(Activity activity) {
        Log.v("/b/", disabledMessage);
    }

    public void onPause() {
    }

    public void onResume() {
    }

}
