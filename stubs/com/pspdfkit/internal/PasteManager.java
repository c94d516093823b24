// Stand-in for the PSPDFKit SDK (commercial, not served): copy and paste of annotations. The
// stand-in's fragment offers no paste manager (PdfFragment.Internal.getPasteManager() is null);
// this type only carries the calls the SDK's toolbars make.
package com.pspdfkit.internal;

import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.functions.Action;

public interface PasteManager {
    /** A pending copy or paste. */
    interface Request {
        void onComplete(Action action);

        void execute();

        void start();
    }

    Request copy(Annotation annotation);

    Request paste(Annotation annotation);

    boolean canPaste();

    Request createPasteRequest(int pageIndex, PointF point);
}
