/*
 * Holds an Activity and an AppCompatActivity set through initVar and passes back presses to the
 * stored Activity, doing nothing while it is null. A static helper picks the landscape or portrait
 * profile activity class from the screen orientation.
 */
package custom;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class LoginMainActivityController {

    public Activity Activity_ = null;
    public static LoginMainActivityController init() {
        return new LoginMainActivityController();
    }
    public AppCompatActivity AppCompatActivity_ = null;
    public void initVar(Activity pActivity, AppCompatActivity pAppCompatActivity) {
        AppCompatActivity_ =  pAppCompatActivity;
        Activity_ = pActivity;
    }
    public static Class getClassMe(final Context ctx) {
        return CfgIsdk.isLandscape_screenorientation(ctx) ? ProfileSysLandscapeActivity.class : ProfileSysActivity.class;
    }

    public void onBackPressed() {
        if (Activity_ != null) Activity_.onBackPressed();
    }
}
