package custom;

import android.os.AsyncTask;

/**
 * Fetches the advertising id off the main thread (BoilerplateMain.getAdvertisingIdInfo stores it,
 * or "null" when it cannot be read), then tells BoilerplateMain_.InterfaceCallbackSdk_ on the main
 * thread with the flag strk_doGarvitiaConfigApi, so the start-up goes on with the config request.
 * BoilerplateMain_ needs Activity_, Context_ and InterfaceCallbackSdk_ set before execute.
 */
public class AsyncGet extends AsyncTask<String, String, String> {
    public BoilerplateMain BoilerplateMain_;

    @Override
    protected String doInBackground(String... params) {
        if (BoilerplateMain_ == null) {
            return null;
        }
        try {
            BoilerplateMain_.getAdvertisingIdInfo(null);
        } catch (Throwable t) {
            // Play services classes missing: store the same "no id" value as a failed lookup.
            CfgIsdk.LogCfgIsdk("AsyncGet getAdvertisingIdInfo E " + t);
            CfgIsdk.setget_preference_str("null", BoilerplateMain_.Activity_, CfgIsdk.set_id, CfgIsdk.strk_adid);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (BoilerplateMain_ != null && BoilerplateMain_.InterfaceCallbackSdk_ != null) {
            BoilerplateMain_.flag = CfgIsdk.strk_doGarvitiaConfigApi;
            BoilerplateMain_.InterfaceCallbackSdk_.onCallbackSdk(BoilerplateMain_);
        }
    }
}
