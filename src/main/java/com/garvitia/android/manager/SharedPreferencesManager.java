/*
 * Persists the last signed-in account, one pending in-app payment and push-notification data. Each
 * account or payment accessor first checks CfgIsdk.f_disableReadFilePermanent. When it is set,
 * values go through CfgIsdk's own accessors or setget_preference_str. When it is clear, they go
 * through the private helpers at the bottom, which mirror writes into a JSON file on external
 * storage (if the storage permission is granted) and into the private preferences file. Those
 * helpers become no-ops, or return "" or false, while the flag is set, which is why every public
 * method routes by the flag before calling them. Instance methods share one Activity held by a
 * lazily created singleton, while the push methods are static and take any Context.
 */
package com.garvitia.android.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvitia.android.Garvitia;
import com.garvitia.android.common.ILog;
import com.garvitia.android.common.Util;
import com.garvitia.android.model.Account;
import com.garvitia.android.model.Payment;

import custom.BoilerplateMain;
import custom.CfgIsdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferencesManager {

    /**
     * Prefix for every key in this class. Keys already written to devices use these exact strings,
     * so renaming any constant's value orphans stored data rather than migrating it.
     */
    private static final String BASE_KEY = "shared_preferences.garvitia.";
    /**
     * Name used both for the private SharedPreferences file and for the external-storage JSON file
     * passed to Util, so the two copies share one key space.
     */
    private static final String PREFERENCES_NAME = "shared.preferences.garvitia";
    /**
     * The three push keys are static because the static push methods below have no instance and
     * read only the private preferences file.
     */
    private static final String KEY_FCM_TOKEN = BASE_KEY + "fcm_token";
    private static final String KEY_LAST_PUSH_ADS_ID = BASE_KEY + "last_push_ads_id";
    private static final String KEY_LAST_PUSH_IMAGE_URL = BASE_KEY + "last_push_image_url";

    /**
     * Log tag for the JSON parse errors raised by the storage helpers and for setLastAccount's
     * trace line.
     */
    private final String TAG = "Indo.SPM";

    /**
     * Read and written only through the boolean helpers, so while the CfgIsdk flag is set,
     * setLogEnabled stores nothing and isLogEnabled returns false.
     */
    private final String KEY_LOG_ENABLED = BASE_KEY + "key_enabled";

    // Account
    private final String KEY_LAST_USER_ID = BASE_KEY + "last_user_id";
    /**
     * Account keys are used by the non-flag branches and by clearUserData; under the flag, CfgIsdk
     * keeps these values by its own means.
     */
    private final String KEY_LAST_USERNAME = BASE_KEY + "last_username";
    private final String KEY_LAST_PASSWORD = BASE_KEY + "last_password";
    private final String KEY_LAST_TOKEN = BASE_KEY + "last_token";
    private final String KEY_LAST_SECURITY_TOKEN = BASE_KEY + "last_security_token";
    private final String KEY_LAST_IS_PLAYNOW = BASE_KEY + "last_user_is_playnow";
    private final String KEY_LAST_PLAYNOW_TOKEN = BASE_KEY + "last_play_now_token";
    private final String KEY_LAST_PLAYNOW_USER_ID = BASE_KEY + "last_play_now_user_id";
    private final String KEY_LAST_IS_BOUND_WITH_GARVITIA = BASE_KEY + "last_user_is_binded_with_garvitia";
    private final String KEY_LAST_IS_BOUND_WITH_FACEBOOK = BASE_KEY + "last_user_is_binded_with_facebook";
    private final String KEY_LAST_IS_BOUND_WITH_GOOGLE = BASE_KEY + "last_user_is_binded_with_google";

    // Unconsumed in app transaction
    private final String KEY_UNCONSUMED_PAYMENT_VENDOR_ID = BASE_KEY + "ut_vendor_id";
    /**
     * The fourteen ut_ keys hold one pending payment at a time; a new setUnconsumedPayment
     * overwrites every field of the previous one.
     */
    private final String KEY_UNCONSUMED_PAYMENT_USER_ID = BASE_KEY + "ut_user_id";
    private final String KEY_UNCONSUMED_PAYMENT_GAME_ORDER_ID = BASE_KEY + "ut_game_order_id";
    private final String KEY_UNCONSUMED_PAYMENT_SERVER_ID = BASE_KEY + "ut_server_id";
    private final String KEY_UNCONSUMED_PAYMENT_SERVER_NAME = BASE_KEY + "ut_server_name";
    private final String KEY_UNCONSUMED_PAYMENT_CHARACTER_ID = BASE_KEY + "ut_character_id";
    private final String KEY_UNCONSUMED_PAYMENT_IN_GAME_NAME = BASE_KEY + "ut_in_game_name";
    private final String KEY_UNCONSUMED_PAYMENT_GOODS_ID = BASE_KEY + "ut_goods_id";
    private final String KEY_UNCONSUMED_PAYMENT_GOODS_NAME = BASE_KEY + "ut_goods_name";
    private final String KEY_UNCONSUMED_PAYMENT_CUSTOM_PARAMETERS = BASE_KEY + "ut_custom_parameters";
    private final String KEY_UNCONSUMED_PAYMENT_SKU = BASE_KEY + "ut_sku";
    private final String KEY_UNCONSUMED_PAYMENT_ORDER_ID = BASE_KEY + "ut_order_id";
    private final String KEY_UNCONSUMED_PAYMENT_PURCHASE_TOKEN = BASE_KEY + "ut_purchase_token";
    /**
     * The stored string of this key differs from the constant's name; it must stay as is so that
     * purchase times saved earlier can still be read.
     */
    private final String KEY_UNCONSUMED_PAYMENT_PURCHASE_TIME = BASE_KEY + "ut_purchase_name";

    /**
     * Activity used for every preferences lookup, permission check and CfgIsdk call; getInstance
     * swaps it whenever a non-null Activity is passed.
     */
    private Activity mActivity;

    /**
     * Holds the single shared instance; it is public and assigned only from getInstance.
     */
    public static SharedPreferencesManager mSingletonInstance;

    /**
     * Private so that instances are only created through getInstance.
     */
    private SharedPreferencesManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * The first call creates the instance with whatever Activity is passed; if that is null,
     * mActivity stays null until a later call passes a non-null one, and instance methods that
     * touch preferences will throw until then. Later calls with null keep the current Activity.
     */
    public static SharedPreferencesManager getInstance(Activity activity) {
        if (mSingletonInstance == null) mSingletonInstance = new SharedPreferencesManager(activity);
        else if (activity != null) mSingletonInstance.mActivity = activity;
        // Returns the same instance on every call, so Activity changes made here are seen by every
        // holder of the manager.
        return mSingletonInstance;
    }

    /**
     * Goes through the boolean helper, which writes nothing while the CfgIsdk flag is set.
     */
    public void setLogEnabled(boolean isEnable) {
        saveBooleanData(KEY_LOG_ENABLED, isEnable);
    }

    /**
     * Returns false whenever the CfgIsdk flag is set, whatever was saved earlier, because
     * loadBooleanData short-circuits.
     */
    public boolean isLogEnabled() {
        return loadBooleanData(KEY_LOG_ENABLED);
    }



    /**
     * The id is also written under a separate CfgIsdk key before the mode-specific write, so that
     * copy is updated in both modes.
     */
    public void setLastUserId(String userId) {

        // When the banned-device switch is on, an empty id is stored instead, which makes
        // isUserLoggedIn report false afterwards.
        if(CfgIsdk.isIs_banned_device_activate()){
            userId = "";
        }

        // This write runs regardless of f_disableReadFilePermanent, so it happens alongside either
        // of the two branches below.
        CfgIsdk.setget_preference_str(userId, mActivity, CfgIsdk.set_id, "game_idCheck6675s2");

        // getCfgIsdk's return value is not used; the static CfgIsdk accessor does the work.
        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastUserId(mActivity, userId);
        }
        else {
            saveStringData(KEY_LAST_USER_ID, userId);
        }
    }
    /**
     * Its result drives isUserLoggedIn and therefore whether getLastAccount returns an account at
     * all.
     */
    public String getLastUserId() {

        // Checked first, so while the banned-device switch is on the stored id is never read and
        // "" is returned in both modes.
        if(CfgIsdk.isIs_banned_device_activate()){
            return "";
        }


        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.getLastUserId(mActivity);
        }
        else {
            // May return null when the key was never saved, which isUserLoggedIn treats the same
            // as empty.
            String get_id = loadStringData(KEY_LAST_USER_ID);

            CfgIsdk.logu("id " + get_id);

            return get_id;
        }
    }

    /**
     * Like the other plain setters below, it writes to exactly one store, chosen by the flag, and
     * never to both.
     */
    public void setLastUsername(String username) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastUsername(mActivity, username);
        }
        else {
            saveStringData(KEY_LAST_USERNAME, username);
        }
    }

    /**
     * Under the flag the value comes from CfgIsdk only; values saved earlier through the helpers
     * are not consulted.
     */
    public String getLastUsername() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.getLastUsername((mActivity));
        }
        else {
            return loadStringData(KEY_LAST_USERNAME);
        }
    }

    /**
     * setLastAccount skips this call for an empty or null password, so a previously stored
     * password survives a re-login without one.
     */
    public void setLastPassword(String password) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastPassword(mActivity, password);
        }
        else {
            saveStringData(KEY_LAST_PASSWORD, password);
        }
    }

    public String getLastPassword() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.getLastPassword(mActivity);
        }
        else {
            return loadStringData(KEY_LAST_PASSWORD);
        }
    }

    /**
     * For play-now accounts setLastAccount calls this as well as setLastPlayNowToken with the same
     * token, so both keys hold it.
     */
    public void setLastToken(String token) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastToken(mActivity, token);
        }
        else {
            saveStringData(KEY_LAST_TOKEN, token);
        }
    }

    public String getLastToken() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.getLastToken(mActivity);
        }
        else {

            return loadStringData(KEY_LAST_TOKEN);
        }
    }

    /**
     * The security token is written for both account kinds by setLastAccount.
     */
    public void setLastSecurityToken(String securityToken) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastSecurityToken(mActivity, securityToken);
        }
        else {
            saveStringData(KEY_LAST_SECURITY_TOKEN, securityToken);
        }
    }

    public String getLastSecurityToken() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.getLastSecurityToken(mActivity);
        }
        else {

            return loadStringData(KEY_LAST_SECURITY_TOKEN);
        }
    }

    /**
     * Exposes CfgIsdk's static CfgIsdk_ field; callers in this class invoke it without using the
     * result.
     */
    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * Also used by getLastPlayNowToken to copy a recovered value into the CfgIsdk store.
     */
    public void setLastPlayNowToken(String token) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastPlayNowToken(mActivity, token);
        }
        else {
            saveStringData(KEY_LAST_PLAYNOW_TOKEN, token);
        }
    }

    /**
     * In flag mode an empty CfgIsdk value triggers a one-time migration from the helper-based
     * storage.
     */
    public String getLastPlayNowToken() {

        if(CfgIsdk.f_disableReadFilePermanent) {

            getCfgIsdk();

            // Read from CfgIsdk first; only an empty or null result leads to the fallback below.
            String get = CfgIsdk.getLastPlayNowToken(mActivity);
            // Unlike loadStringData, loadStringDataByPass ignores the flag, so values saved before
            // the flag was turned on can still be found.
            if(TextUtils.isEmpty(get)){

                //fall back to the value kept in the old storage
                String bypass = loadStringDataByPass(KEY_LAST_PLAYNOW_TOKEN);
                // If neither the external file nor private preferences has the key, this is null
                // and null is returned and passed to the setter.
                get = bypass;

                //also save it to new normal mode!
                setLastPlayNowToken(bypass);

            }
            // After a successful recovery the setter has stored the value in CfgIsdk, so the next
            // call returns it without the fallback.
            return get;

        }
        else {

            return loadStringData(KEY_LAST_PLAYNOW_TOKEN);
        }
    }

    public void setLastPlayNowUserId(String userId) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastPlayNowUserId(mActivity, userId);
        }
        else {
            saveStringData(KEY_LAST_PLAYNOW_USER_ID, userId);
        }


    }

    /**
     * Same recovery scheme as getLastPlayNowToken: CfgIsdk first, then the helper stores, then
     * copy the found value back into CfgIsdk.
     */
    public String getLastPlayNowUserId() {

        if(CfgIsdk.f_disableReadFilePermanent) {

            getCfgIsdk();

            String get = CfgIsdk.getLastPlayNowUserId(mActivity);

            // An empty CfgIsdk value counts as missing, so an intentionally stored empty id also
            // triggers the lookup each time.
            if(TextUtils.isEmpty(get)){

                //fall back to the value kept in the old storage
                get = loadStringDataByPass(KEY_LAST_PLAYNOW_USER_ID);

                //also save it to new normal mode!
                setLastPlayNowUserId(get);
            }

            return get;

        }
        else {

            return loadStringData(KEY_LAST_PLAYNOW_USER_ID);
        }


    }

    /**
     * Besides the mode-specific store, the flag is mirrored as the string "1" or "0" under its own
     * CfgIsdk key.
     */
    public void setLastUserIsPlayNow(boolean isPlayNow) {

        // Skipped entirely while Garvitia.ActivityGarvitia is null, so that mirror can lag behind
        // the stored flag.
        if(Garvitia.ActivityGarvitia != null){
            // Example: isPlayNow true gives isPlayNowSave 1, saved as "1".
            int isPlayNowSave = isPlayNow?1:0;
            CfgIsdk.setget_preference_str(String.valueOf(isPlayNowSave), Garvitia.ActivityGarvitia, CfgIsdk.set_id, "is_playnow7867autor");
        }

        // doNormal is cleared in the flag branch, so exactly one of the two stores receives the
        // value.
        boolean doNormal = true;
        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastUserIsPlayNow(mActivity, isPlayNow);
            doNormal = false;
        }

        if(doNormal) {
            saveBooleanData(KEY_LAST_IS_PLAYNOW, isPlayNow);
        }
    }

    /**
     * Rebuilds the pending payment from the store chosen by the flag and returns null when no
     * usable payment is stored or when any step throws.
     */
    public Payment getUnconsumedPayment() {

        try {

            String vendorId, userId, gameOrderId, serverId, serverName, characterId;
            String inGameName, goodsId, goodsName, customParameters;
            String sku, orderId, purchaseToken, purchaseTime="";

            // With the flag clear, saveModePrivileg stays true and the helper loads are used; with
            // it set, secondModeEnergy becomes true and each field is read through
            // setget_preference_str with CfgIsdk.get_id.
            boolean secondModeEnergy = false;
            boolean saveModePrivileg = true;

            // The helpers return "" for every key while the flag is set, so reading through them
            // here would always yield an empty payment.
            if(CfgIsdk.f_disableReadFilePermanent){
                saveModePrivileg = false;

                if(CfgIsdk.f_disableReadFilePermanent){
                    secondModeEnergy = true;
                }

            }

            // loadStringData may return null for keys never written; only the three fields checked
            // below must be non-empty.
            if(saveModePrivileg){
                vendorId = loadStringData(KEY_UNCONSUMED_PAYMENT_VENDOR_ID);
                userId = loadStringData(KEY_UNCONSUMED_PAYMENT_USER_ID);
                gameOrderId = loadStringData(KEY_UNCONSUMED_PAYMENT_GAME_ORDER_ID);
                serverId = loadStringData(KEY_UNCONSUMED_PAYMENT_SERVER_ID);
                serverName = loadStringData(KEY_UNCONSUMED_PAYMENT_SERVER_NAME);
                characterId = loadStringData(KEY_UNCONSUMED_PAYMENT_CHARACTER_ID);
                inGameName = loadStringData(KEY_UNCONSUMED_PAYMENT_IN_GAME_NAME);
                goodsId = loadStringData(KEY_UNCONSUMED_PAYMENT_GOODS_ID);
                goodsName = loadStringData(KEY_UNCONSUMED_PAYMENT_GOODS_NAME);
                customParameters = loadStringData(KEY_UNCONSUMED_PAYMENT_CUSTOM_PARAMETERS);
                sku = loadStringData(KEY_UNCONSUMED_PAYMENT_SKU);
                orderId = loadStringData(KEY_UNCONSUMED_PAYMENT_ORDER_ID);
                purchaseToken = loadStringData(KEY_UNCONSUMED_PAYMENT_PURCHASE_TOKEN);
                purchaseTime = loadStringData(KEY_UNCONSUMED_PAYMENT_PURCHASE_TIME);
            } else {
                if(secondModeEnergy){

                    // Each field is taken from the value returned by setget_preference_str called
                    // with CfgIsdk.get_id and an empty value argument.
                    vendorId = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_VENDOR_ID);
                    userId = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_USER_ID);
                    gameOrderId = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_GAME_ORDER_ID);
                    serverId = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_SERVER_ID);
                    serverName = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_SERVER_NAME);
                    characterId = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_CHARACTER_ID);
                    inGameName = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_IN_GAME_NAME);
                    goodsId = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_GOODS_ID);
                    goodsName = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_GOODS_NAME);
                    customParameters = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_CUSTOM_PARAMETERS);
                    sku = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_SKU);
                    orderId = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_ORDER_ID);
                    purchaseToken = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_PURCHASE_TOKEN);
                    purchaseTime = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, KEY_UNCONSUMED_PAYMENT_PURCHASE_TIME);

                } else {
                    //all is empty because both ways of loading are disabled
                    vendorId = ""; userId = ""; gameOrderId = ""; serverId = "";
                    serverName = ""; characterId = ""; inGameName = ""; goodsId=""; goodsName = "";
                    customParameters="";sku="";orderId="";purchaseToken = "";purchaseTime="";
                }
            }

            // sku, orderId and purchaseToken decide whether a payment exists. Example: sku
            // "gem_100", orderId "" and any token gives null, so a payment cleared with empty
            // strings reads as absent.
            if (sku == null || orderId == null || purchaseToken == null || sku.isEmpty() || orderId.isEmpty() || purchaseToken.isEmpty()) {
                return null;
            }

            // Other fields are copied as loaded and may be null or empty.
            Payment savedPayment = new Payment();

            savedPayment.setVendorId(vendorId);
            savedPayment.setUserId(userId);
            savedPayment.setGameOrderId(gameOrderId);
            savedPayment.setServerId(serverId);
            savedPayment.setServerName(serverName);
            savedPayment.setCharacterId(characterId);
            savedPayment.setInGameName(inGameName);
            savedPayment.setGoodsId(goodsId);
            savedPayment.setGoodsName(goodsName);
            savedPayment.setCustomParameters(customParameters);
            savedPayment.setSku(sku);
            savedPayment.setOrderId(orderId);
            savedPayment.setPurchaseToken(purchaseToken);
            savedPayment.setPurchaseDate(purchaseTime);

            // A fresh BoilerplateMain from init() is attached before the reference is read, so
            // sReference is set on that new object.
            savedPayment.BoilerplateMain_ = BoilerplateMain.init();

            String gs64reference73jf2;

            //try to read gs64reference73jf2, it can stay null
            try {

                // Read from the same store the fields came from; in flag mode it is read through
                // CfgIsdk.get_id.
                if(saveModePrivileg){

                    gs64reference73jf2 = loadStringData("gs64reference73jf2");
                    savedPayment.BoilerplateMain_.sReference = gs64reference73jf2;

                }
                else{
                    if(secondModeEnergy){
                        gs64reference73jf2 = CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, "gs64reference73jf2");
                        savedPayment.BoilerplateMain_.sReference = gs64reference73jf2;
                    }
                }

            }catch (Exception e){
                //do nothing.
            }

            // Reached only when the three required fields are present; a failure to read the
            // reference does not prevent the return.
            return savedPayment;
        }
        catch (Exception E){
            // Any exception, such as one from a null mActivity, makes the method report that no
            // payment is stored.
            return null;
        }


    }

    /**
     * Performs one helper read and returns an empty Payment if it completes, or null if it throws;
     * nothing loaded is placed in the result.
     */
    public Payment getUnconsumedPaymentTest() {

        try {
            loadStringData(KEY_UNCONSUMED_PAYMENT_USER_ID);
            return new Payment();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * payment must be non-null; its getters are called without a check, so a null argument throws.
     */
    public void setUnconsumedPayment(Payment payment) {

        boolean enableSharedSupport = true;
        // With the flag set every field goes to CfgIsdk with set_id, and enableSharedSupport is
        // cleared so the helper writes below are skipped.
        if(CfgIsdk.f_disableReadFilePermanent){
            enableSharedSupport = false;

            CfgIsdk.setget_preference_str(payment.getVendorId(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_VENDOR_ID);
            CfgIsdk.setget_preference_str(payment.getUserId(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_USER_ID);
            CfgIsdk.setget_preference_str(payment.getGameOrderId(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_GAME_ORDER_ID);
            CfgIsdk.setget_preference_str(payment.getServerId(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_SERVER_ID);
            CfgIsdk.setget_preference_str(payment.getServerName(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_SERVER_NAME);
            CfgIsdk.setget_preference_str(payment.getCharacterId(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_CHARACTER_ID);
            CfgIsdk.setget_preference_str(payment.getInGameName(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_IN_GAME_NAME);
            CfgIsdk.setget_preference_str(payment.getGoodsId(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_GOODS_ID);
            CfgIsdk.setget_preference_str(payment.getGoodsName(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_GOODS_NAME);
            CfgIsdk.setget_preference_str(payment.getCustomParameters(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_CUSTOM_PARAMETERS);
            CfgIsdk.setget_preference_str(payment.getSku(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_SKU);
            CfgIsdk.setget_preference_str(payment.getOrderId(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_ORDER_ID);
            CfgIsdk.setget_preference_str(payment.getPurchaseToken(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_PURCHASE_TOKEN);
            CfgIsdk.setget_preference_str(payment.getPurchaseDate(), mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_PURCHASE_TIME);
        }

        // The helper writes also reach the external JSON file when the permission is granted,
        // except for the credential keys filtered in saveStringData.
        if(enableSharedSupport) {

            saveStringData(KEY_UNCONSUMED_PAYMENT_VENDOR_ID, payment.getVendorId());
            saveStringData(KEY_UNCONSUMED_PAYMENT_USER_ID, payment.getUserId());
            saveStringData(KEY_UNCONSUMED_PAYMENT_GAME_ORDER_ID, payment.getGameOrderId());
            saveStringData(KEY_UNCONSUMED_PAYMENT_SERVER_ID, payment.getServerId());
            saveStringData(KEY_UNCONSUMED_PAYMENT_SERVER_NAME, payment.getServerName());
            saveStringData(KEY_UNCONSUMED_PAYMENT_CHARACTER_ID, payment.getCharacterId());
            saveStringData(KEY_UNCONSUMED_PAYMENT_IN_GAME_NAME, payment.getInGameName());
            saveStringData(KEY_UNCONSUMED_PAYMENT_GOODS_ID, payment.getGoodsId());
            saveStringData(KEY_UNCONSUMED_PAYMENT_GOODS_NAME, payment.getGoodsName());
            saveStringData(KEY_UNCONSUMED_PAYMENT_CUSTOM_PARAMETERS, payment.getCustomParameters());
            saveStringData(KEY_UNCONSUMED_PAYMENT_SKU, payment.getSku());
            saveStringData(KEY_UNCONSUMED_PAYMENT_ORDER_ID, payment.getOrderId());
            saveStringData(KEY_UNCONSUMED_PAYMENT_PURCHASE_TOKEN, payment.getPurchaseToken());
            saveStringData(KEY_UNCONSUMED_PAYMENT_PURCHASE_TIME, payment.getPurchaseDate());
        }
        // The reference is stored only when the payment carries a BoilerplateMain whose Activity_
        // is set; otherwise any reference saved earlier is left untouched.
        if(payment.BoilerplateMain_ != null && payment.BoilerplateMain_.Activity_ != null){
            //save gs64

            try {
                // saveStringData returns immediately in flag mode, so this only writes when the
                // flag is clear.
                saveStringData("gs64reference73jf2", payment.BoilerplateMain_.sReference);

                // In flag mode the reference is also stored through CfgIsdk using this manager's
                // Activity, mirroring the key read in getUnconsumedPayment.
                if(!enableSharedSupport) {
                    CfgIsdk.setget_preference_str(payment.BoilerplateMain_.sReference, mActivity, CfgIsdk.set_id, "gs64reference73jf2");
                }

            }catch(Exception e) {
                //do nothing.
            }
            // Outside the try and run in both modes, this call stores the reference again using
            // the payment's own Activity_, so its exceptions are not swallowed.
            CfgIsdk.setget_preference_str(payment.BoilerplateMain_.sReference, payment.BoilerplateMain_.Activity_, CfgIsdk.set_id, "gs64reference73jf2");
        }

    }

    /**
     * Mirrors setUnconsumedPayment: in flag mode every key, including the reference, is
     * overwritten with ""; otherwise the keys are removed through the helper.
     */
    public void clearUnconsumedPayment() {

        boolean enableFilePermanent = true;
        // Empty strings suffice in flag mode because getUnconsumedPayment returns null once sku,
        // orderId or purchaseToken is empty.
        if(CfgIsdk.f_disableReadFilePermanent){
            enableFilePermanent = false;

            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_VENDOR_ID);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_USER_ID);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_GAME_ORDER_ID);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_SERVER_ID);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_SERVER_NAME);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_CHARACTER_ID);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_IN_GAME_NAME);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_GOODS_ID);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_GOODS_NAME);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_CUSTOM_PARAMETERS);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_SKU);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_ORDER_ID);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_PURCHASE_TOKEN);
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, KEY_UNCONSUMED_PAYMENT_PURCHASE_TIME);

            //remove also gs64reference73jf2
            CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.set_id, "gs64reference73jf2");
        }

        // removeData clears both the external JSON entry and the private preferences entry for
        // each key.
        if(enableFilePermanent) {

            removeData(KEY_UNCONSUMED_PAYMENT_VENDOR_ID);
            removeData(KEY_UNCONSUMED_PAYMENT_USER_ID);
            removeData(KEY_UNCONSUMED_PAYMENT_GAME_ORDER_ID);
            removeData(KEY_UNCONSUMED_PAYMENT_SERVER_ID);
            removeData(KEY_UNCONSUMED_PAYMENT_SERVER_NAME);
            removeData(KEY_UNCONSUMED_PAYMENT_CHARACTER_ID);
            removeData(KEY_UNCONSUMED_PAYMENT_IN_GAME_NAME);
            removeData(KEY_UNCONSUMED_PAYMENT_GOODS_ID);
            removeData(KEY_UNCONSUMED_PAYMENT_GOODS_NAME);
            removeData(KEY_UNCONSUMED_PAYMENT_CUSTOM_PARAMETERS);
            removeData(KEY_UNCONSUMED_PAYMENT_SKU);
            removeData(KEY_UNCONSUMED_PAYMENT_ORDER_ID);
            removeData(KEY_UNCONSUMED_PAYMENT_PURCHASE_TOKEN);
            removeData(KEY_UNCONSUMED_PAYMENT_PURCHASE_TIME);

            //clear also gs64reference73jf2

            try{
                // Removal of the reference alone is wrapped so that a failure there does not
                // propagate after the fields are gone.
                removeData("gs64reference73jf2");
            }catch (Exception e) {
                //do nothing.
            }
        }
    }

    /**
     * Returns false in non-flag mode when the key was never saved, because loadBooleanData
     * defaults to false.
     */
    public boolean isLastUserPlayNow() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.isLastUserPlayNow(mActivity);
        }
        else {
            return loadBooleanData(KEY_LAST_IS_PLAYNOW);
        }
    }

    /**
     * The bound flags are written separately from the account fields and read back by
     * getLastAccount as 1 or 0.
     */
    public void setLastUserIsBoundWithGarvitia(boolean isBound) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastUserIsBoundWithGarvitia(mActivity, isBound);
        }
        else {

            saveBooleanData(KEY_LAST_IS_BOUND_WITH_GARVITIA, isBound);

        }
    }

    public boolean isLastUserBoundWithGarvitia() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.isLastUserBoundWithGarvitia(mActivity);
        }
        else {

            return loadBooleanData(KEY_LAST_IS_BOUND_WITH_GARVITIA);
        }
    }

    /**
     * Unlike the other bound flags, this one always goes through CfgIsdk whatever the flag's
     * value, and clearUserData does not reset it.
     */
    public void setLastUserIsBoundWithHuawei(boolean isBound) {

        getCfgIsdk();
        CfgIsdk.setLastUserIsBoundWithHuawei(mActivity, isBound);

    }

    /**
     * Read from CfgIsdk in both modes, matching its setter.
     */
    public boolean isLastUserBoundWithHuawei() {

        getCfgIsdk();
        return CfgIsdk.isLastUserIsBoundWithHuawei(mActivity);

    }

    /**
     * Written from setLastAccount, where only an account value of exactly 1 counts as bound.
     */
    public void setLastUserIsBoundWithFacebook(boolean isBound) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastUserIsBoundWithFacebook(mActivity, isBound);
        }
        else {
            saveBooleanData(KEY_LAST_IS_BOUND_WITH_FACEBOOK, isBound);
        }
    }

    public boolean isLastUserBoundWithFacebook() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.isLastUserBoundWithFacebook(mActivity);
        }
        else {

            return loadBooleanData(KEY_LAST_IS_BOUND_WITH_FACEBOOK);
        }
    }

    public void setLastUserIsBoundWithGoogle(boolean isBound) {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            CfgIsdk.setLastUserIsBoundWithGoogle(mActivity, isBound);
        }
        else {
            saveBooleanData(KEY_LAST_IS_BOUND_WITH_GOOGLE, isBound);
        }
    }

    public boolean isLastUserBoundWithGoogle() {

        if(CfgIsdk.f_disableReadFilePermanent){
            getCfgIsdk();
            return CfgIsdk.isLastUserBoundWithGoogle(mActivity);
        }
        else {
            return loadBooleanData(KEY_LAST_IS_BOUND_WITH_GOOGLE);
        }
    }

    /**
     * Saves each account field through the setters above, so every value follows the same
     * flag-based routing; the user id is written after the credentials.
     */
    public void setLastAccount(Account account) {
        // 0 marks a regular account; any other value, for example 1, takes the play-now branch.
        if (account.getIsPlayNow() == 0) {
            setLastUserIsPlayNow(false);
            setLastUsername(account.getUsername());
            // A null or empty password is not written, so the previously stored password is kept.
            if (account.getPassword() != null && !account.getPassword().isEmpty()) {
                setLastPassword(account.getPassword());
            }

            setLastToken(account.getToken());
        } else {
            // Play-now accounts store the token under both the play-now key and the regular token
            // key, and their id as the play-now user id; the username and password keys are left
            // unchanged.
            setLastUserIsPlayNow(true);
            setLastPlayNowToken(account.getToken());
            setLastToken(account.getToken());
            setLastPlayNowUserId(account.getId());
        }
        //write the username to CfgIsdk as well
        try {
            // The username is also mirrored into CfgIsdk under its own key; any exception here is
            // ignored so the remaining fields are still saved.
            CfgIsdk.setget_preference_str(account.getUsername(), mActivity, CfgIsdk.set_id, "userjjo853fnemQuick");
        }catch (Exception e){
            //ignore
        }
        ILog.d(TAG, "ACCOUNT:: : security token saved");
        // The user id is written in both branches and is what isUserLoggedIn checks.
        setLastUserId(account.getId());
        setLastSecurityToken(account.getSecurityToken());
        // Example: getIsBoundToGarvitia() returning 2 is stored as false, since only 1 counts as
        // bound.
        setLastUserIsBoundWithGarvitia(account.getIsBoundToGarvitia() == 1);
        setLastUserIsBoundWithFacebook(account.getIsBoundToFacebook() == 1);
        setLastUserIsBoundWithGoogle(account.getIsBoundToGoogle() == 1);
    }

    /**
     * Returns null unless a non-empty user id is stored. The play-now flag, token and id are not
     * restored into the returned Account.
     */
    public Account getLastAccount() {
        // While the banned-device switch is on, getLastUserId returns "", so this always yields
        // null in that state.
        if (isUserLoggedIn()) {
            Account account = new Account();
            account.setUsername(getLastUsername());
            account.setPassword(getLastPassword());
            account.setToken(getLastToken());
            account.setSecurityToken(getLastSecurityToken());
            account.setId(getLastUserId());
            account.setIsBoundToGarvitia(isLastUserBoundWithGarvitia() ? 1 : 0);
            account.setIsBoundToFacebook(isLastUserBoundWithFacebook() ? 1 : 0);
            account.setIsBoundToGoogle(isLastUserBoundWithGoogle() ? 1 : 0);
            return account;
        }

        return null;
    }

    /**
     * True only for a non-empty stored id; null and "" both count as signed out.
     */
    public boolean isUserLoggedIn() {
        return !TextUtils.isEmpty(getLastUserId());
    }

    /**
     * Resets the same nine account fields that getLastAccount and the play-now flag use; the
     * play-now token and user id are not touched here.
     */
    public void clearUserData() {
        // In flag mode the setters route the empty and false values into CfgIsdk, and
        // setLastUserId also blanks the separate CfgIsdk id key.
        if(CfgIsdk.f_disableReadFilePermanent){
            setLastUserId("");
            setLastUsername("");
            setLastPassword("");
            setLastToken("");
            setLastSecurityToken("");
            setLastUserIsPlayNow(false);
            setLastUserIsBoundWithGarvitia(false);
            setLastUserIsBoundWithFacebook(false);
            setLastUserIsBoundWithGoogle(false);
        }
        // The removeData calls return at once while the flag is set, so they only take effect in
        // non-flag mode.
        removeData(KEY_LAST_USER_ID);
        removeData(KEY_LAST_USERNAME);
        removeData(KEY_LAST_PASSWORD);
        removeData(KEY_LAST_TOKEN);
        removeData(KEY_LAST_SECURITY_TOKEN);
        removeData(KEY_LAST_IS_PLAYNOW);
        removeData(KEY_LAST_IS_BOUND_WITH_GARVITIA);
        removeData(KEY_LAST_IS_BOUND_WITH_FACEBOOK);
        removeData(KEY_LAST_IS_BOUND_WITH_GOOGLE);
    }

    /**
     * Static and based on the passed Context, so it works without the singleton; only the private
     * preferences file is used, never the external JSON copy.
     */
    public static void setFCMToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_FCM_TOKEN, token);
        editor.apply();
    }

    /**
     * Returns null when no token has been saved.
     */
    public static String getFCMToken(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_FCM_TOKEN, null);
    }

    public static void setLastPushAdsId(Context context, String adsId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LAST_PUSH_ADS_ID, adsId);
        editor.apply();
    }

    public static String getLastPushAdsId(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_LAST_PUSH_ADS_ID, null);
    }

    public static void setLastPushImageUrl(Context context, String imageUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LAST_PUSH_IMAGE_URL, imageUrl);
        editor.apply();
    }

    public static String getLastPushImageUrl(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_LAST_PUSH_IMAGE_URL, null);
    }

    /**
     * Removes the push ad id and image URL in one asynchronous apply; the token is kept.
     */
    public static void clearLastPushData(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_LAST_PUSH_IMAGE_URL);
        editor.remove(KEY_LAST_PUSH_ADS_ID);
        editor.apply();
    }

    /**
     * Returns "" in flag mode. Otherwise the external JSON value wins when non-empty, and the
     * private preferences value, or null if absent, is returned in every other case.
     */
    private String loadStringData(String key) {

        // Callers that must work in flag mode go through CfgIsdk or loadStringDataByPass instead
        // of this helper.
        if(CfgIsdk.f_disableReadFilePermanent){
            return "";
        }
        // The external copy is read only when the write permission has been granted; without it
        // just private preferences are consulted.
        if (Util.isPermissionGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            String json = Util.loadFromExternalStorage(mActivity, PREFERENCES_NAME);
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException for a missing key, which also happens for
                    // credential keys because saveStringData removes them from this file; that
                    // case is logged and falls through to private preferences.
                    String jsonValue = jsonObject.getString(key);
                    if (jsonValue != null && !jsonValue.isEmpty()) {
                        return jsonValue;
                    }
                } catch (JSONException e) {
                    ILog.e(TAG, "Convert saved data to JSONObject exception raised");
                }
            }
        }
        // Fallback for an empty file, a missing key or an empty value. Example: if the external
        // file has an empty string for a key and preferences have "u1", "u1" is returned.
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    /**
     * Same lookup as loadStringData but without the flag check, using the read permission and
     * Util's by-pass loader, so play-now values saved before flag mode can be recovered.
     */
    private String loadStringDataByPass(String key){

        // Without the read permission only the private preferences are consulted.
        if (Util.isPermissionGranted(mActivity, "android.permission.READ_EXTERNAL_STORAGE")) {

            String json = Util.loadFromExternalStorageByPass(mActivity, PREFERENCES_NAME);
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String jsonValue = jsonObject.getString(key);
                    if (jsonValue != null && !jsonValue.isEmpty()) {
                        return jsonValue;
                    }
                } catch (JSONException e) {
                    ILog.e(TAG, "Convert saved data to JSONObject exception raised");
                }
            }
        }
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    /**
     * Returns false in flag mode. A value found in the external JSON is returned even when it is
     * false, without consulting private preferences.
     */
    private boolean loadBooleanData(String key) {

        if(CfgIsdk.f_disableReadFilePermanent){
            return false;
        }
        if (Util.isPermissionGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            String json = Util.loadFromExternalStorage(mActivity, PREFERENCES_NAME);
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getBoolean also accepts the strings "true" and "false"; a missing key or
                    // other value throws and falls through to private preferences.
                    return jsonObject.getBoolean(key);
                } catch (JSONException e) {
                    ILog.e(TAG, "Convert saved data to JSONObject exception raised");
                }
            }
        }
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to false when the key was never saved in either store.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Does nothing in flag mode. Otherwise writes the external JSON copy when the permission is
     * granted and always writes private preferences.
     */
    private void saveStringData(String key, String value) {

        if(CfgIsdk.f_disableReadFilePermanent){
            return;
        }
        // Unlike saveBooleanData, this creates the external JSON object when the file is empty or
        // missing, so the first string write creates the file.
        if (Util.isPermissionGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            String json = Util.loadFromExternalStorage(mActivity, PREFERENCES_NAME);
            JSONObject jsonObject = new JSONObject();
            try {
                // Existing entries are kept and only this key is replaced, so the file accumulates
                // every key written through this helper.
                if (json != null && !json.isEmpty()) {
                    jsonObject = new JSONObject(json);
                }
                // Passwords and tokens stay in the private preferences below only: other apps can
                // read shared external storage. A null value removes one written there before.
                boolean isCredential = key.equals(KEY_LAST_PASSWORD) || key.equals(KEY_LAST_TOKEN)
                        || key.equals(KEY_LAST_SECURITY_TOKEN) || key.equals(KEY_LAST_PLAYNOW_TOKEN);
                jsonObject.put(key, isCredential ? null : value);
                Util.saveToExternalStorage(mActivity, PREFERENCES_NAME, jsonObject.toString(), false);
            } catch (JSONException e) {
                ILog.e(TAG, "Convert saved data to JSONObject exception raised");
            }
        }
        // Private preferences always receive the real value, including credentials, and it is what
        // loadStringData falls back to.
        SharedPreferences.Editor editor = mActivity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Same gating as saveStringData, but the external file is only updated when it already has
     * content; otherwise the value goes to private preferences alone.
     */
    private void saveBooleanData(String key, boolean value) {

        if(CfgIsdk.f_disableReadFilePermanent){
            return;
        }
        if (Util.isPermissionGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            String json = Util.loadFromExternalStorage(mActivity, PREFERENCES_NAME);
            // A parse failure is logged and the private preferences write below still happens, so
            // the two copies can differ afterwards.
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    jsonObject.put(key, value);
                    Util.saveToExternalStorage(mActivity, PREFERENCES_NAME, jsonObject.toString(), false);
                } catch (JSONException e) {
                    ILog.e(TAG, "Convert saved data to JSONObject exception raised");
                }
            }
        }
        SharedPreferences.Editor editor = mActivity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Removes the key from the external JSON copy, when present and permitted, and from private
     * preferences; in flag mode nothing is removed.
     */
    private void removeData(String key) {

        if(CfgIsdk.f_disableReadFilePermanent){
            return;
        }
        // If the external file is empty or unreadable as JSON, only the private preferences entry
        // is removed.
        if (Util.isPermissionGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            String json = Util.loadFromExternalStorage(mActivity, PREFERENCES_NAME);
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    jsonObject.remove(key);
                    Util.saveToExternalStorage(mActivity, PREFERENCES_NAME, jsonObject.toString(), false);
                } catch (JSONException e) {
                    ILog.e(TAG, "Convert saved data to JSONObject exception raised");
                }
            }
        }
        SharedPreferences.Editor editor = mActivity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }
}
