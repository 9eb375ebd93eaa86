package com.garvitia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user account as the backend returns it in every login-type reply, e.g.
 * {"s":1,"i":"...","tk":"...","st":"...","u":"...","pn":0,"as":1,"bg":1,"bf":0,"bgl":0}.
 * The int flags are 1 (yes) or 0 (no).
 */
public class Account {

    /** The whole reply text of the login that gave this account. */
    public transient String raw;
    /** Set when the result is passed on from the switch-account screen. */
    public transient boolean isFromSwitchAccountActivity = false;

    @SerializedName("i")
    private String id;

    @SerializedName("u")
    private String username;

    /** Not sent by the backend; kept from the login form. */
    private transient String password;

    @SerializedName("tk")
    private String token;

    @SerializedName("st")
    private String securityToken;

    /** 1 for a guest (play-now) account. */
    @SerializedName("pn")
    private int isPlayNow;

    /** 0 while the account has no login of its own (only a guest device), else 1. */
    @SerializedName("as")
    private int isSecured;

    @SerializedName("bg")
    private int isBoundToGarvitia;

    @SerializedName("bf")
    private int isBoundToFacebook;

    @SerializedName("bgl")
    private int isBoundToGoogle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public int getIsPlayNow() {
        return isPlayNow;
    }

    public int getIsSecured() {
        return isSecured;
    }

    public int getIsBoundToGarvitia() {
        return isBoundToGarvitia;
    }

    public void setIsBoundToGarvitia(int isBoundToGarvitia) {
        this.isBoundToGarvitia = isBoundToGarvitia;
    }

    public int getIsBoundToFacebook() {
        return isBoundToFacebook;
    }

    public void setIsBoundToFacebook(int isBoundToFacebook) {
        this.isBoundToFacebook = isBoundToFacebook;
    }

    public int getIsBoundToGoogle() {
        return isBoundToGoogle;
    }

    public void setIsBoundToGoogle(int isBoundToGoogle) {
        this.isBoundToGoogle = isBoundToGoogle;
    }
}
