// Stand-in for the PSPDFKit SDK (commercial, not served): optional viewer features.
package com.pspdfkit.configuration;

public final class PdfFeatures {
    private PdfFeatures() {
    }

    public enum Feature {
        FREE_TEXT_ANNOTATION_SHARING,
        NOTE_ANNOTATION_SHARING,
        EMBEDDED_FILE_SHARING,
        SOUND_SHARING,
        IMAGE_SHARING
    }
}
