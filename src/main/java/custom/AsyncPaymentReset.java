/*
 * Sleeps in the background for getCfgIsdk().getDelay_payment() ms and then sets the post-payment
 * request parameter to null, even when the sleep is interrupted. As an InterfaceCallbackSdk, it
 * forwards success callbacks to BoilerplateMain_'s own InterfaceCallbackSdk_ and ignores failures.
 */
package custom;

import android.os.AsyncTask;

public class AsyncPaymentReset extends AsyncTask<String, String, String> implements InterfaceCallbackSdk {
    public BoilerplateMain BoilerplateMain_;

    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.CfgIsdk_;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Thread.sleep(getCfgIsdk().getDelay_payment());
        } catch (Exception e) {

        }
        getCfgIsdk().setParameter_postPaymentRequest(null);
        return null;
    }

    @Override
    public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
        // BoilerplateMain_ must be set before this call. The callback receives the argument.
        if (this.BoilerplateMain_.InterfaceCallbackSdk_ != null) {
            this.BoilerplateMain_.InterfaceCallbackSdk_.onCallbackSdk(BoilerplateMain_);
        }
    }

    @Override
    public void onFailureSdk(BoilerplateMain BoilerplateMain_) {

    }
}
