/*
 * Pairs a meeting response and a webinar response. Either may be null or carry the -1 id sentinel,
 * and the getters below choose between them.
 */
package com.calrizo.calrizo.network.models.zoom;

public class ZoomWrapperResponse {
    private final ZoomResponse zoomResponse;
    private final ZoomResponse webinarResponse;

    public ZoomWrapperResponse(ZoomResponse zoomResponse, ZoomResponse webinarResponse) {
        this.zoomResponse = zoomResponse;
        this.webinarResponse = webinarResponse;
    }

    /**
     * Prefers the meeting: returns it if its id is above -1, else the webinar under the same test,
     * else null. When both are populated, the meeting is returned.
     */
    public ZoomResponse getNonNullResponse() {
        return (zoomResponse != null && zoomResponse.getId() > -1)
                ? zoomResponse
                : (webinarResponse != null && webinarResponse.getId() > -1)
                ? webinarResponse
                : null;
    }

    public ZoomResponse getWebinarResponse() {
        return webinarResponse;
    }

    public ZoomResponse getZoomResponse() {
        return zoomResponse;
    }

    /**
     * True whenever the webinar is populated, whatever the meeting holds.
     */
    public boolean isWebinar(){
        return (webinarResponse != null && webinarResponse.getId() > -1);
    }
}
