// Stand-in for the PSPDFKit SDK (commercial, not served): options chosen in the share dialog.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.ProcessorTask;

public class ShareOptions {
    private final ProcessorTask.ProcessingMode processingMode;
    private final String documentName;

    public ShareOptions(ProcessorTask.ProcessingMode processingMode, String documentName) {
        this.processingMode = processingMode;
        this.documentName = documentName;
    }

    public ProcessorTask.ProcessingMode getProcessingMode() {
        return processingMode;
    }

    /** Name of the shared file, without extension. */
    public String getDocumentName() {
        return documentName;
    }
}
