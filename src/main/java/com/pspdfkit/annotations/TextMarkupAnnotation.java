package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.datastructures.TextRange;
import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.PdfDocument;

import java.util.Collections;
import java.util.List;

public abstract class TextMarkupAnnotation extends QuadrilateralAnnotation {

    /**
     * Constructs a new annotation for the given page.
     */
    protected TextMarkupAnnotation(int pageIndex) {
        super(pageIndex);
    }

    /**
     * Returns an empty list for the Integer.MIN_VALUE page index or when there are no rectangles,
     * so the document is never asked to extract text then.
     */
    private List<TextRange> extractText(PdfDocument document) {
        int pageIndex = getPageIndex();
        List<RectF> textMarkupRects = getRects();
        if (getPageIndex() == Integer.MIN_VALUE || textMarkupRects.isEmpty()) {
            return Collections.emptyList();
        }
        return document.extractTextRanges(pageIndex, textMarkupRects, false);
    }

    @Override
    public void onBoundsChanged(RectF oldBounds, RectF newBounds) {
        // Nothing to do here.
    }

    public TextMarkupAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }

    /**
     * Returns the text under the annotation's rectangles, or an empty string if this annotation
     * is not attached.
     *
     * @return The text extracted from the annotation rectangles.
     */
    public String getText() {
        // A detached annotation has no document to read text from.
        if (!isAttached()) {
            return "";
        }
        // The document is read once into a local so that extraction and joining use the same
        // instance.
        PdfDocument document = this.document;
        final List<TextRange> result = extractText(document);
        return document.joinText(result);
    }
}
