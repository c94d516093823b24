/*
 * Walks as a participant from a module's More tab to its shared folder, building each next screen
 * by hand from the intent the previous click started. It opens the first group row, runs the
 * started services until the empty sync layout shows, and clicks it to get the shared files. A
 * long press on a file must bring up the bottom edit toolbar. The toolbar's delete, once confirmed
 * in the dialog, must remove the file from the server's shared root, which the test polls until
 * the file is gone.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.more.MoreFragment;
import com.calrizo.raumgestalter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J16: in a module's shared folder (More, shared folder, then the module's own group at the top of
 * its group list), a
 * long press on a file enters edit mode; the bottom toolbar shows the actions for one selected file
 * and its delete button deletes the file on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditModeToolbarTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void signInAsParticipant() {
        // The account property is JVM-wide, so signOut clears it after each test.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
    }

    @After
    public void signOut() {
        System.clearProperty("calrizo.account");
    }

    @Test
    public void longPressShowsTheToolbarWhoseDeleteReachesTheServer() throws Exception {
        ModuleOverviewActivity module = ModuleFlow.openModule("Leadership Basics");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View sharedFolder = ModuleTabs.tap(module, R.id.action_more, MoreFragment.class).getView().findViewById(R.id.go_to_shared_folder);
        ModuleFlow.assertShown(sharedFolder);
        sharedFolder.performClick();
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class,
                AppFlow.waitForStarted(module, GroupListActivity.class)).setup().get();
        RecyclerView groupList = groups.findViewById(R.id.rv_groups);
        // The wait needs both a non-null adapter and at least one item before any row can be read.
        AppFlow.waitFor("module group row", () -> groupList.getAdapter() != null && groupList.getAdapter().getItemCount() > 0);
        // Children exist only after layout, and getChildAt(0) is the top row, the module's own
        // group.
        AppFlow.layout(groupList);
        View group = groupList.getChildAt(0);
        ModuleFlow.assertShown(group);
        group.performClick();
        CollaborationActivity screen = Robolectric.buildActivity(CollaborationActivity.class,
                AppFlow.waitForStarted(groups, CollaborationActivity.class)).setup().get();
        // Started services run only when the test runs them, so each pass does that before
        // checking whether the empty sync layout is shown.
        AppFlow.waitFor("pending shared files", () -> {
            ModuleFlow.runStartedServices();
            return screen.findViewById(R.id.empty_sync_layout).isShown();
        });
        screen.findViewById(R.id.empty_sync_layout).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        View row = ModuleFlow.shownRow(list, "Ideas.txt");
        // The file must be on the server before the delete, or the final wait could pass without
        // any delete happening.
        assertTrue(ModuleFlow.get(server.baseUrl(), "modules/10/nodes/shared-root").contains("Ideas.txt"));
        View toolbar = screen.findViewById(R.id.toolbar_edit_mode_bottom);
        // The toolbar is hidden before the long press, so its appearing below comes from edit
        // mode.
        assertFalse(toolbar.isShown());

        row.performLongClick();

        assertTrue(toolbar.isShown());
        assertTrue(toolbar.findViewById(R.id.action_details).isShown());
        assertTrue(toolbar.findViewById(R.id.rename).isShown());
        ModuleFlow.assertShown(toolbar.findViewById(R.id.action_details));
        ModuleFlow.assertShown(toolbar.findViewById(R.id.delete));
        toolbar.findViewById(R.id.delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Server errors while polling count as not deleted yet.
        AppFlow.waitFor("delete on the server", () -> {
            try {
                return !ModuleFlow.get(server.baseUrl(), "modules/10/nodes/shared-root").contains("Ideas.txt");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
