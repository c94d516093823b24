/*
 * Declares two lookups that return a course launch link as a Single, one keyed by module id and
 * one by section id.
 */
package com.calrizo.calrizo.domain.repositories.elearning.progress;

import com.calrizo.calrizo.data.realmmodels.elearningmodels.LaunchLinkResponse;

import io.reactivex.Single;

/**
 * Launch links of e-learning courses; asking for one registers the participant's start.
 */
public interface ProgressSource {

    Single<LaunchLinkResponse> getModuleLaunchLink(int moduleId);

    Single<LaunchLinkResponse> getSectionLaunchLink(int sectionId);
}
