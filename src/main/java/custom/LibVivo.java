/*
 * Presents pay, login and application setup entry points, each of which only writes a fixed
 * verbose log line under the "/b/" tag. getCountryCode returns an empty string.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class LibVivo {

    static String disabledMessage = "LibVivo Disabled";

    public static LibVivo init() {

        LibVivo libVivo = new LibVivo();

        return libVivo;
    }

    public void pay( BoilerplateMain boilerplateMain, Activity activity) {
        Log.v("/b/", disabledMessage);
    }

    /**
     * The callback is never invoked, so a caller waiting on it gets no answer.
     */
    public static void login(Activity activity, InterfaceCallbackSdk interfaceCallbackSdk) {

        Log.v("/b/", disabledMessage);
    }

    public static String getCountryCode(){
      return "";
    }

    public static void initApplication(Context context) {

        Log.v("/b/", disabledMessage);
    }

}
