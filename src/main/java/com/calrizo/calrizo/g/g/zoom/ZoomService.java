package com.calrizo.calrizo.g.g.zoom;

import com.calrizo.calrizo.network.models.zoom.ZoomResponse;

import io.reactivex.d0;

public interface ZoomService {
    /**
     * Both ids are server-side ids and are passed through unchanged.
     */
    d0<ZoomResponse> loadZoomMeeting(int zoomMeetingServerId);

    d0<ZoomResponse> loadZoomRecording(int zoomWebinarServerId);

}
