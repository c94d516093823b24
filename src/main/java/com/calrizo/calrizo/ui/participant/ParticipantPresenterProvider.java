/*
 * Exposes the implementation as ParticipantPresenter through the module's binding, and fails
 * dagger's non-null check if the instance is null.
 */
package com.calrizo.calrizo.ui.participant;

public final class ParticipantPresenterProvider {
    public static ParticipantPresenter providePresenter(ParticipantModule module, ParticipantPresenterImpl presenterImpl) {
        module.bindPresenter(presenterImpl);
        dagger.internal.Preconditions.checkNotNullFromProvides(presenterImpl);
        return presenterImpl;
    }
}
