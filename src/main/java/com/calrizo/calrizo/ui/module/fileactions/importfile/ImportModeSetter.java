/*
 * Writes the presenter's package-private importMode, which selects its action label.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

public final class ImportModeSetter {
    public static void setImportMode(ImportFilePresenterImpl presenter, int mode) {
        presenter.importMode = mode;
    }
}
