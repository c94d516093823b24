/*
 * Assigns the given presenter to the activity's package-visible presenter field.
 */
package com.calrizo.calrizo.ui.participant;

public final class ParticipantInjector {
    public static void injectPresenter(ParticipantActivity target, ParticipantPresenter presenter) {
        target.presenter = presenter;
    }
}
