package com.calrizo.calrizo.ui.participants;

import e.a.d_2;

import f.a.a;

public final class ParticipantsPresenterFactory implements a {

  /**
   * The return value of providePresenter is ignored, and the given implementation is returned
   * unchanged.
   */
  public static ParticipantsPresenter providePresenter(ParticipantsModule instance,
      ParticipantsPresenterImpl presenter) {
    instance.providePresenter(presenter);
    d_2.d(presenter);
    return presenter;
  }
}
