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
        BoilerplateMain_.getAdvertisingIdInfo(null);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        BoilerplateMain_.flag = CfgIsdk.strk_doGarvitiaConfigApi;
        BoilerplateMain_.InterfaceCallbackSdk_.onCallbackSdk(BoilerplateMain_);
    }
}
