/*
 * Marker type with no members. ProgressDialogController implements it and passes itself to
 * ProgressModule.
 */
package com.calrizo.calrizo.ui.common.views.progress;

public interface ProgressHost {

}
