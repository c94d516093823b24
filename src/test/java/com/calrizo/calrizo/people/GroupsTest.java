package com.calrizo.calrizo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.calrizo.calrizo.bg.synchronize.filebadgesync.SynchronizeFileBadgeServiceGroup;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.groups.adapter.GroupItemView;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dashboard drawer "Groups": the + button asks for a name (OK stays off while it is empty), the
 * server stores the new group and the list shows it. A tap on a group opens its files, whose
 * badge sync (FileBadgeSyncReceiver) ends with the count of the group's files not yet on the device.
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

    @Test
    public void aGroupsFilesShowAsPendingOnceItsBadgeSyncEnds() {
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        try {
            DashboardActivity dashboard = PeopleFlow.dashboard();
            dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_groups));
            AppFlow.waitFor("Study Group A", () -> {
                GroupsFragment groups = (GroupsFragment) dashboard.getSupportFragmentManager().findFragmentByTag(GroupsFragment.TAG);
                return groups != null && groups.getView() != null && PeopleFlow.find(groups.getView(), "Study Group A") != null;
            });
            android.view.View row = PeopleFlow.find(dashboard.getSupportFragmentManager().findFragmentByTag(GroupsFragment.TAG).getView(), "Study Group A");
            while (!(row instanceof GroupItemView)) {
                row = (android.view.View) row.getParent();
            }
            row.performClick();
            GroupOverviewActivity group = Robolectric.buildActivity(GroupOverviewActivity.class,
                    AppFlow.waitForStarted(dashboard, GroupOverviewActivity.class)).setup().get();

            // The group screen asks for its badge sync; other services started on the way are passed over.
            Intent badgeSync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (!"com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST_GEN_GROUP".equals(badgeSync.getAction())) {
                badgeSync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            assertEquals(100, badgeSync.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -1));
            assertEquals(3, badgeSync.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -1)); // a general group
            ResolveInfo service = RuntimeEnvironment.getApplication().getPackageManager().resolveService(badgeSync, 0);
            assertEquals(SynchronizeFileBadgeServiceGroup.class.getName(), service.serviceInfo.name);
            Robolectric.buildService(SynchronizeFileBadgeServiceGroup.class, badgeSync).create().startCommand(0, 1);

            AppFlow.waitFor("one pending file", () -> group.findViewById(R.id.empty_sync_layout).isShown()
                    && "1".contentEquals(((android.widget.TextView) group.findViewById(R.id.file_badge_count)).getText()));
        } finally {
            System.clearProperty("calrizo.account");
        }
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
