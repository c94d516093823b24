/*
 * Syncs module 10's content, opens the text file in the preview so it enters the recents, then
 * opens the PDF in the viewer and follows its recent-files menu. The recents screen must list one
 * entry, reopen the preview with that file's id, and finish itself. After the file is deleted from
 * disk, a fresh recents screen must answer a tap with the not-found toast instead.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Recent files: with a module's files synced, the text file opened in the preview is listed in
 * the recents the PDF viewer opens (the open PDF itself is not); a tap opens it again, and once
 * the file is gone from the device the tap says so instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentFilesTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void theViewersRecentsListTheOpenedFileAndOpenItUnlessItIsGone() {
        ModuleFlow.signIn();
        ModuleFlow.syncedContent(10);
        // Both files must exist on disk, not only in Realm, because the preview and the viewer
        // open them by their paths.
        AppFlow.waitFor("the synced files", () -> {
            ModuleFlow.runStartedServices();
            FileModel text = ModuleFlow.file("Reading list.txt");
            FileModel pdf = ModuleFlow.file("Syllabus.pdf");
            return text != null && pdf != null && new File(text.getAbsoluteFilePath()).exists()
                    && new File(pdf.getAbsoluteFilePath()).exists();
        });
        android.app.Application app = RuntimeEnvironment.getApplication();
        FileModel text = ModuleFlow.file("Reading list.txt");
        // Built only for its effect of recording the opened file; the activity itself is not kept.
        Robolectric.buildActivity(FilePreviewActivity.class, FilePreviewActivity.getStartIntent(app, text)).setup();
        FileModel pdf = ModuleFlow.file("Syllabus.pdf");
        // The viewer gets the PDF's file URI together with its id and param id.
        CalriZoPdfActivity viewer = Robolectric.buildActivity(CalriZoPdfActivity.class, CalriZoPdfActivity.createIntent(app, 0,
                pdf.getName(), Uri.fromFile(new File(pdf.getAbsoluteFilePath())), pdf.getId(), pdf.getParamId())).setup().get();
        // Recents are opened from the viewer's own menu item, the way a user would open them.
        shadowOf(viewer).clickMenuItem(R.id.action_recent_files);
        Intent recentsIntent = AppFlow.waitForStarted(viewer, RecentFilesActivity.class);

        RecentFilesActivity recents = Robolectric.buildActivity(RecentFilesActivity.class, recentsIntent).setup().get();
        RecyclerView list = recents.findViewById(R.id.rv_recent_files);
        // Exactly one entry, the text file; the PDF open in the viewer is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        ModuleFlow.shownRow(list, "Reading list.txt").performClick();
        Intent opened = AppFlow.waitForStarted(recents, FilePreviewActivity.class);
        // The reopened preview receives the file's id as the arg_file_id extra.
        assertEquals(text.getId(), opened.getStringExtra("arg_file_id"));
        // Opening an entry also finishes the recents screen.
        assertTrue(recents.isFinishing());

        // The delete must succeed, or the later toast check would not be testing a missing file.
        assertTrue(new File(text.getAbsoluteFilePath()).delete());
        // (ModuleFlow.row would run the started services, whose sync brings the file back.)
        RecyclerView again = Robolectric.buildActivity(RecentFilesActivity.class, recentsIntent).setup().get()
                .findViewById(R.id.rv_recent_files);
        // Measured and laid out by hand at a fixed size, so the first row exists as a child view
        // without running any services.
        again.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        again.layout(0, 0, 1080, 4000);
        // Child 0 is the only row, the entry whose file was just deleted.
        assertTrue(ModuleFlow.containsText(again.getChildAt(0), "Reading list.txt"));
        again.getChildAt(0).performClick();
        // The toast text must match the app's file_not_exist string.
        assertEquals(app.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());
    }
}
