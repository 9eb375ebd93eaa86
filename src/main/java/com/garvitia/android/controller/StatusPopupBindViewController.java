/*
 * Builds the bind warning popup that NavigationController.showStatusPopupBind places on screen.
 * init inflates a layout chosen by orientation and translation flags, puts the message into
 * popup_text, wires the buttons and the background, and sizes the popup frame to the screen.
 * onConfigurationChanged repeats the sizing. The close and bind-later buttons both end in
 * closeStatusPopupBind, which runs the stored callback.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvitia.android.R;
import com.garvitia.android.controller.listener.PopupViewListener;

import custom.CfgIsdk;

public class StatusPopupBindViewController extends ViewController {
    private final String TAG = "Indo.SPVC";
    private String mPopupMessage;

    /**
     * Run by NavigationController.closeStatusPopupBind when the popup closes.
     */
    private PopupViewListener mCallback;

    public StatusPopupBindViewController(Activity activity) {
        super(activity);
    }

    public void setPopupMessage(String msg) {
        this.mPopupMessage = msg;
    }

    public void setCallback(PopupViewListener callback) {
        mCallback = callback;
    }

    public PopupViewListener getCallback() {
        return mCallback;
    }

    @Override
    public void init() {
        // Later checks overwrite earlier ones: a translation flag replaces the orientation choice,
        // and the Russian flag beats the Chinese one. For example, portrait with the Chinese flag
        // set still gets popup_bind_warning_layout_ifuncn.
        int main_layoutpop=R.layout.popup_bind_warning_layout;
        int orientation = mActivity.getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            main_layoutpop=R.layout.popup_bind_warning_layoutp;
        }
        if(CfgIsdk.f_cn_translation){
            main_layoutpop=R.layout.popup_bind_warning_layout_ifuncn;
        }
        if(CfgIsdk.f_russian_translation_ifun){
            main_layoutpop=R.layout.popup_bind_warning_layout_trus;
        }


        mView = (FrameLayout) LayoutInflater.from(mActivity).inflate(main_layoutpop, null);
        // setPopupMessage must run before init, since the text is copied into the view only here.
        TextView textView = (TextView) mView.findViewById(R.id.popup_text);
        textView.setText(mPopupMessage);

        ImageButton closeButton = (ImageButton) mView.findViewById(R.id.x_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigation.closeStatusPopupBind();
            }
        });

        ImageButton bindLater = (ImageButton) mView.findViewById(R.id.bind_later_button);
        bindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mNavigation.closeStatusPopupBind();
            }
        });

        ImageButton bindNow = (ImageButton) mView.findViewById(R.id.bind_now_button);
        bindNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CfgIsdk.f_disable_binding_profile_old) {

                }
            }
        });
        // Swallow clicks on the background so they don't reach views below
        View view = mView.findViewById(R.id.backgroundPopupBind);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        resize();
    }

    /**
     * Caps the popup frame's height at the screen height minus a margin at top and bottom. For
     * example, a 1920 px screen with a 24 px margin and a 1900 px preferred height gives a maximum
     * of 1872, so the frame gets 1872.
     */
    private void resize() {
        // Get screen height in pixels
        DisplayMetrics displaymetrics = mActivity.getResources().getDisplayMetrics();
        int height = displaymetrics.heightPixels;

        // Fit the popup frame height to the screen
        FrameLayout.LayoutParams params;
        FrameLayout frame = (FrameLayout) mView.findViewById(R.id.popup_frame);
        params = (FrameLayout.LayoutParams) frame.getLayoutParams();

        // getDimension returns pixels for the current density, and rounding turns them into whole
        // pixels.
        int preferredHeight = Math.round(mActivity.getResources().getDimension(R.dimen.popup_preferred_frame_height));
        int margin = Math.round(mActivity.getResources().getDimension(R.dimen.fab_margin));
        int maxHeight = height - margin * 2;

        if(preferredHeight > maxHeight){
            params.height = maxHeight;
        }else{
            params.height = preferredHeight;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-run after a configuration change because heightPixels changes while the inflated
        // layout stays the same.
        super.onConfigurationChanged(newConfig);

        resize();
    }
}
