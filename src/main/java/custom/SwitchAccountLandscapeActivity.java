/*
 * Landscape host for the account-switch screen. It owns a SwitchAccountActivityController, created
 * along with the instance, and forwards onCreate, onActivityResult, back press and onResume to it.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.listener.AuthenticationListener;

import java.util.ArrayList;

public class SwitchAccountLandscapeActivity extends Activity {

    public static final String cname = "SwitchAccountActivity";
    Activity Activity_;
    private AuthenticationListener AuthenticationListener_;
    SwitchAccountActivityController SwitchAccountActivityController_ = SwitchAccountActivityController.init();
    private ArrayList<NavigationController> mNavigatorList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the controller's onCreate, which uses Activity_ immediately.
        SwitchAccountActivityController_.initVar(this);
        SwitchAccountActivityController_.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCodex, Intent dataz){
        SwitchAccountActivityController_.onActivityResult( requestCode,  resultCodex,  dataz);
    }

    @Override
    public void onBackPressed(){
        // super finishes the activity first; the controller then drops the shared listener.
        super.onBackPressed();
        SwitchAccountActivityController_.onBackPressedProcess();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Lets the controller close this screen if IsClose was raised while it was in the
        // background.
        SwitchAccountActivityController_.onResume();

    }

}
