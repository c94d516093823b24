/*
 * Binds ZoomMeetingRepositoryImpl as the ZoomMeetingSource interface by returning the same
 * instance.
 */
package com.calrizo.calrizo.zoom;

public class ZoomMeetingModule {

    ZoomMeetingSource provideZoomMeetingSource(ZoomMeetingRepositoryImpl zoomMeetingRepositoryImpl) {
        return zoomMeetingRepositoryImpl;
    }
}
