/*
 * Runs the SDK's account flows by posting requests through RequestFactory and routing the callback
 * replies into three handlers. These flows are guest, play-now, Google, Facebook and Huawei login
 * or binding, profile and password changes, logout and session checks. handleLoginRequest turns a
 * reply into an Account, saves it as the last account and reports status 1 or -1 to a
 * LoginListener, while handleSimpleRequest runs the same checks for RequestListener callers,
 * stores only the returned token and id, and returns a boolean so the caller sends its own success
 * message. Credentials are shared through SharedPreferencesManager, and CfgIsdk static flags and
 * strings can replace a server reply or switch the message language before the handlers run.
 * handleLoginRequestFrom saves a record of how a successful login was made, so doCheckLoginAutor
 * can replay it later. The host must forward onStart, onStop and onActivityResult so the Google,
 * Facebook and Huawei helpers receive their results.
 */
package com.garvitia.android.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.common.Util;
import com.garvitia.android.controller.GarvitiaLoginChannelViewController;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;
import com.garvitia.android.manager.net.RequestFactory;
import com.garvitia.android.manager.net.ResponseParser;
import com.garvitia.android.manager.net.response.ErrorDataResponse;
import com.garvitia.android.manager.net.response.LoginResponse;
import com.garvitia.android.manager.util.FBUtils;
import com.garvitia.android.manager.util.GGUtils;
import com.garvitia.android.model.Account;

import custom.AlertActivity;
import custom.ApiParse;
import custom.AutoRegisterActivity;
import custom.BoilerplateAPI;
import custom.BoilerplateErrorResponse;
import custom.BoilerplateLoginFromQuery;
import custom.BoilerplateMain;
import custom.CfgIsdk;
import custom.InterfaceCallbackHuaweiBindingSDK;
import custom.Loading2Activity;

import org.json.JSONObject;

/**
 * Stateless apart from the shared instance and the log tag; all session state lives in
 * SharedPreferencesManager and CfgIsdk, so two calls made one after the other both see and
 * overwrite the same stored credentials.
 */
public class AccountManager {
    /**
     * Created lazily by getInstance and set back to null by onDestroy, so the first getInstance
     * call after a destroy builds a fresh object.
     */
    private static AccountManager mSingletonInstance;
    /**
     * Tag for the ILog.d calls in this class; the CfgIsdk.LogCfgIsdk calls do not use it.
     */
    private final String TAG = "Indo.AM";

    private AccountManager() {
    }

    /**
     * Returns the shared instance, creating it on first use or again after onDestroy has cleared
     * it.
     */
    public static AccountManager getInstance() {
        if (mSingletonInstance == null) {
            mSingletonInstance = new AccountManager();
        }
        return mSingletonInstance;
    }

    /**
     * Logs in with a username and password through the guest login endpoint, passing bapi along
     * with the request. The reply goes to handleLoginRequestFrom first, so the listener is
     * notified, and on success a GarvitiaLogin record is saved, before the play-now token check
     * below runs.
     */
    public void doLogin(final Activity aActivity,
                        final String aUsername,
                        final String aPassword,
                        BoilerplateAPI bapi,
                        final LoginListener aListener) {
        RequestFactory.getInstance(aActivity).postGuestLoginRequest(aUsername, aPassword, bapi, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                ILog.d(TAG, "OnComplete - doLogin");
                ILog.d(TAG, "StatusCode : " + statusCode);
                ILog.d(TAG, "Response : " + response);

                // This record is what doCheckLoginAutor reads back to replay the login;
                // handleLoginRequestFrom saves it only when the reply counts as a success.
                BoilerplateLoginFromQuery bpLoginFrom = new BoilerplateLoginFromQuery();
                bpLoginFrom.s_loginFrom = "GarvitiaLogin";
                bpLoginFrom.s_username = aUsername;
                bpLoginFrom.s_password = aPassword;
                handleLoginRequestFrom(statusCode, response, aPassword, aActivity, aListener, bpLoginFrom);
                // If the account just logged in is the one stored as the play-now user, its new
                // token from field tk becomes the play-now token. Example: stored play-now id 42,
                // reply i 42 and tk abc, so abc is saved; reply i 43 leaves it untouched. An empty
                // id, a body that is not JSON, or a null stored id throwing on equals all skip the
                // update.
                try {
                    JSONObject jo = new JSONObject(new String(response));
                    String id = jo.optString("i", "");
                    String token = jo.optString("tk", "");
                    String lastPlayNowUserId = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowUserId();
                    if (!TextUtils.isEmpty(id)) {
                        if (lastPlayNowUserId.equals(id)) {
                            SharedPreferencesManager.getInstance(aActivity).setLastPlayNowToken(token);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Registers a new username and password, with an optional referral code and BoilerplateAPI,
     * and treats the reply as a login. Unlike doLogin it passes no login-from record, so a
     * registration is not saved for replay by doCheckLoginAutor, and the play-now token is not
     * refreshed.
     */
    public void doRegisterGarvitia(final Activity aActivity,
                                  final String aUsername,
                                  final String aPassword,
                                  final String aReferAnyCode,
                                  BoilerplateAPI boilerplateAPI,
                                  final LoginListener aListener) {
        boolean f_login_activity = CfgIsdk.f_login_activity;
        RequestFactory.getInstance(aActivity).postRegisterGarvitiaRequest(aUsername, aPassword, aReferAnyCode, boilerplateAPI, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                ILog.d(TAG, "OnComplete - doRegisterGarvitia");
                boolean f_binding_test = CfgIsdk.f_binding_test;

                handleLoginRequest(statusCode, response, aPassword, aActivity, aListener);
            }
        });
    }

    /**
     * Logs in the device's play-now account. When neither a play-now token nor a play-now user id
     * is stored, a new play-now account is registered; otherwise the stored pair goes to the read
     * endpoint. Only the both-empty case registers: a stored id with an empty token still takes
     * the read path and sends the empty token.
     */
    public void doPlayNowLogin(final Activity aActivity,
                               final LoginListener aListener) {
        boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

        //----------------------------------------------------------------------------------

        final String playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowToken();
        final String playNowUserId = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowUserId();

        //----------------------------------------------------------------------------------

        if ((playNowToken == null
                || playNowToken.isEmpty())
                && (playNowUserId == null
                || playNowUserId.isEmpty())) {
            //----------------------------------------------------------------------------------
            RequestFactory.getInstance(aActivity).postRegisterPlayNowRequest(new RequestFactory.MOkHttpListener() {
                @Override
                public void OnOkComplete(int statusCode, byte[] response) {
                    byte[] out_response = response;
                    // A non-empty CfgIsdk override string replaces the server reply before it is
                    // handled; the read branch below applies the same override.
                    if (!TextUtils.isEmpty(CfgIsdk.getStr_postReadUserPlayNowDataRequest())) {
                        out_response = CfgIsdk.getStr_postReadUserPlayNowDataRequest().getBytes();
                    }
                    handleLoginRequest(statusCode, out_response, null, aActivity, aListener);
                }
            });
            //----------------------------------------------------------------------------------
        } else {
            RequestFactory.getInstance(aActivity).postReadUserPlayNowDataRequest(playNowUserId, playNowToken, new RequestFactory.MOkHttpListener() {
                @Override
                public void OnOkComplete(int statusCode, byte[] response) {
                    // Read path: a PlaynowLogin record holding the stored id and token is passed
                    // along, so it is saved for replay when the reply is a success.
                    BoilerplateLoginFromQuery com = BoilerplateLoginFromQuery.init();
                    com.s_loginFrom = "PlaynowLogin";
                    com.s_userId = playNowUserId;
                    com.s_accessToken = playNowToken;
                    byte[] out_response = response;
                    if (!TextUtils.isEmpty(CfgIsdk.getStr_postReadUserPlayNowDataRequest())) {
                        out_response = CfgIsdk.getStr_postReadUserPlayNowDataRequest().getBytes();
                    }
                    handleLoginRequestFrom(statusCode, out_response, null, aActivity, aListener, com);
                }
            });
        }
    }

    /**
     * Checks the stored session by reading user data with the last token and user id. The listener
     * hears back only when the session is valid, because handleCheckLoginRequest stays silent on
     * every failure; nothing is written to preferences here.
     */
    public void doCheckLogin(final Activity aActivity,
                             final LoginListener aListener) {

        if (CfgIsdk.f_test_auto_register) {
            CfgIsdk.LogCfgIsdk("AccountManager doCheckLogin R242");
        }

        final String token = SharedPreferencesManager.getInstance(aActivity).getLastToken();
        final String userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        // Same endpoint as doReadUserData and doCheckLoginAutor; only the handling of the reply
        // differs.
        RequestFactory.getInstance(aActivity).postReadUserDataRequest(userId, token, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                // With f_userReadBugFixAutor set, any reply whose s field is not 1 ends the
                // callback without a listener call. optString turns a numeric 1 into the string 1,
                // so both forms pass. A body that is not JSON throws inside the try, is ignored,
                // and falls through to handleCheckLoginRequest.
                if (CfgIsdk.f_userReadBugFixAutor) {
                    try {
                        if (!new JSONObject(new String(response)).optString("s", "").equals("1")) {
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                CfgIsdk.LogCfgIsdk("f_is_autologin OnComplete - doCheckLogin");
                ILog.d(TAG, "OnComplete - doCheckLogin");
                handleCheckLoginRequest(statusCode, response, aActivity, aListener);
            }
        });
    }

    /**
     * Session check used by the auto-register flow. Like doCheckLogin it reads user data, but it
     * takes its credentials from CfgIsdk preference keys or from boilerplateMain. It can replay
     * the last saved login when the server reports error -26, can open AutoRegisterActivity, and
     * passes server error text to the listener.
     */
    public void doCheckLoginAutor(final Activity aActivity,
                                  final LoginListener aListener,
                                  final BoilerplateMain boilerplateMain) {
        // Closes any loading screen before the request; the callback closes it again once the
        // reply arrives.
        Loading2Activity.stopLoading();
        if (CfgIsdk.f_test_auto_register) {
            CfgIsdk.LogCfgIsdk("AccountManager doCheckLogin R242");
        }

        CfgIsdk.LogCfgIsdk("AccountManager doCheckLogin R242");

        // Stored credentials are read through CfgIsdk.setget_preference_str under fixed keys.
        String token = CfgIsdk.setget_preference_str("", aActivity, CfgIsdk.get_id, "token_6s8dfautor");
        String userId = CfgIsdk.setget_preference_str("", aActivity, CfgIsdk.get_id, "usesdfdsfrId_autor");
        String username = CfgIsdk.setget_preference_str("", aActivity, CfgIsdk.get_id, "usernsd4434ame_autor");


        // A non-null boilerplateMain replaces all three stored values, even when its fields are
        // empty or null; unlike doBindWithGarvitia, nothing checks for emptiness here.
        if (boilerplateMain != null) {
            token = boilerplateMain.token;
            userId = boilerplateMain.userId;
            username = boilerplateMain.username;
        }

        RequestFactory.getInstance(aActivity).postReadUserDataRequest(userId, token, new RequestFactory.MOkHttpListener() {

            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                Loading2Activity.stopLoading();

                // Reply substitution order matters: the forced-test body is applied first, and a
                // non-empty getStr_readUserMod string then overrides it, so when both are set the
                // readUserMod text is what gets handled.
                byte[] usedResponse = response;

                if (CfgIsdk.f_register_forced_test) {
                    // Fixed failure body with s 0 and error code -26. It drives the replay branch
                    // below when f_register_forced and the auto-register conditions also hold.
                    usedResponse = "{\"s\":0,\"d\":{\"ec\":-26,\"m\":\"User already login in different device.\"}}".getBytes();
                }

                if (!TextUtils.isEmpty(CfgIsdk.getStr_readUserMod())) {
                    usedResponse = CfgIsdk.getStr_readUserMod().getBytes();
                }

                // Same gate as in doCheckLogin, applied to the substituted reply. It returns on
                // every s other than 1, and the forced-register branch below needs a parsable s of
                // 0, so that branch can run only when f_userReadBugFixAutor is off.
                if (CfgIsdk.f_userReadBugFixAutor) {
                    try {
                        if (!new JSONObject(new String(usedResponse)).optString("s", "").equals("1")) {
                            return;
                        }
                    } catch (Exception e) {
                    }
                }

                CfgIsdk.LogCfgIsdk("AccountManager doCheckLoginAutor postReadUserDataRequest " + usedResponse);
                try {
                    CfgIsdk.LogCfgIsdk("AccountManager doCheckLoginAutor postReadUserDataRequest " + new String(usedResponse));
                    String raw_response = new String(usedResponse);
                    // Its s_error_code is compared with -26 below to choose between replaying the
                    // last login and opening AutoRegisterActivity.
                    BoilerplateErrorResponse boilerplateErrorResponse = CfgIsdk.parseJSONErrorResponse(raw_response);

                    if (CfgIsdk.f_register_forced) {
                        if (boilerplateMain != null) {
                            JSONObject jo = new JSONObject(raw_response);
                            String st = jo.optString("s", "");
                            CfgIsdk.LogCfgIsdk("AccountManager jo 221 " + jo);
                            CfgIsdk.LogCfgIsdk("AccountManager st 221 " + st);
                            // Runs only for a failed read (s 0) in a session that came from
                            // auto-registration (isAutoRegisterLogin 1). The fresh BoilerplateMain
                            // carries only that flag to AutoRegisterActivity, not the token or
                            // ids.
                            if (st.equals("0") && boilerplateMain.isAutoRegisterLogin.equals("1")) {
                                CfgIsdk.LogCfgIsdk("AccountManager f_register_forced ");
                                BoilerplateMain boilerplateMain_ = BoilerplateMain.init();
                                boilerplateMain_.isAutoRegisterLogin = boilerplateMain.isAutoRegisterLogin;

                                // Error -26: the server message is shown as a toast, and the last
                                // successful login is replayed from the record that
                                // handleLoginRequestFrom saved. Each replay's reply goes through
                                // handleLoginRequestFrom, which saves a new record on success and
                                // notifies the listener.
                                if (boilerplateErrorResponse.s_error_code.equals("-26")) {
                                    Toast.makeText(aActivity, boilerplateErrorResponse.s_message, Toast.LENGTH_SHORT).show();
                                    BoilerplateLoginFromQuery com = BoilerplateLoginFromQuery.init();
                                    // Fills the record from what was saved in preferences;
                                    // s_loginFrom picks which login endpoint is called again with
                                    // the stored credentials and BoilerplateAPI.
                                    com.toBoilerplateLoginFromQuery(aActivity);

                                    if (com.s_loginFrom.equals("GoogleLogin")) {

                                        final String userId = com.s_userId;
                                        final String token = com.s_accessToken;
                                        final String firstname = com.s_name;
                                        final String email = com.s_email;
                                        BoilerplateAPI boilerplateAPI = com.BoilerplateAPI_;

                                        // Google replay sends the stored id, token, name and email
                                        // back to the Google login endpoint and records the
                                        // attempt as GoogleLogin again.
                                        RequestFactory.getInstance(aActivity).postGoogleLoginRequest(userId, token, firstname, email, boilerplateAPI, new RequestFactory.MOkHttpListener() {
                                            @Override
                                            public void OnOkComplete(int statusCode, byte[] response) {
                                                BoilerplateLoginFromQuery bpLoginFrom = new BoilerplateLoginFromQuery();
                                                bpLoginFrom.s_loginFrom = "GoogleLogin";
                                                bpLoginFrom.s_accessToken = token;
                                                bpLoginFrom.s_userId = userId;
                                                bpLoginFrom.s_email = email;
                                                bpLoginFrom.s_name = firstname;

                                                ILog.d(TAG, "OnComplete - doGoogleLogin");
                                                handleLoginRequestFrom(statusCode,
                                                        response,
                                                        null,
                                                        aActivity,
                                                        aListener,
                                                        bpLoginFrom);
                                            }
                                        });

                                    } else if (com.s_loginFrom.equals("FacebookLogin")) {
                                        final String userId = com.s_userId;
                                        final String token = com.s_accessToken;
                                        final String firstname = com.s_name;
                                        final String email = com.s_email;
                                        BoilerplateAPI boilerplateAPI = com.BoilerplateAPI_;

                                        // Facebook replay works like the Google one, against the
                                        // Facebook endpoint.
                                        RequestFactory.getInstance(aActivity).postFacebookLoginRequest(userId, token, firstname, email, boilerplateAPI, new RequestFactory.MOkHttpListener() {
                                            @Override
                                            public void OnOkComplete(int statusCode, byte[] response) {
                                                BoilerplateLoginFromQuery bpLoginFrom = new BoilerplateLoginFromQuery();
                                                bpLoginFrom.s_loginFrom = "FacebookLogin";
                                                bpLoginFrom.s_accessToken = token;
                                                bpLoginFrom.s_userId = userId;
                                                bpLoginFrom.s_email = email;
                                                bpLoginFrom.s_name = firstname;

                                                ILog.d(TAG, "OnComplete - postFacebookLoginRequest");
                                                handleLoginRequestFrom(statusCode,
                                                        response,
                                                        null,
                                                        aActivity,
                                                        aListener,
                                                        bpLoginFrom);
                                            }
                                        });
                                    } else if (com.s_loginFrom.equals("GarvitiaLogin")) {
                                        final String username = com.s_username;
                                        final String password = com.s_password;
                                        BoilerplateAPI boilerplateAPI = com.BoilerplateAPI_;
                                        // Garvitia replay logs in again through the guest endpoint
                                        // with the saved username and password.
                                        RequestFactory.getInstance(aActivity).postGuestLoginRequest(username, password, boilerplateAPI, new RequestFactory.MOkHttpListener() {
                                            @Override
                                            public void OnOkComplete(int statusCode, byte[] response) {
                                                BoilerplateLoginFromQuery bpLoginFrom = new BoilerplateLoginFromQuery();
                                                bpLoginFrom.s_loginFrom = "GarvitiaLogin";
                                                bpLoginFrom.s_username = username;
                                                bpLoginFrom.s_password = password;

                                                ILog.d(TAG, "OnComplete - postFacebookLoginRequest");
                                                handleLoginRequestFrom(statusCode,
                                                        response,
                                                        null,
                                                        aActivity,
                                                        aListener,
                                                        bpLoginFrom);
                                            }
                                        });
                                    } else if (com.s_loginFrom.equals("PlaynowLogin")) {
                                        final String playNowUserId = com.s_userId;
                                        final String playNowToken = com.s_accessToken;

                                        // Play-now replay reads user data with the saved id and
                                        // token rather than registering a new play-now account.
                                        RequestFactory.getInstance(aActivity).postReadUserPlayNowDataRequest(playNowUserId, playNowToken, new RequestFactory.MOkHttpListener() {
                                            @Override
                                            public void OnOkComplete(int statusCode, byte[] response) {
                                                BoilerplateLoginFromQuery com = BoilerplateLoginFromQuery.init();
                                                com.s_loginFrom = "PlaynowLogin";
                                                com.s_userId = playNowUserId;
                                                com.s_accessToken = playNowToken;
                                                handleLoginRequestFrom(statusCode, response, null, aActivity, aListener, com);
                                            }
                                        });
                                    } else if (com.s_loginFrom.equals("OppoLogin")) {

                                    }

                                    // Returning here skips the listener message and
                                    // handleCheckLoginRequest, which leaves the replay's own
                                    // callback to report the outcome.
                                    return;
                                }


                                // For any other error code the auto-register screen opens, and
                                // control still continues to the listener message and
                                // handleCheckLoginRequest below.
                                AutoRegisterActivity.startActivity(aActivity, boilerplateMain_);
                            }

                        }
                    }
                    // When parseErrorMessageGet finds an error message in the reply, the listener
                    // gets status -1 with that text plus a suffix and an empty Account. For
                    // example, "Session expired" becomes "Session expired. Please switch account".
                    // When it finds none, nothing is sent from here.
                    if (aListener != null) {

                        String userMsg = CfgIsdk.parseErrorMessageGet(raw_response, 1);
                        if (!TextUtils.isEmpty(userMsg)) {
                            aListener.onLoginComplete(-1, userMsg + ". Please switch account", new Account());
                        }
                    }

                    CfgIsdk.LogCfgIsdk("f_is_autologin OnComplete - doCheckLogin");
                } catch (Exception e) {

                }
                // Runs after the try whatever happened inside it, except for the early returns
                // above, so a valid session is still reported with status 1 by
                // handleCheckLoginRequest.
                CfgIsdk.LogCfgIsdk("f_is_autologin OnComplete - doCheckLogin");
                ILog.d(TAG, "OnComplete - doCheckLogin");
                handleCheckLoginRequest(statusCode, usedResponse, aActivity, aListener);
            }
        });
    }

    /**
     * Reads the current user's data with the stored token and id. With isOnlyListener the raw
     * reply text goes to the listener with no Account and nothing saved. Otherwise the reply is
     * processed as a full login by handleLoginRequest, which saves it as the last account with a
     * null password.
     */
    public void doReadUserData(final Activity aActivity,
                               final boolean isOnlyListener,
                               final LoginListener aListener) {
        final String token = SharedPreferencesManager.getInstance(aActivity).getLastToken();
        final String userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        RequestFactory.getInstance(aActivity).postReadUserDataRequest(userId, token, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {


                try {

                    byte[] usedResponse = response;

                    // Checked against the real server reply, before the str_read_user_test
                    // substitution below, so the test string is used only when the server status
                    // itself is 1 or the body is not JSON.
                    if (CfgIsdk.f_userReadBugFixAutor) {
                        try {
                            if (!new JSONObject(new String(usedResponse)).optString("s", "").equals("1")) {
                                return;
                            }
                        } catch (Exception e) {
                        }
                    }

                    ILog.d(TAG, "OnComplete - doReadUserData");

                    if (!TextUtils.isEmpty(CfgIsdk.str_read_user_test)) {
                        usedResponse = CfgIsdk.str_read_user_test.getBytes();
                        CfgIsdk.LogCfgIsdk("doReadUserData str_read_user_test " + CfgIsdk.str_read_user_test);
                    }

                    // Status is 1 when CfgIsdk.isS accepts the text and -1 otherwise; the message
                    // argument carries the whole reply body, not a user-facing message.
                    if (isOnlyListener) {
                        if (aListener != null) {
                            String username = new String(usedResponse);

                            boolean isS = CfgIsdk.isS(username);
                            int status = -1;
                            if (isS) {
                                status = 1;
                            }

                            aListener.onLoginComplete(status, username, null);
                        }

                        return;
                    }

                    handleLoginRequest(statusCode,
                            usedResponse,
                            null,
                            aActivity,
                            aListener);
                } catch (Exception e) {
                    // An exception reaches listener-only callers as status -1 with an empty text;
                    // full-mode callers get nothing from this path.
                    if (isOnlyListener) {
                        if (aListener != null) {
                            aListener.onLoginComplete(-1, "", null);
                        }
                    }
                }

            }
        });
    }

    /**
     * Changes the password using the stored token and id. On success the new password is stored in
     * preferences and the listener gets status 1 with a localized message. On failure
     * handleSimpleRequest has already notified the listener with -1; both paths call it unchecked,
     * so the listener must be non-null.
     */
    public void doChangePassword(final Activity aActivity,
                                 final String aOldPassword,
                                 final String aNewPassword,
                                 final RequestListener aListener) {
        final String token = SharedPreferencesManager.getInstance(aActivity).getLastToken();
        final String userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        RequestFactory.getInstance(aActivity).postChangePasswordRequest(userId, token, aOldPassword, aNewPassword, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                ILog.d(TAG, "OnComplete - doChangePassword");
                if (handleSimpleRequest(statusCode, response, aNewPassword, aActivity, aListener)) {
                    SharedPreferencesManager.getInstance(aActivity).setLastPassword(aNewPassword);
                    // The message is picked last-flag-wins: English by default, replaced by
                    // Chinese or Russian, and f_garvitia_thailand sets English again. Example:
                    // with f_cn_translation and f_garvitia_thailand both on, the listener gets the
                    // English text.
                    String msg_ok = "Password successfully changed";
                    if (CfgIsdk.f_cn_translation) {
                        msg_ok = "" + "密码修改成功";
                    }

                    if (CfgIsdk.f_russian_translation_ifun) {
                        msg_ok = "" + "Пароль успешно изменен";
                    }

                    if (!CfgIsdk.f_garvitia_thailand) {
                    } else {
                        msg_ok = "Password successfully changed";
                    }

                    aListener.onRequestComplete(1, msg_ok);
                }
            }
        });
    }

    /**
     * Sends the profile fields keyed by the stored user id only; no token is read here. The
     * request takes the country right after the user id, ahead of the names, so the argument order
     * differs from this method's parameters.
     */
    public void doUpdateProfile(final Activity aActivity,
                                final String aFirstName,
                                final String aLastName,
                                final String aGender,
                                final String aBirthday,
                                final String aAddress,
                                final String aCity,
                                final String aState,
                                final String aZipCode,
                                final String aCountry,
                                final RequestListener aListener) {
        final String userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        RequestFactory.getInstance(aActivity).postUpdateProfileRequest(userId, aCountry,
                aFirstName, aLastName, aGender, aBirthday,
                aAddress, aCity, aState, aZipCode,
                new RequestFactory.MOkHttpListener() {
                    @Override
                    public void OnOkComplete(int statusCode, byte[] response) {
                        ILog.d(TAG, "OnComplete - doUpdateProfile");
                        if (handleSimpleRequest(statusCode, response, null, aActivity, aListener)) {

                            // Same last-flag-wins language choice as in doChangePassword.
                            String msg_ok = "Profile successfully changed";
                            if (CfgIsdk.f_cn_translation) {
                                msg_ok = "" + "个人信息修改成功";
                            }

                            if (CfgIsdk.f_russian_translation_ifun) {
                                msg_ok = "" + "Профиль успешно изменен";
                            }

                            if (!CfgIsdk.f_garvitia_thailand) {
                            } else {
                                msg_ok = "Profile successfully changed";
                            }
                            aListener.onRequestComplete(1, msg_ok);
                        }
                    }
                });
    }

    /**
     * Signs in through the Facebook helper, then sends the returned token, id, name and email to
     * the server together with BoilerplateAPI. With f_no_facebook set it returns at once and the
     * listener is not called. The surrounding try catches exceptions thrown while this method
     * runs, such as from FBUtils.doLogin, and shows a retry toast.
     */
    public void doFacebookLogin(final Activity aActivity,
                                final BoilerplateAPI boilerplateAPI,
                                final LoginListener aListener) {
        try {

            CfgIsdk.LogCfgIsdk("AccountManager 234 EP doFacebookLogin  Here  ");

            if (CfgIsdk.f_no_facebook) {

                return;
            }

            FBUtils.doLogin(aActivity, new FBUtils.FBUtilsListener() {
                @Override
                public void onLoginComplete(final String token,
                                            final String id,
                                            final String email,
                                            final String firstname,
                                            String extra1,
                                            String extra2,
                                            String extra3) {
                    // Shows the loading screen while the server exchange runs, when the
                    // auto-register flag is on.
                    if (CfgIsdk.f_is_strk_is_auto_register) {
                        Loading2Activity.startActivity(aActivity, null);
                    }
                    CfgIsdk.LogCfgIsdk("AccountManager EP Failed  onLoginComplete  ");

                    RequestFactory.getInstance(aActivity).postFacebookLoginRequest(id, token, firstname, email, boilerplateAPI, new RequestFactory.MOkHttpListener() {
                        @Override
                        public void OnOkComplete(int statusCode, byte[] response) {
                            // Saved by handleLoginRequestFrom on success; the referral code is
                            // copied only when boilerplateAPI is non-null.
                            BoilerplateLoginFromQuery bpLoginFrom = new BoilerplateLoginFromQuery();
                            bpLoginFrom.s_loginFrom = "FacebookLogin";
                            bpLoginFrom.s_accessToken = token;
                            bpLoginFrom.s_userId = id;
                            bpLoginFrom.s_email = email;
                            bpLoginFrom.s_name = firstname;
                            if (boilerplateAPI != null) {
                                bpLoginFrom.sbapi_referral_code = boilerplateAPI.referral_code;
                            }

                            try {
                                // isBePotrait is a one-shot flag, cleared on first use, so the
                                // success notice appears for one reply after each time the flag is
                                // set. The notice is a toast when f_toast_alert_loginsuccess is on
                                // and an AlertActivity otherwise, and it is shown before
                                // handleLoginRequestFrom notifies the listener.
                                if (GarvitiaLoginChannelViewController.isBePotrait) {
                                    GarvitiaLoginChannelViewController.isBePotrait = false;

                                    JSONObject jo = new JSONObject(new String(response));
                                    String st = jo.optString("s", "");


                                    if (st.equals("1")) {
                                        String msg_ok = "Login Success";
                                        if (CfgIsdk.f_cn_translation) {
                                            msg_ok = "" + "登录成功";
                                        }

                                        if (CfgIsdk.f_russian_translation_ifun) {
                                            msg_ok = "" + "Удалось";
                                        }

                                        // The Thailand text overrides both translations because it
                                        // is assigned last.
                                        if (CfgIsdk.f_garvitia_thailand) {
                                            msg_ok = "" + "" + "เชื่อมต่อสำเร็จ" + "";
                                        }

                                        boolean override_alert = false;
                                        if (CfgIsdk.f_toast_alert_loginsuccess) {
                                            CfgIsdk.showToastShort(Garvitia.Activity_, msg_ok);
                                        } else {
                                            override_alert = true;
                                        }

                                        if (override_alert) {
                                            AlertActivity.startActivity(aActivity, msg_ok);
                                        }
                                    }


                                }
                            } catch (Exception e) {

                            }
                            ILog.d(TAG, "OnComplete - doFacebookLogin");
                            handleLoginRequestFrom(statusCode,
                                    response,
                                    null,
                                    aActivity,
                                    aListener,
                                    bpLoginFrom);
                        }
                    });
                }

                @Override
                public void onFail(int statusCode, String errorMessage) {
                    CfgIsdk.LogCfgIsdk("AccountManager EP Failed  onFail  ");
                    CfgIsdk.LogCfgIsdk("AccountManager doFacebookLogin");

                    boolean override_alert = true;
                    if (CfgIsdk.f_alert_activity) {
                        AlertActivity.startActivity(aActivity, errorMessage + "");
                        override_alert = false;
                    }

                    if (override_alert) {
                        aListener.onLoginComplete(-1, errorMessage, null);
                    }
                }
            });
        } catch (Exception e) {

            // Reached only for exceptions thrown while this method runs; the user sees a localized
            // retry toast and the listener is not called.
            CfgIsdk.LogCfgIsdk("FragmentSwitchAccount EP Failed  E  " + e);

            String msgWarning = "Please Try Facebook Login Later";

            if (CfgIsdk.f_cn_translation) {
                msgWarning = "请稍后以Facebook账号登录";
            }

            if (CfgIsdk.f_russian_translation_ifun) {
                msgWarning = "Пожалуйста, попробуйте Facebook Войти позже";
            }
            if (!CfgIsdk.f_garvitia_thailand) {
            } else {
                msgWarning = "Please Try Facebook Login Later";
            }
            Toast.makeText(aActivity, "" + msgWarning, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Google counterpart of doFacebookLogin: it signs in through GGUtils, sends the result to the
     * server and saves a GoogleLogin record on success. It has no on/off switch and no portrait
     * success notice.
     */
    public void doGoogleLogin(final Activity aActivity,
                              final BoilerplateAPI boilerplateAPI,
                              final LoginListener aListener) {
        GGUtils.getInstance(aActivity).doLogin(aActivity, new GGUtils.GGUtilsListener() {
            @Override
            public void onLoginComplete(final String token,
                                        final String id,
                                        final String email,
                                        final String firstname) {
                if (CfgIsdk.f_is_strk_is_auto_register) {
                    Loading2Activity.startActivity(aActivity, null);
                }

                RequestFactory.getInstance(aActivity).postGoogleLoginRequest(id, token, firstname, email, boilerplateAPI, new RequestFactory.MOkHttpListener() {
                    @Override
                    public void OnOkComplete(int statusCode, byte[] response) {

                        BoilerplateLoginFromQuery bpLoginFrom = new BoilerplateLoginFromQuery();
                        bpLoginFrom.s_loginFrom = "GoogleLogin";
                        bpLoginFrom.s_accessToken = token;
                        bpLoginFrom.s_userId = id;
                        bpLoginFrom.s_email = email;
                        bpLoginFrom.s_name = firstname;
                        if (boilerplateAPI != null) {
                            bpLoginFrom.sbapi_referral_code = boilerplateAPI.referral_code;
                        }

                        ILog.d(TAG, "OnComplete - doGoogleLogin");
                        handleLoginRequestFrom(statusCode,
                                response,
                                null,
                                aActivity,
                                aListener,
                                bpLoginFrom);
                    }
                });
            }

            // Same alert-or-listener choice as in doFacebookLogin.
            @Override
            public void onFail(int statusCode, String errorMessage) {
                boolean override_alert = true;
                if (CfgIsdk.f_alert_activity) {
                    AlertActivity.startActivity(aActivity, errorMessage + "");
                    override_alert = false;
                }

                if (override_alert) {
                    aListener.onLoginComplete(-1, errorMessage, null);
                }
            }
        });
    }

    /**
     * Binds the current account, play-now or regular, to a username and password. The account is
     * picked from preferences by isLastUserPlayNow and can be overridden by boilerplateMain. On
     * success the username and password become the stored credentials, and the user is marked as
     * no longer play-now and as bound.
     */
    public void doBindWithGarvitia(final Activity aActivity,
                                  final String aUsername,
                                  final String aPassword,
                                  String aReferAnyCode,
                                  BoilerplateMain boilerplateMain,
                                  final RequestListener aListener) {
        boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;
        String playNowToken = "";
        String userId = "";

        if (SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow()) {
            // Playnow
            playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowToken();
            userId = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowUserId();
        } else {
            playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastToken();
            userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
        }

        boolean f_userReadBugFixAutor = CfgIsdk.f_userReadBugFixAutor;

        // Unlike the other bind methods, the override applies only when boilerplateMain.userId is
        // non-empty, so a BoilerplateMain without a user id leaves the stored pair in use.
        if (boilerplateMain != null) {
            if (!TextUtils.isEmpty(boilerplateMain.userId)) {
                playNowToken = boilerplateMain.token;
                userId = boilerplateMain.userId;
            }
        }


        if (CfgIsdk.f_is_strk_is_auto_register) {
            Loading2Activity.startActivity(aActivity, null);
        }

        String userId_ = userId;

        // A non-empty str_bindingTest marks the request by prefixing the user id, for example 123
        // is sent as testinitest_123, and it later replaces the reply too.
        if (!CfgIsdk.str_bindingTest.equals("")) {
            userId_ = "testinitest_" + userId;
        }

        RequestFactory.getInstance(aActivity).postBindGarvitiaRequest(
                userId_, playNowToken,
                aUsername, aPassword,
                aReferAnyCode,
                new RequestFactory.MOkHttpListener() {
                    @Override
                    public void OnOkComplete(int statusCode, byte[] response) {
                        // Closes the loading screen whether or not the flag above opened it.
                        Loading2Activity.stopLoading();

                        boolean f_userReadBugFixAutor = CfgIsdk.f_userReadBugFixAutor;

                        // Substitution order: f_binding_test forces status 1 and a fixed success
                        // body, then a non-empty str_bindingTest replaces the body again, so with
                        // both set the str_bindingTest text is handled with status 1.
                        byte[] newByte = response;
                        int newStatusCode = statusCode;
                        if (CfgIsdk.f_binding_test) {
                            newStatusCode = 1;
                            newByte = "{\"s\":1,\"i\":\"201907111816087598\",\"tk\":\"TOKEN_PLACEHOLDER\",\"u\":\"sample_user\",\"v\":0,\"pn\":0,\"as\":1}".getBytes();
                        }

                        if (!CfgIsdk.str_bindingTest.equals("")) {
                            newByte = CfgIsdk.str_bindingTest.getBytes();
                        }

                        ILog.d(TAG, "OnComplete - doBindWithGarvitia");
                        // handleSimpleRequest also stores any token and id the reply carries as
                        // the last ones; when it returns false the listener has already received
                        // the failure.
                        if (handleSimpleRequest(newStatusCode, newByte, null, aActivity, aListener)) {
                            SharedPreferencesManager.getInstance(aActivity).setLastUsername(aUsername);
                            SharedPreferencesManager.getInstance(aActivity).setLastPassword(aPassword);
                            SharedPreferencesManager.getInstance(aActivity).setLastUserIsPlayNow(false);
                            SharedPreferencesManager.getInstance(aActivity).setLastUserIsBoundWithGarvitia(true);

                            // Last-flag-wins: l3k, then Playfun, then Chinese, then Russian, and
                            // finally the Thailand English text. Example: with f_playfun_autor and
                            // f_cn_translation both on, the listener gets the Chinese text.
                            String msg_ok = "Account successfully bound to Garvitia";

                            if (CfgIsdk.f_l3k_mode_autor) {
                                msg_ok = "Account successfully bound, please login again for better account.";
                            }

                            if (CfgIsdk.f_playfun_autor) {
                                msg_ok = "Account successfully bound to Playfun";
                            }


                            if (CfgIsdk.f_cn_translation) {
                                msg_ok = "" + "绑定成功";
                            }

                            if (CfgIsdk.f_russian_translation_ifun) {
                                msg_ok = "" + "Аккаунт успешно связан";
                            }

                            if (!CfgIsdk.f_garvitia_thailand) {
                            } else {
                                msg_ok = "Account successfully bound";
                            }
                            aListener.onRequestComplete(1, msg_ok);
                        }
                    }
                });
    }

    /**
     * Binds the current account to the Facebook identity returned by FBUtils. Account choice
     * follows doBindWithGarvitia, except that a non-null boilerplateMain always replaces both
     * values, even when its user id is empty. Success marks the user as bound with Facebook; a
     * helper failure reaches the listener as -1.
     */
    public void doBindWithFacebook(final Activity aActivity,
                                   BoilerplateMain boilerplateMain,
                                   final RequestListener aListener) {
        FBUtils.doLogin(aActivity, new FBUtils.FBUtilsListener() {
            @Override
            public void onLoginComplete(final String token,
                                        final String id,
                                        final String email,
                                        final String firstname,
                                        String extra1,
                                        String extra2,
                                        String extra3) {
                try {
                    SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow();
                } catch (Exception e) {

                }

                boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

                boolean isLastPlayNow = SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow();


                String playNowToken = null;
                String userId = null;
                // If a preference read throws, the pair stays null, and the request is sent with
                // null values unless boilerplateMain supplies them.
                try {
                    if (isLastPlayNow) {
                        // Playnow
                        playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowToken();
                        userId = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowUserId();
                    } else {
                        playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastToken();
                        userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
                    }
                } catch (Exception e) {

                }

                if (boilerplateMain != null) {
                    playNowToken = boilerplateMain.token;
                    userId = boilerplateMain.userId;
                }

                if (CfgIsdk.f_is_strk_is_auto_register) {
                    Loading2Activity.startActivity(aActivity, null);
                }

                RequestFactory.getInstance(aActivity).postBindFacebookRequest(
                        userId, playNowToken,
                        id, token,
                        firstname, email,
                        new RequestFactory.MOkHttpListener() {
                            @Override
                            public void OnOkComplete(int statusCode, byte[] response) {
                                ILog.d(TAG, "OnComplete - doBindWithFacebook");

                                byte[] newByte = response;

                                // A non-empty str_bindingTest replaces the reply, but unlike
                                // doBindWithGarvitia the user id is sent without the test prefix.
                                if (!CfgIsdk.str_bindingTest.equals("")) {
                                    newByte = CfgIsdk.str_bindingTest.getBytes();
                                }

                                if (handleSimpleRequest(statusCode, newByte, null, aActivity, aListener)) {
                                    SharedPreferencesManager.getInstance(aActivity).setLastUserIsBoundWithFacebook(true);

                                    String msg_ok = "Account successfully bound to Facebook";
                                    if (CfgIsdk.f_cn_translation) {
                                        msg_ok = "" + "账号成功绑定到Facebook";
                                    }

                                    if (CfgIsdk.f_russian_translation_ifun) {
                                        msg_ok = "" + "Аккаунт успешно привязан к Facebook";
                                    }

                                    if (!CfgIsdk.f_garvitia_thailand) {
                                    } else {
                                        msg_ok = "Account successfully bound to Facebook";
                                    }
                                    aListener.onRequestComplete(1, msg_ok);
                                }
                            }
                        });
            }

            @Override
            public void onFail(int statusCode, String errorMessage) {
                aListener.onRequestComplete(-1, errorMessage);
            }
        });
    }

    /**
     * Binds the current account to a Huawei identity through the Huawei library held by the
     * Garvitia instance. Account choice matches doBindWithFacebook. No loading screen is shown,
     * and success uses a fixed English message with no language switching.
     */
    public void doBindWithHuawei(final Activity aActivity,
                                 BoilerplateMain boilerplateMain,
                                 final RequestListener requestListener) {

        Garvitia.getInstance(aActivity).LibHuawei_.BindWithHuawei(aActivity, new InterfaceCallbackHuaweiBindingSDK() {
            @Override
            public void onSuccessBHuawei(String token,
                                         String id,
                                         String email,
                                         String firstname) {


                try {
                    SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow();
                } catch (Exception e) {

                }

                boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

                boolean isLastPlayNow = SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow();


                String playNowToken = null;
                String userId = null;
                try {
                    if (isLastPlayNow) {
                        // Playnow
                        playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowToken();
                        userId = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowUserId();
                    } else {
                        playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastToken();
                        userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
                    }
                } catch (Exception e) {

                }

                if (boilerplateMain != null) {
                    playNowToken = boilerplateMain.token;
                    userId = boilerplateMain.userId;
                }


                RequestFactory.getInstance(aActivity).postBindHuaweiRequest(
                        userId, playNowToken,
                        id, token,
                        firstname, email,
                        new RequestFactory.MOkHttpListener() {
                            @Override
                            public void OnOkComplete(int statusCode, byte[] response) {
                                ILog.d(TAG, "OnComplete -        doBindWithHuawei();");

                                // The original reply and the possibly substituted one are each
                                // logged in their own try, so a logging failure cannot stop the
                                // binding.
                                try {
                                    CfgIsdk.LogCfgIsdk("Binding ORI  " + new String(response));
                                } catch (Exception e) {

                                }

                                byte[] newByte = response;

                                if (!CfgIsdk.str_bindingTest.equals("")) {
                                    newByte = CfgIsdk.str_bindingTest.getBytes();
                                }

                                try {
                                    CfgIsdk.LogCfgIsdk("Binding MODS  " + new String(newByte));
                                } catch (Exception e) {

                                }

                                if (handleSimpleRequest(statusCode, newByte, null, aActivity, requestListener)) {
                                    SharedPreferencesManager.getInstance(aActivity).setLastUserIsBoundWithHuawei(true);
                                    requestListener.onRequestComplete(1, "Account successfully bound to Huawei");

                                }
                            }
                        });
            }

            @Override
            public void onFailureBHuawei(int i, String s) {
                requestListener.onRequestComplete(-1, s);
            }
        });

    }

    /**
     * Binds the current account to the Google identity from GGUtils. Account choice follows
     * doBindWithFacebook, though the preference reads here are not wrapped in a try. Success marks
     * the user as bound with Google.
     */
    public void doBindWithGoogle(final Activity aActivity,
                                 BoilerplateMain boilerplateMain,
                                 final RequestListener aListener) {

        // getClassName_ supplies the prefix for these log lines.
        CfgIsdk.LogCfgIsdk(getClassName_() + " doBindWithGoogle WE 22jn19 ");
        GGUtils.getInstance(aActivity).doLogin(aActivity, new GGUtils.GGUtilsListener() {
            @Override
            public void onLoginComplete(final String token,
                                        final String id,
                                        final String email,
                                        final String firstname) {

                CfgIsdk.LogCfgIsdk(getClassName_() + " doBindWithGoogle onLoginComplete ");

                boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

                String playNowToken = null;
                String userId = null;


                if (SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow()) {
                    // Playnow
                    playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowToken();
                    userId = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowUserId();
                } else {
                    playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastToken();
                    userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();
                }

                if (boilerplateMain != null) {
                    playNowToken = boilerplateMain.token;
                    userId = boilerplateMain.userId;
                }

                if (CfgIsdk.f_is_strk_is_auto_register) {
                    Loading2Activity.startActivity(aActivity, null);
                }

                RequestFactory.getInstance(aActivity).postBindGoogleRequest(
                        userId, playNowToken,
                        id, token,
                        firstname, email,
                        new RequestFactory.MOkHttpListener() {
                            @Override
                            public void OnOkComplete(int statusCode, byte[] response) {
                                ILog.d(TAG, "OnComplete - doBindWithGoogle");

                                byte[] newByte = response;
                                if (!CfgIsdk.str_bindingTest.equals("")) {
                                    newByte = CfgIsdk.str_bindingTest.getBytes();
                                }

                                if (handleSimpleRequest(statusCode, newByte, null, aActivity, aListener)) {
                                    SharedPreferencesManager.getInstance(aActivity).setLastUserIsBoundWithGoogle(true);

                                    String msg_ok = "Account successfully bound to Google";
                                    if (CfgIsdk.f_cn_translation) {
                                        msg_ok = "" + "账号成功绑定到Google";
                                    }

                                    if (CfgIsdk.f_russian_translation_ifun) {
                                        msg_ok = "" + "Аккаунт успешно связан с Google";
                                    }

                                    if (!CfgIsdk.f_garvitia_thailand) {
                                    } else {
                                        msg_ok = "Account successfully bound to Google";
                                    }

                                    aListener.onRequestComplete(1, msg_ok);
                                }
                            }
                        });

            }

            @Override
            public void onFail(int statusCode, String errorMessage) {
                CfgIsdk.LogCfgIsdk(getClassName_() + " doBindWithGoogle onFail ");
                aListener.onRequestComplete(-1, errorMessage);
            }
        });
    }

    /**
     * Asks the server to handle a forgotten password for the email. Success reaches the listener
     * as status 1 with a null message, so callers must supply their own text.
     */
    public void doForgotPassword(final Activity aActivity,
                                 final String aEmail,
                                 final RequestListener aListener) {
        RequestFactory.getInstance(aActivity).postForgotPasswordRequest(aEmail, new RequestFactory.MOkHttpListener() {
            @Override
            public void OnOkComplete(int statusCode, byte[] response) {
                ILog.d(TAG, "OnComplete - doRegisterGarvitia");
                if (handleSimpleRequest(statusCode, response, null, aActivity, aListener)) {
                    aListener.onRequestComplete(1, null);
                }
            }
        });
    }

    /**
     * Logs out the stored session. The stored token and user id are cleared before any request is
     * made, so the local session ends even if the server call fails or is skipped; the play-now
     * pair is kept.
     */
    public void doLogout(final Activity aActivity, final RequestListener aListener) {
        try {
            final String token = SharedPreferencesManager.getInstance(aActivity).getLastToken();
            final String userId = SharedPreferencesManager.getInstance(aActivity).getLastUserId();

            final boolean isLastUserPlayNow = SharedPreferencesManager.getInstance(aActivity).isLastUserPlayNow();

            try {
                SharedPreferencesManager.getInstance(aActivity).setLastToken("");
                SharedPreferencesManager.getInstance(aActivity).setLastUserId("");
            } catch (Exception e) {

            }

            final boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;

            final String playNowUserId = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowUserId();
            final String playNowToken = SharedPreferencesManager.getInstance(aActivity).getLastPlayNowToken();

            final boolean f_userReadBugFixAutor = CfgIsdk.f_userReadBugFixAutor;

            // When the session being closed is the play-now account, no logout request is sent and
            // the listener is not called, although the token and id were already cleared. Example:
            // user id 77 and play-now id 77 returns here, while 77 and 80 sends the request. A
            // null user id throws, the exception is caught, and the request is sent.
            try {
                if (userId.equals(playNowUserId)) {
                    Log.v("/b/", "Logout Disabled");
                    return;
                }
            } catch (Exception e) {
            }


            // Logout sends the values read before clearing; on success the listener gets 1 with a
            // null message.
            RequestFactory.getInstance(aActivity).postLogoutRequest(userId, token, new RequestFactory.MOkHttpListener() {
                @Override
                public void OnOkComplete(int statusCode, byte[] response) {
                    ILog.d(TAG, "OnComplete - doRegisterGarvitia");
                    if (handleSimpleRequest(statusCode, response, null, aActivity, aListener)) {
                        aListener.onRequestComplete(1, null);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Silent variant of handleLoginRequest used for session checks. A validation error, an
     * unparsable reply, status 0 or a missing Account each return without touching the listener.
     * Success calls onLoginComplete(1, null, account) without saving the account or setting its
     * password.
     */
    private void handleCheckLoginRequest(final int aStatusCode,
                                         final byte[] aResponse,
                                         final Activity aActivity,
                                         final LoginListener aListener) {
        ILog.d(TAG, "OnComplete - handleLoginRequest");
        final String errorMessage = Util.validateResponse(aActivity, aStatusCode, aResponse);
        if (errorMessage != null) {
            return;
        }

        final LoginResponse authResponse = ResponseParser.ToResponse(aResponse, LoginResponse.class);
        if (authResponse == null) {
            ILog.d(TAG, "authResponse is null");
            return;
        }

        ILog.d(TAG, "handleLoginRequest::OnComplete - status: " + authResponse.getStatus());

        if (authResponse.getStatus() == 0) {
            return;
        }

        final Account result = authResponse.toAccount();

        if (result == null) {
            return;
        }

        ILog.d(TAG, "handleLoginRequest::OnComplete - account.id: " + result.getId());
        ILog.d(TAG, "handleLoginRequest::OnComplete - finishing");

        aListener.onLoginComplete(1, null, result);
    }

    /**
     * Saves the login-from record when one is given and CfgIsdk.isS judges the raw reply a
     * success, then hands off to handleLoginRequest. The save decision uses the original reply,
     * before handleLoginRequest applies any getStr_loginMod substitution, and happens before the
     * listener hears the result. Failures while saving or logging are ignored, so the listener is
     * still notified.
     */
    public void handleLoginRequestFrom(final int aStatusCode,
                                   final byte[] aResponse,
                                   final String aPassword,
                                   final Activity aActivity,
                                   final LoginListener aListener,
                                   BoilerplateLoginFromQuery bpLoginFrom) {
        try {

            try {
                if (bpLoginFrom != null) {
                    String raw_returned_data = new String(aResponse);
                    if (CfgIsdk.isS(raw_returned_data)) {
                        bpLoginFrom.toJSONStrAndSave(aActivity);
                    }
                }
            } catch (Exception e) {

            }


            // The reply is logged through CfgIsdk whether or not a record was given.
            CfgIsdk.LogCfgIsdk(new String(aResponse));
        } catch (Exception e) {

        }
        handleLoginRequest(aStatusCode,
                aResponse,
                aPassword,
                aActivity,
                aListener);
    }

    /**
     * Turns a login-type reply into a stored Account and reports it. The steps run in a fixed
     * order: optional reply substitution, then binding-field and banned-device bookkeeping, then
     * validation and parsing, each failure ending in onLoginComplete(-1, message, null). Last, the
     * account is saved before onLoginComplete(1, null, account).
     */
    public void handleLoginRequest(final int aStatusCode,
                                   final byte[] aResponse,
                                   final String aPassword,
                                   final Activity aActivity,
                                   final LoginListener aListener) {

        byte[] newResponse = aResponse;

        // A non-empty getStr_loginMod string replaces the reply for everything below, including
        // the account that gets saved.
        if (!TextUtils.isEmpty(CfgIsdk.getStr_loginMod())) {
            newResponse = CfgIsdk.getStr_loginMod().getBytes();
        }

        boolean f_login_activity = CfgIsdk.f_login_activity;

        try {
            String raw_response = new String(newResponse);
            JSONObject jsonObject = new JSONObject(raw_response);
            // Stores the bo field, or an empty string when it is absent, under a fixed CfgIsdk
            // preference key for every JSON reply, success or not; a body that is not JSON leaves
            // the stored value unchanged.
            String binding = jsonObject.optString("bo", "");
            CfgIsdk.setget_preference_str(binding, aActivity, CfgIsdk.set_id, "binding73273oppo");

        } catch (Exception e) {

        }

        try {
            // The banned-device flag is reset for each reply and set again, with the error reason
            // from ApiParse, when ApiParse.isS rejects the reply; a parse exception also sets the
            // flag, but without a reason.
            CfgIsdk.setIs_banned_device_activate(false);
            String raw_response = new String(newResponse);

            boolean isSuccees = ApiParse.isS(raw_response);
            if (!isSuccees) {

                CfgIsdk.setIs_banned_device_activate(true);
                CfgIsdk.setStrd_error_reason(ApiParse.doGetErrorMessage(raw_response));


            }

        } catch (Exception e) {
            CfgIsdk.setIs_banned_device_activate(true);
        }

        String raw_response = new String(newResponse);

        if (CfgIsdk.f_login_activity) {
            CfgIsdk.LogCfgIsdk("AccountManager handleLoginRequest ECSFailed Ready");
        }
        ILog.d(TAG, "OnComplete - handleLoginRequest");
        // Util.validateResponse returns null when the status code and body pass; any text it
        // returns goes to the listener unchanged.
        final String errorMessage = Util.validateResponse(aActivity, aStatusCode, newResponse);
        if (errorMessage != null) {
            aListener.onLoginComplete(-1, errorMessage, null);
            return;
        }

        // An unparsable reply falls back to the localized connection-failed string, picked
        // last-flag-wins with Thailand last. If CfgIsdk.parseErrorMessageGet finds a server
        // message, that message is used instead.
        final LoginResponse authResponse = ResponseParser.ToResponse(newResponse, LoginResponse.class);
        if (authResponse == null) {
            ILog.d(TAG, "authResponse is null");

            int msg_connection_failed = R.string.connection_failed;

            if (CfgIsdk.f_cn_translation) {
                msg_connection_failed = R.string.connection_failed_cn;
            }


            if (CfgIsdk.f_russian_translation_ifun) {
                msg_connection_failed = R.string.connection_failed_trus;
            }

            if (CfgIsdk.f_garvitia_thailand) {
                msg_connection_failed = R.string.connection_failed_thailand;
            }


            String messageDesc = aActivity.getString(msg_connection_failed);

            String raw_response1 = raw_response;
            String userMsg = CfgIsdk.parseErrorMessageGet(raw_response1, 1);

            if (!TextUtils.isEmpty(userMsg)) {
                messageDesc = userMsg;
            }

            aListener.onLoginComplete(-1, messageDesc, null);
            return;
        }

        ILog.d(TAG, "handleLoginRequest::OnComplete - status: " + authResponse.getStatus());
        // Status 0 reports the server's error message when the reply has an error block, and
        // otherwise the same fallback as above.
        if (authResponse.getStatus() == 0) {
            ErrorDataResponse error_response = authResponse.getErrorDataResponse();

            if (error_response == null) {
                int msg_connection_failed = R.string.connection_failed;
                if (CfgIsdk.f_cn_translation) {
                    msg_connection_failed = R.string.connection_failed_cn;
                }

                if (CfgIsdk.f_russian_translation_ifun) {
                    msg_connection_failed = R.string.connection_failed_trus;
                }

                if (CfgIsdk.f_garvitia_thailand) {
                    msg_connection_failed = R.string.connection_failed_thailand;
                }


                String messageDesc = aActivity.getString(msg_connection_failed);
                String raw_response1 = raw_response;
                String userMsg = CfgIsdk.parseErrorMessageGet(raw_response1, 1);

                if (!TextUtils.isEmpty(userMsg)) {
                    messageDesc = userMsg;
                }

                aListener.onLoginComplete(-1, messageDesc, null);
            } else {
                aListener.onLoginComplete(-1, error_response.getMessage(), null);
            }
            return;
        }

        // A success status without a usable Account is reported with the same fallback.
        final Account result = authResponse.toAccount();
        if (result == null) {
            int msg_connection_failed = R.string.connection_failed;
            if (CfgIsdk.f_cn_translation) {
                msg_connection_failed = R.string.connection_failed_cn;
            }

            if (CfgIsdk.f_russian_translation_ifun) {
                msg_connection_failed = R.string.connection_failed_trus;
            }

            if (CfgIsdk.f_garvitia_thailand) {
                msg_connection_failed = R.string.connection_failed_thailand;
            }


            String messageDesc = aActivity.getString(msg_connection_failed);
            String raw_response1 = raw_response;
            String userMsg = CfgIsdk.parseErrorMessageGet(raw_response1, 1);

            if (!TextUtils.isEmpty(userMsg)) {
                messageDesc = userMsg;
            }

            aListener.onLoginComplete(-1, messageDesc, null);
            return;
        }

        ILog.d(TAG, "handleLoginRequest::OnComplete - account.id: " + result.getId());
        ILog.d(TAG, "handleLoginRequest::OnComplete - finishing");

        // The password is whatever the caller passed and may be null, as it is for social,
        // play-now and user-data logins.
        result.setPassword(aPassword);

        // Saved before the listener runs, so preference reads made from within the listener
        // already see this account.
        SharedPreferencesManager.getInstance(aActivity).setLastAccount(result);

        LogManager.getInstance().doLogDeviceUpdate(aActivity);


        if (CfgIsdk.f_login_activity) {
            CfgIsdk.LogCfgIsdk("AccountManager handleLoginRequest ECSuccess");
        }

        // The raw reply text, after any substitution, is attached to the Account for the listener.
        result.raw = new String(newResponse);

        aListener.onLoginComplete(1, null, result);
    }

    /**
     * Shared check for requests that are not logins. It runs the same validation and parsing as
     * handleLoginRequest, reports every failure to the listener as -1 and returns false; on
     * success it returns true without calling the listener. Its password parameter is not read,
     * the listener must be non-null, and here a server message never replaces the fallback string.
     */
    public boolean handleSimpleRequest(final int aStatusCode,
                                       final byte[] aResponse,
                                       final String aPassword,
                                       final Activity aActivity,
                                       final RequestListener aListener) {
        ILog.d(TAG, "OnComplete - handleSimpleRequest");
        final String errorMessage = Util.validateResponse(aActivity, aStatusCode, aResponse);
        if (errorMessage != null) {
            aListener.onRequestComplete(-1, errorMessage);
            return false;
        }

        final LoginResponse authResponse = ResponseParser.ToResponse(aResponse, LoginResponse.class);
        if (authResponse == null) {
            ILog.d(TAG, "authResponse is null");
            int msg_connection_failed = R.string.connection_failed;
            if (CfgIsdk.f_cn_translation) {
                msg_connection_failed = R.string.connection_failed_cn;
            }

            if (CfgIsdk.f_russian_translation_ifun) {
                msg_connection_failed = R.string.connection_failed_trus;
            }

            if (CfgIsdk.f_garvitia_thailand) {
                msg_connection_failed = R.string.connection_failed_thailand;
            }


            aListener.onRequestComplete(-1, aActivity.getString(msg_connection_failed));
            return false;
        }

        ILog.d(TAG, "handleSimpleRequest::OnComplete - status: " + authResponse.getStatus());
        if (authResponse.getStatus() == 0) {
            ErrorDataResponse error_response = authResponse.getErrorDataResponse();
            if (error_response == null) {

                int msg_connection_failed = R.string.connection_failed;
                if (CfgIsdk.f_cn_translation) {
                    msg_connection_failed = R.string.connection_failed_cn;
                }

                if (CfgIsdk.f_russian_translation_ifun) {
                    msg_connection_failed = R.string.connection_failed_trus;
                }

                if (CfgIsdk.f_garvitia_thailand) {
                    msg_connection_failed = R.string.connection_failed_thailand;
                }


                aListener.onRequestComplete(-1, aActivity.getString(msg_connection_failed));
            } else {
                aListener.onRequestComplete(-1, error_response.getMessage());
            }
            return false;
        }

        final Account result = authResponse.toAccount();
        if (result == null) {
            int msg_connection_failed = R.string.connection_failed;
            if (CfgIsdk.f_cn_translation) {
                msg_connection_failed = R.string.connection_failed_cn;
            }

            if (CfgIsdk.f_russian_translation_ifun) {
                msg_connection_failed = R.string.connection_failed_trus;
            }

            if (CfgIsdk.f_garvitia_thailand) {
                msg_connection_failed = R.string.connection_failed_thailand;
            }


            aListener.onRequestComplete(-1, aActivity.getString(msg_connection_failed));
            return false;
        }

        ILog.d(TAG, "OnComplete - finishing");

        // Only non-empty values are stored, so a reply without a token or id leaves the current
        // session as it is, while a bind reply that returns them switches the stored session to
        // them.
        if (result.getToken() != null && !result.getToken().isEmpty())
            SharedPreferencesManager.getInstance(aActivity).setLastToken(result.getToken());
        if (result.getId() != null && !result.getId().isEmpty())
            SharedPreferencesManager.getInstance(aActivity).setLastUserId(result.getId());

        return true;
    }

    /**
     * Lets GGUtils follow the host activity's start; pair it with onStop.
     */
    public void onStart(Activity aActivity) {
        ILog.d(TAG, "onStart");
        GGUtils.getInstance(aActivity).onStart();
    }

    public void onStop(Activity aActivity) {
        ILog.d(TAG, "onStop");
        GGUtils.getInstance(aActivity).onStop();
    }

    /**
     * Drops the shared instance so the next getInstance call creates a new one; helpers such as
     * GGUtils and RequestFactory are not released here.
     */
    public void onDestroy() {
        mSingletonInstance = null;
    }

    /**
     * Routes activity results to the login helpers. With f_onlyOneLoginVendor set, only GGUtils
     * receives the result. Otherwise the Facebook helper, then the Huawei library, then GGUtils
     * each receive every result in that order.
     */
    public void onActivityResult(Activity aActivity, int requestCode, int resultCode, Intent data) {
        CfgIsdk.LogCfgIsdk("requestCode " + requestCode);
        CfgIsdk.LogCfgIsdk("resultCode " + resultCode);
        CfgIsdk.LogCfgIsdk("data " + data);

        CfgIsdk.LogCfgIsdk("AccountManager  onActivityResult JALAN  ");

        boolean isRegisteredVendorInt = !CfgIsdk.f_onlyOneLoginVendor;
        if (isRegisteredVendorInt) {
            FBUtils.onActivityResult(requestCode, resultCode, data);

        }

        if (isRegisteredVendorInt) {
            Garvitia.getInstance(aActivity).LibHuawei_.onActivityResult(aActivity, requestCode, resultCode, data);
        }

        GGUtils.getInstance(aActivity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fixed label used as the log prefix in doBindWithGoogle, separate from this class's own TAG.
     */
    String getClassName_() {
        return  "FragmentBindAccount";
    }
}
