/*
 * Builds menu icons that carry a red count badge. Each factory loads a layer-list resource and
 * replaces its badge layer with a new BadgeDrawable that holds the count. It replaces the main
 * layer with the given icon and returns the layered drawable. The badge draws a white ring and a
 * red disc near the top-right of its bounds, with the count centred in white. It shows "99+" for
 * counts longer than two characters and draws nothing for a count of 0. setText is the only place
 * the visibility flag is set, so it must run before the badge is drawn.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.calrizo.raumgestalter.R;

import java.util.Objects;

/**
 * Drawable to render a count badge.
 */
public class BadgeDrawable extends Drawable {
    private final Paint alertPaint;
    private final Paint textPaint;
    private final Paint whitePaint;

    /**
     * Starts with empty text and visible false, so a badge that never gets setText draws nothing.
     */
    private String text = "";
    private boolean visible;
    private final Rect textBounds = new Rect();

    private BadgeDrawable(Context context) {
        final Resources res = context.getResources();

        // getDimension returns the size already converted to pixels, and it is used directly as
        // the text size.
        final float dip = res.getDimension(R.dimen.small_text_size);


        // All the paints:
        alertPaint = new Paint();
        alertPaint.setColor(Color.RED);
        alertPaint.setAntiAlias(true);
        alertPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.white));
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(dip);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Drawable createSyncBadge(Context context, int drawableResId, int count) {
        // The cast requires the resource to be a layer-list. requireNonNull below throws before
        // any layer is touched if the lookup returns null.
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.ic_menu_sync_badge);
        Drawable baseIcon = ContextCompat.getDrawable(context, drawableResId);

        BadgeDrawable badge = new BadgeDrawable(context);
        badge.setText(String.valueOf(count));

        Objects.requireNonNull(layerDrawable);
        // Mutating gives this drawable its own state, so swapping layers does not alter other
        // drawables loaded from the same resource.
        layerDrawable.mutate();
        layerDrawable.setDrawableByLayerId(R.id.ic_badge, badge);

        layerDrawable.setDrawableByLayerId(R.id.ic_main_sync_icon, baseIcon);

        return layerDrawable;
    }

    public static Drawable createFilterBadge(Context context, int drawableResId, int count) {
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.ic_menu_filter_badge);
        Drawable baseIcon = ContextCompat.getDrawable(context, drawableResId);

        BadgeDrawable badge = new BadgeDrawable(context);
        badge.setText(String.valueOf(count));

        Objects.requireNonNull(layerDrawable);
        layerDrawable.mutate();
        layerDrawable.setDrawableByLayerId(R.id.ic_badge, badge);

        layerDrawable.setDrawableByLayerId(R.id.ic_main_filter_icon, baseIcon);
        // The white filter tints the whole layer-list. The badge layer keeps its red and white
        // because this class's setColorFilter ignores filters.
        layerDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP);

        return layerDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) return; // We aren't visible, don't draw anything.

        final Rect b = getBounds();

        final float w = b.right - b.left;
        final float h = b.bottom - b.top;
        // Example with 48x48 bounds: r = 24, radius = 12, centerY = 12 - 5 = 7, centerX = 48 - 12
        // - 1 + 5 = 40. That puts the badge centre near the top-right corner.
        final float r = Math.max(w, h) / 2;

        final float radius = r / 2;
        final float centerY = radius - 5;
        final float centerX = (w - radius - 1) + 5;

        // With radius 12, a count of one or two characters gets a white circle of (int) 19.5 = 19
        // and a red one of 17. Longer counts get 20 and 18 to fit "99+". The red disc is drawn
        // second, so only a 2 px white ring shows.
        if (text.length() <= 2) {
            // Draw badge circle with margin
            // Draw original badge background
            canvas.drawCircle(centerX, centerY, (int) (radius + 7.5), whitePaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), alertPaint);
        } else {
            // Draw badge circle with margin
            // Draw original badge background
            canvas.drawCircle(centerX, centerY, (int) (radius + 8.5), whitePaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), alertPaint);
        }

        // Draw original badge text
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        final float textHeight = textBounds.bottom - textBounds.top;
        // textY is the baseline; putting it half the glyph height below centerY roughly centres
        // the digits on the disc.
        final float textY = centerY + (textHeight / 2f);
        if (text.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(text, centerX, textY, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    private void setText(String text) {
        this.text = text;
        // Only the exact string "0" hides the badge; any other value, including a negative count,
        // is drawn.
        visible = !text.equalsIgnoreCase("0");
        invalidateSelf();
    }



}
