/*
 * Runs one RNCryptor encryption or decryption, described by a BoilerplateRncryptor, from an
 * AsyncTask background thread. The result text goes to the boilerplate's InterfaceCallbackSdk_,
 * wrapped in a BoilerplateResponseMicro. init stores the request. doInBackground calls
 * rncryptor_process only when a request is set, and the native library reports back through a
 * callback. The task's own return value is always null.
 */
package custom;

import Boilerplate.BoilerplateResponseMicro;
import Boilerplate.BoilerplateRncryptor;

import android.os.AsyncTask;

import tgio.rncryptor.RNCryptorNative;

public class LibRncryptorAsync extends AsyncTask<String, String, String> {

    public static CfgIsdk c() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * Set true when rncryptor_process starts and set false again at the top of whichever callback
     * runs.
     */
    boolean isloop = false;

    /**
     * Create the task through this factory, or set MainBoilerplate_ before execute, because
     * doInBackground does nothing while the field is null.
     */
    public static LibRncryptorAsync init(BoilerplateRncryptor boilerplateRncryptor) {
        LibRncryptorAsync libRncryptorAsync = new LibRncryptorAsync();
        libRncryptorAsync.MainBoilerplate_ = boilerplateRncryptor;
        return libRncryptorAsync;
    }

    BoilerplateRncryptor MainBoilerplate_;

    @Override
    protected String doInBackground(String... strings) {
        if(MainBoilerplate_!=null) {
            rncryptor_process();
        }
        return null;
    }

    public void rncryptor_process(){
        isloop = true;

        if(MainBoilerplate_!=null) {



                    String password = MainBoilerplate_.password;
                    String str = MainBoilerplate_.str;

                    // isDecrypt picks the branch: true decrypts str with password, false encrypts
                    // it.
                    if(MainBoilerplate_.isDecrypt) {
                        // The callback passes result on only when no exception is reported.
                        RNCryptorNative.decryptAsync(str, password, new RNCryptorNative.RNCryptorNativeCallback() {
                            @Override
                            public void done(String result, Exception e) {

                                isloop = false;

                                // On a decrypt error only a log line is written and onSuccessSdk
                                // is not called, so the caller gets no response for that request.
                                if(e != null) {
                                    c().LogCfgIsdk("rncryptor_process decrypt failed: " + e);
                                    return;
                                }

                                if(MainBoilerplate_.InterfaceCallbackSdk_!=null) {
                                    MainBoilerplate_.InterfaceCallbackSdk_.onSuccessSdk(BoilerplateResponseMicro.init().setResponse(result));
                                }
                            }
                        });
                    }else {

                        // Final copies let the anonymous callback read the input text and
                        // password.
                        final String strf = str;
                        final String passwordf = password;
                        RNCryptorNative.encryptAsync(strf, passwordf, new RNCryptorNative.RNCryptorNativeCallback() {
                            @Override
                            public void done(String result, Exception e) {


                                c().LogCfgIsdk("rncryptor_process ow strf: " + strf);


                                // This branch does not check e, so result is forwarded whether or
                                // not an exception is reported.
                                isloop = false;

                                if(MainBoilerplate_.InterfaceCallbackSdk_!=null) {
                                    MainBoilerplate_.InterfaceCallbackSdk_.onSuccessSdk(BoilerplateResponseMicro.init().setResponse(result));
                                }
                            }
                        });
                    }


        }
    }
}
