/*
 * Supplies the participant list for the selected index and search text. The filter LiveData holds
 * the current criteria, and participants is mapped from it. Each setFilter, search or
 * setSelectedIndex call therefore reruns the Realm query and wraps each UserDb in a Participant.
 * Until a filter is set, participants emits nothing.
 */
package com.calrizo.calrizo.ui.participants.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.data.query.RealmQueries;

import java.util.ArrayList;
import java.util.List;

public class ParticipantListViewModel extends ViewModel {

    private MutableLiveData<ParticipantFilter> filter = new MutableLiveData<>();

    public LiveData<List<Participant>> participants;

    public ParticipantListViewModel() {
        initParticipants();
    }

    private List loadParticipants(ParticipantFilter newFilter) {
        // Reads the filter's current value and falls back to a fresh ParticipantFilter when none
        // is set.
        ParticipantFilter val = filter.getValue() != null ? filter.getValue() : new ParticipantFilter();
        List<UserDb> tempParticipants = RealmQueries.getModuleParticipants(val.getSelectedIndex(), val.getSearch());

        List<Participant> apiParticipants = new ArrayList<>();

        for (UserDb p : tempParticipants) {
            apiParticipants.add(new Participant(p));
        }
        return apiParticipants;
    }

    private void initParticipants() {
        this.participants = Transformations.map(this.filter, (newFilter) -> loadParticipants(newFilter));
    }

    public void setFilter(ParticipantFilter newFilter) {
        filter.setValue(newFilter);
    }

    public void search(String newFilter) {
        ParticipantFilter val = filter.getValue() != null ? filter.getValue() : new ParticipantFilter();
        // Changes the current filter object in place and sets it again. setValue dispatches even
        // for the same instance, so observers reload.
        val.setSearch(newFilter);

        filter.setValue(val);
    }

    public void setSelectedIndex(int newIndex) {
        ParticipantFilter val = filter.getValue();
        // Builds a new filter for the index but carries over the search text, so switching index
        // keeps the query.
        ParticipantFilter next = new ParticipantFilter(newIndex);
        if (val != null) next.setSearch(val.getSearch());
        filter.setValue(next);
    }
}
