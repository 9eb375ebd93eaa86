/*
 * Shows a full-screen account form that either registers a new account or binds the current
 * session to a username, password and email, depending on the "mode" extra set by startActivity.
 * onCreate picks a layout, relabels the title, submit button, input hints and agreement checkbox
 * for the SDK language, and wires the close and submit buttons. On submit, doCreateGarvitia copies
 * the four fields into String fields and validates them. The click handler then calls
 * AccountManager's bind method with BindingRequestListener_root when mode is "binding", or its
 * register method with LoginListener_root otherwise, and clears the form. On success the listeners
 * set static IsClose flags on other screens and post onBackPressed through onExitActivity; on
 * failure they show the message through AlertActivity.
 */
package custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.SharedPreferencesManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;
import com.garvitia.android.model.Account;

public class RegisterarActivity extends AppCompatActivity {

    /**
     * Prefix for log lines written through CfgIsdk.LogCfgIsdk in the listener and in
     * startActivity.
     */
    public static final String cname = "RegisterarActivity";

    /**
     * Set to this activity near the end of onCreate, after the language block. The listeners,
     * validation alerts and resetForm all use it as their context, so none of them should run
     * before that assignment.
     */
    Activity Activity_;

    /**
     * Public, so other code can preset them. The submit handler copies tokenAlpha and userIdAlpha
     * into params before it may reread them from preferences.
     */
    public String userNameAlpha = "";
    public String tokenAlpha = "";
    public String userIdAlpha = "";

    EditText usernameText    = null;
    EditText passwordText    = null;
    EditText confirmPasswordText    = null;
    EditText emailText = null;

    /**
     * Mirrors isAgree: check_button pushes isAgree into the checkbox, and the change listener set
     * in onCreate pushes the checkbox state back into isAgree.
     */
    CheckBox check_button = null;
    /**
     * Filled from the "mode" intent extra in onCreate. Only the exact value "binding" switches the
     * titles and the submit action to binding. Anything else, including "", leaves the screen in
     * register mode.
     */
    String mode = "";

    /**
     * Receives the result of doBindWithGarvitia. A resultCode of 1 counts as success; any other
     * code shows resultData as the alert text. An exception raised in either path is caught and
     * dropped, so no message appears.
     */
    public RequestListener BindingRequestListener_root = new RequestListener() {
        @Override
        public void onRequestComplete(int resultCode, final String resultData) {

            try {

                CfgIsdk.LogCfgIsdk( cname + " RequestListener_root  " +  resultData + " ec " + resultCode);

                // On success, the IsClose flags on BindingarActivity and
                // ProfileSysActivityController are set before this screen exits, so those screens
                // can read them and close too.
                if (resultCode == 1) {

                    AlertActivity.startActivity(Activity_,"Account successfully bound, please login again for better account." );

                    BindingarActivity.IsClose = true;
                    // NEED TO CLOSE ProfileSysActivityController CNAME (fragment)
                    ProfileSysActivityController.IsClose = true;
                    // NEED TO CLOSE RegisterarActivity CNAME (fragment)
                    onExitActivity();

                } else {
                   AlertActivity.startActivity(Activity_,resultData );
                }

            } catch (Exception E) {

            }

        }
    };

    /**
     * Receives the result of doRegisterGarvitia. The account is tagged when the switch-account
     * screen has a listener registered. A resultCode of 1 stores the id, notifies the host and
     * closes the related screens; other codes show resultData.
     */
    public LoginListener LoginListener_root = new LoginListener() {
        @Override
        public void onLoginComplete(int resultCode, final String resultData, Account aAccount) {

            try {
                // Both null checks are needed, because the account may be null on failure and the
                // tag is only set when a switch-account listener exists.
                if ( SwitchAccountActivityController.SwitchAccountListener_ !=null  && aAccount != null ) {
                    aAccount.isFromSwitchAccountActivity = true;
                }


                if (resultCode == 1) {

                        // The same account id is written under two preference keys with the set_id
                        // operation. If aAccount is null at this point, the dereference throws and
                        // the catch shows the register_failed alert instead.
                        CfgIsdk.setget_preference_str(String.valueOf(aAccount.getId()), Activity_, CfgIsdk.set_id, "game_idCheck6675s2float");
                        CfgIsdk.setget_preference_str(String.valueOf(aAccount.getId()), Activity_, CfgIsdk.set_id, "game_idCheck6675s2");
                        CfgIsdk.LogCfgIsdk("CreateGarvitiaViewController Uber Alles " + aAccount.getIsSecured() + " aAccount.getId() " + aAccount.getId());
                        // Notifies the host only when it has registered an interface. The account
                        // is then handed to the switch-account registration before the three
                        // IsClose flags are raised and this screen exits.
                        if ( Garvitia.InterfaceActivityRemote_ != null ) {
                            Garvitia.InterfaceActivityRemote_.onAuthenticatedSdk(resultCode, aAccount);
                        }
                        SwitchAccountActivityController.SwitchAccountRegistrationProcess(aAccount);
                        LoginMainAccountActivity.IsClose = true;
                        SwitchAccountActivityController.IsClose = true;
                        UserCenterActivityController.IsClose = true;
                        onExitActivity();

                } else {
                    AlertActivity.startActivity(Activity_, String.valueOf(resultData));
                }

            } catch (Exception E) {


                // Covers any exception from the success path, such as a null account or a failing
                // callback, by showing a generic register-failed message prefixed with "[E] ".
                String resultDataE = "[E] " + CfgIsdk.getStringXML(R.string.register_failed);
                AlertActivity.startActivity(Activity_, String.valueOf(resultDataE));

            }



        }
    };

    public boolean isBinding            = false;
    /**
     * isAgree starts checked, and resetForm restores it from isAgree_default after each submit.
     */
    public boolean isAgree              = true;
    public boolean isAgree_default      = true;


    /**
     * Filled by doCreateGarvitia from the EditTexts on each submit and passed to AccountManager.
     * Since Java Strings are immutable, clearing the EditTexts in resetForm leaves these values
     * unchanged.
     */
    String username = "";
    String password = "";
    String confirmPassword = "";
    String email = "";
    String edittext_referral_code_str = "";

    /**
     * Returns the string extra under the given key, or "" when the value is null or empty. It also
     * returns "" when the intent has no extras: the NullPointerException from getExtras() is
     * caught. For example, with no "mode" extra the call returns "".
     */
    public String getExtraStr( String type) {

        try {
            String do_ret = getIntent().getExtras().getString(type);
            if (!TextUtils.isEmpty(do_ret)) {
                return do_ret;
            }
        } catch ( Exception E ) {
        }

        return "";

    }

    /**
     * Builds the screen in a fixed order: window flags, layout, mode, language labels, checkbox
     * sync and listener, field lookups, then the button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws; the fullscreen
        // flag hides the status bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        int xmlReg = R.layout.activity_registerar;
        // The landscape-only flag chooses between the two layouts; both must contain every view id
        // used below, or the casts and lookups fail.
        if ( CfgIsdk.f_landscape_only ) {
            xmlReg = R.layout.activity_registerarold;
        } else {
            xmlReg = R.layout.activity_registeraroldp;
        }

        setContentView(xmlReg);

        this.mode = getExtraStr("mode");


        // Each branch matches the SDK language against a code read from string resources and sets
        // localized title, button, hints and checkbox text, with binding labels overriding
        // register labels in binding mode. An unmatched language keeps the layout's own text. Any
        // exception, including a null language on the first equals call, skips the rest of the
        // block silently.
        try {

            String language = CfgIsdk.get_sdk_language();
            // The branches run in a fixed order: Chinese, English or empty, Russian, Thai,
            // Spanish, Turkish, then Indonesian. The first match wins.
            if (language.equals(CfgIsdk.getStringXML( R.string.language_chinese_iso_code))) {

                /* TITLE SECTION */
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register_tcn);
                ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register_tcn);
                if (this.mode.equals("binding")) {
                    ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_tcn);
                    ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.binding_tcn);
                }
                /* INPUT SECTION */
                ((TextInputLayout) findViewById(R.id.ET_UsernameTI)).setHint(CfgIsdk.getStringXML(R.string.username_tcn) );
                ((TextInputLayout) findViewById(R.id.TIL_Password)).setHint(CfgIsdk.getStringXML(R.string.passworda_tcn));
                ((TextInputLayout) findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_tcn));
                /* TERMS AND CONDITION SECTION */
                ((CheckBox) findViewById(R.id.checkbox_visibility)).setText(R.string.iagree_tcn);


            } else if (language.equals(CfgIsdk.getStringXML( R.string.language_english_iso_code)) || TextUtils.isEmpty(language)) {
                // English is also the fallback when no language is set
                /* TITLE SECTION */
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register);
                ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register);
                if (this.mode.equals("binding")) {
                    ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding);
                    ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.binding);
                }
                ((TextInputLayout) findViewById(R.id.ET_UsernameTI)).setHint(CfgIsdk.getStringXML(R.string.usernamea) );
                ((TextInputLayout) findViewById(R.id.TIL_Password)).setHint(CfgIsdk.getStringXML(R.string.passworda));
                ((TextInputLayout) findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda));
                /* TERMS AND CONDITION SECTION */
                ((CheckBox) findViewById(R.id.checkbox_visibility)).setText(R.string.iagree);

            } else if ( language.equals( CfgIsdk.getStringXML( R.string.language_russian_iso_code) ) ) {
                /* TITLE SECTION */
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register_trus);
                ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register_trus);

                if (this.mode.equals("binding")) {
                    ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_trus);
                    ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.binding_trus);
                }
                  /* INPUT SECTION */
                ((TextInputLayout) findViewById(R.id.ET_UsernameTI)).setHint(CfgIsdk.getStringXML(R.string.username_trus) );
                ((TextInputLayout) findViewById(R.id.TIL_Password)).setHint(CfgIsdk.getStringXML(R.string.passworda_trus));
                ((TextInputLayout) findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_trus));
                /* TERMS AND CONDITION SECTION */
                ((CheckBox) findViewById(R.id.checkbox_visibility)).setText(R.string.iagree_trus);

            } else if ( language.equals( CfgIsdk.getStringXML( R.string.language_thailand_iso_code ) ) ) {
                /* TITLE SECTION */
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register_thailand);
                ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register_thailand);

                if (this.mode.equals("binding")) {
                    ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_thailand);
                    ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.binding_thailand);
                }

                /* INPUT SECTION */
                ((TextInputLayout) findViewById(R.id.ET_UsernameTI)).setHint(CfgIsdk.getStringXML( R.string.username_thailand) );
                ((TextInputLayout) findViewById(R.id.TIL_Password)).setHint(CfgIsdk.getStringXML(R.string.passworda_thailand));
                ((TextInputLayout) findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_thailand));

                  /* TERMS AND CONDITION SECTION */
                ((CheckBox) findViewById(R.id.checkbox_visibility)).setText(R.string.iagree_thailand);

            } else if ( language.equals( CfgIsdk.getStringXML( R.string.language_spanish_iso_code) ) ) {

                /* TITLE SECTION */
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register_spa);
                ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register_spa);

                if (this.mode.equals("binding")) {
                    ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_spa);
                    ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.binding_spa);
                }

                /* INPUT SECTION */
                ((TextInputLayout) findViewById(R.id.ET_UsernameTI)).setHint(CfgIsdk.getStringXML(R.string.usernamea_spa) );
                ((TextInputLayout) findViewById(R.id.TIL_Password)).setHint(CfgIsdk.getStringXML(R.string.passworda_spa));
                ((TextInputLayout) findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_spa)   );

                /* TERMS AND CONDITION SECTION */
                ((CheckBox) findViewById(R.id.checkbox_visibility)).setText(R.string.iagree_spa);

            } //  TURKEY
            else if ( language.equals( CfgIsdk.getStringXML( R.string.language_turkish_iso_code) ) ) {

                /* TITLE SECTION */
                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register_tur);
                ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register_tur);

                if (this.mode.equals("binding")) {
                    ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.binding_tur);
                    ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.binding_tur);
                }

                /* INPUT SECTION */
                ((TextInputLayout) findViewById(R.id.ET_UsernameTI)).setHint(CfgIsdk.getStringXML(R.string.usernamea_tur));
                ((TextInputLayout) findViewById(R.id.TIL_Password)).setHint(CfgIsdk.getStringXML(R.string.passworda_tur));
                ((TextInputLayout) findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_tur));

                /* TERMS AND CONDITION SECTION */
                ((CheckBox) findViewById(R.id.checkbox_visibility)).setText(R.string.iagree_tur);

            }  else if ( language.equals( CfgIsdk.getStringXML( R.string.language_indonesian_iso_code ) ) ) {

                /* TITLE SECTION */

                ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register_ind);
                ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register_ind);

                // In this branch binding mode sets the same register_ind labels as register mode.
                if (this.mode.equals("binding")) {
                    ((TextView) findViewById(R.id.TV_HeaderTitle)).setText(R.string.register_ind);
                    ((Button) findViewById(R.id.BTN_RegisterMainAccount)).setText(R.string.register_ind);
                }

                /* INPUT SECTION */
                ((TextInputLayout) findViewById(R.id.ET_UsernameTI)).setHint(CfgIsdk.getStringXML(R.string.usernameap2_ind));
                ((TextInputLayout) findViewById(R.id.TIL_Password)).setHint(CfgIsdk.getStringXML(R.string.passworda_ind));
                ((TextInputLayout) findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_ind));

                /* TERMS AND CONDITION SECTION */
                ((CheckBox) findViewById(R.id.checkbox_visibility)).setText(R.string.iagree_ind);

            }



        } catch ( Exception E ) {}

        Activity_   = RegisterarActivity.this;

        this.check_button = findViewById(R.id.checkbox_visibility);


        // Runs before the change listener is attached, so setting the checkbox to the default
        // isAgree here does not trigger a callback.
        this.check_button();

        // Keeps isAgree in step with user taps; doCreateGarvitia reads isAgree, not the checkbox,
        // when it checks the agreement.
        this.check_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RegisterarActivity.this.isAgree = isChecked;
            }
        });


        // Retrieve all EditText element references
        this.usernameText   = findViewById(R.id.ET_Username);
        this.passwordText   = findViewById(R.id.ET_Password);
        this.confirmPasswordText   = findViewById(R.id.ET_ConfirmPassword);
        this.emailText      = findViewById(R.id.ET_Email);


        // The close button goes through onBackPressed, the same path that onExitActivity posts.
        findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Validation runs first and stops the click on any failure. The form is only cleared when
        // validation passes.
        findViewById(R.id.BTN_RegisterMainAccount).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if ( doCreateGarvitia() == false ) {
                    return;
                }

                boolean do_register = true;

                // params gets the token and user id from tokenAlpha and userIdAlpha. When
                // f_userReadBugFixAutor is set, both are reread from preferences and may be
                // blanked below.
                final BoilerplateMain params = BoilerplateMain.init();

                 params.token =  tokenAlpha;
                 params.userId =  userIdAlpha;

                if( CfgIsdk.f_userReadBugFixAutor ) {

                // Reads the stored token and user id through setget_preference_str with the get_id
                // operation; the "" first argument goes in place of the value argument that set_id
                // calls use.
                tokenAlpha =  CfgIsdk.setget_preference_str( "", Activity_, CfgIsdk.get_id, "token_6s8dfautor");
                userIdAlpha = CfgIsdk.setget_preference_str( "", Activity_, CfgIsdk.get_id, "usesdfdsfrId_autor");

                boolean f_disableReadFilePermanent = CfgIsdk.f_disableReadFilePermanent;
                String token_ret = "";
                String token_ret_userId = "";
                // Picks which last-session id to test: the play-now id if the last user was a
                // play-now user, otherwise the main account id.
                if ( SharedPreferencesManager.getInstance(Activity_).isLastUserPlayNow() ) {
                    // play now last token
                    token_ret = SharedPreferencesManager.getInstance(Activity_).getLastPlayNowToken();
                    token_ret_userId = SharedPreferencesManager.getInstance(Activity_).getLastPlayNowUserId();
                } else {
                    // main account last token
                    token_ret = SharedPreferencesManager.getInstance(Activity_).getLastToken();
                    token_ret_userId = SharedPreferencesManager.getInstance(Activity_).getLastUserId();
                }

                // params keeps the reread token only when no last user id is stored. For example,
                // a stored last id of "123" blanks both params.token and params.userId, while an
                // empty one keeps tokenAlpha and userIdAlpha.
                if ( TextUtils.isEmpty(token_ret_userId) ) {
                    params.token =  tokenAlpha;
                    params.userId =  userIdAlpha;
                } else {
                     params.token =  "";
                     params.userId =  "";
                }

                }

                // Binding and registering exclude each other: binding clears do_register, so
                // exactly one AccountManager call is made per valid submit.
                if(RegisterarActivity.this.mode.equals("binding")) {

                    do_register = false;

                    // Passes the String fields captured by doCreateGarvitia, not live EditText
                    // text. null goes in the fourth argument, and the result comes back through
                    // BindingRequestListener_root.
                    AccountManager.getInstance().doBindWithGarvitia(Activity_, username, password, email, null, BindingRequestListener_root);

                }


                BoilerplateAPI paramsAPI = new BoilerplateAPI();


                if ( do_register ) {

                    // Registers with the captured fields and a fresh BoilerplateAPI. The result
                    // comes back through LoginListener_root.
                    AccountManager.getInstance().doRegisterGarvitia(Activity_, username, password, email, paramsAPI, LoginListener_root);

                }

              // Runs right after the AccountManager call is issued, whatever its later result.
              resetForm();
            }
        });


    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on a thread that
     * has one. The runnable runs when the posted copy is handled, and swallows its own exception.
     */
    public void onExitActivity () {

        // onBackPressed is posted to the looper instead of being called directly, so it runs after
        // the current listener callback has returned.
        Runnable r_ = new Runnable() {
            @Override
            public void run() {
                try {
                    onBackPressed();
                } catch (Exception E) {
                }
            }
        };
        Handler handler = new Handler();
        handler.post(r_);
    }

    /**
     * Posts the reset to the UI thread through Activity_, so a caller on any thread can use it.
     * The agreement flag is restored first, then pushed into the checkbox, then the four inputs
     * are emptied. Any exception is logged, not thrown.
     */
    public void resetForm () {
        CfgIsdk.LogCfgIsdk( "FragmentRegister resetForm ");
        Activity_.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    isAgree = isAgree_default;
                    // setChecked may fire the change listener, which writes the same value back
                    // into isAgree.
                    check_button();

                    usernameText.setText("");
                    passwordText.setText("");
                    confirmPasswordText.setText("");
                    emailText.setText("");


                    CfgIsdk.LogCfgIsdk( "FragmentRegister resetForm succ");
                } catch (Exception E) {
                    CfgIsdk.LogCfgIsdk( "FragmentRegister resetForm E " + E);
                }
            }
        });
    }

    /**
     * Sets the checkbox to match isAgree. It returns early while the view is not yet bound;
     * onCreate calls it only after the lookup.
     */
    public void check_button() {

        try {

            if ( this.check_button == null ) {
                return;
            }

            CfgIsdk.LogCfgIsdk( "check_button isAgree " + isAgree);

            if ( isAgree ) {
                this.check_button.setChecked(true);
            } else {
                this.check_button.setChecked(false);

            }


        } catch (Exception E) {}

    }


    /**
     * Copies the four inputs into the String fields, then, unless f_binding_test is set, checks
     * them in order: username, password and confirm password non-empty, the two passwords equal,
     * email non-empty and well formed, then agreement. The first failing check shows a localized
     * alert and returns false. Any exception also returns false. With f_binding_test every check
     * is skipped and the method returns true.
     */
    private boolean doCreateGarvitia () {
        try {

            edittext_referral_code_str = "";

            // A NullPointerException here, for example from an unbound EditText, falls to the
            // catch and returns false without an alert.
            username = this.usernameText.getText().toString();
            password = this.passwordText.getText().toString();
            confirmPassword = this.confirmPasswordText.getText().toString();
            email = this.emailText.getText().toString();


            if ( CfgIsdk.f_binding_test ) {

            } else {

                if (username.isEmpty()) {
                    int myString = R.string.username_must_be_filled;
                    // Translation flags are tested in sequence and later ones overwrite earlier
                    // ones. If more than one is set, Thai wins here, while in the
                    // password-mismatch check the Russian flag, tested last, wins.
                    if ( CfgIsdk.f_cn_translation ) {myString = R.string.username_must_be_filled_cn;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {myString = R.string.username_must_be_filled_trus;}
                    if ( CfgIsdk.f_garvitia_thailand ) { myString = R.string.username_must_be_filled_thailand;}
                    AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(myString)));
                    return false;
                }
                if (password.isEmpty()) {
                    int myString = R.string.password_must_be_filled;
                    if ( CfgIsdk.f_cn_translation ) {myString = R.string.password_must_be_filled_cn;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {myString = R.string.password_must_be_filled_trus;}
                    if ( CfgIsdk.f_garvitia_thailand ) { myString = R.string.password_must_be_filled_thailand;}

                    // For an empty password the alert only appears when f_alert_activity is set,
                    // but the method returns false either way.
                    if ( CfgIsdk.f_alert_activity ) {
                        AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(myString)));
                    }
                    return false;
                }
                if (confirmPassword.isEmpty()) {
                    int myString = R.string.confirm_password_must_be_filled;
                    if ( CfgIsdk.f_cn_translation ) {myString = R.string.confirm_password_must_be_filled_cn;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {myString = R.string.confirm_password_must_be_filled_trus;}
                    if ( CfgIsdk.f_garvitia_thailand ) { myString = R.string.confirm_password_must_be_filled_thailand;}
                    AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(myString)));
                    return false;
                }
                // The comparison is exact and case-sensitive, so "Abc1" and "abc1" fail, as do
                // values that differ only in trailing spaces.
                if (!password.equals(confirmPassword)) {
                    int myString = R.string.confirm_password_is_incorrect;
                    if ( CfgIsdk.f_cn_translation ) {myString = R.string.confirm_password_is_incorrect_cn;}
                    if ( CfgIsdk.f_garvitia_thailand ) {myString = R.string.confirm_password_is_incorrect_thailand;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {myString = R.string.confirm_password_is_incorrect_trus;}
                    AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(myString)));
                    return false;
                }
                if (email.isEmpty()) {
                    int myString = R.string.email_must_be_filled;
                    if ( CfgIsdk.f_cn_translation ) {myString = R.string.email_must_be_filled_cn;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {myString = R.string.email_must_be_filled_trus;}
                    if ( CfgIsdk.f_garvitia_thailand ) { myString = R.string.email_must_be_filled_thailand;}
                    AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(myString)));
                    return false;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    int myString = R.string.email_is_invalid;
                    if ( CfgIsdk.f_cn_translation ) {myString = R.string.email_is_invalid_cn;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {myString = R.string.email_is_invalid_trus;}
                    if ( CfgIsdk.f_garvitia_thailand ) {   myString = R.string.email_is_invalid_thailand;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {  myString = R.string.email_is_invalid_trus;}
                    AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(myString)));
                    return false;
                }
                // Reads the isAgree field, which the checkbox listener updates. Registration is
                // refused while the checkbox is unchecked.
                if ( isAgree == false ) {
                    int myString = R.string.eula_is_unchecked;
                    if ( CfgIsdk.f_cn_translation ) {myString = R.string.eula_is_unchecked_cn;}
                    if ( CfgIsdk.f_russian_translation_ifun ) {myString = R.string.eula_is_unchecked_trus;}
                    if ( CfgIsdk.f_garvitia_thailand ) {    myString = R.string.eula_is_unchecked_thailand;}
                    AlertActivity.startActivity(Activity_, String.valueOf(Activity_.getString(myString)));
                    return false;
                }

            }

        } catch ( Exception E ) {

            return false;
        }
        return true;
    }

    /**
     * Opens this screen as a new task. Without params no "mode" extra is put, so getExtraStr
     * returns "" and the screen runs in register mode.
     */
    public static void startActivity(Activity Activity_, BoilerplateMain params) {

        CfgIsdk.LogCfgIsdk( cname + " startActivity");
        Intent i = new Intent(Activity_, RegisterarActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(params != null) {
            i.putExtra("mode",params.mode);
        }
        Activity_.startActivity(i);

    }

    /**
     * Both the close button and onExitActivity end the screen through this method, so behavior
     * added here affects both paths.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
