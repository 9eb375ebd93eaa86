package custom;

import android.os.AsyncTask;

/**
 * Countdown ticker: starting at BoilerplateMain_.counter_ seconds, calls
 * BoilerplateMain_.InterfaceCallbackSdk_.onCallbackSdk once a second with the seconds left, down
 * to 0. Each tick gets its own BoilerplateMain (flag and counter_ copied), because receivers read
 * counter_ later on the UI thread. Setting isStop ends it without further ticks. Callbacks arrive
 * on the background thread.
 */
public class AsyncGetUni extends AsyncTask<String, String, String> {
    public BoilerplateMain BoilerplateMain_;
    public volatile boolean isStop = false;

    @Override
    protected String doInBackground(String... params) {
        int counter = BoilerplateMain_.counter_;
        while (!isStop) {
            BoilerplateMain tick = BoilerplateMain.init();
            tick.flag = BoilerplateMain_.flag;
            tick.counter_ = counter;
            BoilerplateMain_.InterfaceCallbackSdk_.onCallbackSdk(tick);
            if (counter <= 0) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                break;
            }
            counter--;
        }
        return null;
    }
}
