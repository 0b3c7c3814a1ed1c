package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served by Maven Central).
 * There is no sign-in service: the sign-in intent's result carries the account the user picked
 * (AccountManager.KEY_ACCOUNT_NAME), and that account is remembered in the app's preferences as
 * the last signed-in one.
 */
public final class GoogleSignIn {

    private static final String PREF_NAME = "google_sign_in";
    private static final String KEY_ACCOUNT_NAME = "account_name";

    /** The app whose preferences remember the account: the one that last asked for a client or an account. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient();
    }

    /** The account that signed in last, or null when none has. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        appContext = context.getApplicationContext();
        String name = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_ACCOUNT_NAME, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** Reads the sign-in intent's result; fails when no account was picked. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null || name.isEmpty()) {
            return Tasks.forException(new IllegalStateException("No account was picked"));
        }
        appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ACCOUNT_NAME, name).apply();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }
}
