// Stand-in for the PSPDFKit SDK (commercial, not served): a processing job for PdfProcessor, and
// the processing modes the share and print dialogs offer.
package com.pspdfkit.document.processor;

public final class ProcessorTask {
    public enum ProcessingMode {
        KEEP,
        FLATTEN,
        DELETE,
        PRINT
    }

    final NewPage newPage;

    private ProcessorTask(NewPage newPage) {
        this.newPage = newPage;
    }

    /** A task that creates a new document made of the given page. */
    public static ProcessorTask newPage(NewPage newPage) {
        return new ProcessorTask(newPage);
    }
}
