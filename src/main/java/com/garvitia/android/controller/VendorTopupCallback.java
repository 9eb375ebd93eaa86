/*
 * Handles a top-up result for VendorLoadCallback and reaches the controller through it. Code 401
 * closes the loading overlay and shows the message. Code 1 picks a localized success text and, in
 * activity-close mode, notifies the listener at once and shows an AlertActivity; otherwise it
 * shows a popup that notifies the listener when dismissed. Other codes with a message show it, and
 * any exception shows a fixed failure text.
 */
package com.garvitia.android.controller;

import com.garvitia.android.R;
import com.garvitia.android.controller.listener.PopupViewListener;
import com.garvitia.android.manager.listener.GoogleWalletTopupListener;
import com.garvitia.android.model.Payment;

import custom.AlertActivity;
import custom.CfgIsdk;

class VendorTopupCallback implements GoogleWalletTopupListener {

    /**
     * Used only to reach the controller as loadCallback.chooseVendor.
     */
    final VendorLoadCallback loadCallback;

    VendorTopupCallback(VendorLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onTopupComplete(int code, final String message, final Payment payment) {

        // Code 401 closes the loading overlay, shows the message and returns.
        if (code == 401) {
            CfgIsdk.LogCfgIsdk("ChooseVendorViewController Gop Stop  ");
            CfgIsdk.LogCfgIsdk("ChooseVendorViewController aPayment " + payment);

            loadCallback.chooseVendor.mNavigation.closeLoading();
            loadCallback.chooseVendor.mNavigation.showStatusPopup(message, null);

            return;
        }

        // The overlay is closed before branching, so a failure with a null or empty message leaves
        // nothing on screen.
        loadCallback.chooseVendor.mNavigation.closeLoading();


        boolean useAlertActivity_2 = CfgIsdk.f_alert_activity;

        boolean topupStatus = true;

        try {

            if (code == 1) {
                // Later flags override earlier ones; with both the cn and thailand flags set, the
                // thailand text wins.
                int topupButtonString = R.string.topup_successful;

                if (CfgIsdk.f_cn_translation) {
                    topupButtonString = R.string.topup_successful_cn;
                }


                if (CfgIsdk.f_russian_translation_ifun) {
                    topupButtonString = R.string.topup_successful_trus;
                }


                if (CfgIsdk.f_garvitia_thailand) {
                    topupButtonString = R.string.topup_successful_thailand;
                }

                // topupRepaired overrides any localized text and is cleared, so it applies to one
                // result only.
                if (CfgIsdk.topupRepaired) {
                    CfgIsdk.topupRepaired = false;
                    topupButtonString = R.string.topup_repaired;
                }


                // Activity-close mode marks the top-up complete, notifies the listener before
                // showing the text, and sets the resume flag.
                if (CfgIsdk.f_topup_activity_close) {

                    loadCallback.chooseVendor.onTopupComplete_remoteActivity = true;
                    CfgIsdk.LogCfgIsdk("ChooseVendorViewController onTopupComplete  mListener 1 " + loadCallback.chooseVendor.mListener);
                    if (loadCallback.chooseVendor.mListener != null) {


                        loadCallback.chooseVendor.mListener.onTopupComplete(1, payment);
                    }
                    loadCallback.chooseVendor.onResume_remoteActivity = true;
                    AlertActivity.startActivity(loadCallback.chooseVendor.mActivity, loadCallback.chooseVendor.mActivity.getString(topupButtonString));
                } else {
                    // In popup mode the listener is notified only after the user dismisses the
                    // popup.
                    loadCallback.chooseVendor.mNavigation.showStatusPopup(loadCallback.chooseVendor.mActivity.getString(topupButtonString), new PopupViewListener() {
                        @Override
                        public void onCallback() {
                            loadCallback.chooseVendor.mNavigation.dismissView();
                            if (loadCallback.chooseVendor.mListener != null) {
                                loadCallback.chooseVendor.mListener.onTopupComplete(1, payment);
                            }
                        }
                    });
                }

            } else if (message != null && !message.isEmpty()) {


                // On failure, the resume flag is set before the message is shown in activity-close
                // mode.
                if (CfgIsdk.f_topup_activity_close) {
                    loadCallback.chooseVendor.onResume_remoteActivity = true;

                }
                if (useAlertActivity_2) {
                    AlertActivity.startActivity(loadCallback.chooseVendor.mActivity, String.valueOf(message));
                    topupStatus = false;

                }

                if (topupStatus) {

                    loadCallback.chooseVendor.mNavigation.showStatusPopup(message, null);
                }

            }
        } catch (Exception exception) {

            // A failure while handling the result falls back to a fixed failure text, shown the
            // same two ways as a message.
            if (useAlertActivity_2) {
                if (CfgIsdk.f_topup_activity_close) {
                    loadCallback.chooseVendor.onResume_remoteActivity = true;

                }
                AlertActivity.startActivity(loadCallback.chooseVendor.mActivity, "Topup failed, please contact your customer support");
                topupStatus = false;

            }

            if (topupStatus) {

                loadCallback.chooseVendor.mNavigation.showStatusPopup("Topup failed, please contact your customer support", null);
            }
        }
    }
}
