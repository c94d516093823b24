/*
 * Single injection entry point that fills a given DeleteFilesService's dependencies.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

/**
 * Injects the delete service; built by the app component from a DeleteFilesModule.
 */
public interface DeleteFilesComponent {
    void inject(DeleteFilesService service);
}
