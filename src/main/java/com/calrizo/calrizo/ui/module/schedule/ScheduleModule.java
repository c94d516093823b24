/*
 * Gives dependency wiring the fragment as its ScheduleView, and reads the module id and
 * global-calendar flag from the fragment's arguments. These fall back to -1 and false when the
 * fragment, its arguments or the key is missing.
 */
package com.calrizo.calrizo.ui.module.schedule;

public class ScheduleModule {
    private ScheduleView view;

    private ScheduleFragment fragment;

    ScheduleModule(ScheduleFragment fragment) {
        this.view = fragment;
        this.fragment = fragment;
    }

    boolean isGlobalCalendar() {
        return fragment != null
                && fragment.getArguments() != null
                && fragment.getArguments().getBoolean("arg_global_calendar", false);
    }

    int getModuleId() {
        return fragment != null && fragment.getArguments() != null
                ? fragment.getArguments().getInt("arg_module", -1) : -1;
    }

    ScheduleView provideView() {
        return view;
    }

    SchedulePresenter bindPresenter(SchedulePresenterImpl presenter) {
        return presenter;
    }
}
