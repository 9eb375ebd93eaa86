/*
 * Shows a loading screen that registers itself in the static InterfaceCallbackSdk_ when it is
 * created. stopLoading sends that registrant a BoilerplateMain with isLoadingStop set, which makes
 * the screen close itself. It then clears the field, so a second call does nothing. The static
 * startActivity only shows a long toast and does not open this screen.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;

import com.garvitia.android.R;

public class Loading2Activity extends Activity implements InterfaceCallbackSdk {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        InterfaceCallbackSdk_ = this;
        setContentView(R.layout.activity_loading2);

    }

    public static void startActivity(Activity activity, BoilerplateMain boilerplateMain) {

        CfgIsdk.showToastLong(activity, CfgIsdk.pleasewaitminutes);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // Clears the field only while it still points at this instance, so a newer registration is
        // not wiped.
        if(InterfaceCallbackSdk_ == this) {
            InterfaceCallbackSdk_ = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCallbackSdk(final BoilerplateMain boilerplateMain) {

        CfgIsdk.LogCfgIsdk("Loading2Activity onCallbackSdk " + boilerplateMain);

        if(boilerplateMain==null) {
            return;
        }

        CfgIsdk.LogCfgIsdk("Loading2Activity onCallbackSdk " + boilerplateMain.isLoadingStop);

        if(boilerplateMain.isLoadingStop) {

            try {
                // The back press is posted to the UI thread because stopLoading, and therefore
                // this callback, may run on any thread. Exceptions from both scheduling and
                // closing are swallowed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            onBackPressed();
                        }catch (Exception e) {
                        }
                    }
                });
            }catch (Exception e) {
            }
        }

    }

    @Override
    public void onFailureSdk(BoilerplateMain boilerplateMain) {

    }

    String str_response = "";

    public static void stopLoading() {

         CfgIsdk.LogCfgIsdk("Loading2Activity stopLoading " + Loading2Activity.InterfaceCallbackSdk_);

        if(InterfaceCallbackSdk_!=null){
            BoilerplateMain m = BoilerplateMain.init();
            m.isLoadingStop = true;
            InterfaceCallbackSdk_.onCallbackSdk(m);
            InterfaceCallbackSdk_ = null;
        }

    }


    public static InterfaceCallbackSdk InterfaceCallbackSdk_;
}
