/*
 * Static helpers in the dependency-injection style: create builds a presenter from all its
 * collaborators, and proxyGetPresenter passes that presenter to the module's getPresenter and
 * returns the same instance as a ModuleDetailsContract. Preconditions.checkNotNullFromProvides
 * throws a NullPointerException if the presenter is null, so a null never reaches the screen.
 */
package com.calrizo.calrizo.ui.module.details;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.elearning.ElearningMetricsSource;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository;
import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.translations.TranslationsRepository;
import com.calrizo.calrizo.zoom.ZoomMeetingSource;
import dagger.internal.Preconditions;

public final class ModuleDetailsPresenterFactory {

    public static ModuleDetailsPresenter create(final ModuleDetailsView view, final ModuleDetailsReceiverContract receiver, final ElearningMetricsSource metrics, final ZoomMeetingSource zoomMeetings, final ProgressRepository progress, final AppSettings settings, final GradeBookDataSource gradeBook, final TranslationsRepository mapper, final int moduleId) {
        return new ModuleDetailsPresenter(view, receiver, metrics, zoomMeetings, progress, settings, gradeBook, mapper, moduleId);
    }

    public static ModuleDetailsContract proxyGetPresenter(
            ModuleDetailsModule instance, ModuleDetailsPresenter presenter) {
        // The module's return value is ignored; the given presenter itself is returned.
        instance.getPresenter(presenter);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }

}
