// Stand-in for the PSPDFKit SDK (commercial, not served): where a document is loaded from (a file
// or content Uri and an optional password).
package com.pspdfkit.document;

import android.net.Uri;

public class DocumentSource {
    private final Uri uri;
    private final String password;

    public DocumentSource(Uri uri) {
        this(uri, null);
    }

    public DocumentSource(Uri uri, String password) {
        this.uri = uri;
        this.password = password;
    }

    /** The Uri of the document file. */
    public Uri getFileUri() {
        return uri;
    }

    public String getPassword() {
        return password;
    }
}
