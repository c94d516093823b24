package com.calrizo.calrizo.ui.participant;

public final class ParticipantViewProvider implements f.a.a {
    /**
     * The view is the host activity itself, cast by the module.
     */
    public static ParticipantView provideView(ParticipantModule module) {
        ParticipantView view = module.asView();
        e.a.d_2.d(view);
        return view;
    }
}
