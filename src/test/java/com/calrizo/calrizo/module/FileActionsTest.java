/*
 * Tests file actions on module 10's synced content list. openContent signs in, syncs and waits for
 * the Syllabus.pdf row, leaving screen and list ready for each test. Actions are called directly
 * on ContentActivity and answered through the latest dialog, and uploads are started through the
 * content fragment's startUpload. Server checks poll serverTree while running the started
 * services, treating failed requests as not done yet.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J5/J6/J12: file actions on a module's synced content files: a new folder shows in the list and
 * reaches the server with the next sync; a rename to a name the folder already has takes the next
 * free name, on the device and with the next sync on the server; a deleted file is gone from the
 * server; a text file opens in the preview screen (its start intent, as links open it) under its
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private ContentActivity screen;
    private RecyclerView list;

    @Before
    public void openContent() {
        ModuleFlow.signIn();
        screen = ModuleFlow.syncedContent(10);
        list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.row(list, "Syllabus.pdf");
    }

    @Test
    public void newFolderIsListedAndUploadedWithTheNextSync() throws Exception {
        // onNewFolder opens the name dialog, which then becomes the latest dialog.
        screen.onNewFolder();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) findEditText(dialog.getWindow().getDecorView())).setText("Week 2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ModuleFlow.row(list, "Week 2");
        // A row with that name could also be a file, so isFolder checks the local model.
        assertTrue(ModuleFlow.file("Week 2").isFolder());

        ((FileListFragment) screen.getContentFragment()).startUpload();
        AppFlow.waitFor("folder on the server", () -> {
            ModuleFlow.runStartedServices();
            try {
                return ModuleFlow.serverTree(server.baseUrl(), 10, "private").contains("Week 2");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void renameToATakenNameGivesTheNextFreeNameOnTheDeviceAndTheServer() throws Exception {
        screen.onNewFolder();
        // Creating Week 2 first makes the rename target a name that is already taken.
        enterInLatestDialog("Week 2");
        ModuleFlow.row(list, "Week 2");

        screen.onRename(ModuleFlow.file("Week 1"));
        enterInLatestDialog("Week 2");
        // A taken name gets "-1" appended, so renaming Week 1 to Week 2 while Week 2 exists gives
        // Week 2-1.
        ModuleFlow.row(list, "Week 2-1");

        ((FileListFragment) screen.getContentFragment()).startUpload();
        AppFlow.waitFor("renamed folder on the server", () -> {
            ModuleFlow.runStartedServices();
            try {
                String tree = ModuleFlow.serverTree(server.baseUrl(), 10, "private");
                // The quotes make each check match a whole quoted name rather than part of a
                // longer one, and the old name must be gone, showing a rename rather than a copy.
                return tree.contains("\"Week 2-1\"") && !tree.contains("\"Week 1\"");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void deletedFileIsGoneFromTheServer() throws Exception {
        // The file must be on the server first, or the wait below could succeed without any
        // delete.
        assertTrue(ModuleFlow.serverTree(server.baseUrl(), 10, "private").contains("Syllabus.pdf"));

        AppFlow.waitFor("delete on the server", () -> {
            // A list reload that lands while the dialog is open clears the selection (as on a
            // device), so the delete is confirmed again until it reaches the server.
            screen.onDelete(ModuleFlow.file("Syllabus.pdf"));
            android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            try {
                return !ModuleFlow.serverTree(server.baseUrl(), 10, "private").contains("Syllabus.pdf");
            } catch (Exception e) {
                return false;
            }
        });
        // The absence is checked once more outside the wait's catch, so a failing server request
        // now fails the test.
        assertFalse(ModuleFlow.serverTree(server.baseUrl(), 10, "private").contains("Syllabus.pdf"));
    }

    @Test
    public void previewOfASyncedFileShowsItsName() {
        // Opens the Week 1 folder, which holds Reading list.txt.
        ModuleFlow.shownRow(list, "Week 1").performClick();
        ModuleFlow.row(list, "Reading list.txt");
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class,
                FilePreviewActivity.getStartIntent(screen, ModuleFlow.file("Reading list.txt"))).setup().get();
        AppFlow.waitFor("preview title", () -> {
            ModuleFlow.runStartedServices();
            // Started services are run on each pass before the title is read; contentEquals is
            // used because the action bar returns its title as a CharSequence.
            return preview.getSupportActionBar() != null
                    && "Reading list.txt".contentEquals(preview.getSupportActionBar().getTitle());
        });
    }

    /**
     * Types text into the first EditText of the latest dialog and confirms it; the caller must
     * have just opened that dialog, or an older one is used.
     */
    private static void enterInLatestDialog(String text) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) findEditText(dialog.getWindow().getDecorView())).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns the first EditText at or below view, searching depth-first, or null if there is
     * none.
     */
    private static android.view.View findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
