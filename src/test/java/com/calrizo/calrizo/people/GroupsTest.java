/*
 * Seven tests over the dashboard's group list, each starting the dashboard on its Groups drawer
 * page. They act through a row, its menu icon or its favourite star, and check the result both on
 * screen and in the server's groups-users response. Tests that need a certain account set the
 * account system property and clear it in a finally block, so a failing assertion cannot leave it
 * set for later tests. Rows are found by the group name and climbing to the first clickable
 * ancestor; the menu and star icons sit beside that view, so they are looked up through its
 * parent.
 */
package com.calrizo.calrizo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.module.ModuleFlow;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.raumgestalter.R;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dashboard drawer "Groups": the + button asks for a name (OK stays off while it is empty), the
 * server stores the new group and the list shows it. Clara, admin of "Study Group A": tapping it
 * and syncing lists its files; its menu's "Change picture" -> gallery uploads the picked image (POST
 * attachments) and sets it on the group (PATCH general/groups/100).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void aNewGroupIsStoredAndListed() throws Exception {
        DashboardActivity dashboard = PeopleFlow.dashboard();
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_groups));
        // The fragment is added after the navigation call, so the test waits for its tag before
        // casting.
        AppFlow.waitFor("groups screen", () -> dashboard.getSupportFragmentManager().findFragmentByTag(GroupsFragment.TAG) != null);
        GroupsFragment groups = (GroupsFragment) dashboard.getSupportFragmentManager().findFragmentByTag(GroupsFragment.TAG);

        // Calling the fragment's options handler directly opens the name dialog without a toolbar.
        groups.onOptionsItemSelected(new RoboMenuItem(R.id.action_new));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        // Typing and then clearing makes the dialog react to a change to empty, not only to its
        // first state.
        name.setText("x");
        name.setText("");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        name.setText("Reading Club");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The name is polled for, since it only appears after the create call has returned.
        AppFlow.waitFor("the new group in the list", () -> PeopleFlow.shows(groups.getView(), "Reading Club"));
        AppFlow.assertShown("the group list", groups.getView().findViewById(R.id.rv_groups));
        AppFlow.assertShown("the new group", PeopleFlow.find(groups.getView(), "Reading Club"));
        // The server check uses the groups-users query without a group filter, and its body must
        // mention the new name.
        assertTrue(PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?page=1&limit=50").contains("Reading Club"));
    }

    @Test
    public void aGroupShowsItsFiles() {
        // The account is set inside the test because the tests in this class run under different
        // accounts.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        try {
            ModuleFlow.freshBroadcasts();
            ModuleFlow.serveSyncService();
            // Storage permissions are granted before the dashboard starts, so the file sync is not
            // held at a permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            DashboardActivity dashboard = PeopleFlow.dashboard();
            dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_groups));
            AppFlow.waitFor("the group", () -> PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Group A"));
            clickable(PeopleFlow.find(dashboard.getWindow().getDecorView(), "Study Group A")).performClick();
            GroupOverviewActivity files = Robolectric.buildActivity(GroupOverviewActivity.class,
                    AppFlow.waitForStarted(dashboard, GroupOverviewActivity.class)).setup().get();
            // Sync starts once the dashboard's own sync of the modules is over.
            AppFlow.waitFor("the group's files to sync", () -> {
                // Each poll runs the services the screens started, since Robolectric does not run
                // them itself.
                ModuleFlow.runStartedServices();
                // Both parts must hold: the empty-sync layout is visible and the stored is_in_sync
                // flag is false. Together they keep the tap below from landing while another sync
                // is still running.
                return files.findViewById(R.id.empty_sync_layout).isShown() && !files.getSharedPreferences(
                        "app_settings.prefs", android.content.Context.MODE_PRIVATE).getBoolean("is_in_sync", false);
            });
            // Tapping the empty-sync layout starts the sync of the group's files.
            files.findViewById(R.id.empty_sync_layout).performClick();

            // The file row appearing shows that the sync stored the group's file.
            ModuleFlow.row(files.findViewById(R.id.rv_group_files), "Plan.txt");
        } finally {
            System.clearProperty("calrizo.account");
        }
    }

    @Test
    public void anAdminChangesTheGroupPicture() throws Exception {
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        try {
            DashboardActivity dashboard = PeopleFlow.dashboard();
            dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_groups));
            AppFlow.waitFor("the group", () -> PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Group A"));
            // The clickable row is needed because the menu icon is found among its parent's
            // children.
            View row = clickable(PeopleFlow.find(dashboard.getWindow().getDecorView(), "Study Group A"));
            ((View) row.getParent()).findViewById(R.id.iv_menu).performClick();
            // The menu is a bottom sheet under the "customBottomSheet" tag, which exists only
            // after the menu icon has been tapped.
            AppFlow.waitFor("the group menu", () -> dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet") != null);
            View sheet = dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet").getView();
            // The sheet's entries are filled in after it attaches, so the entry text is waited
            // for.
            AppFlow.waitFor("change picture", () -> PeopleFlow.shows(sheet, "Change picture"));
            clickable(PeopleFlow.find(sheet, "Change picture")).performClick();
            // Change picture opens a second sheet, tagged GroupImageMenuView, that offers the
            // picture sources.
            AppFlow.waitFor("the picture source", () -> dashboard.getSupportFragmentManager().findFragmentByTag("GroupImageMenuView") != null);

            // Write storage is granted before the gallery is chosen so that path does not stop at
            // a permission request.
            shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            dashboard.getSupportFragmentManager().findFragmentByTag("GroupImageMenuView").getView()
                    .findViewById(R.id.choose_from_gallery).performClick();
            // Idling the main looper runs pending work, so the gallery intent is recorded before
            // it is read.
            ShadowLooper.idleMainLooper();
            Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
            File picture = new File(dashboard.getCacheDir(), "team-photo.png");
            // A 40 by 30 bitmap gives a small but real image; PNG is lossless, so the quality
            // argument 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The picked image goes back as the result of the gallery request, with a file URI as
            // the intent's data.
            shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

            AppFlow.waitFor("the group's new picture on the server", () -> {
                try {
                    // The wait ends when an attachments path appears in the group 100 response;
                    // request errors count as not yet.
                    return PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50").contains("/attachments/");
                } catch (Exception e) {
                    return false;
                }
            });
            String body = PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50");
            // The digits after "attachments/" form the attachment id: for a body holding
            // "/attachments/17", group(1) is "17", which is then fetched.
            Matcher url = Pattern.compile("attachments/(\\d+)").matcher(body);
            assertTrue(url.find());
            // A non-empty body for that id shows the uploaded file can be read back from the
            // server.
            assertTrue(PeopleFlow.get(api.baseUrl(), "attachments/" + url.group(1)).length() > 0);
        } finally {
            System.clearProperty("calrizo.account");
        }
    }

    @Test
    public void anAdminRenamesAGroupFromItsMenu() throws Exception {
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        try {
            DashboardActivity dashboard = groupList();
            // menuEntry returns the latest dialog, which for this entry is the rename dialog.
            AlertDialog dialog = (AlertDialog) menuEntry(dashboard, "Study Group A", "Rename group");
            EditText name = findEditText(dialog.getWindow().getDecorView());
            // The field must start with the current name.
            assertEquals("Study Group A", name.getText().toString());
            name.setText("");
            // Clearing the prefilled name must turn the OK button off, as it is for a new group.
            assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
            name.setText("Study Circle");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            AppFlow.waitFor("the new name in the list", () -> PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Circle"));
            // The old name is checked as gone too, so a list holding both names would not pass.
            assertFalse(PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Group A"));
            assertTrue(PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50").contains("Study Circle"));
        } finally {
            System.clearProperty("calrizo.account");
        }
    }

    @Test
    public void aMemberLeavesAGroupFromItsMenu() throws Exception {
        // Leaving is done as a second account, not the one used for the admin tests.
        System.setProperty("calrizo.account", "david.roth@demo.example");
        try {
            DashboardActivity dashboard = groupList();
            AlertDialog confirm = (AlertDialog) menuEntry(dashboard, "Study Group A", "Leave group");
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppFlow.waitFor("the group gone from the list", () -> !PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Group A"));
            // After leaving, the group 100 response must no longer contain that account's email.
            assertFalse(PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50").contains("david.roth@demo.example"));
        } finally {
            System.clearProperty("calrizo.account");
        }
    }

    @Test
    public void anAdminDeletesAGroupFromItsMenu() throws Exception {
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        try {
            DashboardActivity dashboard = groupList();
            AlertDialog confirm = (AlertDialog) menuEntry(dashboard, "Study Group A", "Delete group");
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The row is polled until it disappears, since the list updates only after the delete
            // call.
            AppFlow.waitFor("the group gone from the list", () -> !PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Group A"));
            // The deleted group's name must be gone from the server's group 100 response.
            assertFalse(PeopleFlow.get(api.baseUrl(), "general/groups/groups-users?group=100&page=1&limit=50").contains("Study Group A"));
        } finally {
            System.clearProperty("calrizo.account");
        }
    }

    @Test
    public void theStarMakesAGroupAFavourite() throws Exception {
        System.setProperty("calrizo.account", "david.roth@demo.example");
        try {
            DashboardActivity dashboard = groupList();
            View row = clickable(PeopleFlow.find(dashboard.getWindow().getDecorView(), "Study Group A"));
            // The star sits beside the clickable view, so it is found through the parent.
            AppFlow.assertShown("the star", ((View) row.getParent()).findViewById(R.id.iv_favorite));
            ((View) row.getParent()).findViewById(R.id.iv_favorite).performClick();
            AppFlow.waitFor("the membership marked favourite", () -> {
                try {
                    // The favourite flag is checked on the entry with id 602 in the membership
                    // response; request errors count as not yet.
                    return PeopleFlow.hasObject(JsonParser.parseString(PeopleFlow.get(api.baseUrl(),
                            "general/groups/groups-users?group=100&page=1&limit=50")), 602, "is_favourite", true);
                } catch (Exception e) {
                    return false;
                }
            });
        } finally {
            System.clearProperty("calrizo.account");
        }
    }

    /** Dashboard drawer "Groups", once its rows are shown. */
    private static DashboardActivity groupList() {
        // Shared start for the menu tests, returned only once the group name shows so rows exist.
        DashboardActivity dashboard = PeopleFlow.dashboard();
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_groups));
        AppFlow.waitFor("the group", () -> PeopleFlow.shows(dashboard.getWindow().getDecorView(), "Study Group A"));
        return dashboard;
    }

    /** The group row's menu, then one of its entries; the dialog that entry opens. */
    private static android.app.Dialog menuEntry(DashboardActivity dashboard, String group, String entry) {
        // The tapped view must be the clickable row, because the menu icon is then looked up among
        // its parent's children.
        View row = clickable(PeopleFlow.find(dashboard.getWindow().getDecorView(), group));
        AppFlow.assertShown(group, row);
        AppFlow.assertShown("the group's menu", ((View) row.getParent()).findViewById(R.id.iv_menu));
        ((View) row.getParent()).findViewById(R.id.iv_menu).performClick();
        AppFlow.waitFor("the group menu", () -> dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet") != null);
        View sheet = dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet").getView();
        AppFlow.waitFor(entry, () -> PeopleFlow.shows(sheet, entry));
        clickable(PeopleFlow.find(sheet, entry)).performClick();
        // Idling the main looper lets the dialog opened by the entry be shown before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        // Returns whatever dialog was shown last, so each caller casts it to the type its entry
        // opens.
        return ShadowDialog.getLatestDialog();
    }

    private static View clickable(View view) {
        // Climbs to the first ancestor with a click listener, and the view itself counts if it has
        // one. Such an ancestor must exist, as the loop has no other stop.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search for the first EditText in child order; it returns null when the tree has
     * none.
     */
    private static EditText findEditText(android.view.View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                // A match in an earlier child ends the search, so later children are not visited.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
