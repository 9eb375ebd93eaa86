/*
 * Activity shell that hands its lifecycle to a SwitchAccountActivityController from
 * SwitchAccountActivityController.init. onCreate calls initVar with this activity before
 * forwarding onCreate, so the controller has its host before it handles results, back presses and
 * resumes.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvitia.android.controller.NavigationController;
import com.garvitia.android.controller.listener.AuthenticationListener;

import java.util.ArrayList;

public class SwitchAccountActivity extends Activity {

    // var
    public static final String cname = "SwitchAccountActivity";

    // komponen
    SwitchAccountActivityController SwitchAccountActivityController_ = SwitchAccountActivityController.init();
    private ArrayList<NavigationController> mNavigatorList = new ArrayList<NavigationController>();

    private AuthenticationListener AuthenticationListener_;
    Activity Activity_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SwitchAccountActivityController_.initVar(SwitchAccountActivity.this);

        SwitchAccountActivityController_.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, so only the controller handles activity results.
        SwitchAccountActivityController_.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which by default finishes the activity, so the
        // controller acts after the finish request.
        SwitchAccountActivityController_.onBackPressedProcess();
    }

    @Override
    public void onResume() {
        super.onResume();
        SwitchAccountActivityController_.onResume();
    }

}
