// Stand-in for the PSPDFKit SDK (commercial, not served): SDK features the callers ask about.
package com.pspdfkit.core.licensing.features;

public enum PdfFeature {
    TEXT_COPY_PASTE
}
