// Stand-in for the PSPDFKit SDK (commercial, not served): creates the editor of a document. Added
// pages are kept until saveDocument writes them into the document's file (see PageInsertion);
// the loaded document itself does not change until it is opened again.
package com.pspdfkit.document.editor;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.NewPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PdfDocumentEditorFactory {
    private PdfDocumentEditorFactory() {
    }

    public static PdfDocumentEditor createForDocument(PdfDocument document) {
        return new PdfDocumentEditor() {
            private final List<PageInsertion> insertions = new ArrayList<>();

            @Override
            public PdfDocument getDocument() {
                return document;
            }

            @Override
            public Single<List<EditingChange>> addPage(int pageIndex, NewPage newPage) {
                return Single.fromCallable(() -> {
                    int pageCount = document.getPageCount() + insertions.size();
                    if (pageIndex < 0 || pageIndex > pageCount) {
                        throw new IndexOutOfBoundsException("Page " + pageIndex + " of " + pageCount);
                    }
                    insertions.add(new PageInsertion(pageIndex, newPage));
                    return Collections.singletonList(new EditingChange(pageIndex));
                });
            }

            @Override
            public Completable saveDocument(Context context, DocumentSaveOptions options) {
                // The options argument is never read in this stub, so the file is written without
                // applying them, unlike PSPDFKit, which saves with the settings a
                // DocumentSaveOptions carries, such as its password and permissions.
                return Completable.fromAction(() -> {
                    Uri uri = document.getDocumentSource().getFileUri();
                    byte[] data;
                    boolean file = ContentResolver.SCHEME_FILE.equals(uri.getScheme());
                    try (InputStream in = file ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri)) {
                        if (in == null) {
                            throw new IOException("Cannot read " + uri);
                        }
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, read);
                        }
                        data = bytes.toByteArray();
                    }
                    data = PageInsertion.apply(data, insertions);
                    try (OutputStream out = file ? new FileOutputStream(uri.getPath()) : context.getContentResolver().openOutputStream(uri, "wt")) {
                        if (out == null) {
                            throw new IOException("Cannot write " + uri);
                        }
                        out.write(data);
                    }
                    insertions.clear();
                });
            }
        };
    }
}
