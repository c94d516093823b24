// Stand-in for the PSPDFKit SDK (commercial, not served): the page grid with the document editor.
// An empty view: the stand-in draws no thumbnails and has no document editor, so it never saves
// and never calls its OnDocumentSavedListener.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class PdfThumbnailGrid extends FrameLayout {
    public interface OnDocumentSavedListener {
        void onDocumentSaved();

        void onDocumentExported(Uri destinationUri);
    }

    private boolean documentEditorSaveAsEnabled = true;
    @Nullable
    private OnDocumentSavedListener onDocumentSavedListener;

    public PdfThumbnailGrid(Context context) {
        super(context);
    }

    public void setDocumentEditorSaveAsEnabled(boolean enabled) {
        this.documentEditorSaveAsEnabled = enabled;
    }

    public void setOnDocumentSavedListener(@Nullable OnDocumentSavedListener listener) {
        this.onDocumentSavedListener = listener;
    }
}
