package com.garvitia.android.manager.listener;

import com.garvitia.android.model.Account;

/**
 * Result of a login: 1 with the account (message null), or -1 with a message (account null).
 */
public interface LoginListener {
    void onLoginComplete(int resultCode, String message, Account account);
}
