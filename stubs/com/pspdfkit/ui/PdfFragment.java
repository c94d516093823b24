// Stand-in for the PSPDFKit SDK (commercial, not served): the fragment that shows one document.
// It loads the document from its arguments when created, reports loading and saving to its
// DocumentListeners, and saves the document when asked. Its view is an empty FrameLayout: the
// stand-in renders no pages.
package com.pspdfkit.ui;

import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.internal.PasteManager;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.undo.UndoManager;

import java.util.ArrayList;
import java.util.List;

public class PdfFragment extends Fragment {
    private static final String ARG_URI = "PSPDFKit.Fragment.Uri";
    private static final String ARG_PASSWORD = "PSPDFKit.Fragment.Password";
    private static final String ARG_CONFIGURATION = "PSPDFKit.Fragment.Configuration";
    private static final String STATE_PAGE = "PSPDFKit.Fragment.Page";

    /** SDK-internal parts of the fragment. */
    public static final class Internal {
        /** The stand-in has no annotation clipboard. */
        @Nullable
        public PasteManager getPasteManager() {
            return null;
        }
    }

    private final List<DocumentListener> documentListeners = new ArrayList<>();
    private final UndoManager undoManager = new UndoManager();
    private final AnnotationConfigurationRegistry annotationConfiguration = new AnnotationConfigurationRegistry();
    private final Internal internal = new Internal();
    private PdfConfiguration configuration;
    private PdfDocument document;
    private int pageIndex;
    private boolean annotationCreationMode;

    public static PdfFragment newInstance(Uri documentUri, @Nullable String password, PdfConfiguration configuration) {
        return newInstance(documentUri, password, configuration, 0);
    }

    static PdfFragment newInstance(Uri documentUri, @Nullable String password, PdfConfiguration configuration, int page) {
        PdfFragment fragment = new PdfFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, documentUri);
        args.putString(ARG_PASSWORD, password);
        args.putParcelable(ARG_CONFIGURATION, configuration);
        args.putInt(STATE_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        configuration = args.getParcelable(ARG_CONFIGURATION);
        if (configuration == null) {
            configuration = new PdfConfiguration.Builder().build();
        }
        pageIndex = savedInstanceState != null ? savedInstanceState.getInt(STATE_PAGE) : args.getInt(STATE_PAGE);
        Uri uri = args.getParcelable(ARG_URI);
        try {
            // The document opens synchronously inside onCreate, so only listeners added before
            // this point hear of the load, as PdfActivity's attach listener is; the SDK loads the
            // document in the background.
            document = PdfDocumentLoader.openDocument(requireContext(), new DocumentSource(uri, args.getString(ARG_PASSWORD)));
        } catch (Exception e) {
            for (DocumentListener listener : new ArrayList<>(documentListeners)) {
                listener.onDocumentLoadFailed(e);
            }
            return;
        }
        if (pageIndex >= document.getPageCount()) {
            pageIndex = Math.max(0, document.getPageCount() - 1);
        }
        for (DocumentListener listener : new ArrayList<>(documentListeners)) {
            listener.onDocumentLoaded(document);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, pageIndex);
    }

    public void addDocumentListener(DocumentListener listener) {
        documentListeners.add(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        documentListeners.remove(listener);
    }

    @Nullable
    public PdfDocument getDocument() {
        return document;
    }

    public PdfConfiguration getConfiguration() {
        return configuration;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        if (document != null && (pageIndex < 0 || pageIndex >= document.getPageCount())) {
            throw new IllegalArgumentException("Invalid page index " + pageIndex);
        }
        this.pageIndex = pageIndex;
    }

    public UndoManager getUndoManager() {
        return undoManager;
    }

    public AnnotationConfigurationRegistry getAnnotationConfiguration() {
        return annotationConfiguration;
    }

    public Internal getInternal() {
        return internal;
    }

    /** No page is drawn, so no part of a page is visible: the rectangle is emptied. */
    public void getVisiblePdfRect(RectF targetRect, int pageIndex) {
        targetRect.setEmpty();
    }

    /**
     * Only sets a flag that nothing in the stub clears; in the SDK this call also starts
     * annotation creation and shows its tools.
     */
    public void enterAnnotationCreationMode() {
        annotationCreationMode = true;
    }

    public boolean isInAnnotationCreationMode() {
        return annotationCreationMode;
    }

    /**
     * Saves the document if it has unsaved changes. Listeners are asked first (onDocumentSave) and
     * told the outcome; the file gets the document's bytes as they were loaded.
     */
    public void save() {
        if (document == null || !document.wasModified()) {
            return;
        }
        DocumentSaveOptions options = new DocumentSaveOptions(document.getDocumentSource().getPassword());
        for (DocumentListener listener : new ArrayList<>(documentListeners)) {
            if (!listener.onDocumentSave(document, options)) {
                for (DocumentListener other : new ArrayList<>(documentListeners)) {
                    other.onDocumentSaveCancelled(document);
                }
                return;
            }
        }
        try {
            document.saveIfModified(options);
        } catch (Exception e) {
            for (DocumentListener listener : new ArrayList<>(documentListeners)) {
                listener.onDocumentSaveFailed(document, e);
            }
            return;
        }
        for (DocumentListener listener : new ArrayList<>(documentListeners)) {
            listener.onDocumentSaved(document);
        }
    }
}
