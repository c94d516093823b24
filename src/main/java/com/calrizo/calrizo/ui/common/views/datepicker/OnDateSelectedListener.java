package com.calrizo.calrizo.ui.common.views.datepicker;

import androidx.annotation.NonNull;

import java.util.Date;

public interface OnDateSelectedListener {

    /**
     * Method invoked when the user selects a date
     *
     * @param date date to select
     */
    void onDateSelected(@NonNull Date date);

    /**
     * Default listener, so callers never need a null check. Selections are dropped.
     */
    OnDateSelectedListener NO_OP = EmptyDateHandler::ignoreDate;
}
