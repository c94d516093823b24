// Stand-in for the PSPDFKit SDK (commercial, not served): text selected on a page.
package com.pspdfkit.datastructures;

import android.graphics.RectF;

import java.util.List;

public class TextSelection {
    public final int pageIndex;
    public final String text;
    public final List<RectF> rects;

    public TextSelection(int pageIndex, String text, List<RectF> rects) {
        this.pageIndex = pageIndex;
        this.text = text;
        this.rects = rects;
    }
}
