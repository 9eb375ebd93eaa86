/*
 * Receives broadcasts and, for the Play Store install-referrer action, forwards an install event
 * to the app's analytics helper using event tokens read from string resources. onReceive hands
 * every intent to onReceiveOppo, which returns early unless two CfgIsdk readiness checks pass and
 * then sends the event only when the Adjust token is non-empty. The class also holds an OkHttp
 * helper that posts game id, tracker action and two device ids as a form to a given URL, with
 * connection timeouts kept as constants.
 */
package com.garvitia.android.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.manager.listener.RequestListener;

import custom.CfgIsdk;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Third party report for analysis;
 * report fields are game_id/tracker/device_id_android/device_id_telephony only
 */
public class InstallReferrerListener extends BroadcastReceiver {
    private static final String TAG = "Indo.Tracker";
    private Activity mActivity;
    private OkHttpClient mOkHttpClient;
    private RequestListener mListener;
    // Default timeouts (in milliseconds) when connecting to the third party
    public static final int HttpConnectionTimeout = 15 * 1000;
    /**
     * Values are milliseconds: 20 * 1000 gives a 20 second read timeout, beside 15 seconds to
     * connect and 10 seconds to write.
     */
    public static final int HttpReadTimeout = 20 * 1000;
    public static final int HttpWriteTimeout = 10 * 1000;

    private String referrer;
    /**
     * Android creates manifest-declared receivers through a public no-argument constructor;
     * referrer starts as an empty string.
     */
    public InstallReferrerListener() {
        referrer = "";
    }

    public void onReceiveOppo(Context context, Intent intent) {
        // Both readiness checks must pass; if either returns false the intent is dropped with
        // nothing logged.
        if(!CfgIsdk.isOppoReady()) return;
        if(!CfgIsdk.isAdjustReady()) return;

        // Only the install-referrer action is handled; any other action falls through and nothing
        // is sent.
        if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {

            String adjustEventToken = context.getString(R.string.adjust_event_install);
            String firebaseEventToken = context.getString(R.string.firebaseevent_install);
            Log.v("/b/", "InstallReferrerListener "+adjustEventToken);
            // Only the Adjust token gates the call, so an empty Firebase token still lets the
            // event go out with both tokens passed along.
            if(!TextUtils.isEmpty(adjustEventToken)){
                Garvitia.AdjustEvent_FirebaseEvent (adjustEventToken ,firebaseEventToken , context);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("/b/", "InstallReferrerListener onReceive ");

            // Delegates every intent unconditionally; all filtering lives in onReceiveOppo.
            onReceiveOppo(context ,intent);
    }

    private OkHttpClient getClient() {
        // newBuilder derives a client that shares the parent's connection pool and dispatcher
        // while applying the timeout constants above and turning off response caching.
        return mOkHttpClient
                .newBuilder()
                .connectTimeout(HttpConnectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(HttpReadTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(HttpWriteTimeout, TimeUnit.MILLISECONDS)
                .cache(null)
                .build();
    }


    private void okHttpSolo(final Context context, final Intent intent, final String url, final String action, final String device_id_android, final String device_id_telephony) {
        try {
            // LinkedHashMap keeps insertion order, so form fields are added in the order g,
            // tracker, device_id_android, device_id_telephony.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("g", StringResourceReader.getGameId(mActivity));
            params.put("tracker", action);
            params.put("device_id_android", device_id_android);
            params.put("device_id_telephony", device_id_telephony);
            // A fresh default OkHttpClient is built here, so this request uses OkHttp's default
            // timeouts rather than the constants above.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builderRequest = new Request.Builder();
            int i = 0;
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue());
                i++;
                if (i < params.size()) {
                    sb.append("&");
                }
            }
            // FORCE_NETWORK makes OkHttp skip any cache and always send the request to the server.
            CacheControl cacheControl = CacheControl.FORCE_NETWORK;
            builderRequest.cacheControl(cacheControl);

            builderRequest.url(url);

            FormBody.Builder responseBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out of the body; for example, a null
                // device_id_telephony yields a form with three fields.
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    responseBuilder.add(entry.getKey(),
                            entry.getValue());
                }
            }
            builderRequest.post(responseBuilder.build());
            // enqueue runs the call on OkHttp's dispatcher threads, so this method returns before
            // the request finishes and the callbacks run off the calling thread.
            okHttpClient.newCall(builderRequest.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.v("/b/", "onFailure");
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Reads the whole response body into a byte array and discards it; the content
                    // is not inspected.
                    response.body().source().readByteArray();
                }
            });
        } catch (Exception e) {
        }
    }




}
