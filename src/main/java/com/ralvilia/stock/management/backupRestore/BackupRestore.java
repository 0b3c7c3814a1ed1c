/*
 * backupRestore chooses local or Drive work. For Drive it builds a client from the last signed-in
 * account, or starts sign-in when there is none. run then does one of three jobs on a
 * BackgroundAsync worker: listing, backing up or restoring. The caller's progress dialog shows
 * around the job, and afterwards the listener gets either the list or one success flag. Any
 * exception inside a job is caught and reported as isSuccess false. Restore swaps the database
 * file itself, so AppDataBase is closed around the copy and reopened after it.
 */
package com.ralvilia.stock.management.backupRestore;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.interfaces.OnAsyncBackground;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.BackgroundAsync;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Backup, restore and backup lists, local or on Google Drive. A backup is a copy of the app's Room
 * database file: local ones go to the StockMgtBackup folder beside StockMgtReport, Drive ones to the
 * app's Drive folder. Drive work first needs a signed-in account: without one the sign-in screen
 * is started with request code 1005, and the caller hands its result to handleSignInResult.
 */
public class BackupRestore {

    /**
     * The calling activity must match this code in onActivityResult before it calls
     * handleSignInResult; RestoreDriveListActivity checks 1005.
     */
    private static final int REQUEST_SIGN_IN = 1005;
    /**
     * Serves both as the parent of uploaded files and as the space the list searches, which is the
     * Drive app data folder that the DRIVE_APPDATA scope reaches.
     */
    private static final String DRIVE_FOLDER = "appDataFolder";
    /**
     * Every backup name ends with it and the local listing keeps only such files; the Drive list
     * does not filter by it.
     */
    private static final String BACKUP_EXTENSION = ".db";

    private Activity activity;

    public BackupRestore(Activity activity) {
        this.activity = activity;
    }

    /**
     * isLocal: this device or Drive. isList: deliver the backups through getList and do nothing
     * else; otherwise isBackup: take a backup, or restore rowModel. The end comes through onSuccess.
     */
    public void backupRestore(BackupRestoreProgress progressDialog, boolean isLocal, boolean isBackup, RestoreRowModel rowModel, boolean isList, OnBackupRestore listener) {
        // Local work needs no account, so run gets a null Drive, and that null is how run and its
        // helpers tell the two kinds of work apart.
        if (isLocal) {
            run(progressDialog, null, isBackup, rowModel, isList, listener);
            return;
        }
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            // The work goes on in handleSignInResult once the caller gets the sign-in result.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                    .build();
            // On this path no progress dialog shows and no listener is called until the sign-in
            // result is handed on.
            activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), REQUEST_SIGN_IN);
        } else {
            run(progressDialog, getDrive(account), isBackup, rowModel, isList, listener);
        }
    }

    /**
     * Goes on with the Drive work that waited for sign-in; the flags mean what they mean in
     * backupRestore.
     */
    public void handleSignInResult(Intent data, final boolean isBackup, final boolean isList, final RestoreRowModel rowModel, final BackupRestoreProgress progressDialog, final OnBackupRestore listener) {
        // The account is read from the sign-in screen's result asynchronously; success builds a
        // Drive client and runs the same job backupRestore would have run.
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                    run(progressDialog, getDrive(task.getResult()), isBackup, rowModel, isList, listener);
                } else {
                    // A failed sign-in is reported as onSuccess(false), even for a list request,
                    // and list listeners treat that as a load failure.
                    listener.onSuccess(false);
                }
            }
        });
    }

    private Drive getDrive(GoogleSignInAccount account) {
        // The credential carries only the app-data scope, the same one asked for at sign-in.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(activity, Collections.singleton(DriveScopes.DRIVE_APPDATA));
        credential.setSelectedAccount(account.getAccount());
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setApplicationName(activity.getString(R.string.app_name))
                .build();
    }

    /**
     * drive is null for local work. File and Drive work runs off the UI thread.
     */
    private void run(final BackupRestoreProgress progressDialog, final Drive drive, final boolean isBackup, final RestoreRowModel rowModel, final boolean isList, final OnBackupRestore listener) {
        // BackgroundAsync's own dialog is turned off (false and an empty message); the
        // BackupRestoreProgress passed in is shown and hidden instead.
        new BackgroundAsync(activity, false, "", new OnAsyncBackground() {
            private ArrayList<RestoreRowModel> list;
            // Written on the worker thread and read in onPostExecute; AsyncTask orders those
            // calls, so onPostExecute sees the values doInBackground set.
            private boolean isSuccess = false;

            @Override
            public void onPreExecute() {
                progressDialog.showDialog();
            }

            @Override
            public void doInBackground() {
                try {
                    if (isList) {
                        // A null drive means local work, so the same flag picks either the folder
                        // scan or the Drive query.
                        list = drive == null ? getLocalList() : getDriveList(drive);
                    } else if (isBackup) {
                        backup(drive);
                    } else {
                        restore(drive, rowModel);
                    }
                    // Reached only when the job threw nothing, so any exception leaves isSuccess
                    // false.
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostExecute() {
                progressDialog.dismissDialog();
                // A failed list request falls through to onSuccess(false), so list callers must
                // handle onSuccess too; a successful list never calls onSuccess.
                if (isList && isSuccess) {
                    listener.getList(list);
                } else {
                    listener.onSuccess(isSuccess);
                }
            }
        }).execute();
    }

    private File getBackupFolder() {
        // The folder StockMgtBackup at the root of external storage, used both for writing local
        // backups and for listing them.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "StockMgtBackup");
    }

    private File getDatabaseFile() {
        // Asks Room's helper for the database name and resolves it against the app's database
        // path, so backup and restore work on the live file.
        return activity.getDatabasePath(AppDataBase.getAppDatabase(activity).getOpenHelper().getDatabaseName());
    }

    private void backup(Drive drive) throws IOException {
        // Moves what the write-ahead log still holds into the database file, so the copy is whole.
        Cursor cursor = AppDataBase.getAppDatabase(activity).getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)");
        cursor.moveToFirst();
        cursor.close();
        // The timestamp from getFileNameCurrentDateTime keeps successive backups apart, and the
        // .db ending is what getLocalList looks for.
        String fileName = "Backup_" + AppConstants.getFileNameCurrentDateTime() + BACKUP_EXTENSION;
        if (drive == null) {
            File dir = getBackupFolder();
            // mkdirs creates the whole path on the first backup; a failure there shows up as an
            // exception from FileOutputStream.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // copy closes both streams when it is done.
            copy(new FileInputStream(getDatabaseFile()), new FileOutputStream(new File(dir, fileName)));
        } else {
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File();
            metadata.setName(fileName);
            metadata.setParents(Collections.singletonList(DRIVE_FOLDER));
            // Uploads the live database file under appDataFolder and asks for only the new file's
            // id in reply.
            drive.files().create(metadata, new FileContent("application/x-sqlite3", getDatabaseFile())).setFields("id").execute();
        }
    }

    /**
     * Closes the database, puts the backup in its place and opens it again.
     */
    private void restore(Drive drive, RestoreRowModel rowModel) throws IOException {
        // For local rows path is a file path; for Drive rows it is the Drive file id that
        // getDriveList stored.
        File source = new File(rowModel.getPath());
        if (drive != null) {
            // Fetched whole first, so a failed download leaves the data as it is.
            source = new File(activity.getCacheDir(), rowModel.getName());
            try (OutputStream out = new FileOutputStream(source)) {
                // try-with-resources closes the cache file even when the download throws, and at
                // that point the database is still untouched.
                drive.files().get(rowModel.getPath()).executeMediaAndDownloadTo(out);
            }
        }
        File dbFile = getDatabaseFile();
        // The database is closed before its file is overwritten, so Room is not reading or writing
        // the old file during the copy.
        AppDataBase.closeAppDatabase();
        // The WAL and shared-memory files belong to the old data; deleting them keeps SQLite from
        // replaying old log pages into the restored file.
        new File(dbFile.getPath() + "-wal").delete();
        new File(dbFile.getPath() + "-shm").delete();
        copy(new FileInputStream(source), new FileOutputStream(dbFile));
        if (drive != null) {
            // Only the downloaded cache copy is deleted; a local backup stays in its folder.
            source.delete();
        }
        // Asking for a writable database reopens the restored file now, on the worker thread,
        // rather than at the next access from the UI.
        AppDataBase.getAppDatabase(activity).getOpenHelper().getWritableDatabase();
    }

    private ArrayList<RestoreRowModel> getLocalList() {
        ArrayList<RestoreRowModel> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, and that case gives
        // an empty list.
        File[] files = getBackupFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders and files without the .db ending are skipped.
                if (file.isFile() && file.getName().endsWith(BACKUP_EXTENSION)) {
                    list.add(getRowModel(file.getName(), file.lastModified(), file.getAbsolutePath()));
                }
            }
        }
        sortNewestFirst(list);
        return list;
    }

    private ArrayList<RestoreRowModel> getDriveList(Drive drive) throws IOException {
        ArrayList<RestoreRowModel> list = new ArrayList<>();
        for (com.google.api.services.drive.model.File file : drive.files().list().setSpaces(DRIVE_FOLDER)
                .setFields("files(id, name, modifiedTime)").execute().getFiles()) {
            // The Drive id is stored as path, which restore later passes to files().get;
            // modifiedTime gives the milliseconds used for sorting.
            list.add(getRowModel(file.getName(), file.getModifiedTime().getValue(), file.getId()));
        }
        sortNewestFirst(list);
        return list;
    }

    private RestoreRowModel getRowModel(String name, long dateInMillis, String path) {
        RestoreRowModel rowModel = new RestoreRowModel();
        rowModel.setName(name);
        rowModel.setDateInMillis(dateInMillis);
        rowModel.setPath(path);
        return rowModel;
    }

    private void sortNewestFirst(ArrayList<RestoreRowModel> list) {
        Collections.sort(list, new Comparator<RestoreRowModel>() {
            @Override
            public int compare(RestoreRowModel o1, RestoreRowModel o2) {
                // The arguments are swapped for descending order, so 2000 sorts before 1000;
                // Long.compare avoids the overflow that subtracting two longs could cause.
                return Long.compare(o2.getDateInMillis(), o1.getDateInMillis());
            }
        });
    }

    private void copy(InputStream in, OutputStream out) throws IOException {
        try {
            // Reads in 8 KB chunks; read returns -1 at the end of the stream, and each pass writes
            // only the bytes it read.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when reading or writing throws, and callers open them
            // inline counting on this.
            in.close();
            out.close();
        }
    }
}
