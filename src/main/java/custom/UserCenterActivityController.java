/*
 * Runs the user-center popup for whichever host Activity is handed to initVar. startActivity
 * stores a switch-account listener in a static field, clears the IsClose flag and launches the
 * portrait or landscape host that getClassMe picks, in a new task. The host must call initVar
 * before onCreate. onCreate picks a layout from the landscape and no-event flags, translates the
 * labels by SDK language, and wires each card to the profile, events, customer support or account
 * switching. Static fields are shared by every instance, and closing always goes back through the
 * host's own back handling.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.NavigationController;

import java.util.ArrayList;

public class UserCenterActivityController {
	/**
	 * Used only as the prefix of the log line written by startActivity.
	 */
	public final static String cname = "UserCenterActivity";
	/**
	 * Set by startActivity and read when the bind card is tapped. It is nulled right after being
	 * handed on, so only the first tap after a launch passes the listener; later taps pass null.
	 */
	public static SwitchAccountListener SwitchAccountListener_;
	public static UserCenterActivityController init(){
		return new UserCenterActivityController();
	}
	/**
	 * Static close request. startActivity clears it; when onResume finds it true, it clears the
	 * flag and closes the screen once.
	 */
	public static boolean IsClose;
	private ArrayList<NavigationController> mNavigatorList = new ArrayList<NavigationController>();

	/**
	 * Must run before onCreate, which uses Activity_ without a null check.
	 */
	public void initVar(Activity act) {
		Activity_ = act;
	}
	public Activity Activity_;
    /**
     * Chooses the landscape host when CfgIsdk reports landscape orientation for the context;
     * startActivity uses the result as the Intent target.
     */
    public static Class getClassMe(Context context) {
        if (CfgIsdk.isLandscape_screenorientation(context)) {
            return UserCenterLandscapeActivity.class;
        } else {
            return UserCenterActivity.class;
        }
    }
    /**
     * Forwards to the host's own back handling; does nothing if initVar was never called.
     */
    public void onBackPressed() {
    	if(Activity_ != null) {
            Activity_.onBackPressed();
    	}
    }
	protected void onCreate(Bundle savedInstanceState) {
		// Example: with f_landscape_only false and f_noUserCenterAndEvent true, the first pick
		// activity_usercenteroldp is replaced by activity_usercenter_nooldp; with f_landscape_only
		// true it stays activity_usercenterold whatever the other flag says.
		int layoutid = (!CfgIsdk.f_landscape_only ? R.layout.activity_usercenteroldp : R.layout.activity_usercenterold);
		if(!CfgIsdk.f_landscape_only && CfgIsdk.f_noUserCenterAndEvent){
			layoutid = R.layout.activity_usercenter_nooldp;
		}
		
		// The window feature and fullscreen flags are set before setContentView, since Android
		// rejects feature requests once content has been added.
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Activity_.setContentView(layoutid);
		// If a label is missing from the chosen layout, findViewById returns null and setText
		// throws; the exception is swallowed, so labels after it keep the layout's own text.
		try{
		// The SDK language is matched against ISO-code string resources; if none matches, every
		// label keeps the text from the layout.
		String sacc = CfgIsdk.get_sdk_language();
		if(sacc.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code)) ){	
			((TextView) Activity_.findViewById(R.id.TV_SwitchAccount)).setText(R.string.sacc_tcn);
			((TextView) Activity_.findViewById(R.id.TV_ViewProfile)).setText(R.string.profile_tcn);
			((TextView) Activity_.findViewById(R.id.TV_CustomerSupport)).setText(R.string.cs_tcn);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.event_tcn);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.event_tcn);
			((TextView) Activity_.findViewById(R.id.TV_HeaderTitle)).setText(R.string.usercenter_tcn);
		}else if(sacc.equals(CfgIsdk.getStringXML( R.string.language_english_iso_code)) ){	
	 		((TextView) Activity_.findViewById(R.id.TV_SwitchAccount)).setText(R.string.sacc);	
			((TextView) Activity_.findViewById(R.id.TV_ViewProfile)).setText(R.string.profilea);
			((TextView) Activity_.findViewById(R.id.TV_CustomerSupport)).setText(R.string.csalong);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.eventa);
		}else if(sacc.equals(CfgIsdk.getStringXML( R.string.language_russian_iso_code)) ){	
	 		((TextView) Activity_.findViewById(R.id.TV_SwitchAccount)).setText(R.string.sacc_trus);	
			((TextView) Activity_.findViewById(R.id.TV_ViewProfile)).setText(R.string.profile_trus);
			((TextView) Activity_.findViewById(R.id.TV_CustomerSupport)).setText(R.string.csalong);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.event_trus);
		}else if(sacc.equals(CfgIsdk.getStringXML( R.string.language_thailand_iso_code)) ){	
	 		((TextView) Activity_.findViewById(R.id.TV_SwitchAccount)).setText(R.string.sacc_thailand);	
			((TextView) Activity_.findViewById(R.id.TV_ViewProfile)).setText(R.string.profile_thailand);
			((TextView) Activity_.findViewById(R.id.TV_CustomerSupport)).setText(R.string.cs_thailand);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.event_thailand);
		}else if(sacc.equals(CfgIsdk.getStringXML( R.string.language_spanish_iso_code)) ){	
	 		((TextView) Activity_.findViewById(R.id.TV_SwitchAccount)).setText(R.string.sacc_spa);	
			((TextView) Activity_.findViewById(R.id.TV_ViewProfile)).setText(R.string.profilea_spa);
			((TextView) Activity_.findViewById(R.id.TV_CustomerSupport)).setText(R.string.csa_spa);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.eventa_spa);
		}else if(sacc.equals(CfgIsdk.getStringXML( R.string.language_turkish_iso_code)) ){	
	 		((TextView) Activity_.findViewById(R.id.TV_SwitchAccount)).setText(R.string.sacc_tur);	
			((TextView) Activity_.findViewById(R.id.TV_ViewProfile)).setText(R.string.profilea_tur);
			((TextView) Activity_.findViewById(R.id.TV_CustomerSupport)).setText(R.string.csa_tur);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.eventa_tur);
		} else if (sacc.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code)) ){
			((TextView) Activity_.findViewById(R.id.TV_SwitchAccount)).setText(R.string.sacc_ind);
			((TextView) Activity_.findViewById(R.id.TV_ViewProfile)).setText(R.string.profilea_ind);
			((TextView) Activity_.findViewById(R.id.TV_CustomerSupport)).setText(R.string.csa_ind);
			((TextView) Activity_.findViewById(R.id.TV_GameEvent)).setText(R.string.eventa_ind);
		}
		} catch(Exception e){}
		// None of these lookups is guarded, so the chosen layout must contain BTN_ClosePopup and
		// all four CV_ cards, or onCreate throws.
		Activity_.findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
				
			}
		});
		Activity_.findViewById(R.id.CV_ViewProfile).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ProfileSysActivityController.startActivity(Activity_, null);
				
			}
		});
		Activity_.findViewById(R.id.CV_GameEvent).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Garvitia.getInstance(Activity_).openEvent(Activity_);
			}
		});
		Activity_.findViewById(R.id.CV_CustomerSupport).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Garvitia.getInstance(Activity_).openCS(Activity_);
				
			}
		});
		Activity_.findViewById(R.id.CV_BindAccount).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener is passed on first and then cleared, so the static field does not
				// carry it into a later launch.
				SwitchAccountActivityController.startActivity(Activity_, null,SwitchAccountListener_);
				SwitchAccountListener_ = null;
			}
		});
	}

	/**
	 * The kb argument is not read. Storing the listener and resetting IsClose here means a close
	 * request left over from an earlier screen cannot dismiss the new one at its first resume.
	 */
	public static void startActivity(Activity activity, BoilerplateMain kb, SwitchAccountListener switchAccListener) {
		UserCenterActivityController.SwitchAccountListener_ = switchAccListener;
		IsClose = false;
		CfgIsdk.LogCfgIsdk(cname+" startActivity");
		Intent intentdefx = null;

		intentdefx = new Intent(activity, getClassMe(activity));

		// The caller's Activity context is enough to start the screen; the new-task flag makes
		// Android launch it in a new task.
		intentdefx.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intentdefx);
	}
	/**
	 * The flag is cleared before exiting, so one close request triggers exactly one exit.
	 */
	public void onResume() {
		if (IsClose) {
			IsClose = false;
			onExitActivity();
		}
	}
	/**
	 * The back press is posted to the Handler of the calling thread's Looper rather than called
	 * directly, so it runs after the current lifecycle callback returns; any exception it throws
	 * is swallowed.
	 */
	public void onExitActivity() {
		Runnable runnable = new Runnable() {
			public void run() {
				try {
					onBackPressed();
				}catch(Exception e) {}
			};
		};
		new Handler().post(runnable);
	}

}
