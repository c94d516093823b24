/*
 * Tests the dashboard's module list against the server's own data. Both tests first read GET
 * modules-users for user 1 and derive what the list should show, then start a dashboard and wait
 * for each module's name. The first test checks one tile's participant and lecturer text, its info
 * button, and that tapping it starts ModuleOverviewActivity with the module id. The second types
 * into the toolbar SearchView and compares each module's presence with a case-insensitive name
 * match, then checks the empty state.
 */
package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dashboard's first page lists the user's modules as the server has them (GET modules-users),
 * with each tile's participant count and lecturer, and tapping one opens its module screen. The toolbar search narrows the list to the modules whose
 * name holds the text; a text no module has leaves the no-results text.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleListTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theModuleListShowsTheUsersModulesAndOpensOne() throws Exception {
        // LinkedHashMap keeps the server's order, so the first key is the first module the server
        // returned; modules with the same name would collapse into one entry.
        Map<String, Integer> expected = new LinkedHashMap<>();
        Map<String, JsonObject> modules = new LinkedHashMap<>();
        // limit=100 fetches the user's modules in one page.
        JsonObject page = JsonParser.parseString(DashboardFlow.get(api.baseUrl(), "modules-users?user=1&limit=100")).getAsJsonObject();
        for (JsonElement row : page.getAsJsonArray("data")) {
            JsonObject module = row.getAsJsonObject().getAsJsonObject("module");
            expected.put(module.get("name").getAsString(), module.get("id").getAsInt());
            modules.put(module.get("name").getAsString(), module);
        }
        // An empty server answer would make every later check pass with nothing to test, so it
        // fails here.
        assertFalse(expected.isEmpty());

        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        RecyclerView list = dashboard.findViewById(R.id.rv_my_modules);
        for (String name : expected.keySet()) {
            AppFlow.waitFor("module " + name, () -> DashboardFlow.listShows(list, name));
        }
        // Only the user's own modules: Data Literacy belongs to other users.
        assertFalse(DashboardFlow.shows(list, "Data Literacy"));

        String first = expected.keySet().iterator().next();
        // The last attached child that shows the name is used; if no attached child shows it, row
        // stays null.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DashboardFlow.shows(list.getChildAt(i), first)) {
                row = list.getChildAt(i);
            }
        }
        // The tile shows the module's participant count and its first lecturer (others counted).
        JsonObject module = modules.get(first);
        JsonArray lecturers = module.getAsJsonArray("responsible_managers");
        JsonObject lecturer = lecturers.get(0).getAsJsonObject();
        // For example a participant_count of 12 gives "Participants: 12".
        assertEquals("Participants: " + module.get("participant_count").getAsInt(),
                ((TextView) row.findViewById(R.id.module_students)).getText().toString());
        // One lecturer gives "Lecturer: " and the full name; three give that name followed by " +2
        // more".
        assertEquals("Lecturer: " + lecturer.get("first_name").getAsString() + " " + lecturer.get("last_name").getAsString()
                        + (lecturers.size() > 1 ? " +" + (lecturers.size() - 1) + " more" : ""),
                ((TextView) row.findViewById(R.id.module_professor)).getText().toString());

        AppFlow.assertShown("the module's name", row.findViewById(R.id.module_name));
        AppFlow.assertShown("the module's status", row.findViewById(R.id.module_status));
        AppFlow.assertShown("the module's tile", row.findViewById(R.id.module_click));
        // Its info button opens the tile's details, which show the count and the lecturer.
        row.findViewById(R.id.fab_module_icon).performClick();
        // The row is looked up again after the info click instead of reusing the old view
        // reference.
        AppFlow.assertShown("the module's details", list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DashboardFlow.shows(list.getChildAt(i), first)) {
                row = list.getChildAt(i);
            }
        }
        AppFlow.assertShown("the participant count", row.findViewById(R.id.module_students));
        AppFlow.assertShown("the lecturer", row.findViewById(R.id.module_professor));
        row.findViewById(R.id.module_click).performClick();
        Intent opened = AppFlow.waitForStarted(dashboard, ModuleOverviewActivity.class);
        // The module id goes in the arg_module extra; -1 means it is missing.
        assertEquals((int) expected.get(first), opened.getIntExtra("arg_module", -1));
    }

    @Test
    public void searchingNarrowsTheModuleList() throws Exception {
        Map<String, Boolean> expected = new LinkedHashMap<>();
        JsonObject page = JsonParser.parseString(DashboardFlow.get(api.baseUrl(), "modules-users?user=1&limit=100")).getAsJsonObject();
        for (JsonElement row : page.getAsJsonArray("data")) {
            String name = row.getAsJsonObject().getAsJsonObject("module").get("name").getAsString();
            // Each module is expected to stay in the list exactly when its name holds "lead" in
            // any case; the upper-case query below checks that the search ignores case.
            expected.put(name, name.toLowerCase().contains("lead"));
        }
        // At least one module must match and one must not, or the narrowing could not be seen.
        assertTrue(expected.containsValue(true) && expected.containsValue(false));

        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        RecyclerView list = dashboard.findViewById(R.id.rv_my_modules);
        for (String name : expected.keySet()) {
            AppFlow.waitFor("module " + name, () -> DashboardFlow.listShows(list, name));
        }
        SearchView search = (SearchView) ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();

        // The search drops the first text that rests 600 ms, which is the empty field the menu
        // starts with: the user types after that.
        AppFlow.waitForSearch(search);
        // false only sets the text without submitting it, so the list narrows from the typed text
        // alone.
        search.setQuery("LEAD", false);
        for (Map.Entry<String, Boolean> module : expected.entrySet()) {
            AppFlow.waitFor("the search for " + module.getKey(),
                    () -> DashboardFlow.listShows(list, module.getKey()) == module.getValue());
        }

        search.setQuery("no such module", false);
        TextView empty = dashboard.findViewById(R.id.empty);
        AppFlow.waitFor("the empty list", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(dashboard.getString(R.string.no_filter_search_results), empty.getText().toString());
        // Both the visible text and a zero item count are needed to tell an empty result from a
        // hidden list.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
