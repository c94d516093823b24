package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.quiz.QuizApi;
import com.calrizo.calrizo.g.g.quiz.QuizApiImpl;

import e.a.d_2;
import f.a.a;

public final class QuizApiFactory implements a<QuizApi> {
  private final NetworkModule module;

  private final a<QuizApiImpl> provider;

  public QuizApiFactory(NetworkModule module, a<QuizApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static QuizApiFactory create(NetworkModule module, a<QuizApiImpl> provider) {
    return new QuizApiFactory(module, provider);
  }

  /**
   * bindQuizApi's return value is dropped; the QuizApiImpl given in is what callers receive.
   */
  public static QuizApi proxyBindQuizApi(NetworkModule instance, QuizApiImpl quizApiImpl) {
    instance.bindQuizApi(quizApiImpl);
    d_2.d(quizApiImpl);
    return quizApiImpl;
  }

  @Override
  public QuizApi get() {
    return proxyBindQuizApi(module, provider.get());
  }
}
