/*
 * Component interface whose inject fills a QuizSectionFragment's dependencies.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

public interface QuizSectionInjector {
    void inject(QuizSectionFragment fragment);
}
