/*
 * Runs the module's presenter binding and returns the given ParticipantsPresenterImpl as the
 * ParticipantsPresenter, failing if it is null.
 */
package com.calrizo.calrizo.ui.participants;

import dagger.internal.Preconditions;

public final class ParticipantsPresenterFactory {

  public static ParticipantsPresenter providePresenter(ParticipantsModule instance,
      ParticipantsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
