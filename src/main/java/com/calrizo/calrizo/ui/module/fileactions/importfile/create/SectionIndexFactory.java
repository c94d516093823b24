package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

public final class SectionIndexFactory {
    /**
     * Returns getSectionCount, which is the value readModule reads.
     */
    public static int provideSectionIndex(final CreateItemModule module) {
        return module.getSectionCount();
    }
}
