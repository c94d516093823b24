/*
 * Declares the injection entry point that receives a ProgressDialogController.
 */
package com.calrizo.calrizo.ui.common.views.progress;

public interface ProgressInjector {
    void inject(ProgressDialogController controller);
}
