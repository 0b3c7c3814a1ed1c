/*
 * Seeds the app's database, then takes the launch intent from the package manager and loads its
 * activity class by name. Robolectric builds that activity to resumed, and the main looper is
 * idled so that posted loading work finishes. The decor view is then walked to print its visible
 * texts and drawn into a bitmap that is written as a PNG. NATIVE graphics mode makes drawing
 * produce real pixels, and the qualifiers fix the screen size in dp.
 */
package com.ralvilia.stock.management;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host (not part of the test run): puts in one product with a stock
 * in and a stock out entry, builds the manifest's launcher activity through the app's Application class,
 * prints the texts on screen and saves a screenshot to target/start-screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        putInData(AppDataBase.getAppDatabase(app));

        // The launch intent comes from the merged manifest, so a new launcher activity needs no
        // change here. asSubclass throws if the class is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getName());
        printTexts(root);
        // createBitmap throws when the width or height is zero, so the decor view must already be
        // laid out, which setup and the idle above ensure.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs returns false when the folder already exists, and that result is ignored.
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * One product with 40 in and 15 out leaves 25 in hand, worth 25 x 12.5 = 312.5 at its buy
     * rate.
     */
    private static void putInData(AppDataBase db) {
        ProductRowModel product = new ProductRowModel();
        product.setId(AppConstants.getUniqueId());
        product.setName("Rice 5 kg");
        product.setProductId("8901234567890");
        product.setBuyRate(12.5);
        db.productDao().insert(product);
        entry(db, product, Constants.TRANSACTION_TYPE_IN, 40);
        entry(db, product, Constants.TRANSACTION_TYPE_OUT, 15);
    }

    /**
     * Each entry gets a fresh id and the current time, so both entries fall on today.
     */
    private static void entry(AppDataBase db, ProductRowModel product, int type, double quantity) {
        TransactionRowModel entry = new TransactionRowModel();
        entry.setId(AppConstants.getUniqueId());
        entry.setProductId(product.getId());
        entry.setType(type);
        entry.setQuantity(quantity);
        entry.setDateInMillis(System.currentTimeMillis());
        db.transactionDao().insert(entry);
    }

    /**
     * Walks the tree depth-first. A view that is not visible is skipped together with all its
     * children, and each TextView with text prints on its own indented line; buttons print too,
     * since they extend TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
