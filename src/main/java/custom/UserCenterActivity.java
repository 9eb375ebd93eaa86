/*
 * A thin Activity shell that hands its creation and resume to a UserCenterActivityController.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;

public class UserCenterActivity extends Activity{

	UserCenterActivityController UserCenterActivityController_ = UserCenterActivityController.init();

	@Override
    protected void onCreate(Bundle savedInstanceState) {  
    	super.onCreate(savedInstanceState);   

    	// initVar must run before the controller's onCreate so that the controller holds this
    	// Activity.
    	UserCenterActivityController_.initVar(this);
    	UserCenterActivityController_.onCreate(savedInstanceState);
    	
    }


	@Override
	public void onResume(){
		super.onResume();

		
	

		UserCenterActivityController_.onResume();
		


	}



	@Override
	public void onBackPressed() { 


		super.onBackPressed(); 
		
	}
	
	
	
}
