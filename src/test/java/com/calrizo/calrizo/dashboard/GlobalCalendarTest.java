package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drawer "Calendar" shows the schedule of all the user's modules inside the dashboard, loaded
 * from GET events.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCalendarTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theCalendarListsTheEventsOfAllTheUsersModules() {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_global_calendar));

        DashboardFlow.runService("com.calrizo.calrizo.ACTION_GET_SCHEDULE");
        // Events of module 10 and module 11 (both Anna's); "Campus tour" is another tenant's.
        AppFlow.waitFor("the events of Anna's modules", () -> {
            RecyclerView list = dashboard.findViewById(R.id.rv_schedule);
            return list != null && DashboardFlow.listShows(list, "Kick-off")
                    && DashboardFlow.listShows(list, "Strategy workshop");
        });
        assertFalse(DashboardFlow.shows(dashboard.findViewById(R.id.rv_schedule), "Campus tour"));
        android.view.View month = dashboard.findViewById(R.id.filter_month);
        AppFlow.assertShown("the month", month);
        AppFlow.assertShown("the event list", dashboard.findViewById(R.id.rv_schedule));
        int[] monthAt = new int[2];
        int[] listAt = new int[2];
        month.getLocationOnScreen(monthAt);
        dashboard.findViewById(R.id.rv_schedule).getLocationOnScreen(listAt);
        assertTrue("the list starts below the month", listAt[1] >= monthAt[1] + month.getHeight());
    }
}
