// Stand-in for the PSPDFKit SDK (commercial, not served): a loaded PDF document as the app and the
// SDK's UI see it. The one implementation is com.pspdfkit.internal.PdfDocument.
package com.pspdfkit.document;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.document.bookmarks.BookmarkProvider;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.permission.Permission;

import io.reactivex.Single;

import java.io.IOException;
import java.util.EnumSet;

public interface PdfDocument {
    int getPageCount();

    /** The /Title of the document's Info dictionary, or the file name when the PDF has none. */
    String getTitle();

    DocumentSource getDocumentSource();

    EnumSet<Permission> getPermissions();

    AnnotationProvider getAnnotationProvider();

    BookmarkProvider getBookmarkProvider();

    PdfDocumentCheckpointer getCheckpointer();

    /** True once annotations were added or removed since loading or the last save. */
    boolean wasModified();

    boolean saveIfModified() throws IOException;

    boolean saveIfModified(DocumentSaveOptions options) throws IOException;

    Single<Boolean> saveIfModifiedAsync();
}
