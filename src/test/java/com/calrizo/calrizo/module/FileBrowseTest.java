package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3/J4/J7: a module's content files (the in-app link start, ContentActivity): the badge sync
 * finds the server's files, a tap on the pending count syncs them to the device, a folder row
 * opens the folder and a synced PDF opens in the PDF screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBrowseTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void syncedFilesListFoldersOpenAndPdfsOpenInTheViewer() {
        ModuleFlow.signIn();
        ContentActivity screen = ModuleFlow.syncedContent(10);

        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.row(list, "Syllabus.pdf");
        ModuleFlow.row(list, "Week 1").performClick();
        ModuleFlow.row(list, "Reading list.txt");

        screen.onBackPressed();
        ModuleFlow.row(list, "Syllabus.pdf").performClick();
        Intent pdf = AppFlow.waitForStarted(screen, CalriZoPdfActivity.class);
        assertEquals(ModuleFlow.file("Syllabus.pdf").getId(), pdf.getStringExtra("arg_file_id"));
    }
}
