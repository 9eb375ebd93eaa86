/*
 * Carries one purchase's token, date, order ids and Huawei receipt strings in public fields that
 * start empty or false; init() returns a fresh instance.
 */
package custom;

public class BoilerplateGooglePayment {

    public String purchaseToken = "";
    public String purchaseDate = "";
    public String purchaseGoogleOrderId = "";

    public String purchaseHuaweiOrderId = "";
    public boolean isHuawei = false;
    private boolean isHuawei_stuck = false;

    public String inAppPurchaseData_huawei = "";
    public String inAppPurchaseDataSignature_huawei = "";


    public static BoilerplateGooglePayment init() {
        return new BoilerplateGooglePayment();
    };

    /**
     * Delegates to CfgIsdk.c() and returns its result unchanged.
     */
    public static CfgIsdk c(){ return CfgIsdk.c(); };
}
