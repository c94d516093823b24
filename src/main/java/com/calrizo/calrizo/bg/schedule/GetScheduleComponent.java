/*
 * Declares the one method a built component injects the schedule service through.
 */
package com.calrizo.calrizo.bg.schedule;

public interface GetScheduleComponent {

    void inject(GetScheduleService service);
}
