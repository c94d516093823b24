// Stand-in for the PSPDFKit SDK (commercial, not served): switches the document a PdfActivity shows.
package com.pspdfkit.ui;

public interface DocumentCoordinator {
    /** Loads the described document in place of the current one. */
    boolean setDocument(DocumentDescriptor descriptor);
}
