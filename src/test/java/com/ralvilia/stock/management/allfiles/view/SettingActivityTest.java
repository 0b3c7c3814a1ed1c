/*
 * Drives the settings screen through Robolectric. Each test taps its views, then checks stored
 * preferences, the database, started intents, dialogs and toasts. Background work runs inline, and
 * the main looper is idled after each tap that posts work, so a test can assert straight after it.
 * Rows are written through the app database's DAOs before a job runs and read back afterwards. The
 * two backup tests take a backup, change the data, restore, and compare. The helpers at the end
 * open the screen a card started and restore the first row of a restore list.
 */
package com.ralvilia.stock.management.allfiles.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ralvilia.stock.management.ExportReports.ReportsListActivity;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AdConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.main.MainActivity;
import com.ralvilia.stock.management.backupRestore.BackupTransferGuidActivity;
import com.ralvilia.stock.management.backupRestore.RestoreDriveListActivity;
import com.ralvilia.stock.management.backupRestore.RestoreListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The settings jobs, started from the settings screen, and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Both storage permissions. Every test gets them in setUp, and only the permission test denies
     * them, because it needs the request path.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SettingActivity settings;

    @Before
    public void setUp() {
        // Runs AsyncTask work inline on the calling thread, so database jobs started by a tap have
        // finished by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granting storage up front lets the backup and restore taps go straight to their dialogs
        // instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // setup() takes the activity through create, start, resume and visible, so its views and
        // listeners exist before any test touches them.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void lowStockThresholdIsSavedAsTyped() {
        // The default locale is global to the JVM, so it is saved here and restored in the finally
        // block, leaving other tests unaffected.
        Locale locale = Locale.getDefault();
        // The low-stock list reads the stored text back with Double.valueOf, in any locale.
        Locale.setDefault(Locale.GERMANY);
        // The text is typed while a locale with a comma decimal separator is the default. This
        // checks that the stored text still parses, since Double.parseDouble would throw on
        // "25,5".
        try {
            ((EditText) settings.findViewById(R.id.etLowStockWarning)).setText("25.5");
        } finally {
            Locale.setDefault(locale);
        }

        // Delta 0 means the stored text must parse back to exactly 25.5.
        assertEquals(25.5, Double.parseDouble(AppPref.getLowStockValue(settings)), 0);
    }

    @Test
    public void dateFormatPickedIsSavedAndShownNextTime() {
        ((Spinner) settings.findViewById(R.id.spinnerDateFormat)).setSelection(25);
        // Idling lets any selection callback queued on the main looper run before the preference
        // is read.
        idle();

        // Position 25 of the date format spinner pairs with the pattern "dd MMM, yyyy", so
        // reordering the spinner's list breaks this pairing.
        assertEquals("dd MMM, yyyy", AppPref.getDateFormat(settings));
        // Changing the format also sets RESULT_OK on settings, so the screen that started it can
        // react.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // A fresh settings screen must preselect the stored format at position 25 rather than a
        // default.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(25, ((Spinner) again.findViewById(R.id.spinnerDateFormat)).getSelectedItemPosition());
    }

    @Test
    public void stockOutRestrictionSwitchesAndItsStylingFollows() {
        TextView on = settings.findViewById(R.id.txtON);
        TextView off = settings.findViewById(R.id.txtOFF);

        // The tapped side stores the flag and turns white, while the other side takes a colour
        // resource: productOut when ON is picked, productIn when OFF is picked.
        on.performClick();
        assertTrue(AppPref.IsStockOutRestriction(settings));
        assertEquals(Color.WHITE, on.getCurrentTextColor());
        assertEquals(settings.getResources().getColor(R.color.productOut), off.getCurrentTextColor());

        off.performClick();
        assertFalse(AppPref.IsStockOutRestriction(settings));
        assertEquals(Color.WHITE, off.getCurrentTextColor());
        assertEquals(settings.getResources().getColor(R.color.productIn), on.getCurrentTextColor());
    }

    @Test
    public void backupAsksForStoragePermissionFirst() {
        // Revoking what setUp granted forces the backup card through its permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        settings.findViewById(R.id.cardViewTakeBackup).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        // No backup dialog opens while the request is pending. The request code is handed back
        // unchanged below so the screen can match the result.
        assertEquals(1053, request.requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Simulates the user allowing both permissions, with one result entry per requested
        // permission in the same order.
        settings.onRequestPermissionsResult(1053, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The backup dialog shows only after the granted result arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void localRestoreBringsBackTheDataAsAtBackupTime() {
        // This is the state the backup captures: Apple with one in-entry of 10.
        addProduct("p1", "Apple");
        addEntry("t1", "p1", 10);
        takeBackup(R.id.radioLocal);
        assertEquals(settings.getString(R.string.export_successfully), ShadowToast.getTextOfLatestToast());

        // These changes come after the backup and the restore must undo them: a new product with
        // an entry, and p1's entries removed.
        addProduct("p2", "Banana");
        addEntry("t2", "p2", 4);
        db().transactionDao().deleteAll("p1");
        // Settings is opened from the home screen, so home holds a pending for-result start that
        // settings' result is later forwarded to.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.drawer_setting1).performClick();

        // After restoring from the local list, only the backed-up product and its single entry of
        // 10 may remain.
        restoreNewest(open(R.id.cardViewLocalBackups, RestoreListActivity.class));
        assertEquals("[Apple]", productNames().toString());
        assertEquals(1, db().transactionDao().getAll().size());
        assertEquals(10, db().transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_IN), 0);
        // Adding a product after the restore checks that the database still accepts writes and
        // keeps the restored rows.
        addProduct("p3", "Cherry");
        assertEquals("[Apple, Cherry]", productNames().toString());
        // Settings hands the restore on to the home screen, whose dashboard reloads.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), shadowOf(settings).getResultCode(), null);
        // Lets home's reload run before its in-total is read.
        idle();
        assertEquals("10 In", ((TextView) home.findViewById(R.id.txtIn)).getText().toString());
    }

    @Test
    public void driveBackupAfterSignInThenRestoreFromDrive() {
        addProduct("p1", "Apple");
        takeBackup(R.id.radioDrive);

        // A Drive backup first asks for an account, starting the sign-in screen for result with
        // request code 1005.
        ShadowActivity.IntentForResult signIn = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1005, signIn.requestCode);
        // Replies as a successful sign-in carrying an account name. Idling then lets the upload
        // run.
        shadowOf(settings).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com"));
        idle();
        // Drops intents left over from the sign-in flow, so open() reads the one the Drive list
        // card starts.
        shadowOf(settings).clearNextStartedActivities();

        // Banana is added after the upload, so seeing only Apple afterwards shows the Drive copy
        // was restored.
        addProduct("p2", "Banana");
        restoreNewest(open(R.id.cardViewDriveBackups, RestoreDriveListActivity.class));
        assertEquals("[Apple]", productNames().toString());
    }

    @Test
    public void clearAllEmptiesProductsAndEntries() {
        addProduct("p1", "Apple");
        addEntry("t1", "p1", 10);

        // Clear all asks for confirmation first. Tapping OK must empty both the product table and
        // the entry table.
        settings.findViewById(R.id.cardViewClearAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();

        assertEquals(0, db().productDao().getAll().size());
        assertEquals(0, db().transactionDao().getAll().size());
    }

    @Test
    public void adsCardSavesTheConsentChosenAndIsHiddenWhenAdFree() {
        View card = settings.findViewById(R.id.cardViewAdsSetting);
        // The ads card shows while the app is not ad-free.
        assertEquals(View.VISIBLE, card.getVisibility());

        card.performClick();
        // The negative button picks non-personalised ads. The choice is saved as the consent
        // status and sets npaflag at once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(settings).getConsentStatus());
        assertTrue(AdConstants.npaflag);
        // A new start of the app applies the saved choice.
        AdConstants.npaflag = false;
        // Re-running the application's onCreate must set npaflag again from the saved consent.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(AdConstants.npaflag);

        // Once the app is ad-free, a newly built settings screen hides the ads card.
        AppPref.setIsAdfree(settings, true);
        SettingActivity adFree = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, adFree.findViewById(R.id.cardViewAdsSetting).getVisibility());
    }

    @Test
    public void proVersionPurchaseLeavesAdFreeOffWithoutPayment() {
        ProVersionPurchaseActivity pro = open(R.id.cardViewProVersion, ProVersionPurchaseActivity.class);

        // No payment happens under test, so buying must fail: ad-free stays off and the failure
        // toast shows.
        pro.findViewById(R.id.cardBuyPlan).performClick();
        assertFalse(AppPref.getIsAdfree(pro));
        assertEquals(pro.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());

        // The back icon closes the purchase screen.
        pro.findViewById(R.id.imgBack).performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void reportsAndTransferGuideCardsOpenTheirScreens() {
        // For the reports list only the started class is checked, and open() asserts that.
        open(R.id.cardViewExportedReports, ReportsListActivity.class);

        // The guide screen shows its title and closes on back.
        BackupTransferGuidActivity guide = open(R.id.cardViewBackupTransferGuid, BackupTransferGuidActivity.class);
        assertEquals(guide.getString(R.string.backup_transfer_guide), ((TextView) guide.findViewById(R.id.textTitle)).getText().toString());
        guide.findViewById(R.id.imgBack).performClick();
        assertTrue(guide.isFinishing());
    }

    /**
     * Runs all work queued on the main looper, so posted callbacks and UI updates have happened
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reaches the app database through settings' context. Tests seed rows and read them back
     * through its DAOs.
     */
    private AppDataBase db() {
        return AppDataBase.getAppDatabase(settings);
    }

    /**
     * The product code is the id upper-cased, and the buy rate is 1.
     */
    private void addProduct(String id, String name) {
        ProductRowModel model = new ProductRowModel();
        model.setId(id);
        model.setProductId(id.toUpperCase());
        model.setName(name);
        model.setBuyRate(1);
        db().productDao().insert(model);
    }

    /**
     * Entries made here are always of type in, so their quantities add to the in-total.
     */
    private void addEntry(String id, String productId, double quantity) {
        TransactionRowModel model = new TransactionRowModel();
        model.setId(id);
        model.setProductId(productId);
        model.setType(Constants.TRANSACTION_TYPE_IN);
        model.setQuantity(quantity);
        db().transactionDao().insert(model);
    }

    /**
     * Names come in the order getAll returns them, so the string assertions also fix that order.
     */
    private List<String> productNames() {
        List<String> names = new ArrayList<>();
        for (ProductRowModel model : db().productDao().getAll()) {
            names.add(model.getName());
        }
        return names;
    }

    /**
     * Opens the backup dialog, picks local or Drive by radio id, and confirms. It then idles so
     * the backup has finished before returning.
     */
    private void takeBackup(int radioId) {
        settings.findViewById(R.id.cardViewTakeBackup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radioId)).setChecked(true);
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
    }

    /** Taps a settings card and starts the screen it asked for. */
    private <T extends Activity> T open(int cardId, Class<T> screen) {
        // Fails unless the tap started exactly the expected screen. The screen is then built from
        // that same intent, so any extras it carries arrive.
        settings.findViewById(cardId).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Restores the list's first (newest) backup and checks the list reports it. */
    private void restoreNewest(RestoreListActivity list) {
        // Idling loads the list of backups before its rows are laid out.
        idle();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Robolectric does not lay views out by itself, so measure and layout are forced here.
        // Without them the list has no child row to click.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.getChildAt(0).performClick();
        // Confirms the restore in the dialog, then idles so the restore finishes before the result
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle();
        // The list must end with RESULT_OK and close itself.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }
}
