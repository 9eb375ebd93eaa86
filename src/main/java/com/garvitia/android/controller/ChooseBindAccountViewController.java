package com.garvitia.android.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garvitia.android.R;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.manager.AccountManager;
import com.garvitia.android.manager.listener.RequestListener;

import custom.CfgIsdk;
import custom.InterfaceExit;

/**
 * Lets the player bind the current (guest) account to a Garvitia, Facebook or Google account.
 * Hosted by BindingActivity (which sets flag and InterfaceExit_) or pushed by Garvitia.bindAccount.
 * Uses the layouts of BindingarActivity (same feature as an activity), placed inside a FrameLayout
 * so their root may be any view.
 */
public class ChooseBindAccountViewController extends ViewController {
    private final String TAG = "Indo.CBAVC";

    /** Name of the hosting class, for the log. */
    public String flag = "";
    /** Set by a hosting activity; leaving the screen then closes that activity. */
    public InterfaceExit InterfaceExit_;

    public ChooseBindAccountViewController(Activity activity) {
        super(activity);
    }

    /**
     * Facebook and Google bind results. Only code 1 is success; it shows the server's message and
     * closes the screen. Any other code shows the message and stays.
     */
    private final RequestListener mBindListener = new RequestListener() {
        @Override
        public void onRequestComplete(int errorCode, String message) {
            CfgIsdk.LogCfgIsdk(flag + " ChooseBindAccountViewController bind " + errorCode + " " + message);
            mNavigation.closeLoading();
            if (errorCode == 1) {
                showMessage(String.valueOf(message), new PopupViewListener() {
                    @Override
                    public void onCallback() {
                        if (InterfaceExit_ != null) InterfaceExit_.onExitActivity();
                        else mNavigation.dismissView();
                    }
                });
            } else {
                showMessage(String.valueOf(message), null);
            }
        }
    };

    @Override
    public void init() {
        int layout = CfgIsdk.f_landscape_only ? R.layout.activity_bindarl : R.layout.activity_bindarp;
        mView = new FrameLayout(mActivity);
        LayoutInflater.from(mActivity).inflate(layout, mView, true);

        mView.findViewById(R.id.BTN_ClosePopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InterfaceExit_ != null) InterfaceExit_.onExitActivity();
                else onBackPressed();
            }
        });

        // Garvitia account: the create-account screen in bind mode
        mView.findViewById(R.id.BTN_LoginWithMainAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGarvitiaViewController createGarvitiaViewController = new CreateGarvitiaViewController(mActivity);
                createGarvitiaViewController.setIsBindAccountMode(true);
                createGarvitiaViewController.init();
                mNavigation.pushViewController(createGarvitiaViewController);
            }
        });

        mView.findViewById(R.id.BTN_LoginWithFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mNavigation.showLoading();
                    AccountManager.getInstance().doBindWithFacebook(mActivity, null, mBindListener);
                } catch (Exception e) {
                    mNavigation.closeLoading();
                }
            }
        });

        mView.findViewById(R.id.BTN_LoginWithGoogle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AccountManager.getInstance().doBindWithGoogle(mActivity, null, mBindListener);
                } catch (Exception e) {
                }
            }
        });

        // hide an option when its stored flag is exactly "0"
        try {
            if (CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, "is343fb_show").equals("0")) {
                mView.findViewById(R.id.CV_LoginWithFacebook).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        try {
            if (CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id, "is_lo343go54le_show").equals("0")) {
                mView.findViewById(R.id.CV_LoginWithGoogle).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // swallow clicks on the background so they do not reach views underneath
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
