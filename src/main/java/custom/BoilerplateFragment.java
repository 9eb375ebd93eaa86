/*
 * Bundle passed to a fragment factory; FragmentBindAccount.init copies only its flag, so the
 * listeners and email must be set on the fragment separately.
 */
package custom;

import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;

/**
 * Listeners and values handed to a fragment's factory.
 */
public class BoilerplateFragment {
    public static BoilerplateFragment init() {
        return new BoilerplateFragment();
    }

    public InterfaceCallbackSdk InterfaceCallbackSdk_ = null;
    public LoginListener LoginListener_ = null;
    public RequestListener RequestListener_ = null;
    public String email = "";
    public String flag = "";
}
