/*
 * Holds the metadata for one file as a bindable object: its Uri, path, name, size, last-modified
 * time and a flag marking it as a PDF. The constructor takes every value at once, and plain
 * getters and setters read or replace each one.
 */
package com.ralvilia.stock.management.ExportReports;

import android.net.Uri;

import androidx.databinding.BaseObservable;

/**
 * POJO that represents each file
 * Each instance has
 * Uri
 * File path
 * File name
 * File size
 * Last modified date
 * Is PDF or not
 *
 */
public class FileModel extends BaseObservable {

     Uri uri;
     String filePath;
     String  fileName;
     /**
      * Boxed Long, so a size or date can be left null when it is not known.
      */
     Long size;
     Long lastModifiedDate;
     /**
      * Set by whoever builds the model; nothing here checks it against fileName.
      */
     boolean isPDF;

    public FileModel(Uri uri, String filePath, String fileName, Long size, Long lastModifiedDate, boolean isPDF) {
        this.uri = uri;
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.lastModifiedDate = lastModifiedDate;
        this.isPDF = isPDF;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isPDF() {
        return isPDF;
    }

    public Long getSize() {
        return size;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public Uri getUri() {
        return uri;
    }

    public void setFileName(String fileName) {

        this.fileName = fileName;
    }

    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
