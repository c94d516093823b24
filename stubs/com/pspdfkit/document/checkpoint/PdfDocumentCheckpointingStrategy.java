// Stand-in for the PSPDFKit SDK (commercial, not served): when checkpoints of unsaved changes are made.
package com.pspdfkit.document.checkpoint;

public enum PdfDocumentCheckpointingStrategy {
    MANUAL,
    TIMED,
    IMMEDIATE
}
