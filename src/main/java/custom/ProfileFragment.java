/*
 * Shows and edits the user's profile inside a fragment. onCreateView inflates the layout, wires
 * the update and bind buttons, then calls init. init finds the input fields, relabels hints and
 * buttons for the SDK language, and fills the fields from the JSON string in json_api. The caller
 * must set json_api before the view is created, because it is read only once, in init. On the
 * update click, doUpdateProfile checks email and username, sends the form through AccountManager,
 * and reports the result through AlertActivity when CfgIsdk.f_alert_activity is set.
 */
package custom;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.garvitia.android.R;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.RequestListener;

import org.json.JSONObject;

public class ProfileFragment extends Fragment
{
    View rootView;
    Activity activity;

    Button BTNUpdateProfile;
    Button BTNBindAccount;

    /**
     * Expected to be a JSON object with the keys i, n, u, e, ph and gd, for example
     * {"i":"42","n":"Ann","gd":"F"}. With the default empty string, the JSONObject constructor in
     * init throws, so every field keeps its layout text.
     */
    public String json_api = "";

    EditText ET_ID = null;
    EditText ET_Name = null;
    EditText ET_Username = null;
    EditText ET_Email = null;
    EditText ET_Phone = null;
    RadioButton maleButton = null;
    RadioButton femaleButton = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        // FIND ACTIVITY
        activity = this.getActivity();

        // BTNUpdateProfile
        BTNUpdateProfile = rootView.findViewById(R.id.BTN_UpdateProfile);
        BTNUpdateProfile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CfgIsdk.hideKeyboard(activity);
                doUpdateProfile();
            }
        });

        // BTNBindAccount
        BTNBindAccount = rootView.findViewById(R.id.BTN_BindAccount);
        BTNBindAccount.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // With a single login vendor, binding goes through the registration screen with a
                // BoilerplateMain whose mode is "binding". Otherwise it opens the binding screen
                // with no extra data.
                if(CfgIsdk.f_onlyOneLoginVendor==true)
                {
                    BoilerplateMain bmain = BoilerplateMain.init();
                    bmain.mode = "binding";
                    RegisterarActivity.startActivity(activity, bmain);
                }
                else {
                    BindingarActivity.startActivity(activity, null);
                }
            }
        });

        // init runs after rootView is assigned, since every lookup it does goes through rootView.
        init();

        return rootView;
    }

    private void init()
    {
        try
        {
            // The field lookups come before the language block, so they are set even if the
            // relabeling throws.
            ET_ID = (EditText) rootView.findViewById(R.id.ET_ID);
            ET_Name = (EditText) rootView.findViewById(R.id.ET_Name);
            ET_Username = (EditText) rootView.findViewById(R.id.ET_Username);
            ET_Email = (EditText) rootView.findViewById(R.id.ET_Email);
            ET_Phone = (EditText) rootView.findViewById(R.id.ET_Phone);
            maleButton = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);

            try
            {
                // The SDK language is compared with ISO codes from string resources. Each matching
                // branch relabels the same three hints, two buttons and two radio buttons, and if
                // no code matches, the layout's own labels stay.
                String datal = CfgIsdk.get_sdk_language();

                // If get_sdk_language returned null, this equals call would throw. The inner catch
                // then skips only the relabeling, and the fields are still filled below.
                if(datal.equals(CfgIsdk.getStringXML(R.string.language_chinese_iso_code)))
                {
                    TextInputLayout ET_NameTI = (TextInputLayout) rootView.findViewById(R.id.ET_NameTI);
                    ET_NameTI.setHint(CfgIsdk.getStringXML(R.string.fullname_tcn));

                    TextInputLayout ET_UsernameTI = (TextInputLayout) rootView.findViewById(R.id.ET_UsernameTI);
                    ET_UsernameTI.setHint(CfgIsdk.getStringXML(R.string.username_tcn));

                    TextInputLayout ET_PhoneTI = (TextInputLayout) rootView.findViewById(R.id.ET_PhoneTI);
                    ET_PhoneTI.setHint(CfgIsdk.getStringXML(R.string.mobilephone_tcn));

                    Button BTN_UpdateProfile = (Button) rootView.findViewById(R.id.BTN_UpdateProfile);
                    BTN_UpdateProfile.setText(R.string.submita_tcn);

                    Button BTN_BindAccount = (Button) rootView.findViewById(R.id.BTN_BindAccount);
                    BTN_BindAccount.setText(R.string.binding_tcn);

                    RadioButton RB_GenderMale = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);
                    RB_GenderMale.setText(R.string.male_tcn);

                    RadioButton RB_GenderFemale = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);
                    RB_GenderFemale.setText(R.string.female_tcn);
                }
                else if(datal.equals(CfgIsdk.getStringXML(R.string.language_english_iso_code)))
                {
                    TextInputLayout ET_NameTI = (TextInputLayout) rootView.findViewById(R.id.ET_NameTI);
                    ET_NameTI.setHint(CfgIsdk.getStringXML(R.string.nameb));

                    TextInputLayout ET_UsernameTI = (TextInputLayout) rootView.findViewById(R.id.ET_UsernameTI);
                    ET_UsernameTI.setHint(CfgIsdk.getStringXML(R.string.usernamea));

                    TextInputLayout ET_PhoneTI = (TextInputLayout) rootView.findViewById(R.id.ET_PhoneTI);
                    ET_PhoneTI.setHint(CfgIsdk.getStringXML(R.string.phonea));

                    Button BTN_UpdateProfile = (Button) rootView.findViewById(R.id.BTN_UpdateProfile);
                    BTN_UpdateProfile.setText(R.string.submita);

                    Button BTN_BindAccount = (Button) rootView.findViewById(R.id.BTN_BindAccount);
                    BTN_BindAccount.setText(R.string.binding);

                    RadioButton RB_GenderMale = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);
                    RB_GenderMale.setText(R.string.male);

                    RadioButton RB_GenderFemale = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);
                    RB_GenderFemale.setText(R.string.female);
                }
                else if(datal.equals(CfgIsdk.getStringXML(R.string.language_russian_iso_code)))
                {
                    TextInputLayout ET_NameTI = (TextInputLayout) rootView.findViewById(R.id.ET_NameTI);
                    ET_NameTI.setHint(CfgIsdk.getStringXML(R.string.fullname_trus));

                    TextInputLayout ET_UsernameTI = (TextInputLayout) rootView.findViewById(R.id.ET_UsernameTI);
                    ET_UsernameTI.setHint(CfgIsdk.getStringXML(R.string.username_trus));

                    TextInputLayout ET_PhoneTI = (TextInputLayout) rootView.findViewById(R.id.ET_PhoneTI);
                    ET_PhoneTI.setHint(CfgIsdk.getStringXML(R.string.mobilephone_trus));

                    Button BTN_UpdateProfile = (Button) rootView.findViewById(R.id.BTN_UpdateProfile);
                    BTN_UpdateProfile.setText(R.string.submita_trus);

                    Button BTN_BindAccount = (Button) rootView.findViewById(R.id.BTN_BindAccount);
                    BTN_BindAccount.setText(R.string.binding_trus);

                    RadioButton RB_GenderMale = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);
                    RB_GenderMale.setText(R.string.male_trus);

                    RadioButton RB_GenderFemale = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);
                    RB_GenderFemale.setText(R.string.female_trus);
                }
                else if(datal.equals(CfgIsdk.getStringXML(R.string.language_thailand_iso_code)))
                {
                    TextInputLayout ET_NameTI = (TextInputLayout) rootView.findViewById(R.id.ET_NameTI);
                    ET_NameTI.setHint(CfgIsdk.getStringXML(R.string.fullname_thailand));

                    TextInputLayout ET_UsernameTI = (TextInputLayout) rootView.findViewById(R.id.ET_UsernameTI);
                    ET_UsernameTI.setHint(CfgIsdk.getStringXML(R.string.username_thailand));

                    TextInputLayout ET_PhoneTI = (TextInputLayout) rootView.findViewById(R.id.ET_PhoneTI);
                    ET_PhoneTI.setHint(CfgIsdk.getStringXML(R.string.mobilephone_thailand));

                    Button BTN_UpdateProfile = (Button) rootView.findViewById(R.id.BTN_UpdateProfile);
                    BTN_UpdateProfile.setText(R.string.submita_thailand);

                    Button BTN_BindAccount = (Button) rootView.findViewById(R.id.BTN_BindAccount);
                    BTN_BindAccount.setText(R.string.binding_thailand);

                    RadioButton RB_GenderMale = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);
                    RB_GenderMale.setText(R.string.male_thailand);

                    RadioButton RB_GenderFemale = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);
                    RB_GenderFemale.setText(R.string.female_thailand);
                }
                else if(datal.equals(CfgIsdk.getStringXML(R.string.language_spanish_iso_code)))
                {
                    TextInputLayout ET_NameTI = (TextInputLayout) rootView.findViewById(R.id.ET_NameTI);
                    ET_NameTI.setHint(CfgIsdk.getStringXML(R.string.fullnamea_spa));

                    TextInputLayout ET_UsernameTI = (TextInputLayout) rootView.findViewById(R.id.ET_UsernameTI);
                    ET_UsernameTI.setHint(CfgIsdk.getStringXML(R.string.usernamea_spa));

                    TextInputLayout ET_PhoneTI = (TextInputLayout) rootView.findViewById(R.id.ET_PhoneTI);
                    ET_PhoneTI.setHint(CfgIsdk.getStringXML(R.string.mobilephone_spa));

                    Button BTN_UpdateProfile = (Button) rootView.findViewById(R.id.BTN_UpdateProfile);
                    BTN_UpdateProfile.setText(R.string.submit_spa);

                    Button BTN_BindAccount = (Button) rootView.findViewById(R.id.BTN_BindAccount);
                    BTN_BindAccount.setText(R.string.binding_spa);

                    RadioButton RB_GenderMale = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);
                    RB_GenderMale.setText(R.string.male_spa);

                    RadioButton RB_GenderFemale = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);
                    RB_GenderFemale.setText(R.string.female_spa);
                }
                else if(datal.equals(CfgIsdk.getStringXML(R.string.language_turkish_iso_code)))
                {
                    TextInputLayout ET_NameTI = (TextInputLayout) rootView.findViewById(R.id.ET_NameTI);
                    ET_NameTI.setHint(CfgIsdk.getStringXML(R.string.fullnamea_tur));

                    TextInputLayout ET_UsernameTI = (TextInputLayout) rootView.findViewById(R.id.ET_UsernameTI);
                    ET_UsernameTI.setHint(CfgIsdk.getStringXML(R.string.usernamea_tur));

                    TextInputLayout ET_PhoneTI = (TextInputLayout) rootView.findViewById(R.id.ET_PhoneTI);
                    ET_PhoneTI.setHint(CfgIsdk.getStringXML(R.string.mobilephone_tur));

                    Button BTN_UpdateProfile = (Button) rootView.findViewById(R.id.BTN_UpdateProfile);
                    BTN_UpdateProfile.setText(R.string.submit_tur);

                    Button BTN_BindAccount = (Button) rootView.findViewById(R.id.BTN_BindAccount);
                    BTN_BindAccount.setText(R.string.binding_tur);

                    RadioButton RB_GenderMale = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);
                    RB_GenderMale.setText(R.string.male_tur);

                    RadioButton RB_GenderFemale = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);
                    RB_GenderFemale.setText(R.string.female_tur);
                }
                else if(datal.equals(CfgIsdk.getStringXML(R.string.language_indonesian_iso_code)))
                {
                    TextInputLayout ET_NameTI = (TextInputLayout) rootView.findViewById(R.id.ET_NameTI);
                    ET_NameTI.setHint(CfgIsdk.getStringXML(R.string.fullnamea_ind));

                    TextInputLayout ET_UsernameTI = (TextInputLayout) rootView.findViewById(R.id.ET_UsernameTI);
                    ET_UsernameTI.setHint(CfgIsdk.getStringXML(R.string.usernamea_ind));

                    TextInputLayout ET_PhoneTI = (TextInputLayout) rootView.findViewById(R.id.ET_PhoneTI);
                    ET_PhoneTI.setHint(CfgIsdk.getStringXML(R.string.mobilephone_ind));

                    Button BTN_UpdateProfile = (Button) rootView.findViewById(R.id.BTN_UpdateProfile);
                    BTN_UpdateProfile.setText(R.string.submit_ind);

                    Button BTN_BindAccount = (Button) rootView.findViewById(R.id.BTN_BindAccount);
                    BTN_BindAccount.setText(R.string.binding_ind);

                    RadioButton RB_GenderMale = (RadioButton) rootView.findViewById(R.id.RB_GenderMale);
                    RB_GenderMale.setText(R.string.male_ind);

                    RadioButton RB_GenderFemale = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);
                    RB_GenderFemale.setText(R.string.female_ind);
                }
            }
            catch(Exception e) {}

            // The female button is looked up outside the inner try, so a relabeling failure cannot
            // leave it null. doUpdateProfile calls isChecked on it without a null check.
            femaleButton = (RadioButton) rootView.findViewById(R.id.RB_GenderFemale);

            // A non-JSON or empty json_api throws here and jumps to the outer catch, leaving all
            // fields unfilled. Missing keys do not throw, because optString returns the given
            // default "".
            JSONObject json_info = new JSONObject(this.json_api);

            String id = json_info.optString("i","");
            ET_ID.setText(id);
            // The ID is shown but cannot be edited, and doUpdateProfile never reads it.
            ET_ID.setEnabled(false);

            String name = json_info.optString("n","");
            ET_Name.setText(name);

            String username = json_info.optString("u","");
            ET_Username.setText(username);

            String email = json_info.optString("e","");
            ET_Email.setText(email);

            String phone = json_info.optString("ph","");
            ET_Phone.setText(phone);

            // Gender matching ignores case: "M" or "m" checks male, "F" or "f" checks female, and
            // any other value, including a missing key, clears both buttons.
            String gender = json_info.optString("gd","").toLowerCase();
            if(gender.equals("m")) {
                maleButton.setChecked(true);
                femaleButton.setChecked(false);
            }else if(gender.equals("f")){
                femaleButton.setChecked(true);
                maleButton.setChecked(false);
            }else{
                maleButton.setChecked(false);
                femaleButton.setChecked(false);
            }
        }
        catch(Exception ex){}
    }

    private void doUpdateProfile()
    {
        // The gender defaults to "M" unless female is checked, so a form with neither button
        // checked is sent as "M".
        String gr = "M";
        if(femaleButton.isChecked()){
            gr = "F";
        }

        String et_email = ET_Email.getText().toString();
        // The checks run in this order: empty email, then email format, then empty username. The
        // first failure returns before any request is sent. Name and phone are not checked and may
        // be sent empty.
        if(et_email.isEmpty())
        {
            int jsolg = R.string.email_must_be_filled;
            // As with the other messages here, later flags override earlier ones, so the Thailand
            // flag takes priority, then Russian, then Chinese, and the plain resource is used when
            // none is set.
            jsolg = CfgIsdk.f_cn_translation==true?R.string.email_must_be_filled_cn:jsolg;
            jsolg = CfgIsdk.f_russian_translation_ifun==true?R.string.email_must_be_filled_trus:jsolg;
            jsolg = CfgIsdk.f_garvitia_thailand==true?R.string.email_must_be_filled_thailand:jsolg;

            // When f_alert_activity is false, the check still stops the update, but the user sees
            // no message.
            if(CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(activity, "" + activity.getString(jsolg));
            }
            return;
        }

        if (android.util.Patterns.EMAIL_ADDRESS.matcher(et_email).matches() == false)
        {
            int jsolg = R.string.email_is_invalid;
            jsolg = CfgIsdk.f_cn_translation==true?R.string.email_is_invalid_cn:jsolg;
            jsolg = CfgIsdk.f_russian_translation_ifun==true?R.string.email_is_invalid_trus:jsolg;
            jsolg = CfgIsdk.f_garvitia_thailand==true?R.string.email_is_invalid_thailand:jsolg;

            if(CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(activity, "" + activity.getString(jsolg));
            }
            return;
        }

        String et_username = ET_Username.getText().toString();
        if(et_username.isEmpty()){
            int jsolg = R.string.username_must_be_filled;
            if(CfgIsdk.f_alert_activity) {
                AlertActivity.startActivity(activity, "" + activity.getString(jsolg));
            }
            return;
        }

        String et_phone = ET_Phone.getText().toString();

        String et_name = ET_Name.getText().toString();

        // The arguments are passed as name, email, phone, gender, four empty strings, then
        // username, and the call must keep this order.
        AccountManager.getInstance().doUpdateProfile(activity,et_name, et_email, et_phone, gr,"","","","",et_username,new RequestListener() {
            @Override
            public void onRequestComplete(final int returnInt, final String raw) {

                // Only a returnInt of 1 counts as success. Any other value shows the raw response
                // text as the message.
                if (returnInt == 1) {

                    int jsolg = R.string.update_profile_successful;
                    jsolg = CfgIsdk.f_cn_translation==true?R.string.update_profile_successful_cn:jsolg;
                    jsolg = CfgIsdk.f_russian_translation_ifun==true?R.string.update_profile_successful_trus:jsolg;
                    jsolg = CfgIsdk.f_garvitia_thailand==true?R.string.update_profile_successful_thailand:jsolg;

                    if(CfgIsdk.f_alert_activity) {
                        AlertActivity.startActivity(activity, "" + activity.getString(jsolg));
                    }
                }
                else
                {
                    if(CfgIsdk.f_alert_activity) {
                        AlertActivity.startActivity(activity, "" + raw);
                    }
                }
            }
        });
    }
}
