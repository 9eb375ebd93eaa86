package custom;

import com.garvitia.android.model.Account;

/**
 * Last auto-register login result. The fields are static, so they are read both through
 * CfgIsdk.BoilerplateAutor_ and through the class name.
 */
public class BoilerplateAutor {
    public static BoilerplateAutor init() {
        return new BoilerplateAutor();
    }

    public static Account aAccount = null;
    public static int aErrorCode = 0;
    public static String aMessage = "";

    public void data(int aErrorCode, String aMessage, Account aAccount) {
        BoilerplateAutor.aErrorCode = aErrorCode;
        BoilerplateAutor.aMessage = aMessage;
        BoilerplateAutor.aAccount = aAccount;
    }
}
