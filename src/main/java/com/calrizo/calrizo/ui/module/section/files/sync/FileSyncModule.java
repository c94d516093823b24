/*
 * Binds a FileSyncController as the SectionFlow by returning the same instance.
 */
package com.calrizo.calrizo.ui.module.section.files.sync;

import com.calrizo.calrizo.ui.module.section3.SectionFlow;

public class FileSyncModule {

    SectionFlow bindController(FileSyncController controller) {
        return controller;
    }
}
