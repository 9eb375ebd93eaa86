package com.garvitia.android.manager.listener;

import com.garvitia.android.model.Payment;

/**
 * Result of a Google Play top-up: 1 with the confirmed payment, otherwise a message (payment may
 * be null).
 */
public interface GoogleWalletTopupListener {
    void onTopupComplete(int resultCode, String message, Payment payment);
}
