/*
 * Declares one callback that receives a SectionListFragment when that fragment attaches.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

public interface SectionListAttachListener {
    void onFragmentAttached(final SectionListFragment fragment);
}
