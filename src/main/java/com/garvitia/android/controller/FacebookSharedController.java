/*
 * Shares one image file as a photo through the Facebook share dialog. The caller sets the path
 * with setFilename and then calls init, which does all the work. If the file exists, it is decoded
 * into a bitmap, wrapped in photo share content and shown in a ShareDialog. If that dialog cannot
 * show photo content, the Facebook app's store page opens and a localized toast appears instead. A
 * missing file produces a toast with the path and a localized "not found" suffix.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.garvitia.android.R;
import com.garvitia.android.controller.listener.AuthenticationListener;

import custom.CfgIsdk;

import java.io.File;

public class FacebookSharedController extends  ViewController{
    private final String TAG = "Indo.ILCVC";
    private String aFilename;
    /**
     * authentication listener
     */
    private AuthenticationListener mListener;

    public FacebookSharedController(Activity activity) {
        super(activity);

    }

    /**
     * get authentication listener
     *
     * @return AuthenticationListener
     */
    public AuthenticationListener getAuthenticationListener() {
        return mListener;
    }

    /**
     * set authentication listener
     *
     * @param listener
     */
    public void setAuthenticationListener(AuthenticationListener listener) {
        mListener = listener;
    }

    public void setFilename(String aFilename) {
        this.aFilename = aFilename;
    }

    @Override
    public void init() {
       // setFilename must have been called first, because new File(null) throws a
       // NullPointerException.
       File imageFile = new File(aFilename);
        Bitmap bMap;
        if(imageFile.exists()) {
            bMap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

            SharePhoto p = new SharePhoto.Builder()
                    .setBitmap(bMap)
                    .build();
            SharePhotoContent spc= new SharePhotoContent.Builder()
                    .addPhoto(p)
                    .build();
            ShareDialog  sd = new ShareDialog(mActivity);
            // canShow reports whether a dialog for photo content can be shown on this device. When
            // it is false, the user is sent to install the app instead of sharing.
            if( ShareDialog.canShow(SharePhotoContent.class)){
                sd.show(spc);
            }else{
                // Facebook app missing: open its store page and tell the user
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"));
                mActivity.startActivity(i);

                // The flags are checked in order and each later match overwrites the earlier one,
                // so with both the Chinese and Thailand flags set, the Thailand string wins.
                int f_bkfacebook=R.string.facebook_installation;
                if(CfgIsdk.f_cn_translation){
                    f_bkfacebook=R.string.facebook_installation_cn;
                }
                if(CfgIsdk.f_russian_translation_ifun){
                    f_bkfacebook=R.string.facebook_installation_trus;
                }
                if(CfgIsdk.f_garvitia_thailand){
                    f_bkfacebook=R.string.facebook_installation_thailand;
                }


                Toast.makeText(mActivity, f_bkfacebook, Toast.LENGTH_LONG).show();
            }

        } else {
            // Same override order as above: the last matching flag decides the suffix that is
            // appended after the path.
            String msg1="not found";
            if(CfgIsdk.f_cn_translation){
                msg1="未发现";
            }
            if(CfgIsdk.f_russian_translation_ifun){
                msg1="не найдено";
            }
            if(CfgIsdk.f_garvitia_thailand){
                msg1="not found";
            }


            Toast.makeText(mActivity, aFilename+" "+msg1, Toast.LENGTH_LONG).show();

        }
    }

}
