/*
 * Keeps the participants service passed at construction, with no methods here to read it back.
 */
package com.calrizo.calrizo.bg.participants;

/**
 * App component part of the participants service.
 */
public class ParticipantsSyncModule {

    private final LoadParticipantsService service;

    public ParticipantsSyncModule(LoadParticipantsService service) {
        this.service = service;
    }
}
