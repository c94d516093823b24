// Stand-in for the PSPDFKit SDK (commercial, not served): page editing of a loaded document.
package com.pspdfkit.document.editor;

import android.content.Context;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.NewPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface PdfDocumentEditor {
    PdfDocument getDocument();

    Single<List<EditingChange>> addPage(int pageIndex, NewPage newPage);

    Completable saveDocument(Context context, DocumentSaveOptions options);
}
