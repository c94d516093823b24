package com.calrizo.calrizo.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A synced file renamed in a module's shared folder (edit mode, Rename; the app keeps the
 * extension) is renamed on the device at once and on the server by the next sync: the sync's
 * RangeRenamer sends the pending rename (PATCH nodes/{id}/rename).
 */
@RunWith(RobolectricTestRunner.class)
public class RenameSyncTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aRenamedFileIsRenamedOnTheServerByTheNextSync() throws Exception {
        ModuleFlow.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CollaborationActivity screen = Robolectric.buildActivity(CollaborationActivity.class,
                CollaborationActivity.createIntent(RuntimeEnvironment.getApplication(), 10, null)).setup().get();
        AppFlow.waitFor("pending shared files", () -> {
            ModuleFlow.runStartedServices();
            return screen.findViewById(R.id.empty_sync_layout).isShown();
        });
        screen.findViewById(R.id.empty_sync_layout).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.row(list, "Ideas.txt").performLongClick();
        screen.findViewById(R.id.toolbar_edit_mode_bottom).findViewById(R.id.rename).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("Notes");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ModuleFlow.row(list, "Notes.txt");
        assertTrue(ModuleFlow.get(server.baseUrl(), "modules/10/nodes/shared-root").contains("Ideas.txt"));

        shadowOf(screen).clickMenuItem(R.id.action_sync);
        AppFlow.waitFor("the rename on the server", () -> {
            ModuleFlow.runStartedServices();
            try {
                return ModuleFlow.get(server.baseUrl(), "modules/10/nodes/shared-root").contains("Notes.txt");
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(ModuleFlow.get(server.baseUrl(), "modules/10/nodes/shared-root").contains("Ideas.txt"));
    }

    private static EditText editText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
