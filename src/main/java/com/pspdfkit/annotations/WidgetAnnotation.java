package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.AnnotationResource;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.PdfDocument;
import com.pspdfkit.internal.Preconditions;

/**
 * Widget annotation, linked to a form element.
 */
public class WidgetAnnotation extends LinkAnnotation {

    public WidgetAnnotation(AnnotationInit init, boolean attached, String resourceName) {
        super(init, attached);

        // With a null resource name, no annotation resource is attached.
        if (resourceName != null) {
            getNativeAnnotation().setAnnotationResource(new AnnotationResource(this, resourceName));
        }
    }

    public WidgetAnnotation(int pageIndex, RectF boundingBox) {
        super(pageIndex);
        // The bounding box is required and is stored under property 9, the key CircleAnnotation
        // also uses for its rectangle.
        Preconditions.checkNotNull(boundingBox,"boundingBox");
        properties.property(9, boundingBox);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.WIDGET;
    }

    /**
     * Sets the interactive form field flags of this annotation.
     *
     * @param flags New interactive form flags to set.
     */
    @Override
    public void setFieldFlags(int flags) {
        // Flags are converted with ContextUtils.toNativeFlags before storing.
        properties.property(PROPERTY_FLAGS, Integer.valueOf(ContextUtils.toNativeFlags(flags)));
    }

    /**
     * Returns interactive form field flags.
     *
     * @return interactive form field flags.
     */
    @Override
    public int getFieldFlags() {
        // Returns 0 when no flags have been stored.
        return properties.property(PROPERTY_FLAGS, 0);
    }

    /**
     * Gets related form element.
     *
     * @return form element related to this annotation, or null if the annotation has no document.
     */
    public FormElement getFormElement(){
        // The document is read once into a local, so the null check and the lookup see the same
        // value.
        PdfDocument document = this.document;
        return document == null ? null : document.getFormProvider().getFormElementForAnnotation(this);
    }

    /**
     * Asynchronously gets related form element.
     *
     * @return form element related to this annotation, or an empty source if the annotation has no document.
     */
    public io.reactivex.Maybe<FormElement> getFormElementAsync(){
        // With no document, this falls back to Maybe.empty() instead of returning null.
        PdfDocument document = this.document;
        return (document != null) ? document.getFormProvider().getFormElementForAnnotationAsync(this) : io.reactivex.Maybe.empty();
    }

    /**
     * Returns the size of the font used by the widget.
     * @return Font size
     */
    public float getFontSize() {
        // Returns 0 when no font size is stored.
        return properties.property(1002, 0f);
    }
}
