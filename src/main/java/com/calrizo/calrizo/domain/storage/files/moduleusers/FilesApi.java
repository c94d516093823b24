/*
 * Runs the given CleanUpTask synchronously on the calling thread; nothing is queued, whatever the
 * method name says.
 */
package com.calrizo.calrizo.domain.storage.files.moduleusers;

/**
 * Runs the clean-up of a module's cached participants once a load has finished (on the caller's
 * thread, which is the load's background thread).
 */
public class FilesApi {

    public void enqueueCleanUp(CleanUpTask task) {
        task.run();
    }
}
