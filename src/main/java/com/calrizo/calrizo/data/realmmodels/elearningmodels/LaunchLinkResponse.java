package com.calrizo.calrizo.data.realmmodels.elearningmodels;

/**
 * Answer of the e-learning launch-link calls. Nothing in the app reads it yet, so it has no
 * fields.
 */
public class LaunchLinkResponse {
}
