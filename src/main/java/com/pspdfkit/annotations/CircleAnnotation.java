package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.NativeAnnotation;
import com.pspdfkit.internal.Preconditions;

/**
 * Circle annotation in PDF documents.
 */
public class CircleAnnotation extends ShapeAnnotation {

    /**
     * Creates a new circle annotation instance.
     *
     * @param pageIndex Target page index to add this annotation to.
     * @param rect Circle Annotation bounding box.
     */
    public CircleAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        // The rectangle is mandatory and is stored as the bounding box under property 9.
        Preconditions.checkNotNull(rect,"rect");
        properties.property(9, rect);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.CIRCLE;
    }

    public CircleAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    @Override
    Annotation createCopy() {
        // The copy is built from this annotation's properties as attached, then prepared for
        // copying before it is handed out.
        final CircleAnnotation circleAnnotation = new CircleAnnotation(properties, true);
        NativeAnnotation nativeAnnotation = circleAnnotation.getNativeAnnotation();
        nativeAnnotation.prepareForCopy();
        return circleAnnotation;
    }
}
