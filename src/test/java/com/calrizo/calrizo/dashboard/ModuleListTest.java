package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
 * and tapping one opens its module screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleListTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theModuleListShowsTheUsersModulesAndOpensOne() throws Exception {
        Map<String, Integer> expected = new LinkedHashMap<>();
        JsonObject page = JsonParser.parseString(DashboardFlow.get(api.baseUrl(), "modules-users?user=1&limit=100")).getAsJsonObject();
        for (JsonElement row : page.getAsJsonArray("data")) {
            JsonObject module = row.getAsJsonObject().getAsJsonObject("module");
            expected.put(module.get("name").getAsString(), module.get("id").getAsInt());
        }
        assertFalse(expected.isEmpty());

        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        RecyclerView list = dashboard.findViewById(R.id.rv_my_modules);
        for (String name : expected.keySet()) {
            AppFlow.waitFor("module " + name, () -> DashboardFlow.listShows(list, name));
        }
        // Only the user's own modules: Data Literacy belongs to other users.
        assertFalse(DashboardFlow.shows(list, "Data Literacy"));

        String first = expected.keySet().iterator().next();
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DashboardFlow.shows(list.getChildAt(i), first)) {
                row = list.getChildAt(i);
            }
        }
        row.findViewById(R.id.module_click).performClick();
        Intent opened = AppFlow.waitForStarted(dashboard, ModuleOverviewActivity.class);
        assertEquals((int) expected.get(first), opened.getIntExtra("arg_module", -1));
    }
}
