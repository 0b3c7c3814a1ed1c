/*
 * Implements ProductDao by hand against the RoomDatabase. bindProduct supplies the five column
 * values for insert and update. queryList, querySingle and queryInt run a statement and read its
 * cursor. In a finally block they close the cursor and release the statement. Each write runs
 * inside its own transaction. These SQL strings must stay in step with the @Query texts on
 * ProductDao and with ProductRowModel's fields, because readRow looks columns up by name.
 */
package com.ralvilia.stock.management.allfiles.roomsDB.product;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvilia.stock.management.allfiles.utils.Constants;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductRowModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductRowModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductRowModel;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductRowModel = new EntityInsertionAdapter<ProductRowModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert with an id that already exists fail with a constraint error
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `productList`(`id`,`name`,`productId`,`desc`,`buyRate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRowModel value) {
        bindProduct(stmt, value);
      }
    };
    this.__deletionAdapterOfProductRowModel = new EntityDeletionOrUpdateAdapter<ProductRowModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `productList` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRowModel value) {
        // Deletion matches on the primary key alone, so only id needs binding.
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfProductRowModel = new EntityDeletionOrUpdateAdapter<ProductRowModel>(__db) {
      @Override
      public String createQuery() {
        // Arguments 1 to 5 come from bindProduct and argument 6 is the key in WHERE. The row is
        // found by its current id and rewritten with the same id.
        return "UPDATE OR ABORT `productList` SET `id` = ?,`name` = ?,`productId` = ?,`desc` = ?,`buyRate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRowModel value) {
        bindProduct(stmt, value);
        stmt.bindString(6, value.getId());
      }
    };
  }

  // Binds the five columns in table order to arguments 1 to 5.
  private static void bindProduct(SupportSQLiteStatement stmt, ProductRowModel value) {
    // id is @NonNull and defaults to "", so it is bound with no null check, unlike the three
    // nullable text columns.
    stmt.bindString(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getProductId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getProductId());
    }
    if (value.getDesc() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDesc());
    }
    stmt.bindDouble(5, value.getBuyRate());
  }

  @Override
  public void insert(ProductRowModel model) {
    // If the adapter throws, endTransaction runs without setTransactionSuccessful, so the change
    // is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductRowModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ProductRowModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProductRowModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ProductRowModel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductRowModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductRowModel> getAll() {
    final String _sql = "SELECT * FROM productList ORDER BY name COLLATE NOCASE";
    // Takes a statement with no arguments; queryList releases it when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  @Override
  public List<ProductRowModel> getAllLow(double lowStockValue) {
    // The type codes are bound as arguments 1 and 2 and the threshold as 3. Example: IN 10, IN 5,
    // OUT 12 gives 3 in hand, which is listed when lowStockValue is 5. Entries of any other type
    // add 0. A product with no entries gets 0 from ifnull, so it is listed whenever the threshold
    // is above 0.
    final String _sql = "SELECT p.* FROM productList p WHERE (SELECT ifnull(sum(CASE t.type WHEN ? THEN t.quantity WHEN ?"
            + " THEN -t.quantity ELSE 0 END),0) FROM transactionList t WHERE t.productId = p.id) < ?"
            + " ORDER BY p.name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The type constants are bound as integers, so they must stay integer values.
    _statement.bindLong(1, Constants.TRANSACTION_TYPE_IN);
    _statement.bindLong(2, Constants.TRANSACTION_TYPE_OUT);
    _statement.bindDouble(3, lowStockValue);
    return queryList(_statement);
  }

  @Override
  public int getCountAll() {
    final String _sql = "SELECT count(*) FROM productList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryInt(_statement);
  }

  @Override
  public int getCount(String productId) {
    // COLLATE NOCASE makes "ab12" count as equal to "AB12".
    final String _sql = "SELECT count(*) FROM productList WHERE productId = ? COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindText(_statement, 1, productId);
    return queryInt(_statement);
  }

  @Override
  public ProductRowModel getDetail(String id) {
    final String _sql = "SELECT * FROM productList WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The internal key is matched exactly, with no collation.
    bindText(_statement, 1, id);
    return querySingle(_statement);
  }

  @Override
  public ProductRowModel getDetailByPId(String productId) {
    // LIMIT 1 returns just one row when several codes match ignoring case.
    final String _sql = "SELECT * FROM productList WHERE productId = ? COLLATE NOCASE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindText(_statement, 1, productId);
    return querySingle(_statement);
  }

  // Binds SQL NULL for a null value, since bindString would reject it.
  private static void bindText(RoomSQLiteQuery _statement, int _argIndex, String value) {
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
  }

  // Returns an empty list, not null, when nothing matches.
  private List<ProductRowModel> queryList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the row count so the list does not have to grow while filling.
      final List<ProductRowModel> _result = new ArrayList<ProductRowModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when nothing matches.
  private ProductRowModel querySingle(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final ProductRowModel _result;
      // With no matching row the cursor is empty, so callers receive null.
      if(_cursor.moveToFirst()) {
        _result = readRow(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private int queryInt(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(*) always yields one row; the 0 branch only covers an empty cursor.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static ProductRowModel readRow(Cursor _cursor) {
    final ProductRowModel _item = new ProductRowModel();
    // getColumnIndexOrThrow fails if the SELECT lacks a column, which is why every query selects
    // all product columns. inQuantity and outQuantity are not columns and stay 0 here.
    _item.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
    _item.setProductId(_cursor.getString(_cursor.getColumnIndexOrThrow("productId")));
    _item.setDesc(_cursor.getString(_cursor.getColumnIndexOrThrow("desc")));
    _item.setBuyRate(_cursor.getDouble(_cursor.getColumnIndexOrThrow("buyRate")));
    return _item;
  }
}
