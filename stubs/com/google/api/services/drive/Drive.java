/*
 * Keeps files in a folder on the device, one per signed-in account, instead of calling the Drive
 * service over the network.
 */
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the Google Drive API v3 client (there is no Drive service here). A folder on this
 * device stands for the signed-in account's Drive: files/google_drive/<account>/<space>/<id>/<name>.
 * Files are really stored there, listed by space and read back by id.
 */
public class Drive {

    private final java.io.File root;

    private Drive(java.io.File root) {
        this.root = root;
    }

    public Files files() {
        return new Files();
    }

    public static final class Builder {

        private final GoogleAccountCredential credential;

        /**
         * The transport and JSON factory are ignored, unlike the real builder, which sends its
         * requests through them.
         */
        public Builder(NetHttpTransport transport, GsonFactory jsonFactory, GoogleAccountCredential credential) {
            this.credential = credential;
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive(new java.io.File(credential.getContext().getFilesDir(),
                    "google_drive" + java.io.File.separator + credential.getSelectedAccountName()));
        }
    }

    public class Files {

        public Create create(File content, FileContent mediaContent) {
            return new Create(content, mediaContent);
        }

        public List list() {
            return new List();
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public class Create {

            private final File content;
            private final FileContent mediaContent;

            Create(File content, FileContent mediaContent) {
                this.content = content;
                this.mediaContent = mediaContent;
            }

            /**
             * The fields asked for are ignored, so the result always carries id, name and modified
             * time.
             */
            public Create setFields(String fields) {
                return this;
            }

            /** Stores a copy of the media under a new id, in the space of the first parent. */
            public File execute() throws IOException {
                // Metadata with no parents fails here, while the real API puts such a file in the
                // root of My Drive.
                String space = content.getParents().get(0);
                String id = UUID.randomUUID().toString();
                java.io.File dir = new java.io.File(new java.io.File(root, space), id);
                if (!dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                java.io.File stored = new java.io.File(dir, content.getName());
                try (InputStream in = new FileInputStream(mediaContent.getFile());
                     OutputStream out = new FileOutputStream(stored)) {
                    copy(in, out);
                }
                return toFile(id, stored);
            }
        }

        public class List {

            private String spaces;

            /**
             * The whole string is taken as one folder name and is not split, though the real API
             * accepts a comma-separated list of spaces.
             */
            public List setSpaces(String spaces) {
                this.spaces = spaces;
                return this;
            }

            public List setFields(String fields) {
                return this;
            }

            public FileList execute() throws IOException {
                ArrayList<File> files = new ArrayList<>();
                java.io.File[] dirs = new java.io.File(root, spaces).listFiles();
                if (dirs != null) {
                    for (java.io.File dir : dirs) {
                        java.io.File stored = storedIn(dir);
                        if (stored != null) {
                            files.add(toFile(dir.getName(), stored));
                        }
                    }
                }
                return new FileList().setFiles(files);
            }
        }

        public class Get {

            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            public void executeMediaAndDownloadTo(OutputStream outputStream) throws IOException {
                java.io.File[] spaces = root.listFiles();
                if (spaces != null) {
                    for (java.io.File space : spaces) {
                        java.io.File stored = storedIn(new java.io.File(space, fileId));
                        if (stored != null) {
                            try (InputStream in = new FileInputStream(stored)) {
                                copy(in, outputStream);
                            }
                            return;
                        }
                    }
                }
                throw new IOException("File not found: " + fileId);
            }
        }
    }

    /** The one file kept in a file id's folder, or null. */
    private static java.io.File storedIn(java.io.File idDir) {
        java.io.File[] stored = idDir.listFiles();
        return stored != null && stored.length == 1 && stored[0].isFile() ? stored[0] : null;
    }

    private static File toFile(String id, java.io.File stored) {
        return new File().setId(id).setName(stored.getName()).setModifiedTime(new DateTime(stored.lastModified()));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
