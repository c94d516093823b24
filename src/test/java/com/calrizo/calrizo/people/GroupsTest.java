package com.calrizo.calrizo.people;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dashboard drawer "Groups": the + button asks for a name (OK stays off while it is empty), the
 * server stores the new group and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void aNewGroupIsStoredAndListed() throws Exception {
        DashboardActivity dashboard = PeopleFlow.dashboard();
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_groups));
        AppFlow.waitFor("groups screen", () -> dashboard.getSupportFragmentManager().findFragmentByTag(GroupsFragment.TAG) != null);
        GroupsFragment groups = (GroupsFragment) dashboard.getSupportFragmentManager().findFragmentByTag(GroupsFragment.TAG);

        groups.onOptionsItemSelected(new RoboMenuItem(R.id.action_new));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        name.setText("x");
        name.setText("");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        name.setText("Reading Club");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppFlow.waitFor("the new group in the list", () -> PeopleFlow.shows(groups.getView(), "Reading Club"));
        assertTrue(PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?page=1&limit=50").contains("Reading Club"));
    }

    private static EditText findEditText(android.view.View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
