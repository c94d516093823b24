/*
 * Section queries added to FileListPresenter. SectionModel answers them, and SectionFragment reads
 * them through its sectionState field.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;

public interface SectionState extends FileListPresenter {
    boolean hasSection();

    int getSectionId();

    boolean hasFile();

    boolean isELearning();
}
