/*
 * Declares two inject overloads, one per activity, so the same component serves both the
 * participant screen and the responsible-person screen.
 */
package com.calrizo.calrizo.ui.participant;

import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;

/**
 * Injects the contact-card screens built from a ParticipantModule: a participant's card and a
 * module's responsible person.
 */
public interface ParticipantComponent {

    void inject(ParticipantActivity activity);

    void inject(ResponsibleActivity activity);
}
