package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Entry point for the activity-mode profile. The screen itself is ProfileSysActivity (or its
 * landscape twin) driven by ProfileSysActivityController; this class only opens it, also from a
 * plain Context.
 */
public class ProfileActivity extends Activity {

	/**
	 * Same launch as ProfileSysActivityController.startActivity, which needs an Activity. The
	 * BoilerplateMain is not read, as there.
	 */
	public static void startActivity(Context context, BoilerplateMain BoilerplateMain_) {
		ProfileSysActivityController.IsClose = false;
		Intent intent = new Intent(context, ProfileSysActivityController.getClassMe(context));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
