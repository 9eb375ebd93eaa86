package com.garvitia.android.manager.listener;

/**
 * Result of a simple account request (bind, change password, forgot password, update profile,
 * logout): 1 on success, -1 with the message to show.
 */
public interface RequestListener {
    void onRequestComplete(int resultCode, String message);
}
