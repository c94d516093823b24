// Stand-in for the PSPDFKit SDK (commercial, not served): an image placed on a new page, with its
// position in PDF coordinates (top above bottom).
package com.pspdfkit.document.processor;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class PageImage {
    final Bitmap bitmap;
    final RectF position;

    public PageImage(Bitmap bitmap, RectF position) {
        this.bitmap = bitmap;
        this.position = new RectF(position);
    }
}
