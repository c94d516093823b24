/*
 * Single-method contract for one auto-sync pass, taking no input and returning nothing.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

/**
 * One auto-sync check; AutoSyncService runs it per intent and on its timer.
 */
public interface AutoSyncTask {
    void run();
}
