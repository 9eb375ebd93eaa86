/*
 * Builds the user-settings popup inside a host Activity. startActivity launches the portrait or
 * landscape host in a new task, with the caller's message under the "extra" key. onCreate sets
 * orientation and fullscreen, chooses a layout from CfgIsdk flags, reads two preferences and sets
 * the content. It then translates the labels by SDK language and wires the bind, profile, support,
 * event and optional nimo buttons to Garvitia entry points. The close button, like the
 * controller's onBackPressed, goes through the host's back handling, and initVar must be called
 * before onCreate.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.NavigationController;

import java.util.ArrayList;

public class UserSettingActivityController {
	/**
	 * Each host gets its own controller instance; no state is shared across instances.
	 */
	public static UserSettingActivityController init(){
		return new UserSettingActivityController();
	}

	private ArrayList<NavigationController> mNavigatorList = new ArrayList<NavigationController>();

	/**
	 * Must run before onCreate, which uses Activity_ without a null check.
	 */
	public void initVar(Activity act) {
		Activity_ = act;
	}
	public Activity Activity_;
	public void onCreate(Bundle savedInstanceState) {
		final String cname = "UserSettingActivity";
		CfgIsdk.screenorientation(Activity_);
		CfgIsdk.LogCfgIsdk("k AlertActivity ");
		// These window calls come before setContentView, since Android rejects feature requests
		// once content has been added.
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Each later flag check overrides the earlier ones, so the dynamic layout wins over the
		// Russian, Thai, Chinese and nimo layouts. Example: with both f_garvitia_thailand and
		// f_sdk_dynamic set, activity_user_setting_dyna is used.
		int layoutid = R.layout.activity_user_setting;
		if (CfgIsdk.f_floating_nimotv) {
			layoutid = R.layout.activity_user_setting_nimo;
		}
		// The tcn layout needs f_cn_translation together with f_cn_bt_logo or f_ifun_cn_mode.
		// Example: f_cn_translation true with both others false keeps the earlier pick, such as
		// the nimo layout when f_floating_nimotv is set.
		if (CfgIsdk.f_cn_translation) {
			if (CfgIsdk.f_cn_bt_logo) {
				layoutid = R.layout.activity_user_setting_tcn;
			}
			if (CfgIsdk.f_ifun_cn_mode) {
				layoutid = R.layout.activity_user_setting_tcn;
			}
		}
		if (CfgIsdk.f_garvitia_thailand) {
			layoutid = R.layout.activity_user_setting_thailand;
		}
		if (CfgIsdk.f_ifun_thailand_autor) {
			layoutid = R.layout.activity_user_setting_thailand;
		}
		if (CfgIsdk.f_russian_translation_ifun) {
			layoutid = R.layout.activity_user_setting_trus;
		}
		if (CfgIsdk.f_sdk_dynamic) {
			layoutid = R.layout.activity_user_setting_dyna;
		}
		String loadGp = "";
		// Both preference calls use the same key byte from CfgIsdk.get_id and run before the
		// layout is set.
		byte KEY_UD_APPLICATION = CfgIsdk.get_id;
		CfgIsdk.setget_preference_str(loadGp, Activity_,
				KEY_UD_APPLICATION, "is_white7328register");
		CfgIsdk.setget_preference_str(loadGp, Activity_,
				KEY_UD_APPLICATION, "is_auto7878s87register");
		boolean f_sf_mode = CfgIsdk.f_sf_mode;
		boolean f_l3k_mode = CfgIsdk.f_l3k_mode;
		boolean f_l3kw_mode = CfgIsdk.f_l3kw_mode;
		// The layout is applied only after every flag check, so the last matching flag decides it.
		Activity_.setContentView(layoutid);
		// The language is matched against ISO-code resources. A language with no branch here,
		// English included, keeps the layout's text. A missing label throws, the exception is
		// swallowed, and later labels keep their layout text.
		try {
			String sacc = CfgIsdk.get_sdk_language();
			if (sacc.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
				((TextView) Activity_.findViewById(R.id.t_bind)).setText(R.string.bind_tcn);
				((TextView) Activity_.findViewById(R.id.t_profile)).setText(R.string.profile_tcn);
				((TextView) Activity_.findViewById(R.id.t_cs)).setText(R.string.cs_tcn);
				((TextView) Activity_.findViewById(R.id.t_event)).setText(R.string.event_tcn);
			} else if (sacc.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
				((TextView) Activity_.findViewById(R.id.t_bind)).setText(R.string.bind_trus);
				((TextView) Activity_.findViewById(R.id.t_profile)).setText(R.string.profile_trus);
				((TextView) Activity_.findViewById(R.id.t_cs)).setText(R.string.csa);
				((TextView) Activity_.findViewById(R.id.t_event)).setText(R.string.event_trus);

			} else if (sacc.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
				((TextView) Activity_.findViewById(R.id.t_bind)).setText(R.string.bind_thailand);
				((TextView) Activity_.findViewById(R.id.t_profile)).setText(R.string.profile_thailand);
				((TextView) Activity_.findViewById(R.id.t_cs)).setText(R.string.cs_thailand);
				((TextView) Activity_.findViewById(R.id.t_event)).setText(R.string.event_thailand);
			} else if (sacc.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
				((TextView) Activity_.findViewById(R.id.t_bind)).setText(R.string.binding_tur);
				((TextView) Activity_.findViewById(R.id.t_profile)).setText(R.string.profilea_tur);
				((TextView) Activity_.findViewById(R.id.t_cs)).setText(R.string.csa_tur);
				((TextView) Activity_.findViewById(R.id.t_event)).setText(R.string.eventa_tur);
			} else if (sacc.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
				((TextView) Activity_.findViewById(R.id.t_bind)).setText(R.string.binding_spa);
				((TextView) Activity_.findViewById(R.id.t_profile)).setText(R.string.profilea_spa);
				((TextView) Activity_.findViewById(R.id.t_cs)).setText(R.string.csa);
				((TextView) Activity_.findViewById(R.id.t_event)).setText(R.string.eventa_spa);
			} else if (sacc.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
				((TextView) Activity_.findViewById(R.id.t_bind)).setText(R.string.binding_ind);
				((TextView) Activity_.findViewById(R.id.t_profile)).setText(R.string.profilea_ind);
				((TextView) Activity_.findViewById(R.id.t_cs)).setText(R.string.csa_ind);
				((TextView) Activity_.findViewById(R.id.t_event)).setText(R.string.eventa_ind);
			}
		} catch (Exception e) {
		}
		try {
			// Only some layouts may carry action_nimo. The null check and the try let onCreate go
			// on when it is absent.
			if(Activity_.findViewById(R.id.action_nimo) != null) {
			Activity_.findViewById(R.id.action_nimo).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					boolean f_floating_nimotv = CfgIsdk.f_floating_nimotv;
					CfgIsdk.LogCfgIsdk("action_nimo");
					Garvitia.getInstance(Activity_).openNimo(Activity_);
				}
			});
			}
		} catch (Exception e) {
		}

		// These lookups are unguarded, so the chosen layout must contain button_bind,
		// button_profile, button_cs, button_event and x_button, or onCreate throws.
		Activity_.findViewById(R.id.button_bind).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Garvitia.bindAccountStatic(Activity_);

			}
		});
		Activity_.findViewById(R.id.button_profile).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Garvitia.openProfileStatic(Activity_);
			}
		});
		Activity_.findViewById(R.id.button_cs).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Garvitia.openCSStatic(Activity_);
			}
		});
		Activity_.findViewById(R.id.button_event).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Garvitia.openEventStatic(Activity_);
			}
		});
		// The cast requires x_button to be an ImageButton in every layout, otherwise a
		// ClassCastException ends onCreate.
		ImageButton x_button = (ImageButton) Activity_.findViewById(R.id.x_button);
		x_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		CfgIsdk.LogCfgIsdk(cname + " onCreate");
		// Reads the message stored by startActivity; it is null when the screen was started
		// without that extra.
		String strMessage = Activity_.getIntent().getStringExtra("extra");
		CfgIsdk.LogCfgIsdk("AlertActivity message " + strMessage);

	}
    /**
     * Forwards to the host's back handling; does nothing if initVar was never called.
     */
    public void onBackPressed() {
    	if(Activity_ != null) {
            Activity_.onBackPressed();
    	}
    }
    /**
     * Returns the landscape host when CfgIsdk reports landscape for the context; startActivity
     * uses it as the Intent target.
     */
    public static Class getClassMe(Context context) {
        
        if (CfgIsdk.isLandscape_screenorientation(context)) {
            return UserSettingLandscapeActivity.class;
        } else {
            return UserSettingActivity.class;
        }
    }
    /**
     * The message travels as the "extra" string and is only logged by onCreate; a null message is
     * allowed.
     */
    public static void startActivity(Activity activity, String message) {
        final String cname = "UserSettingActivity";
        CfgIsdk.LogCfgIsdk(cname + " startActivity");
        Intent intentdefx = null;
        intentdefx = new Intent(activity, getClassMe(activity));

        intentdefx.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentdefx.putExtra("extra", message);
        activity.startActivity(intentdefx);
    }
}
