/*
 * Wraps the hosting activity, either a participant screen or a responsible screen, and derives
 * what the participant presenter needs from it. That is the Participant stored in the intent
 * extras under arg_participant, the activity cast to ParticipantView, and the presenter binding.
 */
package com.calrizo.calrizo.ui.participant;

import android.os.Bundle;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;

import java.util.Objects;

public class ParticipantModule {

    private final BaseActivity activity;

    ParticipantModule(ParticipantActivity participantActivity) {
        this.activity = participantActivity;
    }

    public ParticipantModule(ResponsibleActivity responsibleActivity) {
        this.activity = responsibleActivity;
    }

    /**
     * Throws NullPointerException when the intent has no extras at all.
     */
    Participant getParticipant() {
        Bundle arguments = activity.getIntent().getExtras();
        Objects.requireNonNull(arguments);
        return (Participant) arguments.get("arg_participant");
    }

    ParticipantView asView() {
        return (ParticipantView) activity;
    }

    ParticipantPresenter bindPresenter(ParticipantPresenterImpl presenter) {
        return presenter;
    }

}
