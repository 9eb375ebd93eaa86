package com.garvitia.android.manager.util;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.garvitia.android.common.ILog;

import custom.CfgIsdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Manages the in-app billing operations via Google Play: verifies purchases, opens purchase
 * flows and consumes purchases.
 * This bridges the communication between the application and BillingClient.
 */
public class GoogleWalletManager {
    private static final String TAG = "Indo.GWM";

    private static GoogleWalletManager mSingletonInstance;

    private BillingClient mBillingClient;
    private String mGoogleBase64EncodedPublicKey = "";

    private final List<Purchase> mPurchases = new ArrayList<>();
    public boolean isResumePayment = false;

    private Activity mActivity;
    private final GoogleWalletManagerListener aListener;

    private boolean mIsServiceConnected = false;
    /**
     * Stays SERVICE_DISCONNECTED until a setup attempt returns OK.
     */
    private int mBillingClientResponseCode = BillingClient.BillingResponse.SERVICE_DISCONNECTED;
    private Set<String> mTokensToBeConsumed;

    public interface GoogleWalletManagerListener {
        void onBillingClientSetupFinished();
        void onPurchasesUpdated(int billingClientResponseCode, List<Purchase> purchases);
    }

    /* ---------------------------------------------------------------------------------------------
     * Initialization methods
     */
    private GoogleWalletManager(Activity activity,
                               final GoogleWalletManagerListener listener) {
        this.mActivity = activity;
        this.aListener = listener;

        //Start setup. This is asynchronous and the specified listener will be called
        //once setup completes.
        init();
    }

    /**
     * The client must exist before startServiceConnection, which calls startConnection on
     * mBillingClient.
     */
    private void init() {
        //Create the mBillingClient so that the client may be used throughout the
        //activity's lifecycle.
        mBillingClient = BillingClient.newBuilder(this.mActivity)
                .setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int billingClientResponseCode, List<Purchase> purchases) {
                // Updates go to this class's own onPurchasesUpdated, not straight to aListener.
                GoogleWalletManager.this.onPurchasesUpdated(billingClientResponseCode, purchases);
            }
        }).build();
        //Start Google Play in-app billing operations
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                ILog.d(TAG, "Setup has been finished successfully.");
                aListener.onBillingClientSetupFinished();
            }
        });
    }

    /* -------------------------------------------------------------------------------------------*/

    public static GoogleWalletManager getInstance(Activity activity,
                                                  final GoogleWalletManagerListener listener) {
        //Singleton
        if (mSingletonInstance == null) {
            // Only the first call builds the instance. Later calls return it unchanged and ignore
            // their activity and listener, so the first caller's listener gets every callback.
            mSingletonInstance = new GoogleWalletManager(activity, listener);
        }
        return mSingletonInstance;
    }

    /**
     * Starts BillingClient setup and sends a notification via GoogleWalletManagerListener
     * once the setup completes.
     */
    public void startServiceConnection(final Runnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResultResponseCode) {
                // Only an OK result marks the service connected and runs executeOnSuccess. Any
                // other code leaves mIsServiceConnected unchanged, drops the runnable and notifies
                // no one.
                if (billingResultResponseCode == BillingClient.BillingResponse.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    ILog.d(TAG, "Setup finished. Response code: " + billingResultResponseCode);
                    mIsServiceConnected = true;
                    mBillingClientResponseCode = billingResultResponseCode;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
                // The listener gets SERVICE_DISCONNECTED with a null purchase list, so
                // implementations must accept null here.
                GoogleWalletManager.this.aListener.onPurchasesUpdated(
                        BillingClient.BillingResponse.SERVICE_DISCONNECTED,
                        null);
            }

        });
    }

    /**
     * Executes a runnable specific to an action after verifying that Google Play setup
     * for the in-app billing service has already finished.
     */
    private void executeServiceRequest(Runnable runnable) {
        // When disconnected, the request is passed to startServiceConnection as its success
        // callback. It then runs only after a later OK setup result and is lost otherwise.
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            //If billing service was disconnected, try to reconnect 1 time.
            startServiceConnection(runnable);
        }
    }

    /**
     * Destroys and clears all the reference of the BillingClient
     */
    public void destroy() {
        ILog.d(TAG, "Destroying the manager.");
        // The client is ended and released only while it is ready. After release mBillingClient is
        // null, and getInstance still returns this instance, so startServiceConnection must not be
        // called on it again.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /* GOOGLE PLAY IN-APP BILLING OPERATIONS
     * ------------------------------------------------------------------------------------------*/

    //First checkpoint, when the operation of launching the purchase flow is called
    public void initiatePurchaseFlow(final String skuId) {
        // The single-argument form passes no old SKUs and the one-time INAPP type.
        initiatePurchaseFlow(skuId, null, BillingClient.SkuType.INAPP);
    }

    public void initiatePurchaseFlow(final String skuId,
                                     final ArrayList<String> oldSkus,
                                     final String billingType) {

    }
    /*
    * Handling purchase updates from Google Play; verifying purchase signature using the Public Key
    * that is provided by Google Console
    * */
    public void onPurchasesUpdated(int billingClientResponseCode,
                                   List<Purchase> purchases) {

    }


    /**
     * Handling query for purchases that were completed previously but not being consumed from
     * within the application.
     */
    public void queryPurchases() {

    }

    private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {

    }

    /**
     * Executes the actual consumption operation.
     */
    public void consumeAsync(final String purchaseToken) {

    }

    /* SIGNATURE VERIFICATION AND HANDLING PURCHASES
     * ------------------------------------------------------------------------------------------*/

    /**
     * (Security - Verification) Handling purchases from Google Wallet.
     * Before granting entitlement to the user, the purchase signature is verified first.
     */
    private void handlePurchase(final Purchase purchase) {
        if(CfgIsdk.f_error_payment_9jl19_test) CfgIsdk.LogCfgIsdk("F23 f_error_payment_9jl19_test  verifyValidSignature ");
        // Verify signature
        if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
            ILog.d(TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            // A purchase that fails verification is dropped, so mPurchases only ever holds
            // purchases that passed verifyValidSignature.
            return;
        }

        ILog.d(TAG, "Got a verified purchase: " + purchase);
        mPurchases.add(purchase);
    }

    /**
     * Verifies that the purchase was signed correctly.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return GoogleWalletSecurity.verifyPurchase(mGoogleBase64EncodedPublicKey,
                    signedData,
                    signature);
        } catch (IOException e) {
            ILog.e(TAG, "Got an exception trying to validate a purchase: " + e);
            // A key that cannot be decoded counts as a bad signature, so the purchase is skipped
            // rather than the error propagating.
            return false;
        }
    }
}
