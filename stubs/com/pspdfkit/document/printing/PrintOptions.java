// Stand-in for the PSPDFKit SDK (commercial, not served): options chosen in the print dialog.
package com.pspdfkit.document.printing;

import com.pspdfkit.document.sharing.ShareOptions;

public class PrintOptions {
    private final ShareOptions options;

    public PrintOptions(ShareOptions options) {
        this.options = options;
    }
}
