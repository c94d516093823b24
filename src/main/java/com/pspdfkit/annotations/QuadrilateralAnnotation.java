/*
 * Stores an annotation's rectangles as quadrilaterals on its native annotation and rebuilds
 * rectangles from them on read. setRects turns each rectangle into four corner points, and
 * getRects takes the minimum and maximum of each quad's coordinates to recover a bounding
 * rectangle.
 */
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.NativeAnnotation;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.Quadrilateral;

import java.util.ArrayList;
import java.util.List;

public abstract class QuadrilateralAnnotation extends Annotation {
    /**
     * Constructs a new annotation for the given page.
     */
    QuadrilateralAnnotation(int pageIndex) {
        super(pageIndex);
    }

    @Override
    public boolean isMultiPoint() {
        return false;
    }

    /**
     * Sets the rectangles covered by this annotation. Each rectangle is stored as a quadrilateral.
     *
     * @param rects new list of rectangle coordinates.
     */
    public void setRects(List<RectF> rects){
        Preconditions.checkNotNull(rects, "rects", "Annotation rectangles may not be null.");
        // Every element is checked before any quadrilateral is built, so a list holding a null
        // fails without replacing the stored quadrilaterals.
        for (RectF rect : rects) {
            Preconditions.checkNotNull(rect, "rects", "Annotation rectangles may not contain a null element");
        }

        NativeAnnotation annotation = getNativeAnnotation();
        Preconditions.checkNotNull(rects, "rects", null);
        ArrayList<Quadrilateral> quadrilaterals = new ArrayList<>(rects.size());

        for (RectF rect 
: rects) {
            Preconditions.checkNotNull(rect, "rect", null);
            // Corners go in the order left-top, right-top, left-bottom, right-bottom. Example:
            // left 10, top 50, right 30, bottom 20 gives (10,50), (30,50), (10,20), (30,20).
            quadrilaterals.add(new Quadrilateral(rect.left, rect.top, rect.right, rect.top, rect.left, rect.bottom, rect.right, rect.bottom));
        }

        annotation.setQuadrilaterals(quadrilaterals);
    }

    /**
     * Gets a list of the rectangle regions covered by this annotation.
     */
    public List<RectF> getRects(){
        List<Quadrilateral> quadrilaterals = getNativeAnnotation().getQuadrilaterals();
        // With no quadrilaterals stored, a new empty list is returned rather than null.
        if (quadrilaterals == null) {
            return new ArrayList<>();
        }
        Preconditions.checkNotNull(quadrilaterals, "quads", null);
        ArrayList<RectF> rects = new ArrayList<>(quadrilaterals.size());

        for (Quadrilateral quad : quadrilaterals) {
            Preconditions.checkNotNull(quad, "quad", null);
            // Top takes the largest y and bottom the smallest, so the quad (10,50), (30,50),
            // (10,20), (30,20) comes back as left 10, top 50, right 30, bottom 20, even if its
            // corners were stored in another order.
            rects.add(new RectF(
                    Preconditions.minOfFour(quad.x1, quad.x2, quad.x3, quad.x4),
                    Preconditions.maxOfArray(new float[]{quad.y1, quad.y2, quad.y3, quad.y4}),
                    Preconditions.maxOfArray(new float[]{quad.x1, quad.x2, quad.x3, quad.x4}),
                    Preconditions.minOfFour(quad.y1, quad.y2, quad.y3, quad.y4)
            ));
        }
        return rects;
    }

    QuadrilateralAnnotation(AnnotationInit init, boolean attached) {
        super(init, attached);
    }
}
