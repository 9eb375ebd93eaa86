package com.garvitia.android.manager.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The "d" object of a failed reply: {"ec":-26,"m":"User already login in different device."}.
 */
public class ErrorDataResponse {

    @SerializedName("m")
    private String message;

    public String getMessage() {
        return message;
    }
}
