package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount: the Google account that signed in, known by
 * its e-mail address.
 */
public class GoogleSignInAccount {

    static final String ACCOUNT_TYPE = "com.google";

    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public Account getAccount() {
        return new Account(email, ACCOUNT_TYPE);
    }
}
