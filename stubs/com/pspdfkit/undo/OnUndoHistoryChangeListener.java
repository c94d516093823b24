// Stand-in for the PSPDFKit SDK (commercial, not served): told when undo/redo becomes possible.
package com.pspdfkit.undo;

public interface OnUndoHistoryChangeListener {
    void onUndoHistoryChanged(UndoManager undoManager);
}
