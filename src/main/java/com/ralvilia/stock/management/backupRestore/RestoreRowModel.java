package com.ralvilia.stock.management.backupRestore;

/**
 * One backup in a restore list: its file name, when it was taken, and where it lies (a file path
 * on this device for a local backup, the Drive file id for a Drive backup).
 */
public class RestoreRowModel {

    private String name;
    private long dateInMillis;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateInMillis() {
        return dateInMillis;
    }

    public void setDateInMillis(long dateInMillis) {
        this.dateInMillis = dateInMillis;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
