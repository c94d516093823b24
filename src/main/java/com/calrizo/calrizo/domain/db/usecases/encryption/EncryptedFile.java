/*
 * Pairs a node id with an open response body: decryptTo streams that body to disk and release
 * closes it. decryptTo must therefore come before release, and it can run only once because the
 * body stream is consumed.
 */
package com.calrizo.calrizo.domain.db.usecases.encryption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * A node's content as the server hands it out. The server decrypts a tenant's encrypted files for
 * users who may read them (others get NoEncryptionPermissionError), so the device writes the
 * content as it arrives; the key is the node id it was fetched for.
 */
public class EncryptedFile {
    private final String key;
    private final ResponseBody content;

    public EncryptedFile(String key, ResponseBody content) {
        this.key = key;
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    /**
     * Writes the content to the file, replacing what was there.
     */
    public void decryptTo(File file, String name) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            // Creates missing parent folders so opening the output stream does not fail; the
            // result is ignored because FileOutputStream reports its own failure.
            parent.mkdirs();
        }
        try (InputStream in = content.byteStream(); OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks, writing only as many bytes as each read returned.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    void release() {
        content.close();
    }
}
