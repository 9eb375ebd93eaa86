package com.garvitia.android.controller.listener;

import com.garvitia.android.model.Account;

/**
 * Told when a sign-in, registration or sign-out screen finishes. The code is 1 on success.
 */
public interface AuthenticationListener {
    void onAuthenticated(int resultCode, Account account);
}
