/*
 * Shrinks an image referenced by a URI string and saves it as a new JPEG. resolveFilePath maps the
 * URI to a file path, and a bounds-only decode gives the original size. A target size fitting
 * 612x816 is then derived, and calculateInSampleSize picks a subsampling factor for the real
 * decode. The subsampled bitmap is scaled onto a canvas of the target size, rotated by its EXIF
 * orientation and written under the cache's ProfilePicture folder through newProfilePicturePath.
 */
package com.calrizo.calrizo.file2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.calrizo.calrizo.CalriZoEduApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import timber.log.Timber;

public class ImageResizer {

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises it until the
     * subsampled pixel count is at most twice the requested area. Example: a 4000x3000 image
     * requested at 612x459 gives round(6.54)=7 on both axes. 12,000,000/49 ≈ 244,898 is under the
     * cap 2*612*459 = 561,816, so 7 is returned. An image already within bounds keeps 1 unless the
     * pixel cap forces more.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Fits the image within 612x816 keeping its aspect ratio, applies the EXIF rotation, and
     * writes a quality-100 JPEG to a new cache file. Returns that file's path, or null when the
     * image cannot be decoded or the target bitmap cannot be allocated.
     */
    public static String resizeAndRotate(Context context, String tempUri) {
        String filePath = resolveFilePath(context, tempUri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        float scaledWidth = actualWidth;
        float scaledHeight = actualHeight;

        // scaledHeight still equals actualHeight here, so this is the width-to-height ratio,
        // compared with the 612:816 (0.75) frame.
        float imgRatio = actualWidth / scaledHeight;
        float maxRatio = 612.0f / 816.0f;

        // Only images exceeding the frame are reduced; smaller ones keep their size. A narrower
        // image is fitted to height 816 and a wider one to width 612. Example: 4000 wide by 3000
        // high has ratio 1.33 > 0.75, so it becomes 612 by 3000*612/4000 = 459.
        if (actualHeight > 816.0f || actualWidth > 612.0f) {
            if (imgRatio < maxRatio) {
                imgRatio = 816.0f / (float) actualHeight;
                scaledWidth = (imgRatio * actualWidth);
                scaledHeight = 816.0f;

            } else if (imgRatio > maxRatio) {
                imgRatio = 612.0f / (float) actualWidth;
                scaledHeight = (imgRatio * actualHeight);
                scaledWidth = 612.0f;

            } else {
                scaledHeight = 816.0f;
                scaledWidth = 612.0f;
            }
        }

        // Subsampling only gets roughly near the target, and the exact size comes from the canvas
        // scaling below.
        options.inSampleSize = calculateInSampleSize(options, (int) scaledWidth, (int) scaledHeight);
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16 * 1024];

        try {
            bm = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        if (bm == null) return null;

        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After the full decode, outWidth and outHeight hold the subsampled bitmap's size, so
        // these ratios stretch that bitmap exactly onto the target. Scaling about the canvas
        // centre while drawing the bitmap centred there maps its edges onto the canvas edges.
        float ratioX = (int) scaledWidth / (float) options.outWidth;
        float ratioY = (int) scaledHeight / (float) options.outHeight;
        float middleX = (int) scaledWidth / 2.0f;
        float middleY = (int) scaledHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        if (scaledBitmap == null) return null;
        Canvas canvas = new Canvas(scaledBitmap);

        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bm, middleX - bm.getWidth() / 2.0f, middleY - bm.getHeight() / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            // Only EXIF values 6, 3 and 8 rotate, by 90, 180 and 270 degrees. Any other value,
            // including the default 0, leaves the identity matrix.
            int orientation = exif.getAttributeInt("Orientation", 0);
            Timber.d("Exif: %s", orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90.0f);
                Timber.d("Exif: %s", orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180.0f);
                Timber.d("Exif: %s", orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270.0f);
                Timber.d("Exif: %s", orientation);
            }
            int width = scaledBitmap.getWidth();
            int height = scaledBitmap.getHeight();
            // A 90 or 270 degree rotation swaps the output size, so 612x459 becomes 459x612. An
            // EXIF read error skips rotation, but the scaled bitmap is still saved.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The output goes to a new file, and the source image is left untouched.
        filePath = newProfilePicturePath();
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(filePath);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * The name is the current time in milliseconds, so two calls within the same millisecond get
     * the same path. The folder is created on first use.
     */
    private static String newProfilePicturePath() {
        File filesDir = new File(CalriZoEduApp.getInstance().getCacheDir(), "ProfilePicture");
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        return filesDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Returns the DATA column of the first row. When the resolver returns no cursor, no row or no
     * DATA column, the URI's path component is used instead.
     */
    private static String resolveFilePath(Context context, String uri) {
        Cursor cursor = null;
        Uri uriModified = Uri.parse(uri);
        try {
            cursor = context.getContentResolver().query(uriModified, null, null, null, null);
            if (cursor == null) return uriModified.getPath();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (!cursor.moveToFirst() || idx < 0) return uriModified.getPath();
            return cursor.getString(idx);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
