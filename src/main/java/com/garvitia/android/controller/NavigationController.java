/*
 * Manages a stack of view controllers shown inside one full-screen frame attached to the first
 * child of the activity's content view, with only the top controller's view attached at a time.
 * Pushing detaches the current top view and attaches the new one. Popping restores the controller
 * below or, once the stack is empty, removes the frame and unregisters from Garvitia. A loading
 * overlay and a single status popup (plain or bind) are added as separate full-screen children of
 * the same parent, tracked in their own fields, and back presses go to them before the top
 * controller. Every public method returns early when is_activity_mode is true.
 */
package com.garvitia.android.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.controller.listener.PopupViewListener;

import custom.CfgIsdk;

import java.util.Stack;

public class NavigationController {
    /**
     * When true, every public method below does nothing, and the boolean ones return false.
     */
    public boolean is_activity_mode=false;
    private Activity mActivity;
    private Stack<ViewController> mStack;
    /**
     * Controller whose view is currently attached to mActionRootView; it matches the stack top
     * after a push or a pop that leaves the stack non-empty.
     */
    private ViewController mTopViewController;
    private ActionFrameLayout mActionRootView;
    private ActionFrameLayout mLoadingView;
    /**
     * Holds whichever status popup is showing, plain or bind. Non-null means a popup is up, and
     * both show methods then refuse a second one.
     */
    private ActionFrameLayout mStatusPopupView;
    private StatusPopupViewController mStatusPopupViewController;
    private StatusPopupBindViewController mStatusPopupBindViewController;

    public NavigationController(Activity activity) {
        mActivity = activity;
        mStack = new Stack<ViewController>();
        init();
    }

    private void init() {
        mActionRootView = new ActionFrameLayout(mActivity);
        mActionRootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        // The frame goes into the first child of android.R.id.content, so the activity must have
        // set its content view before this constructor runs.
        ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
        root = (ViewGroup) root.getChildAt(0);

        root.addView(mActionRootView);
    }

    public void pushViewController(ViewController c)   {
        if(is_activity_mode){
                return;
        }
        // Only the top view is kept in the frame: the old top is detached and told it moved behind
        // before the new one is attached.
        if (mTopViewController != null) {
            mActionRootView.removeView(mTopViewController.getView());
            mTopViewController.onPutBehind();

        }

        mStack.push(c);
        c.setNavigationController(this);
        mTopViewController = c;
        mActionRootView.addView(mTopViewController.getView());
        // onPush runs before onPutFront, and both run after the view is attached.
        c.onPush();
        c.onPutFront();
    }
    /**
     * Same as pushViewController, but skips the onPush and onPutFront calls on the new controller.
     */
    public void pushViewControllerNoPush(ViewController c)   {
        if(is_activity_mode){
                return;
        }
        if (mTopViewController != null) {
            mActionRootView.removeView(mTopViewController.getView());
            mTopViewController.onPutBehind();

        }

        mStack.push(c);
        c.setNavigationController(this);
        mTopViewController = c;
        mActionRootView.addView(mTopViewController.getView());

    }
    public void popViewController() {
        if(is_activity_mode){
                return;
        }
        // Popping an empty stack only tears the frame down.
        if (mStack.empty()) {
            dismissView();
            return;
        }

        ViewController c = mStack.pop();
        mActionRootView.removeView(c.getView());
        c.onPop();

        if (mStack.empty()) {
            dismissView();
        } else {
            // The controller below becomes the top again; onPutFront runs before its view is
            // re-attached, the reverse of the push order.
            ViewController controller = mStack.peek();
            controller.onPutFront();
            mTopViewController = controller;
            mActionRootView.addView(mTopViewController.getView());
        }
        // Cleared last, so the popped controller still has its navigation controller during onPop.
        c.setNavigationController(null);
    }

    public boolean showStatusPopup(String msg, PopupViewListener callback) {
        if(is_activity_mode){
                return false;
        }
        // Showing a popup always removes the loading overlay, even when the call then returns
        // false because a popup is already up.
        closeLoading();
        if(mStatusPopupView!=null){
                return false;
        }

        mStatusPopupView = new ActionFrameLayout(mActivity,null);
        mStatusPopupView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        mStatusPopupViewController = new StatusPopupViewController(mActivity);
        mStatusPopupViewController.setPopupMessage(msg);
        mStatusPopupViewController.setCallback(callback);
        mStatusPopupViewController.setNavigationController(this);
        mStatusPopupViewController.init();
        mStatusPopupView.addView(mStatusPopupViewController.getView());

        ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
        root = (ViewGroup) root.getChildAt(0);

        // Added to the same parent as the frame but as a separate child, so pushes and pops leave
        // the popup in place.
        root.addView(mStatusPopupView);
        return true;
    }

    public void closeStatusPopup() {
        if(is_activity_mode){
                return;
        }
        if (mStatusPopupView != null) {
            ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
            root = (ViewGroup) root.getChildAt(0);
            root.removeView(mStatusPopupView);

            // The callback runs after the view is removed and the fields are cleared.
            StatusPopupViewController controller = mStatusPopupViewController;
            mStatusPopupView = null;
            mStatusPopupViewController = null;

            // Because the fields are already null, the callback may show a new popup and it will
            // be accepted.
            if (controller.getCallback() != null) {
                controller.getCallback().onCallback();
            }
        }
    }

    public boolean showStatusPopupBind(String msg, PopupViewListener callback) {
        if(is_activity_mode){
             return false;
        }

        closeLoading();

        if(CfgIsdk.f_login_activity){CfgIsdk.LogCfgIsdk("A77yd NavigationController   mStatusPopupView  ");}
        if(mStatusPopupView!=null){
            return false;
        }

        if(CfgIsdk.f_login_activity){CfgIsdk.LogCfgIsdk("A77yd NavigationController   mStatusPopupView Pass  ");}
        mStatusPopupView = new ActionFrameLayout(mActivity,null);
        mStatusPopupView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        mStatusPopupBindViewController = new StatusPopupBindViewController(mActivity);
        mStatusPopupBindViewController.setPopupMessage(msg);
        mStatusPopupBindViewController.setCallback(callback);
        mStatusPopupBindViewController.setNavigationController(this);
        mStatusPopupBindViewController.init();
        mStatusPopupView.addView(mStatusPopupBindViewController.getView());

        ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
        root = (ViewGroup) root.getChildAt(0);
        root.addView(mStatusPopupView);

        return true;
    }

    public void closeStatusPopupBind() {
        if(is_activity_mode){
                return;
        }
        if (mStatusPopupView != null) {
            ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
            root = (ViewGroup) root.getChildAt(0);
            root.removeView(mStatusPopupView);

            // Unlike closeStatusPopup, the callback runs while mStatusPopupView is still set, so a
            // show call made from inside the callback returns false.
            if (mStatusPopupBindViewController.getCallback() != null) {
                mStatusPopupBindViewController.getCallback().onCallback();
            }

            mStatusPopupView = null;
            mStatusPopupBindViewController = null;
        }
    }

    public void showLoading() {
    if(CfgIsdk.f_noLoading_binding){
    }
        if(is_activity_mode){
                return;
        }
        // The null check means repeated calls add only one overlay; closeLoading resets the field
        // so the next call adds a fresh one.
        if (mLoadingView == null) {
            mLoadingView = new ActionFrameLayout(mActivity, null);
            mLoadingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,Gravity.CENTER));
            FrameLayout fl = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.loading_layout, null);
            mLoadingView.addView(fl);
            ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
            root = (ViewGroup) root.getChildAt(0);
            root.addView(mLoadingView);
        }
    }

    public void closeLoading() {
        if(is_activity_mode){
                return;
        }
        if (mLoadingView !=null) {
                ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
                root = (ViewGroup) root.getChildAt(0);
                root.removeView(mLoadingView);
                mLoadingView = null;
        }
    }

    /**
     * Removes the root view and unregisters from Garvitia; the stack itself is left as is.
     */
    public void dismissView() {
        if(is_activity_mode){
                return;
        }
        ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
        root = (ViewGroup) root.getChildAt(0);
        root.removeView(mActionRootView);
        Garvitia.getInstance(mActivity).removeNavigationController(this);
    }

    public boolean onBackPressed() {
        if(is_activity_mode){
                return false;
        }
        // Loading view and status popup take priority over the top view controller
        if (mLoadingView != null) {
            // Back is consumed while loading, and the overlay stays in place.
            return true;
        }

        if (mStatusPopupView != null) {
            // The bind controller field is set only between showStatusPopupBind and
            // closeStatusPopupBind, so it tells which kind of popup is up.
            if (mStatusPopupBindViewController != null) {
                closeStatusPopupBind();
            } else {
                closeStatusPopup();
            }
            // With no controllers pushed, closing the popup also removes the frame.
            if (mStack.empty()) {
                dismissView();
            }
            return true;
        }

        if (mTopViewController != null) {
            // The top controller decides whether the press was handled.
            return mTopViewController.onBackPressed();
        }

        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if(is_activity_mode){
                return;
        }
        // Every stacked controller is notified, including those whose views are currently
        // detached.
        for (ViewController c : mStack) {
            c.onConfigurationChanged(newConfig);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(is_activity_mode){
                return;
        }
        // Only the top controller receives activity results.
        if (mTopViewController != null) {
            mTopViewController.onActivityResult(requestCode, resultCode, data);
        }
    }
}
