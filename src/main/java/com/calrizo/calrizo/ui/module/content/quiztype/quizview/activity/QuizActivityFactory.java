/*
 * Returns the given SectionIdProvider as the quiz section provider after passing it to
 * QuizModule.provideSectionProvider. A null provider makes the Preconditions check throw.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

import dagger.internal.Preconditions;

public final class QuizActivityFactory {

  public static QuizSectionProvider provide(QuizModule instance,
      SectionIdProvider sectionIdProvider) {
    instance.provideSectionProvider(sectionIdProvider);
    Preconditions.checkNotNullFromProvides(sectionIdProvider);
    return sectionIdProvider;
  }
}
