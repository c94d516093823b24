// Stand-in for the PSPDFKit SDK (commercial, not served): the checkpointer of a document. The
// stand-in keeps the chosen strategy but writes no checkpoint files.
package com.pspdfkit.document.checkpoint;

public class PdfDocumentCheckpointer {
    private PdfDocumentCheckpointingStrategy strategy = PdfDocumentCheckpointingStrategy.MANUAL;

    public PdfDocumentCheckpointingStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(PdfDocumentCheckpointingStrategy strategy) {
        this.strategy = strategy;
    }
}
