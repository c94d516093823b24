/*
 * A do-nothing SyncProgressListener shared as one instance, so code can always call onProgress
 * without a null check.
 */
package com.calrizo.calrizo.data.actions.tasks.progress;

/**
 * The listener used until a real one is set: ignores the progress.
 */
public final class EmptyProgressListener implements SyncProgressListener {
    public static final EmptyProgressListener INSTANCE = new EmptyProgressListener();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private EmptyProgressListener() {
    }

    @Override
    public void onProgress(long current, long total, String message) {
    }
}
