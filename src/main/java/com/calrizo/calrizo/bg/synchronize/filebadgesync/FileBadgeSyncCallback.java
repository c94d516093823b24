/*
 * Progress hooks that each badge service turns into local broadcasts.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public interface FileBadgeSyncCallback {
    void onStart();

    void onEnd();

    void onError(Throwable throwable);
}
