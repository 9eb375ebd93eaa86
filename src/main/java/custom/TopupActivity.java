/*
 * Forwards create, resume and activity results, plus the exit request, to one
 * TopupActivityController that is created together with the activity. The other three
 * InterfaceExit callbacks do nothing here.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Portrait host for TopupActivityController. initVar runs before the controller's onCreate, which
 * needs the activity.
 */
public class TopupActivity extends Activity implements InterfaceExit {

	/**
	 * Created when the activity object is built, before onCreate, so it has no activity until
	 * initVar runs.
	 */
	TopupActivityController TopupActivityController_ = TopupActivityController.init();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same object is passed twice: once as the Activity and once as the InterfaceExit.
		TopupActivityController_.initVar(TopupActivity.this, this);
		TopupActivityController_.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		TopupActivityController_.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		TopupActivityController_.onActivityResult(requestCode, resultCode, data);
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
		// Of the four exit callbacks, only this one reaches the controller.
		TopupActivityController_.onExitActivity();
	}
}
