/*
 * Supplies QuizApi for injection by passing the QuizApiImpl from its provider through
 * NetworkModule.bindQuizApi, so the interface resolves to this implementation.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.quiz.QuizApi;
import com.calrizo.calrizo.g.g.quiz.QuizApiImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuizApiFactory implements Factory<QuizApi> {
  private final NetworkModule module;

  private final Provider<QuizApiImpl> provider;

  public QuizApiFactory(NetworkModule module, Provider<QuizApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static QuizApiFactory create(NetworkModule module, Provider<QuizApiImpl> provider) {
    return new QuizApiFactory(module, provider);
  }

  /**
   * bindQuizApi returns its argument unchanged, so the implementation is null-checked and returned
   * directly.
   */
  public static QuizApi proxyBindQuizApi(NetworkModule instance, QuizApiImpl quizApiImpl) {
    instance.bindQuizApi(quizApiImpl);
    Preconditions.checkNotNullFromProvides(quizApiImpl);
    return quizApiImpl;
  }

  @Override
  public QuizApi get() {
    return proxyBindQuizApi(module, provider.get());
  }
}
