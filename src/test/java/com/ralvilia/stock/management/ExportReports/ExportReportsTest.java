/*
 * Drives each report export through the real screens, then reads the file back with iText for PDF
 * and with JXL for Excel. enterData seeds two products and three entries through the app's own
 * database. The open helpers build a screen and let its main looper settle. export chains
 * tapExport, the format dialog and the OK button, then checks that the reports screen started and
 * that exactly one file was written. The remaining tests cover the failure paths: a report folder
 * that cannot be made, an empty list and a refused permission.
 */
package com.ralvilia.stock.management.ExportReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.FragmentActivity;
import com.ralvilia.stock.management.allfiles.view.product.ProductTransactionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/**
 * Each export runs from its own screen as a user reaches it: export button, storage permission
 * through EasyPermissions, export dialog, file in StockMgtReport, reports screen. The file is read
 * back and checked for a product row and the totals.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportReportsTest {

    /**
     * Milliseconds in one day, 86,400,000, used to space the seeded entries one day apart.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * The app's own database, so rows inserted here are the ones the screens load and export.
     */
    private AppDataBase db;
    /**
     * Set only by enterData and kept so the single-product screen can be opened on Apple; it stays
     * null in tests that skip enterData.
     */
    private ProductRowModel apple;

    @Before
    public void setUp() {
        // BackgroundAsync steps run in order on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication());
    }

    /** Apple: 20 in, 5 out at rate 10 (15 in hand, worth 150). Banana: 8 in at rate 2 (worth 16). */
    private void enterData() {
        // The last argument is the buy rate, and stock price is quantity in hand times it. Apple's
        // 15 in hand gives 150 and Banana's 8 at 2 gives 16, a total of 166.
        apple = addProduct("a1", "P-01", "Apple", "Red fruit", 10);
        ProductRowModel banana = addProduct("b1", "P-02", "Banana", "Yellow", 2);
        // The dates run from two days ago to now, so the newest-first list has a fixed order: t3,
        // then t2, then t1.
        long today = System.currentTimeMillis();
        addEntry("t1", apple, Constants.TRANSACTION_TYPE_IN, 20, today - 2 * DAY, "first lot");
        addEntry("t2", banana, Constants.TRANSACTION_TYPE_IN, 8, today - DAY, "");
        addEntry("t3", apple, Constants.TRANSACTION_TYPE_OUT, 5, today, "sold");
    }

    /**
     * Returns the inserted model because enterData keeps Apple's for the screens opened later.
     */
    private ProductRowModel addProduct(String id, String code, String name, String desc, double rate) {
        ProductRowModel p = new ProductRowModel();
        p.setId(id);
        p.setProductId(code);
        p.setName(name);
        p.setDesc(desc);
        p.setBuyRate(rate);
        db.productDao().insert(p);
        return p;
    }

    /**
     * Links the entry to the product through its row id, not through its product code.
     */
    private void addEntry(String id, ProductRowModel p, int type, double qty, long date, String desc) {
        TransactionRowModel t = new TransactionRowModel();
        t.setId(id);
        t.setProductId(p.getId());
        t.setType(type);
        t.setQuantity(qty);
        t.setDateInMillis(date);
        t.setDesc(desc);
        db.transactionDao().insert(t);
    }

    /**
     * In these tests type 1 exports the product list and type 3 the entry list, as the file names
     * checked show. setup() brings the activity to resumed, and the idle lets posted work such as
     * loading the list finish before any tap.
     */
    private Activity openHost(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra(FragmentActivity.FRAGMENT_TYPE_CONS, type);
        Activity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The product goes in the intent extra, so this screen lists and exports only that product's
     * entries.
     */
    private Activity openProductTransactions(ProductRowModel product) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductTransactionListActivity.class)
                .putExtra(ProductTransactionListActivity.EXTRA_MODEL, product);
        Activity activity = Robolectric.buildActivity(ProductTransactionListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps export and answers the storage permission request with the given result. */
    private void tapExport(Activity activity, int result) {
        activity.findViewById(R.id.fabExport).performClick();
        // Read after the click because the button asks for storage permission when it is not yet
        // held; with no request this is null and the next lines throw.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application as well keeps later permission checks in line with the
            // result handed back below.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result for each requested permission; the two entries match the read and write pair
        // that the failure test grants.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Full flow with the permission granted; returns the single report written. */
    private File export(Activity activity, boolean isPdf) {
        tapExport(activity, PackageManager.PERMISSION_GRANTED);
        // After a granted permission the format dialog must be the latest dialog shown, or the
        // test fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.radioPdf)).setChecked(isPdf);
        // The radio set just above picks the format: unchecking PDF gives an .xls report.
        dialog.findViewById(R.id.btnOk).performClick();
        // Lets the export and the start of the reports screen, both queued on the main looper, run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportsListActivity.class.getName(), next.getComponent().getClassName());
        File[] files = reportDir().listFiles();
        // Exactly one file is expected, so each test must start with no report files in the
        // folder.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(isPdf ? ".pdf" : ".xls"));
        return files[0];
    }

    /**
     * The folder the exports write to under external storage; ReportsListActivityTest lists the
     * same folder.
     */
    private static File reportDir() {
        return new File(Environment.getExternalStorageDirectory(), "StockMgtReport");
    }

    /**
     * iText numbers pages from 1, so the loop runs up to the page count inclusive, with a newline
     * between pages.
     */
    private static String pdfText(File file) throws Exception {
        PdfReader reader = new PdfReader(file.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    /**
     * Expected numbers go through the app's own price formatter so they match the report text
     * whatever decimals it prints.
     */
    private static String fmt(double value) {
        return AppConstants.getFormattedPrice(value);
    }

    @Test
    public void productsPdf() throws Exception {
        enterData();
        File file = export(openHost(1), true);

        assertTrue(file.getName().startsWith("Product_List_"));
        String text = pdfText(file);
        assertTrue(text, text.contains("PRODUCT LIST"));
        // The row reads serial, code, name, description, in 20, out 5, rate 10, in hand 15 and
        // stock price 150.
        assertTrue(text, text.contains("1 P-01 Apple Red fruit " + fmt(20) + " " + fmt(5) + " "
                + fmt(10) + " " + fmt(15) + " " + fmt(150)));
        // Two products; stock in hand is 15 + 8 = 23 and stock price is 150 + 16 = 166.
        assertTrue(text, text.contains("TOTAL PRODUCTS : " + fmt(2)));
        assertTrue(text, text.contains("TOTAL STOCK IN HAND : " + fmt(23)));
        assertTrue(text, text.contains("TOTAL STOCK PRICE : " + fmt(166)));
    }

    @Test
    public void productsExcel() throws Exception {
        enterData();
        File file = export(openHost(1), false);

        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet("Product List");
        // Columns are zero-based: 1 is code, 2 name, 6 rate, 7 in hand and 8 stock price. Row 0
        // holds the headers and row 1 is Apple.
        assertEquals("StockPrice", sheet.getCell(8, 0).getContents());
        assertEquals("P-01", sheet.getCell(1, 1).getContents());
        assertEquals("Apple", sheet.getCell(2, 1).getContents());
        assertEquals(10, ((NumberCell) sheet.getCell(6, 1)).getValue(), 0);
        assertEquals(15, ((NumberCell) sheet.getCell(7, 1)).getValue(), 0);
        assertEquals(150, ((NumberCell) sheet.getCell(8, 1)).getValue(), 0);
        // two products: totals on rows 7 to 9
        assertEquals("TOTAL PRODUCTS", sheet.getCell(1, 7).getContents());
        assertEquals(fmt(2), sheet.getCell(2, 7).getContents());
        // Row 8 holds the stock in hand total, 23; only its value is checked, not its label.
        assertEquals(fmt(23), sheet.getCell(2, 8).getContents());
        assertEquals("TOTAL STOCK PRICE", sheet.getCell(1, 9).getContents());
        assertEquals(fmt(166), sheet.getCell(2, 9).getContents());
        workbook.close();
    }

    @Test
    public void entriesPdf() throws Exception {
        enterData();
        File file = export(openHost(3), true);

        assertTrue(file.getName().startsWith("Transaction_List_"));
        String text = pdfText(file);
        assertTrue(text, text.contains("TRANSACTION LIST"));
        // the screen's order, newest first
        int out = text.indexOf(" OUT Apple " + fmt(5) + " sold");
        // The leading spaces tie each match to the text that follows an earlier column. out > 0
        // also rules out a miss, which indexOf reports as -1. The order expected is OUT Apple from
        // today, then IN Banana from a day ago, then IN Apple from two days ago.
        assertTrue(text, out > 0 && out < text.indexOf(" IN Banana " + fmt(8))
                && text.indexOf(" IN Banana ") < text.indexOf(" IN Apple " + fmt(20) + " first lot"));
        // IN is 20 + 8 = 28, OUT is 5, and in hand is 28 - 5 = 23.
        assertTrue(text, text.contains("IN : " + fmt(28)));
        assertTrue(text, text.contains("OUT : " + fmt(5)));
        assertTrue(text, text.contains("IN HAND : " + fmt(23)));
    }

    @Test
    public void entriesExcel() throws Exception {
        enterData();
        File file = export(openHost(3), false);

        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet("Transaction List");
        // Row 1 is the newest entry, Apple's OUT of 5; columns 2 to 5 are type, name, quantity and
        // description.
        assertEquals("OUT", sheet.getCell(2, 1).getContents());
        assertEquals("Apple", sheet.getCell(3, 1).getContents());
        assertEquals(5, ((NumberCell) sheet.getCell(4, 1)).getValue(), 0);
        assertEquals("sold", sheet.getCell(5, 1).getContents());
        assertEquals("Banana", sheet.getCell(3, 2).getContents());
        // three entries: labels on row 8, values on row 9
        assertEquals("IN", sheet.getCell(0, 8).getContents());
        assertEquals("IN HAND", sheet.getCell(2, 8).getContents());
        // Row 9 holds the three totals under their labels on row 8: IN, OUT and IN HAND.
        assertEquals(fmt(28), sheet.getCell(0, 9).getContents());
        assertEquals(fmt(5), sheet.getCell(1, 9).getContents());
        assertEquals(fmt(23), sheet.getCell(2, 9).getContents());
        workbook.close();
    }

    @Test
    public void oneProductEntriesPdf() throws Exception {
        enterData();
        // The same export flow, started from the single-product screen on Apple.
        File file = export(openProductTransactions(apple), true);

        String text = pdfText(file);
        assertTrue(text, text.contains(" IN Apple " + fmt(20) + " first lot"));
        assertFalse(text, text.contains("Banana"));
        // The totals cover Apple only (in 20, out 5, in hand 15), and Banana's 8 is left out.
        assertTrue(text, text.contains("IN : " + fmt(20)));
        assertTrue(text, text.contains("OUT : " + fmt(5)));
        assertTrue(text, text.contains("IN HAND : " + fmt(15)));
    }

    @Test
    public void excelThatCannotBeMadeSaysSoOnEachScreen() throws Exception {
        enterData();
        // A file stands where the report folder goes, so no report file can be made.
        reportDir().getParentFile().mkdirs();
        // createNewFile returns false if anything already stands at that path, so the assert
        // confirms that a plain file now blocks the folder.
        assertTrue(reportDir().createNewFile());
        // Granting both storage permissions up front lets each tap go straight to the format
        // dialog with no permission round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One pass for each screen that has an export button: product list, entry list and one
        // product's entries.
        for (Activity activity : new Activity[]{openHost(1), openHost(3), openProductTransactions(apple)}) {
            activity.findViewById(R.id.fabExport).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((RadioButton) dialog.findViewById(R.id.radioPdf)).setChecked(false);
            dialog.findViewById(R.id.btnOk).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // A failed export shows this toast and does not start the reports screen.
            assertEquals(activity.getString(R.string.failed_to_export), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void emptyListGivesNoDataTextAndNoFile() {
        // No data is entered, so the product list is empty.
        Activity activity = openHost(1);
        activity.findViewById(R.id.fabExport).performClick();

        assertEquals(activity.getString(R.string.noDataTitleProduct), ShadowToast.getTextOfLatestToast());
        // The empty-list check comes before the permission request, so nothing is asked and no
        // folder is made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(reportDir().exists());
    }

    @Test
    public void permissionRefusedForGoodOpensAppSettings() {
        // Data is entered so that the flow reaches the permission request.
        enterData();
        Activity activity = openHost(3);
        // With a denial, tapExport skips the grant, so the permission stays refused.
        tapExport(activity, PackageManager.PERMISSION_DENIED);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // EasyPermissions shows its app settings dialog through this holder activity, and no
        // export takes place.
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(reportDir().exists());
    }
}
