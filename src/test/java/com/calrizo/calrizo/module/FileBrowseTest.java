package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.officeview.OfficePlaceholderActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J3/J4/J7: a module's content files (the in-app link start, ContentActivity): the badge sync
 * finds the server's files, a tap on the pending count syncs them to the device, a folder row
 * opens the folder and a synced PDF opens in the PDF screen; an office document opens its file
 * link (tenant "demo", module 10's content) in the office viewer.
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

    @Test
    public void officeDocumentsOpenTheirLinkInTheOfficeViewer() {
        ModuleFlow.signIn();
        ContentActivity screen = ModuleFlow.syncedContent(10);

        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.row(list, "Course plan.docx").performClick();
        Intent office = AppFlow.waitForStarted(screen, OfficePlaceholderActivity.class);
        OfficePlaceholderActivity viewer = Robolectric.buildActivity(OfficePlaceholderActivity.class, office).setup().get();

        String link = "https://demo.workspace.example/modules/10/content/file/" + ModuleFlow.file("Course plan.docx").getId();
        WebView web = viewer.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("url=" + Uri.encode(link) + "&"));
    }
}
