/*
 * Contract the section fragment uses to load metrics, read the title, ids and publish state, and
 * start a course that hands back a launch link.
 */
package com.calrizo.calrizo.ui.module.section2;

import com.calrizo.calrizo.base.Cancellable;

public interface SectionPresenter extends Cancellable {
    void loadData();

    String getTitle();

    int getModuleId();

    int getSectionId();

    boolean isPublished();

    void importCourse(io.reactivex.functions.Consumer<String> onLink);
}
