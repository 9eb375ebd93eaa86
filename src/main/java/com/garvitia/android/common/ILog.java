package com.garvitia.android.common;

import android.util.Log;

import custom.CfgIsdk;

/**
 * Debug and error log of the SDK. Like CfgIsdk.LogCfgIsdk, it writes only while the SDK log switch
 * CfgIsdk.f_show_logx is on.
 */
public class ILog {

    public static void d(String tag, String message) {
        if (!CfgIsdk.f_show_logx) {
            return;
        }
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (!CfgIsdk.f_show_logx) {
            return;
        }
        Log.e(tag, String.valueOf(message));
    }
}
