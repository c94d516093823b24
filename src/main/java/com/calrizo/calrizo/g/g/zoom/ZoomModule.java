/*
 * Binds ZoomServiceImpl as the ZoomService by returning the given instance.
 */
package com.calrizo.calrizo.g.g.zoom;

public class ZoomModule {
  ZoomService provide(ZoomServiceImpl impl) { return impl; }
}
