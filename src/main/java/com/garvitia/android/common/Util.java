/*
 * Helpers shared by the SDK. It checks backend replies and picks the translated connection-failed
 * text by the CfgIsdk language flags. It also computes MD5 hex, requests runtime permissions, and
 * converts dp to pixels. It reads and writes text files under a package folder in external
 * storage, and PNG images in the app's private image folder. It also takes a file name out of a
 * URL. File helpers log failures and return null or nothing instead of throwing.
 */
package com.garvitia.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvitia.android.R;

import custom.CfgIsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class Util {
    private static final String TAG = "Indo.Util";
    private static final String IMAGE_DIR = "imageDir";

    /**
     * Returns null when a backend reply can be parsed, otherwise the message to show. A failed call
     * arrives with a status code of 0 or below (no reply), an HTTP error arrives with 300 or more;
     * both, and an empty body, give the connection-failed text.
     */
    public static String validateResponse(Activity aActivity, int aStatusCode, byte[] aResponse) {
        // Any status from 1 to 299 with a non-empty body passes. A status of 200 with an empty
        // body fails.
        if (aStatusCode > 0 && aStatusCode < 300 && aResponse != null && aResponse.length > 0) {
            return null;
        }
        ILog.e(TAG, "validateResponse - status: " + aStatusCode);
        int msg_connection_failed = pickMessage(R.string.connection_failed, R.string.connection_failed_cn,
                R.string.connection_failed_trus, R.string.connection_failed_thailand);
        // Without an activity there are no resources to read, so an untranslated fallback is used.
        String message = aActivity != null ? aActivity.getString(msg_connection_failed) : "Connection failed";
        // The status is appended only when there was one. For example, 404 gives the text plus "
        // [404]", while 0 gives the text alone.
        return aStatusCode > 0 ? message + " [" + aStatusCode + "]" : message;
    }

    /** The string of the active translation: of the translation flags the last one set wins. */
    public static int pickMessage(int base, int cn, int trus, int thailand) {
        // The checks run in order, so Thailand overrides Russian, which overrides Chinese. With
        // both the Chinese and Thailand flags set, the Thailand string is returned.
        int message = base;
        if (CfgIsdk.f_cn_translation) { message = cn; }
        if (CfgIsdk.f_russian_translation_ifun) { message = trus; }
        if (CfgIsdk.f_garvitia_thailand) { message = thailand; }
        return message;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of the text. */
    public static String MD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Always hashes UTF-8 bytes, so the result does not depend on the device's default
            // charset.
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives a value from 0 to 255, so each byte prints as exactly two hex
                // digits. A byte of -1 becomes 255, which prints "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            ILog.e(TAG, "MD5 " + e);
            // Any failure is logged, and the empty string is returned instead of throwing.
            return "";
        }
    }

    public static boolean isPermissionGranted(Activity aActivity, String aPermission) {
        return ContextCompat.checkSelfPermission(aActivity, aPermission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askingForStoragePermissions(Activity aActivity, int aRequestCode) {
        // Both storage permissions are requested together under one request code. The answer
        // arrives in the activity's onRequestPermissionsResult.
        askingForPermissions(aActivity, new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, aRequestCode);
    }

    public static void askingForPermissions(Activity aActivity, String[] aPermissions, int aRequestCode) {
        ActivityCompat.requestPermissions(aActivity, aPermissions, aRequestCode);
    }

    /**
     * Reads the file &lt;external storage&gt;/&lt;package&gt;/&lt;name&gt;. Returns null when reading files is
     * switched off (CfgIsdk.f_disableReadFilePermanent) or the file cannot be read.
     */
    public static String loadFromExternalStorage(Activity aActivity, String aName) {
        // With the switch on, this returns null without touching the file. The ByPass variant
        // reads it anyway.
        if (CfgIsdk.f_disableReadFilePermanent) {
            return null;
        }
        return loadFromExternalStorageByPass(aActivity, aName);
    }

    /** Same as loadFromExternalStorage, also when reading files is switched off. */
    public static String loadFromExternalStorageByPass(Activity aActivity, String aName) {
        // A missing file is reported as null, not as an error.
        File file = externalFile(aActivity, aName);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The buffer is sized to the file's length. The loop keeps reading because a
                // single read may return fewer bytes.
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    // If the stream ends early, for example because the file shrank, only the
                    // bytes actually read are decoded.
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return new String(data, 0, read, "UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            ILog.e(TAG, "loadFromExternalStorage " + e);
            return null;
        }
    }

    public static void saveToExternalStorage(Activity aActivity, String aName, String aContent, boolean aAppend) {
        File file = externalFile(aActivity, aName);
        try {
            // Creates the package folder first, so the first save succeeds. With aAppend true, the
            // text is added to the end; otherwise the file is replaced.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file, aAppend);
            try {
                out.write(aContent.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Failures are logged only, so callers get no sign that the save did not happen.
            ILog.e(TAG, "saveToExternalStorage " + e);
        }
    }

    /** The cached image of that file name in the app's private image folder, or null. */
    public static Bitmap loadImageFromStorage(Activity aActivity, String aFileName) {
        // getDir creates the private folder when it is absent. A file that cannot be decoded
        // yields null from decodeFile.
        File file = new File(new ContextWrapper(aActivity).getDir(IMAGE_DIR, Context.MODE_PRIVATE), aFileName);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static void saveToInternalStorage(Activity aActivity, String aFileName, Bitmap aBitmap) {
        // A null bitmap writes nothing. Otherwise an existing file of that name is overwritten.
        if (aBitmap == null) {
            return;
        }
        File file = new File(new ContextWrapper(aActivity).getDir(IMAGE_DIR, Context.MODE_PRIVATE), aFileName);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                aBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            ILog.e(TAG, "saveToInternalStorage " + e);
        }
    }

    public static float dpToPx(Context aContext, int aDp) {
        // Multiplies by the screen density. For example, 48 dp at density 2.0 gives 96 px.
        return aDp * aContext.getResources().getDisplayMetrics().density;
    }

    /** The last path segment of the URL, without query or fragment ("" for null). */
    public static String getFileNameFromUrl(String aUrl) {
        if (aUrl == null) {
            return "";
        }
        String path = aUrl;
        // The query is cut first and the fragment second. For example, "/img/a.png?v=2#top"
        // becomes "/img/a.png", which yields "a.png".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // With no '/', the whole remaining string is returned. A trailing '/' returns an empty
        // name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static File externalFile(Activity aActivity, String aName) {
        String packageName = aActivity.getApplicationContext().getPackageName();
        // Both reading and writing resolve names to the same folder, the external storage root
        // plus the app's package name.
        return new File(Environment.getExternalStorageDirectory() + File.separator + packageName, aName);
    }
}
