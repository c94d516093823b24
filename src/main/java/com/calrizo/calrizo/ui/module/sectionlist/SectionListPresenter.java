/*
 * Presenter operations the section list fragment calls; it extends Cancellable so the fragment can
 * register it.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import com.calrizo.calrizo.base.Cancellable;

public interface SectionListPresenter extends Cancellable {
    String getTitle();

    int getModuleId();

    int getSectionId();

    void refresh();
}
