package com.garvitia.android.controller.listener;

/**
 * Called when a status popup is closed.
 */
public interface PopupViewListener {
    void onCallback();
}
