/*
 * Builds the sign-up form and drives it. In its default mode it creates an account, and in bind
 * mode it binds an account to a username, password and email. init inflates a layout chosen from
 * CfgIsdk flags and swaps hint and button texts by the SDK language. It then shows the referral
 * code field when a stored preference asks for it and wires the close, eye, EULA, agree and submit
 * handlers. Submit runs doCreateGarvitia, which validates the fields in a fixed order, shows
 * loading and sends a register or bind request through AccountManager; its callback clears the
 * fields on success and reports the result. resize caps the form height after init and on each
 * configuration change, and setIsBindAccountMode should be called before init, because init also
 * reads it.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;
import com.garvitia.android.model.Account;

import custom.AlertActivity;
import custom.BoilerplateAPI;
import custom.CfgIsdk;
import custom.Loading2Activity;

import static custom.CfgIsdk.*;

public class CreateGarvitiaViewController extends ViewController {
    /**
     * Tag used only by the height log in resize.
     */
    private final String TAG = "Indo.CIVC";
    /**
     * False means doCreateGarvitia registers a new account and init may show the referral field;
     * true sends a bind request instead and keeps the referral field untouched.
     */
    private boolean mIsBindAccountMode = false;

    /**
     * Receives onAuthenticated(1, account) only after a successful register; the bind path never
     * calls it.
     */
    private AuthenticationListener mListener;

    EditText passwordText;
    EditText confirmPasswordText;
    /**
     * usernameText and emailText are looked up only in doCreateGarvitia, so before the first
     * submit they are null and resetEditText skips them.
     */
    EditText usernameText;
    EditText emailText;
    /**
     * Set only when init shows the referral field outside bind mode; otherwise it stays null and
     * no referral code is sent.
     */
    EditText edittext_referral_code;
    /**
     * Agreement state for layouts that have the custom check image; it replaces the CheckBox state
     * in doCreateGarvitia and is kept across repeated init calls.
     */
    public boolean isAgree;

    ImageView check_button;

    public CreateGarvitiaViewController(Activity activity) {
        super(activity);
        // Agreement starts ticked, so a user who never touches the check image passes the
        // agreement check.
        isAgree = true;
    }

    public void setIsBindAccountMode(boolean isBindAccountMode) {
        mIsBindAccountMode = isBindAccountMode;
    }

    public AuthenticationListener getAuthenticationListener () {
        return mListener;
    }

    public void setAuthenticationListener (AuthenticationListener aListener) {
        mListener = aListener;
    }

    /**
     * Must run before any handler, since the handlers and doCreateGarvitia all read the views and
     * fields it sets up.
     */
    @Override
    public void init() {

        // later flags override earlier ones when choosing the layout
        int new_theme_layout = R.layout.create_garvitia_layout;

        // Each later flag overrides the layouts chosen before it, so with both f_garvitia_thailand
        // and f_russian_translation_ifun set the Russian layout wins.
        if(!f_oppo_sdk_permanen_disabled)new_theme_layout = R.layout.create_garvitia_layout_white;

       if(f_create_garvitia_layout_noeye)new_theme_layout = R.layout.create_garvitia_layout_noeye;

       if(f_ifun_cn_mode||f_cn_bt_logo)new_theme_layout = R.layout.create_garvitia_layout_tcn;

       if(f_garvitia_thailand)new_theme_layout = R.layout.create_garvitia_thailand;

       if(f_russian_translation_ifun)new_theme_layout = R.layout.create_garvitia_trus;

        // The cast requires the chosen layout's root to be a FrameLayout. Passing a null root
        // means the layout's own root attributes are used without a parent.
        mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(new_theme_layout, null);


        // Any exception here, for example from a layout that lacks one of these ids, stops the
        // relabeling part way and is ignored. The texts not yet changed keep the layout defaults.
        try
        {
            String lang_code_temp = get_sdk_language();
            // Each code is compared with an ISO code string from resources; a language with no
            // match keeps the layout's default texts.
            if(lang_code_temp.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code)))
            {
                ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.username_tcn);
                ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_tcn);
                ((EditText)mView.findViewById(R.id.password_confirm_textfield)).setHint(R.string.cpassworda_tcn);
                ((EditText)mView.findViewById(R.id.email_textfield)).setHint(R.string.email_tcn);
                ((EditText)mView.findViewById(R.id.referral_code)).setHint(R.string.referral_code_tcn);

                ((TextView)mView.findViewById(R.id.eula_button)).setText(R.string.iagree_tcn);
                ((TextView)mView.findViewById(R.id.submit_button)).setText(R.string.continuea_tcn);

            }else if(lang_code_temp.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code)))
            {

                ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.username_trus);
                ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_trus);
                ((EditText)mView.findViewById(R.id.password_confirm_textfield)).setHint(R.string.cpassworda_trus);
                ((EditText)mView.findViewById(R.id.email_textfield)).setHint(R.string.email_trus);
                ((EditText)mView.findViewById(R.id.referral_code)).setHint(R.string.referral_code_trus);

                ((TextView)mView.findViewById(R.id.eula_button)).setText(R.string.iagree_trus);
                ((TextView)mView.findViewById(R.id.submit_button)).setText(R.string.continuea_trus);


            }else if(lang_code_temp.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code)))
            {

                ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.username_thailand);
                ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_thailand);
                ((EditText)mView.findViewById(R.id.password_confirm_textfield)).setHint(R.string.cpassworda_thailand);
                ((EditText)mView.findViewById(R.id.email_textfield)).setHint(R.string.email_thailand);
                ((EditText)mView.findViewById(R.id.referral_code)).setHint(R.string.referral_code_thailand);

                ((TextView)mView.findViewById(R.id.eula_button)).setText(R.string.iagree_thailand);
                ((TextView)mView.findViewById(R.id.submit_button)).setText(R.string.continuea_thailand);


            }else if(lang_code_temp.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code)))
            {

                ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.usernamea_tur);
                ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_tur);
                ((EditText)mView.findViewById(R.id.password_confirm_textfield)).setHint(R.string.cpassworda_tur);
                ((EditText)mView.findViewById(R.id.email_textfield)).setHint(R.string.emaila_tur);
                ((EditText)mView.findViewById(R.id.referral_code)).setHint(R.string.referral_code_tur);

                ((TextView)mView.findViewById(R.id.eula_button)).setText(R.string.iagree_tur);
                ((TextView)mView.findViewById(R.id.submit_button)).setText(R.string.continuea_tur);


            }else if(lang_code_temp.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code)))
            {

                ((EditText)mView.findViewById(R.id.username_textfield)).setHint(R.string.usernamea_ind);
                ((EditText)mView.findViewById(R.id.password_textfield)).setHint(R.string.passworda_ind);
                ((EditText)mView.findViewById(R.id.password_confirm_textfield)).setHint(R.string.cpassworda_ind);
                ((EditText)mView.findViewById(R.id.email_textfield)).setHint(R.string.emaila_ind);
                ((EditText)mView.findViewById(R.id.referral_code)).setHint(R.string.referral_code_ind);



                ((TextView)mView.findViewById(R.id.eula_button)).setText(R.string.iagree_ind);
                ((TextView)mView.findViewById(R.id.submit_button)).setText(R.string.continuea_ind);


            }
        }catch (Exception e){


        }
        boolean pUse_of_referral_code_set = f_registerReferalCodeGarvitia;
        // Reads the stored referral switch in get mode; only the exact value "1" turns the
        // referral field on.
        is_referral_code = setget_preference_str("",mActivity,get_id,"is_referral6756code");
        if(mIsBindAccountMode == false)
        {
            // v stays empty unless the switch is "1", and the same value drives both the divider
            // and the field so they show or hide together.
            String v = "";



            if(is_referral_code.equals("1"))
            {
                v = "1";
            }
            CfgIsdk.viewVisible(R.id.referral_code_garis,mView,v);
            CfgIsdk.viewVisible(R.id.referral_code,mView,v);

            if(v.equals("1"))
            {
                // The field is filled with the stored referral code so the user does not have to
                // type it.
                if(CfgIsdk.isViewNotNull(R.id.referral_code,mView) == true) {
                    edittext_referral_code = ((EditText)mView.findViewById(R.id.referral_code));
                    edittext_referral_code.setText(setget_preference_str("",mActivity,get_id,"referral6756code"));
                }
            }
        }

        // Both password fields are needed by the eye toggles and by doCreateGarvitia, so every
        // layout must contain them.
        passwordText = (EditText)mView.findViewById(R.id.password_textfield);
        confirmPasswordText = (EditText)mView.findViewById(R.id.password_confirm_textfield);

        // Close hides the keyboard before popping the form so it does not stay open over the
        // previous view.
        mView.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mNavigation.popViewController();
            }
        });

        // the hidden text mask field provides the input type used for masked passwords
        View vv  = mView.findViewById(R.id.textmask);
        // Masked input type copied from the hidden textmask view. Without that view it stays 0,
        // which equals InputType.TYPE_NULL.
        if(vv != null)int_text_hidden = ((EditText)vv).getInputType();
        // Both eye states are reset on each init, so the icons start on deyec and both fields
        // start with their layout input type.
        isEye_eye_password_confirm_textfield = false;
        isEye_eye_password_textfield = false;
        vv  = mView.findViewById(R.id.eye_password_confirm_textfield);
        if(vv != null)
        {
            ImageView_eye_password_confirm_textfield = (ImageView)vv;
            if(isEye_eye_password_confirm_textfield == true)ImageView_eye_password_confirm_textfield.setImageResource(deye);
            else ImageView_eye_password_confirm_textfield.setImageResource(deyec);
            ImageView_eye_password_confirm_textfield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText txtValue = confirmPasswordText;
                    // Each tap flips the state: shown text gets the visible password type and the
                    // deye icon, and hidden text gets back int_text_hidden and deyec.
                    isEye_eye_password_confirm_textfield	= ( isEye_eye_password_confirm_textfield) ? false : true  ;
                    if(isEye_eye_password_confirm_textfield == true)
                    {
                        // The visible password variation shows the text in plain form and keeps
                        // the field editable.
                        txtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        ImageView_eye_password_confirm_textfield.setImageResource(deye);
                    }
                    else
                    {
                        // Restores the masked type read from textmask.
                        txtValue.setInputType(int_text_hidden);
                        ImageView_eye_password_confirm_textfield.setImageResource(deyec);
                    }
                }
            });
        }
        vv = mView.findViewById(R.id.eye_password_textfield);
        if(vv != null)
        {
            ImageView_eye_password_textfield = (ImageView)vv;
            if(isEye_eye_password_textfield == true)ImageView_eye_password_textfield.setImageResource(deye);
            else ImageView_eye_password_textfield.setImageResource(deyec);
            ImageView_eye_password_textfield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle as the confirm field, applied to passwordText and its own eye
                    // icon.
                    isEye_eye_password_textfield	= ( isEye_eye_password_textfield) ? false : true  ;
                    EditText txtValue = passwordText;
                    if(isEye_eye_password_textfield == true)
                    {
                        txtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        ImageView_eye_password_textfield.setImageResource(deye);
                    }
                    else
                    {
                        txtValue.setInputType(int_text_hidden);
                        ImageView_eye_password_textfield.setImageResource(deyec);
                    }
                }
            });
        }
        // Hides the keyboard before the EULA opens on top of the form.
        mView.findViewById(R.id.eula_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Garvitia.getInstance(mActivity).openEula(mActivity);
            }
        });
        // Submit hides the keyboard first, then runs the whole validate and send flow.
        mView.findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                doCreateGarvitia();
            }
        });

        // swallows clicks on the background
        mView.findViewById(R.id.backgroundCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // null marks a layout without the custom check image. doCreateGarvitia then falls back to
        // the CheckBox.
        check_button = null;
        // If the view with this id is not an ImageView, the cast throws before the assignment, so
        // check_button stays null and the CheckBox path is used.
        try
        {
            View vvv =  mView.findViewById(R.id.check_button);
            if(vvv != null)
            {
                check_button = (ImageView)vvv;
                // Draws the initial tick from isAgree before any tap.
                check_button();
                check_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips agreement and redraws the tick right away.
                        isAgree = isAgree ? false : true;
                        check_button();
                    }
                });
            }
        }catch (Exception e){}
        // Runs after the handlers are wired, so the height cap holds from the first display.
        resize();
    }
    /**
     * Shows the check_autor drawable while isAgree is true and clears the image otherwise; it
     * returns at once when the layout has no check image.
     */
    public void check_button()
    {
        try {
            if(check_button == null)return;
            CfgIsdk.LogCfgIsdk("check_button isAgree "+isAgree);
            if (isAgree == true)check_button.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.check_autor));
            else check_button.setImageDrawable(null);
        }catch (Exception e){}
    }

    /**
     * Null checks are needed because usernameText and emailText are set only on submit and
     * edittext_referral_code only when the referral field is shown. Called only after a successful
     * request, so failed attempts keep what the user typed.
     */
    private void resetEditText()
    {
        if(passwordText != null)passwordText.setText("");
        if(confirmPasswordText != null)confirmPasswordText.setText("");
        if(usernameText != null)usernameText.setText("");
        if(emailText != null)emailText.setText("");
        if(edittext_referral_code != null)edittext_referral_code.setText("");

    }
    /**
     * True while the matching password field shows plain text; init sets both back to false.
     */
    boolean isEye_eye_password_confirm_textfield = false;
    boolean isEye_eye_password_textfield = false;
    /**
     * deye is the icon for shown text and deyec the icon for masked text.
     */
    int deye = R.drawable.eye;
    int deyec = R.drawable.eyec;
    ImageView ImageView_eye_password_confirm_textfield;
    ImageView ImageView_eye_password_textfield;
    /**
     * Masked input type taken from the textmask view in init; it stays 0 when the layout has no
     * such view.
     */
    int int_text_hidden = 0;

    /**
     * Set by init from the stored switch; doCreateGarvitia sends a referral code only when it is
     * "1".
     */
    String is_referral_code = "";
    /**
     * Validation stops at the first failed check and shows one message, so a single tap never
     * stacks popups.
     */
    private void doCreateGarvitia() {
        usernameText = (EditText)mView.findViewById(R.id.username_textfield);
        emailText = (EditText)mView.findViewById(R.id.email_textfield);
        // Stays null when the layout has no check_eula_button or the view is not a CheckBox; the
        // agreement check then treats the form as agreed.
        CheckBox checkBox = null;
        try
        {
           checkBox = (CheckBox) mView.findViewById(R.id.check_eula_button);
       }catch (Exception e){}
        String username = usernameText.getText().toString();
        String password = passwordText.getText().toString();
        String confirmPassword = confirmPasswordText.getText().toString();
        String email = emailText.getText().toString();
        // With f_binding_test on, every check below is skipped and the typed values are sent as
        // they are, even empty ones.
        if(f_binding_test == false){
            if (username.isEmpty()) {
                boolean n = true;
                int strid = R.string.username_must_be_filled;
                // Later flags override earlier ones, so with both f_cn_translation and
                // f_garvitia_thailand on, the Thai text wins.
                if (f_cn_translation) strid = R.string.username_must_be_filled_cn;
                if (f_russian_translation_ifun) strid = R.string.username_must_be_filled_trus;
                if (f_garvitia_thailand) strid = R.string.username_must_be_filled_thailand;
                // f_alert_activity sends the message to AlertActivity instead of the in-view
                // popup.
                if(f_alert_activity)n	= false;
                if(n == true)mNavigation.showStatusPopup(mActivity.getString(strid), null);
                else AlertActivity.startActivity(mActivity, String.valueOf(mActivity.getString(strid)));
                return;
            } else if (password.isEmpty()) {
                boolean n = true;
                int strid = R.string.password_must_be_filled;
                if (f_cn_translation) strid = R.string.password_must_be_filled_cn;
                if (f_russian_translation_ifun) strid = R.string.password_must_be_filled_trus;
                if (f_garvitia_thailand) strid = R.string.password_must_be_filled_thailand;
                if(f_alert_activity)n	= false;
                if(n == true)mNavigation.showStatusPopup(mActivity.getString(strid), null);
                else AlertActivity.startActivity(mActivity, String.valueOf(mActivity.getString(strid)));
                return;
            } else if (confirmPassword.isEmpty()) {
                boolean n = true;
                int strid = R.string.confirm_password_must_be_filled;
                if (f_cn_translation) strid = R.string.confirm_password_must_be_filled_cn;
                if (f_russian_translation_ifun) strid = R.string.confirm_password_must_be_filled_trus;
                if (f_garvitia_thailand) strid = R.string.confirm_password_must_be_filled_thailand;
                if(f_alert_activity)n	= false;
                if(n == true)mNavigation.showStatusPopup(mActivity.getString(strid), null);
                else AlertActivity.startActivity(mActivity, String.valueOf(mActivity.getString(strid)));
                return;
            } else if (!password.equals(confirmPassword)) {
                boolean n = true;
                int strid = R.string.confirm_password_is_incorrect;
                if (f_cn_translation) strid = R.string.confirm_password_is_incorrect_cn;
                if (f_russian_translation_ifun)strid = R.string.confirm_password_is_incorrect_trus;
                if (f_garvitia_thailand)strid = R.string.confirm_password_is_incorrect_thailand;
                if(f_alert_activity)n	= false;
                if(n == true)mNavigation.showStatusPopup(mActivity.getString(strid), null);
                else AlertActivity.startActivity(mActivity, String.valueOf(mActivity.getString(strid)));
                return;
            }  else if (email.isEmpty()) {
                boolean n = true;
                int strid = R.string.email_must_be_filled;
                if (f_cn_translation) strid = R.string.email_must_be_filled_cn;
                // In the email checks the Russian flag comes last, so it wins over Thai, unlike
                // the earlier checks.
                if (f_garvitia_thailand) strid = R.string.email_must_be_filled_thailand;
                if (f_russian_translation_ifun) strid = R.string.email_must_be_filled_trus;
                if(f_alert_activity)n	= false;
                if(n == true)mNavigation.showStatusPopup(mActivity.getString(strid), null);
                else AlertActivity.startActivity(mActivity, String.valueOf(mActivity.getString(strid)));
                return;
            } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                boolean n = true;
                int strid = R.string.email_is_invalid;
                if (f_cn_translation) strid = R.string.email_is_invalid_cn;
                if (f_garvitia_thailand) strid = R.string.email_is_invalid_thailand;
                if (f_russian_translation_ifun) strid = R.string.email_is_invalid_trus;
                if(f_alert_activity)n	= false;
                if(n == true)mNavigation.showStatusPopup(mActivity.getString(strid), null);
                else AlertActivity.startActivity(mActivity, String.valueOf(mActivity.getString(strid)));
                return;
            } else {

                // The CheckBox gives the agreement unless the custom check image exists, in which
                // case isAgree decides.
                boolean checked = checkBox != null ? checkBox.isChecked() : true;
                if(check_button != null)checked = isAgree;
                if (checked == false)
                {
                    boolean n = true;
                    int strid = R.string.eula_is_unchecked;
                    if (f_cn_translation) strid = R.string.eula_is_unchecked_cn;
                    if (f_russian_translation_ifun) strid = R.string.eula_is_unchecked_trus;
                    if (f_garvitia_thailand) strid = R.string.eula_is_unchecked_thailand;
                    if(f_alert_activity)n	= false;
                    if(n == true)mNavigation.showStatusPopup(mActivity.getString(strid), null);
                    else AlertActivity.startActivity(mActivity, String.valueOf(mActivity.getString(strid)));
                    return;
                }
            }
        }
        // With f_noLoading_binding on, no loading view is shown here, and the callbacks call
        // Loading2Activity.stopLoading as well as closeLoading.
        if(!CfgIsdk.f_noLoading_binding) mNavigation.showLoading();
        if (!mIsBindAccountMode) {
            // BoilerplateAPI carries the optional extras of the register request. Its referral
            // code is filled only when the feature flag and the stored switch are both on and the
            // field exists.
            BoilerplateAPI pAPI = new BoilerplateAPI();
            if(f_registerReferalCodeGarvitia && is_referral_code.equals("1"))
            {
                if(edittext_referral_code != null)pAPI.referral_code = edittext_referral_code.getText().toString();
            }

            // The listener runs when the request completes and must close the loading state on
            // every outcome. aErrorCode 1 is the only value this code treats as success.
            AccountManager.getInstance().doRegisterGarvitia(mActivity, username, password, email, pAPI, new LoginListener() {
                @Override
                public void onLoginComplete(int aErrorCode, String aMessage, final Account aAccount) {
                    mNavigation.closeLoading();
                    if(CfgIsdk.f_noLoading_binding )Loading2Activity.stopLoading();
                    if (aErrorCode == 1) {
                        resetEditText();
                        // An account with getIsSecured() 0 gets a warning popup, and the form
                        // closes and notifies the listener only when that popup calls back.
                        if (aAccount.getIsSecured() == 0) {
                            int strid = R.string.account_insecure;
                            if(f_cn_translation)strid = R.string.account_insecure_cn;
                            if(f_russian_translation_ifun)strid = R.string.account_insecure_trus;
                            if (f_garvitia_thailand) strid = R.string.account_insecure_thailand;

                            mNavigation.showStatusPopup(mActivity.getString(strid), new PopupViewListener() {
                                @Override
                                public void onCallback() {
                                    mNavigation.dismissView();
                                    if (mListener != null) mListener.onAuthenticated(1, aAccount);
                                }
                            });
                        } else {
                            // A secured account's id is stored under both preference keys before
                            // the floating controller is shown.
                            CfgIsdk.setget_preference_str(String.valueOf(aAccount.getId()), mActivity, set_id, "game_idCheck6675s2float");
                            CfgIsdk.setget_preference_str(String.valueOf(aAccount.getId()), mActivity, set_id, "game_idCheck6675s2");
                            CfgIsdk.LogCfgIsdk("CreateGarvitiaViewController Uber Alles "+aAccount.getIsSecured()+" aAccount.getId() "+aAccount.getId());

                            // Shows the floating controller, closes the form and then passes the
                            // account to the listener.
                            Garvitia.getInstance(mActivity).showFloatingController();
                            mNavigation.dismissView();
                            if (mListener != null) mListener.onAuthenticated(1, aAccount);
                        }
                    } else {

                        // On failure the message from the request is shown as it is, through
                        // AlertActivity when f_alert_activity is on and otherwise as a popup.
                        boolean n = true;
                        if(CfgIsdk.f_alert_activity)
                        {
                            AlertActivity.startActivity(mActivity,String.valueOf(aMessage));
                            n	= false;
                        }
                        if(n == true)mNavigation.showStatusPopup(aMessage, null);
                    }
                }
            });
        } else {
            // The bind request takes no extras and reports only a code and a message, so no
            // account reaches mListener.
            AccountManager.getInstance().doBindWithGarvitia(mActivity, username, password, email, null, new RequestListener() {
                @Override
                public void onRequestComplete(int aErrorCode, String aMessage) {
                    mNavigation.closeLoading();
                    if(CfgIsdk.f_noLoading_binding )Loading2Activity.stopLoading();
                    if (aErrorCode == 1) {
                        resetEditText();
                        // The default text is English. Later flags override earlier ones, so
                        // f_garvitia_thailand sets the English text even if another language flag
                        // is on.
                        String msg = "Binding account successful!";
                        if (f_cn_translation)
                            msg = "\u8d26\u53f7\u7ed1\u5b9a\u6210\u529f\uff01";
                        if (f_russian_translation_ifun)
                            msg = "\u041e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u044b\u0439 \u0430\u043a\u043a\u0430\u0443\u043d\u0442 \u0443\u0441\u043f\u0435\u0448\u043d\u043e!";

                        if (f_garvitia_thailand)
                            msg = "Binding account successful!";
                        boolean n = true;
                        if(f_alert_activity)
                        {
                            AlertActivity.startActivity(mActivity,String.valueOf(msg));
                            n	= false;
                        }
                        // Only the popup path closes the form when the user dismisses the message.
                        // After AlertActivity the form stays open.
                        if(n == true)mNavigation.showStatusPopup(msg, new PopupViewListener() {
                            @Override
                            public void onCallback() {
                                mNavigation.dismissView();
                            }
                        });

                    } else {
                        boolean n = true;
                        if(f_alert_activity)
                        {
                            AlertActivity.startActivity(mActivity,String.valueOf(aMessage));
                            n	= false;
                        }
                        if(n == true) mNavigation.showStatusPopup(aMessage, null);
                    }
                }
            });
        }
    }

    /**
     * Caps the frame height to the screen, minus twice the fab_margin dimension. Example: a 720 px
     * screen with a 16 px margin gives 688, so an 800 px frame is cut to 688 and a 600 px frame
     * stays 600.
     */
    private void resize()
    {
    	try
        {
            boolean pdisable = f_disable_autoregis_white;
            // Height is changed only when f_disable_autoregis_white is on; otherwise the layout
            // keeps its own height.
            if(pdisable == false)return;
            DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
            // A missing frame or a cast failure throws, and the catch below leaves the height as
            // it was.
            FrameLayout frameLayout = (FrameLayout)mView.findViewById(R.id.create_garvitia_frame);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)frameLayout.getLayoutParams();
            int vHeight = Math.round(mActivity.getResources().getDimension(R.dimen.create_garvitia_frame_height));
            int tHeight = dm.heightPixels - Math.round(mActivity.getResources().getDimension(R.dimen.fab_margin)) * 2;
            ILog.d(TAG, "vHeight: " + vHeight + ", tHeight: " + tHeight);
            if (vHeight > tHeight)
                params.height = tHeight;
            else
                params.height = vHeight;
        }catch (Exception e){}
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs resize again so the cap follows the new screen height, for example after rotation.
        resize();
    }
}
