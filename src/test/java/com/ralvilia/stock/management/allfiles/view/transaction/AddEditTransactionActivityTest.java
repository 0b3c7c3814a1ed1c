/*
 * Drives the stock entry editor through the intents that the list screens send, checking the
 * stock-out limit, input validation and deletion. Each test starts from a fresh database holding
 * Apple and its three entries. The in and out totals are set by hand on the in-memory apple model,
 * and the editor helper attaches that same model to every entry it opens. saveOut switches an
 * entry to OUT, types a quantity and saves it. It reports whether the editor closed, and when the
 * editor stays open it asserts that the stock message is the reason.
 */
package com.ralvilia.stock.management.allfiles.view.transaction;

import static com.ralvilia.stock.management.allfiles.view.product.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The stock entry editor opened with the intents the list screens build. Apple has 10 in hand:
 * IN 10 (t1), IN 4 (t2), OUT 4 (t3).
 */
@RunWith(RobolectricTestRunner.class)
public class AddEditTransactionActivityTest {
    private AppDataBase db;
    private ProductRowModel apple;

    @Before
    public void setUp() {
        db = freshDb();
        // Apple is stored under id a1 with product code P-01; scans look it up by the code and
        // entries refer to it by the id.
        apple = product(db, "a1", "P-01", "Apple", 10);
        entry(db, "t1", apple, Constants.TRANSACTION_TYPE_IN, 10, today() - 2 * DAY);
        entry(db, "t2", apple, Constants.TRANSACTION_TYPE_IN, 4, today() - DAY);
        entry(db, "t3", apple, Constants.TRANSACTION_TYPE_OUT, 4, today());
        // The totals agree with the three entries: 10 + 4 = 14 in and 4 out, which leaves 10 in
        // hand.
        apple.setInQuantity(14);
        apple.setOutQuantity(4);
    }

    /** The editor for a stored entry (edit) or a new one for Apple, as the list screens open it. */
    private AddEditTransactionActivity editor(String storedId, int type) {
        // A stored entry is read back from the database; a new one gets an id from the current
        // time, Apple's id and the given type. For edits the type argument is ignored because the
        // stored row keeps its own type.
        TransactionRowModel row = storedId == null ? new TransactionRowModel() : find(storedId);
        if (storedId == null) {
            row.setId(String.valueOf(System.currentTimeMillis()));
            row.setProductId(apple.getId());
            row.setType(type);
        }
        row.setProductRowModel(apple);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditTransactionActivity.class)
                .putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, storedId != null)
                .putExtra(AddEditTransactionActivity.EXTRA_POSITION, storedId == null ? -1 : 0)
                .putExtra(AddEditTransactionActivity.EXTRA_MODEL, row);
        return open(AddEditTransactionActivity.class, intent);
    }

    private TransactionRowModel find(String id) {
        for (TransactionRowModel row : db.transactionDao().getAll()) {
            if (row.getId().equals(id)) return row;
        }
        // The result is null when no stored entry has that id, which is what the delete test
        // checks for.
        return null;
    }

    /** Enters an OUT of quantity and saves; true when the editor accepted it. */
    private static boolean saveOut(AddEditTransactionActivity editor, String quantity) {
        // The type is switched to OUT before the quantity is typed, so a type passed as IN is
        // overridden.
        editor.findViewById(R.id.txtOut).performClick();
        EditText field = editor.findViewById(R.id.etQuantity);
        field.setText(quantity);
        editor.findViewById(R.id.imgOther).performClick();
        // When the editor is still open, the only rejection expected is the stock check; any other
        // error message fails this assertion.
        if (!editor.isFinishing()) {
            assertEquals("Quantity is greater than current stock", field.getError().toString());
        }
        return editor.isFinishing();
    }

    @Test
    public void stockOutRestriction() {
        AppPref.setStockOutRestriction(RuntimeEnvironment.getApplication(), true);
        // New OUT: up to the 10 in hand.
        assertFalse(saveOut(editor(null, Constants.TRANSACTION_TYPE_OUT), "11"));
        // Although opened as IN, this is saved as an OUT of 10, exactly the stock in hand, so the
        // editor accepts it.
        assertTrue(saveOut(editor(null, Constants.TRANSACTION_TYPE_IN), "10"));
        // Editing the OUT of 4: its own 4 comes back, so up to 14.
        assertFalse(saveOut(editor("t3", 0), "15"));
        assertTrue(saveOut(editor("t3", 0), "14"));
        // The stored quantity changes to 14, and the zero delta requires an exact match.
        assertEquals(14, find("t3").getQuantity(), 0);
        // Editing the IN of 4 into an OUT: its 4 leaves the stock first, so up to 6.
        assertFalse(saveOut(editor("t2", 0), "7"));
        assertTrue(saveOut(editor("t2", 0), "6"));
        // The save also changes the stored type of t2 from IN to OUT.
        assertEquals(Constants.TRANSACTION_TYPE_OUT, find("t2").getType());
        // Editing the OUT of 14 onto Banana, 3 in hand: Apple's 14 does not come with it.
        entry(db, "t4", product(db, "b1", "P-02", "Banana", 2), Constants.TRANSACTION_TYPE_IN, 3, today());
        AddEditTransactionActivity editor = editor("t3", 0);
        editor.findViewById(R.id.imgScan).performClick();
        // The scanner result is delivered against the very intent that the scan button started,
        // and it carries Banana's code P-02, which moves the entry onto Banana.
        shadowOf(editor).receiveResult(started(editor, QRScannerActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(QRScannerActivity.EXTRA_ID, "P-02"));
        // Banana's only stock is the IN of 3 in t4, so 4 is rejected and 3 is accepted.
        assertFalse(saveOut(editor, "4"));
        assertTrue(saveOut(editor, "3"));
        // Off: any OUT is taken.
        AppPref.setStockOutRestriction(RuntimeEnvironment.getApplication(), false);
        // With the restriction off, 50 is accepted even though Apple holds only 10.
        assertTrue(saveOut(editor(null, Constants.TRANSACTION_TYPE_OUT), "50"));
    }

    @Test
    public void needsProductPicksOrScansOneNeedsQuantityAndNoFutureDate() {
        // An entry with an empty product and no edit or position extras behaves like a blank new
        // entry.
        TransactionRowModel blank = new TransactionRowModel();
        blank.setProductRowModel(new ProductRowModel());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditTransactionActivity.class)
                .putExtra(AddEditTransactionActivity.EXTRA_MODEL, blank);
        AddEditTransactionActivity editor = open(AddEditTransactionActivity.class, intent);
        // Saving without a product opens a confirmation dialog, and confirming it starts the
        // product picker.
        editor.findViewById(R.id.imgOther).performClick();
        confirm();
        started(editor, ProductSelectionActivity.class);
        editor.findViewById(R.id.imgScan).performClick();
        Intent scan = started(editor, QRScannerActivity.class);
        // The lowercase code p-01 still finds Apple, stored as P-01, so the lookup ignores case.
        shadowOf(editor).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QRScannerActivity.EXTRA_ID, "p-01"));
        idle();
        assertTrue(texts(editor.findViewById(R.id.cardProduct)).contains("Apple"));

        editor = editor(null, Constants.TRANSACTION_TYPE_IN);
        EditText quantity = editor.findViewById(R.id.etQuantity);
        editor.findViewById(R.id.imgOther).performClick();
        assertEquals("Please enter Quantity", quantity.getError().toString());
        // Both 0 and a lone dot are refused and the editor stays open.
        quantity.setText("0");
        editor.findViewById(R.id.imgOther).performClick();
        assertFalse(editor.isFinishing());
        quantity.setText(".");
        editor.findViewById(R.id.imgOther).performClick();
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.cardDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's latest selectable date is not after now, so a future date cannot be chosen.
        assertTrue(((DatePickerDialog) picker).getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    @Test
    public void deletesFromTheEditor() {
        AddEditTransactionActivity editor = editor("t3", 0);
        // Deleting needs the confirmation; afterwards t3 is gone from the database and the editor
        // reports RESULT_OK with EXTRA_IS_DELETED set to true.
        editor.findViewById(R.id.imgDelete).performClick();
        confirm();
        assertNull(find("t3"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_DELETED, false));
    }
}
