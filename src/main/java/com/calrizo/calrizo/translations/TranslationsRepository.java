package com.calrizo.calrizo.translations;

import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;

import io.reactivex.c_2;

/**
 * Loads and stores translations, then applies them to grade models.
 */
public interface TranslationsRepository {
    c_2 syncTranslations();

    /**
     * Changes the given model in place and returns that same instance.
     */
    GradesOverviewModel translateGrades(GradesOverviewModel model);
}
