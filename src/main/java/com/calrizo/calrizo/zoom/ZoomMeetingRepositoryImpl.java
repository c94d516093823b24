/*
 * Looks up one Zoom id both as a meeting and as a webinar, pairs the two answers, and turns the
 * usable one into a ModuleInfoModel. Each lookup replaces its error with an empty ZoomResponse, so
 * a single failing call does not fail the zip. ZoomWrapperResponse decides which response counts
 * and whether it is a webinar.
 */
package com.calrizo.calrizo.zoom;

import com.calrizo.calrizo.g.g.zoom.ZoomService;
import com.calrizo.calrizo.network.models.zoom.ZoomResponse;
import com.calrizo.calrizo.network.models.zoom.ZoomWrapperResponse;
import com.calrizo.calrizo.ui.module.overview.views.ModuleInfoModel;

import io.reactivex.Single;

public class ZoomMeetingRepositoryImpl implements ZoomMeetingSource {

    private final ZoomService zoomApi;

    public ZoomMeetingRepositoryImpl(ZoomService zoomApi) {
        this.zoomApi = zoomApi;
    }

    private Single<ZoomResponse> fetchWebinarDetails(int webinarId) {
        // onErrorReturn turns any failure here into an empty ZoomResponse, so zip still receives a
        // value from this side.
        return zoomApi.loadZoomRecording(webinarId)
                .onErrorReturn(throwable -> new ZoomResponse());
    }

    /**
     * As with the webinar lookup, errors become an empty ZoomResponse, so a failure here still
     * yields a value.
     */
    private Single<ZoomResponse> fetchMeetingDetails(int meetingId) {
        return zoomApi.loadZoomMeeting(meetingId)
                .onErrorReturn(throwable -> new ZoomResponse());
    }

    @Override
    public Single<ModuleInfoModel> getZoomMeeting(int zoomId) {
        // Both lookups run for the same id. The meeting goes first to ZoomWrapperResponse, so
        // swapping the arguments changes what isWebinar reports.
        return Single.zip(
                fetchMeetingDetails(zoomId),
                fetchWebinarDetails(zoomId),
                ZoomWrapperResponse::new
        ).map(zoomWrapper -> {
            ZoomResponse zoomResponse = zoomWrapper.getNonNullResponse();
            boolean isWebinar = zoomWrapper.isWebinar();
            if (zoomResponse == null) {
                return null;
            }
            // The model takes the password, Zoom id, manager name, join URL and the webinar flag,
            // in that order.
            return new ModuleInfoModel(
                    zoomResponse.getPassword(),
                    zoomResponse.getZoomId(),
                    zoomResponse.getManagerName(),
                    zoomResponse.getJoinUrl(),
                    isWebinar
            );
        });
    }
}
