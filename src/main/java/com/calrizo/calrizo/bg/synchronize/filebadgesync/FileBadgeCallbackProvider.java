/*
 * Supplies the callback stored in the module, which is the service that built it, rejecting null.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public final class FileBadgeCallbackProvider {

    public static FileBadgeSyncCallback get(FileBadgeSyncModule module) {
        FileBadgeSyncCallback callback = module.getCallback();
        dagger.internal.Preconditions.checkNotNullFromProvides(callback);
        return callback;
    }
}
