/*
 * Static helpers that read fields from JSON response strings. Each method swallows parse errors
 * and falls back to a default: "", false, or a partly filled BoilerplatePay. doLoavPay sorts a
 * payment response by the number of entries in "data". More than one entry marks a multipayment.
 * Exactly one entry records code, goods_code, reference and id, and sets a flag for Google, Huawei
 * or a third party based on the code. Zero entries leave every flag unset.
 */
package custom;

import android.app.Activity;

import com.garvitia.android.Garvitia;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiParse {
    public static String getName() {
        return "ApiParse";
    }

    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * Returns true only when "s" is "0". In that case it schedules startActivityAndForceClose with
     * "errormessage" on the UI thread. Any other "s" closes a pending force-close alert through
     * forceExit. Invalid JSON or a null Garvitia.Activity_ returns false and does nothing.
     */
    public static boolean doInitGarvitiaUI_config_alert(String str, BoilerplateBlank BoilerplateBlank_) {
        boolean val = false;
        if (Garvitia.Activity_ == null) return val;
        try {
            JSONObject data2 = new JSONObject(str);
            String s = data2.optString("s", "");
            final String message_alert = data2.optString("errormessage", "");
            if (s.equals("0")) {
                val = true;
                Garvitia.Activity_.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertActivity.startActivityAndForceClose(Garvitia.Activity_, message_alert);
                    }
                });
                return val;
            }
            AlertActivity.forceExit();
        } catch (Exception e) {

        }
        return val;
    }

    /**
     * True only when "s" is "1". A value of "0", a missing field or invalid JSON all give false.
     */
    public static boolean isS(String str) {
        try {
            JSONObject data2 = new JSONObject(str);
            String s = data2.optString("s", "");
            if (s.equals("1")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String getReference(String str) {
        String reference = "";
        try {
            JSONObject data2 = new JSONObject(str);
            reference = data2.optString("reference", "");
        } catch (Exception e) {
        }
        return reference;
    }

    public static BoilerplatePay doLoavPay(String str_in) {
        // Created before parsing, so a failure partway through still returns it, with the raw JSON
        // stored and whatever flags were set by then.
        BoilerplatePay BoilerplatePay_ = BoilerplatePay.init();
        try {
            BoilerplatePay_.setJsonraw(str_in);
            JSONObject resp = new JSONObject(str_in);
            String reference = resp.optString("reference", "");
            // get array list -----------------------------------------
            JSONArray jsonArray = resp.getJSONArray("data");
            int len_item = jsonArray.length();
            if (len_item > 1) {
                BoilerplatePay_.isMultipayment = true;
            } else if (len_item == 1) {
                JSONObject resp_item = jsonArray.getJSONObject(0);
                String type = resp_item.optString("code", "");
                String goods_code = "" + resp_item.optString("goods_code", "");
                String id = "" + resp_item.optString("id", "");
                BoilerplatePay_.setLoadVendorParameter(type, goods_code, reference, id);
                // The code is compared in lower case. For example, "Google" sets the Google flag,
                // "HUAWEI" sets the Huawei flag, and "card" or "" falls to the third-party flag.
                if (type.toLowerCase().equals("google")) {
                    BoilerplatePay_.isSinglePaymentGoogle = true;
                } else if (type.toLowerCase().equals("huawei")) {
                    BoilerplatePay_.isSinglePaymentHuawei = true;
                } else {
                    BoilerplatePay_.isSinglePaymentThirdParty = true;
                }
            }
        } catch (Exception e_api_parse) {

        }
        return BoilerplatePay_;
    }

    public static String doGetErrorMessage(String str_in) {
        String err_msg = "";
        try {
            JSONObject resp = new JSONObject(str_in);
            // If "d" is missing, optJSONObject returns null, the next call throws, and "" is
            // returned.
            JSONObject d = resp.optJSONObject("d");
            err_msg = "" + d.optString("m", "").toString();
        } catch (Exception e) {
        }
        return err_msg;
    }
}
