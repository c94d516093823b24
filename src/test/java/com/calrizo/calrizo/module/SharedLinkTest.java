/*
 * Opens the "Leadership Basics" module and feeds URLs straight into the description web view's
 * client, as a tap on a link would. The first test syncs the module's file list through a
 * broadcast and polls started services until Syllabus.pdf is stored as synced. It then builds a
 * content link from the private root node id the server reports, and expects the PDF viewer to
 * open for that stored file. The second test shows that a campus URL with no module number leaves
 * the app for the browser.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.raumgestalter.R;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A link in the module description to a content file by folder and path: the description's web
 * view asks the server for the node behind the path (POST node/sharable-link) and opens that file.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedLinkTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aContentLinkByPathOpensTheFileTheServerNames() throws Exception {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Requests a file-list sync for module 10 and folder type 1; the service this starts only
        // runs when the polling below runs started services.
        new BroadcastManager(screen).intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST")
                .putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "com.calrizo.calrizo.SYNC_FILES_FILTER")
                .putIntegerArrayList("com.calrizo.calrizo.EXTRA_MODULE_ID", new ArrayList<>(Arrays.asList(10)))
                .putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1)
                .start();
        // Robolectric doesn't run started services on its own, so each poll runs them and then
        // checks whether Syllabus.pdf has reached status 1, the synced state.
        AppFlow.waitFor("synced syllabus", () -> {
            ModuleFlow.runStartedServices();
            FileModel syllabus = ModuleFlow.file("Syllabus.pdf");
            return syllabus != null && syllabus.getFileStatus() == 1;
        });
        // The link must name a real folder node, so the private root's id is read from the "node"
        // field of the server's JSON reply.
        String rootId = JsonParser.parseString(ModuleFlow.get(server.baseUrl(), "modules/10/nodes/private-root"))
                .getAsJsonObject().get("node").getAsString();
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);
        WebView description = overview.getView().findViewById(R.id.module_description_description);

        // A tap on the link: the web view hands its URL to its client.
        shadowOf(description).getWebViewClient().shouldOverrideUrlLoading(description,
                "https://demo.campus.example/modules/10/content/file/" + rootId + "?path=Syllabus.pdf");

        // The viewer must receive the id of the file the sync stored, which shows that the
        // server's answer for the path was matched to that local file.
        Intent viewer = AppFlow.waitForStarted(screen, CalriZoPdfActivity.class);
        assertEquals(ModuleFlow.file("Syllabus.pdf").getId(), viewer.getStringExtra("arg_file_id"));
    }

    @Test
    public void aCampusLinkWithoutAModuleNumberOpensInTheBrowser() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        WebView description = ModuleTabs.page(screen, ModuleOverviewFragment.class).getView()
                .findViewById(R.id.module_description_description);

        shadowOf(description).getWebViewClient().shouldOverrideUrlLoading(description,
                "https://demo.campus.example/modules/overview");

        // There is no wait here: the browser intent is expected to be started inside
        // shouldOverrideUrlLoading itself. The path has "overview" where a module number would
        // stand.
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://demo.campus.example/modules/overview", browser.getDataString());
    }
}
