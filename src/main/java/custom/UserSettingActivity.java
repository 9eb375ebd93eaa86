/*
 * Portrait host for the settings screen. It creates a fresh controller, binds itself with initVar,
 * and then delegates onCreate so the controller builds the screen.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;

public class UserSettingActivity extends Activity {
	
	UserSettingActivityController UserSettingActivityController_ = UserSettingActivityController.init();
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserSettingActivityController_.initVar(UserSettingActivity.this);
	    UserSettingActivityController_.onCreate(savedInstanceState);
	}
	public void onBackPressed() {
		super.onBackPressed();
	}

}
