/*
 * Assigns the injected presenter straight to the activity's package-private presenter field.
 */
package com.calrizo.calrizo.ui.module.collaboration;

public final class CollaborationMembersInjector {
  public static void injectPresenter(CollaborationActivity instance, CollaborationPresenter presenter) {
    instance.presenter = presenter;
  }

}
