package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import f.a.a;

public final class SectionIndexFactory implements a {
    /**
     * Returns getSectionCount, which is the value readModule reads.
     */
    public static int provideSectionIndex(final CreateItemModule module) {
        return module.getSectionCount();
    }
}
