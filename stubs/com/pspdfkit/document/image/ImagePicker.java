// Stand-in for the PSPDFKit SDK (commercial, not served): clean-up of images taken for a new page.
// Only files inside the app's cache directory count as temporary and are deleted.
package com.pspdfkit.document.image;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class ImagePicker {
    private ImagePicker() {
    }

    public static boolean deleteTemporaryFile(Context context, Uri imageUri) {
        if (imageUri == null || !ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) {
            return false;
        }
        try {
            File file = new File(imageUri.getPath()).getCanonicalFile();
            String cache = context.getCacheDir().getCanonicalPath() + File.separator;
            return file.getPath().startsWith(cache) && file.delete();
        } catch (IOException e) {
            return false;
        }
    }
}
