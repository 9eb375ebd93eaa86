package custom;

/**
 * Set by the host game in Garvitia.InterfaceInitSDK_; tells the result of the SDK start.
 */
public interface InterfaceInitSDK {

    void onSuccess(int code);

    void onFailed(int code);
}
