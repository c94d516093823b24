/*
 * Holds the participant read from the intent and answers the screen's queries from it. The title
 * is the participant's name, and access follows the chat feature setting. start and onFinish have
 * empty bodies.
 */
package com.calrizo.calrizo.ui.participant;

import com.calrizo.calrizo.community.actions.CommunityActionUseCase;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.data.settings.AppSettings;

/**
 * Presenter of {@link ParticipantActivity} which shows the details of a single participant.
 */
public class ParticipantPresenterImpl implements ParticipantPresenter {

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private final ParticipantView view;

    private final Participant participant;

    private final CommunityActionUseCase repository;

    private final AppSettings accessPolicy;

    ParticipantPresenterImpl(ParticipantView view, Participant participant, CommunityActionUseCase repository, AppSettings accessPolicy) {
        this.view = view;
        this.participant = participant;
        this.repository = repository;
        this.accessPolicy = accessPolicy;
    }

    @Override
    public void start() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public String getTitle() {
        return participant.getName();
    }

    @Override
    public Participant getParticipant() {
        return participant;
    }

    @Override
    public boolean hasAccess() {
        return accessPolicy.isChatFeatureEnabled();
    }

    @Override
    public void cancel() {
        // The check makes cancel disposing only once; a disposed composite stays disposed, so
        // anything added to it later is disposed immediately.
        if (!disposables.isDisposed())
            disposables.dispose();
    }
}
