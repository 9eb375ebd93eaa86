/*
 * Holds the same payment fields as BoilerplatePay, plus ten public strings for user, order,
 * server, character and goods details and for custom parameters. It has no logic beyond getters,
 * setters and init(). Every string starts empty and every flag starts false.
 */
package custom;

public class BoilerplatePaySKU {
    public static BoilerplatePaySKU init(){
        return new BoilerplatePaySKU();
    }
    public static CfgIsdk c(){
        return CfgIsdk.c();
    }

    private String jsonraw= "";
    public String url= "";
    private String reference= "";
    private String sku= "";
    private String id= "";
    private String code= "";
    private String vendor_id = "";

    /**
     * These ten fields are public and have no accessors, so callers read and write them directly;
     * nothing in this class checks or fills them.
     */
    public String userId = "";
    public String orderId = "";
    public String serverId= "";
    public String serverName = "";
    public String characterLevel = "";
    public String characterId = "";
    public String characterName = "";
    public String goodsId = "";
    public String goodsName = "";
    public String customParameters = "";

    public boolean isSinglePaymentHuawei=false;
    public boolean isSinglePaymentGoogle=false;
    public boolean isSinglePaymentThirdParty=false;
    public boolean isMultipayment=false;

    public String getJsonraw() {
        return jsonraw;
    }

    public void setJsonraw(String jsonraw) {
        this.jsonraw = jsonraw;
    }

    public String getReference() {
        return reference;
    }

    public String getSku() {
        return sku;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    /**
     * Sets the four vendor values together, because code, sku, reference and vendor_id have no
     * individual setters.
     */
    public void setLoadVendorParameter(String code, String sku, String reference, String vendor_id) {
        this.code = code;
        this.sku = sku;
        this.reference = reference;
        this.vendor_id = vendor_id;
    }
}
