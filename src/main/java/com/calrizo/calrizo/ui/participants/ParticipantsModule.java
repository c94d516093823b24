/*
 * Supplies the participants screen's dependencies from its activity: the module record looked up
 * by the id in the launch extras, the activity as ParticipantsView, and ParticipantsPresenterImpl
 * as the presenter.
 */
package com.calrizo.calrizo.ui.participants;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import java.util.Objects;

/**
 * Module for {@link ParticipantsActivity} presenter.
 */
public class ParticipantsModule {

    private final ParticipantsActivity activity;

    ParticipantsModule(ParticipantsActivity activity) {
        this.activity = activity;
    }

    ModuleDb provideModuleDb() {
        // requireNonNull throws NullPointerException if the activity started without extras;
        // createIntent always adds them.
        return RealmQueries.getModuleById(Objects.requireNonNull(activity.getIntent().getExtras())
                .getInt("arg_module"));
    }

    ParticipantsView provideView() {
        return activity;
    }

    ParticipantsPresenter providePresenter(ParticipantsPresenterImpl presenter) {
        return presenter;
    }
}
