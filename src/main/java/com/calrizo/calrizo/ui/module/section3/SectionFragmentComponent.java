/*
 * Declares a single method that injects a SectionFragment, taking the fragment instance as its
 * only argument.
 */
package com.calrizo.calrizo.ui.module.section3;

/**
 * Injects one SectionFragment: its SectionState (the SectionModel presenter) built from the
 * fragment's arguments through SectionFragmentAccessor.
 */
public interface SectionFragmentComponent {
    void inject(SectionFragment fragment);
}
