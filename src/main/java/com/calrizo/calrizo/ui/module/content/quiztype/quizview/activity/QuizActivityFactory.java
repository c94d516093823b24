package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

public final class QuizActivityFactory implements f.a.a {

  /**
   * Returns the same SectionIdProvider it was given, typed as QuizSectionProvider.
   */
  public static QuizSectionProvider provide(QuizModule instance,
      SectionIdProvider sectionIdProvider) {
    instance.provideSectionProvider(sectionIdProvider);
    e.a.d_2.d(sectionIdProvider);
    return (QuizSectionProvider) sectionIdProvider;
  }
}
