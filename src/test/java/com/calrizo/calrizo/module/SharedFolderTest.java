/*
 * Opens the collaboration screen for module 10 and drives the started services until the
 * empty-sync layout shows, then taps it. It checks that the file list holds a folder row and a
 * file row. The details screen is then built for the stored model of that file and must show the
 * file's name.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J9/J13: a module's shared folder lists the server's shared files once synced, and a file's
 * details screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedFolderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void sharedFolderListsSharedFilesAndDetailsShowTheFile() {
        ModuleFlow.signIn();
        // Storage permissions are granted up front so the file sync and listing are not held at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CollaborationActivity screen = Robolectric.buildActivity(CollaborationActivity.class,
                CollaborationActivity.createIntent(RuntimeEnvironment.getApplication(), 10, null)).setup().get();
        // Each poll runs whatever services the screen started, because Robolectric does not run
        // them on its own. The loop ends once the empty-sync layout becomes visible.
        AppFlow.waitFor("pending shared files", () -> {
            ModuleFlow.runStartedServices();
            return screen.findViewById(R.id.empty_sync_layout).isShown();
        });
        // Tapping the empty-sync layout is what fills the list that the row checks below read.
        screen.findViewById(R.id.empty_sync_layout).performClick();

        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.shownRow(list, "Team work");
        ModuleFlow.shownRow(list, "Ideas.txt");

        // The details screen is built from the locally stored model of the synced file, looked up
        // by its name.
        ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class,
                ItemDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), ModuleFlow.file("Ideas.txt"))).setup().get();
        assertTrue(ModuleFlow.containsText(details.getWindow().getDecorView(), "Ideas.txt"));
    }
}
