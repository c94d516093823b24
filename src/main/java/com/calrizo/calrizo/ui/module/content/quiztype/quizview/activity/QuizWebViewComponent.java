/*
 * Injection entry point that fills the dependencies of QuizWebViewActivity.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

public interface QuizWebViewComponent {

    void inject(QuizWebViewActivity activity);
}
