/*
 * Builds a form body and a matching URL-style query string for two requests. user_detail_event
 * signs five parameters with an MD5 over their concatenation plus a secret, then emits them
 * together with the signature. user_detail copies server and character details into public fields
 * and adds device values through putLoginDeviceId. Both methods leave their results in
 * RequestBody_ and query for the caller to read, and both swallow any exception.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;

import com.garvitia.android.common.StringResourceReader;
import com.garvitia.android.common.Util;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BoilerplateUserDetail {
    public static BoilerplateUserDetail init() {
        return new BoilerplateUserDetail();
    }


    public String userId = "", inGameName = "", characterId = "", gameAppValue = "", server = "", serverId= "", serverName = "", level = "";
    /**
     * Each build appends to the current value of this field, so it starts from empty only on the
     * first build on an instance.
     */
    public String query = "";
    public RequestBody RequestBody_;

    public void user_detail_event(Activity act, String requestg_api_key, String requestg_event, String requestg_power, String requestg_source, String f_hmac_sha1) {
        try {

            Bundle paramzbody = null;
            String garvitia_id = "";
            garvitia_id = CfgIsdk.setget_preference_str("",act , CfgIsdk.get_id, "game_idCheck6675s2");
            FormBody.Builder b = new FormBody.Builder();


            paramzbody = new Bundle();
            paramzbody.putString("api_key", requestg_api_key);
            paramzbody.putString("garvitia_id", garvitia_id);
            paramzbody.putString("event", requestg_event);
            paramzbody.putString("power", requestg_power);
            paramzbody.putString("source", requestg_source);

            String sig = "";
            String sig0 = "";
            // separatorx stays empty, so the pairs are joined with no delimiter: a=1 and b=2
            // become a=1b=2.
            String separatorx = "";

            // sign: concatenated key=value pairs followed by the secret, hashed with MD5
            for (String key : paramzbody.keySet()) {
                Object value = paramzbody.get(key);
                sig0 = sig0 + separatorx + key + "=" + String.valueOf(value);
            }

            CfgIsdk.LogCfgIsdk("sig0 "+sig0);
            // The secret is appended after the pairs and is never put in the bundle, so it is
            // hashed but not sent.
            sig0 = sig0 + f_hmac_sha1;

            sig = Util.MD5(sig0);
            CfgIsdk.LogCfgIsdk("sig0 MD5  "+sig);

            // sig is added only after hashing, so it is not part of its own input; the loop below
            // sends it with the other five fields.
            paramzbody.putString("sig",sig);
            // Each field goes both into the form body and into the query as &key=value, in the
            // bundle's key order.
            for (String key : paramzbody.keySet()) {
                b.add(key, String.valueOf(paramzbody.get(key)));
                this.query = query + "&" + key + "=" + String.valueOf(paramzbody.get(key));
            }

            String firstWord = this.query;
            // Drops the leading '&': &a=1&b=2 becomes a=1&b=2.
            this.query = firstWord.substring(1, firstWord.length());


            // RequestBody_ is assigned last, so after an exception it keeps its previous value,
            // which is null on a fresh instance.
            this.RequestBody_ = b.build();
        } catch (Exception e) {

        }
    }
    public void user_detail(Activity act, String requestg_server_id, String requestg_server_name,String requestg_in_game_name, String requestg_level, String requestg_character_id) {
        try {

            Bundle paramzbody = null;
            String garvitia_id = "";
            garvitia_id = CfgIsdk.setget_preference_str("",act , CfgIsdk.get_id, "game_idCheck6675s2");

            // The public fields are set before the bundle is built, so they keep these values even
            // if a later step throws.
            userId = garvitia_id;
            serverId = requestg_server_id;
            serverName = requestg_server_name;
            inGameName = requestg_in_game_name;
            level = requestg_level;
            characterId = requestg_character_id;


            FormBody.Builder b = new FormBody.Builder();


            paramzbody = new Bundle();
            paramzbody.putString("g", StringResourceReader.getGameId(act));
            paramzbody.putString("s", StringResourceReader.getSdkKey(act));
            paramzbody.putString("i", this.userId);
            paramzbody.putString("si",this.serverId);
            paramzbody.putString("sn", this.serverName);
            paramzbody.putString("ig", this.inGameName);
            paramzbody.putString("lv", this.level);
            paramzbody.putString("ci", this.characterId);

            paramzbody = putLoginDeviceId(paramzbody, act);




            for (String key : paramzbody.keySet()) {
                b.add(key, String.valueOf(paramzbody.get(key)));
                this.query = query + "&" + key + "=" + String.valueOf(paramzbody.get(key));
            }

            String firstWord = this.query;
            this.query = firstWord.substring(1, firstWord.length());


            this.RequestBody_ = b.build();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the same bundle with did, duid, dsn and adid added, plus sandbox=1 only when
     * CfgIsdk.f_is_sandbox is set; a null bundle gives null. If any read throws, the keys already
     * added stay in the bundle.
     */
    private Bundle putLoginDeviceId(Bundle params, Activity act) {
        if (params == null) {
            return null;
        }
        try {
            String did = CfgIsdk.did(act);
            params.putString("did", did);
            String duid = CfgIsdk.uuid();
            params.putString("duid", duid);
            String dsnf = CfgIsdk.dsn();
            params.putString("dsn", dsnf);
            params.putString("adid", CfgIsdk.setget_preference_str("",act, CfgIsdk.get_id, "ad23r43id"));
            if (CfgIsdk.f_is_sandbox) {
                params.putString("sandbox", "1");
            }
            // This runs only if none of the reads above threw.
            CfgIsdk.f_remove_imsi();

        } catch (Exception e) {
        }
        return params;
    }



}
