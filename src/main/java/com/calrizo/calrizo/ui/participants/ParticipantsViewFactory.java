package com.calrizo.calrizo.ui.participants;

import e.a.d_2;

import f.a.a;

public final class ParticipantsViewFactory implements a {

  /**
   * The view returned is the activity held by the module.
   */
  public static ParticipantsView provideView(ParticipantsModule instance) {
    ParticipantsView view = instance.provideView();
    d_2.d(view);
    return view;
  }
}
