/*
 * Builds the account-switch screen and starts login from it. It picks a layout from CfgIsdk flags,
 * sets the language label, logo and button visibility, then wires buttons. Some buttons send a
 * BoilerplateMain navigation flag to the host through InterfaceCallbackSdk_root, and others start
 * Google or Facebook login through AccountManager, which reports to LoginListener_root. The
 * btn_oppo path chains two callbacks: doOppoLoginComplete answers InterfaceCallbackSdkOppo, which
 * calls WebApi.doOppoLogin, whose reply reaches InterfaceCallbackSdkOppoApi and then
 * AccountManager.handleLoginRequest. Create instances with initv2 so the host's callback and
 * listener replace the default ones, which do nothing or only log.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class FragmentSwitchAccount extends Fragment {

	/**
	 * Root of the inflated layout; setButtonVisibilityFBnGoogle reads it, so it must run after
	 * onCreateView_p has set this.
	 */
	View view;
	/**
	 * Shared by every login call, preference read, toast and runOnUiThread hop in this class.
	 */
	public Activity Activity_;
	private Bundle Bundle_;
	CallbackManager CallbackManager_fb;

	/**
	 * Sets only the activity, so the default InterfaceCallbackSdk_root ignores navigation flags
	 * and login results are only logged.
	 */
	public static FragmentSwitchAccount init(Activity a){
		FragmentSwitchAccount frag = new FragmentSwitchAccount();
		frag.Activity_=a;
		return frag;
	}
	/**
	 * Copies the host's callback and listener from bf, so a flag such as "toFragmentAccountChoose"
	 * and any login result reach the host.
	 */
	public static FragmentSwitchAccount initv2(Activity a, BoilerplateFragment bf){
		FragmentSwitchAccount frag = new FragmentSwitchAccount();
		frag.Activity_=a;
		frag.InterfaceCallbackSdk_root=bf.InterfaceCallbackSdk_;
		frag.LoginListener_root=bf.LoginListener_;
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the activity given to init or initv2 and falls back to getActivity only when none
		// was set, for example after the system recreates the fragment.
		if(Activity_==null){Activity_=getActivity();}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle_=savedInstanceState;
		return onCreateView_p(inflater, container, savedInstanceState);
	}
	/**
	 * Logs out first so the login starts fresh, and asks for the email and public_profile
	 * permissions. The callback only logs each outcome and never calls LoginListener_root.
	 */
	public void login_fb(){
		LoginManager.getInstance().logOut();
		CallbackManager_fb = CallbackManager.Factory.create();
		LoginManager instance = LoginManager.getInstance();
		List <String> permissionNeeds = new ArrayList<>();
		permissionNeeds.add("email");
		permissionNeeds.add("public_profile");
		instance.logInWithReadPermissions(Activity_, permissionNeeds);

		instance.registerCallback(CallbackManager_fb, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				CfgIsdk.LogCfgIsdk("c loginResult loginResult ");
				Log.v("/b/", "1");
			}
			@Override
			public void onCancel() {
				CfgIsdk.LogCfgIsdk("c facebooklogin onCancel ");
				Log.v("/b/", "11");
			}
			@Override
			public void onError(FacebookException exception) {
				CfgIsdk.LogCfgIsdk("c facebooklogin onError ");
				Log.v("/b/", "111");
			}
		});
	}
	
	/**
	 * Later checks override earlier ones. With both f_l3k_mode_autor and f_garvitia_thailand set,
	 * the thailand layout wins, and any nonzero getView_FragmentSwitchAccount value overrides
	 * everything.
	 */
	public View onCreateView_p(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		int v = R.layout.fragment_switch_account;
		if(CfgIsdk.f_l3k_mode_autor){v = R.layout.fragment_switch_account_ifun;}
		if(CfgIsdk.f_playfun_autor){v = R.layout.fragment_switch_account_pf;}
        // The two Chinese layouts are considered only under f_cn_translation, and f_ifun_cn_mode
        // wins when both inner flags are set.
        if(CfgIsdk.f_cn_translation){
            if(CfgIsdk.f_cn_bt_logo){v = R.layout.fragment_switch_account_bt_tcn;}
			if(CfgIsdk.f_ifun_cn_mode){v = R.layout.fragment_switch_account_ifun_tcn;}
        }
        if(CfgIsdk.f_russian_translation_ifun){v = R.layout.fragment_switch_account_ifun_trus;}
        if(CfgIsdk.f_garvitia_thailand){v = R.layout.fragment_switch_account_thailand;}
		if(CfgIsdk.getView_FragmentSwitchAccount()!=0){v = CfgIsdk.getView_FragmentSwitchAccount(); }
		view = inflater.inflate(v, null);

		// Compares the SDK language with ISO codes held in string resources. An unmatched language
		// keeps the layout's own text, and any exception, such as a layout without text_ls, is
		// swallowed.
		try {
			String ls = CfgIsdk.get_sdk_language();
			if(ls.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))){
				((TextView)view.findViewById(R.id.text_ls)).setText(R.string.ls_tcn);
			} else if(ls.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))){
				((TextView)view.findViewById(R.id.text_ls)).setText(R.string.ls_trus);
			} else if(ls.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))){
				((TextView)view.findViewById(R.id.text_ls)).setText(R.string.ls_thailand);
			} else if(ls.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))){
				((TextView)view.findViewById(R.id.text_ls)).setText(R.string.ls_tur);
			} else if(ls.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))){
				((TextView)view.findViewById(R.id.text_ls)).setText(R.string.ls_spa);
			} else if(ls.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))){
				((TextView)view.findViewById(R.id.text_ls)).setText(R.string.ls_ind);
			}
		}catch (Exception e){}

		// Sets the first visibility of btn_oppo; the block further down can still change it.
		try {
			if(CfgIsdk.f_oppo_sdk_permanen_disabled){
                view.findViewById(R.id.btn_oppo).setVisibility(View.GONE);
            }	else {
                view.findViewById(R.id.btn_oppo).setVisibility(View.VISIBLE);
            }
		}catch (Exception e){}

		// Each findViewById cast can throw when the chosen layout lacks that view. Changes made
		// before the throw stay, and the rest are skipped.
		try{
			boolean f_herorush = Garvitia.getUI(getContext()).equals(CfgIsdk.getStringXML(R.string.ui_activityuser_herorush));
			boolean f_ifun = Garvitia.getUI(getContext()).equals(CfgIsdk.getStringXML(R.string.ui_activityuser_ifun));
			
			// The herorush check comes first; ifun applies only when the UI is not herorush, and
			// only ifun also restyles btn_garvitia.
			if(f_herorush) {
				((ImageView) view.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.herorushlogo);
				((ImageView) view.findViewById(R.id.imgview_login)).setImageResource(R.drawable.herorushlogo) ;
				String en = CfgIsdk.getStringXML(R.string.login23f);
				((TextView)view.findViewById(R.id.text)).setText(en);
			} else
				if(f_ifun) {
					((ImageView) view.findViewById(R.id.imageview_logo)).setImageResource(R.drawable.ifun_16oct19h);
					((ImageView) view.findViewById(R.id.imgview_login)).setImageResource(R.drawable.ifun_ic1019s) ;
					String en = CfgIsdk.getStringXML(R.string.ifun_t); 
					((TextView)view.findViewById(R.id.text)).setText(en);
					((LinearLayout)view.findViewById(R.id.btn_garvitia)).setBackgroundResource(R.drawable.bg_rounded_corner_auto9);
			}
		}catch (Exception e){}
		
		// Tells the host to show the login-continue screen and sets isHideFragmentLoginContinue
		// before starting Google login, whose result goes to LoginListener_root.
		view.findViewById(R.id.btn_google).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				BoilerplateMain bm = new BoilerplateMain();
				bm.flag="toFragmentLoginContinue"; 
				InterfaceCallbackSdk_root.onCallbackSdk(bm); 
				
				CfgIsdk.isHideFragmentLoginContinue =true;
				BoilerplateAPI ba = BoilerplateAPI.init();
				AccountManager.getInstance().doGoogleLogin(Activity_,  ba, LoginListener_root);
			}
		});
		

		view.findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CfgIsdk.LogCfgIsdk("FragmentSwitchAccount btn_facebook");

				// Unlike the Google button, the host is told to show the login-continue screen
				// only when f_facebook_autoreg_fix is set. The hide flag is set in both cases.
				if(CfgIsdk.f_facebook_autoreg_fix) {
					BoilerplateMain bm = new BoilerplateMain();
					bm.flag = "toFragmentLoginContinue";
					InterfaceCallbackSdk_root.onCallbackSdk(bm);
				}

				BoilerplateAPI ba = BoilerplateAPI.init(); 
				CfgIsdk.isHideFragmentLoginContinue =true;
				AccountManager.getInstance().doFacebookLogin(Activity_,  ba, LoginListener_root);
			 } 
		});
		
		
		// With isBackExit true the activity handles back. Otherwise the host is asked to show the
		// account-choose screen.
		view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isBackExit == true){
					Activity_.onBackPressed();
				} else {
					if(isBackExit == true) { Activity_.onBackPressed(); } else {
						BoilerplateMain bm = new BoilerplateMain();
						bm.flag="toFragmentAccountChoose";
						InterfaceCallbackSdk_root.onCallbackSdk(bm); }
				}
			}
		});

		view.findViewById(R.id.btn_garvitia).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BoilerplateMain bm = new BoilerplateMain();
				bm.flag="toFragmentLoginGarvitia";
				// flag2 asks the Garvitia login screen to exit on back.
				bm.flag2="isBackExit";
				InterfaceCallbackSdk_root.onCallbackSdk(bm);
			}
		});
		
		
		// When the flag is set, btn_oppo stays GONE from the earlier block and the social buttons
		// remain. Otherwise Facebook and Google are hidden, and btn_oppo is shown and wired only
		// when f_oppo_sdk is true.
		if(CfgIsdk.f_oppo_sdk_permanen_disabled){ 
		} else {
			try {
	            	  view.findViewById(R.id.btn_facebook).setVisibility(View.GONE);
	          } catch (Exception e){}
	            try {
	            	  view.findViewById(R.id.btn_google).setVisibility(View.GONE);
	          } catch (Exception e){}
	            
	            try {
	            	  View oppo = (View)view.findViewById(R.id.btn_oppo);
	            	  if(CfgIsdk.f_oppo_sdk == false){ oppo.setVisibility(View.GONE); } else { oppo.setVisibility(View.VISIBLE); }
	            	  
	            	  if(CfgIsdk.f_oppo_sdk) {
	            		  view.findViewById(R.id.btn_oppo).setOnClickListener(new View.OnClickListener() { 
	      					@Override
	      					public void onClick(View v) {
	      						
	      						try {
	      								boolean login = CfgIsdk.f_oppo_sdk;
	      								BoilerplateMain bm = new BoilerplateMain();
	      					        	bm.flag="oppologin";
	      					        	// bm carries the activity and the first-stage callback, so
	      					        	// doOppoLoginComplete can report back into
	      					        	// InterfaceCallbackSdkOppo.
	      					        	bm.Activity_=Activity_;
	      					        	bm.InterfaceCallbackSdk_ = InterfaceCallbackSdkOppo;
	      								Garvitia.getInstance(Activity_).doOppoLoginComplete(Activity_, bm);
	      						}  catch (Exception e) { CfgIsdk.LogCfgIsdk("Error oppo "+e); }
	      						
	      				    } 
	      				}); 	
	            	  }
	            } catch (Exception e){}
		}
		
		// Runs last, so preference values can hide buttons that the layout and flags left visible.
		// It never makes a button visible.
		setButtonVisibilityFBnGoogle();

		return view;
		
	}
	
	/**
	 * First login stage. It may be called off the UI thread, so it moves to the UI thread, loads
	 * bm's values with readOppoVariable, and swaps bm's callback to the second stage before the
	 * web request.
	 */
	InterfaceCallbackSdk InterfaceCallbackSdkOppo = new InterfaceCallbackSdk() {
		public void onFailureSdk(final BoilerplateMain bm) { }
		public void onCallbackSdk(final BoilerplateMain bm) {
			
			Activity_.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {

				  if (bm != null) {
					  bm.readOppoVariable();
						
						try {
							hideKeyboard();
							bm.InterfaceCallbackSdk_ = InterfaceCallbackSdkOppoApi;
							CfgIsdk.LogCfgIsdk("f_oppo_binding InterfaceCallbackSdkOppo "+ InterfaceCallbackSdkOppo);
							WebApi WebApi_ = WebApi.init();
							WebApi_.doOppoLogin(bm);
						} catch (Exception e) { 
							// The toast text depends on the flags, with the later ones winning:
							// Thailand over Russian over Chinese, otherwise English.
							String login_cannot = CfgIsdk.f_cn_translation ? "\u65E0\u6CD5\u767B\u5F55" : "Can't login";
							String login_cannot_russian =  CfgIsdk.f_russian_translation_ifun ? "Не могу войти" : login_cannot;
							String login_cannot_thailand =   CfgIsdk.f_garvitia_thailand ? "Can't login" : login_cannot_russian;
							Toast.makeText(Activity_, login_cannot_thailand, Toast.LENGTH_SHORT).show();
						}
					  
				  }
			  
			  }
			});
			
		}
	};

	/**
	 * Second login stage. It turns bm.raw into bytes using the platform default charset and passes
	 * them, with the response code, to handleLoginRequest, which reports to LoginListener_root. A
	 * null bm is ignored.
	 */
	InterfaceCallbackSdk InterfaceCallbackSdkOppoApi = new InterfaceCallbackSdk() {
		public void onFailureSdk(final BoilerplateMain bm) { }
		public void onCallbackSdk(final BoilerplateMain bm) {

			Activity_.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (bm != null) {
						byte[] ba = bm.raw.getBytes();
						int responseCode = bm.responseCode;
						CfgIsdk.LogCfgIsdk("GarvitiaLoginChannelViewController InterfaceCallbackSdkOppoApi "+ba.toString());
						AccountManager.getInstance().handleLoginRequest(responseCode, ba, null, Activity_, LoginListener_root);
						
					}
				}
			});

		}
	};

	/**
	 * A button is hidden only when its stored preference is exactly "0". Any other value leaves it
	 * as it is, and an exception from the reads leaves both buttons unchanged.
	 */
	public void setButtonVisibilityFBnGoogle()
	{	
		try {
			String data = CfgIsdk.setget_preference_str("",Activity_, CfgIsdk.get_id, "is343fb_show");
			if(data.equals("0")){
				View btn = view.findViewById(R.id.btn_facebook);
				if(btn!=null) {
					btn.setVisibility(View.GONE);
				}
			}

			String is_lo343go54le_show = CfgIsdk.setget_preference_str("",Activity_, CfgIsdk.get_id, "is_lo343go54le_show");
			if(is_lo343go54le_show.equals("0")){
				View btn = view.findViewById(R.id.btn_google);
				if(btn!=null) {
					btn.setVisibility(View.GONE);
				}
			}
		}catch (Exception e){}
	}

	/**
	 * Called from the first login stage so the soft keyboard is out of the way before the request
	 * runs.
	 */
	public void hideKeyboard() {
	    // Check if no view has focus:
	    InputMethodManager inputManager = (InputMethodManager) Activity_.getSystemService(Activity_.INPUT_METHOD_SERVICE);
	    View v1 = Activity_.getCurrentFocus();
	    // Stays null when nothing has focus, and is then passed to hideSoftInputFromWindow as the
	    // window token.
	    IBinder binder=null;
	    if (null != v1) {
	    	binder=v1.getWindowToken();
	    }
	    inputManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);

	}
	
	/**
	 * Default no-op callback; initv2 replaces it, and without that every navigation flag sent by
	 * the buttons is dropped.
	 */
	public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
		public void onFailureSdk(final BoilerplateMain bm) { }
		public void onCallbackSdk(final BoilerplateMain bm) { }
	};

	/**
	 * Read when back is pressed. It starts false, and the host may set it to make back leave
	 * through the activity.
	 */
	public boolean isBackExit = false;
	
	/**
	 * Default listener that only logs the result fields; initv2 swaps in the host's listener,
	 * which receives Google, Facebook and second-stage results.
	 */
	public LoginListener LoginListener_root = new LoginListener() {
		public void onLoginComplete(final int aErrorCode, final String aMessage, final Account aAccount) {
			CfgIsdk.LogCfgIsdk("FragmentSwitchAccount onLoginComplete ");
			CfgIsdk.LogCfgIsdk("aMessage "+ aMessage);
			CfgIsdk.LogCfgIsdk("aAccount "+ aAccount);
			CfgIsdk.LogCfgIsdk("aErrorCode "+ aErrorCode);
		}
	};
	
}
