/*
 * Backs a RecyclerView of participants that a text query can narrow, and reports row taps.
 * performFiltering saves the full list on the first query and matches against it. publishResults
 * then replaces the adapter items with the result. An empty query restores the saved list and
 * clears the saved copy. Each bound row gets its participant and a click handler that passes the
 * registered listener set to FileListUtils.forEach with a call to onParticipantClick.
 */
package com.calrizo.calrizo.ui.participants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ParticipantListAdapter extends BaseAdapter<Participant> implements Filterable {
    /**
     * Snapshot of the full list taken when filtering begins. Queries run against it rather than
     * against the filtered items, so widening a query finds rows that a narrower one dropped.
     */
    private List<Participant> allItems;

    /**
     * A set, so registering the same listener instance twice still keeps a single entry.
     */
    private final Set<OnParticipantClickListener> listeners = new HashSet<>();

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                // keep the unfiltered list so it can be restored when the query is cleared
                if (allItems == null) {
                    // While a query is active, allItems holds the full list. Null means no filter is
                    // applied.
                    allItems = getItems();
                }
                Filter.FilterResults results = new Filter.FilterResults();

                final String searchQuery = charSequence.toString();
                if (!searchQuery.isEmpty()) {

                    ArrayList<Participant> suggestions = new ArrayList<>();
                    for (Participant participant : allItems) {


                        // Matching is a case-insensitive substring test: the query "AN" matches
                        // the first name "Jana" because both sides are lowercased. A participant
                        // is added once if its last name, first name or email matches, and a null
                        // email never matches.
                        boolean addLastName = participant.getLastName().toLowerCase().contains(searchQuery.toLowerCase());
                        boolean addFirstName = participant.getFirstName().toLowerCase().contains(searchQuery.toLowerCase()) && !addLastName;
                        boolean addMail = participant.getEmail() != null && participant.getEmail().toLowerCase().contains(searchQuery.toLowerCase()) && !addLastName;
                        if (addLastName || addFirstName || addMail) {
                            suggestions.add(participant);
                        }
                    }
                    results.values = suggestions;

                } else {

                    // An empty query returns the saved full list and resets allItems to null, so
                    // the next query takes a fresh snapshot of the items shown at that time.
                    results.values = allItems;
                    allItems = null;
                }
                return results;
            }


            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                setItems((List<Participant>) results.values);
            }
        };
    }

    public ParticipantListAdapter() {
        super(Collections.emptyList());


    }

    @Override
    public long getItemId(int position) {
        // The participant id serves as the row id, so the position must fall within the current,
        // possibly filtered, list.
        return getItems().get(position).getId();
    }

    public synchronized void addClickListener(OnParticipantClickListener listener) {
        listeners.add(listener);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the loading row and any other type inflates the participant row.
        // getItemViewType reports 1 for every position, so each row gets the participant layout.
        if (viewType == 0) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false));
        }
        return new ParticipantViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_participant, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class LoadingViewHolder extends BaseViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Participant item, List<Object> payloads) {
        }
    }

    private class ParticipantViewHolder extends BaseViewHolder {
        ParticipantViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Participant item, List<Object> payloads) {
            // The cast requires the root of item_participant to be a ParticipantListItemView.
            ParticipantListItemView itemView = (ParticipantListItemView) this.itemView;

            itemView.setItem(item);

            // The handler is set again on each bind, so a recycled row reports the participant it
            // currently shows.
            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(final Participant participant, View view) {
            FileListUtils.forEach(listeners, (c) -> c.onParticipantClick(participant));
        }
    }
}
