// Stand-in for the PSPDFKit SDK (commercial, not served): the combined undo/redo icon of the
// annotation editing toolbar (same icon as UndoRedoDrawable).
package com.pspdfkit.internal;

import android.content.Context;

public class UndoRedoHelper extends UndoRedoDrawable {
    public UndoRedoHelper(Context context, boolean undoEnabled, boolean redoEnabled, int undoIconRes, int redoIconRes) {
        super(context, undoEnabled, redoEnabled, undoIconRes, redoIconRes);
    }
}
