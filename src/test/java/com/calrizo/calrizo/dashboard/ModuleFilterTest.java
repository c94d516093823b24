/*
 * Tests that the module filter changes the dashboard's list. After the list shows its modules, the
 * toolbar's filter item starts FilterModulesPlaceholderActivity, which is built by hand from that
 * intent. Ticking e-learning and pressing done must leave the dashboard's list with no items and
 * its no-results text visible.
 */
package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesPlaceholderActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The filter screen, opened from the module list, changes what the list shows: the user's two
 * modules are classic ones, so "e-learning only" leaves an empty list with the no-results text.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleFilterTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void filteringForELearningEmptiesTheListOfClassicModules() {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        RecyclerView list = dashboard.findViewById(R.id.rv_my_modules);
        AppFlow.waitFor("the module list", () -> DashboardFlow.listShows(list, "Leadership Basics"));

        // The menu click goes through Robolectric's activity shadow, so the toolbar never has to
        // be drawn.
        shadowOf(dashboard).clickMenuItem(R.id.action_filter_tag);
        Intent filter = AppFlow.waitForStarted(dashboard, FilterModulesPlaceholderActivity.class);
        // Robolectric only records started activities, so the filter screen is built from the
        // recorded intent to run it.
        FilterModulesPlaceholderActivity filterScreen =
                Robolectric.buildActivity(FilterModulesPlaceholderActivity.class, filter).setup().get();
        CheckBox eLearning = filterScreen.findViewById(R.id.elearning_checkbox);
        AppFlow.assertShown("the e-learning box", eLearning);
        // The checkbox label must be the e-learning string, so the box really is the e-learning
        // type.
        assertEquals(filterScreen.getString(R.string.elearning_module_type), eLearning.getText().toString());
        eLearning.setChecked(true);
        // Pressing done on the filter screen is what has to change the dashboard's list; nothing
        // is sent back by hand.
        shadowOf(filterScreen).clickMenuItem(R.id.action_done);

        TextView empty = dashboard.findViewById(R.id.empty);
        AppFlow.waitFor("the filtered list", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(dashboard.getString(R.string.no_filter_search_results), empty.getText().toString());
        // An empty adapter together with the visible text rules out a list that only looks empty.
        assertEquals(0, list.getAdapter().getItemCount());
        AppFlow.assertShown("the no-results text", empty);
    }
}
