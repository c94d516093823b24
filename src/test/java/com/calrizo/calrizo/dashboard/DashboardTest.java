package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After sign-in the dashboard shows the user in the drawer header, the drawer entries of the
 * tenant's features, and asks for an instant auto-sync when it comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void dashboardShowsTheUserTheFeatureEntriesAndKicksTheAutoSync() {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();

        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        AppFlow.waitFor("the profile in the drawer header",
                () -> DashboardFlow.shows(drawer.getHeaderView(0), "Anna Berger"));
        // The demo tenant has community (an edman URL), chat, groups and the member area on.
        for (int id : new int[]{R.id.action_module_list, R.id.action_global_calendar, R.id.action_profile,
                R.id.menu_community, R.id.menu_inbox, R.id.menu_groups, R.id.menu_member_area_tab}) {
            assertNotNull(dashboard.getResources().getResourceEntryName(id), drawer.getMenu().findItem(id));
        }
        assertEquals(dashboard.getString(R.string.module_title), String.valueOf(dashboard.getSupportActionBar().getTitle()));

        Application app = RuntimeEnvironment.getApplication();
        boolean kicked = false;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
             started = shadowOf(app).getNextStartedService()) {
            kicked |= "com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST".equals(started.getAction())
                    && started.getBooleanExtra("EXTRA_CHECK_SYNC_INSTANT", false);
        }
        assertTrue("auto sync requested on resume", kicked);
    }

    @Test
    public void choosingEnglishInTheDrawerFooterSavesTheLanguageOnTheServer() {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        NavigationView footer = dashboard.findViewById(R.id.nav_view_footer);
        dashboard.onNavigationItemSelected(footer.getMenu().findItem(R.id.action_language));
        AppFlow.waitFor("the language sheet",
                () -> dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet") != null);

        // Anna's profile is in German; the sheet reports the chosen row back to the dashboard.
        dashboard.onSectionSelected(CheckItem.languageItems(dashboard).get(0), 0);
        AppFlow.waitFor("the language on the server", () -> {
            try {
                return DashboardFlow.get(api.baseUrl(), "me").contains("\"en-GB\"");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
