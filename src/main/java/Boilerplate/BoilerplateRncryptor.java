package Boilerplate;

import custom.InterfaceCallbackSdkMicro;

/**
 * Input of one LibRncryptorAsync run: text, password, direction and the callback for the result.
 */
public class BoilerplateRncryptor {
    public static BoilerplateRncryptor init() {
        return new BoilerplateRncryptor();
    }

    public InterfaceCallbackSdkMicro InterfaceCallbackSdk_ = null;
    public String str = "";
    public String password = "";
    public boolean isDecrypt = false;
}
