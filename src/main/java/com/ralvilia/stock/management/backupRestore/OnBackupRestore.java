package com.ralvilia.stock.management.backupRestore;

import java.util.ArrayList;

/**
 * Answers of BackupRestore, given on the UI thread.
 */
public interface OnBackupRestore {

    /**
     * The backups found by a list request, newest first.
     */
    void getList(ArrayList<RestoreRowModel> list);

    /**
     * End of a backup or a restore, or a list request that failed.
     */
    void onSuccess(boolean isSuccess);
}
