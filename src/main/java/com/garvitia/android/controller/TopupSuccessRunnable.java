/*
 * Shows the success text as a long toast on the controller's activity, waits, and then calls
 * onBackPressed to leave the top-up screen.
 */
package com.garvitia.android.controller;

import android.widget.Toast;

class TopupSuccessRunnable implements Runnable {

    final TopupCompleteCallback callback;
    final int messageId;

    TopupSuccessRunnable(final TopupCompleteCallback callback, int messageId) {
        this.callback = callback;
        this.messageId = messageId;
    }

    public void run() {

        Toast.makeText(callback.controller.mActivity, callback.controller.mActivity.getString(messageId), Toast.LENGTH_LONG).show();

        try {
            // The run is posted with runOnUiThread, so this 400 ms sleep holds the UI thread
            // before the back press.
            Thread.sleep(400);
        } catch (Exception exception) {

        }
        callback.controller.mActivity.onBackPressed();

    }
}
