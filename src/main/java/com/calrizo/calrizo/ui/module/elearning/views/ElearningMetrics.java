/*
 * Holds an e-learning item's outcome: completion, success, time spent in seconds and score. It
 * also formats that time as a days, hours and minutes label. MetricsView reads it through the
 * package-private getters. A null completion, success or score means the value is unknown. When
 * built from a URL alone, the time is zero and details show only for a non-empty URL.
 */
package com.calrizo.calrizo.ui.module.elearning.views;

import android.content.Context;
import android.text.TextUtils;

import com.calrizo.raumgestalter.R;

import org.joda.time.Duration;

public class ElearningMetrics {

    private Boolean completed;

    private Boolean success;

    private Integer totalTimeSeconds;

    private Integer score;

    private boolean hasDetails;

    /**
     * Metrics built from actual results always have details visible.
     */
    public ElearningMetrics(Boolean completed, Boolean success, int totalTimeSeconds, Integer score) {
        this.completed = completed;
        this.success = success;
        this.totalTimeSeconds = totalTimeSeconds;
        this.score = score;
        hasDetails = true;
    }

    /**
     * Only the URL's emptiness is used; a null or empty URL hides the details.
     */
    public ElearningMetrics(String url) {
        completed = null;
        success = null;
        totalTimeSeconds = 0;
        score = null;
        hasDetails = !TextUtils.isEmpty(url) ? true : false;
    }

    /**
     * Zero parts are skipped, and a space is added only when a later part follows. For 0 days, 2
     * hours and 5 minutes, the result is the hours plural, a space, then the minutes plural. All
     * zeros give "-".
     */
    private String formatDuration(Context context, int days, int hours, int minutes) {
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(context.getResources().getQuantityString(R.plurals.number_of_days, days, days));
            if (hours > 0 || minutes > 0) {
                sb.append(" ");
            }
        }
        if (hours > 0) {
            sb.append(context.getResources().getQuantityString(R.plurals.number_of_hours, hours, hours));
            if (minutes > 0) {
                sb.append(" ");
            }
        }
        if (minutes > 0) {
            sb.append(context.getResources().getQuantityString(R.plurals.number_of_minutes, minutes, minutes));
        }

        String result = sb.toString();

        return TextUtils.isEmpty(result) ? "-" : result;
    }

    private Integer getTotalTimeMillis() {
        // The multiplication is in int arithmetic, so it stays exact only up to Integer.MAX_VALUE
        // / 1000 seconds.
        return totalTimeSeconds == null ? null : totalTimeSeconds * 1000;
    }

    Integer getScore() {
        return score;
    }

    String getTotalTimeText(Context context) {
        if(getTotalTimeMillis() != null) {
            long durationMillis = getTotalTimeMillis();
            Duration duration = new Duration(durationMillis);

            // Worked example with 93784 seconds: 1 standard day, 26 standard hours minus 24 gives
            // 2 hours, and 1563 standard minutes minus 60 times 26 gives 3 minutes. The leftover 4
            // seconds are dropped.
            int days = (int) duration.getStandardDays();
            int hours = ((int) duration.getStandardHours()) - (24 * days);
            int minutes = (int) duration.getStandardMinutes() - (60 * (int) duration.getStandardHours());

            return formatDuration(context, days, hours, minutes);
        } else {
            return "-";
        }
    }

    Boolean getCompleted() {
        return completed;
    }

    boolean isDetailsVisible() {
        return hasDetails;
    }

    Boolean getSuccess() {
        return success;
    }
}
