package com.garvitia.android.controller;

import android.app.Activity;
import android.view.View;

import com.garvitia.android.R;

/**
 * Plain message popup: the bind popup without its bind buttons, closed through
 * NavigationController.closeStatusPopup so the plain popup's callback fires.
 */
public class StatusPopupViewController extends StatusPopupBindViewController {

    public StatusPopupViewController(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        super.init();

        mView.findViewById(R.id.bind_later_button).setVisibility(View.GONE);
        mView.findViewById(R.id.bind_now_button).setVisibility(View.GONE);
        mView.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigation.closeStatusPopup();
            }
        });
    }
}
