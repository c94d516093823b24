// Stand-in for the PSPDFKit SDK (commercial, not served): creates the editor of a document. The
// stand-in cannot rewrite a PDF's page tree, so adding a page fails with an
// UnsupportedOperationException; as no edit is ever pending, saving has nothing to write.
package com.pspdfkit.document.editor;

import android.content.Context;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.NewPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class PdfDocumentEditorFactory {
    private PdfDocumentEditorFactory() {
    }

    public static PdfDocumentEditor createForDocument(PdfDocument document) {
        return new PdfDocumentEditor() {
            @Override
            public PdfDocument getDocument() {
                return document;
            }

            @Override
            public Single<List<EditingChange>> addPage(int pageIndex, NewPage newPage) {
                return Single.error(new UnsupportedOperationException(
                        "Adding pages needs the PDF SDK; the stand-in does not edit page trees."));
            }

            @Override
            public Completable saveDocument(Context context, DocumentSaveOptions options) {
                return Completable.complete();
            }
        };
    }
}
