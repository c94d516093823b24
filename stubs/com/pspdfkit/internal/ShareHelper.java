// Stand-in for the PSPDFKit SDK (commercial, not served): shares the text contents of an
// annotation with other apps.
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.sharing.DocumentSharing;
import com.pspdfkit.ui.PdfFragment;

public class ShareHelper {
    private Context context;
    private final Annotation annotation;

    private ShareHelper(Context context, Annotation annotation) {
        this.context = context;
        this.annotation = annotation;
    }

    public static ShareHelper create(PdfFragment fragment, Annotation annotation) {
        return new ShareHelper(fragment.requireContext(), annotation);
    }

    public void start() {
        if (context != null && annotation.getContents() != null) {
            DocumentSharing.shareText(context, annotation.getContents());
        }
    }

    public void release() {
        context = null;
    }
}
