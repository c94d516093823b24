package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;

/**
 * Link annotation, which may carry an action.
 */
public class LinkAnnotation extends Annotation {

    public LinkAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    /**
     * Bounds changes need no extra updates for this type.
     */
    @Override
    public void onBoundsChanged(RectF oldBounds, RectF newBounds) {
        // Nothing to do here.
    }

    /**
     * Creates a new link annotation.
     *
     * @param pageIndex Target page index to add this annotation to.
     */
    public LinkAnnotation(int pageIndex) {
        super(pageIndex);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.LINK;
    }

    /**
     * Gets the action that this link annotation performs.
     * @return the action, if available.
     */
    public com.pspdfkit.annotations.actions.Action getAction() {
        // Both action accessors defer entirely to the native annotation.
        return getNativeAnnotation().getAction();
    }

    /**
     * Sets the action that this link annotation should perform.
     */
    public void setAction(com.pspdfkit.annotations.actions.Action action) {
        getNativeAnnotation().setAction(action);
    }

}
