/*
 * Builds the Room database behind AppDataBase for three tables, dbVersionList, productList and
 * transactionList, at schema version 1. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates those tables. Its onOpen keeps the opened database and starts the
 * invalidation tracker, which watches the same three table names. clearAllTables empties all three
 * in one transaction. Each DAO getter builds its DAO once, on first use, and passes this database
 * to it.
 */
package com.ralvilia.stock.management.allfiles.roomsDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralvilia.stock.management.allfiles.roomsDB.dbVerson.DbVersionDao;
import com.ralvilia.stock.management.allfiles.roomsDB.dbVerson.DbVersionDao_Impl;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductDao;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductDao_Impl;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionDao;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field is volatile so that the unlocked null check in its getter sees a DAO fully
  // published by another thread's locked write.
  private volatile DbVersionDao _dbVersionDao;

  private volatile ProductDao _productDao;

  private volatile TransactionDao _transactionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) states schema version 1. The first string after the delegate equals the hash
    // that createAllTables writes into room_master_table, and RoomOpenHelper checks it against the
    // stored row when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only dbVersionList gets an AUTOINCREMENT integer key; productList and transactionList
        // use TEXT NOT NULL primary keys, so their rows need an id set before they are inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dbVersionList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `versionNumber` INTEGER NOT NULL, `versionDesc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `productList` (`id` TEXT NOT NULL, `name` TEXT, `productId` TEXT, `desc` TEXT, `buyRate` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactionList` (`id` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, `productId` TEXT, `type` INTEGER NOT NULL, `quantity` REAL NOT NULL, `desc` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row keyed by id 42, so running
        // this again overwrites that row instead of adding a second.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ac44b3cb2f50c4b3b25fb01ba2b65f6e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `dbVersionList`");
        _db.execSQL("DROP TABLE IF EXISTS `productList`");
        _db.execSQL("DROP TABLE IF EXISTS `transactionList`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, hence the check before each
        // registered callback is notified in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle first, so the invalidation tracker and the callbacks run
        // against a database the class already holds.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected TableInfo (column name, type, not-null flag, primary-key
        // position) and compares it with what TableInfo.read finds in the file. Any difference
        // throws with both descriptions; for example, buyRate stored as TEXT instead of REAL makes
        // productList fail here.
        final HashMap<String, TableInfo.Column> _columnsDbVersionList = new HashMap<String, TableInfo.Column>(3);
        _columnsDbVersionList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDbVersionList.put("versionNumber", new TableInfo.Column("versionNumber", "INTEGER", true, 0));
        _columnsDbVersionList.put("versionDesc", new TableInfo.Column("versionDesc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbVersionList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbVersionList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbVersionList = new TableInfo("dbVersionList", _columnsDbVersionList, _foreignKeysDbVersionList, _indicesDbVersionList);
        final TableInfo _existingDbVersionList = TableInfo.read(_db, "dbVersionList");
        if (!_infoDbVersionList.equals(_existingDbVersionList)) {
          throw new IllegalStateException("Migration didn't properly handle dbVersionList(com.ralvilia.stock.management.allfiles.roomsDB.dbVerson.DbVersionRowModel).\n"
                  + " Expected:\n" + _infoDbVersionList + "\n"
                  + " Found:\n" + _existingDbVersionList);
        }
        final HashMap<String, TableInfo.Column> _columnsProductList = new HashMap<String, TableInfo.Column>(5);
        _columnsProductList.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProductList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProductList.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsProductList.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsProductList.put("buyRate", new TableInfo.Column("buyRate", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductList = new TableInfo("productList", _columnsProductList, _foreignKeysProductList, _indicesProductList);
        final TableInfo _existingProductList = TableInfo.read(_db, "productList");
        if (!_infoProductList.equals(_existingProductList)) {
          throw new IllegalStateException("Migration didn't properly handle productList(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel).\n"
                  + " Expected:\n" + _infoProductList + "\n"
                  + " Found:\n" + _existingProductList);
        }
        // transactionList's productId is a plain nullable TEXT column, so the empty foreign-key
        // and index sets below must match a table that declares none.
        final HashMap<String, TableInfo.Column> _columnsTransactionList = new HashMap<String, TableInfo.Column>(6);
        _columnsTransactionList.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTransactionList.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0));
        _columnsTransactionList.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsTransactionList.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTransactionList.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0));
        _columnsTransactionList.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionList = new TableInfo("transactionList", _columnsTransactionList, _foreignKeysTransactionList, _indicesTransactionList);
        final TableInfo _existingTransactionList = TableInfo.read(_db, "transactionList");
        if (!_infoTransactionList.equals(_existingTransactionList)) {
          throw new IllegalStateException("Migration didn't properly handle transactionList(com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel).\n"
                  + " Expected:\n" + _infoTransactionList + "\n"
                  + " Found:\n" + _existingTransactionList);
        }
      }
    }, "ac44b3cb2f50c4b3b25fb01ba2b65f6e", "843be0d3adc155fb725764ad29d058f1");
    // The helper comes from the factory in the configuration and is named by configuration.name.
    // The RoomOpenHelper is its callback, so create, open and validation all pass through the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly the three entity tables, so writes to them through any DAO can
    // notify observers.
    return new InvalidationTracker(this, "dbVersionList","productList","transactionList");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, the checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dbVersionList`");
      _db.execSQL("DELETE FROM `productList`");
      _db.execSQL("DELETE FROM `transactionList`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure: a full WAL checkpoint, whose cursor is
      // closed at once, then VACUUM to compact the file. VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DbVersionDao dbVersionDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building an instance. productDao and
    // transactionDao follow the same pattern.
    if (_dbVersionDao != null) {
      return _dbVersionDao;
    } else {
      synchronized(this) {
        if(_dbVersionDao == null) {
          _dbVersionDao = new DbVersionDao_Impl(this);
        }
        return _dbVersionDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }
}
