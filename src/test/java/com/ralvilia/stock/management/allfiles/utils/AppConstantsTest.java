/*
 * Checks that an entry's formatted date follows the pattern stored through AppPref at the moment
 * of the call. The same entry gives a different string as soon as the stored pattern changes.
 */
package com.ralvilia.stock.management.allfiles.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

    @Test
    public void entryDateShowsInTheChosenFormat() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day, so the entry sits at local midnight of the
        // chosen day.
        calendar.clear();
        calendar.set(2015, Calendar.OCTOBER, 28);
        TransactionRowModel entry = new TransactionRowModel();
        entry.setDateInMillis(calendar.getTimeInMillis());

        AppPref.setDateFormat(context, "dd MMM, yyyy");
        assertEquals("28 Oct, 2015", entry.getDateInMillisFormatted());
        AppPref.setDateFormat(context, "yy/MM/dd");
        assertEquals("15/10/28", entry.getDateInMillisFormatted());
    }
}
