/*
 * A single injection method; the activity passed in receives its dependencies.
 */
package com.calrizo.calrizo.ui.participants;

/**
 * Fills the injected members of a ParticipantsActivity.
 */
public interface ParticipantsInjector {
    void inject(ParticipantsActivity activity);
}
