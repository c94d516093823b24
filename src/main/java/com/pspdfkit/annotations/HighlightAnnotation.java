package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;

import java.util.List;

/**
 * Class represents a markup annotation which highlights the text underneath.
 */
public class HighlightAnnotation extends TextMarkupAnnotation {

    /**
     * Creates a new highlight annotation instance.
     *
     * @param pageIndex Target page index to add this annotation to.
     * @param rects List of rectangle coordinates (typically returned when performing text
     *              selection) to be used to set the highlight annotation appropriately.
     */
    public HighlightAnnotation(int pageIndex, final List<RectF> rects) {
        // Setting the rectangles after super means a null list or a null element fails
        // construction.
        super(pageIndex);
        setRects(rects);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.HIGHLIGHT;
    }

    public HighlightAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

}
