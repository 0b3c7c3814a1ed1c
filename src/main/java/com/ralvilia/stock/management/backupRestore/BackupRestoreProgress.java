/*
 * Wraps one non-cancellable ProgressDialog built for the given activity; BackupRestore's run shows
 * it before a job and dismisses it after.
 */
package com.ralvilia.stock.management.backupRestore;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ralvilia.stock.management.R;

/**
 * The "please wait" dialog shown while a backup, restore or list request runs.
 */
@SuppressWarnings("deprecation")
public class BackupRestoreProgress {

    private ProgressDialog progressDialog;

    public BackupRestoreProgress(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    public void showDialog() {
        try {
            // The isShowing checks make repeated show or dismiss calls harmless, and exceptions
            // from a window that is already gone are printed, not thrown.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
