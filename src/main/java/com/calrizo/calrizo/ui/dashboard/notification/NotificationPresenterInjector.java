/*
 * Sets the package-private repository field on a presenter that was built without one.
 */
package com.calrizo.calrizo.ui.dashboard.notification;

import com.calrizo.calrizo.domain.repository.notification.NotificationStore;

public final class NotificationPresenterInjector {
  public static void setRepository(NotificationPresenterImpl instance,
      NotificationStore repository) {
    instance.repository = repository;
  }
}
