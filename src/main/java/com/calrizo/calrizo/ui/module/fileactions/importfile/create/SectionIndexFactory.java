package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

public final class SectionIndexFactory {
    /**
     * Returns getModuleId, which is the value readModule reads.
     */
    public static int provideSectionIndex(final CreateItemModule module) {
        return module.getModuleId();
    }
}
