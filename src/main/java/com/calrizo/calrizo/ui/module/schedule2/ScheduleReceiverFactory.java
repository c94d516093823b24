/*
 * Public static wrapper for ScheduleReceiver's package-private constructor, using the given
 * BroadcastManager.
 */
package com.calrizo.calrizo.ui.module.schedule2;

import com.calrizo.calrizo.broadcast.BroadcastManager;

public final class ScheduleReceiverFactory {

  /**
   * Proxies {@link ScheduleReceiver#ScheduleReceiver(BroadcastManager)}.
   */
  public static ScheduleReceiver provide(BroadcastManager dispatcher) {
    return new ScheduleReceiver(dispatcher);
  }
}
