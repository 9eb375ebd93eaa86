package com.garvitia.android.controller;

import android.app.Activity;

import com.garvitia.android.common.ILog;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.RequestListener;

/**
 * Signs the player out (Garvitia.logoutp, after it has cleared the SDK's own login state). Shows
 * no view: init sends the logout request and the listener gets its result code (1 = signed out)
 * with no account. AccountManager.doLogout sends nothing, and so reports nothing, for the play-now
 * user.
 */
public class GarvitiaLogoutViewController extends ViewController {
    private final String TAG = "Indo.GLVC";

    private AuthenticationListener mListener;

    public GarvitiaLogoutViewController(Activity activity) {
        super(activity);
    }

    public void setAuthenticationListener(AuthenticationListener listener) {
        mListener = listener;
    }

    @Override
    public void init() {
        AccountManager.getInstance().doLogout(mActivity, new RequestListener() {
            @Override
            public void onRequestComplete(int errorCode, String message) {
                ILog.d(TAG, "logout " + errorCode + " " + message);
                if (errorCode == 1) {
                    SharedPreferencesManager.getInstance(mActivity).clearUserData();
                }
                if (mListener != null) mListener.onAuthenticated(errorCode, null);
            }
        });
    }
}
