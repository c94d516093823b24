/*
 * Single injection entry point that fills a given CopyFilesService's dependencies.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

/**
 * Injects CopyFilesService's copier and broadcaster.
 */
public interface CopyFilesComponent {
    void inject(CopyFilesService service);
}
