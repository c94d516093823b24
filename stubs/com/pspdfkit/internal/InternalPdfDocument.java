// Stand-in for the PSPDFKit SDK (commercial, not served): the SDK-internal view of a document.
package com.pspdfkit.internal;

import io.reactivex.Scheduler;

public interface InternalPdfDocument extends com.pspdfkit.document.PdfDocument {
    /** Scheduler for work on this document; the priority is not used by the stand-in. */
    Scheduler getScheduler(int priority);
}
