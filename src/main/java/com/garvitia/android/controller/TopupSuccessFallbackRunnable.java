/*
 * Shows the success text as a long toast on CfgIsdk's activity. It is used when posting to the
 * controller's activity fails and, unlike TopupSuccessRunnable, it does not back out.
 */
package com.garvitia.android.controller;

import android.widget.Toast;

import custom.CfgIsdk;

class TopupSuccessFallbackRunnable implements Runnable {

    final TopupCompleteCallback callback;
    final int messageId;

    TopupSuccessFallbackRunnable(final TopupCompleteCallback callback, int messageId) {
        this.callback = callback;
        this.messageId = messageId;
    }

    public void run() {

        Toast.makeText(CfgIsdk.getActivity(), CfgIsdk.getActivity().getString(messageId), Toast.LENGTH_LONG).show();

    }
}
