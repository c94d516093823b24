/*
 * Declares no members beyond those of ModuleView.
 */
package com.calrizo.calrizo.ui.globalcalendar;

import com.calrizo.calrizo.base.ModuleView;

public interface GlobalCalendarView extends ModuleView {
}
