/*
 * Exposes a ScheduleReceiver as the ScheduleLoader by returning the same object.
 */
package com.calrizo.calrizo.ui.module.schedule2;

import com.calrizo.calrizo.ui.module.schedule.ScheduleLoader;

public class ScheduleModule {

    ScheduleLoader bind(ScheduleReceiver receiver) {
        return receiver;
    }
}
