/*
 * Screen for changing the account password. It inflates a form with current, new and confirm
 * fields and relabels the hints and button for the SDK language. On submit it hides the keyboard,
 * validates the input and hands it to AccountManager. Validation stops at the first failure, and
 * failures and the server's reply are reported through AlertActivity. Messages in the validation
 * and reply paths pick their language from CfgIsdk translation flags, while the labels follow
 * CfgIsdk.get_sdk_language(), so the two can differ.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.RequestListener;

public class ChangePasswordFragment extends Fragment {
    Button BTNChangePassword;
    /**
     * Kept from onCreateView so that doChangePassword can look up the three input fields when the
     * button is pressed.
     */
    View rootView;

    /**
     * Captured once in onCreateView; the click handler and the server callback use this reference
     * rather than calling getActivity() again.
     */
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_changepassword, container, false);
        this.activity = getActivity();

        // Each press hides the keyboard, then validates and submits the current contents of the
        // three fields.
        rootView.findViewById(R.id.BTN_ChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CfgIsdk.hideKeyboard(activity);
                doChangePassword();
            }
        });
        try {
            // The SDK language code is compared against ISO codes from string resources; a code
            // that matches none of the seven branches leaves the layout's own hints and button
            // text.
            String languageISOCodeUsed = CfgIsdk.get_sdk_language();
            // Hints go through CfgIsdk.getStringXML, while the button text is set directly from
            // the resource id.
            if (languageISOCodeUsed.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code))) {
                ((TextInputLayout) rootView.findViewById(R.id.TIL_NewPassword)).setHint(CfgIsdk.getStringXML(R.string.newpassword_tcn));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_tcn));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_CurrentPassword)).setHint(CfgIsdk.getStringXML(R.string.changepassworda_tcn));
                ((Button) rootView.findViewById(R.id.BTN_ChangePassword)).setText(R.string.submita_tcn);
            } else if (languageISOCodeUsed.equals(CfgIsdk.getStringXML(R.string.language_english_iso_code))) {
                ((TextInputLayout) rootView.findViewById(R.id.TIL_NewPassword)).setHint(CfgIsdk.getStringXML(R.string.newpassword));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_CurrentPassword)).setHint(CfgIsdk.getStringXML(R.string.changepassworda));
                ((Button) rootView.findViewById(R.id.BTN_ChangePassword)).setText(R.string.submita);
            } else if (languageISOCodeUsed.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code))) {
                ((TextInputLayout) rootView.findViewById(R.id.TIL_NewPassword)).setHint(CfgIsdk.getStringXML(R.string.newpassword_trus));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_trus));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_CurrentPassword)).setHint(CfgIsdk.getStringXML(R.string.changepassworda_trus));
                ((Button) rootView.findViewById(R.id.BTN_ChangePassword)).setText(R.string.submita_trus);
            } else if (languageISOCodeUsed.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code))) {
                ((TextInputLayout) rootView.findViewById(R.id.TIL_NewPassword)).setHint(CfgIsdk.getStringXML(R.string.newpassword_thailand));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_thailand));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_CurrentPassword)).setHint(CfgIsdk.getStringXML(R.string.changepassworda_thailand));
                ((Button) rootView.findViewById(R.id.BTN_ChangePassword)).setText(R.string.submita_thailand);
            } else if (languageISOCodeUsed.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code))) {
                ((TextInputLayout) rootView.findViewById(R.id.TIL_NewPassword)).setHint(CfgIsdk.getStringXML(R.string.newpassword_spa));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_spa));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_CurrentPassword)).setHint(CfgIsdk.getStringXML(R.string.changepassworda_spa));
                ((Button) rootView.findViewById(R.id.BTN_ChangePassword)).setText(R.string.submit_spa);
            } else if (languageISOCodeUsed.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code))) {
                ((TextInputLayout) rootView.findViewById(R.id.TIL_NewPassword)).setHint(CfgIsdk.getStringXML(R.string.newpassword_tur));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_tur));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_CurrentPassword)).setHint(CfgIsdk.getStringXML(R.string.changepassworda_tur));
                ((Button) rootView.findViewById(R.id.BTN_ChangePassword)).setText(R.string.submit_tur);
            } else if (languageISOCodeUsed.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code))) {
                ((TextInputLayout) rootView.findViewById(R.id.TIL_NewPassword)).setHint(CfgIsdk.getStringXML(R.string.newpassword_ind));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_ConfirmPassword)).setHint(CfgIsdk.getStringXML(R.string.cpassworda_ind));
                ((TextInputLayout) rootView.findViewById(R.id.TIL_CurrentPassword)).setHint(CfgIsdk.getStringXML(R.string.changepassworda_ind));
                ((Button) rootView.findViewById(R.id.BTN_ChangePassword)).setText(R.string.submit_ind);
            }
        } catch (Exception ign) {

        }

        // Any exception during relabelling, such as a null language code, is ignored, so the view
        // is still returned with whatever labels were set up to that point.
        return rootView;
    }

    /**
     * Reads the three fields at the moment of the press and validates in a fixed order: new
     * password present, confirm password present, then the two equal. The current password is not
     * checked here and is sent as typed, even when empty.
     */
    private void doChangePassword() {
        final EditText CurrentPasswordField = (EditText) rootView.findViewById(R.id.ET_CurrentPassword);
        final EditText NewPasswordField = (EditText) rootView.findViewById(R.id.ET_NewPassword);
        final EditText ConfirmPasswordField = (EditText) rootView.findViewById(R.id.ET_ConfirmPassword);

        String CurrentPassword = CurrentPasswordField.getText().toString();
        String NewPassword = NewPasswordField.getText().toString();
        String ConfirmPassword = ConfirmPasswordField.getText().toString();

        // The default message id is overridden by each flag in turn, so the last flag that is set
        // wins; with both f_cn_translation and f_garvitia_thailand true, the Thailand string is
        // used.
        if (NewPassword.isEmpty()) {
            int id_error = R.string.new_password_must_be_filled;
            if (CfgIsdk.f_cn_translation) {
                id_error = R.string.new_password_must_be_filled_cn;
            }

            if (CfgIsdk.f_russian_translation_ifun) {
                id_error = R.string.new_password_must_be_filled_trus;
            }

            if (CfgIsdk.f_garvitia_thailand) {
                id_error = R.string.new_password_must_be_filled_thailand;
            }

            // The message is shown only when f_alert_activity is set; otherwise the method returns
            // with no feedback, and the request is still not sent.
            if (CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(activity, String.valueOf(activity.getString(id_error)));
            }
            return;
        }
        // Reached only with a non-empty new password, so an empty confirmation gets its own
        // message instead of the mismatch one.
        if (ConfirmPassword.isEmpty()) {
            int id_error = R.string.confirm_password_must_be_filled;
            if (CfgIsdk.f_cn_translation) {
                id_error = R.string.confirm_password_must_be_filled_cn;
            }

            if (CfgIsdk.f_russian_translation_ifun) {
                id_error = R.string.confirm_password_must_be_filled_trus;
            }

            if (CfgIsdk.f_garvitia_thailand) {
                id_error = R.string.confirm_password_must_be_filled_thailand;
            }

            if (CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(activity, String.valueOf(activity.getString(id_error)));
            }
            return;
        }

        // Both fields are non-empty here, and equals compares exactly, so abc and abc with a
        // trailing space count as a mismatch.
        if (!NewPassword.equals(ConfirmPassword)) {
            int id_error = R.string.confirm_password_is_incorrect;
            if (CfgIsdk.f_cn_translation) {
                id_error = R.string.confirm_password_is_incorrect_cn;
            }

            if (CfgIsdk.f_russian_translation_ifun) {
                id_error = R.string.confirm_password_is_incorrect_trus;
            }

            if (CfgIsdk.f_garvitia_thailand) {
                id_error = R.string.confirm_password_is_incorrect_thailand;
            }

            if (CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(activity, String.valueOf(activity.getString(id_error)));
            }
            return;
        }
        // The reply arrives through the listener; activity is the reference captured in
        // onCreateView.
        AccountManager.getInstance().doChangePassword(activity, CurrentPassword, NewPassword, new RequestListener() {
            @Override
            public void onRequestComplete(int statusCode, String message) {
                // Status 1 means success and shows a local message chosen by the flags; any other
                // status shows the message text supplied with the reply as it is.
                if (statusCode == 1) {
                    int id_error = R.string.change_password_is_successful;
                    if (CfgIsdk.f_cn_translation) {
                        id_error = R.string.change_password_is_successful_cn;
                    }

                    if (CfgIsdk.f_russian_translation_ifun) {
                        id_error = R.string.change_password_is_successful_trus;
                    }

                    if (CfgIsdk.f_garvitia_thailand) {
                        id_error = R.string.change_password_is_successful_thailand;
                    }

                    if (CfgIsdk.f_alert_activity) {
                        AlertActivity.startActivity(activity, String.valueOf(activity.getString(id_error)));
                    }
                } else {
                    if (CfgIsdk.f_alert_activity) {
                        // String.valueOf turns a null message into the text null rather than
                        // throwing.
                        AlertActivity.startActivity(activity, String.valueOf(message));
                    }
                }
            }
        });
    }

}
