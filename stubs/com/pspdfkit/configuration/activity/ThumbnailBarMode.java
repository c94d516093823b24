// Stand-in for the PSPDFKit SDK (commercial, not served): how the thumbnail bar is shown.
package com.pspdfkit.configuration.activity;

public enum ThumbnailBarMode {
    THUMBNAIL_BAR_MODE_DEFAULT,
    THUMBNAIL_BAR_MODE_FLOATING,
    THUMBNAIL_BAR_MODE_SCROLLABLE,
    THUMBNAIL_BAR_MODE_NONE
}
