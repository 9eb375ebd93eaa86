/*
 * Shows a draggable overlay button that opens a small action panel, together with a trash target
 * that stops the service when the button is dropped on it. onCreate measures the screen, reads
 * stored settings, then builds the trash window, the panel window and the button window. Touches
 * on the button go through onTouch_p to the down, move and up handlers, which share lastAction,
 * down_time and diff_time; the click handler reads them afterwards to tell a quick tap from a
 * drag. Views are removed from the WindowManager in onDestroy.
 */
package custom;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;

public class FloatingActionService extends Service {

	View 				view_floating_main;
	View 				view_floating_trash;
	WindowManager 		windowManager;
	/**
	 * Adds nothing to the measured width: it always returns 0.
	 */
	public int 			screen_w(){
		int paddingLeft=0;
		return paddingLeft;
	}
	/**
	 * Like screen_w, always returns 0, so the height is left unchanged.
	 */
	public int 			screen_h(){
		int paddingTop=0;
		return paddingTop;
	}
	int 				screenWidth=0;
	int 				screenHeight=0;
	int 				screenWidthRaw=0;
	int 				screenHeightRaw=0;
	/**
	 * Raw size minus usable size; for example a raw height of 2040 against a usable 1920 gives
	 * 120.
	 */
	int 				screenWidthGap=0;
	int 				screenHeightGap=0;
	/**
	 * Read from a stored preference in onCreate; the value 1 turns on clamping and full-raw-size
	 * handling in several methods.
	 */
	int 				mode=0;
	boolean 			b_hasWindowFocus=false;
	boolean 			b_physical_homeButton=true;
	int 				i__screen_rotation=0;


    WindowManager.LayoutParams 	LayoutParams_main;
    WindowManager.LayoutParams 	LayoutParams_trash;
    WindowManager.LayoutParams 	LayoutParams_action;
	ImageButton 				ImageButton_main_action;

	/**
	 * True means the next tap opens the panel; show_action flips it on every accepted tap.
	 */
	boolean 					b_show_action=false;
	boolean 					b_disable_move=false;

	/**
	 * Button size in pixels, set in view_trash and used as the drag offset and the trash hit
	 * margin, so it must be set before any touch arrives.
	 */
	int 						i_bs=0;
	int 						i_act=0;
	ImageView 					ImageView_trash_img;
	ImageView 					ImageView_trash_img_c;
    /**
     * Half the screen width; on release it decides which edge the button snaps to.
     */
    int 						screenWidth_d2;
    int 						lastAction=0;
    long 						down_time=0;
    /**
     * Milliseconds between the last press and release, written on ACTION_UP and read by
     * show_action.
     */
    long 						diff_time=0;
    boolean 					is_left=true;
    View 						view_action;
    View 						view_floating_action;
    View 						view_trash;


	@Override
	public void onCreate() {
		super.onCreate();
		try{

            windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = this.getResources().getDisplayMetrics();
			screenWidth =  dm.widthPixels+screen_w();
			screenHeight = dm.heightPixels+screen_h();

			try {
				// Parse failures are swallowed so the field keeps its default of 0.
				i__screen_rotation=Integer.valueOf(CfgIsdk.setget_preference_str(String.valueOf(0), getBaseContext(), CfgIsdk.get_id, "rota342fees"));
			} catch (Exception e) {
			}

			try {
				mode=Integer.valueOf(CfgIsdk.setget_preference_str(String.valueOf(mode), getBaseContext(), CfgIsdk.get_id, "mfl673r"));
			} catch (Exception e) {
			}



			try {
				CfgIsdk.LogCfgIsdk("FloatingActionService AIRBLAST ");
				// getDimension returns pixels as a float; the cast drops the fraction before the
				// value is stored for show_action to use as the panel offset.
				int i_right_edge_dp = (int) getResources().getDimension(R.dimen.action_button_size);
				CfgIsdk.LogCfgIsdk("FloatingActionService valueInPixels "+i_right_edge_dp);
				CfgIsdk.setget_preference_str(String.valueOf(i_right_edge_dp), this, CfgIsdk.set_id, "setFloat343421ingRightPoss");
			} catch (Exception e) {
				CfgIsdk.LogCfgIsdk("FloatingActionService E c "+e);
			}

			if(CfgIsdk.f_floating_service){
				CfgIsdk.LogCfgIsdk("FloatingActionService onCreate screenWidth "+screenWidth+" screenHeight "+screenHeight);
			}


			DisplayMetrics dm2 = CfgIsdk.getDisplayMetricsRaw(this.getBaseContext());
			screenWidthRaw =  dm2.widthPixels;
			screenHeightRaw = dm2.heightPixels;
			// Equal usable and raw sizes are taken to mean no screen area is reserved, e.g.
			// 1080x1920 against raw 1080x2040 gives false.
			if(screenWidth==screenWidthRaw && screenHeight==screenHeightRaw){
				b_physical_homeButton=true;
			}else{
				b_physical_homeButton=false;
			}
			screenWidthGap=screenWidthRaw-screenWidth;
			screenHeightGap=screenHeightRaw-screenHeight;

			// In mode 1 with reserved area, the full raw size is used so the button can reach the
			// reserved strip.
			if(mode==1){
				if(!b_physical_homeButton){
					screenWidth=screenWidthRaw;
					screenHeight=screenHeightRaw;
				}
			}

            // Must come after the mode 1 adjustment so the snap midpoint matches the width
            // actually used.
            screenWidth_d2 = screenWidth/2;

			CfgIsdk.setget_preference_str(String.valueOf(true), this, CfgIsdk.set_id, "st88art");

			// The order matters: view_trash sets i_bs and view_action creates view_action, and
			// both are read by the touch handlers that view_main attaches. mode and
			// b_physical_homeButton are already set for LayoutParams_flags.
			view_trash();
			view_action();
			view_main();
            CfgIsdk.LogCfgIsdk("FloatingActionService screenWidth_d2 "+screenWidth_d2+" screenWidthGap "+screenWidthGap+" screenHeightGap "+screenHeightGap+" screenHeightRaw "+screenHeightRaw+" screenWidthRaw "+screenWidthRaw);
            CfgIsdk.LogCfgIsdk("By Pass here FloatingActionService");
			
		}catch (Exception e) {
			CfgIsdk.LogCfgIsdk("isError e "+e);
		}
		
	}

	/**
	 * A null activity does nothing. In test mode the service starts only when the stored show
	 * preference is non-empty; dropping the button on the trash clears that preference.
	 */
	public static void showFloatingAction_service(Activity c){
		if(c==null){
			return;
		}
		if(!CfgIsdk.f_floating_service_test){
			c.startService(new Intent(c,FloatingActionService.class));
		}else{
			String ss=CfgIsdk.setget_preference_str("", c, CfgIsdk.get_id, "is_show37849floating");
			if(TextUtils.isEmpty(ss)){
				
			}else{
				c.startService(new Intent(c,FloatingActionService.class));
			}
		}
	}

	/**
	 * In mode 1 the result is always 655368|512, whatever b_physical_homeButton is; in any other
	 * mode it is 655368.
	 */
	public int LayoutParams_flags(){
		int i_flags=655368;
		if(mode==1){
			if(b_physical_homeButton==false){
				i_flags=655368|512;
			}
			i_flags=i_flags|512;
		}
		return i_flags;
	}
	void view_main(){

        LayoutParams_main  = new WindowManager.LayoutParams();
        LayoutParams_main.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        LayoutParams_main.format = PixelFormat.RGBA_8888;
        LayoutParams_main.flags = LayoutParams_flags();
        LayoutParams_main.gravity = Gravity.LEFT | Gravity.TOP;
        // Default y is -25 in mode 1 and 0 otherwise, used only when no stored y parses.
        int i_rotation_y=0;
        if(mode==1){
        	if(b_physical_homeButton){

        	}else{
        		if(i__screen_rotation==8){

                }
        	}
            i_rotation_y=-25;
        }

        int xpos = 0;
        int ypos =0;
        try {
			// String.valueOf turns a null result into the text "null", which fails parseInt and
			// falls back to 0.
			String s_x=String.valueOf(CfgIsdk.setget_preference_str("", this, CfgIsdk.get_id, "floating_x2112"));
			
			if(!TextUtils.isEmpty(s_x)){
				xpos=Integer.parseInt(s_x);
			}
		} catch (Exception e) {
			xpos=0;
		}
        try {
			String s_y=String.valueOf(CfgIsdk.setget_preference_str("", this, CfgIsdk.get_id, "floating_y32112"));
			if(!TextUtils.isEmpty(s_y)){
				i_rotation_y=Integer.parseInt(s_y);
			}
		} catch (Exception e) {
		}
        // With f_floating_service set, y comes straight from the stored value, or 0 if it does not
        // parse, skipping the -25 default.
        if(CfgIsdk.f_floating_service){
			try {
				ypos=Integer.parseInt(CfgIsdk.setget_preference_str("", this, CfgIsdk.get_id, "floating_y32112"));
			} catch (Exception e) {
			}
        }else{
        	ypos=i_rotation_y;
        }
        LayoutParams_main.x = xpos;
        LayoutParams_main.y = ypos;
        LayoutParams_main.width = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutParams_main.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// Flags are checked in sequence, so a later true flag overrides an earlier one;
		// f_ifun_cn_mode has the last word.
		int layout_used=R.layout.floating_main;

		if(CfgIsdk.f_sf_mode) {
			layout_used=R.layout.action_layout_sf;
		}
		if(CfgIsdk.f_sf_oppo_mode) {
			layout_used=R.layout.action_layout_sf;
		}
		if(CfgIsdk.f_l3k_mode) {
			layout_used=R.layout.floating_main_ifun;
			if(CfgIsdk.f_cn_bt_logo) {
				layout_used=R.layout.floating_main_bt;
			}
		}
		if(CfgIsdk.f_l3kw_mode) {
			layout_used=R.layout.floating_main_wg;
		}

		if(CfgIsdk.f_fun_arena_mode){
			layout_used=R.layout.floating_main_funarena;
		}

		if(CfgIsdk.f_ifun_cn_mode){
			layout_used=R.layout.floating_main_ifun;
		}


		view_floating_main = LayoutInflater.from(getApplication()).inflate(layout_used, null);
        windowManager.addView(view_floating_main, LayoutParams_main);

		ImageButton_main_action=(ImageButton)view_floating_main.findViewById(R.id.main_action);
		// Returning false lets the button still handle the touch itself, so the click listener
		// runs after onTouch_ACTION_UP has updated lastAction and diff_time.
		ImageButton_main_action.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				onTouch_p(v, event);
				return false;
			}
		});
		ImageButton_main_action.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show_action();
			}
		});
	}
	/**
	 * Variant that places the button at 0,0 with only FLAG_NOT_FOCUSABLE and the default layout.
	 * It writes 0 for both coordinate preferences and attaches no click listener.
	 */
	void view_main_backup(){

        LayoutParams_main  = new WindowManager.LayoutParams();
        LayoutParams_main.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        LayoutParams_main.format = PixelFormat.RGBA_8888;
        LayoutParams_main.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        LayoutParams_main.gravity = Gravity.LEFT | Gravity.TOP;

        CfgIsdk.setget_preference_str(String.valueOf(0), this, CfgIsdk.get_id, "xs324g");
        CfgIsdk.setget_preference_str(String.valueOf(0), this, CfgIsdk.get_id, "ys324g");

        LayoutParams_main.x = 0;
        LayoutParams_main.y = 0;
        LayoutParams_main.width = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutParams_main.height = WindowManager.LayoutParams.WRAP_CONTENT;

		view_floating_main = LayoutInflater.from(getApplication()).inflate(R.layout.floating_main, null);
        windowManager.addView(view_floating_main, LayoutParams_main);

		ImageButton_main_action=(ImageButton)view_floating_main.findViewById(R.id.main_action);
		ImageButton_main_action.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				onTouch_p(v, event);
				return false;
			}
		});
	
	}
	/**
	 * By the time a click arrives, onTouch_ACTION_UP has normally set lastAction to ACTION_UP, so
	 * the 200 ms press length is what separates a tap from a drag.
	 */
	void show_action() {
		
		CfgIsdk.LogCfgIsdk("show_action "+i_bs);

		CfgIsdk.LogCfgIsdk("[sa] lastAction "+lastAction);
		CfgIsdk.LogCfgIsdk("[sa] diff_time "+diff_time);
		boolean diff_x=diff_time<=200?true:false;
		CfgIsdk.LogCfgIsdk("[sa] diff_x "+diff_x);
		// only a short tap (not a drag) toggles the action panel
		if(lastAction==MotionEvent.ACTION_UP && diff_x){
			
			if(b_show_action){
				// Stays 0 if the stored button size is missing or unparsable, which puts the panel
				// flush at the left or right edge.
				int float_dist_from_edge=0;
				try {
					float_dist_from_edge=Integer.parseInt(CfgIsdk.setget_preference_str("",FloatingActionService.this,CfgIsdk.get_id,"setFloat343421ingRightPoss"));
				}catch (Exception e){
				}
				if(is_left){
					LayoutParams_action.x=float_dist_from_edge;
				}else{
					// On the right side the panel is pulled left by five button widths, e.g. 1080
					// - 5*150 = 330.
					LayoutParams_action.x=(screenWidth-(float_dist_from_edge*5));
				}
				CfgIsdk.LogCfgIsdk("FloatingActionService screenWidth "+screenWidth);
				CfgIsdk.LogCfgIsdk("FloatingActionService show_action X "+LayoutParams_action.x);
				// The panel is aligned with the button's current top edge.
				LayoutParams_action.y=LayoutParams_main.y;
				windowManager.updateViewLayout(view_floating_action, LayoutParams_action);
				view_action.setVisibility(View.VISIBLE);
			}else{
				view_action.setVisibility(View.GONE);
			}
			b_show_action=!b_show_action;
			CfgIsdk.LogCfgIsdk("Disabled show_action ");
		}
	}
	/**
	 * Builds the hidden trash window near the bottom centre. For example, a screen of 1080x1920
	 * with i_bs 150 puts it at x = 540-75 = 465 and y = 1920-120 = 1800.
	 */
	void view_trash(){

        LayoutParams_trash  = new WindowManager.LayoutParams();
        LayoutParams_trash.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        LayoutParams_trash.format = PixelFormat.RGBA_8888;
        LayoutParams_trash.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        LayoutParams_trash.gravity = Gravity.LEFT | Gravity.TOP;

        LayoutParams_trash.width = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutParams_trash.height = WindowManager.LayoutParams.WRAP_CONTENT;

        i_bs=(int) (getResources().getDimension(R.dimen.action_button_size));
        CfgIsdk.LogCfgIsdk("action_button_size "+i_bs);
        LayoutParams_trash.x = screenWidth/2-(i_bs/2);
        if(mode==1){
            if(b_physical_homeButton){
            }else{
                if(i__screen_rotation==8){

                }
            }
        }
        LayoutParams_trash.y = screenHeight-120;

        view_floating_trash = LayoutInflater.from(getApplication()).inflate(R.layout.floating_trash, null);
        windowManager.addView(view_floating_trash, LayoutParams_trash);
        view_trash=(View)view_floating_trash.findViewById(R.id.trash_layout);
        // Hidden until a drag starts; onTouch_Move_trash shows it.
        view_trash.setVisibility(View.GONE);
        ImageView_trash_img=(ImageView)view_floating_trash.findViewById(R.id.trash_img);
        ImageView_trash_img_c=(ImageView)view_floating_trash.findViewById(R.id.trash_img_c);
	}

	/**
	 * Builds the hidden action panel window at 0,0 and wires each item to close the panel after
	 * its action. Ends with b_show_action true so the first tap opens the panel.
	 */
	void view_action(){

        LayoutParams_action  = new WindowManager.LayoutParams();
        LayoutParams_action.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        LayoutParams_action.format = PixelFormat.RGBA_8888;
        LayoutParams_action.flags = LayoutParams_flags();
        LayoutParams_action.gravity = Gravity.LEFT | Gravity.TOP;

        LayoutParams_action.width = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutParams_action.height = WindowManager.LayoutParams.WRAP_CONTENT;

        i_act=(int) (getResources().getDimension(R.dimen.action_button_size));
        LayoutParams_action.x = 0;
        LayoutParams_action.y = 0;
        
        // Only f_ifun_cn_mode selects a different layout; the other flags reassign the same
        // default.
        int action_layout_id=R.layout.floating_action;
        if(CfgIsdk.f_sf_mode) {
        	action_layout_id=R.layout.floating_action;
        }
        if(CfgIsdk.f_l3k_mode) {
        	action_layout_id=R.layout.floating_action;
        }
        if(CfgIsdk.f_l3kw_mode) {
        	action_layout_id=R.layout.floating_action;
        }
        
        if(CfgIsdk.f_ifun_cn_mode){
        	action_layout_id=R.layout.floating_action_ifun_cn;
        }
        
        view_floating_action = LayoutInflater.from(getApplication()).inflate(action_layout_id, null);
        windowManager.addView(view_floating_action, LayoutParams_action);
        view_action=(View)view_floating_action.findViewById(R.id.view_action);
        view_action.setVisibility(View.GONE);
        
        final View action_bind=(View)view_floating_action.findViewById(R.id.action_bind);
        final View action_profile=(View)view_floating_action.findViewById(R.id.action_profile);
        final View action_event=(View)view_floating_action.findViewById(R.id.action_event);
        final View action_cs=(View)view_floating_action.findViewById(R.id.action_cs);
        final View action_paymenth=(View)view_floating_action.findViewById(R.id.action_paymenth);
        
        
        // This item only closes the panel.
        action_paymenth.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				view_action.setVisibility(View.GONE);	
			}
		});
        
        
        action_bind.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Garvitia.bindAccountStatic(FloatingActionService.this);
				view_action.setVisibility(View.GONE);
			
			}
		});
		action_profile.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Garvitia.openProfileStatic(FloatingActionService.this);
				view_action.setVisibility(View.GONE);

							
			}
		});
		action_event.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Garvitia.openEventStatic(FloatingActionService.this);
				view_action.setVisibility(View.GONE);
				
			}
		});
		action_cs.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Garvitia.openCSStatic(FloatingActionService.this);
				view_action.setVisibility(View.GONE);
			}
		});
		b_show_action=true;
	}
	/**
	 * Each view is removed only if it is attached, so a partial onCreate or a repeated call does
	 * not hit removeView on a detached view.
	 */
	void onDestroy_view(){
		if(windowManager==null){
			return;
		}
		if(view_floating_main!=null && view_floating_main.getParent()!=null){
			windowManager.removeView(view_floating_main);
		}
        if(view_floating_trash!=null && view_floating_trash.getParent()!=null){
        	windowManager.removeView(view_floating_trash);
        }
        if(view_floating_action!=null && view_floating_action.getParent()!=null){
        	windowManager.removeView(view_floating_action);
        }
	}
	/**
	 * Always returns false; other action types, such as cancel, are ignored.
	 */
	public boolean onTouch_p(View v, MotionEvent event) {
		switch(event.getActionMasked()) { 	
		case MotionEvent.ACTION_DOWN:
			onTouch_ACTION_Down(v, event);
			break;
		case MotionEvent.ACTION_MOVE:	
			onTouch_Move(v, event);
			break;
		case MotionEvent.ACTION_UP:		
				onTouch_ACTION_UP(v, event);
				break;
		}	
		return false;
	}
	

	public void onTouch_ACTION_Down(View v, MotionEvent event) {
        
		// Recorded even when the panel is open, so the following release still measures the press
		// length.
		down_time=System.currentTimeMillis();
		CfgIsdk.LogCfgIsdk("onTouch_ACTION_Down to ACTION_BUTTON_PRESS");
		
		// While the panel is open the press does not count as the start of a drag or tap, so
		// lastAction keeps its previous value.
		if(view_action!=null){
			if(view_action.getVisibility()==View.VISIBLE){
				return;
			}
		}
		lastAction=MotionEvent.ACTION_DOWN;
	}
	/**
	 * Shows the trash and highlights it when the button's top-left corner lies in a box around it.
	 * With the trash at 465,1800 and i_bs 150, x must be 315..615 and y must be 1500..1950.
	 */
	public void onTouch_Move_trash(View v, MotionEvent event) {
		view_trash.setVisibility(View.VISIBLE);

		int x1 = LayoutParams_trash.x - i_bs ;
        int x2 = LayoutParams_trash.x + i_bs;
        int y1 = LayoutParams_trash.y - (i_bs * 2);
        int y2 = LayoutParams_trash.y + i_bs;

		if(ImageView_trash_img==null){
			return;
		}
		if(ImageView_trash_img_c==null){
			return;
		}
		// The plain icon is reset first, so leaving the box removes the highlight.
		ImageView_trash_img_c.setVisibility(View.GONE);
		ImageView_trash_img.setVisibility(View.VISIBLE);
		if ((LayoutParams_main.x >= x1) && (LayoutParams_main.x <= x2) && (LayoutParams_main.y >= y1) && (LayoutParams_main.y <= y2))
        {
			ImageView_trash_img_c.setVisibility(View.VISIBLE);
			ImageView_trash_img.setVisibility(View.GONE);
        }
	}
	public void onTouch_Move(View v, MotionEvent event) {
		CfgIsdk.LogCfgIsdk("onTouch_Move");
		// Dragging is blocked while the panel is open.
		if(view_action!=null){
			if(view_action.getVisibility()==View.VISIBLE){
				return;
			}
		}
		lastAction=MotionEvent.ACTION_MOVE;
		// Raw coordinates are screen-relative, so the window's top-left sits i_bs pixels up and
		// left of the finger.
		LayoutParams_main.x = (int) event.getRawX()-(i_bs);
        LayoutParams_main.y = (int) event.getRawY()-(i_bs);

		CfgIsdk.LogCfgIsdk("LayoutParams_main.x "+LayoutParams_main.x +"  LayoutParams_main.y "+LayoutParams_main.y);
		
        LayoutParams_main.y = y_zone(LayoutParams_main.y);
        LayoutParams_main.x = x_zone(LayoutParams_main.x);
        
        windowManager.updateViewLayout(view_floating_main, LayoutParams_main);
        onTouch_Move_trash(v, event);
	}
	/**
	 * Clears the stored start flag that onCreate set to true before stopping; onDestroy then
	 * removes the windows.
	 */
	public void stopSelfMy(){
		CfgIsdk.setget_preference_str(String.valueOf(false), this, CfgIsdk.set_id, "st88art");
		stopSelf();
	}
	public void onTouch_ACTION_UP(View v, MotionEvent event) {

		diff_time=System.currentTimeMillis()-down_time;

		CfgIsdk.LogCfgIsdk("[sa] ACTION_UP down_time "+down_time);
		CfgIsdk.LogCfgIsdk("[sa] ACTION_UP diff_time "+diff_time);

		// The highlighted trash icon is visible only when the last move ended over the trash, so
		// releasing there ends the service.
		if(ImageView_trash_img_c!=null){
			if(ImageView_trash_img_c.getVisibility()==View.VISIBLE){
				if(CfgIsdk.f_floating_service_test){
					CfgIsdk.setget_preference_str("", this, CfgIsdk.set_id, "is_show37849floating");
				}
				stopSelfMy();
				return;
			}
		}
		view_trash.setVisibility(View.GONE);

		CfgIsdk.LogCfgIsdk("onTouch_ACTION_Down Z12  ACT "+lastAction);
		// Only a release after a drag snaps to an edge; a plain tap leaves the position unchanged.
		if(lastAction==MotionEvent.ACTION_MOVE){
			onTouch_ACTION_UP_corner(v, event);
		}else{
			if(lastAction==MotionEvent.ACTION_DOWN){
				 CfgIsdk.LogCfgIsdk("onTouch_ACTION_UP onTouch_ACTION_Down");
			}
		}
		// Set last so show_action, which runs after this handler, sees ACTION_UP.
		lastAction=MotionEvent.ACTION_UP;
	}
	
	/**
	 * Rightmost x for the button: screenWidth-10, and in mode 1 with reserved area also minus
	 * gap+20. For example, 2160-10-(120+20) = 2010.
	 */
	int right_corner(){
		int plus_x=0;
		if(mode==1){
			if(b_physical_homeButton){
				
			}else{
				plus_x=screenWidthGap+20;
			}
		}
        int close_rx=screenWidth-10-plus_x;
        return close_rx;
	}
	/**
	 * Only in mode 1, clamps y between -25 and screenHeight-102-i_bs, e.g. 1920-102-150 = 1668;
	 * other modes return y unchanged.
	 */
	int y_zone(int ypos){
		if(mode==1){
			boolean zone=ypos<-25?true:false;
			CfgIsdk.LogCfgIsdk("zone "+zone);
			if(zone){
				ypos=-25;
			}
			int close_ry=screenHeight-102-i_bs;
			CfgIsdk.LogCfgIsdk("i_bs "+i_bs);
			boolean zone_bottom=ypos>close_ry?true:false;
			CfgIsdk.LogCfgIsdk("zone_bottom "+zone_bottom);
			if(zone_bottom){
				ypos=close_ry;
			}
		}
		return ypos;
	}
	
	/**
	 * Only in mode 1, clamps x to at least 0. The right limit is screenWidth-i_bs-10 in portrait,
	 * with a physical home button, or with rotation 8. right_corner is used only in landscape with
	 * reserved area and another rotation.
	 */
	int x_zone(int xpos){
		if(mode==1){
			int orientation=getBaseContext().getResources().getConfiguration().orientation;
			CfgIsdk.LogCfgIsdk("orientation [RUsB] "+orientation);
			CfgIsdk.LogCfgIsdk("orientation [RUsB] "+orientation);
			if(b_physical_homeButton){
			}else{
				if(i__screen_rotation==8){
					CfgIsdk.LogCfgIsdk("left limit [RUsB] "+0);
					CfgIsdk.LogCfgIsdk("orientation [RUsB] "+orientation);
				}
			}



			boolean zone=xpos<0?true:false;
			CfgIsdk.LogCfgIsdk("zone "+zone);
			if(zone){
				xpos=0;
			}
			int close_ry=right_corner();

			if(screenWidth<=screenHeight){//portrait
				close_ry=screenWidth-i_bs-10;
			}

			if(!b_physical_homeButton){
				if(i__screen_rotation==8){
					close_ry=screenWidth-i_bs-10;
				}
			}

			if(b_physical_homeButton){
				close_ry=screenWidth-i_bs-10;
			}

			CfgIsdk.LogCfgIsdk("i_bs "+i_bs);
			boolean zone_bottom=xpos>close_ry?true:false;
			CfgIsdk.LogCfgIsdk("zone_bottom "+zone_bottom);
			if(zone_bottom){
				xpos=close_ry;
			}
		}
		return xpos;
	}
	/**
	 * Snaps the released button to the left edge (x 0) or the right corner, depending on which
	 * side of the midpoint it was on. y follows the finger with the same offset as dragging, then
	 * both are clamped.
	 */
	void onTouch_ACTION_UP_corner(View v, MotionEvent event){
		if(LayoutParams_main.x<=screenWidth_d2){
			is_left=true;
			LayoutParams_main.x = 0;
			if(mode==1){
				if(b_physical_homeButton){

				}else{
					if(i__screen_rotation==8){
						LayoutParams_main.x = 0;
					}
				}
			}
			LayoutParams_main.y = (int) event.getRawY()-(i_bs);
		}else{
			is_left=false;
			LayoutParams_main.x = right_corner();
			LayoutParams_main.y = (int) event.getRawY()-(i_bs);
		}
		CfgIsdk.LogCfgIsdk("screenWidth_d2 "+screenWidth_d2);

		LayoutParams_main.y = y_zone(LayoutParams_main.y);
        LayoutParams_main.x = x_zone(LayoutParams_main.x);
		
		windowManager.updateViewLayout(view_floating_main, LayoutParams_main);	
	}
	/**
	 * Variant of the snap that skips clamping and stores the final x, y and side as preferences
	 * after updating the window.
	 */
	void onTouch_ACTION_UP_corner_backup(View v, MotionEvent event){
		if(LayoutParams_main.x<=screenWidth_d2){
			is_left=true;
			LayoutParams_main.x = 0;
			LayoutParams_main.y = (int) event.getRawY()-(i_bs);
		}else{
			is_left=false;
			LayoutParams_main.x = right_corner();
			LayoutParams_main.y = (int) event.getRawY()-(i_bs);
		}
		CfgIsdk.LogCfgIsdk("screenWidth_d2 "+screenWidth_d2);
		windowManager.updateViewLayout(view_floating_main, LayoutParams_main);	
		CfgIsdk.setget_preference_str(String.valueOf(LayoutParams_main.x), this, CfgIsdk.set_id, "xs324g");
		CfgIsdk.setget_preference_str(String.valueOf(LayoutParams_main.y), this, CfgIsdk.set_id, "ys324g");
		CfgIsdk.setget_preference_str(String.valueOf(is_left), this, CfgIsdk.set_id, "lefts324g");
	}
	
	@Override 
	public IBinder onBind(Intent intent) { 
	    return null; 
	} 

	@Override
	public void onDestroy() {
		onDestroy_view();
		super.onDestroy();	
	}


}
