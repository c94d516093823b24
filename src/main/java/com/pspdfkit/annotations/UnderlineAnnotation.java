package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;

import java.util.List;

/**
 * UnderlineAnnotation class represents a text markup annotation that marks up text by drawing a straight line under the specified lines of text.
 */
public class UnderlineAnnotation extends TextMarkupAnnotation {

    /**
     * Creates a new underline annotation instance.
     *
     * @param pageIndex Target page index to add this annotation to.
     * @param rects List of rectangle coordinates (typically returned when performing text
     *              selection) to be used to set the underline annotation appropriately.
     */
    public UnderlineAnnotation(int pageIndex, final List<RectF> rects) {
        // Setting the rectangles after super means a null list or a null element fails
        // construction.
        super(pageIndex);
        setRects(rects);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.UNDERLINE;
    }

    public UnderlineAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }
}
