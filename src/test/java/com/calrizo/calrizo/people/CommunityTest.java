/*
 * Opens the community directory from the dashboard drawer, opens the filter screen for result,
 * ticks one company and finishes it. The filter's result intent is handed back to the dashboard by
 * hand, and the directory is checked to hold only that company's members. A search query then
 * narrows the list to one name. The search runs on the already filtered list, so the steps must
 * run in this order.
 */
package com.calrizo.calrizo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.calrizo.calrizo.community2.CommunityFragment;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.community.filter.FilterActivity;
import com.calrizo.calrizo.ui.community.filter.filteroption.adapter.FilterOptionItem;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Dashboard drawer "Community": the tenant's members from GET edu/advance-user-search; the
 * filter screen's Companies -> "Contoso" -> Show results leaves only Contoso's members; the
 * toolbar search for "Eva" then leaves only Eva Schmid (search[name]).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void aTickedCompanyNarrowsTheDirectory() throws Exception {
        DashboardActivity dashboard = PeopleFlow.dashboard();
        // Calling the navigation handler with a fake menu item takes the drawer's selection path
        // without opening the drawer itself.
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_community));
        AppFlow.waitFor("community members", () -> PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Clara Meier"));

        AppFlow.assertShown("Clara in the directory", PeopleFlow.find(dashboard.getWindow().getDecorView(), "Clara Meier"));
        AppFlow.assertShown("the filter", dashboard.findViewById(R.id.filter_community));
        assertTrue(PeopleFlow.shows(dashboard.findViewById(R.id.filter_community), dashboard.getString(R.string.filters)));
        dashboard.findViewById(R.id.filter_community).performClick();
        // getNextStartedActivityForResult takes the recorded request, and the same intent object
        // is used later to route the result back.
        Intent open = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric does not launch the filter screen, so it is built from the captured intent.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, open).setup().get();
        AppFlow.assertShown("Companies", filter.findViewById(R.id.go_to_companies));
        assertTrue(PeopleFlow.shows(filter.findViewById(R.id.go_to_companies), filter.getString(R.string.companies)));
        // Companies opens once the filter options have loaded (before that it only says there are
        // none), so it is tapped until the list of companies shows.
        AppFlow.waitFor("the companies", () -> {
            // A tap is made only while the company is absent, so the loop stops tapping once the
            // company list is open.
            if (!PeopleFlow.shows(filter.getWindow().getDecorView(), "Contoso") && filter.findViewById(R.id.go_to_companies) != null) {
                filter.findViewById(R.id.go_to_companies).performClick();
            }
            return PeopleFlow.shows(filter.getWindow().getDecorView(), "Contoso");
        });
        // The company text is climbed up to its option row, because that row, not the text, takes
        // the click.
        AppFlow.assertShown("Contoso", rowOf(PeopleFlow.find(filter.getWindow().getDecorView(), "Contoso")));
        rowOf(PeopleFlow.find(filter.getWindow().getDecorView(), "Contoso")).performClick();
        AppFlow.assertShown("Show results", filter.findViewById(R.id.show_results));
        filter.findViewById(R.id.show_results).performClick();
        // Show results must finish the filter screen; otherwise no result would exist to pass
        // back.
        assertTrue(filter.isFinishing());

        // receiveResult delivers the filter's result intent to the dashboard as the answer to the
        // request that opened it.
        shadowOf(dashboard).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The list view is fetched once, and the later waits and the search check all read this
        // same view.
        View list = dashboard.getSupportFragmentManager().findFragmentByTag(CommunityFragment.TAG).getView();
        // A member outside the company must disappear while a member of it stays, so an empty list
        // cannot pass.
        AppFlow.waitFor("only Contoso", () -> PeopleFlow.shows(list, "Ben Keller") && !PeopleFlow.shows(list, "Clara Meier"));
        assertFalse(PeopleFlow.shows(list, "Anna Berger"));

        // The toolbar search field narrows the filtered directory to the typed name.
        MenuItem searchItem = ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // expandActionView returns true only when the item expanded, which puts the search field
        // on screen.
        assertTrue(searchItem.expandActionView());
        SearchView search = (SearchView) searchItem.getActionView();
        // The search drops the first text that rests 300 ms, which is the empty field the menu
        // starts with: the user types after that.
        AppFlow.waitForSearch(search);
        // Passing false sets the text without submitting, so any narrowing comes from the
        // text-change path.
        search.setQuery("Eva", false);
        AppFlow.waitFor("only Eva", () -> PeopleFlow.shows(list, "Eva Schmid") && !PeopleFlow.shows(list, "Ben Keller"));
    }

    /**
     * Climbs from a text view to the enclosing filter option row. The view must sit inside a
     * FilterOptionItem, as the loop has no other stop.
     */
    private static View rowOf(View view) {
        while (!(view instanceof FilterOptionItem)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
