package com.calrizo.calrizo.ui.common.views.datepicker;

import java.util.Date;

/**
 * Provides the no-op handler behind {@link OnDateSelectedListener#NO_OP} that ignores all date selected events
 */
public final class EmptyDateHandler {
    /**
     * Do nothing
     *
     * @param date date that was selected
     */
    public static void ignoreDate(Date date) {
        // This method is intentionally empty
    }
}
