package com.garvitia.android.manager.util;

import android.text.TextUtils;
import android.util.Base64;

import com.garvitia.android.common.ILog;

import custom.CfgIsdk;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods for Garvitia in-app billing.
 * A Security class implementing signature-based authorization; it
 * generates the public key from the base64 encoded string, and verifies an entire purchase info.
 */
public class GoogleWalletSecurity {
    private static final String TAG = "Indo.GWSecurity";

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.
     */
    public static boolean verifyPurchase(String base64PublicKey,
                                         String signedData, String signature) throws IOException {

        if(CfgIsdk.f_error_payment_9jl19_test) CfgIsdk.LogCfgIsdk("F23 f_error_payment_9jl19_test  generatePublicKey Errpr  ");
        // The emptiness checks have no effect on the result
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
        }

        // When the debug flag is set, generatePublicKey returns null, and that null is passed on
        // to verify.
        PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // With the flag set, encodedPublicKey is never decoded. This branch only logs and
            // always returns null.
            if(CfgIsdk.f_error_payment_9jl19_test) {
                CfgIsdk.LogCfgIsdk("F23 f_error_payment_9jl19_test  generatePublicKey encodedPublicKey  "+encodedPublicKey);
                try {
                    CfgIsdk.LogCfgIsdk("F23 f_error_payment_9jl19_test  decodedKey   "+Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAs6WQlBdxV7SrQVChL7TK/CgBS07lrWwcajQe5lTRDHBh1AwlsuV+2qNdOzUuKr/gUGRZBO5k2NlKIn43RgiPIhMVXbUsdhwM9HRyQBFCcjs0HQghlki37W4Pozvg/klx/lYkrv/svvXimlkdOyaH+JNwZsF5a6BSHOSsQ0gmcvBV1Em/RGcY6iI4+zdIdSNJH0SP7Ul1vnjJ0saXrh7gw3j+PJbqGDOvmpxATulpQm5pZMwZqz+WxUll5/X8Z7NV3cL/CecibjKp2IFbjZgRHXm3eUVr2gcLIO41lSoH37+x49J5tSA3Jaxy98Z0eDHRnG5FKIBlbKuQLRrLQ14GXQIDAQAB", Base64.DEFAULT));
                    CfgIsdk.LogCfgIsdk("F23 f_error_payment_9jl19_test  keyFactory   "+KeyFactory.getInstance("RSA"));
                }catch (Exception e){
                    CfgIsdk.LogCfgIsdk("F23 f_error_payment_9jl19_test  generatePublicKey e   "+e);
                }

                return null;
            }
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException. It is not
            // caught here and is not an IOException.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding. Anything else
            // raises InvalidKeySpecException, which is rethrown as IOException.
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));

        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            ILog.e(TAG, msg);
            throw new IOException(msg);
        }
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A signature that is not valid Base64 gives false instead of an exception.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            ILog.e(TAG, "Base64 decoding failed.");
            return false;
        }
        try {

            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            // getBytes() uses the default charset, UTF-8 on Android. The bytes must match the
            // signed JSON exactly, or verify fails.
            signatureAlgorithm.update(signedData.getBytes());
            if (!signatureAlgorithm.verify(signatureBytes)) {
                return false;
            }
            return true;

        } catch (NoSuchAlgorithmException e) {
            // A missing SHA1withRSA algorithm is unrecoverable, so it is rethrown unchecked.
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            // Key and signature errors fall through to the final return false.
            ILog.e(TAG, "Invalid key specification.");
        } catch (SignatureException e) {
            ILog.e(TAG, "Signature exception.");
        }
        return false;
    }
}
