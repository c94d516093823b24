/*
 * Runs two flows as the account in the system property, both starting from members(), which walks
 * the dashboard's group list to the group overview and its member management screen. One test
 * calls the screen's assign-admin callback for member 602, confirms the dialog, and waits for the
 * server's group 100 membership to mark that member admin. The other opens the add-member screen
 * from the menu, ticks a candidate and saves, then waits for the server and the row to show the
 * member added.
 */
package com.calrizo.calrizo.people;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.groups.addmembers.activity.AddMemberActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.activity.MemberManagementActivity;
import com.calrizo.raumgestalter.R;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/**
 * Clara, admin of "Study Group A": Groups -> the group's files -> Members -> make David an admin;
 * the server's group membership marks him admin. "Add members" -> tick Eva -> save: the server
 * lists her in the group and her row shows her added.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Before
    public void signInAsClara() {
        System.setProperty("calrizo.account", "clara.meier@demo.example");
    }

    @After
    public void signOut() {
        // Clearing the JVM-wide property keeps the account from carrying over into later tests.
        System.clearProperty("calrizo.account");
    }

    @Test
    public void anAdminMakesAMemberAdmin() throws Exception {
        MemberManagementActivity screen = members();

        // The row menu's "make admin" reaches the screen as the bottom sheet reports it.
        GroupUserDb david;
        // The realm is opened only for this lookup and is closed by try-with-resources.
        try (Realm realm = Realm.getDefaultInstance()) {
            david = realm.where(GroupUserDb.class).equalTo("id", 602).findFirst();
        }
        // Calling the callback directly skips the row menu and its bottom sheet.
        screen.onAssignAdmin(david);
        // The latest dialog is the confirmation the callback just showed, and its positive button
        // sends the change.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppFlow.waitFor("David is admin on the server", () -> {
            try {
                String body = PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50");
                return PeopleFlow.hasObject(JsonParser.parseString(body), 602, "is_admin", true);
            } catch (Exception e) {
                // A failed request counts as not yet done, so the wait keeps polling instead of
                // ending at the first error.
                return false;
            }
        });
        // The same request is checked once more outside the wait, so a failure is reported as an
        // assertion.
        assertTrue(PeopleFlow.hasObject(JsonParser.parseString(
                PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50")), 602, "is_admin", true));
    }

    @Test
    public void anAdminAddsAMember() throws Exception {
        MemberManagementActivity screen = members();
        // The options-panel feature id gives the same menu dispatch a toolbar tap uses, reaching
        // the handler for the new item.
        screen.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_new));
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class,
                AppFlow.waitForStarted(screen, AddMemberActivity.class)).setup().get();
        AppFlow.waitFor("the candidates", () -> PeopleFlow.shows(add.getWindow().getDecorView(), "Eva Schmid"));
        View row = PeopleFlow.find(add.getWindow().getDecorView(), "Eva Schmid");
        // Climbs from the name text to the first view that also holds the add checkbox, which is
        // the candidate row.
        while (row.findViewById(R.id.button_add_member) == null) {
            row = (View) row.getParent();
        }
        AppFlow.assertShown("Eva's name", PeopleFlow.find(add.getWindow().getDecorView(), "Eva Schmid"));
        AppFlow.assertShown("Eva's box", row.findViewById(R.id.button_add_member));
        ((CheckBox) row.findViewById(R.id.button_add_member)).setChecked(true);
        // Saving through the menu sends the ticked candidate.
        add.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_save));

        AppFlow.waitFor("Eva in the group on the server", () -> {
            try {
                // Membership is checked by the candidate's email anywhere in the raw response
                // body.
                return PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50").contains("eva.schmid@demo.example");
            } catch (Exception e) {
                return false;
            }
        });
        // row is reassigned in the loop above and so is not effectively final; this copy lets the
        // lambda use it.
        View added = row;
        // The added marker is polled rather than checked at once, as it appears only after the
        // save.
        AppFlow.waitFor("Eva shown as added", () -> added.findViewById(R.id.tv_is_added).isShown());
        AppFlow.assertShown("Eva added", added.findViewById(R.id.tv_is_added));
    }

    /** Groups -> "Study Group A" -> its files -> Members, once David is listed. */
    private static MemberManagementActivity members() {
        DashboardActivity dashboard = PeopleFlow.dashboard();
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_groups));
        AppFlow.waitFor("the group", () -> PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Group A"));
        View row = PeopleFlow.find(dashboard.getWindow().getDecorView(), "Study Group A");
        // The first ancestor with a click listener is the view the list made tappable for the
        // group.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppFlow.assertShown("the group", row);
        row.performClick();
        GroupOverviewActivity files = Robolectric.buildActivity(GroupOverviewActivity.class,
                AppFlow.waitForStarted(dashboard, GroupOverviewActivity.class)).setup().get();

        // Through the menu dispatch, so the item reaches GroupOverviewFragment, which handles it.
        files.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_members));
        // The started intent is captured and the screen built by hand, as Robolectric does not run
        // it.
        Intent members = AppFlow.waitForStarted(files, MemberManagementActivity.class);
        MemberManagementActivity screen = Robolectric.buildActivity(MemberManagementActivity.class, members).setup().get();
        // Waiting for a known member makes sure the list has loaded before either test acts on it.
        AppFlow.waitFor("the members", () -> PeopleFlow.shows(screen.getWindow().getDecorView(), "David Roth"));
        AppFlow.assertShown("David", PeopleFlow.find(screen.getWindow().getDecorView(), "David Roth"));
        return screen;
    }
}
