/*
 * Contract for keeping stored translations in step with the server and applying them to a grades
 * overview.
 */
package com.calrizo.calrizo.translations;

import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;

import io.reactivex.Completable;

public interface TranslationsRepository {
    Completable syncTranslations();

    GradesOverviewModel translateGrades(GradesOverviewModel model);
}
