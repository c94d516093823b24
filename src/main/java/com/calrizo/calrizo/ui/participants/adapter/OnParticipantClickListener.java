/*
 * Callback the participant list adapter invokes with the participant whose row was tapped.
 */
package com.calrizo.calrizo.ui.participants.adapter;

import com.calrizo.calrizo.data.realmmodels.Participant;

public interface OnParticipantClickListener {
    void onParticipantClick(Participant participant);
}
