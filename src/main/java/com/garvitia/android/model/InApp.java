package com.garvitia.android.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

/**
 * One in-app product of an in-app-list reply ("data" entry), e.g. {"id":"...","icon_url":"..."}.
 */
public class InApp {

    @SerializedName("icon_url")
    private String iconUrl;

    private transient Bitmap imgBitmap;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }
}
