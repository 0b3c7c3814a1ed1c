/*
 * Drives the product list, the low-stock list and one product's entry list through their screens.
 * Rows are seeded before each test, and editors are opened from the intents the lists start.
 * Helpers imported from Screens seed the database, open a host for a card type, and build the
 * screen a tap started. After an editor saves, giveBack is called with the starting screen, the
 * request and the editor, and the list count and totals are checked again. The database is also
 * read where a delete must reach a product's entries.
 */
package com.ralvilia.stock.management.allfiles.view.product;

import static com.ralvilia.stock.management.allfiles.view.product.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionActivity;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionFilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Products (card 1), low stock (card 2) and one product's entries, driven through the screens.
 * Apple: 20 in, 5 out at rate 10 (15 in hand). Banana: 8 in at rate 2. Cherry: no entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    /**
     * A fresh database for each test, seeded in setUp and read back to check deletes and new
     * entries.
     */
    private AppDataBase db;

    @Before
    public void setUp() {
        // Apple is a1 at rate 10, Banana is b1 at rate 2, and Cherry is c1 with no entries. The
        // three entries are dated two days ago, yesterday and today.
        db = freshDb();
        ProductRowModel apple = product(db, "a1", "P-01", "Apple", 10);
        ProductRowModel banana = product(db, "b1", "P-02", "Banana", 2);
        product(db, "c1", "P-03", "Cherry", 1);
        entry(db, "t1", apple, Constants.TRANSACTION_TYPE_IN, 20, today() - 2 * DAY);
        entry(db, "t2", banana, Constants.TRANSACTION_TYPE_IN, 8, today() - DAY);
        entry(db, "t3", apple, Constants.TRANSACTION_TYPE_OUT, 5, today());
    }

    @Test
    public void listShowsTotalsAndSearchesByName() {
        // Card type 1 is the product list, which starts with all three products.
        Activity host = host(1);
        assertEquals(3, list(host).getAdapter().getItemCount());
        // Header: 3 products, 23 in hand (28 in - 5 out), stock price 15 x 10 + 8 x 2 = 166.
        assertTrue(texts(host.findViewById(R.id.frameContainer)).containsAll(Arrays.asList("3", "23", "166")));

        ((EditText) host.findViewById(R.id.etSearch)).setText("AN");
        // "AN" matches only Banana, so the name search ignores case.
        idle();
        assertEquals(1, list(host).getAdapter().getItemCount());
        // The close icon clears the search and brings back all three products.
        host.findViewById(R.id.imgClose).performClick();
        idle();
        assertEquals(3, list(host).getAdapter().getItemCount());
    }

    @Test
    public void addsProductWithTheEditorsChecks() {
        Activity host = host(1);
        // The add icon starts the product editor, whose save icon is imgOther.
        host.findViewById(R.id.imgAdd).performClick();
        Intent request = started(host, AddEditProductActivity.class);
        AddEditProductActivity editor = open(AddEditProductActivity.class, request);

        EditText name = editor.findViewById(R.id.etName);
        EditText code = editor.findViewById(R.id.etProductId);
        EditText rate = editor.findViewById(R.id.etBuyRate);
        editor.findViewById(R.id.imgOther).performClick();
        // The checks run in order and stop at the first failure, and an empty name is checked
        // first.
        assertEquals("Please enter Product name", name.getError().toString());

        name.setText("Date");
        code.setText("p-01");
        // A buy rate of 0 is refused.
        rate.setText("0");
        editor.findViewById(R.id.imgOther).performClick();
        assertEquals("Please enter Buy rate", rate.getError().toString());

        rate.setText("4.5");
        editor.findViewById(R.id.imgOther).performClick();
        // "p-01" clashes with Apple's "P-01", so the code check ignores case, and the editor stays
        // open.
        assertEquals("Product already exists", code.getError().toString());
        assertFalse(editor.isFinishing());

        code.setText("P-04");
        editor.findViewById(R.id.imgOther).performClick();
        // A unique code saves with RESULT_OK. The list then shows four products, and the stored
        // buy rate is 4.5.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        giveBack(host, request, editor);
        assertEquals(4, list(host).getAdapter().getItemCount());
        assertEquals(4.5, db.productDao().getDetailByPId("P-04").getBuyRate(), 0);
    }

    @Test
    public void scanFindsProductAndDetailDeletesItWithItsEntries() {
        Activity host = host(1);
        host.findViewById(R.id.fabScan).performClick();
        Intent scan = started(host, QRScannerActivity.class);
        // An unknown scanned code only shows a toast.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QRScannerActivity.EXTRA_ID, "X-99"));
        assertEquals("Product Not found", ShadowToast.getTextOfLatestToast());

        // The other icon also starts the scanner.
        host.findViewById(R.id.imgOther).performClick();
        scan = started(host, QRScannerActivity.class);
        // The lowercase code still finds Apple and opens its detail dialog.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QRScannerActivity.EXTRA_ID, "p-01"));
        idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Apple"));

        // Deleting from the detail dialog removes Apple's row and both its entries, shrinks the
        // list to two, and sets RESULT_OK on the host.
        detail.findViewById(R.id.btnDelete).performClick();
        confirm();
        assertNull(db.productDao().getDetail("a1"));
        assertEquals(0, db.transactionDao().getAllProduct("a1").size());
        assertEquals(2, list(host).getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }

    @Test
    public void editorDeleteAlsoDeletesTheStockEntries() {
        Activity host = host(1);
        // Row 0 is Apple, as the editor's buy rate of 10 confirms.
        tapRow(host, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEdit).performClick();
        Intent request = started(host, AddEditProductActivity.class);
        AddEditProductActivity editor = open(AddEditProductActivity.class, request);
        assertEquals("10", ((EditText) editor.findViewById(R.id.etBuyRate)).getText().toString());

        // Deleting in the editor also removes the product's entries.
        editor.findViewById(R.id.imgDelete).performClick();
        confirm();
        giveBack(host, request, editor);
        assertNull(db.productDao().getDetail("a1"));
        assertEquals(0, db.transactionDao().getAllProduct("a1").size());
        assertEquals(2, list(host).getAdapter().getItemCount());
    }

    @Test
    public void productEntriesShowTotalsChartAndTakeANewEntry() {
        Activity host = host(1);
        tapRow(host, 0);
        // The detail dialog's entries button opens the product's entry list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTransactions).performClick();
        Activity screen = openStarted(host, ProductTransactionListActivity.class);
        // Apple's two entries give 20 in, 5 out and 15 in hand. The third of the three slices is
        // the in-hand value.
        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertEquals("20", ((TextView) screen.findViewById(R.id.txtIn)).getText().toString());
        assertEquals("5", ((TextView) screen.findViewById(R.id.txtOut)).getText().toString());
        assertEquals("15", ((TextView) screen.findViewById(R.id.txtInHand)).getText().toString());
        PieDataSet slices = ((PieChart) screen.findViewById(R.id.chart)).getData().getDataSet();
        assertEquals(3, slices.getEntryCount());
        assertEquals(15f, slices.getEntryForIndex(2).getY(), 0);

        screen.findViewById(R.id.fabAdd).performClick();
        Intent request = started(screen, AddEditTransactionActivity.class);
        AddEditTransactionActivity editor = open(AddEditTransactionActivity.class, request);
        // A new out-entry of 3 raises out to 8 and lowers in hand to 20 - 8 = 12.
        editor.findViewById(R.id.txtOut).performClick();
        ((EditText) editor.findViewById(R.id.etQuantity)).setText("3");
        editor.findViewById(R.id.imgOther).performClick();
        giveBack(screen, request, editor);

        assertEquals(3, list(screen).getAdapter().getItemCount());
        assertEquals("8", ((TextView) screen.findViewById(R.id.txtOut)).getText().toString());
        // slices was read before the add, so this passes only if the chart's existing data set is
        // updated in place.
        assertEquals(12f, slices.getEntryForIndex(2).getY(), 0);
        // An added entry sets the screen's result to OK, so the screen that started it can
        // refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        screen.findViewById(R.id.imgAdd).performClick();
        request = started(screen, AddEditTransactionFilterActivity.class);
        Activity filter = open(AddEditTransactionFilterActivity.class, request);
        // Picking the expense type keeps only the out-entries, 5 and 3, so in shows 0 and out
        // shows 8.
        filter.findViewById(R.id.radioTypeExpense).performClick();
        filter.findViewById(R.id.imgAdd).performClick();
        giveBack(screen, request, filter);
        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertEquals("0", ((TextView) screen.findViewById(R.id.txtIn)).getText().toString());
        assertEquals("8", ((TextView) screen.findViewById(R.id.txtOut)).getText().toString());

        tapRow(screen, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEdit).performClick();
        request = started(screen, AddEditTransactionActivity.class);
        editor = open(AddEditTransactionActivity.class, request);
        EditText quantity = editor.findViewById(R.id.etQuantity);
        // Editing the first row raises its quantity by 1, so out becomes 9 with the same two rows.
        quantity.setText(String.valueOf(Double.parseDouble(quantity.getText().toString()) + 1));
        editor.findViewById(R.id.imgOther).performClick();
        giveBack(screen, request, editor);
        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertEquals("9", ((TextView) screen.findViewById(R.id.txtOut)).getText().toString());

        // Deleting a row after confirmation removes one of Apple's three entries: the filtered
        // list keeps one and the database keeps two.
        tapRow(screen, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        confirm();
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertEquals(2, db.transactionDao().getAllProduct("a1").size());
    }

    @Test
    public void lowStockListsRestocksAndScans() {
        // Sets the low-stock threshold to 10 before opening card type 2.
        AppPref.setLowStockValue(RuntimeEnvironment.getApplication(), "10");
        Activity host = host(2);
        // Banana (8) and Cherry (0) are under 10; Apple (15) is not.
        assertEquals(2, list(host).getAdapter().getItemCount());
        ((EditText) host.findViewById(R.id.etSearch)).setText("ERR");
        // "ERR" matches only Cherry.
        idle();
        assertEquals(1, list(host).getAdapter().getItemCount());
        host.findViewById(R.id.imgClose).performClick();
        idle();

        // Here a row tap goes straight to a new entry for that product, without a dialog. Row 0 is
        // Banana.
        tapRow(host, 0);
        Intent request = started(host, AddEditTransactionActivity.class);
        AddEditTransactionActivity editor = open(AddEditTransactionActivity.class, request);
        assertTrue(texts(editor.findViewById(R.id.cardProduct)).contains("Banana"));
        ((EditText) editor.findViewById(R.id.etQuantity)).setText("5");
        // With the type left as in, 5 more lifts Banana to 8 + 5 = 13. That is over the threshold,
        // so Banana leaves the list.
        editor.findViewById(R.id.imgOther).performClick();
        giveBack(host, request, editor);
        assertEquals(13, db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, "b1"), 0);
        assertEquals(1, list(host).getAdapter().getItemCount());

        // A scanned code on this screen also opens a new entry for that product directly.
        host.findViewById(R.id.imgOther).performClick();
        Intent scan = started(host, QRScannerActivity.class);
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QRScannerActivity.EXTRA_ID, "P-03"));
        request = started(host, AddEditTransactionActivity.class);
        editor = open(AddEditTransactionActivity.class, request);
        assertTrue(texts(editor.findViewById(R.id.cardProduct)).contains("Cherry"));
        ((EditText) editor.findViewById(R.id.etQuantity)).setText("20");
        // 20 in lifts Cherry out of low stock, which empties the list.
        editor.findViewById(R.id.imgOther).performClick();
        giveBack(host, request, editor);
        assertEquals(0, list(host).getAdapter().getItemCount());
        // Restocked products do not come back when the search is cleared.
        ((EditText) host.findViewById(R.id.etSearch)).setText("a");
        idle();
        host.findViewById(R.id.imgClose).performClick();
        idle();
        assertEquals(0, list(host).getAdapter().getItemCount());
    }
}
