package com.garvitia.android.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.garvitia.android.controller.listener.PopupViewListener;

import custom.AlertActivity;
import custom.CfgIsdk;

/**
 * Base of the screens shown inside the host activity by a NavigationController. A subclass builds
 * mView in init; the NavigationController then sets mNavigation when it pushes the controller and
 * clears it after popping it, so mNavigation is null before the push.
 */
public abstract class ViewController {
    protected Activity mActivity;
    protected FrameLayout mView;
    protected NavigationController mNavigation;

    public ViewController(Activity activity) {
        mActivity = activity;
    }

    public abstract void init();

    public View getView() {
        return mView;
    }

    public void setNavigationController(NavigationController navigationController) {
        mNavigation = navigationController;
    }

    public void onPush() {
    }

    public void onPop() {
    }

    public void onPutFront() {
    }

    public void onPutBehind() {
    }

    /**
     * Leaves this screen: pops it from its navigation (popping the last one closes the navigation).
     * Returns true when the back press is consumed.
     */
    public boolean onBackPressed() {
        if (mNavigation != null) {
            mNavigation.popViewController();
            return true;
        }
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void hideKeyboard() {
        CfgIsdk.hideKeyboard(mActivity);
    }

    /**
     * AlertActivity (a toast) when f_alert_activity is set, else the status popup. The callback
     * runs when the popup closes, or at once after the toast.
     */
    protected void showMessage(String message, PopupViewListener callback) {
        if (CfgIsdk.f_alert_activity) {
            AlertActivity.startActivity(mActivity, message);
            if (callback != null) callback.onCallback();
        } else {
            mNavigation.showStatusPopup(message, callback);
        }
    }
}
