package custom;

import android.content.Intent;

import com.garvitia.android.model.Account;

/**
 * Set by the host game in Garvitia.InterfaceActivityRemote_; the SDK reports login results and
 * forwards activity results through it.
 */
public interface InterfaceActivityRemote {

    void onAuthenticatedSdk(int resultCode, Account account);

    void onActivityResultSdk(int requestCode, int resultCode, Intent data);
}
