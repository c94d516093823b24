/*
 * Maps file names to MIME types through their extension and the platform's MimeTypeMap. Those
 * types then give a label string, an icon, or a yes/no answer for image, office, PDF and video
 * files. Every lookup takes the text after the last dot as the extension. The checks mostly test
 * for substrings in the MIME type, except the office check, which needs an exact match in a fixed
 * list.
 */
package com.calrizo.calrizo.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MimeTypeUtils {

    /**
     * An unmodifiable list filled by an anonymous ArrayList subclass. Lookups scan it and compare
     * whole strings.
     */
    private static final List<String> officeMimeTypes = Collections.unmodifiableList(
            new ArrayList<String>() {
                {
                    add("application/msword");
                    add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                    add("application/vnd.openxmlformats-officedocument.wordprocessingml.template");
                    add("application/vnd.ms-word.document.macroEnabled.12");
                    add("application/vnd.ms-word.template.macroEnabled.12");

                    add("application/application/vnd.ms-excel");
                    add("application/vnd.ms-excel");
                    add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    add("application/vnd.openxmlformats-officedocument.spreadsheetml.template");
                    add("application/vnd.ms-excel.sheet.macroEnabled.12");
                    add("application/vnd.ms-excel.template.macroEnabled.12");
                    add("application/vnd.ms-excel.addin.macroEnabled.12");
                    add("application/vnd.ms-excel.sheet.binary.macroEnabled.12");

                    add("application/vnd.ms-powerpoint");
                    add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                    add("application/vnd.openxmlformats-officedocument.presentationml.template");
                    add("application/vnd.openxmlformats-officedocument.presentationml.slideshow");
                    add("application/vnd.ms-powerpoint.addin.macroEnabled.12");
                    add("application/vnd.ms-powerpoint.presentation.macroEnabled.12");
                    add("application/vnd.ms-powerpoint.template.macroEnabled.12");
                    add("application/vnd.ms-powerpoint.slideshow.macroEnabled.12");

                    add("application/vnd.ms-access");
                }
            });


    /**
     * Checks run in this order and the first substring match wins. For example, "application/pdf"
     * gives the PDF label and "text/plain" gives the text label. Types whose string lacks "excel",
     * and names with no known type, fall back to the generic label.
     */
    public static int getFileTypeName(String filename) {
        String mimeType = getMimeType(filename);
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType.contains("pdf")) return R.string.type_pdf;
            else if (mimeType.contains("excel")) return R.string.type_excel;
            else if (mimeType.contains("image")) return R.string.type_image;
            else if (mimeType.contains("video")) return R.string.type_video;
            else if (mimeType.contains("audio")) return R.string.type_audio;
            else if (mimeType.contains("text")) return R.string.type_text;
        }
        return R.string.type_generic_file;
    }

    public static int getFileIconRes(String filename) {
        String ext;
        // For example, "photo.final.jpg" gives "jpg". A name ending in a dot gives an empty
        // extension and skips the lookup.
        if (filename.contains(".")) {
            ext = filename.substring(filename.lastIndexOf(".")).replace(".", "");
            if (!TextUtils.isEmpty(ext)) {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (!TextUtils.isEmpty(mimeType)) {
                    // Audio and text types map to the same generic icon as the fallback, so only
                    // PDF, excel, image and video types get their own icon.
                    if (mimeType.contains("pdf")) return R.drawable.ic_pdf;
                    else if (mimeType.contains("excel")) return R.drawable.ic_xlx;
                    else if (mimeType.contains("image")) return R.drawable.ic_image;
                    else if (mimeType.contains("video")) return R.drawable.ic_video;
                    else if (mimeType.contains("audio")) return R.drawable.ic_generic_file;
                    else if (mimeType.contains("text")) return R.drawable.ic_generic_file;
                }
            }
        }
        return R.drawable.ic_generic_file;
    }


    private static String getMimeType(String filename) {
        String ext;
        if (filename.contains(".")) {
            // After the substring starts at the last dot, the only dot left is the leading one, so
            // replace removes just that.
            ext = filename.substring(filename.lastIndexOf(".")).replace(".", "");
            if (!TextUtils.isEmpty(ext)) {
                ext = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        } else {
            ext = "";
        }
        // Returns "" for a name without a dot or with an empty extension. For an extension the map
        // doesn't know, it returns the map's null. Callers test with TextUtils.isEmpty, which
        // treats both as empty.
        return ext;
    }

    public static String getMimeTypeOrWildcard(String filename) {
        String ext;
        if (filename.contains(".")) {
            ext = filename.substring(filename.lastIndexOf(".")).replace(".", "");
            if (!TextUtils.isEmpty(ext)) {
                ext = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            } else {
                ext = "*/*";
            }
        } else {
            ext = "*/*";
        }
        return ext;
    }

    public static boolean isImage(String filename) {
        String mimeType = getMimeType(filename);
        return !TextUtils.isEmpty(mimeType) && mimeType.contains("image");
    }

    public static boolean isOffice(String filename) {
        String mimeType = getMimeType(filename);
        // Needs an exact match, so a type that merely contains "word" or "excel" but is not in the
        // list is not counted as office.
        return !TextUtils.isEmpty(mimeType) && officeMimeTypes.contains(mimeType);
    }

    public static boolean isPdf(String filename) {
        String mimeType = getMimeType(filename);
        return !TextUtils.isEmpty(mimeType) && mimeType.contains("pdf");
    }

    public static boolean isVideo(String filename) {
        String mimeType = getMimeType(filename);
        return !TextUtils.isEmpty(mimeType) && mimeType.contains("video");
    }

}
