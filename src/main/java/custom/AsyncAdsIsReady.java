/*
 * Loops in the background, calling the listener's onSuccess("") and then sleeping delayMilisecond
 * ms, for as long as isStarting is true. Callers set isStarting and the listener before executing.
 * Clearing isStarting ends the loop at its next check and resets every field. An exception resets
 * the state and reports onFailed once, and the loop then exits because isStarting is now false.
 */
package custom;

import android.content.Context;
import android.os.AsyncTask;

public class AsyncAdsIsReady extends AsyncTask<String, String, String> {
    /**
     * volatile so that a write from another thread is seen by the running loop.
     */
    public volatile boolean isStarting = false;
    Context Context_;
    public int delayMilisecond = 0;
    InterfaceString InterfaceAdid_;

    public void setInterfaceAdid_(InterfaceString InterfaceAdid_) {
        this.InterfaceAdid_ = InterfaceAdid_;
    }

    public void reset() {
        InterfaceAdid_ = null;
        isStarting = false;
        delayMilisecond = 0;
    }

    public static AsyncAdsIsReady init() {
        return new AsyncAdsIsReady();
    }

    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.c();
    }

    @Override
    protected String doInBackground(String... params) {
        while (true) {

            if (!isStarting) {
                this.reset();
                break;
            }

            try {
                if (InterfaceAdid_ != null) {
                    InterfaceAdid_.onSuccess("");
                }
                // A delay of 0 makes onSuccess fire back to back without pausing.
                Thread.sleep(delayMilisecond);
            } catch (Exception e) {
                // keep the listener so it can still be told about the failure after reset
                InterfaceString listener = InterfaceAdid_;
                reset();
                if (listener != null) {
                    listener.onFailed("");
                }
            }
        }
        return null;
    }
}
