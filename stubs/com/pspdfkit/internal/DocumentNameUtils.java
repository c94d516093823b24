// Stand-in for the PSPDFKit SDK (commercial, not served): the name offered for a shared document:
// its title without a trailing ".pdf".
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;

public final class DocumentNameUtils {
    private DocumentNameUtils() {
    }

    public static String getDocumentName(Context context, PdfDocument document) {
        String title = document.getTitle();
        if (title == null) {
            return "";
        }
        return title.toLowerCase().endsWith(".pdf") ? title.substring(0, title.length() - 4) : title;
    }
}
