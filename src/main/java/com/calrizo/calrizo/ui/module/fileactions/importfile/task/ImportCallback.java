/*
 * Callbacks reporting an import's timeout, its final count, or an abort on a duplicate name.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.task;

public interface ImportCallback {

    void onTimeout();

    void onImportFinished(int result, int selectionSize);

    void onDuplicateName(String fileName);
}
