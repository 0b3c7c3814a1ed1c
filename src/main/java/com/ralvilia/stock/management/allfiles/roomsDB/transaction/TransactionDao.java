package com.ralvilia.stock.management.allfiles.roomsDB.transaction;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ralvilia.stock.management.allfiles.utils.Constants;

import java.util.List;

/**
 * productId arguments are the product's internal id. Lists come newest first; entries of one day
 * share the same date, so the id (creation time) breaks the tie.
 */
@Dao
public interface TransactionDao {

    @Insert
    void insert(TransactionRowModel model);

    @Update
    void update(TransactionRowModel model);

    @Delete
    void delete(TransactionRowModel model);

    @Query("DELETE FROM transactionList WHERE productId = :productId")
    void deleteAll(String productId);

    @Query("SELECT * FROM transactionList ORDER BY dateInMillis DESC, id DESC")
    List<TransactionRowModel> getAll();

    @Query("SELECT * FROM transactionList WHERE productId = :productId ORDER BY dateInMillis DESC, id DESC")
    List<TransactionRowModel> getAllProduct(String productId);

    @Query("SELECT * FROM transactionList ORDER BY dateInMillis DESC, id DESC LIMIT :limit")
    List<TransactionRowModel> getLast(int limit);

    @Query("SELECT ifnull(sum(quantity),0) FROM transactionList WHERE type = :type")
    double getTotalInOut(int type);

    /**
     * Runs a one-value sum query, such as TransFilterModel.getQueryFilterTransaction.
     */
    @RawQuery
    double getTotalInOut(SupportSQLiteQuery query);

    @Query("SELECT ifnull(sum(quantity),0) FROM transactionList WHERE type = :type AND productId = :productId")
    double getProductInOut(int type, String productId);

    /**
     * Stock in hand of every product times its buy rate, summed.
     */
    @Query("SELECT ifnull(sum(CASE t.type WHEN " + Constants.TRANSACTION_TYPE_IN + " THEN t.quantity WHEN "
            + Constants.TRANSACTION_TYPE_OUT + " THEN -t.quantity ELSE 0 END * p.buyRate),0)"
            + " FROM transactionList t INNER JOIN productList p ON p.id = t.productId")
    double getTotalStockPrice();
}
