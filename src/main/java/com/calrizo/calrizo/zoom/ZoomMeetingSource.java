/*
 * Contract that turns a Zoom id into a single ModuleInfoModel emission.
 */
package com.calrizo.calrizo.zoom;

import com.calrizo.calrizo.ui.module.overview.views.ModuleInfoModel;

import io.reactivex.Single;

public interface ZoomMeetingSource {
    Single<ModuleInfoModel> getZoomMeeting(int zoomId);
}
