package com.calrizo.calrizo.zoom;

import com.calrizo.calrizo.ui.module.overview.views.ModuleInfoModel;

import io.reactivex.d0;

public interface ZoomMeetingSource {
    /**
     * Resolves a zoom id to the module info, built from either of two lookups.
     */
    d0<ModuleInfoModel> getZoomMeeting(int zoomId);
}
