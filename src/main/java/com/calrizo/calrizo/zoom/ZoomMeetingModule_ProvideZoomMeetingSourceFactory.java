package com.calrizo.calrizo.zoom;

import e.a.d_2;

import f.a.a;

public final class ZoomMeetingModule_ProvideZoomMeetingSourceFactory implements a {
  public static ZoomMeetingSource provideZoomMeetingSource(ZoomMeetingModule instance,
      ZoomMeetingRepositoryImpl zoomMeetingRepositoryImpl) {
    // The module call's result is dropped, and the argument is returned unchanged.
    instance.provideZoomMeetingSource(zoomMeetingRepositoryImpl);
    d_2.d(zoomMeetingRepositoryImpl);
    return zoomMeetingRepositoryImpl;
  }
}
