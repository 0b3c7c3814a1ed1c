/*
 * Declares Room access to dbVersionList. insert returns the new row id, and delete and update
 * return how many rows they changed. getDetail returns null when no row has that version.
 */
package com.ralvilia.stock.management.allfiles.roomsDB.dbVerson;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DbVersionDao {

    @Insert
    long insert(DbVersionRowModel model);

    @Delete
    int delete(DbVersionRowModel model);

    @Update
    int update(DbVersionRowModel model);

    @Query("Select * FROM dbVersionList where versionNumber=:versionNumber")
    DbVersionRowModel getDetail(int versionNumber);

    @Query("Select * FROM dbVersionList ")
    List<DbVersionRowModel> getAll();
}
