/*
 * Exercises the screen that lists saved reports. Files written into the report folder with chosen
 * modification times should show newest first, limited to PDF and Excel. Tapping a row should open
 * the file with a view intent. A second test checks that an empty folder swaps the list for the
 * no-data view.
 */
package com.ralvilia.stock.management.ExportReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.stock.management.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ReportsListActivityTest {

    /**
     * Writes 2048 zero bytes so the file has content, then sets the modification time that decides
     * the list order. The assert fails if the file system refuses that time.
     */
    private static File report(File dir, String name, long lastModified) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[2048]);
        out.close();
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    @Test
    public void listsReportsNewestFirstAndOpensOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "StockMgtReport");
        dir.mkdirs();
        // The times rise from old to new to notes, so notes.txt is the newest file but must not
        // appear, since only .pdf and .xls count.
        report(dir, "Product_List_old.xls", 1_600_000_000_000L);
        report(dir, "Transaction_List_new.pdf", 1_700_000_000_000L);
        report(dir, "notes.txt", 1_800_000_000_000L);

        ReportsListActivity activity = Robolectric.buildActivity(ReportsListActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Measuring and laying out the recycler makes it create its row views, so getChildAt
        // returns them; the 1000 by 2000 box fits both rows.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.linData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linNoData).getVisibility());
        // Two rows, because the .txt file is left out.
        assertEquals(2, recycler.getAdapter().getItemCount());
        View first = recycler.getChildAt(0);
        assertEquals("Transaction_List_new.pdf", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
        assertEquals("PDF", ((TextView) first.findViewById(R.id.txtType)).getText().toString());
        assertEquals("Product_List_old.xls", ((TextView) recycler.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
        assertEquals("XLS", ((TextView) recycler.getChildAt(1).findViewById(R.id.txtType)).getText().toString());

        first.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file is shared as a content URI under the app's provider authority with a reports
        // path, and the intent grants read access to it.
        assertEquals(Uri.parse("content://com.ralvilia.stock.management.provider/reports/Transaction_List_new.pdf"), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        recycler.getChildAt(1).performClick();
        // The .xls row opens with the Excel MIME type.
        assertEquals("application/vnd.ms-excel", shadowOf(activity).getNextStartedActivity().getType());

        // The back icon finishes the screen.
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noReportsShowsEmptyView() {
        // No report files are written, so the folder holds nothing to list.
        ReportsListActivity activity = Robolectric.buildActivity(ReportsListActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.linData).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linNoData).getVisibility());
    }
}
