/*
 * Sets the activity's presenter field directly from a given instance.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

public final class ImportFileActivityInjector {
    public static void setPresenter(ImportFileActivity instance, ImportFilePresenter presenter) {
        instance.presenter = presenter;
    }
}
