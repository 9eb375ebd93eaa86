/*
 * Runs a host Activity through the top-up vendor screen. A static launcher packs order and
 * character fields from a BoilerplateMain into intent extras. onCreate reads those extras back and
 * feeds them to a ChooseVendorViewController, which it shows through a NavigationController.
 * initVar must run before onCreate, because every lifecycle method works on the stored Activity_.
 * Setup failures and onExitActivity both end in the Activity's own back press, while getClassMe
 * picks the portrait or landscape Activity class from CfgIsdk's orientation check.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.ChooseVendorViewController;
import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.model.Payment;
import com.garvitia.android.model.Vendor;

import java.util.List;

public class TopupActivityController {


    boolean isTopupActivity = true;

    public Activity Activity_;
    ChooseVendorViewController viewController;
    /**
     * Static, so one value is shared by every controller instance in the process rather than held
     * per screen.
     */
    public static boolean isPaymentGoogleOperation = false;

    /**
     * These extras are read in onCreate, and getString can replace the empty default with null
     * when a key is absent; the later TextUtils.isEmpty checks handle both.
     */
    String se_mode = "";
    String se_json_multiplepayment = "";
    String ismodemulti = "";
    String reference_act = "";
    NavigationController nav;


    /**
     * Filled only when se_mode is "json_multiplepayment"; otherwise both stay null.
     */
    BoilerplateMain topup_process_BoilerplateMain;
    List<Vendor> topup_process__ListVendor;


    public TopupActivityController() {


    }

    /**
     * Returns a new instance on each call; Activity_ and InterfaceExit_ stay null until initVar.
     */
    public static TopupActivityController init() {
        TopupActivityController instance = new TopupActivityController();
        return instance;
    }


    /**
     * Must precede onCreate: with Activity_ still null, onCreate throws at its first use, the
     * catch calls onBackPressed, and that method's null check makes the whole call do nothing.
     */
    public void initVar(Activity ctx, InterfaceExit interface_exit) {


        InterfaceExit_ = interface_exit;
        Activity_ = ctx;

    }



    public void onCreate(Bundle savedInstanceState) {


        // Orientation and the title and fullscreen flags are applied before setContentView,
        // because Android rejects requestWindowFeature once content has been added.
        CfgIsdk.screenorientation(Activity_);
        CfgIsdk.LogCfgIsdk("A77yd onCreate LoginActivity");
        try {
            Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            Activity_.setContentView(R.layout.activity_login);

            // This inner try lets the three multi-payment extras be missing: if getExtras() is
            // null, the exception is swallowed and the fields keep their defaults.
            try {
                ismodemulti = Activity_.getIntent().getExtras().getString("ismodemulti");
                se_mode = Activity_.getIntent().getExtras().getString("mode");
                se_json_multiplepayment = Activity_.getIntent().getExtras().getString("json_multiplepayment");

            } catch (Exception e) {


            }
            // These reads have no guard, so an intent without extras throws here and the outer
            // catch backs out of the screen.
            aOrderId = Activity_.getIntent().getExtras().getString("aOrderId");
            aServerId = Activity_.getIntent().getExtras().getString("aServerId");
            aServerName = Activity_.getIntent().getExtras().getString("aServerName");
            aCharacterLevel = Activity_.getIntent().getExtras().getString("aCharacterLevel");
            aCharacterId = Activity_.getIntent().getExtras().getString("aCharacterId");
            aCharacterName = Activity_.getIntent().getExtras().getString("aCharacterName");
            aGoodsId = Activity_.getIntent().getExtras().getString("aGoodsId");
            aGoodsName = Activity_.getIntent().getExtras().getString("aGoodsName");
            aCustomParameters = Activity_.getIntent().getExtras().getString("aCustomParameters");


            nav = new NavigationController(Activity_);
            viewController = new ChooseVendorViewController(Activity_);
            // The view controller gets a back-reference plus the same order values twice, once on
            // its BoilerplateMain_ and once through setters, all before init() runs.
            viewController.TopupActivity_ = this;
            viewController.is_activity_mode = true;
            viewController.BoilerplateMain_ = BoilerplateMain.init();
            viewController.BoilerplateMain_.sGameOrderId = aOrderId;
            viewController.BoilerplateMain_.sServerId = aServerId;
            viewController.BoilerplateMain_.sServerName = aServerName;
            viewController.BoilerplateMain_.sCharacterId = aCharacterId;
            viewController.BoilerplateMain_.sInGameName = aCharacterName;
            viewController.BoilerplateMain_.sGoodsName = aGoodsName;
            viewController.setTopupListener(TopupListener_);
            viewController.setOrderId(aOrderId);
            viewController.setServerId(aServerId);
            viewController.setServerName(aServerName);
            viewController.setCharacterLevel(aCharacterLevel);
            viewController.setCharacterId(aCharacterId);
            viewController.setCharacterName(aCharacterName);
            viewController.setGoodsId(aGoodsId);
            viewController.setGoodsName(aGoodsName);
            viewController.setCustomParameters(aCustomParameters);


            viewController.init();

            // Only the exact value "1" enables this; for example "0", "", or null leave the
            // multi-payment JSON unset on the view controller.
            if (!TextUtils.isEmpty(ismodemulti) && ismodemulti.equals("1")) {
                viewController.setSe_json_multiplepayment(se_json_multiplepayment);
                viewController.setIsmodemulti(ismodemulti);
            }


            // multiple payment mode shows the controller without pushing it
            boolean pushDefault = true;
            // In this mode, the boilerplate and vendor list come from Garvitia getters, not from
            // the intent extras.
            if (!TextUtils.isEmpty(se_mode) && se_mode.equals("json_multiplepayment")) {


                // In this mode the boilerplate and vendor list come from Garvitia static getters
                // rather than from this intent.
                topup_process_BoilerplateMain = Garvitia.getTopup_process_BoilerplateMain_l();
                topup_process__ListVendor = Garvitia.getTopup_process_ListVendor();


                viewController.createMultiplePayment(topup_process_BoilerplateMain, topup_process__ListVendor);
                nav.pushViewControllerNoPush(viewController);


                pushDefault = false;

            }



            // Stays true for every other se_mode, including null, which is what any intent built
            // by startActivity gives, since setExtra never writes "mode".
            if (pushDefault) {
                nav.pushViewController(viewController);
            }


            // Set only after the push above, so the push runs while the navigation controller
            // still holds its earlier flag value.
            nav.is_activity_mode = true;


        } catch (Exception e) {

            // Any exception during setup closes the screen instead of leaving it half-built.
            onBackPressed();
        }


    }

    /**
     * A no-op until initVar has supplied an Activity.
     */
    public void onBackPressed() {

        if(Activity_ != null){
            Activity_.onBackPressed();
        }

    }




    public void onResume(){



    }



    /**
     * Results that arrive before onCreate has built the view controller are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent){

        if(viewController != null){
            viewController.onActivityResult(requestCode, resultCode, intent);
        }
    }




    /**
     * Example: when CfgIsdk reports landscape, this returns TopupLandscapeActivity.class;
     * otherwise it returns TopupActivity.class.
     */
    public static Class getClassMe(Context context) {
        Class target = TopupActivity.class;
        if (CfgIsdk.isLandscape_screenorientation(context)) {
            target = TopupLandscapeActivity.class;
        }
        return target;
    }


    /**
     * The runnable is posted to the Handler, so onBackPressed fires on the next loop pass.
     * new Handler() needs a Looper on the calling thread.
     */
    public void onExitActivity() {


        Runnable runnable = new Runnable() {
            public void run() {


                try {
                    onBackPressed();
                } catch (Exception ex1) {
                }

            }
        };


        new Handler().post(runnable);


    }


    /**
     * A null model adds no extras, so the launched screen fails at the unguarded reads in onCreate
     * and backs out.
     */
    private static void setExtra(Intent intent, BoilerplateMain model) {
        if (model != null) {
	
            intent.putExtra("aOrderId", model.aOrderId);
            intent.putExtra("aServerId", model.aServerId);
            intent.putExtra("aServerName", model.aServerName);
            intent.putExtra("aCharacterLevel", model.aCharacterLevel);
            intent.putExtra("aCharacterId", model.aCharacterId);
            intent.putExtra("aCharacterName", model.aCharacterName);
            intent.putExtra("aGoodsId", model.aGoodsId);
            intent.putExtra("json_multiplepayment", model.json_multiplepayment);
            intent.putExtra("ismodemulti", model.ismodemulti);
            intent.putExtra("aGoodsName", model.aGoodsName);
            intent.putExtra("aCustomParameters", model.aCustomParameters);




        }
    }

    public static void startActivity(Activity activityNow, BoilerplateMain model) {

        Intent intent = new Intent(activityNow,
                getClassMe(activityNow));
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from any Activity the caller passes in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setExtra(intent, model);
        activityNow.startActivity(intent);
    }


    public static void startActivityMultiplepayment(Activity activityNow, BoilerplateMain model) {

    }











    public InterfaceExit InterfaceExit_;

    /**
     * Each defaults to "", then onCreate overwrites it with the matching extra, which may be null.
     */
    public String aOrderId = "";
    public String aServerId = "";
    public String aServerName = "";
    public String aCharacterLevel = "";
    public String aCharacterId = "";
    public String aCharacterName = "";
    public String aGoodsId = "";
    public String aGoodsName = "";
    public String aCustomParameters = "";


    /**
     * This is the listener handed to the view controller in onCreate.
     */
    TopupListener TopupListener_ = new TopupListener(){

        @Override
        public void onTopupComplete(int result, Payment payment) {


        }

    };


}
