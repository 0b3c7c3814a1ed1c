package com.google.api.services.drive.model;

import java.util.List;

/**
 * Stand-in for the Drive API's FileList: the files a list request found.
 */
public final class FileList {

    private List<File> files;

    public List<File> getFiles() {
        return files;
    }

    public FileList setFiles(List<File> files) {
        this.files = files;
        return this;
    }
}
