package com.garvitia.android.manager;

import android.app.Activity;

import com.garvitia.android.common.ILog;
import com.garvitia.android.manager.net.RequestFactory;

import custom.ApiParse;
import custom.CfgIsdk;

/**
 * Reports to the backend that do not change what the player sees: the device of each login and
 * the opening of a push notification.
 */
public class LogManager {
    private static final String TAG = "Indo.LM";
    private static LogManager mSingletonInstance;

    private LogManager() {
    }

    public static LogManager getInstance() {
        if (mSingletonInstance == null) {
            mSingletonInstance = new LogManager();
        }
        return mSingletonInstance;
    }

    /** Sends the device of the account that just logged in (user, token, push token, device). */
    public void doLogDeviceUpdate(Activity aActivity) {
        String userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        String token = SharedPreferencesManager.getInstance(aActivity).getLastToken();
        String pushToken = CfgIsdk.setget_preference_str("", aActivity.getApplicationContext(), CfgIsdk.get_id, "pus2323hnotifi242342cationtoken");
        RequestFactory.getInstance(aActivity).postLogDeviceRequest(userId, token, pushToken, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                ILog.d(TAG, "doLogDeviceUpdate - status: " + statusCode);
            }
        });
    }

    /**
     * Sends that a push notification (ads id, image url) was opened. Once the backend has it, the
     * stored push data is cleared so the same opening is not sent again.
     */
    public void doLogPushNotificationOpen(final Activity aActivity, String aAdsId, String aImageUrl) {
        String userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        RequestFactory.getInstance(aActivity).postLogPushNotificationOpenRequest(userId, aAdsId, aImageUrl, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                ILog.d(TAG, "doLogPushNotificationOpen - status: " + statusCode);
                if (statusCode == 200 && ApiParse.isS(new String(response))) {
                    SharedPreferencesManager.clearLastPushData(aActivity.getApplicationContext());
                }
            }
        });
    }
}
