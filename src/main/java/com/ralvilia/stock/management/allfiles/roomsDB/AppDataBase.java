package com.ralvilia.stock.management.allfiles.roomsDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvilia.stock.management.allfiles.roomsDB.dbVerson.DbVersionDao;
import com.ralvilia.stock.management.allfiles.roomsDB.dbVerson.DbVersionRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductDao;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionDao;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;

/**
 * The app's single Room database. Room loads the generated AppDataBase_Impl by name.
 */
@Database(entities = {DbVersionRowModel.class, ProductRowModel.class, TransactionRowModel.class}, version = 1)
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_NAME = "stock_management.db";

    private static AppDataBase appDataBase;
    private static Context appContext;

    public abstract DbVersionDao dbVersionDao();

    public abstract ProductDao productDao();

    public abstract TransactionDao transactionDao();

    /**
     * One shared instance per application. Main-thread queries are allowed because the screens
     * read totals and save rows on the UI thread.
     */
    public static synchronized AppDataBase getAppDatabase(Context context) {
        if (appDataBase == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            appDataBase = Room.databaseBuilder(appContext, AppDataBase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return appDataBase;
    }

    /**
     * Closes the shared instance; the next getAppDatabase opens the database file afresh. A
     * restore uses it to put a backup in the file's place.
     */
    public static synchronized void closeAppDatabase() {
        if (appDataBase != null) {
            appDataBase.close();
            appDataBase = null;
        }
    }
}
