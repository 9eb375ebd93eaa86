/*
 * Drives a full-screen profile screen hosted by one of two activity classes, chosen by screen
 * orientation. The host calls initVar, then onCreate, which sets the layout and asks
 * AccountManager to read user data. On success, initp2 builds a two-tab pager with profile and
 * change-password fragments whose titles follow the SDK language. On failure the screen ends
 * through onExitActivity, which posts a back press. A static IsClose flag, checked in onResume,
 * makes the screen exit when it next resumes.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garvitia.android.R;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.model.Account;

import java.util.ArrayList;

public class ProfileSysActivityController {
	
	/**
	 * Static, so every controller shares it; startActivity clears it, and onResume resets it
	 * before exiting.
	 */
	public static boolean IsClose=false;
	
	public Activity Activity_;
	public AppCompatActivity AppCompatActivity_;
	
	ViewPager mViewPager;
	TabLayout mTabLayout;
	
	private ArrayList<NavigationController> mNavigatorList = new ArrayList<NavigationController>();
	
	public static final String cname="ProfileSysActivity";
	
	
	
	public static ProfileSysActivityController init(){		
		return new ProfileSysActivityController();
	}
	
	public void initVar(Activity _Activity,AppCompatActivity _AppCompatActivity){
		AppCompatActivity_=_AppCompatActivity;
		Activity_=_Activity;
	}
	
    /**
     * Returns the portrait class unless CfgIsdk reports landscape orientation for this context.
     */
    public static Class getClassMe(Context this_){
    	Class result=ProfileSysActivity.class;   			

   		if(CfgIsdk.isLandscape_screenorientation(this_)==true){
			result=ProfileSysLandscapeActivity.class;
   		}
   		
   		return result;
	}
	
	

	/**
	 * Delegates to the host activity and does nothing until initVar has set Activity_.
	 */
	public void onBackPressed() {
		if(Activity_!=null){
			Activity_.onBackPressed();
		}
		
	}
	public void onCreate(Bundle savedInstanceState){
		// requestWindowFeature must run before setContentView, or Android rejects the feature
		// request.
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		
		int content_id=R.layout.activity_profilesys;
		
		Activity_.setContentView(content_id);
		
		
		initLayout();
    }
	
	public void initLayout(){
		
		Activity_.findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				onBackPressed();				
			}
		});
		
		
		// Only statusCode 1 counts as success. For other codes the screen shows an alert and exits
		// only when f_alert_activity is true; otherwise it stays open with the wait view still
		// shown, since only initp2 hides it.
		AccountManager.getInstance().doReadUserData(Activity_,true, new LoginListener(){	
			public  void onLoginComplete(int statusCode, String response, Account account){
				if(statusCode==1){
					parseJson(statusCode, response, account);
				} else {
					if(CfgIsdk.f_alert_activity==true){
						
						
						String errorX=CfgIsdk.parseErrorMessageGet(response,0);
						AlertActivity.startActivity(Activity_,errorX);
						onExitActivity();						
					}
				}				
			}			
		});
		
	}
	
	/**
	 * Any exception while building the pager, such as a missing view, closes the screen instead of
	 * propagating.
	 */
	public void parseJson(int statusCode_, String response_, Account account_){
		try{

			initp2(response_);

		}catch(Exception eio){
			onExitActivity();
		}

	}
	
	
	public void initp2(String json_api){

		mViewPager = (ViewPager)Activity_.findViewById(R.id.VP_ViewPager);
        // A limit of 5 is more than the two pages added, so both fragments stay alive when tabs
        // switch.
        mViewPager.setOffscreenPageLimit(5);
		SectionPageAdapter adapter = new SectionPageAdapter(AppCompatActivity_.getSupportFragmentManager());

		Activity_.findViewById(R.id.please_wait).setVisibility(View.GONE);

		ProfileFragment ProfileFragment_= new ProfileFragment();
		// The profile fragment gets the raw response string from the read call.
		ProfileFragment_.json_api=json_api;
				
		ChangePasswordFragment ChangePasswordFragment_= new ChangePasswordFragment();
		

		// These titles are the defaults for any language not matched below.
		String change_tab=CfgIsdk.getStringXML(R.string.passworda);

		String change_profile_tab=CfgIsdk.getStringXML(R.string.profilea);

		// Tab titles follow the SDK language
		try {
			// A null language makes equals throw; the empty catch then keeps the default titles.
			// Only the Chinese branch also changes the header title.
			String lang_Initial=CfgIsdk.get_sdk_language();
			if(lang_Initial.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))){
				change_tab=CfgIsdk.getStringXML(R.string.passworda_tcn);
				change_profile_tab=CfgIsdk.getStringXML(R.string.profile_tcn);

				TextView TV_HeaderTitle=(TextView) Activity_.findViewById(R.id.TV_HeaderTitle);
				TV_HeaderTitle.setText(R.string.menu_tcn);
			}else if(lang_Initial.equals(CfgIsdk.getStringXML(R.string.language_english_iso_code))){
				change_tab=CfgIsdk.getStringXML(R.string.passworda);
				change_profile_tab=CfgIsdk.getStringXML(R.string.profilea);

			}else if(lang_Initial.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))){
				change_tab=CfgIsdk.getStringXML(R.string.passworda_trus);
				change_profile_tab=CfgIsdk.getStringXML(R.string.profile_trus);

			}else if(lang_Initial.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))){
				change_tab=CfgIsdk.getStringXML(R.string.passworda_thailand);
				change_profile_tab=CfgIsdk.getStringXML(R.string.profile_thailand);

			}else if(lang_Initial.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))){
				change_tab=CfgIsdk.getStringXML(R.string.passworda_spa);
				change_profile_tab=CfgIsdk.getStringXML(R.string.profilea_spa);

			}else if(lang_Initial.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))){
				change_tab=CfgIsdk.getStringXML(R.string.passworda_tur);
				change_profile_tab=CfgIsdk.getStringXML(R.string.profilea_tur);

			}else if(lang_Initial.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))){
				change_tab=CfgIsdk.getStringXML(R.string.passworda_ind);
				change_profile_tab=CfgIsdk.getStringXML(R.string.profilea_ind);

			}
		}
		catch (Exception ex){

		}

		// The order of adding sets the tab order: profile at index 0, password at index 1.
		adapter.addFragment(ProfileFragment_,change_profile_tab);
		adapter.addFragment(ChangePasswordFragment_,change_tab);

		mViewPager.setAdapter(adapter);

		mTabLayout = (TabLayout)Activity_.findViewById(R.id.TL_TabLayout);
		mTabLayout.setupWithViewPager(mViewPager);


		// With the two tabs added above, the count is 2, so MODE_FIXED applies.
		if(mTabLayout.getTabCount()>3)
			mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		else
			mTabLayout.setTabMode(TabLayout.MODE_FIXED);


		mViewPager.setCurrentItem(0);
		
	}
	
	
	
	/**
	 * Posting defers the back press until the current message finishes, for example after
	 * AlertActivity has been started. new Handler() binds to the calling thread's Looper, so the
	 * caller's thread must have one.
	 */
	public void onExitActivity(){
		Runnable runnable = new Runnable() {
			public void run() {
				try{
					onBackPressed();
				} catch(Exception eio){
					;
				}

		       	        
		    }
		};
		
		Handler handler = null;	
		handler = new Handler();
		handler.post(runnable);
	}
	
	public static void startActivity(Activity base, BoilerplateMain Boiler_) {
		// Clearing the flag stops a stale close request from exiting the newly started screen on
		// its first resume.
		IsClose=false;
		CfgIsdk.LogCfgIsdk(cname+" startActivity");
        Intent intent = new Intent(base, getClassMe(base));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);
  }
	
	
	
	/**
	 * The host must call this from its own onResume for IsClose to take effect.
	 */
	public void onResume(){
		if(IsClose==true){
			IsClose=false;
			onExitActivity();
		}
	}

}
