/*
 * Queries about one quiz section plus refresh, which the fragment uses to draw its state; cancel
 * comes from Cancellable.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

import com.calrizo.calrizo.base.Cancellable;

public interface QuizSectionPresenter extends Cancellable {

    boolean isRetryable();

    boolean isLinkHidden();

    int getModuleId();

    int getSectionId();

    boolean isPublished();

    int getAdditionalAssessments();

    void refresh();

    String getQuizUrl();

    String getTitle();

    int getAttempts();

    boolean isCompleted();
}
