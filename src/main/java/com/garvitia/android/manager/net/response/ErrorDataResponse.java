package com.garvitia.android.manager.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The "d" object of a failed reply: {"ec":-26,"m":"User already login in different device."}.
 */
public class ErrorDataResponse {

    /** Error code; callers that need it read it from the raw reply (CfgIsdk.parseJSONErrorResponse). */
    @SerializedName("ec")
    private String errorCode;

    @SerializedName("m")
    private String message;

    public String getMessage() {
        return message;
    }
}
