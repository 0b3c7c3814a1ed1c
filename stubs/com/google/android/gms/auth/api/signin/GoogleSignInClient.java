package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient. There is no sign-in service here: the sign-in
 * intent is the platform's account chooser, and its result names the account the user picks.
 */
public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{GoogleSignInAccount.ACCOUNT_TYPE},
                null, null, null, null);
    }
}
