/*
 * Fills its whole canvas with a tiled copy of a source image, rotated by 330 degrees. The
 * constructor turns the source into a bitmap once and installs it as a shader on one Paint, so
 * drawing, alpha and colour filter all act through that Paint.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class RotatedShaderDrawable extends Drawable {

  private final Paint paint;

  public RotatedShaderDrawable(final Context context, final Drawable source,
      final Shader.TileMode tileMode) {
    paint = new Paint();
    final BitmapShader shader =
        new BitmapShader(this.toBitmap(source), tileMode, tileMode);
    paint.setShader(shader);
  }

  /**
   * Bitmap drawables reuse their own bitmap. Any other drawable is drawn into a new ARGB bitmap of
   * its intrinsic size, which also sets that drawable's alpha to 100 out of 255 and changes its
   * bounds.
   */
  private Bitmap toBitmap(final Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    } else {
      drawable.setAlpha(100);
      final Bitmap bitmap = Bitmap
          .createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, 204, 204);
      drawable.draw(canvas);
      return bitmap;
    }
  }

  @Override
  public void draw(final Canvas canvas) {
    // Rotating the canvas before drawPaint turns the tiled pattern, while the paint still covers
    // the whole clip area.
    canvas.rotate(330);
    canvas.drawPaint(paint);
  }

  @Override
  public void setAlpha(final int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(final ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return -3;
  }
}
