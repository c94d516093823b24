// Stand-in for the PSPDFKit SDK (commercial, not served): sharing checks. The stand-in reads no
// audio data from sound annotations, so none can be shared.
package com.pspdfkit.document.sharing;

import com.pspdfkit.annotations.SoundAnnotation;

public final class SharingUtils {
    private SharingUtils() {
    }

    public static boolean isValidAudioAnnotation(SoundAnnotation annotation) {
        return false;
    }
}
