package com.ralvilia.stock.management.backupRestore;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Lists the Drive backups, newest first, and restores the one picked, as RestoreListActivity does
 * for local ones. Without a signed-in account the list waits for the sign-in result (1005).
 */
public class RestoreDriveListActivity extends RestoreListActivity {

    @Override
    protected boolean isLocal() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            backupRestore.handleSignInResult(data, false, true, null, progressDialog, listListener);
        }
    }
}
