package com.ralvilia.stock.management.allfiles.roomsDB.product;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ralvilia.stock.management.allfiles.utils.Constants;

import java.util.List;

/**
 * productId arguments are the user's product code, compared ignoring case; id arguments are the
 * internal key.
 */
@Dao
public interface ProductDao {

    @Insert
    void insert(ProductRowModel model);

    @Update
    void update(ProductRowModel model);

    @Delete
    void delete(ProductRowModel model);

    @Query("SELECT * FROM productList ORDER BY name COLLATE NOCASE")
    List<ProductRowModel> getAll();

    /**
     * Products whose stock in hand (all IN minus all OUT) is below lowStockValue. A product with
     * no stock entries has 0 in hand.
     */
    @Query("SELECT p.* FROM productList p WHERE (SELECT ifnull(sum(CASE t.type WHEN " + Constants.TRANSACTION_TYPE_IN
            + " THEN t.quantity WHEN " + Constants.TRANSACTION_TYPE_OUT + " THEN -t.quantity ELSE 0 END),0)"
            + " FROM transactionList t WHERE t.productId = p.id) < :lowStockValue ORDER BY p.name COLLATE NOCASE")
    List<ProductRowModel> getAllLow(double lowStockValue);

    @Query("SELECT count(*) FROM productList")
    int getCountAll();

    @Query("SELECT count(*) FROM productList WHERE productId = :productId COLLATE NOCASE")
    int getCount(String productId);

    @Query("SELECT * FROM productList WHERE id = :id")
    ProductRowModel getDetail(String id);

    @Query("SELECT * FROM productList WHERE productId = :productId COLLATE NOCASE LIMIT 1")
    ProductRowModel getDetailByPId(String productId);
}
