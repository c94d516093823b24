/*
 * Binds the broadcast receiver as the MoreLoader implementation by returning the same instance.
 */
package com.calrizo.calrizo.ui.module.more.broadcast;

import com.calrizo.calrizo.ui.module.more.MoreLoader;

public class MoreBroadcastModule {
    MoreLoader bindReceiver(MoreBroadcastReceiver moreBroadcastReceiver) {
        return moreBroadcastReceiver;
    }
}
