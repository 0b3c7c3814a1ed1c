/*
 * Drives the all-entries card (host type 3) and the screens it opens: the entry editor, the
 * transaction filter and the product picker. Each test seeds a fresh database with Apple and
 * Banana and three entries, giving totals of 28 in, 5 out and 23 in hand. The tests open a child
 * screen from the intent that the host started, act on it, and hand its result back with giveBack.
 * They then re-read the host's list count, its total labels and the filter icon. The date-preset
 * test runs the filter screen alone and compares its from and to dates with calendar arithmetic
 * anchored at midnight today.
 */
package com.ralvilia.stock.management.allfiles.view.transaction;

import static com.ralvilia.stock.management.allfiles.view.product.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.github.mikephil.charting.charts.PieChart;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.TransFilterModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.product.AddEditProductActivity;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * All stock entries (card 3), their filter and the product picker, driven through the screens.
 * Apple: 20 in two days ago, 5 out today. Banana: 8 in yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionScreensTest {
    private AppDataBase db;

    @Before
    public void setUp() {
        db = freshDb();
        ProductRowModel apple = product(db, "a1", "P-01", "Apple", 10);
        ProductRowModel banana = product(db, "b1", "P-02", "Banana", 2);
        entry(db, "t1", apple, Constants.TRANSACTION_TYPE_IN, 20, today() - 2 * DAY);
        entry(db, "t2", banana, Constants.TRANSACTION_TYPE_IN, 8, today() - DAY);
        // t3 is the newest entry, dated today, so it sits in row 0 of the list.
        entry(db, "t3", apple, Constants.TRANSACTION_TYPE_OUT, 5, today());
    }

    /**
     * Reads the text of a TextView on the activity, the form in which the total labels are
     * compared.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstWithTotalsAndChart() {
        Activity host = host(3);
        // All three entries appear while no filter is set.
        assertEquals(3, list(host).getAdapter().getItemCount());
        tapRow(host, 0);
        // Row 0 is t3, Apple's OUT of today, which confirms that the newest entry comes first;
        // tapping it opens a detail dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Apple"));
        // IN totals 20 + 8 = 28, OUT totals 5, and 28 − 5 = 23 is in hand.
        assertEquals("28 In", text(host, R.id.txtIn));
        assertEquals("5 Out", text(host, R.id.txtOut));
        assertEquals("23 In Hand", text(host, R.id.txtInHand));
        // The pie chart's data set has three entries.
        assertEquals(3, ((PieChart) host.findViewById(R.id.chart)).getData().getDataSet().getEntryCount());
    }

    @Test
    public void addsEntryWithProductFromThePicker() {
        Activity host = host(3);
        host.findViewById(R.id.fabAdd).performClick();
        Intent request = started(host, AddEditTransactionActivity.class);
        // The editor is opened with the exact intent the add button built, so giveBack can match
        // the request later.
        AddEditTransactionActivity editor = open(AddEditTransactionActivity.class, request);

        editor.findViewById(R.id.cardProduct).performClick();
        Intent pick = started(editor, ProductSelectionActivity.class);
        ProductSelectionActivity picker = open(ProductSelectionActivity.class, pick);
        // The picker lists Apple at row 0 and Banana at row 1, so this tap picks Banana, b1.
        tapRow(picker, 1);
        giveBack(editor, pick, picker);

        editor.findViewById(R.id.txtOut).performClick();
        ((EditText) editor.findViewById(R.id.etQuantity)).setText("2");
        ((EditText) editor.findViewById(R.id.etDesc)).setText("  sold  ");
        editor.findViewById(R.id.imgOther).performClick();
        // The host only refreshes once the editor's result is handed back to it.
        giveBack(host, request, editor);

        assertEquals(4, list(host).getAdapter().getItemCount());
        // The new OUT of 2 raises the OUT total from 5 to 7.
        assertEquals("7 Out", text(host, R.id.txtOut));
        TransactionRowModel saved = db.transactionDao().getAllProduct("b1").get(0);
        assertEquals(Constants.TRANSACTION_TYPE_OUT, saved.getType());
        // No date was chosen, so the saved date defaults to midnight today.
        assertEquals(today(), saved.getDateInMillis());
        // The surrounding spaces are stripped before the description is stored.
        assertEquals("sold", saved.getDesc());
        // The host itself ends with RESULT_OK once an entry has changed.
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }

    @Test
    public void detailEditsAndDeletesAnEntry() {
        Activity host = host(3);
        tapRow(host, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEdit).performClick();
        Intent request = started(host, AddEditTransactionActivity.class);
        AddEditTransactionActivity editor = open(AddEditTransactionActivity.class, request);
        EditText quantity = editor.findViewById(R.id.etQuantity);
        // The editor is prefilled with t3's quantity of 5.
        assertEquals("5", quantity.getText().toString());
        quantity.setText("6");
        editor.findViewById(R.id.imgOther).performClick();
        giveBack(host, request, editor);
        // The edited quantity replaces the old one in the OUT total, so it reads 6 rather than 5 +
        // 6.
        assertEquals("6 Out", text(host, R.id.txtOut));

        tapRow(host, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        confirm();
        // Deleting t3 leaves the other two entries, both in the list and in the database.
        assertEquals(2, list(host).getAdapter().getItemCount());
        assertEquals(2, db.transactionDao().getAll().size());
        // No OUT entry is left, so the OUT total falls to 0.
        assertEquals("0 Out", text(host, R.id.txtOut));
    }

    @Test
    public void filtersByTypeAndResets() {
        Activity host = host(3);
        ImageView filterIcon = host.findViewById(R.id.imgAdd);
        // With no filter the icon is the empty one; the shadow reports which drawable resource it
        // was created from.
        assertEquals(R.drawable.filter_empty, shadowOf(filterIcon.getDrawable()).getCreatedFromResId());

        filterIcon.performClick();
        Intent request = started(host, AddEditTransactionFilterActivity.class);
        Activity filter = open(AddEditTransactionFilterActivity.class, request);
        filter.findViewById(R.id.radioTypeIncome).performClick();
        filter.findViewById(R.id.imgAdd).performClick();
        giveBack(host, request, filter);
        // The income filter keeps t1 and t2, whose 20 + 8 still make 28 In.
        assertEquals(2, list(host).getAdapter().getItemCount());
        assertEquals("28 In", text(host, R.id.txtIn));
        // While a filter is active the icon switches to the filled drawable.
        assertEquals(R.drawable.filter_filled, shadowOf(filterIcon.getDrawable()).getCreatedFromResId());

        filterIcon.performClick();
        request = started(host, AddEditTransactionFilterActivity.class);
        filter = open(AddEditTransactionFilterActivity.class, request);
        // Clearing the filter asks for confirmation, and handing back the result restores all
        // three rows and the empty icon.
        filter.findViewById(R.id.imgDelete).performClick();
        confirm();
        giveBack(host, request, filter);
        assertEquals(3, list(host).getAdapter().getItemCount());
        assertEquals(R.drawable.filter_empty, shadowOf(filterIcon.getDrawable()).getCreatedFromResId());
    }

    /** Applies one date preset on a default filter and returns {from, to}. */
    private static long[] preset(int radioId) {
        // The filter starts from a default model with an empty product, and only the chosen radio
        // button sets the dates.
        TransFilterModel model = new TransFilterModel();
        model.setProductRowModel(new ProductRowModel());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditTransactionFilterActivity.class)
                .putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model);
        Activity filter = open(AddEditTransactionFilterActivity.class, intent);
        filter.findViewById(radioId).performClick();
        filter.findViewById(R.id.imgAdd).performClick();
        // The filter returns its model under AddEditTransactionActivity's EXTRA_MODEL key, not
        // under its own.
        TransFilterModel result = shadowOf(filter).getResultIntent().getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
        return new long[]{result.getFromDateInMillis(), result.getToDateInMillis()};
    }

    /**
     * Starts at midnight today, moves by amount units of field, then pins the day of the month
     * when dayOfMonth is positive; for example, (MONTH, 1, 1) gives the first day of next month.
     */
    private static long day(int field, int amount, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today());
        c.add(field, amount);
        if (dayOfMonth > 0) c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return c.getTimeInMillis();
    }

    @Test
    public void datePresets() {
        long today = today();
        assertEquals(today, preset(R.id.radioSortToday)[0]);
        assertEquals(today, preset(R.id.radioSortToday)[1]);
        long yesterday = day(Calendar.DATE, -1, 0);
        assertEquals(yesterday, preset(R.id.radioSortYesterday)[0]);
        assertEquals(yesterday, preset(R.id.radioSortYesterday)[1]);

        // The last-week preset covers Sunday to Saturday of the previous week.
        long[] lastWeek = preset(R.id.radioSortLastWeek);
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(lastWeek[0]);
        assertEquals(Calendar.SUNDAY, from.get(Calendar.DAY_OF_WEEK));
        // The millisecond gap is rounded to whole days because a daylight-saving change can make
        // it differ from a multiple of DAY. The span of 7 to 13 days back follows from today's
        // weekday: on a Sunday the previous Sunday is 7 days back, and on a Saturday it is 13.
        long back = Math.round((today - lastWeek[0]) / (double) DAY);
        assertTrue(back >= 7 && back <= 13);
        // The end date is six days after the start, which is the Saturday.
        from.add(Calendar.DATE, 6);
        assertEquals(from.getTimeInMillis(), lastWeek[1]);

        long[] thisMonth = preset(R.id.radioSortThisMonth);
        assertEquals(day(Calendar.MONTH, 0, 1), thisMonth[0]);
        // The end of the month is taken as the first of the next month minus DAY, and the two-hour
        // tolerance absorbs a daylight-saving shift inside the month.
        assertEquals(day(Calendar.MONTH, 1, 1) - DAY, thisMonth[1], 2 * 60 * 60 * 1000);
        long[] lastMonth = preset(R.id.radioSortLastMonth);
        assertEquals(day(Calendar.MONTH, -1, 1), lastMonth[0]);
        assertEquals(day(Calendar.MONTH, 0, 1) - DAY, lastMonth[1], 2 * 60 * 60 * 1000);

        long[] custom = preset(R.id.radioDateFilter);
        // The custom range runs from the day of t1, the oldest stored entry, to today.
        assertEquals(day(Calendar.DATE, -2, 0), custom[0]);
        assertEquals(today, custom[1]);
    }

    @Test
    public void pickerPreselectsSearchesAddsAndScans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSelectionActivity.class)
                .putExtra(ProductSelectionActivity.EXTRA_ID, "b1");
        ProductSelectionActivity picker = open(ProductSelectionActivity.class, intent);
        ViewGroup bananaRow = (ViewGroup) list(picker).findViewHolderForAdapterPosition(1).itemView;
        // In each row, child 1 is the image that shows the check drawable for the selected
        // product.
        assertEquals(R.drawable.check, shadowOf(((ImageView) bananaRow.getChildAt(1)).getDrawable()).getCreatedFromResId());

        ((SearchView) picker.findViewById(R.id.search)).setQuery("app", false);
        idle();
        // The query app matches only Apple, which leaves one row.
        assertEquals(1, list(picker).getAdapter().getItemCount());

        picker.findViewById(R.id.imgOther).performClick();
        Intent add = started(picker, AddEditProductActivity.class);
        // The default of true means this passes only if the add intent really sends false.
        assertFalse(add.getBooleanExtra(AddEditProductActivity.EXTRA_IS_EDIT, true));

        picker.findViewById(R.id.imgAdd).performClick();
        Intent scan = started(picker, QRScannerActivity.class);
        // The lowercase code p-02 resolves to Banana, and the picker finishes at once with that
        // product as its result.
        shadowOf(picker).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QRScannerActivity.EXTRA_ID, "p-02"));
        assertTrue(picker.isFinishing());
        ProductRowModel picked = shadowOf(picker).getResultIntent().getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
        assertEquals("Banana", picked.getName());
    }
}
