/*
 * Returns the module's activity as ParticipantsView and fails if it is null.
 */
package com.calrizo.calrizo.ui.participants;

import dagger.internal.Preconditions;

public final class ParticipantsViewFactory {

  public static ParticipantsView provideView(ParticipantsModule instance) {
    ParticipantsView view = instance.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
