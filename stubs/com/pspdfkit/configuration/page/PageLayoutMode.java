// Stand-in for the PSPDFKit SDK (commercial, not served): how many pages are shown side by side.
package com.pspdfkit.configuration.page;

public enum PageLayoutMode {
    SINGLE,
    DOUBLE,
    AUTO
}
