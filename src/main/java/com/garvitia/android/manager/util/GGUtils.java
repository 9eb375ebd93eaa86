package com.garvitia.android.manager.util;

import android.app.Activity;
import android.content.Intent;

import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Google Sign-In for AccountManager (one instance for the process). The sign-in result comes back
 * through the host activity's onActivityResult, which must reach onActivityResult here
 * (Garvitia.onActivityResult -> AccountManager.onActivityResult).
 */
public class GGUtils {
    private static final String TAG = "Indo.GGU";
    private static final int RC_SIGN_IN = 9001;

    private static GGUtils mSingletonInstance;

    private GGUtilsListener mListener;

    public interface GGUtilsListener {
        /** token = ID token (for the web client id), id = Google account id, e-mail, first name. */
        void onLoginComplete(String token, String id, String email, String firstname);

        void onFail(int statusCode, String errorMessage);
    }

    private GGUtils() {
    }

    public static GGUtils getInstance(Activity activity) {
        if (mSingletonInstance == null) {
            mSingletonInstance = new GGUtils();
        }
        return mSingletonInstance;
    }

    /**
     * Signs out of Google first, so the account chooser shows every time (as the Facebook login
     * logs out first), then starts the sign-in screen.
     */
    public void doLogin(final Activity activity, GGUtilsListener listener) {
        mListener = listener;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_web_client_id))
                .requestEmail()
                .build();
        final GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        client.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                activity.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    /** GoogleSignInClient needs no connection, so there is nothing to start. */
    public void onStart() {
    }

    /** GoogleSignInClient needs no connection, so there is nothing to stop. */
    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN || mListener == null) {
            return;
        }
        GGUtilsListener listener = mListener;
        mListener = null;
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            ILog.d(TAG, "onActivityResult - signed in");
            listener.onLoginComplete(account.getIdToken(), account.getId(), account.getEmail(), account.getGivenName());
        } catch (ApiException e) {
            ILog.d(TAG, "onActivityResult - failed: " + e.getStatusCode());
            if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                listener.onFail(e.getStatusCode(), "Google login canceled");
            } else {
                listener.onFail(e.getStatusCode(), "Google login failed: " + GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()));
            }
        }
    }
}
