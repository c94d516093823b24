package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.NativeTypeMapper;
import com.pspdfkit.internal.jni.NativeAnnotationType;

/**
 * Represents annotations whose type is taken from the native annotation type.
 */
public class MarkupAnnotation extends Annotation {

    /** Type used to represent this annotation. */
    private final AnnotationType type;

    /**
     * The annotation type is fixed here and never changes afterwards.
     */
    public MarkupAnnotation(NativeAnnotationType nativeType, AnnotationInit init, boolean attached) {
        super(init, attached);
        this.type = NativeTypeMapper.toAnnotationType(nativeType);
    }

    /**
     * Bounds changes need no extra updates for this type.
     */
    @Override
    public void onBoundsChanged(RectF oldBounds, RectF newBounds) {
        // Nothing to do here.
    }

    @Override
    public AnnotationType getAnnotationType() {
        return type;
    }
}
