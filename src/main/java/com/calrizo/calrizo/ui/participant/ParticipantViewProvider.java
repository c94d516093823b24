/*
 * Supplies the hosting activity as ParticipantView, and rejects a null result through dagger's
 * non-null check.
 */
package com.calrizo.calrizo.ui.participant;

public final class ParticipantViewProvider {
    public static ParticipantView provideView(ParticipantModule module) {
        ParticipantView view = module.asView();
        dagger.internal.Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
