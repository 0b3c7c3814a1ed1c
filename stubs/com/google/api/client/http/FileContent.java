package com.google.api.client.http;

import java.io.File;

/**
 * Stand-in for the Google HTTP client's FileContent: a file on this device to upload. The Drive
 * stand-in stores the bytes only, so the content type is not kept.
 */
public final class FileContent {

    private final File file;

    public FileContent(String type, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
