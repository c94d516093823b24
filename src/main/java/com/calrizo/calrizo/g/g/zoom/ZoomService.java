/*
 * Loads a meeting response or a recording response by server id, each as an RxJava Single.
 */
package com.calrizo.calrizo.g.g.zoom;

import com.calrizo.calrizo.network.models.zoom.ZoomResponse;

import io.reactivex.Single;

public interface ZoomService {
    Single<ZoomResponse> loadZoomMeeting(int zoomMeetingServerId);

    Single<ZoomResponse> loadZoomRecording(int zoomWebinarServerId);

}
