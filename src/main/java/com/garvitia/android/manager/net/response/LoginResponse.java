package com.garvitia.android.manager.net.response;

import com.garvitia.android.model.Account;
import com.google.gson.Gson;

/**
 * Reply of the login-type requests (login, register, read user, bind, change password, update
 * profile): the envelope plus the account keys of model.Account at the top level.
 */
public class LoginResponse extends BaseResponse {

    /** The account of a successful reply, or null when the reply is a failure or unreadable. */
    public Account toAccount() {
        if (getStatus() != 1 || raw == null) {
            return null;
        }
        try {
            return new Gson().fromJson(raw, Account.class);
        } catch (Exception e) {
            return null;
        }
    }
}
