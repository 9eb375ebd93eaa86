/*
 * Runs an Android service that is both started and bound, and an Activity starts and stops it
 * through static helpers. StartServiceOne clears the value under key tr333dfg3, then starts the
 * service only if CfgIsdk reports it is not already running. StopService stores "1" under that key
 * before stopping the service. StateTimeRecorder and TimeReportSender check that key to leave
 * their loops. setJSONArrayTime and createUrl are helpers those workers call on the service
 * instance, and each lifecycle path returns early when CfgIsdk.f_noService_timeReport is set.
 */
package custom;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.garvitia.android.manager.net.RequestFactory;

import org.json.JSONArray;

// /b/ user tracking in background
public class ServiceTimeReport extends Service {

    private static final Class<?> ClassName = ServiceTimeReport.class;

    private final IBinder mBinder = new MyLocalBinder();
    private boolean isServiceRunning = false;

    // binder
    @Override
    public IBinder onBind(Intent intent) {
        Log.v("/b/", "ServiceTimeReport onBind");
        // Every bind gets the same local binder, so clients in this process reach this instance
        // through getService.
        return mBinder;
    }

    public static final void StopService(Activity activity_) {
        if (CfgIsdk.f_noService_timeReport) {
            return;
        }
        // Written before stopService so the worker loops find a non-empty value at their next
        // check and end.
        CfgIsdk.setget_preference_str("1", activity_, CfgIsdk.set_id, "tr333dfg3");
        CfgIsdk.LogCfgIsdk("isServiceRunning -> StopService ");

        Intent startServiceActivity = new Intent(activity_,
                ClassName);
        activity_
                .stopService(startServiceActivity);
    };

    private static final void StartService(Activity activity_) {
        Intent startServiceActivity = new Intent(activity_,
                ClassName);
        activity_
                .startService(startServiceActivity);
    }

    public static final void StartServiceOne(Activity activity_) {

        // The key is cleared even when the service is already running, so existing worker loops
        // keep going.
        CfgIsdk.setget_preference_str("", activity_, CfgIsdk.set_id, "tr333dfg3");

        boolean isServiceRunning = CfgIsdk.isServiceRunning(ClassName, activity_);
        CfgIsdk.LogCfgIsdk("isServiceRunning -> " + isServiceRunning);
        if (!isServiceRunning) {

            Intent startServiceActivity = new Intent(activity_,
                    ClassName);
            activity_
                    .startService(startServiceActivity);
        }

    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (CfgIsdk.f_noService_timeReport) {
            return;
        }
        isServiceRunning = false;
        onCreate_p(null);
    }

    /**
     * Parses val as a JSON array, appends the current epoch milliseconds and returns the new text,
     * e.g. "[100]" becomes "[100,<now>]". Any parse failure, including an empty string, returns
     * "".
     */
    public String setJSONArrayTime(String val) {

        String result = "";

        try {
            JSONArray playersJsonArray = new JSONArray(val);

            final long millisecs = System.currentTimeMillis();
            playersJsonArray.put(millisecs);

            result = playersJsonArray.toString();
        } catch (Exception e) {
        }

        return result;
    }

    public void onCreate_p(Bundle savedInstanceState) {

        if (CfgIsdk.f_noService_timeReport) {
            return;
        }
    }

    /**
     * Builds the URL from RequestFactory.url_userTrackingTime through strApiMakerManual, with this
     * service as context.
     */
    public String createUrl(String apiname) {

        if (CfgIsdk.f_noService_timeReport) {
            return "";
        }
        final String url = RequestFactory.url_userTrackingTime;
        return CfgIsdk.strApiMakerManual(this, url, 4563);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // ServiceTimeReport
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (CfgIsdk.f_noService_timeReport) {
            return super.onStartCommand(intent, flags, startId);
        }

        if (!isServiceRunning) {

            isServiceRunning = true;

        }
        // The superclass return value gives the default start mode from Service, which decides
        // whether the system restarts the service after killing it.
        return super.onStartCommand(intent, flags, startId);

    }

    // binder
    public class MyLocalBinder extends Binder {

        /**
         * Gives the binding client the running service object itself.
         */
        public ServiceTimeReport getService() {
            return ServiceTimeReport.this;
        }

    }

}
