/*
 * Builds a profile form in init, then loads the account on push and copies the reply's JSON into
 * the fields. The update button checks the e-mail and username, then sends the fields back. fill
 * and doUpdateProfile share the field references that init sets, so init must run before onPush
 * and before any click. Each request opens the loading view, and its callback closes it before
 * handling the reply.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.garvitia.android.R;
import com.garvitia.android.common.Util;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.LoginListener;
import com.garvitia.android.manager.listener.RequestListener;
import com.garvitia.android.model.Account;

import custom.CfgIsdk;

import org.json.JSONObject;

/**
 * Profile screen pushed by Garvitia.openProfile: reads the player's data when pushed, shows it,
 * and sends edits. Same fields, checks and requests as ProfileFragment (the activity-mode profile).
 */
public class ProfileViewController extends ViewController {
    private final String TAG = "Indo.PVC";

    EditText ET_ID;
    EditText ET_Name;
    EditText ET_Username;
    EditText ET_Email;
    EditText ET_Phone;
    RadioButton maleButton;
    RadioButton femaleButton;

    public ProfileViewController(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        // With a null root, the cast needs the layout's root to be a FrameLayout itself, or it
        // throws ClassCastException. Unlike the forgot-password screen, there is no wrapper.
        mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.profile_view_layout, null);

        ET_ID = (EditText) mView.findViewById(R.id.ET_ID);
        ET_Name = (EditText) mView.findViewById(R.id.ET_Name);
        ET_Username = (EditText) mView.findViewById(R.id.ET_Username);
        ET_Email = (EditText) mView.findViewById(R.id.ET_Email);
        ET_Phone = (EditText) mView.findViewById(R.id.ET_Phone);
        maleButton = (RadioButton) mView.findViewById(R.id.RB_GenderMale);
        femaleButton = (RadioButton) mView.findViewById(R.id.RB_GenderFemale);
        // The id is shown but cannot be edited.
        ET_ID.setEnabled(false);

        mView.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the push this pops the screen; before the push it does nothing.
                onBackPressed();
            }
        });

        mView.findViewById(R.id.BTN_UpdateProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                doUpdateProfile();
            }
        });

        // swallow clicks on the background so they do not reach views underneath
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The data is read once the screen is on a navigation, which shows the loading view meanwhile.
     * A failed read shows the server message and leaves the screen.
     */
    @Override
    public void onPush() {
        mNavigation.showLoading();
        AccountManager.getInstance().doReadUserData(mActivity, true, new LoginListener() {
            @Override
            public void onLoginComplete(int statusCode, String response, Account account) {
                mNavigation.closeLoading();
                // On 1 the second argument is parsed as the profile JSON by fill.
                if (statusCode == 1) {
                    fill(response);
                } else {
                    showMessage(CfgIsdk.parseErrorMessageGet(response, 0), new PopupViewListener() {
                        @Override
                        public void onCallback() {
                            // The screen is left only when the popup closes, so the empty form
                            // stays visible behind the error.
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    /** Keys i, n, u, e, ph and gd; a missing key gives "". Gender "m"/"f" in any case. */
    private void fill(String response) {
        // If the JSON fails to parse, the catch keeps whatever the fields held. For example, gd
        // "F" becomes "f" and checks only female; a missing gd or "x" leaves both unchecked.
        try {
            JSONObject json_info = new JSONObject(response);
            ET_ID.setText(json_info.optString("i", ""));
            ET_Name.setText(json_info.optString("n", ""));
            ET_Username.setText(json_info.optString("u", ""));
            ET_Email.setText(json_info.optString("e", ""));
            ET_Phone.setText(json_info.optString("ph", ""));
            String gender = json_info.optString("gd", "").toLowerCase();
            maleButton.setChecked(gender.equals("m"));
            femaleButton.setChecked(gender.equals("f"));
        } catch (Exception e) {
        }
    }

    private void doUpdateProfile() {
        // "M" unless female is checked
        String gender = femaleButton.isChecked() ? "F" : "M";

        // The checks are e-mail empty, e-mail format, then username empty. The first failure shows
        // its message and returns before showLoading. Name and phone may be empty.
        String email = ET_Email.getText().toString();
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
        String username = ET_Username.getText().toString();
        if (username.isEmpty()) {
            showMessage(mActivity.getString(R.string.username_must_be_filled), null);
            return;
        }
        String phone = ET_Phone.getText().toString();
        String name = ET_Name.getText().toString();

        // The loading view is closed first in the callback, whatever the result.
        mNavigation.showLoading();
        // Same argument order as ProfileFragment's call.
        AccountManager.getInstance().doUpdateProfile(mActivity, name, email, phone, gender, "", "", "", "", username, new RequestListener() {
            @Override
            public void onRequestComplete(int errorCode, String message) {
                mNavigation.closeLoading();
                // On success the fields keep the edited values; nothing is read back from the
                // server.
                if (errorCode == 1) {
                    int strId = Util.pickMessage(R.string.update_profile_successful, R.string.update_profile_successful_cn, R.string.update_profile_successful_trus, R.string.update_profile_successful_thailand);
                    showMessage(mActivity.getString(strId), null);
                } else {
                    // A null message is shown as the text "null".
                    showMessage(String.valueOf(message), null);
                }
            }
        });
    }
}
