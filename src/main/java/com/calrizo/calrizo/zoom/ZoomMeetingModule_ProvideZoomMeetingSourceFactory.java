/*
 * Calls the module's binding method for the repository, then rejects a null with Dagger's
 * provision check; the argument itself is what is returned.
 */
package com.calrizo.calrizo.zoom;

import dagger.internal.Preconditions;

public final class ZoomMeetingModule_ProvideZoomMeetingSourceFactory {
  public static ZoomMeetingSource provideZoomMeetingSource(ZoomMeetingModule instance,
      ZoomMeetingRepositoryImpl zoomMeetingRepositoryImpl) {
    instance.provideZoomMeetingSource(zoomMeetingRepositoryImpl);
    Preconditions.checkNotNullFromProvides(zoomMeetingRepositoryImpl);
    return zoomMeetingRepositoryImpl;
  }
}
