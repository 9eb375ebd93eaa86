package custom;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Result of Garvitia.shareFacebookLink. The exception may be null.
 */
public interface ListenerFacebookShare {

    void onSuccessSdk(Sharer.Result result);

    void onFailureSdk(String message, FacebookException e);
}
