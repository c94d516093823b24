/*
 * Dagger factory for ConversationTracker that takes a NotificationPresenterImpl from its provider
 * and returns that same object as the interface.
 */
package com.calrizo.calrizo.ui.dashboard.notification;

public final class NotificationPresenterFactory implements dagger.internal.Factory<ConversationTracker> {

  private final NotificationPresenterModule module;
  private final javax.inject.Provider<NotificationPresenterImpl> presenterProvider;

  public NotificationPresenterFactory(NotificationPresenterModule module, javax.inject.Provider<NotificationPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static NotificationPresenterFactory create(NotificationPresenterModule module, javax.inject.Provider<NotificationPresenterImpl> presenterProvider) {
    return new NotificationPresenterFactory(module, presenterProvider);
  }

  public static ConversationTracker providePresenter(NotificationPresenterModule module, NotificationPresenterImpl presenter) {
    module.bindPresenter(presenter);
    // Throws NullPointerException if the provider produced null. The value returned by
    // bindPresenter just above is not used.
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public ConversationTracker get() {
    return providePresenter(module, presenterProvider.get());
  }
}
