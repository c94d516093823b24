/*
 * Covers the schedule tab in two cases: a module whose events load, and one whose features turn
 * the schedule off. The first test checks that the service intent the tab starts carries module id
 * 10, then polls the list until both events appear. The second expects only the placeholder row
 * and checks that no schedule request was ever started.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.calrizo.ui.module.schedule.list.ScheduleAdapter;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J9: the Schedule page asks the schedule service for GET modules/{id}/events and lists the
 * module's events by day. J6: a module whose features turn the schedule tab off shows no events.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleScheduleTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void schedulePageListsTheModulesEvents() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ScheduleFragment schedule = ModuleTabs.tap(screen, R.id.action_schedule, ScheduleFragment.class);

        // runService returns the intent it ran for that action; its module id must be 10, the
        // module opened by name. The default of -1 comes back when the extra is missing, which
        // fails the check.
        assertEquals(10, AppFlow.runService("com.calrizo.calrizo.ACTION_GET_SCHEDULE")
                .getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -1));

        RecyclerView list = schedule.getView().findViewById(R.id.rv_schedule);
        AppFlow.waitFor("events of module 10", () -> {
            // Laid out on each poll, so rows bound from newly arrived data become child views
            // before their text is searched.
            AppFlow.layout(list);
            return ModuleFlow.containsText(list, "Kick-off") && ModuleFlow.containsText(list, "Case study");
        });
        // Confirms that the row is actually on screen, not only present in the list.
        ModuleFlow.shownRow(list, "Kick-off");
    }

    @Test
    public void moduleWithoutScheduleTabShowsNoEvents() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Digital Strategy");
        ScheduleFragment schedule = ModuleTabs.tap(screen, R.id.action_schedule, ScheduleFragment.class);

        RecyclerView list = schedule.getView().findViewById(R.id.rv_schedule);
        // With the schedule off, the list still holds exactly one row for today.
        AppFlow.waitFor("today's row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // That single row carries no event.
        assertNull(((ScheduleAdapter) list.getAdapter()).getItem(0).getEvent());
        // Pulls every service started since the app came up; none may be the schedule fetch, which
        // shows that the disabled tab never asked for events.
        for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); started != null;
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            assertNotEquals("com.calrizo.calrizo.ACTION_GET_SCHEDULE", started.getAction());
        }
    }
}
