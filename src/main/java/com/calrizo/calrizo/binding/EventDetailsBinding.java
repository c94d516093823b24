/*
 * Looks up nine required text views under a scroll-view root and holds them as final fields, so a
 * screen showing one event's details can set each text without searching again. bind is the only
 * way to get an instance. It searches for each id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. Otherwise it casts the root and
 * builds the binding, and getRoot hands back that same root view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

/**
 * Instances do not change after bind: every field is final and is set once by the private
 * constructor.
 */
public final class EventDetailsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView endEventDate;

    @NonNull
    public final TextView eventLocation;

    @NonNull
    public final TextView eventModuleName;

    @NonNull
    public final TextView eventName;

    @NonNull
    public final TextView eventNote;

    @NonNull
    public final TextView eventResponsibleName;

    @NonNull
    public final TextView eventType;

    @NonNull
    public final TextView moduleNameHeader;

    @NonNull
    public final TextView startEventDate;

    private EventDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView endEventDate,
            @NonNull TextView eventLocation, @NonNull TextView eventModuleName,
            @NonNull TextView eventName, @NonNull TextView eventNote,
            @NonNull TextView eventResponsibleName, @NonNull TextView eventType,
            @NonNull TextView moduleNameHeader, @NonNull TextView startEventDate) {
        this.rootView = rootView;
        this.endEventDate = endEventDate;
        this.eventLocation = eventLocation;
        this.eventModuleName = eventModuleName;
        this.eventName = eventName;
        this.eventNote = eventNote;
        this.eventResponsibleName = eventResponsibleName;
        this.eventType = eventType;
        this.moduleNameHeader = moduleNameHeader;
        this.startEventDate = startEventDate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Each findViewById searches rootView and all its descendants, so the views may sit at any
     * depth. Example: if event_note is absent, the first four lookups succeed, break missingId
     * jumps past the return, and the message ends with the resource name of event_note; the last
     * four ids are never searched.
     */
    @NonNull
    public static EventDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception below.
        int id;
        missingId: {
            id = R.id.end_event_date;
            TextView endEventDate = rootView.findViewById(id);
            if (endEventDate == null) {
                break missingId;
            }

            id = R.id.event_location;
            TextView eventLocation = rootView.findViewById(id);
            if (eventLocation == null) {
                break missingId;
            }

            id = R.id.event_module_name;
            TextView eventModuleName = rootView.findViewById(id);
            if (eventModuleName == null) {
                break missingId;
            }

            id = R.id.event_name;
            TextView eventName = rootView.findViewById(id);
            if (eventName == null) {
                break missingId;
            }

            id = R.id.event_note;
            TextView eventNote = rootView.findViewById(id);
            if (eventNote == null) {
                break missingId;
            }

            id = R.id.event_responsible_name;
            TextView eventResponsibleName = rootView.findViewById(id);
            if (eventResponsibleName == null) {
                break missingId;
            }

            id = R.id.event_type;
            TextView eventType = rootView.findViewById(id);
            if (eventType == null) {
                break missingId;
            }

            id = R.id.module_name_header;
            TextView moduleNameHeader = rootView.findViewById(id);
            if (moduleNameHeader == null) {
                break missingId;
            }

            id = R.id.start_event_date;
            TextView startEventDate = rootView.findViewById(id);
            if (startEventDate == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ScrollView; any other view type throws
            // ClassCastException here even when all nine text views were found.
            return new EventDetailsBinding((ScrollView) rootView, endEventDate, eventLocation,
                    eventModuleName, eventName, eventNote, eventResponsibleName, eventType,
                    moduleNameHeader, startEventDate);
        }
        // Reached only through a break, so id holds the first missing view's id; getResourceName
        // turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
