// Stand-in for the PSPDFKit SDK (commercial, not served): the same listener under the name the
// annotation editing toolbar uses.
package com.pspdfkit.undo;

public interface UndoHistoryChangeListener extends OnUndoHistoryChangeListener {
}
