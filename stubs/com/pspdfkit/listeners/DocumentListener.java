// Stand-in for the PSPDFKit SDK (commercial, not served): callbacks of document loading and saving.
package com.pspdfkit.listeners;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;

/**
 * Declares loading and saving callbacks only; the SDK's interface also reports page changes and
 * clicks.
 */
public interface DocumentListener {
    void onDocumentLoaded(PdfDocument document);

    void onDocumentLoadFailed(Throwable exception);

    /** Called before saving; returning false cancels the save. */
    boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions);

    void onDocumentSaved(PdfDocument document);

    void onDocumentSaveFailed(PdfDocument document, Throwable exception);

    void onDocumentSaveCancelled(PdfDocument document);
}
