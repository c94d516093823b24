/*
 * Requests meeting and webinar data from the CalriZoApi passed to the constructor, adding the
 * session token from getSessionToken. loadZoomRecording calls the API's webinar endpoint with the
 * id it receives.
 */
package com.calrizo.calrizo.g.g.zoom;

import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.zoom.ZoomResponse;

import io.reactivex.Single;

public class ZoomServiceImpl extends BaseApiPresenter implements ZoomService {
  /**
   * Used for both requests in place of the inherited session.
   */
  private final CalriZoApi api;

  public ZoomServiceImpl(CalriZoApi api) {
    this.api = api;
  }

  @Override
  public Single<ZoomResponse> loadZoomMeeting(int zoomMeetingServerId) { return api.getZoomMeeting(getSessionToken(), zoomMeetingServerId); }

  @Override
  public Single<ZoomResponse> loadZoomRecording(int zoomWebinarServerId) { return api.getZoomWebinar(getSessionToken(), zoomWebinarServerId); }
}
