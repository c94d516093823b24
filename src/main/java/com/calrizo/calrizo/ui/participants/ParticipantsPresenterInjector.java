/*
 * Writes the presenter into ParticipantsActivity's package-private field during injection.
 */
package com.calrizo.calrizo.ui.participants;

public final class ParticipantsPresenterInjector {

    public static void injectPresenter(ParticipantsActivity instance, ParticipantsPresenter presenter) {
        instance.presenter = presenter;
    }
}
