package com.garvitia.android.controller;

import android.view.View;

import com.garvitia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The secondary buttons of the floating menu. They stay hidden until displayActions fans them out
 * in a row from the main button; hideActions draws them back into it. The buttons must share the
 * main button's parent, since their x/y are set in that parent's coordinates.
 */
public class ActionGroup {
    private static final long DURATION_IN_MS = 200;
    private final View mMainAction;
    private final List<View> mActions = new ArrayList<View>();
    private boolean mIsVisible = false;

    public ActionGroup(View mainAction) {
        mMainAction = mainAction;
    }

    public void add(View action) {
        action.setVisibility(View.GONE);
        mActions.add(action);
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Lays the buttons out one button size apart, starting next to the main button at x/y: with
     * horizontalWallPos 1 (left wall) they go right, with -1 (right wall) left; verticalWallPos does
     * the same downwards (1) or upwards (-1). 0 leaves that axis unchanged.
     */
    public void displayActions(float x, float y, int horizontalWallPos, int verticalWallPos) {
        float step = mMainAction.getWidth();
        if (step <= 0) {
            step = mMainAction.getResources().getDimension(R.dimen.action_button_size);
        }
        for (int i = 0; i < mActions.size(); i++) {
            View action = mActions.get(i);
            action.animate().cancel();
            action.setX(x);
            action.setY(y);
            action.setAlpha(0f);
            action.setVisibility(View.VISIBLE);
            action.bringToFront();
            action.animate()
                    .x(x + horizontalWallPos * step * (i + 1))
                    .y(y + verticalWallPos * step * (i + 1))
                    .alpha(1f)
                    .setDuration(DURATION_IN_MS)
                    .start();
        }
        mMainAction.bringToFront();
        mIsVisible = true;
    }

    public void hideActions(float x, float y) {
        for (final View action : mActions) {
            action.animate().cancel();
            action.animate()
                    .x(x)
                    .y(y)
                    .alpha(0f)
                    .setDuration(DURATION_IN_MS)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            action.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
        mIsVisible = false;
    }
}
