// Stand-in for the PSPDFKit SDK (commercial, not served): base of all annotation models. The
// annotation lives in memory only: its properties are kept in an AnnotationInit map, and it is
// "attached" while an AnnotationProvider of a loaded document holds it.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.NativeAnnotation;
import com.pspdfkit.internal.PdfDocument;

public abstract class Annotation {
    static final int PROPERTY_FLAGS = 13;
    static final int PROPERTY_CONTENTS = 3;
    static final int PROPERTY_COLOR = 5;
    static final int PROPERTY_LOCKED = 14;
    static final int PROPERTY_READ_ONLY = 15;

    /** Property map of this annotation. */
    final AnnotationInit properties;
    /** Document holding this annotation, null while detached. */
    PdfDocument document;
    private final NativeAnnotation nativeAnnotation;
    private int pageIndex;
    private boolean attached;

    protected Annotation(int pageIndex) {
        this(new AnnotationInit(), false);
        this.pageIndex = pageIndex;
        properties.property(AnnotationInit.PROPERTY_PAGE_INDEX, Integer.valueOf(pageIndex));
    }

    protected Annotation(AnnotationInit init, boolean attached) {
        this.properties = init;
        this.attached = attached;
        this.pageIndex = init.property(AnnotationInit.PROPERTY_PAGE_INDEX, Integer.MIN_VALUE);
        this.nativeAnnotation = new NativeAnnotation(this, init);
    }

    public abstract AnnotationType getAnnotationType();

    public void onBoundsChanged(RectF oldBounds, RectF newBounds) {
    }

    /** Copies need the SDK's native layer; the stand-in does not copy annotations. */
    Annotation createCopy() {
        throw new UnsupportedOperationException("Copying annotations is not supported by the stand-in.");
    }

    public NativeAnnotation getNativeAnnotation() {
        return nativeAnnotation;
    }

    /** The document holding this annotation, or null while it is detached. */
    public PdfDocument getInternalDocument() {
        return document;
    }

    public boolean isAttached() {
        return attached;
    }

    void attach(PdfDocument document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
        properties.property(AnnotationInit.PROPERTY_PAGE_INDEX, Integer.valueOf(pageIndex));
        this.attached = true;
    }

    void detach() {
        this.document = null;
        this.attached = false;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getContents() {
        return properties.stringProperty(PROPERTY_CONTENTS);
    }

    public int getColor() {
        return properties.property(PROPERTY_COLOR, 0);
    }

    public boolean isLocked() {
        return properties.property(PROPERTY_LOCKED, false);
    }

    public boolean isReadOnly() {
        return properties.property(PROPERTY_READ_ONLY, false);
    }

    public boolean isIconBased() {
        return false;
    }

    public boolean isMultiPoint() {
        return false;
    }

    public void setFieldFlags(int flags) {
        properties.property(PROPERTY_FLAGS, Integer.valueOf(flags));
    }

    public int getFieldFlags() {
        return properties.property(PROPERTY_FLAGS, 0);
    }
}
