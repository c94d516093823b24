/*
 * Assigns a ParticipantPresenter directly to the package-visible presenter field of a
 * ResponsibleActivity.
 */
package com.calrizo.calrizo.ui.responsible;

import com.calrizo.calrizo.ui.participant.ParticipantPresenter;

public final class ResponsibleActivityInjector {
  public static void injectPresenter(ResponsibleActivity object, ParticipantPresenter presenter) {
    object.presenter = presenter;
  }
}
