/*
 * Supplies the Participant read from the module's intent extras, and throws through dagger's
 * non-null check when the extras lack one.
 */
package com.calrizo.calrizo.ui.participant;

import com.calrizo.calrizo.data.realmmodels.Participant;

public final class ParticipantProvider {
    public static Participant provideParticipant(ParticipantModule module) {
        Participant participant = module.getParticipant();
        dagger.internal.Preconditions.checkNotNullFromProvides(participant);
        return participant;
    }
}
