/*
 * Tests the calendar drawer entry: the item is selected on a dashboard, the schedule service runs,
 * and the list must show the user's events but not another tenant's. The expected time and room of
 * one event come from the server's own GET events JSON, formatted the way the row shows them. A
 * final check compares screen positions to make sure the list sits below the month filter.
 */
package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.android.material.navigation.NavigationView;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Drawer "Calendar" shows the schedule of all the user's modules inside the dashboard, loaded
 * from GET events; each event shows its start time and room.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCalendarTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theCalendarListsTheEventsOfAllTheUsersModules() throws Exception {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_global_calendar));

        // The schedule action is run as a service step here; the list checked next shows what it
        // loads.
        AppFlow.runService("com.calrizo.calrizo.ACTION_GET_SCHEDULE");
        // Events of module 10 and module 11 (both Anna's); "Campus tour" is another tenant's.
        AppFlow.waitFor("the events of Anna's modules", () -> {
            RecyclerView list = dashboard.findViewById(R.id.rv_schedule);
            // The list is null until the calendar's view is attached, so it is checked for null
            // before its rows are read.
            return list != null && DashboardFlow.listShows(list, "Kick-off")
                    && DashboardFlow.listShows(list, "Strategy workshop");
        });
        assertFalse(DashboardFlow.shows(dashboard.findViewById(R.id.rv_schedule), "Campus tour"));

        // An event shows its start time (in the device's time zone) and its room.
        JsonObject kickOff = null;
        // Scans every event for the one named "Kick-off"; if several share that name the last one
        // wins, and if none does kickOff stays null.
        for (JsonElement event : JsonParser.parseString(DashboardFlow.get(api.baseUrl(), "events")).getAsJsonArray()) {
            if ("Kick-off".equals(event.getAsJsonObject().get("name").getAsString())) {
                kickOff = event.getAsJsonObject();
            }
        }
        // start_date is parsed as an ISO-8601 instant and shown as HH:mm in the JVM's default
        // zone, for example 08:30Z in a UTC+1 zone gives "09:30".
        String time = DateTimeFormatter.ofPattern("HH:mm").format(Instant.parse(kickOff.get("start_date").getAsString())
                .atZone(ZoneId.systemDefault()));
        RecyclerView list = dashboard.findViewById(R.id.rv_schedule);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DashboardFlow.shows(list.getChildAt(i), "Kick-off")) {
                row = list.getChildAt(i);
            }
        }
        // The row's text is the time, a comma and a space, then the location name, as in "09:30, "
        // followed by the room.
        assertEquals(time + ", " + kickOff.getAsJsonObject("location").get("name").getAsString(),
                ((TextView) row.findViewById(R.id.event_description)).getText().toString());
        AppFlow.assertShown("the event's time and room", row.findViewById(R.id.event_description));
        android.view.View month = dashboard.findViewById(R.id.filter_month);
        AppFlow.assertShown("the month", month);
        AppFlow.assertShown("the event list", dashboard.findViewById(R.id.rv_schedule));
        int[] monthAt = new int[2];
        int[] listAt = new int[2];
        month.getLocationOnScreen(monthAt);
        dashboard.findViewById(R.id.rv_schedule).getLocationOnScreen(listAt);
        // getLocationOnScreen fills [x, y], so index 1 is the top edge; the list's top must be at
        // or below the month's top plus its height.
        assertTrue("the list starts below the month", listAt[1] >= monthAt[1] + month.getHeight());
    }
}
