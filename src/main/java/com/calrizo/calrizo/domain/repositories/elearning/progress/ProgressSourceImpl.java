/*
 * Asks the session's API for the launch link of a module or of a section.
 */
package com.calrizo.calrizo.domain.repositories.elearning.progress;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.data.realmmodels.elearningmodels.LaunchLinkResponse;

import io.reactivex.Single;

public class ProgressSourceImpl extends BaseApiPresenter implements ProgressSource {

    @Override
    public Single<LaunchLinkResponse> getModuleLaunchLink(int moduleId) {
        // defer postpones reading the session token until subscription, so the token current at
        // that moment is used and the call runs on the subscriber's scheduler.
        return Single.defer(() -> session.getModuleLaunchLink(getSessionToken(), moduleId));
    }

    @Override
    public Single<LaunchLinkResponse> getSectionLaunchLink(int sectionId) {
        return Single.defer(() -> session.getSectionLaunchLink(getSessionToken(), sectionId));
    }
}
