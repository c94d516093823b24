/*
 * Checks that opening ContentActivity with a folder's id lists that folder. The module's content
 * is synced first so the folder's FileModel exists locally. The activity is then built from
 * createIntent with the folder's id, and its list must show the folder's file but not a root file.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J10: a link to a folder of a module's content (ContentActivity with arg_folder) opens the
 * content screen in that folder, listing the folder's files, not the root's.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentFolderLinkTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void folderLinkOpensTheContentInThatFolder() {
        ModuleFlow.signIn();
        RecyclerView synced = ModuleFlow.syncedContent(10).findViewById(R.id.rv_group_files);
        // Waiting for the folder row lets ModuleFlow.file look up the folder's id below.
        ModuleFlow.row(synced, "Week 1");

        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, ContentActivity.createIntent(
                RuntimeEnvironment.getApplication(), 10, -1, ModuleFlow.file("Week 1").getId())).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.shownRow(list, "Reading list.txt");
        // The root file's absence shows that the list belongs to the folder, not the root.
        assertFalse(ModuleFlow.containsText(list, "Syllabus.pdf"));
    }
}
