// Stand-in for the PSPDFKit SDK (commercial, not served): opens a PDF file from a Uri (file or
// content scheme). It reads the bytes and finds the page count and title; it renders nothing.
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class PdfDocumentLoader {
    private PdfDocumentLoader() {
    }

    public static PdfDocument openDocument(Context context, Uri documentUri) throws IOException {
        return openDocument(context, new DocumentSource(documentUri));
    }

    public static PdfDocument openDocument(Context context, DocumentSource source) throws IOException {
        return com.pspdfkit.internal.PdfDocument.open(context, source);
    }
}
