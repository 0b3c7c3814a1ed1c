/*
 * Runs the two restore list screens under Robolectric: the local one reads files created in the
 * emulated external storage folder StockMgtBackup, with modification times set for the order
 * check, and the other is led through its sign-in result. Each test idles the main looper so work
 * posted there has run before the asserts.
 */
package com.ralvilia.stock.management.backupRestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.stock.management.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * What the restore lists show: local backups newest first once storage may be read, nothing when
 * there is nothing to list.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreListActivityTest {

    @Before
    public void setUp() {
        // Runnable::run as the executor makes each AsyncTask's background work run at once on the
        // calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void localListShowsOnlyBackupsNewestFirst() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "StockMgtBackup");
        dir.mkdirs();
        // notes.txt is newest yet must not be listed; the .db files carry 1.6e12 and 1.7e12 ms, so
        // the 2023 one comes first.
        backup(new File(dir, "Backup_20200101_100000.db"), 1_600_000_000_000L);
        backup(new File(dir, "Backup_20230101_100000.db"), 1_700_000_000_000L);
        backup(new File(dir, "notes.txt"), 1_800_000_000_000L);
        // Granted before the activity is built, unlike the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        RestoreListActivity list = Robolectric.buildActivity(RestoreListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // A RecyclerView creates no rows until it is measured and laid out, and getChildAt(0)
        // needs one.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);

        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("Backup_20230101_100000.db", ((TextView) recycler.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.linData).getVisibility());
    }

    @Test
    public void localListAsksForStoragePermissionFirst() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "StockMgtBackup");
        dir.mkdirs();
        backup(new File(dir, "Backup_20230101_100000.db"), 1_700_000_000_000L);

        RestoreListActivity list = Robolectric.buildActivity(RestoreListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        // Without the grant the activity must have asked with code 1054 and show the no-data panel
        // meanwhile.
        assertEquals(1054, request.requestCode);
        assertEquals(View.VISIBLE, list.findViewById(R.id.linNoData).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric shows no permission dialog, so the grant is set on the app and the result is
        // delivered by hand.
        list.onRequestPermissionsResult(1054, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.linData).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.linNoData).getVisibility());
    }

    @Test
    public void driveListAsksForSignInAndFailsWhenNoAccountIsPicked() {
        RestoreDriveListActivity list = Robolectric.buildActivity(RestoreDriveListActivity.class).setup().get();

        ShadowActivity.IntentForResult signIn = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1005, signIn.requestCode);
        // An empty Intent as the OK result holds no picked account, which must end in the
        // load-failed toast.
        shadowOf(list).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(list.getString(R.string.failed_to_load_backups), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.linNoData).getVisibility());
    }

    private static void backup(File file, long lastModified) throws Exception {
        // createNewFile gives false if the file exists, and setLastModified gives false if the
        // time was not set; either fails the test here.
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(lastModified));
    }
}
