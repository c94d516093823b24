/*
 * Creates the presenter from its view, loader, settings, grade book and module id, through the
 * presenter's package-private constructor.
 */
package com.calrizo.calrizo.ui.module.more;

import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class PresenterFactory {
    public static MorePresenterImpl createPresenter(MoreFragmentView moreFragmentView, MoreLoader moreLoader, AppSettings appSettings, GradeBookDataSource gradeBookDataSource, int moduleId) {
        return new MorePresenterImpl(moreFragmentView, moreLoader, appSettings, gradeBookDataSource, moduleId);
    }
}
