/*
 * Provider helper returning the module's section id, which is -1 for newInstance.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

public final class SectionIdFactory {
    public static int provideSectionId(final CreateItemModule module) {
        return module.getSectionId();
    }
}
