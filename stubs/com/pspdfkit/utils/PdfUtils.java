// Stand-in for the PSPDFKit SDK (commercial, not served): PDF rectangle helpers (PDF coordinates,
// top above bottom).
package com.pspdfkit.utils;

import android.graphics.RectF;

import java.util.List;

public final class PdfUtils {
    private PdfUtils() {
    }

    public static RectF createPdfRectUnion(List<RectF> rects) {
        RectF union = null;
        for (RectF rect : rects) {
            if (union == null) {
                union = new RectF(rect);
            } else {
                union.left = Math.min(union.left, rect.left);
                union.right = Math.max(union.right, rect.right);
                union.top = Math.max(union.top, rect.top);
                union.bottom = Math.min(union.bottom, rect.bottom);
            }
        }
        return union == null ? new RectF() : union;
    }
}
