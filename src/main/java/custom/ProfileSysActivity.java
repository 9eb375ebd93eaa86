/*
 * Thin screen that hands its lifecycle to a ProfileSysActivityController created along with the
 * activity. onCreate first passes this activity to initVar, then forwards onCreate, and onResume
 * is forwarded too. Back behaves as the default.
 */
package custom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileSysActivity extends AppCompatActivity
{
    ProfileSysActivityController profileSysActivityController = ProfileSysActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        profileSysActivityController.initVar(ProfileSysActivity.this, this);
        profileSysActivityController.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        profileSysActivityController.onResume();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
