/*
 * Exercises the home screen and its dashboard fragment, with rows seeded straight into the app
 * database before the screen starts. start() builds home and idles the main looper so the
 * dashboard has loaded. The static helpers read views inside the fragment in the container, lay
 * out its list so rows exist, and flatten a row's texts for matching. FragmentActivityTest reuses
 * these helpers. Entries carry a date of day times DAY, so a higher day number is newer and is
 * listed first.
 */
package com.ralvilia.stock.management.allfiles.view.main;

import static com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN;
import static com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.TransFilterModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.SettingActivity;
import com.ralvilia.stock.management.allfiles.view.dashboard.DashboardFragment;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionActivity;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionFilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's jobs, from the app's start screen: the dashboard, its entries, the overflow
 * menu, the settings icon and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One day in milliseconds. Entry dates are whole multiples of it, counted from the epoch.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        // Background tasks run inline, so database loads are done once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void startShowsToolbarMenuCardsAndDashboard() {
        MainActivity main = start();

        // The toolbar serves as the action bar and carries the overflow menu containing share.
        assertNotNull(main.getSupportActionBar());
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.drawer_share));
        assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_setting1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardMenuAllTransaction).getVisibility());
        assertTrue(dashboard(main) instanceof DashboardFragment);
    }

    @Test
    public void dashboardShowsTotalsChartAndLastTenEntriesNewestFirst() {
        // Eleven in-entries of 2 on days 1 to 11 give 22 in. One out-entry of 5 on day 12 gives 5
        // out, leaving 22 - 5 = 17 in hand.
        addProduct("p1", "Apple");
        addProduct("p2", "Pear");
        for (int i = 1; i <= 11; i++) {
            addEntry("t" + i, "p1", TRANSACTION_TYPE_IN, 2, i);
        }
        addEntry("t12", "p2", TRANSACTION_TYPE_OUT, 5, 12);
        MainActivity main = start();

        assertEquals(AppConstants.getFormattedPrice(22) + " In", text(main, R.id.txtIn));
        assertEquals(AppConstants.getFormattedPrice(5) + " Out", text(main, R.id.txtOut));
        assertEquals(AppConstants.getFormattedPrice(17) + " In Hand", text(main, R.id.txtInHand));
        // The slices come in the order in, out, in hand.
        PieDataSet slices = ((PieChart) view(main, R.id.chart)).getData().getDataSet();
        assertEquals(22, slices.getEntryForIndex(0).getY(), 0);
        assertEquals(5, slices.getEntryForIndex(1).getY(), 0);
        assertEquals(17, slices.getEntryForIndex(2).getY(), 0);

        RecyclerView recycler = recycler(main);
        // Only the ten newest of the twelve entries are listed.
        assertEquals(10, recycler.getAdapter().getItemCount());
        // Pear's out-entry from day 12 comes first, followed by Apple's day-11 entry.
        assertTrue(texts(row(recycler, 0)).contains("Pear"));
        assertTrue(texts(row(recycler, 1)).contains("Apple"));
        assertEquals(View.VISIBLE, view(main, R.id.linData).getVisibility());
        assertEquals(View.GONE, view(main, R.id.linNoData).getVisibility());
    }

    @Test
    public void tappedEntryEditsAndTheDashboardReloadsOnReturn() {
        addProduct("p1", "Apple");
        addEntry("t1", "p1", TRANSACTION_TYPE_IN, 4, 1);
        MainActivity main = start();

        // Tapping a row opens a detail dialog, whose edit button starts the editor for result.
        row(recycler(main), 0).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        detail.findViewById(R.id.btnEdit).performClick();

        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddEditTransactionActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor gets edit mode, the row's list position 0, and the tapped entry itself.
        assertTrue(edit.intent.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, false));
        assertEquals(0, edit.intent.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, -1));
        assertEquals("t1", edit.intent.<TransactionRowModel>getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL).getId());

        // This entry is added outside the dashboard, so it shows only if the OK result makes the
        // dashboard re-query the database: two rows and 4 + 6 = 10 in.
        addEntry("t2", "p1", TRANSACTION_TYPE_IN, 6, 2);
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(2, recycler(main).getAdapter().getItemCount());
        assertEquals(AppConstants.getFormattedPrice(10) + " In", text(main, R.id.txtIn));
    }

    @Test
    public void tappedEntryIsDeletedAfterConfirmation() {
        addProduct("p1", "Apple");
        addEntry("t1", "p1", TRANSACTION_TYPE_IN, 4, 1);
        addEntry("t2", "p1", TRANSACTION_TYPE_OUT, 1, 2);
        MainActivity main = start();

        // Row 0 is t2, the newer out-entry of 1. Deleting it after confirmation leaves only t1 and
        // drops the out-total to 0.
        row(recycler(main), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btnOk).performClick();
        idle();

        assertEquals(1, AppDataBase.getAppDatabase(main).transactionDao().getAll().size());
        assertEquals(1, recycler(main).getAdapter().getItemCount());
        assertEquals(AppConstants.getFormattedPrice(0) + " Out", text(main, R.id.txtOut));
    }

    @Test
    public void fabInAndOutOpenANewEntryOfThatType() {
        MainActivity main = start();

        // Both buttons start the same editor in add mode at position -1, with a new entry preset
        // to in or out.
        view(main, R.id.fabIn).performClick();
        Intent in = shadowOf(main).getNextStartedActivity();
        view(main, R.id.fabOut).performClick();
        Intent out = shadowOf(main).getNextStartedActivity();

        assertEquals(AddEditTransactionActivity.class.getName(), in.getComponent().getClassName());
        assertFalse(in.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, true));
        assertEquals(-1, in.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, 0));
        assertEquals(TRANSACTION_TYPE_IN, in.<TransactionRowModel>getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL).getType());
        assertEquals(TRANSACTION_TYPE_OUT, out.<TransactionRowModel>getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL).getType());
    }

    @Test
    public void filterFromTheToolbarKeepsTheEntriesItAccepts() {
        addProduct("p1", "Apple");
        addProduct("p2", "Pear");
        addProduct("p3", "Plum");
        addEntry("t1", "p1", TRANSACTION_TYPE_IN, 4, 1);
        addEntry("t2", "p2", TRANSACTION_TYPE_OUT, 1, 2);
        addEntry("t3", "p3", TRANSACTION_TYPE_IN, 3, 3);
        MainActivity main = start();

        // On home, the add icon opens the filter screen for result and passes it the current
        // filter model.
        main.findViewById(R.id.imgAdd).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddEditTransactionFilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        TransFilterModel model = filter.intent.getParcelableExtra(AddEditTransactionFilterActivity.EXTRA_MODEL);
        // The test acts as the filter screen: it sets type in on the model it was given and
        // returns it.
        model.setFilterType(Constants.TRANSACTION_TYPE_IN);
        shadowOf(main).receiveResult(filter.intent, Activity.RESULT_OK,
                new Intent().putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model));
        idle();

        RecyclerView recycler = recycler(main);
        // Pear's out-entry is filtered away, and Plum (day 3) lists before Apple (day 1).
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertTrue(texts(row(recycler, 0)).contains("Plum"));
        assertTrue(texts(row(recycler, 1)).contains("Apple"));
    }

    @Test
    public void overflowMenuItemsStartTheirIntents() {
        MainActivity main = start();
        ShadowActivity shadow = shadowOf(main);

        // Share wraps an ACTION_SEND intent in a chooser.
        shadow.clickMenuItem(R.id.drawer_share);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        shadow.clickMenuItem(R.id.drawer_feedback);
        // Feedback starts a mailto: intent. Privacy and terms start view intents for their
        // constant addresses.
        assertEquals("mailto:", shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(R.id.drawer_privacy_policy);
        assertEquals(Constants.PRIVACY_POLICY_URL, shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(R.id.drawer_terms_of_service);
        assertEquals(Constants.TERMS_OF_SERVICE_URL, shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(R.id.drawer_ratting);
        // Rate asks in a dialog first, and only OK starts the view intent for the app's store
        // page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ralvilia.stock.management", rate.getDataString());
    }

    @Test
    public void firstBackAsksForARatingOnceThenBackLeaves() {
        MainActivity main = start();

        // The first back press shows the rating dialog instead of leaving, and stores that the
        // user was asked.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppPref.IsRateUS(main));

        ShadowDialog.getLatestDialog().dismiss();
        // With that flag stored, the next back press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsIconOpensSettings() {
        MainActivity main = start();

        main.findViewById(R.id.drawer_setting1).performClick();

        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings uses request code 1001, the same as the home cards.
        assertEquals(1001, settings.requestCode);
    }

    /**
     * setup() followed by idle leaves the activity resumed, with its posted dashboard load already
     * run.
     */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Runs all work queued on the main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whatever fragment currently fills the container, whether the host is home or a
     * screen host.
     */
    static Fragment dashboard(androidx.fragment.app.FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    /**
     * Looks only inside that fragment's view, not the whole activity.
     */
    static View view(androidx.fragment.app.FragmentActivity host, int id) {
        return dashboard(host).getView().findViewById(id);
    }

    static String text(androidx.fragment.app.FragmentActivity host, int id) {
        return ((TextView) view(host, id)).getText().toString();
    }

    /** The dashboard's list, laid out so its rows exist. */
    static RecyclerView recycler(androidx.fragment.app.FragmentActivity host) {
        // Robolectric does not lay views out by itself, so an exact 1080 by 5000 measure and
        // layout is forced here. Without them the list has no view holders and row() would get
        // null.
        RecyclerView recycler = (RecyclerView) view(host, R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return recycler;
    }

    static View row(RecyclerView recycler, int position) {
        // Throws when the position has no laid-out holder, since the lookup then returns null.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(View view) {
        // Walks the tree depth-first in child order. TextViews and their subclasses, such as
        // buttons and edit fields, add their text; other leaf views add nothing.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void addProduct(String id, String name) {
        ProductRowModel product = new ProductRowModel();
        product.setId(id);
        // The product code is the upper-cased id, and the buy rate is left unset.
        product.setProductId(id.toUpperCase());
        product.setName(name);
        AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication()).productDao().insert(product);
    }

    static void addEntry(String id, String productId, int type, double quantity, int day) {
        TransactionRowModel entry = new TransactionRowModel();
        entry.setId(id);
        entry.setProductId(productId);
        entry.setType(type);
        entry.setQuantity(quantity);
        // The date is day times DAY, so day 12 sorts as newer than day 11 on the dashboard.
        entry.setDateInMillis(day * DAY);
        AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication()).transactionDao().insert(entry);
    }
}
