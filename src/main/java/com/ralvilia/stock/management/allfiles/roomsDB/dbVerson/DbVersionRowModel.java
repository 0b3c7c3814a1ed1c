/*
 * Room entity for one dbVersionList row, pairing a version number with a description.
 */
package com.ralvilia.stock.management.allfiles.roomsDB.dbVerson;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "dbVersionList")
public class DbVersionRowModel {

    /**
     * Left at 0, Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * No unique index is declared, so several rows may share a version number.
     */
    private int versionNumber;
    private String versionDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
