/*
 * Landscape counterpart to UserSettingActivity, chosen by getClassMe. It binds a fresh controller
 * to itself before delegating onCreate.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;

public class UserSettingLandscapeActivity extends Activity {
	
	UserSettingActivityController UserSettingActivityController_ = UserSettingActivityController.init();
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserSettingActivityController_.initVar(UserSettingLandscapeActivity.this);
	    UserSettingActivityController_.onCreate(savedInstanceState);
	}
	public void onBackPressed() {
		super.onBackPressed();
	}

}
