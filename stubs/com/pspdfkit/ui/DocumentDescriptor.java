// Stand-in for the PSPDFKit SDK (commercial, not served): describes a document to load.
package com.pspdfkit.ui;

import android.net.Uri;

import com.pspdfkit.document.DocumentSource;

public class DocumentDescriptor {
    private final DocumentSource documentSource;

    private DocumentDescriptor(DocumentSource documentSource) {
        this.documentSource = documentSource;
    }

    public static DocumentDescriptor fromUri(Uri documentUri) {
        return fromUri(documentUri, null);
    }

    public static DocumentDescriptor fromUri(Uri documentUri, String password) {
        return new DocumentDescriptor(new DocumentSource(documentUri, password));
    }

    public static DocumentDescriptor fromDocumentSource(DocumentSource documentSource) {
        return new DocumentDescriptor(documentSource);
    }

    public DocumentSource getDocumentSource() {
        return documentSource;
    }
}
