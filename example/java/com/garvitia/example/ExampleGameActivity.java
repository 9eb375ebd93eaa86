/*
 * Builds a vertical column of buttons, one per entry of BUTTONS, each tagged with its own name,
 * and sends each click through call to the matching Garvitia SDK call. Every listener field turns
 * an SDK callback into one line passed to say, so all results end up in ExampleApplication.said in
 * arrival order. onCreate sets the view, the activity-level SDK hooks and the base URL before it
 * hands onCreate to the SDK instance. Each lifecycle method forwards to that instance: start,
 * resume, results and configuration changes after super, and pause, stop and destroy before super.
 */
package com.garvitia.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.model.Account;
import com.garvitia.android.model.Payment;

import custom.BoilerplateResponse;
import custom.BoilerplateUserDetail;
import custom.CfgIsdk;
import custom.InterfaceActivityRemote;
import custom.InterfaceCallbackAdsIsReady;
import custom.InterfaceCallbackSdkAds;
import custom.ListenerConfirmButton;
import custom.ListenerFacebookShare;
import custom.ListenerGetUserId;
import custom.SwitchAccountListener;

/** The game's main Activity: one button per SDK call a game makes, and the lifecycle passthroughs. */
public class ExampleGameActivity extends Activity {

    /**
     * Each name is used three ways: as the button text, as the view tag, and as the case label in
     * call. A name added here without a matching case only reaches the default branch.
     */
    static final String[] BUTTONS = {"login", "topup", "switch_account", "usercenter", "profile",
            "doUserSetting", "login_getUserId", "logout", "openCS", "openEvent", "openEula", "openTNC",
            "openPaymentHistory", "openBanner", "openNimo", "openWebview", "shareFacebookLink",
            "reviewGoogle", "showAds", "preloadAds", "registerNewRole", "user_detail", "user_detail_event"};

    /**
     * Routes every callback line into the shared ExampleApplication.said list, which the launcher
     * reads.
     */
    static void say(String s) {
        ExampleApplication.say(s);
    }

    /**
     * Null-safe, so a callback that delivers no account still logs the word "null".
     */
    static String str(Account a) {
        return a == null ? "null" : "id=" + a.getId() + " username=" + a.getUsername() + " token=" + a.getToken();
    }

    /**
     * Shared by login and logout, so both report through onAuthenticated with the code unchanged.
     */
    final AuthenticationListener authListener = new AuthenticationListener() {
        @Override
        public void onAuthenticated(int code, Account account) {
            say("onAuthenticated(" + code + ", " + str(account) + ")");
        }
    };

    /**
     * Shared by the switch_account and usercenter calls.
     */
    final SwitchAccountListener switchListener = new SwitchAccountListener() {
        @Override
        public void OnSwitchAccountClicked() {
            say("OnSwitchAccountClicked()");
        }

        @Override
        public void OnAfterSuccessLoginFromSwitchAccount() {
            say("OnAfterSuccessLoginFromSwitchAccount()");
        }
    };

    /**
     * The payment may be null. Otherwise only its reference, order id and goods id are printed.
     */
    final TopupListener topupListener = new TopupListener() {
        @Override
        public void onTopupComplete(int code, Payment p) {
            say("onTopupComplete(" + code + ", " + (p == null ? "null" : "reference=" + p.getReference()
                    + " orderId=" + p.getOrderId() + " goodsId=" + p.getGoodsId()) + ")");
        }
    };

    /**
     * Logs all four values exactly as the SDK passes them.
     */
    final ListenerGetUserId userIdListener = new ListenerGetUserId() {
        @Override
        public void onSuccess(String userId, String username, String response, String token) {
            say("login_getUserId onSuccess(" + userId + ", " + username + ", " + response + ", " + token + ")");
        }

        @Override
        public void onFailure() {
            say("login_getUserId onFailure()");
        }
    };

    /**
     * A null result is logged as "null". Otherwise only the post id is shown.
     */
    final ListenerFacebookShare shareListener = new ListenerFacebookShare() {
        @Override
        public void onSuccessSdk(Sharer.Result result) {
            say("share onSuccessSdk(" + (result == null ? "null" : result.getPostId()) + ")");
        }

        @Override
        public void onFailureSdk(String message, FacebookException e) {
            say("share onFailureSdk(" + message + ", " + e + ")");
        }
    };

    /**
     * Success and failure both arrive with a BoilerplateResponse, printed by
     * str(BoilerplateResponse).
     */
    final InterfaceCallbackSdkAds adsListener = new InterfaceCallbackSdkAds() {
        @Override
        public void onSuccessSdk(BoilerplateResponse r) {
            say("ads onSuccessSdk(" + str(r) + ")");
        }

        @Override
        public void onFailureSdk(BoilerplateResponse r) {
            say("ads onFailureSdk(" + str(r) + ")");
        }
    };

    /**
     * Reads the three public fields directly and returns "null" for a null response.
     */
    static String str(BoilerplateResponse r) {
        return r == null ? "null" : "isShowAds=" + r.isShowAds + " adsType=" + r.adsType + " reference=" + r.reference;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes first: the SDK attaches its views to content child 0.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The loop variable is final so the anonymous click listener can capture it.
        for (final String name : BUTTONS) {
            Button b = new Button(this);
            b.setText(name);
            // The tag is what ExampleLauncher looks up with findViewWithTag to click a button by
            // name.
            b.setTag(name);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    say("click " + name);
                    call(name);
                }
            });
            root.addView(b);
        }
        setContentView(root);

        // The SDK reports through this static hook. onActivityResultSdk hands the result back to
        // the SDK instance, with this activity as the target.
        Garvitia.InterfaceActivityRemote_ = new InterfaceActivityRemote() {
            @Override
            public void onAuthenticatedSdk(int code, Account account) {
                say("onAuthenticatedSdk(" + code + ", " + str(account) + ")");
            }

            @Override
            public void onActivityResultSdk(int requestCode, int resultCode, Intent data) {
                say("onActivityResultSdk(" + requestCode + ", " + resultCode + ", " + data + ")");
                Garvitia.getInstance(ExampleGameActivity.this)
                        .onActivityResult(ExampleGameActivity.this, requestCode, resultCode, data);
            }
        };
        // Set before the SDK's onCreate, so a permission confirmation shown during start-up
        // already has a listener.
        Garvitia.setListenerConfirmPermission(new ListenerConfirmButton() {
            @Override
            public void onSuccess() {
                say("notification permission confirmed");
            }
        });
        // Must be set before the SDK's onCreate, so that the SDK's first backend requests already
        // go to the configured base URL.
        CfgIsdk.str_testbaseurl = baseUrl();

        // Comes last, after the content view, hooks and URL are in place.
        Garvitia.getInstance(this).onCreate(this, savedInstanceState);
    }

    /**
     * The system property is set by ExampleLauncher to the local server's URL. Without it, the
     * loopback default is used.
     */
    static String baseUrl() {
        return System.getProperty("garvitia.baseurl", "http://127.0.0.1:8089");
    }

    /**
     * Fetches the instance on every click. Some calls are instance methods and others are static
     * on Garvitia. An unknown name only logs.
     */
    void call(String name) {
        Garvitia sdk = Garvitia.getInstance(this);
        switch (name) {
            case "login": sdk.login(this, authListener); break;
            // Each click gets a fresh order id, because the current milliseconds are appended to
            // "order-".
            case "topup": sdk.topup(this, "order-" + System.currentTimeMillis(), "1", "Server 1", "10",
                    "char-1", "Hero", "gold_100", "100 Gold", "example", topupListener); break;
            case "switch_account": Garvitia.switch_account(this, switchListener); break;
            case "usercenter": Garvitia.usercenter(this, switchListener); break;
            case "profile": Garvitia.profile(this); break;
            case "doUserSetting": Garvitia.doUserSetting(this); break;
            case "login_getUserId": Garvitia.login_getUserId(userIdListener, this); break;
            case "logout": sdk.logout(this, authListener); break;
            case "openCS": sdk.openCS(this); break;
            case "openEvent": sdk.openEvent(this); break;
            case "openEula": sdk.openEula(this); break;
            case "openTNC": Garvitia.openTNC(this); break;
            case "openPaymentHistory": sdk.openPaymentHistory(this); break;
            case "openBanner": sdk.openBanner(this); break;
            case "openNimo": sdk.openNimo(this); break;
            // Built from the same base URL, so the pages are requested from the configured server.
            case "openWebview": Garvitia.openWebview(baseUrl() + "/", this); break;
            case "shareFacebookLink": Garvitia.shareFacebookLink(baseUrl() + "/share", this, shareListener); break;
            case "reviewGoogle": Garvitia.reviewGoogle(this); break;
            case "showAds": Garvitia.showAds(this, adsListener); break;
            // The readiness answer comes back through isAdsReady rather than through adsListener.
            case "preloadAds": sdk.preloadAds(this, new InterfaceCallbackAdsIsReady() {
                @Override
                public void isAdsReady(boolean ready) {
                    say("isAdsReady(" + ready + ")");
                }
            }, 0); break;
            case "registerNewRole": Garvitia.registerNewRole(this, "char-1", "Hero", "10"); break;
            case "user_detail": {
                // A fresh detail object is filled by user_detail and only then handed to
                // Garvitia.user_detail.
                BoilerplateUserDetail d = BoilerplateUserDetail.init();
                d.user_detail(this, "1", "Server 1", "Hero", "10", "char-1");
                Garvitia.user_detail(this, d);
                break;
            }
            case "user_detail_event": {
                // Same pattern as user_detail, filled through user_detail_event instead.
                BoilerplateUserDetail d = BoilerplateUserDetail.init();
                d.user_detail_event(this, "example-api-key", "power", "30000", "example", "example-secret");
                Garvitia.user_detail_event(this, d);
                break;
            }
            default: say("no such call: " + name);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after super, so the activity has started before the SDK reacts.
        Garvitia.getInstance(this).onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Garvitia.getInstance(this).onResume(this);
    }

    @Override
    protected void onPause() {
        // Runs before super, so the SDK pauses while the activity is still resumed. The same
        // before-super order is used in onStop and onDestroy.
        Garvitia.getInstance(this).onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Garvitia.getInstance(this).onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Garvitia.getInstance(this).onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also reaches the SDK, including those the SDK asked for itself.
        Garvitia.getInstance(this).onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Garvitia.getInstance(this).onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The SDK returns true when it consumed the back press, for example by closing its own
        // view. Only otherwise does the default behaviour run.
        if (!Garvitia.getInstance(this).onBackPressed()) super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded after super so the SDK sees the updated configuration.
        Garvitia.getInstance(this).onConfigurationChanged(newConfig);
    }
}
