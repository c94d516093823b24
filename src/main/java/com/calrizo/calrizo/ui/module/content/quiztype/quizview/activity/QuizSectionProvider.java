/*
 * Cancellable source of the section id the quiz screen opens with.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

import com.calrizo.calrizo.base.Cancellable;

public interface QuizSectionProvider extends Cancellable {
    int getSectionId();
}
