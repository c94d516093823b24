package com.calrizo.calrizo.ui.module.schedule2;

import com.calrizo.calrizo.ui.module.schedule.ScheduleLoader;

import e.a.d_2;

import f.a.a;

public final class ScheduleViewFactory implements a {

    /**
     * Proxies {@code ScheduleModule.bind(receiver)}.
     */
    public static ScheduleLoader provide(ScheduleModule instance, ScheduleReceiver receiver) {
        // Called for its effect only; the receiver itself is returned, the same object bind
        // returns.
        instance.bind(receiver);
        d_2.d(receiver);
        return receiver;
    }
}
