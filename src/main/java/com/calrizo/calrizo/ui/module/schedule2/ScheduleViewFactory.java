/*
 * Binds the receiver as the ScheduleLoader through the module, checks it is non-null and returns
 * it. bind's result is unused because bind returns its argument.
 */
package com.calrizo.calrizo.ui.module.schedule2;

import com.calrizo.calrizo.ui.module.schedule.ScheduleLoader;

import dagger.internal.Preconditions;

public final class ScheduleViewFactory {

    /**
     * Proxies {@code ScheduleModule.bind(receiver)}.
     */
    public static ScheduleLoader provide(ScheduleModule instance, ScheduleReceiver receiver) {
        instance.bind(receiver);
        Preconditions.checkNotNullFromProvides(receiver);
        return receiver;
    }
}
