/*
 * Landscape host for the user center. It creates its own controller, binds it to itself with
 * initVar before delegating onCreate, and forwards onResume so a pending close request is acted
 * on.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;

public class UserCenterLandscapeActivity extends Activity  {
	UserCenterActivityController UserCenterActivityController_ = UserCenterActivityController.init();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserCenterActivityController_.initVar(UserCenterLandscapeActivity.this);
	    UserCenterActivityController_.onCreate(savedInstanceState);
	}
	public void onResume() {
		super.onResume();
		UserCenterActivityController_.onResume();
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

    
}
