package custom;

/**
 * Ads result callback. Callers may pass null.
 */
public interface InterfaceCallbackSdkAds {

    void onSuccessSdk(BoilerplateResponse BoilerplateResponse_);

    void onFailureSdk(BoilerplateResponse BoilerplateResponse_);
}
