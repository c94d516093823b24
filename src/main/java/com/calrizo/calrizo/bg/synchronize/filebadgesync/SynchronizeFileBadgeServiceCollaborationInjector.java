/*
 * Two independent static setters that write a broadcaster and a badge-sync target into a
 * SynchronizeFileBadgeServiceCollaboration's fields; the parameter named presenter is the
 * broadcaster.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

/**
 * Sets fields directly, so it must stay in the same package as the service.
 */
public final class SynchronizeFileBadgeServiceCollaborationInjector {
	public static void setPresenter(SynchronizeFileBadgeServiceCollaboration instance,
			LocalBroadcaster presenter) {
		instance.broadcastManager = presenter;
	}

	public static void setSyncer(SynchronizeFileBadgeServiceCollaboration instance,
			FileBadgeSyncTarget syncer) {
		instance.syncTarget = syncer;
	}
}
