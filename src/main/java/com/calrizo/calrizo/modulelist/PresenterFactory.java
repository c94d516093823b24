/*
 * Builds a ModuleListPresenterImpl by passing the view, session, settings, grade book source,
 * module service, cache, file cleaner and filter controller straight to its constructor, in that
 * order.
 */
package com.calrizo.calrizo.modulelist;

import com.calrizo.calrizo.domain.sync.modules.list.FileCleaner;
import com.calrizo.calrizo.domain.sync.modules.list.ModuleCache;
import com.calrizo.calrizo.domain.sync.modules.list.ModuleService;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterController;

/**
 * Holds a single static method and no state, so each create call returns a new presenter.
 */
public final class PresenterFactory {
    public static ModuleListPresenterImpl create(ModuleListView moduleListView, AuthSession authSession, AppSettings appSettings, GradeBookDataSource gradeBookDataSource, ModuleService moduleService, ModuleCache moduleCache, FileCleaner fileCleaner, FilterController filterController) {
        return new ModuleListPresenterImpl(moduleListView, authSession, appSettings, gradeBookDataSource, moduleService, moduleCache, fileCleaner, filterController);
    }
}
