// Stand-in for the PSPDFKit SDK (commercial, not served): undo history of a fragment. The
// stand-in records no undoable edits, so there is never anything to undo or redo.
package com.pspdfkit.undo;

import java.util.ArrayList;
import java.util.List;

public class UndoManager {
    private final List<OnUndoHistoryChangeListener> listeners = new ArrayList<>();

    public boolean canUndo() {
        return false;
    }

    public boolean canRedo() {
        return false;
    }

    public void undo() {
        throw new IllegalStateException("Nothing to undo.");
    }

    public void redo() {
        throw new IllegalStateException("Nothing to redo.");
    }

    /**
     * Listeners are kept but never called here, unlike PSPDFKit's undo manager, which tells them
     * when the history changes.
     */
    public void addOnUndoHistoryChangeListener(OnUndoHistoryChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnUndoHistoryChangeListener(OnUndoHistoryChangeListener listener) {
        listeners.remove(listener);
    }
}
