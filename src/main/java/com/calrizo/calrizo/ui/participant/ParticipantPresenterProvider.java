package com.calrizo.calrizo.ui.participant;

public final class ParticipantPresenterProvider implements f.a.a {
    /**
     * Returns the same implementation instance it receives, bound as ParticipantPresenter.
     */
    public static ParticipantPresenter providePresenter(ParticipantModule module, ParticipantPresenterImpl presenterImpl) {
        module.bindPresenter(presenterImpl);
        e.a.d_2.d(presenterImpl);
        return presenterImpl;
    }
}
