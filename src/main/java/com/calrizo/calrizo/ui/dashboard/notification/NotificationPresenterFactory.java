package com.calrizo.calrizo.ui.dashboard.notification;

public final class NotificationPresenterFactory implements f.a.a {

  private final NotificationPresenterModule module;
  private final f.a.a<NotificationPresenterImpl> presenterProvider;

  public NotificationPresenterFactory(NotificationPresenterModule module, f.a.a<NotificationPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static NotificationPresenterFactory create(NotificationPresenterModule module, f.a.a<NotificationPresenterImpl> presenterProvider) {
    return new NotificationPresenterFactory(module, presenterProvider);
  }

  /**
   * The bindPresenter result is discarded, and the presenter passed in is what gets returned.
   */
  public static ConversationTracker providePresenter(NotificationPresenterModule module, NotificationPresenterImpl presenter) {
    module.bindPresenter(presenter);
    e.a.d_2.d(presenter);
    return presenter;
  }

  /**
   * Wraps whatever presenterProvider supplies. No instance is cached here.
   */
  @Override
  public ConversationTracker get() {
    return providePresenter(module, presenterProvider.get());
  }
}
