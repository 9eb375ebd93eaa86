/*
 * Listener for the success popup: when it is dismissed, it removes the popup and only then reports
 * code 1 with the payment to the controller's listener, if one is set.
 */
package com.garvitia.android.controller;

import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.model.Payment;

class TopupCompletePopupListener implements PopupViewListener {

    final TopupCompleteCallback callback;
    final Payment payment;

    TopupCompletePopupListener(final TopupCompleteCallback callback, final Payment payment) {
        this.callback = callback;
        this.payment = payment;
    }

    @Override
    public void onCallback() {
        callback.controller.mNavigation.dismissView();
        if (callback.controller.mListener != null) {
            callback.controller.mListener.onTopupComplete(
                    1, payment);
        }
    }
}
