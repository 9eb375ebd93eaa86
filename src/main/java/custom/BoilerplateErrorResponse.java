package custom;

/**
 * Error reply as parsed by CfgIsdk.parseJSONErrorResponse: s, d.m and d.ec.
 */
public class BoilerplateErrorResponse {
    public static BoilerplateErrorResponse init() {
        return new BoilerplateErrorResponse();
    }

    public String s_s = "", s_message = "", s_error_code = "";
}
