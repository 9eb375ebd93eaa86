package com.garvitia.android.controller;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Slides the floating button to a position (ActionManager.goToWall); stop() halts a slide still
 * running, for example when the button is touched again.
 */
public class MoveAnimator {
    private static final long DURATION_IN_MS = 250;
    private View mView;

    public void start(View view, float destX, float destY) {
        stop();
        mView = view;
        mView.animate()
                .x(destX)
                .y(destY)
                .setDuration(DURATION_IN_MS)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    public void stop() {
        if (mView != null) {
            mView.animate().cancel();
        }
    }
}
