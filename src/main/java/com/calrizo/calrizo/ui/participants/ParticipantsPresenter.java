/*
 * Presenter contract for the participants list: connect a search view, start a load, expose the
 * module id, and be cancellable.
 */
package com.calrizo.calrizo.ui.participants;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;

public interface ParticipantsPresenter extends Cancellable {
    void bindSearchView(SearchView searchView);
    void loadParticipants();
    int getModuleId();
}
