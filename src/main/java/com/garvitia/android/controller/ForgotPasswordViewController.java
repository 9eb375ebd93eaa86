/*
 * Builds the forgot-password form in init and localizes its title and button by the SDK language.
 * The submit button runs doForgotPassword, which checks the e-mail locally before it sends
 * anything. On success the screen is popped once the message closes; on failure the server text is
 * shown and the form stays. init must run before the push, because mView and every listener are
 * set only there, while the click handlers rely on mNavigation, which is set by the push.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvitia.android.R;
import com.garvitia.android.common.Util;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.RequestListener;

import custom.CfgIsdk;

/**
 * Forgot-password screen pushed from the login screen: checks the e-mail and asks the server to
 * send the password. Uses the layouts of ForgotPasswordarActivity (same feature as an activity),
 * placed inside a FrameLayout so their root may be any view.
 */
public class ForgotPasswordViewController extends ViewController {
    private final String TAG = "Indo.FPVC";

    public ForgotPasswordViewController(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        int layout = CfgIsdk.f_landscape_only ? R.layout.activity_forgotpassarold : R.layout.activity_forgotpassaroldp;
        mView = new FrameLayout(mActivity);
        // With attachToRoot true the inflated root becomes a child of mView, so every findViewById
        // on mView below searches inside it.
        LayoutInflater.from(mActivity).inflate(layout, mView, true);

        // A language matching none of these keeps the layout's text.
        try {
            // If the language is null, equals throws and the catch leaves the layout's own text in
            // place.
            String language = CfgIsdk.get_sdk_language();
            // Android resource ids are nonzero, so 0 marks that no language matched.
            int title = 0;
            if (language.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) title = R.string.fpassword_tcn;
            else if (language.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) title = R.string.fpassword_trus;
            else if (language.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) title = R.string.fpassword_thailand;
            else if (language.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) title = R.string.fpassword_spa;
            else if (language.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) title = R.string.fpassword_tur;
            else if (language.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) title = R.string.fpassword_ind;
            // The header and the submit button get the same string.
            if (title != 0) {
                ((TextView) mView.findViewById(R.id.TV_HeaderTitle)).setText(title);
                ((Button) mView.findViewById(R.id.BTN_ForgotPassword)).setText(title);
            }
        } catch (Exception e) {
        }

        mView.findViewById(R.id.BTN_ForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard closes before validation, so it is already hidden whichever message
                // follows.
                hideKeyboard();
                doForgotPassword();
            }
        });

        // Before the push mNavigation is null, so onBackPressed returns false and the click does
        // nothing.
        mView.findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // swallow clicks on the background so they do not reach views underneath
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void doForgotPassword() {
        String email = ((EditText) mView.findViewById(R.id.ET_Email)).getText().toString();

        if (email.isEmpty()) {
            int strId = Util.pickMessage(R.string.email_must_be_filled, R.string.email_must_be_filled_cn, R.string.email_must_be_filled_trus, R.string.email_must_be_filled_thailand);
            showMessage(mActivity.getString(strId), null);
            return;
        }

        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            int strId = Util.pickMessage(R.string.email_is_invalid, R.string.email_is_invalid_cn, R.string.email_is_invalid_trus, R.string.email_is_invalid_thailand);
            showMessage(mActivity.getString(strId), null);
            return;
        }

        // Every branch of the callback closes this loading view first.
        mNavigation.showLoading();
        AccountManager.getInstance().doForgotPassword(mActivity, email, new RequestListener() {
            @Override
            public void onRequestComplete(int errorCode, String message) {
                mNavigation.closeLoading();
                if (errorCode == 1) {
                    int strId = Util.pickMessage(R.string.forgot_password_has_been_sent, R.string.forgot_password_has_been_sent_cn, R.string.forgot_password_has_been_sent_trus, R.string.forgot_password_has_been_sent_thailand);
                    // back to the login screen once the mail is on its way
                    final NavigationController navigation = mNavigation;
                    // The captured navigation is used instead of mNavigation, which the base class
                    // says is cleared after a pop. With the alert activity this callback runs
                    // right away, so the screen pops as soon as the toast starts.
                    showMessage(mActivity.getString(strId), new PopupViewListener() {
                        @Override
                        public void onCallback() {
                            navigation.popViewController();
                        }
                    });
                } else {
                    // A null server message becomes the text "null" here instead of throwing.
                    showMessage(String.valueOf(message), null);
                }
            }
        });
    }
}
