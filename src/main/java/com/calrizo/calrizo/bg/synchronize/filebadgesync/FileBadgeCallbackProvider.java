package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public final class FileBadgeCallbackProvider implements f.a.a {

    /**
     * Returns the service the module was built with.
     */
    public static FileBadgeSyncCallback get(FileBadgeSyncModule module) {
        FileBadgeSyncCallback callback = module.getCallback();
        e.a.d_2.d(callback);
        return callback;
    }
}
