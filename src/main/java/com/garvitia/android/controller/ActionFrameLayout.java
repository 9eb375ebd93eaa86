package com.garvitia.android.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Overlay root used by NavigationController and ActionManager, and the root element of the
 * action_layout* files (hence the AttributeSet constructor).
 */
public class ActionFrameLayout extends FrameLayout {

    public ActionFrameLayout(Context context) {
        super(context);
    }

    public ActionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
