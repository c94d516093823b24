// Stand-in for the PSPDFKit SDK (commercial, not served): the combined undo/redo icon. It draws
// the undo icon, dimmed while nothing can be undone.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class UndoRedoDrawable extends Drawable {
    private final Drawable undoIcon;
    private boolean undoEnabled;
    private boolean redoEnabled;

    public UndoRedoDrawable(Context context, boolean undoEnabled, boolean redoEnabled, int undoIconRes, int redoIconRes) {
        this.undoIcon = AppCompatResources.getDrawable(context, undoIconRes);
        this.undoEnabled = undoEnabled;
        this.redoEnabled = redoEnabled;
    }

    public void setUndoEnabled(boolean undoEnabled) {
        this.undoEnabled = undoEnabled;
        invalidateSelf();
    }

    public void setRedoEnabled(boolean redoEnabled) {
        this.redoEnabled = redoEnabled;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (undoIcon != null) {
            undoIcon.setBounds(getBounds());
            undoIcon.setAlpha(undoEnabled ? 255 : 96);
            undoIcon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return undoIcon != null ? undoIcon.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return undoIcon != null ? undoIcon.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (undoIcon != null) {
            undoIcon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
