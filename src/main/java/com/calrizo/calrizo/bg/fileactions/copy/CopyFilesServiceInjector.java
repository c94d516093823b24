/*
 * Writes a copier and a broadcaster straight into a CopyFilesService's fields, which works only
 * because it shares the service's package.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import com.calrizo.calrizo.core.service.LocalBroadcaster;

/**
 * Sets CopyFilesService's package-private members.
 */
public final class CopyFilesServiceInjector {
    public static void inject(CopyFilesService service, FileCopier fileCopier, LocalBroadcaster broadcaster) {
        service.fileCopier = fileCopier;
        service.broadcaster = broadcaster;
    }
}
