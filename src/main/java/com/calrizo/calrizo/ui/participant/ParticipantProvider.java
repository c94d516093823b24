package com.calrizo.calrizo.ui.participant;

import com.calrizo.calrizo.data.realmmodels.Participant;

public final class ParticipantProvider implements f.a.a {
    /**
     * The participant comes from the host intent's extras through the module.
     */
    public static Participant provideParticipant(ParticipantModule module) {
        Participant participant = module.getParticipant();
        e.a.d_2.d(participant);
        return participant;
    }
}
