package com.google.api.client.http;

import java.io.File;

/**
 * Stand-in for the Google HTTP client's FileContent: a file on this device to upload, with its
 * content type.
 */
public final class FileContent {

    private final String type;
    private final File file;

    public FileContent(String type, File file) {
        this.type = type;
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
