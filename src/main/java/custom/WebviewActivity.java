/*
 * Hosts the web view screen. It passes itself to the controller both as the Activity and as the
 * InterfaceExit callback. It forwards state saving, resume, activity results and permission
 * results to the controller and its WebViewViewController. Of the InterfaceExit callbacks, only
 * onExitActivity acts; it asks the controller for a deferred back press. Launching goes through
 * WebviewActivityController.startActivity, which picks this class or the landscape one.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WebviewActivity extends Activity implements InterfaceExit {
    WebviewActivityController WebviewActivityController_ = WebviewActivityController.init();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebviewActivityController_.initVar(WebviewActivity.this, this);
	    WebviewActivityController_.onCreate(savedInstanceState);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		WebviewActivityController_.onSaveInstanceState(outState);
	}
	
	@Override
    public void onResume() {
		super.onResume();
		WebviewActivityController_.onResume();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// viewController stays null if onCreate failed before creating it; results arriving then
		// are dropped instead of throwing.
		if (WebviewActivityController_ != null) {
			if (WebviewActivityController_.viewController != null) {
				WebviewActivityController_.viewController.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		if (WebviewActivityController_ != null) {
			if (WebviewActivityController_.viewController != null) {
				WebviewActivityController_.viewController.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}

		}

	}
	@Override
	public void onCreateExit() {
	}
    @Override
	public void activityClose() {
    }
    @Override
	public void onBackPressedReset() {
    }
    @Override
	public void onExitActivity() {
    	// Closes the screen through the controller's posted back press rather than synchronously.
    	WebviewActivityController_.onExitActivity();
	}
	public static void startActivity(Context context,BoilerplateMain cfg) {}

}
