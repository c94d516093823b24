/*
 * UI callback type that SectionFragment implements; it adds nothing to FileListUiCallbacks.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.ui.module.filelist.FileListUiCallbacks;

public interface SectionPresenter extends FileListUiCallbacks {
}
