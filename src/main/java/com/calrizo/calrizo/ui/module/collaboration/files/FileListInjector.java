/*
 * Injects dependencies into a CollaborationFilesFragment; the fragment requests this from
 * initComponent.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

public interface FileListInjector {
    void inject(CollaborationFilesFragment fragment);
}
