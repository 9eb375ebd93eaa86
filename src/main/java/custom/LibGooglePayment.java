/*
 * Wraps the Play Billing client for in-app and subscription purchases and relays each outcome to a
 * caller-supplied SDK callback. initBillingClient must run first: it builds one shared static
 * BillingClient with this instance as purchase listener, connects, and on success loads SKU
 * details for a stored list. googlePayment or googlePaymentSubs then checks the connection and any
 * leftover owned purchases, queries details for one SKU, and onSkuDetailsResponse opens the
 * purchase screen. onPurchasesUpdated receives the result, acknowledges and consumes each purchase
 * after a 4-second delay, and reports through the static bridge callback. Failure paths funnel
 * through ErrorPayment or onFailure_InterfaceCallbackGooglePayment, which map codes to messages,
 * may toast, log and forward.
 */
package custom;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.garvitia.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LibGooglePayment implements SkuDetailsResponseListener, AcknowledgePurchaseResponseListener, PurchasesUpdatedListener {
    /**
     * Static, so each googlePayment or googlePaymentSubs call replaces the callback for every
     * instance; the bridge callback always reads whichever one was stored last.
     */
    private static InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_;
    /**
     * Set by initBillingClient and shared by all instances; the purchase screen, ErrorPayment's
     * config lookups and failure toasts use this activity, not the one passed to googlePayment.
     */
    private static Activity Activity_;

    /**
     * Set true only when setup finishes with OK and set back to false on disconnect; every payment
     * entry point checks it first.
     */
    private static boolean isBillingClientConnected_ = false;
    /**
     * Built once by initBillingClient and then kept for the process; null until then, so
     * getBillingClient can return null.
     */
    private static BillingClient BillingClient_;

    public static LibGooglePayment init() {
        return new LibGooglePayment();
    }

    public static CfgIsdk c() {
        return CfgIsdk.c();
    }

    /**
     * Succeeds at most once per process, because the ready flag blocks later calls once a list has
     * parsed. Example: a stored value of ["a","b"] yields one query for SKUs a and b. An empty or
     * absent value leaves the flag false, so a later connection retries.
     */
    public static void getSKUALL(Activity Activity_) {
        if (!CfgIsdk.isLibGooglePaymentReady) {
            try {
                // Looks up the stored SKU list string through CfgIsdk under the key sku2233lists.
                String sku_data = CfgIsdk.setget_preference_str("", Activity_, CfgIsdk.get_id, "sku2233lists");
                if (!TextUtils.isEmpty(sku_data)) {
                    JSONArray skus = new JSONArray(sku_data);
                    // Set only after the JSON has parsed, so a malformed value throws before this
                    // line and keeps later calls retrying; the empty catch swallows the exception.
                    CfgIsdk.isLibGooglePaymentReady = true;
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    List<String> skuList = new ArrayList<>();
                    for (int ii = 0; ii < skus.length(); ii++) {
                        // optString turns numeric or other non-string entries into their string
                        // form.
                        skuList.add(skus.optString(ii));
                    }
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    LibGooglePayment.getBillingClient().querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // The fetched details are handed to BoilerplateMain together with the
                            // activity given to this method; the billing result code is not
                            // checked on this path.
                            new BoilerplateMain().setSkuDetails(skuDetailsList, Activity_);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stores the activity statically, then builds and connects the client only if the resource
     * flag allows it and no client exists yet, so repeat calls just update the activity.
     */
    public void initBillingClient(Activity Activity_) {
        this.Activity_ = Activity_;

        // check bool
        if (!c().getXMLBool(R.bool.indosdk_isGooglePayment, Activity_)) {
            c().LogCfgIsdk("dev -> failed isGooglePayment");
            return;
        }

        if (BillingClient_ == null) {
            // setListener(this) ties purchase updates to the instance that built the client;
            // onPurchasesUpdated of any later instance is not called by this client.
            BillingClient_ = BillingClient.newBuilder(this.Activity_)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();

            BillingClient_.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Any non-OK setup result leaves the flag false, so payments report
                    // billing-not-connected.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        isBillingClientConnected_ = true;
                        // SKU details are loaded only after a successful connection, because the
                        // query needs a ready client.
                        getSKUALL(Activity_);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Clearing the flag makes the payment entry points fail fast as not connected
                    // instead of calling a disconnected client.
                    isBillingClientConnected_ = false;
                }
            });
        }
    }

    public static boolean isBillingClientConnected() {
        return isBillingClientConnected_;
    }

    /**
     * Reports a PURCHASED purchase to the bridge callback straight away, before it is acknowledged
     * or consumed, when isListenerF is true and the result is OK; a non-OK code goes to
     * ErrorPayment. Pending, unspecified and other states report failure with the custom code 9119
     * whatever isListenerF is, and an exception becomes a failure with its text appended.
     */
    private void googlePayment_consumeAsync_bypass_confirm(Purchase purchase, BillingResult billingResult, boolean isListenerF, String purchaseToken) {
        try {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (isListenerF) {
                    BoilerplateGooglePayment BoilerplateGooglePayment_ = BoilerplateGooglePayment.init();
                    // String.valueOf turns a null order id into the text "null" instead of
                    // throwing.
                    BoilerplateGooglePayment_.purchaseDate = String.valueOf(purchase.getPurchaseTime());
                    BoilerplateGooglePayment_.purchaseGoogleOrderId = String.valueOf(purchase.getOrderId());
                    BoilerplateGooglePayment_.purchaseToken = purchase.getPurchaseToken();

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (InterfaceCallbackGooglePayment_ != null) {
                            InterfaceCallbackGooglePayment_.onSuccess(BoilerplateGooglePayment_, billingResult, purchaseToken);
                        }
                    } else {
                        ErrorPayment(billingResult.getResponseCode(), " Google  billing response code failed");
                    }
                }

            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                ErrorPayment(responseCodeCustom, " Google purchase state pending, please don't close this application, until the process has done!");
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                ErrorPayment(responseCodeCustom, " Google purchase state unspecified state");
            } else {
                ErrorPayment(responseCodeCustom, " Google purchase state unknown");
            }
        } catch (Exception e) {
            ErrorPayment(responseCodeCustom, " Google payment error " + e.toString());
        }
    }


    /**
     * Delays the acknowledge-and-consume work by 4000 ms. The Handler is created inside a
     * UI-thread runnable because the no-argument Handler constructor needs the calling thread's
     * Looper, which the main thread provides.
     */
    private void googlePayment_consumeAsync(Purchase Purchase_, boolean isListenerF) {
        // The field is overwritten by each call, but each posted runnable still holds its own
        // purchase.
        RunnableToast = new Runnable() {
            @Override
            public void run() {
                Runnable ic = new Runnable() {
                    @Override
                    public void run() {
                        googlePayment_consumeAsync_process(Purchase_, isListenerF);
                    }
                };

                Handler handler = new Handler();
                handler.postDelayed(ic, 4000);
            }
        };
        // Uses the activity stored by initBillingClient.
        Activity_.runOnUiThread(RunnableToast);
    }


    /**
     * Does nothing while the client is disconnected, so a purchase handled during a disconnect is
     * neither acknowledged nor consumed here.
     */
    private void googlePayment_consumeAsync_process(Purchase Purchase_, boolean isListenerF) {
        if (isBillingClientConnected()) {
            if (Purchase_.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Only purchased, unacknowledged items are acknowledged; the outcome goes to
                // onAcknowledgePurchaseResponse, which forwards it to a callback that does
                // nothing.
                if (!Purchase_.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(Purchase_.getPurchaseToken())
                            .build();
                    if (getBillingClient() != null) {
                        getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, this);
                    }
                }
            }

            // isListener copies the flag so the callback knows whether to report. With false, the
            // consume result is dropped, which is how leftover and extra purchases are cleared
            // without notifying the caller.
            ConsumeResponseListener ConsumeResponseListener_ = new ConsumeResponseListener() {
                boolean isListener = isListenerF;
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    try {
                        if (isListener) {
                            BoilerplateGooglePayment BoilerplateGooglePayment_ = BoilerplateGooglePayment.init();
                            BoilerplateGooglePayment_.purchaseDate = String.valueOf(Purchase_.getPurchaseTime());
                            BoilerplateGooglePayment_.purchaseGoogleOrderId = String.valueOf(Purchase_.getOrderId());
                            BoilerplateGooglePayment_.purchaseToken = Purchase_.getPurchaseToken();

                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (InterfaceCallbackGooglePayment_ != null) {
                                    InterfaceCallbackGooglePayment_.onSuccess(BoilerplateGooglePayment_, billingResult, purchaseToken);
                                }
                            } else {
                                // A failed consume reports its billing code with the wait message
                                // from CfgIsdk.
                                ErrorPayment(billingResult.getResponseCode(), "" + CfgIsdk.pleasewaitminutes);
                            }
                        }
                    } catch (Exception e) {
                        ErrorPayment(responseCodeCustom, " Google payment error IV " + e.toString());
                    }
                }
            };

            // Calling run() directly executes the consume on the current thread right after the
            // acknowledge request; consume is issued for every purchase state, not only PURCHASED.
            new Runnable() {
                @Override
                public void run() {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(Purchase_.getPurchaseToken())
                            .build();
                    getBillingClient().consumeAsync(consumeParams, ConsumeResponseListener_);
                }
            }.run();
        }
    }

    /**
     * Null until initBillingClient has built the client.
     */
    public static BillingClient getBillingClient() {
        return BillingClient_;
    }


    /**
     * Central failure sink: toasts the message on the stored activity when the resource flag is
     * on, logs the code and message, then forwards through the bridge to the SDK callback.
     */
    private static void onFailure_InterfaceCallbackGooglePayment(String response_message, String response_code) {
        // toast message to user
        if (Activity_ != null) {
            if (c().getXMLBool(R.bool.indosdk_GooglePayment_onfailuretoast, Activity_)) {
                c().Toast(Activity_, response_message, Toast.LENGTH_LONG);
            }
        }

        CfgIsdk.LogCfgIsdk(
                "\n" +
                        "onFailure_InterfaceCallbackGooglePayment " +
                        "\n" +
                        "response_code " + response_code +
                        " \n" + "response_message " + response_message);

        if (InterfaceCallbackGooglePayment_ != null) {
            InterfaceCallbackGooglePayment_.onFailure(response_message, response_code);
        }
    }



    /**
     * Alias that ErrorPayment uses to reach the failure sink.
     */
    private static void googlePayment_seterror(String response_message, String response_code) {
        onFailure_InterfaceCallbackGooglePayment(response_message, response_code);
    }


    /**
     * Queues a silent, delayed consume for every owned in-app purchase so that a later attempt
     * finds none; these consumes report nothing to the caller.
     */
    private void googlePayment_checkStuck_solve(Activity activity) {
        if (isBillingClientConnected()) {
            Purchase.PurchasesResult queryPurchasesResult = getBillingClient().queryPurchases(BillingClient.SkuType.INAPP);
            if (queryPurchasesResult != null) {
                if (queryPurchasesResult.getPurchasesList().size() > 0) {
                    for (Purchase p : queryPurchasesResult.getPurchasesList()) {
                        googlePayment_consumeAsync(p, false);
                    }
                }
            }
        }
    }


    /**
     * Returns true when the client is connected and queryPurchases, which returns its result
     * directly, lists at least one owned in-app purchase, meaning an earlier purchase is still
     * unconsumed.
     */
    private boolean googlePayment_checkStuck(Activity activity) {
        boolean result = false;
        if (isBillingClientConnected()) {
            Purchase.PurchasesResult queryPurchasesResult = getBillingClient().queryPurchases(BillingClient.SkuType.INAPP);
            if (queryPurchasesResult != null) {
                if (queryPurchasesResult.getPurchasesList().size() > 0) {
                    result = true;
                }
            }
        }
        return result;
    }


    /**
     * Starts a one-SKU in-app purchase. If leftover purchases exist, it starts clearing them and
     * fails this attempt with the stuck message, so the caller must retry after the delayed
     * consumes finish. Otherwise the details query answers in onSkuDetailsResponse, which opens
     * the purchase screen. Failures raised directly here carry an empty response code.
     */
    public void googlePayment(Activity Activity_, String sku, InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_) {
        this.InterfaceCallbackGooglePaymentSDK_ = InterfaceCallbackGooglePaymentSDK_;
        // cek google payment stuck
        if (isBillingClientConnected()) {
            if (googlePayment_checkStuck(Activity_)) {
                googlePayment_checkStuck_solve(Activity_);
                onFailure_InterfaceCallbackGooglePayment(CfgIsdk.GooglePurchaseFailed_stuck, "");
            } else {
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                // With a null client no query is made and no callback fires.
                if (BillingClient_ != null) {
                    BillingClient_.querySkuDetailsAsync(params.build(), this);
                }
            }
        } else {
            onFailure_InterfaceCallbackGooglePayment(CfgIsdk.GooglePurchaseFailed_billingnotconnect, "");
        }
    }


    /**
     * Same flow as googlePayment, but the SKU is queried as a subscription; the stuck check still
     * looks only at in-app purchases, and onPurchasesUpdated consumes the resulting purchase like
     * any other.
     */
    public void googlePaymentSubs(Activity Activity_, String sku, InterfaceCallbackGooglePaymentSDK InterfaceCallbackGooglePaymentSDK_) {
        this.InterfaceCallbackGooglePaymentSDK_ = InterfaceCallbackGooglePaymentSDK_;
        // cek google payment stuck
        if (isBillingClientConnected()) {
            if (googlePayment_checkStuck(Activity_)) {
                googlePayment_checkStuck_solve(Activity_);
                onFailure_InterfaceCallbackGooglePayment(CfgIsdk.GooglePurchaseFailed_stuck, "");
            } else {
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                if (BillingClient_ != null) {
                    BillingClient_.querySkuDetailsAsync(params.build(), this);
                }
            }
        } else {
            onFailure_InterfaceCallbackGooglePayment(CfgIsdk.GooglePurchaseFailed_billingnotconnect, "");
        }
    }


    /**
     * Bridge between billing events and the SDK callback stored last. onSuccess passes only the
     * purchase data and drops the billing result and token, and exceptions thrown by the SDK
     * callback are swallowed.
     */
    public static InterfaceCallbackGooglePayment InterfaceCallbackGooglePayment_ = new InterfaceCallbackGooglePayment() {
        @Override
        public void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_, BillingResult billingResult, String purchaseToken) {
            try {
                if (InterfaceCallbackGooglePaymentSDK_ != null) {
                    InterfaceCallbackGooglePaymentSDK_.onSuccess(BoilerplateGooglePayment_);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailure(String response_message, String response_code) {
            try {
                if (InterfaceCallbackGooglePaymentSDK_ != null) {
                    InterfaceCallbackGooglePaymentSDK_.onFailure(response_message, response_code);
                }
            } catch (Exception e) {
            }
        }

        // Acknowledge results end here with no effect.
        @Override
        public void onSuccessAcknowledge(BillingResult billingResult) {

        }
    };


    /**
     * Maps a billing response code to a CfgIsdk message, appends accessToken (callers pass extra
     * message text in it) and reports the code as a string. USER_CANCELED is reported only when
     * the resource flag enables it; otherwise it is dropped silently. Example: onPurchasesUpdated
     * with code OK and a null list passes 0, which matches no branch, so the message is
     * GooglePurchaseFailed_another followed by 0 and the code is "0".
     */
    static void ErrorPayment(int billingResult, String accessToken) {
        if (billingResult == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (c().getXMLBool(R.bool.indosdk_GooglePayment_usercanceled_showError, Activity_)) {
                googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_USER_CANCELED, String.valueOf(billingResult));
            }
        } else if (billingResult == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_BILLING_UNAVAILABLE + accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_DEVELOPER_ERROR +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.ERROR) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_ERROR +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_FEATURE_NOT_SUPPORTED +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_ITEM_ALREADY_OWNED +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_ITEM_NOT_OWNED +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_ITEM_UNAVAILABLE +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_SERVICE_DISCONNECTED +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_SERVICE_TIMEOUT +  accessToken, String.valueOf(billingResult));
        } else if (billingResult == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_SERVICE_UNAVAILABLE + accessToken, String.valueOf(billingResult));
        } else if (billingResult == responseCodeCustom) {
            // 9119 is this class's own code for purchase-state problems and caught exceptions,
            // which keeps them apart from billing codes.
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_another +  accessToken, String.valueOf(billingResult));
        } else {
            // Unmapped codes get the numeric code appended instead of the supplied text.
            googlePayment_seterror(CfgIsdk.c().GooglePurchaseFailed_another + billingResult, String.valueOf(billingResult));
        }
    }

    /**
     * Holds the most recent UI-thread runnable from googlePayment_consumeAsync.
     */
    Runnable RunnableToast;
    public final static int responseCodeCustom = 9119;

    /**
     * Opens the purchase screen for the first returned SKU on the activity stored by
     * initBillingClient. An empty or null list throws, and the catch turns that into the
     * launch-failed message. The purchase outcome arrives later through onPurchasesUpdated.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        try {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            BillingClient_.launchBillingFlow(Activity_, billingFlowParams);
        } catch (Exception e) {
            onFailure_InterfaceCallbackGooglePayment(CfgIsdk.GooglePurchaseFailed_launch + " " + e, "");
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (InterfaceCallbackGooglePayment_ != null) {
            InterfaceCallbackGooglePayment_.onSuccessAcknowledge(billingResult);
        }
    }


    /**
     * Every purchase in an OK update is acknowledged and consumed after the delay, but only a lone
     * purchase is reported to the caller. With one purchase, success is reported at once by the
     * bypass method and again when consume finishes, so the SDK callback can fire twice. Example:
     * three purchases give indices 0, 1 and 2; index 2 is last but the size is not 1, so all three
     * are consumed silently.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            int purchaseSize = purchases.size();
            int index = 0;

            for (Purchase Purchase_ : purchases) {
                if (index == purchaseSize - 1) {
                    //check if only one purchase
                    if (purchases.size() == 1) {
                        //pre report
                        googlePayment_consumeAsync_bypass_confirm(Purchase_, billingResult, true, Purchase_.getPurchaseToken());
                        //real report
                        googlePayment_consumeAsync(Purchase_, true);
                    } else {
                        googlePayment_consumeAsync(Purchase_, false);
                    }
                } else {
                    //no need to report
                    googlePayment_consumeAsync(Purchase_, false);
                }
                index++;
            }
        } else {
            // Any non-OK code, including a user cancel, ends here, and so does an OK result with a
            // null list.
            ErrorPayment(responseCode, CfgIsdk.GooglePurchaseFailed_failedpurchase);
        }
    }
}
