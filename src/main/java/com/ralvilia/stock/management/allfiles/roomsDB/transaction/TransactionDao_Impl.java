/*
 * Implements TransactionDao over a RoomDatabase by turning each DAO method into a prepared SQL
 * statement on the transactionList table. Writes go through adapters and a shared delete statement
 * built once in the constructor. Each write runs inside a database transaction that commits only
 * when no exception is thrown. Reads acquire a pooled RoomSQLiteQuery, bind arguments by position,
 * and hand it to queryList or queryDouble, which read the cursor, close it and release the
 * statement. Every list query orders rows by dateInMillis then id, both descending, matching the
 * interface.
 */
package com.ralvilia.stock.management.allfiles.roomsDB.transaction;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvilia.stock.management.allfiles.utils.Constants;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // Shared by every method; all reads, writes and transactions run against this one database.
  private final RoomDatabase __db;

  // Built once and reused for each insert. Because of INSERT OR ABORT, a row whose id already
  // exists throws a constraint error, so insert's transaction is never marked successful and rolls
  // back.
  private final EntityInsertionAdapter __insertionAdapterOfTransactionRowModel;

  // Deletes by primary key alone, so only the id of the passed model matters; an id held by no row
  // deletes nothing.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTransactionRowModel;

  // Rewrites all six columns of the row whose id equals the model's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTransactionRowModel;

  // One compiled statement reused across deleteAll calls; every acquire must be paired with a
  // release so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionRowModel = new EntityInsertionAdapter<TransactionRowModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `transactionList`(`id`,`dateInMillis`,`productId`,`type`,`quantity`,`desc`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionRowModel value) {
        bindTransaction(stmt, value);
      }
    };
    this.__deletionAdapterOfTransactionRowModel = new EntityDeletionOrUpdateAdapter<TransactionRowModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `transactionList` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionRowModel value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfTransactionRowModel = new EntityDeletionOrUpdateAdapter<TransactionRowModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `transactionList` SET `id` = ?,`dateInMillis` = ?,`productId` = ?,`type` = ?,`quantity` = ?,`desc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionRowModel value) {
        bindTransaction(stmt, value);
        // Argument 7 is the WHERE id and comes from the same getId as argument 1, so the model's
        // current id both finds the row and is written back. A model whose id was changed after
        // loading matches no row and updates nothing.
        stmt.bindString(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM transactionList WHERE productId = ?";
      }
    };
  }

  // Binds the six columns in table order to arguments 1 to 6.
  private static void bindTransaction(SupportSQLiteStatement stmt, TransactionRowModel value) {
    stmt.bindString(1, value.getId());
    stmt.bindLong(2, value.getDateInMillis());
    // Nullable columns get bindNull, since bindString does not take null.
    if (value.getProductId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getProductId());
    }
    stmt.bindLong(4, value.getType());
    stmt.bindDouble(5, value.getQuantity());
    if (value.getDesc() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDesc());
    }
  }

  @Override
  public void insert(TransactionRowModel model) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back; update and delete follow the same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransactionRowModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TransactionRowModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTransactionRowModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TransactionRowModel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTransactionRowModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(String productId) {
    // Acquired before the transaction and released in finally, so the shared statement is freed
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null productId binds NULL, and because productId = NULL is never true in SQL, nothing is
      // deleted.
      if (productId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TransactionRowModel> getAll() {
    final String _sql = "SELECT * FROM transactionList ORDER BY dateInMillis DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  @Override
  public List<TransactionRowModel> getAllProduct(String productId) {
    final String _sql = "SELECT * FROM transactionList WHERE productId = ? ORDER BY dateInMillis DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindText(_statement, 1, productId);
    return queryList(_statement);
  }

  @Override
  public List<TransactionRowModel> getLast(int limit) {
    final String _sql = "SELECT * FROM transactionList ORDER BY dateInMillis DESC, id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a number: 0 gives an empty list, and SQLite treats a negative limit as no limit.
    _statement.bindLong(_argIndex, limit);
    return queryList(_statement);
  }

  @Override
  public double getTotalInOut(int type) {
    final String _sql = "SELECT ifnull(sum(quantity),0) FROM transactionList WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is compared as an integer against stored values such as
    // Constants.TRANSACTION_TYPE_IN.
    _statement.bindLong(_argIndex, type);
    return queryDouble(_statement);
  }

  @Override
  public double getTotalInOut(SupportSQLiteQuery query) {
    // The caller owns this query, so unlike queryDouble it is not released here; only the cursor
    // is closed. The sum must be the first result column, since only column 0 is read.
    final SupportSQLiteQuery _internalQuery = query;
    final Cursor _cursor = __db.query(_internalQuery);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public double getProductInOut(int type, String productId) {
    final String _sql = "SELECT ifnull(sum(quantity),0) FROM transactionList WHERE type = ? AND productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // A null productId binds NULL and, as in getAllProduct, matches no row, so the result is 0.
    bindText(_statement, 2, productId);
    return queryDouble(_statement);
  }

  @Override
  public double getTotalStockPrice() {
    // Each IN row adds quantity times the product's buyRate, each OUT row subtracts it, and any
    // other type adds 0. The inner join drops entries whose productId names no product. For
    // example, buyRate 5 with IN 10 and OUT 3 gives (10 - 3) * 5 = 35.
    final String _sql = "SELECT ifnull(sum(CASE t.type WHEN ? THEN t.quantity WHEN ? THEN -t.quantity ELSE 0 END"
            + " * p.buyRate),0) FROM transactionList t INNER JOIN productList p ON p.id = t.productId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Parameters 1 and 2 carry the same IN and OUT constants the interface writes inline, so both
    // forms give the same total.
    _statement.bindLong(1, Constants.TRANSACTION_TYPE_IN);
    _statement.bindLong(2, Constants.TRANSACTION_TYPE_OUT);
    return queryDouble(_statement);
  }

  // Used for every text argument so that a null String becomes SQL NULL instead of reaching
  // bindString.
  private static void bindText(RoomSQLiteQuery _statement, int _argIndex, String value) {
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
  }

  // Returns an empty list, not null, when nothing matches.
  private List<TransactionRowModel> queryList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDateInMillis = _cursor.getColumnIndexOrThrow("dateInMillis");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      // Presized to the row count so the list does not grow while rows are added.
      final List<TransactionRowModel> _result = new ArrayList<TransactionRowModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionRowModel _item = new TransactionRowModel();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDateInMillis(_cursor.getLong(_cursorIndexOfDateInMillis));
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement both happen in finally, so an
      // exception while reading still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // A sum with ifnull always yields one row; 0 covers a cursor with none.
  private double queryDouble(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
