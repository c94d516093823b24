// Stand-in for the PSPDFKit SDK (commercial, not served): page scrolling direction.
package com.pspdfkit.configuration.page;

public enum PageScrollDirection {
    HORIZONTAL,
    VERTICAL
}
