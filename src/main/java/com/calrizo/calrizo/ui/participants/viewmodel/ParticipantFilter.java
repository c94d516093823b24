/*
 * Mutable filter state. The selection is fixed at construction and defaults to -1, while the
 * search text can change and starts as null.
 */
package com.calrizo.calrizo.ui.participants.viewmodel;

/**
 * What the participant list shows: the participants of one module (selectedIndex is the module
 * id; -1 while none is chosen) whose name or e-mail contains the search text.
 */
public class ParticipantFilter {

    private int selectedIndex = -1;
    /**
     * Null until setSearch is called; this class applies no trimming or case change.
     */
    private String search;

    public ParticipantFilter() {
    }

    public ParticipantFilter(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
