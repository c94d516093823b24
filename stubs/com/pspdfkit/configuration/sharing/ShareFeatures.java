// Stand-in for the PSPDFKit SDK (commercial, not served): the sharing features a PdfActivity may
// offer on its own. The app turns them all off and shares through its own options sheet.
package com.pspdfkit.configuration.sharing;

import java.util.EnumSet;

public enum ShareFeatures {
    DOCUMENT_SHARING;

    public static EnumSet<ShareFeatures> none() {
        return EnumSet.noneOf(ShareFeatures.class);
    }
}
