/*
 * Wraps the grades fragment so the component can read the module id from its arguments when it
 * needs it.
 */
package com.calrizo.calrizo.ui.module.grades.list;

import com.calrizo.calrizo.ui.module.grades.fragment.GradesFragment;

/**
 * Grades list part of the app component: carries the fragment whose module id (arg_module) the
 * grade book is read for.
 */
public class GradesListModule {

    private final GradesFragment fragment;

    public GradesListModule(GradesFragment fragment) {
        this.fragment = fragment;
    }

    public int getModuleId() {
        // Read at call time; returns -1 when the fragment has no arguments or no arg_module entry.
        return fragment.getArguments() != null ? fragment.getArguments().getInt("arg_module", -1) : -1;
    }
}
