package com.calrizo.calrizo.zoom;

import com.calrizo.calrizo.g.g.zoom.ZoomService;
import com.calrizo.calrizo.network.models.zoom.ZoomResponse;
import com.calrizo.calrizo.network.models.zoom.ZoomWrapperResponse;
import com.calrizo.calrizo.ui.module.overview.views.ModuleInfoModel;

import io.reactivex.d0;

public class ZoomMeetingRepositoryImpl implements ZoomMeetingSource {

    private final ZoomService zoomApi;

    public ZoomMeetingRepositoryImpl(ZoomService zoomApi) {
        this.zoomApi = zoomApi;
    }

    private d0<ZoomResponse> fetchMeetingDetails(int meetingId) {
        return zoomApi.loadZoomRecording(meetingId)
                .F(throwable -> new ZoomResponse());
    }

    private d0<ZoomResponse> fetchWebinarDetails(int webinarId) {
        return zoomApi.loadZoomMeeting(webinarId)
                .F(throwable -> new ZoomResponse());
    }

    @Override
    public d0<ModuleInfoModel> getZoomMeeting(int zoomId) {
        // Both lookups run for the same id. The loadZoomMeeting result goes first to
        // ZoomWrapperResponse, so swapping the arguments changes what isWebinar reports.
        return d0.S(
                fetchWebinarDetails(zoomId),
                fetchMeetingDetails(zoomId),
                ZoomWrapperResponse::new
        ).C(zoomWrapper -> {
            ZoomResponse zoomResponse = zoomWrapper.getNonNullResponse();
            boolean isWebinar = zoomWrapper.isWebinar();
            if (zoomResponse == null) {
                return null;
            }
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
