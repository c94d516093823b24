package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import f.a.a;

public final class SectionIdFactory implements a {
    /**
     * Returns -1 for fragments built via newInstance or without arguments.
     */
    public static int provideSectionId(final CreateItemModule module) {
        return module.getSectionId();
    }
}
