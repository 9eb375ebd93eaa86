/*
 * Holds one in-app payment's details as plain string properties, with the order, character, goods
 * and purchase fields bound to JSON keys through Gson's SerializedName so a Gson instance can map
 * this object to and from a payload. Getters and setters only read and write the fields and do no
 * validation, so null or empty values pass through unchanged. Several getters also write the
 * current value to the verbose log under the "/b/" tag before returning it.
 */
package com.garvitia.android.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import custom.BoilerplateMain;

public class Payment {

    /**
     * Public and null at construction; nothing in this class reads or assigns it.
     */
    public BoilerplateMain BoilerplateMain_ = null;

    /**
     * Carries no SerializedName, so under Gson's default naming it maps to the key "reference",
     * the same as its field name.
     */
    private String reference;
    public String getReference() {
        return reference;
    }
    public void setReference(String reference) {
        this.reference = reference;
    }
    /*----------------------------------------------------------------------------------------------
      START GOOGLE WALLET FIELDS
     */
    @SerializedName("vendorId")
    private String vendorId;

    public String getVendorId() {
        // Logs on every read; a null vendorId shows up as the text "null" because string
        // concatenation converts null that way.
        Log.v("/b/", "Payment getVendorId "+vendorId);

        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getUserId() {
        Log.v("/b/", "Payment userId "+userId);

        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after its accessors; field order in Java does not affect access, and the
     * SerializedName key matches the field name.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("gameOrderId")
    private String gameOrderId;

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    @SerializedName("serverId")
    private String serverId;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @SerializedName("serverName")
    private String serverName;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * The level is kept as text, so a caller that compares levels numerically has to parse it
     * first.
     */
    @SerializedName("characterLevel")
    private String characterLevel;
    public String getCharacterLevel() {
        return characterLevel;
    }

    public void setCharacterLevel(String characterLevel) {
        this.characterLevel = characterLevel;
    }

    @SerializedName("characterId")
    private String characterId;

    public String getCharacterId() {
        return characterId;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    @SerializedName("inGameName")
    private String inGameName;

    public String getInGameName() {
        return inGameName;
    }

    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }

    @SerializedName("goodsId")
    private String goodsId;

    public String getGoodsId() {
        Log.v("/b/", "Payment goodsId "+goodsId);

        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @SerializedName("goodsName")
    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @SerializedName("customParameters")
    private String customParameters;

    public String getCustomParameters() {
        return customParameters;
    }

    public void setCustomParameters(String customParameters) {
        this.customParameters = customParameters;
    }

    @SerializedName("sku")
    private String sku;

    public String getSku() {
        // Gson reads fields directly by reflection, so serializing this object does not call this
        // getter and does not produce this log line; only explicit calls do.
        Log.v("/b/", "Payment sku "+sku);
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    @SerializedName("orderId")
    private String orderId;
    public String getOrderId() {
        Log.v("/b/", "Payment getOrderId "+orderId);

        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    //START QUERY VARIABLES
    @SerializedName("purchaseToken")
    private String purchaseToken;
    /**
     * The purchase token is one of the query fields and is stored exactly as received, with no
     * format check.
     */
    public String getPurchaseToken() {
        Log.v("/b/", "Payment getPurchaseToken "+purchaseToken);

        return purchaseToken;
    }
    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @SerializedName("purchaseDate")
    private String purchaseDate;
    /**
     * The purchase date stays a raw string, so no date format or time zone is enforced here.
     */
    public String getPurchaseDate() {
        Log.v("/b/", "Payment purchaseDate "+purchaseDate);

        return purchaseDate;
    }
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }
    //END QUERY VARIABLES

    /*
     * END GOOGLE WALLET FIELDS
    --------------------------------------------------------------------------------------------*/

}
