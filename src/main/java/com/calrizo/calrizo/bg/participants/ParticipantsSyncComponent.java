/*
 * Declares the one method a built component injects the participants service through.
 */
package com.calrizo.calrizo.bg.participants;

public interface ParticipantsSyncComponent {

    void inject(LoadParticipantsService service);
}
