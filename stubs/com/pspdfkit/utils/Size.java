// Stand-in for the PSPDFKit SDK (commercial, not served): a page size in PDF points.
package com.pspdfkit.utils;

public class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The same size with the longer side horizontal. */
    public Size toLandscape() {
        return width >= height ? this : new Size(height, width);
    }
}
