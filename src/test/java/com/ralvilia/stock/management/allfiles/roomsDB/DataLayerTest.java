/*
 * Runs the product and entry DAOs on an in-memory Room database, built fresh for each test and
 * closed after it. Rows are seeded through two small helpers with fixed dates. The tests check
 * totals, low-stock lists, newest-first order, the filter model's generated SQL and per-product
 * deletion. The ids helper turns result lists into strings so that order can be compared.
 */
package com.ralvilia.stock.management.allfiles.roomsDB;

import static com.ralvilia.stock.management.allfiles.utils.Constants.SORT_TYPE_BETWEEN_DATES;
import static com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN;
import static com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.ralvilia.stock.management.allfiles.models.TransFilterModel;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionDao;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stock figures and lists as the screens read them, on a real Room database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private AppDataBase db;

    @Before
    public void setUp() {
        // An in-memory database keeps nothing between tests. Main-thread queries are allowed
        // because every DAO call here runs on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void stockTotalsInOutPerProductAndValue() {
        addProduct("p1", "A1", "Apple", 2);
        addProduct("p2", "B1", "Banana", 5);
        addEntry("t1", "p1", TRANSACTION_TYPE_IN, 10, day(1));
        addEntry("t2", "p1", TRANSACTION_TYPE_OUT, 3, day(2));
        addEntry("t3", "p2", TRANSACTION_TYPE_IN, 4, day(2));

        TransactionDao dao = db.transactionDao();
        // IN is 10 + 4 = 14 across both products, and OUT is Apple's 3 only.
        assertEquals(14, dao.getTotalInOut(TRANSACTION_TYPE_IN), 0.001);
        assertEquals(3, dao.getTotalInOut(TRANSACTION_TYPE_OUT), 0.001);
        assertEquals(10, dao.getProductInOut(TRANSACTION_TYPE_IN, "p1"), 0.001);
        assertEquals(3, dao.getProductInOut(TRANSACTION_TYPE_OUT, "p1"), 0.001);
        // A product with no OUT entries sums to 0.
        assertEquals(0, dao.getProductInOut(TRANSACTION_TYPE_OUT, "p2"), 0.001);
        // Stock in hand at buy rate: 7 x 2 + 4 x 5.
        assertEquals(34, dao.getTotalStockPrice(), 0.001);
    }

    @Test
    public void lowStockListsProductsUnderTheThresholdOnly() {
        addProduct("p1", "U1", "Under", 1);
        addEntry("t1", "p1", TRANSACTION_TYPE_IN, 5, day(1));
        // Fractional quantities are accepted, so p1 ends at 5 - 0.5 = 4.5; the expected order puts
        // p3 at 0 before p1.
        addEntry("t2", "p1", TRANSACTION_TYPE_OUT, 0.5, day(2));
        addProduct("p2", "A1", "At", 1);
        addEntry("t3", "p2", TRANSACTION_TYPE_IN, 5, day(1));
        addProduct("p3", "N1", "None", 1);

        // 4.5 and 0 (no entries) are under 5; exactly 5 is not.
        assertEquals("[p3, p1]", ids(db.productDao().getAllLow(5)).toString());
    }

    @Test
    public void lastEntriesComeNewestFirst() {
        // No product rows are inserted; these queries need only the entry table.
        addEntry("100", "p1", TRANSACTION_TYPE_IN, 1, day(1));
        addEntry("200", "p1", TRANSACTION_TYPE_IN, 1, day(3));
        addEntry("300", "p1", TRANSACTION_TYPE_OUT, 1, day(3));
        addEntry("400", "p1", TRANSACTION_TYPE_IN, 1, day(2));

        // Same day: the later-created entry (higher id) first.
        assertEquals("[300, 200]", ids(db.transactionDao().getLast(2)).toString());
        // getAll uses the same order: day 3's 300 and 200, then day 2's 400, then day 1's 100.
        assertEquals("[300, 200, 400, 100]", ids(db.transactionDao().getAll()).toString());
    }

    @Test
    public void filterSqlSumsEntriesOfTheRangeTypeAndProduct() {
        // Day 1 and day 5 fall outside the range, t4 belongs to p2 and t3 is OUT, which leaves 7
        // and 3.
        addEntry("t1", "p1", TRANSACTION_TYPE_IN, 5, day(1));
        addEntry("t2", "p1", TRANSACTION_TYPE_IN, 7, day(2));
        addEntry("t3", "p1", TRANSACTION_TYPE_OUT, 2, day(3));
        addEntry("t4", "p2", TRANSACTION_TYPE_IN, 11, day(3));
        addEntry("t5", "p1", TRANSACTION_TYPE_IN, 3, day(4));
        addEntry("t6", "p1", TRANSACTION_TYPE_IN, 13, day(5));

        // The filter asks for p1's IN entries from the start of day 2 to the start of day 4.
        TransFilterModel filter = new TransFilterModel();
        filter.setSortType(SORT_TYPE_BETWEEN_DATES);
        filter.setFromDateInMillis(midnight(2));
        filter.setToDateInMillis(midnight(4));
        filter.setFilterType(TRANSACTION_TYPE_IN);
        ProductRowModel product = new ProductRowModel();
        product.setId("p1");
        filter.setProductRowModel(product);

        TransactionDao dao = db.transactionDao();
        // Both end days count: 7 on day 2 and 3 on day 4.
        assertEquals(10, dao.getTotalInOut(new SimpleSQLiteQuery(filter.getQueryFilterTransaction(TRANSACTION_TYPE_IN))), 0.001);
        // With the filter type set to IN, the OUT query sums nothing, even though t3, an OUT of 2
        // for p1 on day 3, lies in the range.
        assertEquals(0, dao.getTotalInOut(new SimpleSQLiteQuery(filter.getQueryFilterTransaction(TRANSACTION_TYPE_OUT))), 0.001);
    }

    @Test
    public void deleteAllRemovesOnlyThatProductsEntries() {
        addEntry("t1", "p1", TRANSACTION_TYPE_IN, 1, day(1));
        addEntry("t2", "p1", TRANSACTION_TYPE_OUT, 1, day(2));
        addEntry("t3", "p2", TRANSACTION_TYPE_IN, 1, day(1));

        // deleteAll takes a product's row id and removes that product's entries only.
        db.transactionDao().deleteAll("p1");

        assertTrue(db.transactionDao().getAllProduct("p1").isEmpty());
        assertEquals("[t3]", ids(db.transactionDao().getAll()).toString());
    }

    private void addProduct(String id, String code, String name, double buyRate) {
        ProductRowModel product = new ProductRowModel();
        product.setId(id);
        product.setProductId(code);
        product.setName(name);
        product.setBuyRate(buyRate);
        db.productDao().insert(product);
    }

    private void addEntry(String id, String productId, int type, double quantity, long dateInMillis) {
        TransactionRowModel entry = new TransactionRowModel();
        entry.setId(id);
        entry.setProductId(productId);
        entry.setType(type);
        entry.setQuantity(quantity);
        entry.setDateInMillis(dateInMillis);
        db.transactionDao().insert(entry);
    }

    /**
     * Accepts a list of either row type; any other element type fails the cast.
     */
    private static List<String> ids(List<?> rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(row instanceof ProductRowModel ? ((ProductRowModel) row).getId() : ((TransactionRowModel) row).getId());
        }
        return ids;
    }

    // Noon keeps each entry on its local day whatever the zone offset.
    private static long day(int dayOfMonth) {
        return midnight(dayOfMonth) + 12 * 60 * 60 * 1000L;
    }

    /**
     * clear() zeroes the time fields first, so the result is exactly midnight in the default zone
     * rather than carrying the current time of day.
     */
    private static long midnight(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, dayOfMonth);
        return calendar.getTimeInMillis();
    }
}
