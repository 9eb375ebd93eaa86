/*
 * Landscape host for the profile screen: it creates its own controller, passes itself as both
 * activity types, and forwards creation and resume to it.
 */
package custom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileSysLandscapeActivity extends AppCompatActivity {

	ProfileSysActivityController ProfileSysActivityController_=ProfileSysActivityController.init();

	@Override
	protected void onCreate(Bundle savedInstanceState) {	    	
		super.onCreate(savedInstanceState);
		
		// initVar must run before the controller's onCreate, which dereferences Activity_.
		ProfileSysActivityController_.initVar(this,this);
		ProfileSysActivityController_.onCreate(savedInstanceState);
	}

	@Override
	public void onResume(){
		super.onResume();
		ProfileSysActivityController_.onResume();
	}
	
	public void onBackPressed() {
		super.onBackPressed();
	}
}
