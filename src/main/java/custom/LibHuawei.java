/*
 * Holds login, binding and consumable top-up entry points, most of them with empty bodies, plus
 * state for a pending top-up. The working path is failure reporting. onFailureProcess parses the
 * saved jsonrequest into SKU and order details, sends an error report tagged BPBIL with them,
 * toasts the same text, and then resets the saved request state through clearLog.
 */
package custom;

import android.app.Activity;
import android.content.Intent;

import com.garvitia.android.manager.listener.LoginListener;

public class LibHuawei {

    Activity Activity_topupHuaweiConsumable;

    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * If parsing or reporting throws, the method returns before clearLog, so the saved request
     * stays in place. The leading space keeps the BPBIL tag apart from the message in the toast.
     */
    public void onFailureProcess(String huaweiPurchaseFailed_another) {
        try {
            String information = " " + huaweiPurchaseFailed_another;

            BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
            BoilerplatePaySKU BoilerplatePaySKU_ = CfgIsdk.getBoilerplatePaySKU(jsonrequest);
            BoilerplateMain_.doSendErrorReport_Maker(
                    Activity_topupHuaweiConsumable,
                    information,
                    BoilerplatePaySKU_.getSku(),
                    BoilerplatePaySKU_.getVendor_id(),
                    BoilerplatePaySKU_.userId,
                    BoilerplatePaySKU_.orderId,
                    BoilerplatePaySKU_.serverId,
                    BoilerplatePaySKU_.serverName,
                    BoilerplatePaySKU_.characterLevel,
                    BoilerplatePaySKU_.characterId,
                    BoilerplatePaySKU_.characterName,
                    BoilerplatePaySKU_.goodsId,
                    BoilerplatePaySKU_.goodsName,
                    BoilerplatePaySKU_.customParameters,
                    BoilerplatePaySKU_.getReference(),
                    "",
                    "",
                    "",
                    "",
                    "BPBIL"
            );

            CfgIsdk.showToastLong(Activity_topupHuaweiConsumable, "BPBIL" + information);
        } catch (Exception e) {
            return;
        }

        clearLog();
    }

    /**
     * Always shows the repair toast and returns true, whatever state the activity is in.
     */
    public boolean isPaymentStuckConsume(Activity Activity_) {
        boolean isPaymentStuckCheck = true;

        CfgIsdk.showToastLong(Activity_, "Previous payment is repairing. Please wait");

        return isPaymentStuckCheck;
    }

    /**
     * Resets the saved request so that the next failure report does not reuse this one.
     */
    public void clearLog() {
        jsonrequest = "";
        code_ = "";
        sku_ = "";
        reference_ = "";
    }

    /**
     * Request codes for binding, login and top-up results; the first two are static but not final,
     * so other code may change them.
     */
    public static int HWBindingCode = 92813;
    public static int HWLoginCode = 92812;
    public static final int topupHuaweiConsumable_OnSuccessListener_ = 52015;

    /**
     * onFailureProcess reads it and clearLog resets it; no method in this class sets it to
     * anything else.
     */
    String jsonrequest = "";
    String code_ = "";
    String sku_ = "";
    String reference_ = "";

    public static LibHuawei init() {
        return new LibHuawei();
    }

    InterfaceCallbackHuaweiPaymentSDK InterfaceCallbackHuaweiPaymentSDK_;


    BoilerplateGooglePayment BoilerplateGooglePayment_;
    String purchaseDate_OnSuccessListener_paymentConfirm = "";
    String purchaseHuaweiOrderId_OnSuccessListener_paymentConfirm = "";
    String purchaseToken_OnSuccessListener_paymentConfirm = "";

    public void BindWithHuawei(final Activity Activity_huawei, final InterfaceCallbackHuaweiBindingSDK InterfaceCallbackHuaweiBindingSDK_) {

    }

    LoginListener LoginListener_;

    public void LoginWithHuawei(final Activity Activity_huawei, final LoginListener LoginListener_) {
        // Only stores the listener; no login request is made.
        this.LoginListener_ = LoginListener_;

    }


    public void LoginWithHuaweiOld20201222(final Activity Activity_huawei, final LoginListener LoginListener_) {

    }

    InterfaceCallbackHuaweiBindingSDK InterfaceCallbackHuaweiBindingSDK_;
    
    public void paymentConfirm(String purchaseToken, String purchaseHuaweiOrderId, boolean isError) {
      
    }
    
    /**
     * Its parameters shadow the same-named fields, and the body is empty, so the saved request is
     * not updated here.
     */
    public void topupHuaweiConsumable(final Activity Activity_huawei, final String code, final String reference, final String jsonrequest, final InterfaceCallbackHuaweiPaymentSDK InterfaceCallbackHuaweiPaymentSDK_, final String prodId) {

    }

    public void onActivityResult(Activity Activity_huawei, int requestCode, int resultCode, Intent data) {

    }


    public void onSuccessProcess(String response) {

    }
}
