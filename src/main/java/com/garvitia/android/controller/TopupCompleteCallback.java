/*
 * Handles a top-up result for the controller. It closes the loading overlay and, on code 1, picks
 * the success text. In activity-close mode it notifies the listener at once, then shows a toast
 * and backs out on the UI thread. Otherwise it shows a status popup, and
 * TopupCompletePopupListener notifies the listener when the popup is dismissed. Any other code
 * with a non-empty message shows an AlertActivity or a popup, and a null or empty message shows
 * nothing.
 */
package com.garvitia.android.controller;

import com.garvitia.android.R;
import com.garvitia.android.manager.listener.GoogleWalletTopupListener;
import com.garvitia.android.model.Payment;

import custom.AlertActivity;
import custom.CfgIsdk;

class TopupCompleteCallback implements GoogleWalletTopupListener {

    final ChooseVendorViewController controller;

    TopupCompleteCallback(final ChooseVendorViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onTopupComplete(
            int code, final String message, final Payment payment) {

        controller.mNavigation.closeLoading();

        boolean showPopup = true;
        // Only code 1 counts as success; every other code is treated as a failure message.
        if (code == 1) {
            int topupButtonString = R.string.topup_successful;

            // Default text unless the cn flag is set. The repaired text below overrides both.
            if (CfgIsdk.f_cn_translation) {
                topupButtonString = R.string.topup_successful_cn;
            }

            if (CfgIsdk.topupRepaired) {
                // topupRepaired is cleared as soon as it is used, so the repaired text appears for
                // one result only.
                CfgIsdk.topupRepaired = false;
                topupButtonString = R.string.topup_repaired;
            }


            if (CfgIsdk.f_topup_activity_close) {


                // In this mode the listener hears of success before any toast or back navigation.
                if (controller.mListener != null) {
                    controller.mListener.onTopupComplete(code, payment);
                }
                try {
                    if (controller.mActivity != null) {
                        controller.mActivity.runOnUiThread(new TopupSuccessRunnable(this, topupButtonString));
                    }
                } catch (Exception exception) {

                    // If posting to the controller's activity throws, the toast is shown on
                    // CfgIsdk's activity instead, which does not back out of the screen.
                    try {
                        if (CfgIsdk.getActivity() != null) {
                            CfgIsdk.getActivity().runOnUiThread(new TopupSuccessFallbackRunnable(this, topupButtonString));
                        }
                    } catch (Exception exception2) {

                    }

                }


                // Activity-close mode never falls through to a popup.
                showPopup = false;

            } else {
                // In popup mode the listener is notified only when the user dismisses the popup.
                controller.mNavigation.showStatusPopup(controller.mActivity.getString(topupButtonString), new TopupCompletePopupListener(this, payment));
            }
        } else if (message != null && !message.isEmpty()) {

            boolean useAlertActivity_2 = CfgIsdk.f_alert_activity;


            // With f_alert_activity, the message goes to an AlertActivity and the popup is
            // skipped.
            if (useAlertActivity_2) {
                AlertActivity.startActivity(controller.mActivity, String.valueOf(message));
                showPopup = false;

            }

            if (showPopup) {
                controller.mNavigation.showStatusPopup(message, null);
            }
        }

    }
}
