/*
 * Offers Oppo initialization, login, token and user-info lookup, payment and exit as entry points
 * that only write a log line, so callers run unchanged while nothing reaches Oppo.
 */
package custom;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Disabled stub: the Oppo SDK is not part of this build, so each entry point only logs
 * disabledMessage under the tag "/b/".
 */
public class LibOppo {

    static String disabledMessage = "LibOppo Disabled";

    /**
     * Returns a new, stateless instance on each call, so any instance behaves the same as any
     * other.
     */
    public static LibOppo init() {

        LibOppo libOppo = new LibOppo();

        return libOppo;
    }

    /**
     * The listener is never invoked here, so a caller waiting for a confirmation gets no answer.
     */
    public void InitOppoSdk(Application application, ListenerConfirmation listenerConfirmation) {
        Log.v("/b/", disabledMessage);
    }

    public void doOppoLogin(Activity activity, BoilerplateMain boilerplateMain) {
        Log.v("/b/", disabledMessage);
    }

    public void doOppoGetTokenAndSsoid(Activity activity, BoilerplateMain boilerplateMain) {
        Log.v("/b/", disabledMessage);
    }

    /**
     * The token and ssoid are ignored, like every other argument in this class.
     */
    public void doOppoGetUserInfo(Activity activity, String token, String ssoid, BoilerplateMain boilerplateMain) {
        Log.v("/b/", disabledMessage);
    }

    public void doOppoPay(Activity activity, BoilerplateMain boilerplateMain) {
        Log.v("/b/", disabledMessage);
    }

    public void doOppoExit(Activity activity, BoilerplateMain boilerplateMain) {
        Log.v("/b/", disabledMessage);
    }

}
