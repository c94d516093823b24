// Stand-in for the PSPDFKit SDK (commercial, not served): decodes an image from a Uri.
package com.pspdfkit.document.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap decodeBitmap(Context context, Uri imageUri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode image " + imageUri);
            }
            return bitmap;
        }
    }

    public static Single<Bitmap> decodeBitmapAsync(Context context, Uri imageUri) {
        return Single.fromCallable(() -> decodeBitmap(context, imageUri)).subscribeOn(Schedulers.io());
    }
}
