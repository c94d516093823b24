/*
 * Each constant ties an interval to a title resource for the choice list and a value resource for
 * the settings row. fromInterval maps a stored interval back to its constant.
 */
package com.calrizo.calrizo.domain;

import com.calrizo.raumgestalter.R;

/**
 * The PDF auto-save intervals offered in the settings, in sheet order. The interval is in
 * milliseconds; a negative one turns auto-save off.
 */
public enum SectionType {
    ONE_MINUTE(60000, R.string.auto_save_every_minute, R.string.auto_save_value_one_minute),
    FIVE_MINUTES(300000, R.string.auto_save_every_five_minutes, R.string.auto_save_value_five_minutes),
    TEN_MINUTES(600000, R.string.auto_save_every_ten_minutes, R.string.auto_save_value_ten_minutes),
    /**
     * The interval -1 marks the off choice, so fromInterval(-1) returns TURN_OFF rather than null.
     */
    TURN_OFF(-1, R.string.auto_save_turn_off, R.string.auto_save_value_off);

    private final int interval;
    private final int titleRes;
    private final int value;

    SectionType(int interval, int titleRes, int value) {
        this.interval = interval;
        this.titleRes = titleRes;
        this.value = value;
    }

    /**
     * The constant with exactly this interval, or null when none has it.
     */
    public static SectionType fromInterval(int interval) {
        // Linear scan over values() in declaration order; the interval must match exactly, so
        // 120000 finds nothing and yields null, which callers must handle.
        for (SectionType type : values()) {
            if (type.interval == interval) {
                return type;
            }
        }
        return null;
    }

    public int getInterval() {
        return interval;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * The string resource of the short value shown in the settings row.
     */
    public int getValue() {
        return value;
    }
}
