/*
 * Sets the broadcaster and sync target fields of a SynchronizeFileBadgeService directly, so those
 * fields must be package-visible.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

public final class SynchronizeFileBadgeServiceInjector {
	public static void setPresenter(SynchronizeFileBadgeService instance,
			LocalBroadcaster presenter) {
		instance.broadcastManager = presenter;
	}

	public static void setSyncer(SynchronizeFileBadgeService instance, FileBadgeSyncTarget syncer) {
		instance.syncTarget = syncer;
	}
}
