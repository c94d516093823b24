/*
 * Declares the one method a built component injects a ScheduleFragment through.
 */
package com.calrizo.calrizo.bg.schedule;

import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;

/**
 * Injects the schedule list with its presenter and the receiver of the schedule service.
 */
public interface ScheduleComponent {

    void inject(ScheduleFragment fragment);
}
