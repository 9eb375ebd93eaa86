/*
 * Launches and runs the web view screen inside a host Activity. startActivity resets the close
 * flag, substitutes a default config for null, and passes cfg.url_api as the "url" extra to the
 * orientation-specific host. After initVar, onCreate sets up the window and layout and creates a
 * WebViewViewController holding the saved bundle, the exit callback and the URL. It then
 * initializes the view controller and pushes it onto a NavigationController. Any exception during
 * that setup closes the screen with a back press. Setting isCloseOnResume makes the next onResume
 * close the screen through a posted back press.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.garvitia.android.R;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.WebViewViewController;

public class WebviewActivityController {
	public static boolean isReadFileReady;
	/**
	 * Static and shared by every instance. startActivity clears it; onResume clears it and exits
	 * when it is true.
	 */
	public static boolean isCloseOnResume;

	public static WebviewActivityController init() {
		return new WebviewActivityController();
	}
    public static Class getClassMe(Context context) {
        if (CfgIsdk.isLandscape_screenorientation(context)) {
            return WebviewLandscapeActivity.class;
        } else {
            return WebviewActivity.class;
        }
    }
    public static void startActivity(Context context, BoilerplateMain cfg) {
    	isCloseOnResume = false;
        // In test mode a fresh launch resets testWebview_cache to false; onSaveInstanceState sets
        // it back to true when it saves web view state.
        if(CfgIsdk.testWebview) {
            CfgIsdk.testWebview_cache = false;
        }
        // A default config keeps the cfg.url_api read below from failing on null input.
        if (cfg == null) {
            cfg = new BoilerplateMain();
        }
        Intent intentdefx = null;
        intentdefx = new Intent(context, getClassMe(context));
        
        intentdefx.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        boolean testWebview = CfgIsdk.testWebview;
        // The URL may be null or empty; onCreate then falls back to an empty URL.
        intentdefx.putExtra("url", cfg.url_api);
        
        context.startActivity(intentdefx);

        
    }
    public void onResume() {
		if (isCloseOnResume) {
			isCloseOnResume = false;
			onExitActivity();
		}
	}
    /**
     * Must run before onCreate; the exit callback is handed on to the WebViewViewController there.
     */
    public void initVar(Activity act,InterfaceExit interface_excit) {

        InterfaceExit_ = interface_excit;
        Activity_ = act;

    }

    public InterfaceExit InterfaceExit_;
    public Activity Activity_;
	/**
	 * Package-visible so WebviewActivity can forward activity and permission results to it.
	 */
	WebViewViewController viewController;

	/**
	 * Web view state is saved only in test mode. Any exception, such as viewController still being
	 * null after a failed onCreate, is swallowed.
	 */
	public void onSaveInstanceState(Bundle outState) {
		try {
            if (CfgIsdk.testWebview) {
                CfgIsdk.testWebview_cache = true;
                viewController.mWebView.saveState(outState);
            }
		} catch (Exception e) {

		}
	}

	public void onCreate(Bundle savedInstanceState) {
		// Any exception in setup sets this flag, and the finally block then closes the screen
		// instead of leaving it half built.
		boolean isDestroy = false;
		try {
			Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (CfgIsdk.f_landscape_only) {
				Activity_.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
            int layoutid = R.layout.activity_login;
			Activity_.setContentView(layoutid);
			CfgIsdk.LogCfgIsdk(" onCreate  WebviewActivity ");
			NavigationController NavigationController_ = new NavigationController(Activity_);
			viewController = new WebViewViewController(Activity_);
			// The saved bundle and exit callback are set before init so the view controller has
			// them when it initializes.
			viewController.Bundle_ = savedInstanceState;
			viewController.InterfaceExit_ = InterfaceExit_;
			{
				String defUrl = "";

				try {
					String url = (String) Activity_.getIntent().getStringExtra("url");
					// TextUtils.isEmpty treats null and "" alike, so a missing or blank extra
					// leaves defUrl empty.
					if (!TextUtils.isEmpty(url)) {
						defUrl = url;
					}
				} catch (Exception e) {

				}
				viewController.setUrl(defUrl);
			}

			// init runs only after the URL is set, and the controller is pushed onto navigation
			// only after init succeeds.
			viewController.init();
			NavigationController_.pushViewController(viewController);
		} catch (Exception e) {
			isDestroy = true;
		} finally {
			if (isDestroy) {
				onBackPressed();
			}
		}

	}

	
	public void onBackPressed() {
		if(Activity_ != null) {
			Activity_.onBackPressed();
		}
	}


	/**
	 * The back press is posted to the calling thread's Looper, so it runs after the current
	 * callback such as onResume returns; exceptions from it are swallowed.
	 */
	public void onExitActivity() {
    	Runnable runnable = new Runnable() {
			public void run() {
				try {
					onBackPressed();
				} catch (Exception e) {
				}
			};
		};

		new Handler().post(runnable);

	}
}
