/*
 * Provides the section id from the launch extras, or -1 if it is absent.
 */
package com.calrizo.calrizo.ui.module.content.activity;

public final class SectionIdFactory {
    public SectionIdFactory() {
    }

    public static int provide(ContentActivityModule instance) {
        return instance.getSectionId();
    }

}
