/*
 * Draws the drawer arrow and, when a nonzero count has been set, a red dot ringed in light grey
 * near its top-right corner. setCount only switches the dot on or off; no count text is ever
 * drawn.
 */
package com.calrizo.calrizo.ui.common.views.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class BadgeDrawable extends DrawerArrowDrawable {

    private boolean visible = false;
    private Paint badgePaint;
    private Paint borderPaint;


    public BadgeDrawable(Context context) {
        super(context);

        badgePaint = new Paint();
        badgePaint.setColor(Color.RED);
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#EEEEEE"));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The dot stays hidden until setCount receives something other than "0", so a new drawable
        // shows only the arrow.
        if (!visible) return;

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        // The position comes from the width alone. For a width of 100, radius is 15, the centre is
        // at x = 100 - 15 - 1 + 10 = 94 and y = 10, the grey ring has radius 22 and the red fill
        // has radius 20.
        float radius = 0.15f * width;
        float centerX = width - radius - 1 + 10;
        float centerY = radius - 5;

        canvas.drawCircle(centerX, centerY, radius + 7, borderPaint);
        canvas.drawCircle(centerX, centerY, radius + 5, badgePaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Setzt die Anzahl für den Badge.
     *
     * @param count Die Anzahl wird als String übergeben. Bei 0 wird der Badge nicht angezeigt.
     */
    public void setCount(String count) {
        // Only the exact string "0" hides the dot, so "", "00" and "-1" all show it. A null count
        // throws.
        visible = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
