/*
 * Checks whether a content URI points to an image, and turns a decoded bitmap upright using the
 * EXIF orientation stored with its source. Both methods work through the context's ContentResolver
 * and keep no state.
 */
package com.calrizo.calrizo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    public static boolean isImageUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String mimeType = resolver.getType(uri);
        // A MIME type reported by the resolver settles the answer without opening the stream:
        // "image/png" gives true and "application/pdf" gives false.
        if (mimeType != null) {
            return mimeType.startsWith("image/");
        }

        try (InputStream stream = resolver.openInputStream(uri)) {
            if (stream == null) {
                return false;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, so no pixel memory is allocated; a stream that is
                // not a decodable image leaves outWidth and outHeight at -1, which gives false.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(stream, null, options);
                return options.outWidth > 0 && options.outHeight > 0;
            }
        } catch (IOException e) {
            // Also reached by the FileNotFoundException that openInputStream throws for a URI it
            // cannot open.
            return false;
        }
    }

    public static Bitmap rotateBitmapByExif(Context context, Bitmap bitmap, Uri uri) throws IOException {
        if (uri == null || uri.getPath() == null) return bitmap;

        InputStream stream = context.getContentResolver().openInputStream(uri);
        // Above API 23, and when the resolver gave a stream, EXIF is read from that stream;
        // otherwise it is read from the URI's path.
        ExifInterface exifInterface = Build.VERSION.SDK_INT > 23 && stream != null ? new ExifInterface(stream) : new ExifInterface(uri.getPath());
        // try-with-resources closes the resolver stream on every return from the switch, and it
        // also accepts a null stream.
        try (InputStream resolverStream = stream){
            int orientation = exifInterface.getAttributeInt("Orientation", 1);
            Bitmap rotatedBitmap;
            // EXIF orientation values: 6 = 90°, 3 = 180°, 8 = 270°
            switch (orientation) {
                case 6:
                    rotatedBitmap = TransformationUtils.rotateImage(bitmap, 90);
                    break;
                case 3:
                    rotatedBitmap = TransformationUtils.rotateImage(bitmap, 180);
                    break;
                case 8:
                    rotatedBitmap = TransformationUtils.rotateImage(bitmap, 270);
                    break;
                // A missing tag, which is read as 1, and any value not matched above return the
                // input bitmap unchanged.
                default:
                    return bitmap;
            }
            return rotatedBitmap;

        }
    }
}
