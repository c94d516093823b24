/*
 * View type that SectionModel implements; it adds nothing to FileListView.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.ui.module.filelist.FileListView;

public interface SectionView extends FileListView {
}
