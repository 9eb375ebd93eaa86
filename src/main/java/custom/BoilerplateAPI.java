package custom;

/**
 * Parameters of an account or payment API call (referral code, payment fields) and the raw reply.
 */
public class BoilerplateAPI {
    public static BoilerplateAPI init() {
        return new BoilerplateAPI();
    }

    public String sku = "", vendorId = "", userId = "", orderId = "", serverId = "", serverName = "";
    public String characterLevel = "", characterId = "", inGameName = "", goodsId = "", goodsName = "";
    public String customParameters = "", reference = "";
    public String raw = "";
    public String referral_code = "";
}
