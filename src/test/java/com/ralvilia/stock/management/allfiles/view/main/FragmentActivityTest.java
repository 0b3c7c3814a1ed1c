/*
 * Checks that each of the home screen's four menu cards starts one screen host for result, passing
 * it a type number. The host must show the matching fragment, title and toolbar icons. Home is
 * started fresh for each test through MainActivityTest.start(). That class's static helpers read
 * views inside whichever fragment fills the container. The host is built from the very intent home
 * started, so the type extra is what selects its fragment. A RESULT_OK handed back to home makes
 * it reload its dashboard.
 */
package com.ralvilia.stock.management.allfiles.view.main;

import static com.ralvilia.stock.management.allfiles.view.main.MainActivityTest.addEntry;
import static com.ralvilia.stock.management.allfiles.view.main.MainActivityTest.addProduct;
import static com.ralvilia.stock.management.allfiles.view.main.MainActivityTest.idle;
import static com.ralvilia.stock.management.allfiles.view.main.MainActivityTest.text;
import static com.ralvilia.stock.management.allfiles.view.main.MainActivityTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.FragmentActivity;
import com.ralvilia.stock.management.allfiles.view.dashboard.DashboardFragment;
import com.ralvilia.stock.management.allfiles.view.product.ProductListFragment;
import com.ralvilia.stock.management.allfiles.view.product.ProductListLowFragment;
import com.ralvilia.stock.management.allfiles.view.transaction.TransactionListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The home screen's four cards and the screen host they open.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // Background tasks run inline, so each screen's data has loaded once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = MainActivityTest.start();
    }

    @Test
    public void eachCardOpensItsScreenWithItsToolbarIcons() {
        // The types run 1 to 4 in card order. The last two arguments are the add and other icons'
        // visibility: products show both, low stock shows only other, entries show only add, and
        // the dashboard shows neither.
        assertScreen(R.id.cardMenuProducts, 1, ProductListFragment.class, R.string.drawerTitleProducts, View.VISIBLE, View.VISIBLE);
        assertScreen(R.id.cardMenuLowStock, 2, ProductListLowFragment.class, R.string.drawerTitleLowStock, View.GONE, View.VISIBLE);
        assertScreen(R.id.cardMenuAllTransaction, 3, TransactionListFragment.class, R.string.drawerTitleTransactions, View.VISIBLE, View.GONE);
        assertScreen(R.id.cardMenuDashboard, 4, DashboardFragment.class, R.string.drawerTitleDashboard, View.GONE, View.GONE);
    }

    @Test
    public void backLeavesTheScreen() {
        FragmentActivity host = open(R.id.cardMenuProducts);

        host.findViewById(R.id.imgBack).performClick();

        // Tapping back on the host finishes it.
        assertTrue(host.isFinishing());
    }

    /** Results reaching the hosted screens, and the RESULT_OK they set on a change, are in the screens' tests. */
    @Test
    public void okFromAHostedScreenRefreshesHome() {
        // The entry is written after the card was opened, so only a reload on the OK result can
        // make home show it.
        Intent card = openIntent(R.id.cardMenuAllTransaction).intent;
        addProduct("p1", "Apple");
        addEntry("t1", "p1", Constants.TRANSACTION_TYPE_IN, 7, 1);

        shadowOf(main).receiveResult(card, Activity.RESULT_OK, new Intent());
        idle();

        // Home's in-total reads 7 only after it reloads from the database.
        assertEquals(AppConstants.getFormattedPrice(7) + " In", text(main, R.id.txtIn));
    }

    private void assertScreen(int cardId, int type, Class<?> fragmentClass, int titleId, int addVisibility, int otherVisibility) {
        // Every card uses request code 1001. The type extra defaults to 0 here, so a missing extra
        // fails for all four types, which run 1 to 4.
        ShadowActivity.IntentForResult started = openIntent(cardId);
        assertEquals(1001, started.requestCode);
        assertEquals(type, started.intent.getIntExtra(FragmentActivity.FRAGMENT_TYPE_CONS, 0));

        // Building the host from the started intent carries the type extra into it. Idling lets
        // the fragment attach and load.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, started.intent).setup().get();
        idle();
        assertTrue(fragmentClass.isInstance(MainActivityTest.dashboard(host)));
        assertEquals(host.getString(titleId), ((TextView) host.findViewById(R.id.textTitle)).getText().toString());
        // The host's imgAdd and imgOther fields must be the very views in its layout, because the
        // icon visibility below is read through those fields.
        assertSame(host.findViewById(R.id.imgAdd), host.imgAdd);
        assertSame(host.findViewById(R.id.imgOther), host.imgOther);
        assertEquals(addVisibility, host.imgAdd.getVisibility());
        assertEquals(otherVisibility, host.imgOther.getVisibility());
        // An empty database: each screen opens with its empty view.
        assertEquals(View.VISIBLE, view(host, R.id.linNoData).getVisibility());
    }

    private ShadowActivity.IntentForResult openIntent(int cardId) {
        // Pops the next for-result start, so each call consumes exactly one card's intent.
        main.findViewById(cardId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FragmentActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private FragmentActivity open(int cardId) {
        // Opens the card's host fully set up.
        return Robolectric.buildActivity(FragmentActivity.class, openIntent(cardId).intent).setup().get();
    }
}
