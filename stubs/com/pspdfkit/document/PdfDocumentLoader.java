// Stand-in for the PSPDFKit SDK (commercial, not served): opens a PDF file from a Uri (file or
// content scheme). It reads the bytes and finds the page count and title; it renders nothing.
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public final class PdfDocumentLoader {
    private PdfDocumentLoader() {
    }

    public static PdfDocument openDocument(Context context, Uri documentUri) throws IOException {
        return openDocument(context, new DocumentSource(documentUri));
    }

    public static PdfDocument openDocument(Context context, Uri documentUri, String password) throws IOException {
        return openDocument(context, new DocumentSource(documentUri, password));
    }

    public static PdfDocument openDocument(Context context, DocumentSource source) throws IOException {
        return com.pspdfkit.internal.PdfDocument.open(context, source);
    }

    public static Single<PdfDocument> openDocumentAsync(Context context, Uri documentUri) {
        return openDocumentAsync(context, new DocumentSource(documentUri));
    }

    public static Single<PdfDocument> openDocumentAsync(Context context, DocumentSource source) {
        return Single.fromCallable(() -> openDocument(context, source)).subscribeOn(Schedulers.io());
    }
}
