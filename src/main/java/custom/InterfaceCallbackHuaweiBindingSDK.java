/*
 * Callback for Huawei binding results: purchase details on success, or a code and message.
 */
package custom;

public interface InterfaceCallbackHuaweiBindingSDK {
    void onSuccessBHuawei(String purchaseToken, String OrderID, String PurchaseTime, String DeveloperPayload);

    void onFailureBHuawei(int code, String messageNotInt);
}
