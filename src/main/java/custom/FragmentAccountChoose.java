/*
 * Shows a two-choice screen and turns each button press into a flagged BoilerplateMain sent to
 * InterfaceCallbackSdk_root, leaving the actual fragment switch to whoever replaces that callback.
 * Back is handed to the activity directly. init must be used so that Activity_ is set before any
 * click.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvitia.android.R;

/**
 * Account choice: register a new platform account or bind the current one. Each choice is reported
 * to InterfaceCallbackSdk_root as the flag BindingAutorActivity switches fragments on.
 */
public class FragmentAccountChoose extends Fragment {

    public Activity Activity_;
    View view;

    /**
     * The default does nothing, so a host that does not assign its own callback leaves both choice
     * buttons inert.
     */
    public InterfaceCallbackSdk InterfaceCallbackSdk_root = new InterfaceCallbackSdk() {
        @Override
        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
        }
        @Override
        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView_p(inflater, container, savedInstanceState);
    }

    public View onCreateView_p(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_account_choose, null);

        view.findViewById(R.id.BTN_RegisterMainAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFlag("toFragmentRegister");
            }
        });
        view.findViewById(R.id.BTN_BindAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFlag("toFragmentBindAccount");
            }
        });
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes straight to the activity's back handling rather than through the
                // callback; a null Activity_ here would throw.
                Activity_.onBackPressed();
            }
        });
        return view;
    }

    /**
     * Each press gets a fresh BoilerplateMain with only flag set, so receivers must not rely on
     * its other fields.
     */
    void sendFlag(String flag) {
        BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
        BoilerplateMain_.flag = flag;
        InterfaceCallbackSdk_root.onCallbackSdk(BoilerplateMain_);
    }

    public static FragmentAccountChoose init(Activity activity) {
        FragmentAccountChoose Fragment_ = new FragmentAccountChoose();
        Fragment_.Activity_ = activity;
        return Fragment_;
    }
}
