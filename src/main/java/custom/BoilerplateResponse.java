/*
 * Ads-call result; AdsReport uses only Activity_, skipping its preference bookkeeping when the
 * response or that activity is null.
 */
package custom;

import android.app.Activity;

/**
 * Result of an ads call (InterfaceCallbackSdkAds).
 */
public class BoilerplateResponse {
    public static BoilerplateResponse init() {
        return new BoilerplateResponse();
    }

    public Activity Activity_ = null;
    public String adsType = "";
    public boolean isShowAds = false;
    public String reference = "";
}
