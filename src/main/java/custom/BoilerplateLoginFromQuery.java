package custom;

import android.app.Activity;

import org.json.JSONObject;

/**
 * How the user last logged in ("GarvitiaLogin", "PlaynowLogin", "GoogleLogin", "FacebookLogin",
 * "OppoLogin", "VivoLogin") with the values needed to send that login again. Saved as JSON in the
 * preference CfgIsdk.strk_loginfrom.
 */
public class BoilerplateLoginFromQuery {
    public static BoilerplateLoginFromQuery init() {
        return new BoilerplateLoginFromQuery();
    }

    public String s_loginFrom = "";
    public String s_email = "";
    public String s_username = "";
    public String s_ssoid = "";
    public String s_token = "";
    public String s_userId = "";
    public String s_password = "";
    public String s_accessToken = "";
    public String s_name = "";
    public String sbapi_referral_code = "";
    /**
     * Set by toBoilerplateLoginFromQuery; carries the saved referral code.
     */
    public BoilerplateAPI BoilerplateAPI_ = null;

    /**
     * Writes the fields as one JSON object, replacing the login saved before.
     */
    public void toJSONStrAndSave(Activity activity) {
        try {
            JSONObject json = new JSONObject();
            json.put("s_loginFrom", s_loginFrom);
            json.put("s_email", s_email);
            json.put("s_username", s_username);
            json.put("s_ssoid", s_ssoid);
            json.put("s_token", s_token);
            json.put("s_userId", s_userId);
            json.put("s_password", s_password);
            json.put("s_accessToken", s_accessToken);
            json.put("s_name", s_name);
            json.put("sbapi_referral_code", sbapi_referral_code);
            CfgIsdk.setget_preference_str(json.toString(), activity, CfgIsdk.set_id, CfgIsdk.strk_loginfrom);
            CfgIsdk.LogCfgIsdk("BoilerplateLoginFromQuery toJSONStrAndSave " + s_loginFrom);
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("BoilerplateLoginFromQuery toJSONStrAndSave E " + e);
        }
    }

    /**
     * Loads the saved login into this instance. With nothing saved, the fields stay "".
     */
    public void toBoilerplateLoginFromQuery(Activity activity) {
        try {
            String str = CfgIsdk.setget_preference_str("", activity, CfgIsdk.get_id, CfgIsdk.strk_loginfrom);
            JSONObject json = new JSONObject(str);
            s_loginFrom = json.optString("s_loginFrom", "");
            s_email = json.optString("s_email", "");
            s_username = json.optString("s_username", "");
            s_ssoid = json.optString("s_ssoid", "");
            s_token = json.optString("s_token", "");
            s_userId = json.optString("s_userId", "");
            s_password = json.optString("s_password", "");
            s_accessToken = json.optString("s_accessToken", "");
            s_name = json.optString("s_name", "");
            sbapi_referral_code = json.optString("sbapi_referral_code", "");
        } catch (Exception e) {
            CfgIsdk.LogCfgIsdk("BoilerplateLoginFromQuery toBoilerplateLoginFromQuery E " + e);
        }
        BoilerplateAPI_ = BoilerplateAPI.init();
        BoilerplateAPI_.referral_code = sbapi_referral_code;
        CfgIsdk.LogCfgIsdk("BoilerplateLoginFromQuery toBoilerplateLoginFromQuery " + s_loginFrom);
    }
}
