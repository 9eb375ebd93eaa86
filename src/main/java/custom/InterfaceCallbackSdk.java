package custom;

/**
 * General SDK callback. Callers may pass null.
 */
public interface InterfaceCallbackSdk {

    void onCallbackSdk(BoilerplateMain BoilerplateMain_);

    void onFailureSdk(BoilerplateMain BoilerplateMain_);
}
