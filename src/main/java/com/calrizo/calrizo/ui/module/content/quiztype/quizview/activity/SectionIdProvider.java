/*
 * Fixed QuizSectionProvider that returns the section id given at construction. Its cancel method
 * does nothing, so adding it to a cancel list has no effect.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

public class SectionIdProvider implements QuizSectionProvider {

    private final int sectionId;

    public SectionIdProvider(int sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }

    @Override
    public void cancel() {

    }
}
