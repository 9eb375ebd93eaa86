package com.garvitia.android.manager.net;

import com.garvitia.android.common.ILog;
import com.garvitia.android.manager.net.response.BaseResponse;
import com.google.gson.Gson;

/**
 * Reads a backend reply (JSON) into a response class.
 */
public class ResponseParser {
    private static final String TAG = "Indo.RP";

    /** The reply as an object of that class, or null when the bytes are not such JSON. */
    public static <T> T ToResponse(byte[] aResponse, Class<T> aClass) {
        if (aResponse == null) {
            return null;
        }
        try {
            String json = new String(aResponse, "UTF-8");
            T result = new Gson().fromJson(json, aClass);
            if (result instanceof BaseResponse) {
                ((BaseResponse) result).setRaw(json);
            }
            return result;
        } catch (Exception e) {
            ILog.e(TAG, "ToResponse " + aClass.getSimpleName() + " " + e);
            return null;
        }
    }
}
