package com.calrizo.calrizo.ui.module.filepreview;

/**
 * The interface Activity injector.
 */
public interface ActivityInjector {

    /**
     * Inject.
     *
     * @param activity the activity
     */
    void inject(FilePreviewActivity activity);
}
