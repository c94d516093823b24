/*
 * Presenter contract for the participant screen: start, toolbar title, the shown participant and
 * the chat access flag.
 */
package com.calrizo.calrizo.ui.participant;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.Participant;

public interface ParticipantPresenter extends Cancellable {

    void start();

    String getTitle();

    Participant getParticipant();

    boolean hasAccess();
}
