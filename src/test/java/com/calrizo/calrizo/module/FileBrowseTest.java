/*
 * Robolectric tests that drive ContentActivity for module 10 against the rule's server. Each test
 * first signs in through ModuleFlow.signIn, which leaves the user's modules in Realm. Most tests
 * then let ModuleFlow.syncedContent run the badge and file-list syncs to their end, and find rows
 * with row and shownRow, which lay the RecyclerView out and run started services on each poll. The
 * cancel test starts the sync by hand while it holds a Realm write transaction on the test thread,
 * so the background sync blocks at its first write; waitsToWrite detects that block. The
 * transaction must be cancelled before the test waits for the sync's end broadcast, or that wait
 * never ends.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/**
 * J3/J4/J7: a module's content files (the in-app link start, ContentActivity): the badge sync
 * finds the server's files, a tap on the pending count syncs them to the device, a folder row
 * opens the folder and a synced PDF opens in the PDF screen; an office document opens its file
 * link (tenant "demo", module 10's content) in the office viewer. The sync's progress dialog
 * offers to cancel after two seconds, which stops the sync service. Searching the list from the
 * toolbar lists the files the server's node search finds, in subfolders too.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBrowseTest {
    /**
     * Gives each test its server; the search test calls its baseUrl directly to compare the
     * server's hits with the list.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void syncedFilesListFoldersOpenAndPdfsOpenInTheViewer() {
        ModuleFlow.signIn();
        ContentActivity screen = ModuleFlow.syncedContent(10);

        // row only waits until the text appears in a forced layout, which proves the file is
        // listed; shownRow is used wherever a click follows.
        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.row(list, "Syllabus.pdf");
        // Opening the folder replaces the list's rows, so the next lookup waits for a file that
        // lies inside Week 1.
        ModuleFlow.shownRow(list, "Week 1").performClick();
        ModuleFlow.row(list, "Reading list.txt");

        // The test expects back to leave the folder and not the screen, so it searches the same
        // list again for a root file.
        screen.onBackPressed();
        ModuleFlow.shownRow(list, "Syllabus.pdf").performClick();
        // waitForStarted returns the intent that the click started; the PDF screen itself is never
        // built here.
        Intent pdf = AppFlow.waitForStarted(screen, CalriZoPdfActivity.class);
        // The id extra must equal the id of the Realm record, which ties the viewer to the synced
        // file.
        assertEquals(ModuleFlow.file("Syllabus.pdf").getId(), pdf.getStringExtra("arg_file_id"));
    }

    @Test
    public void officeDocumentsOpenTheirLinkInTheOfficeViewer() {
        ModuleFlow.signIn();
        ContentActivity screen = ModuleFlow.syncedContent(10);

        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        ModuleFlow.shownRow(list, "Course plan.docx").performClick();
        Intent office = AppFlow.waitForStarted(screen, OfficePlaceholderActivity.class);
        // Building the viewer from the started intent runs its setup, which is what loads the
        // WebView that is checked below.
        OfficePlaceholderActivity viewer = Robolectric.buildActivity(OfficePlaceholderActivity.class, office).setup().get();

        // The expected link is built from the tenant, the module id 10 and the synced file's Realm
        // id.
        String link = "https://demo.workspace.example/modules/10/content/file/" + ModuleFlow.file("Course plan.docx").getId();
        WebView web = viewer.findViewById(R.id.web_view);
        // The viewer loads HTML text and not a URL, so the check looks for the encoded link as a
        // url= value followed by '&'. The '&' proves that the value ends right after the id.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("url=" + Uri.encode(link) + "&"));
    }

    @Test
    public void cancellingTheSyncDialogStopsTheSync() {
        ModuleFlow.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // This test cannot use syncedContent because it must block the sync halfway, so it grants
        // storage itself before it builds the screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.createIntent(app, 10, -1, null)).setup().get();
        // Each poll runs the started services so that the badge sync can report pending files and
        // show the sync prompt.
        AppFlow.waitFor("pending files", () -> {
            ModuleFlow.runStartedServices();
            return screen.findViewById(R.id.empty_sync_layout).isShown();
        });

        // A one-element array lets the anonymous receiver set a flag that the final wait's lambda
        // reads. Any end broadcast counts here, unlike in syncedContent.
        boolean[] ended = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ended[0] = true;
            }
        }, new IntentFilter("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC"));
        // Realm's write lock, held here, keeps the sync at its first write, as a long sync would be.
        Realm held = Realm.getDefaultInstance();
        held.beginTransaction();
        // try/finally releases the transaction even when an assertion fails; otherwise the blocked
        // sync thread would wait for ever.
        try {
            // The tap starts the sync service, and runStartedServices delivers it, as in
            // syncedContent.
            screen.findViewById(R.id.empty_sync_layout).performClick();
            ModuleFlow.runStartedServices();
            AppFlow.waitFor("the sync dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            // The dialog is kept, because the later checks and waits must use this same instance.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The sync's progress follows the label, e.g. "<syncing> Fetching data from server".
            assertTrue(((TextView) dialog.findViewById(R.id.operation_name)).getText().toString()
                    .startsWith(screen.getString(R.string.syncing_message) + " "));
            // The sync has fetched the server's list and waits at its first write: it sends no
            // more progress (which shows the dialog again) until the write.
            AppFlow.waitFor("the sync at its first write", () -> waitsToWrite(held));
            // Two seconds on, the dialog offers to cancel.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // The cancel button appears only after the two-second idle above. Before that, the
            // first check would fail.
            Button cancel = dialog.findViewById(R.id.cancel_operation);
            assertTrue(cancel.isShown());
            ModuleFlow.assertShown(cancel);
            cancel.performClick();

            // Cancelling must stop the sync service: the next service that Robolectric recorded as
            // stopped carries the sync action.
            assertEquals("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST", shadowOf(app).getNextStoppedService().getAction());
            AppFlow.waitFor("the dialog closed", () -> !dialog.isShowing());
        } finally {
            // Cancelling the transaction frees the write lock, so the blocked pass can do its
            // writes and send its end broadcast.
            held.cancelTransaction();
            held.close();
        }
        // The running pass is not interrupted: it ends before the test does.
        AppFlow.waitFor("the end of the sync", () -> ended[0]);
    }

    /** Whether a thread waits for the write lock of this Realm's store (held by the test). */
    private static boolean waitsToWrite(Realm realm) {
        try {
            // Reads Realm's private store field, and then the writeLock field declared on that
            // field's type; if either name is missing, the result is an IllegalStateException.
            java.lang.reflect.Field store = Realm.class.getDeclaredField("store");
            store.setAccessible(true);
            java.lang.reflect.Field lock = store.getType().getDeclaredField("writeLock");
            lock.setAccessible(true);
            // hasQueuedThreads is true while some thread is parked in lock(), which here is the
            // sync thread waiting behind the test's open transaction.
            return ((java.util.concurrent.locks.ReentrantLock) lock.get(store.get(realm))).hasQueuedThreads();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void searchingTheContentListListsTheServersSearchHits() throws Exception {
        ModuleFlow.signIn();
        ContentActivity screen = ModuleFlow.syncedContent(10);
        RecyclerView list = screen.findViewById(R.id.rv_group_files);
        // The search starts only after the root listing shows, so the list holds the rows of a
        // finished sync.
        ModuleFlow.row(list, "Syllabus.pdf");

        // The search runs under the module's private root, whose node id the server returns in the
        // node field.
        String root = JsonParser.parseString(ModuleFlow.get(server.baseUrl(), "modules/10/nodes/private-root"))
                .getAsJsonObject().get("node").getAsString();
        java.util.List<String> hits = new java.util.ArrayList<>();
        // The test asks the server directly what a search for "list" returns, so the list's rows
        // can be compared with the server's answer.
        for (JsonElement hit : JsonParser.parseString(ModuleFlow.get(server.baseUrl(), "nodes/" + root + "/search?query=list"))
                .getAsJsonArray()) {
            hits.add(hit.getAsJsonObject().get("name").getAsString());
        }
        // Only the file that is nested in Week 1 matches, so the search must reach into
        // subfolders.
        assertEquals(java.util.Arrays.asList("Reading list.txt"), hits);

        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // The search drops the first text that rests 300 ms, which is the empty field the menu
        // starts with: the user types after that.
        AppFlow.waitForSearch(search);
        // false only sets the text without submitting, so the list follows the typed query alone.
        search.setQuery("list", false);
        // The hit lies in the folder "Week 1": it shows in place of the folder's rows.
        ModuleFlow.shownRow(list, hits.get(0));
        // The list holds exactly the hits; the root's Syllabus.pdf must be gone.
        assertEquals(hits.size(), list.getAdapter().getItemCount());
        assertFalse(ModuleFlow.containsText(list, "Syllabus.pdf"));
    }
}
