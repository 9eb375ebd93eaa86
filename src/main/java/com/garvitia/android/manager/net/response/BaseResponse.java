package com.garvitia.android.manager.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend reply: "s" is 1 on success and 0 on failure; a failure carries
 * "d" = {"ec":<error code>,"m":"<message for the player>"}.
 */
public class BaseResponse {

    @SerializedName("s")
    private int status;

    @SerializedName("d")
    private ErrorDataResponse errorDataResponse;

    /** The reply text this object was read from (set by ResponseParser). */
    transient String raw;

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public int getStatus() {
        return status;
    }

    public ErrorDataResponse getErrorDataResponse() {
        return errorDataResponse;
    }
}
