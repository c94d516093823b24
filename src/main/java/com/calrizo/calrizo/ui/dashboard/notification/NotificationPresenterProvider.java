/*
 * Dagger provider that builds a NotificationPresenterImpl with the no-argument constructor and
 * then sets its repository from the store provider. Each get call makes a new presenter and asks
 * the provider for a store. newInstance alone leaves repository null.
 */
package com.calrizo.calrizo.ui.dashboard.notification;

import com.calrizo.calrizo.domain.repository.notification.NotificationStore;

public final class NotificationPresenterProvider implements dagger.internal.Factory<NotificationPresenterImpl> {
  private final javax.inject.Provider<NotificationStore> repositoryProvider;

  public NotificationPresenterProvider(javax.inject.Provider<NotificationStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static NotificationPresenterProvider create(javax.inject.Provider<NotificationStore> repositoryProvider) {
    return new NotificationPresenterProvider(repositoryProvider);
  }

  public static NotificationPresenterImpl newInstance() {
    return new NotificationPresenterImpl();
  }

  @Override
  public NotificationPresenterImpl get() {
    NotificationPresenterImpl instance = newInstance();
    NotificationPresenterInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
