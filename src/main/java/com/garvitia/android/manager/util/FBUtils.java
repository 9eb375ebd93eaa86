package com.garvitia.android.manager.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garvitia.android.common.ILog;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook login for AccountManager. The login result comes back through the host activity's
 * onActivityResult, which must reach FBUtils.onActivityResult (Garvitia.onActivityResult ->
 * AccountManager.onActivityResult).
 */
public class FBUtils {
    private static final String TAG = "Indo.FBU";

    private static CallbackManager mCallbackManager;

    public interface FBUtilsListener {
        /**
         * token = access token, id = Facebook user id, then e-mail, first name, middle name, last
         * name and full name ("" when Facebook gives none).
         */
        void onLoginComplete(String token, String id, String email, String firstname,
                             String middlename, String lastname, String name);

        void onFail(int statusCode, String errorMessage);
    }

    /**
     * Logs out of Facebook first, so every attempt starts without a prior session (as the other
     * Facebook logins in the SDK do), then asks for the e-mail and public profile.
     */
    public static void doLogin(Activity activity, final FBUtilsListener listener) {
        LoginManager.getInstance().logOut();
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                ILog.d(TAG, "onSuccess - doLogin");
                readUser(loginResult.getAccessToken(), listener);
            }

            @Override
            public void onCancel() {
                ILog.d(TAG, "onCancel - doLogin");
                listener.onFail(-1, "Facebook login canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                ILog.d(TAG, "onError - doLogin: " + exception.getMessage());
                listener.onFail(-1, exception.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The e-mail only comes from the Graph API; the names come from there too, or from the
     * current Profile when the Graph request fails.
     */
    private static void readUser(final AccessToken accessToken, final FBUtilsListener listener) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                JSONObject me = object != null ? object : new JSONObject();
                Profile profile = Profile.getCurrentProfile();
                listener.onLoginComplete(
                        accessToken.getToken(),
                        accessToken.getUserId(),
                        me.optString("email", ""),
                        me.optString("first_name", profile != null ? orEmpty(profile.getFirstName()) : ""),
                        me.optString("middle_name", profile != null ? orEmpty(profile.getMiddleName()) : ""),
                        me.optString("last_name", profile != null ? orEmpty(profile.getLastName()) : ""),
                        me.optString("name", profile != null ? orEmpty(profile.getName()) : ""));
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,first_name,middle_name,last_name,name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }
}
