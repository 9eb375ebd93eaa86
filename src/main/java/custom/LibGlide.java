/*
 * Wraps Glide to load images into views. testLib touches Glide on the UI thread of a given
 * Activity, and setImage loads a URL into an ImageView with that Activity as context. A null
 * Activity or an empty URL makes the call return without loading anything.
 */
package custom;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class LibGlide {

    //region :mth:main
    //use:   LibGlide.init().method();
    //or:    r0 = LibGlide.init().method();
    //or:    LibGlide.testLib(Activity);
    public static LibGlide init() {

        //region :par:var
        LibGlide s = new LibGlide();
        //endregion

        //return
        return s;
    }

    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    public static void testLib(final Activity aActivity) {
        //region :par:skip_for null
        if (aActivity == null) {
            // Without this guard, calling runOnUiThread on a null Activity would throw a
            // NullPointerException.
            return;
        }
        //endregion

        aActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The returned RequestManager is discarded; the call only ties Glide to this
                // Activity's lifecycle.
                Glide.with(aActivity);
            }
        });

    }

    public void setImage(String aUrlImage, Activity aActivity, ImageView aiv){
        //region :par:skip_if
        if (TextUtils.isEmpty(aUrlImage)) {
            // TextUtils.isEmpty is true for both null and "", so the ImageView keeps its current
            // image.
            return;
        }
        //endregion

        Glide.with(aActivity)
                .load(aUrlImage)
                .into(aiv);
    }

    public void setCircleImageOnline() {

    }

    //endregion
}
