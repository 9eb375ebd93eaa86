package com.garvitia.android.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

/**
 * One payment vendor of a vendor-list reply ("data" entry):
 * {"id":"1","code":"google","name":"google","icon_url":"...","goods_code":"<store sku>","is_ads":"0"}.
 */
public class Vendor {

    @SerializedName("id")
    private String id;

    /** "google", "huawei", "oppo", "vivo", or a web-payment vendor. */
    @SerializedName("code")
    private String code;

    @SerializedName("icon_url")
    private String iconUrl;

    /** The store product id (for Google Play the SKU). */
    @SerializedName("goods_code")
    private String goodsCode;

    /** "1" when the vendor is an "watch an ad" vendor. */
    @SerializedName("is_ads")
    public String is_ads;

    /** The vendor's own JSON object text from the reply. */
    private transient String json;

    private transient Bitmap imgBitmap;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getJson() {
        return json;
    }

    public void setJSON(String json) {
        this.json = json;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }
}
