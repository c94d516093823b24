/*
 * Dependency module for the quiz screen: it returns -1 when the section id extra is absent and
 * maps QuizSectionProvider to SectionIdProvider.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

/**
 * Supplies the quiz screen's section id from its extras (arg_section_id).
 */
public class QuizModule {
    private final QuizWebViewActivity activity;

    public QuizModule(QuizWebViewActivity activity) {
        this.activity = activity;
    }

    int provideSectionId() {
        return activity.getIntent().getIntExtra("arg_section_id", -1);
    }

    QuizSectionProvider provideSectionProvider(SectionIdProvider provider) {
        return provider;
    }
}
