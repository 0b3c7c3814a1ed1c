package com.ralvilia.stock.management.allfiles.view.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.view.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Test data entered as the app stores it, and the steps a user takes between screens: open a
 * screen with the intent the caller built, and hand a finished screen's result back.
 */
public class Screens {
    public static final long DAY = 24L * 60 * 60 * 1000;

    /** The test's own empty database (a new application each test); BackgroundAsync steps run in order on the test thread. */
    public static AppDataBase freshDb() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication());
    }

    public static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static ProductRowModel product(AppDataBase db, String id, String code, String name, double rate) {
        ProductRowModel p = new ProductRowModel();
        p.setId(id);
        p.setProductId(code);
        p.setName(name);
        p.setBuyRate(rate);
        db.productDao().insert(p);
        return p;
    }

    public static TransactionRowModel entry(AppDataBase db, String id, ProductRowModel p, int type, double qty, long date) {
        TransactionRowModel t = new TransactionRowModel();
        t.setId(id);
        t.setProductId(p.getId());
        t.setType(type);
        t.setQuantity(qty);
        t.setDateInMillis(date);
        db.transactionDao().insert(t);
        return t;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home card: FragmentActivity of the given FRAGMENT_TYPE_CONS. */
    public static Activity host(int type) {
        return open(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra(FragmentActivity.FRAGMENT_TYPE_CONS, type));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the caller started last, checked by class. */
    public static Intent started(Activity caller, Class<?> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the caller started last. */
    public static <T extends Activity> T openStarted(Activity caller, Class<T> type) {
        return open(type, started(caller, type));
    }

    /** Hands the finished child's result to the caller that started it with request. */
    public static void giveBack(Activity caller, Intent request, Activity child) {
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    public static RecyclerView list(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 5000);
        return recycler;
    }

    public static void tapRow(Activity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the OK button of the latest two-button dialog. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
    }

    /** Every text shown under view. */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }
}
