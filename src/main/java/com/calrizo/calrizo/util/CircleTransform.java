/*
 * Implements Picasso's Transformation: transform consumes the source bitmap, recycling it and the
 * square it cuts from it, and returns a new circular bitmap. key names the result for Picasso's
 * cache.
 */
package com.calrizo.calrizo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the image to the centred square of its shorter side and masks it to a circle.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Example: a 300 x 200 source gives size 200, x 50 and y 0, keeping the middle 200
        // columns.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (squared != source) {
            source.recycle();
        }

        // getConfig can return null; ARGB_8888 is used then.
        Bitmap circle = Bitmap.createBitmap(size, size,
                squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // The circle now holds its own pixels, so the square is no longer needed and is freed.
        squared.recycle();
        return circle;
    }

    @Override
    public String key() {
        return "circle";
    }
}
