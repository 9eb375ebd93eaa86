package com.garvitia.android.controller.listener;

import com.garvitia.android.model.Payment;

/**
 * Told when a top-up ends: 1 = confirmed, -1 = failed.
 */
public interface TopupListener {
    void onTopupComplete(int resultCode, Payment payment);
}
