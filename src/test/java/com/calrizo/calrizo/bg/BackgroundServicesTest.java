/*
 * Robolectric tests that drive the app's background sync, delete and copy services end to end
 * against the ApiServerRule server. Each test first signs in and stores module 10. It then starts
 * a service through BroadcastManager or startService, runs that service with runStartedService,
 * and waits for local broadcasts, which listen collects into the shared answers list. Results are
 * checked three ways: in Realm through fileNamed and RealmQueries, as files on disk, and on the
 * server through serverText, serverContent and serverStatus. An ACTION_FAILED broadcast seen while
 * waiting fails the test at once.
 */
package com.calrizo.calrizo.bg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.auth0.android.provider.WebAuthProvider;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.newpage.PageInserter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/**
 * The background services started as the app starts them (an intent with the app's package,
 * resolved through the manifest), against the API replacement, after a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    /**
     * Extra key for the filter string. The badge sync test checks that the service echoes this
     * value back under EXTRA_ANSWER_FILTER in its end broadcast.
     */
    private static final String FILTER = "co.infinum.calrizo.REQUEST_EXTRA_FILTER";
    /**
     * Used both as a single int module id (badge sync, copy) and as an integer list of ids
     * (file-list sync).
     */
    private static final String MODULE = "com.calrizo.calrizo.EXTRA_MODULE_ID";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();
    /**
     * Filled by the receivers that listen registers and scanned by waitForAnswer. Tests clear it
     * before a second sync so the first run's end broadcast cannot satisfy the second wait.
     */
    private final List<Intent> answers = new ArrayList<>();

    @Before
    public void signIn() {
        // Enters the tenant "demo", presses next and waits until ConfigActivity starts, which
        // counts as signed in. Module 10 is then stored, because every service below addresses it.
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                TenantActivity.createIntent(app)).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        AppFlow.waitForStarted(tenant, ConfigActivity.class);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // copyToRealmOrUpdate overwrites an existing row with id 10 instead of failing on the
            // duplicate key.
            realm.copyToRealmOrUpdate(new ModuleDb(10, "Leadership Basics"));
            realm.commitTransaction();
        }
    }

    @Test
    public void badgeSyncStoresTheServerTreeAsPendingAndBroadcastsTheEnd() {
        listen("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC", "co.infinum.calrizo.ACTION_FAILED");
        new BroadcastManager(app).intentFor("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST")
                .putString(FILTER, "com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_CON")
                .putInt(MODULE, 10)
                .start();
        // The badge sync only lists the server tree. The status and pending count checked below
        // differ from those after the full file sync in
        // fileListSyncDownloadsTheModulesFilesAndRecordsThemAsSynced.
        runStartedService();

        Intent end = waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC");
        assertEquals("com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_CON", end.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER"));
        // The end broadcast carries the module id back, defaulting to -1 when it is absent, so 10
        // shows the extra was echoed.
        assertEquals(10, end.getIntExtra(MODULE, -1));
        FileModel syllabus = fileNamed("Syllabus.pdf");
        FileModel reading = fileNamed("Reading list.txt");
        assertEquals(3, syllabus.getFileStatus());
        // Parent ids follow the server's folders: "Reading list.txt" is recorded under the "Week
        // 1" record.
        assertEquals(fileNamed("Week 1").getId(), reading.getParentId());
        assertTrue(syllabus.getAbsoluteFilePath().endsWith("/Modules/10/Course Content/Syllabus.pdf"));
        // Four files are counted as pending for user 1 in module 10 after listing alone. The full
        // sync test expects 0.
        assertEquals(4, RealmQueries.countPendingFiles(1, 10));
    }

    @Test
    public void deleteRemovesTheFileOnTheServerAndTheDevice() throws Exception {
        listen("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC", "com.calrizo.calrizo.ACTION_IS_SUCCESS_DELETE");
        new BroadcastManager(app).intentFor("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST")
                .putString(FILTER, "f").putInt(MODULE, 10).start();
        runStartedService();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC");
        FileModel syllabus = fileNamed("Syllabus.pdf");
        File onDisk = new File(syllabus.getAbsoluteFilePath());
        // The device file is created empty at the recorded path, so the delete has something to
        // remove locally. && makes createNewFile run only if the folder already exists.
        assertTrue(onDisk.getParentFile().isDirectory() && onDisk.createNewFile());
        // Confirms the node exists on the server before the delete, so the 400 afterwards is
        // caused by the service.
        assertEquals(200, serverStatus(syllabus.getId()));

        // An explicit class name resolves the service directly; the file travels as a Serializable
        // list under FILE_LIST.
        app.startService(new Intent().setPackage(app.getPackageName())
                .setClassName(app, "com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesService")
                .putExtra(FILTER, "com.calrizo.calrizo.DELETE_FILTER")
                .putExtra("com.calrizo.calrizo.FILE_LIST", new ArrayList<>(Arrays.asList(syllabus))));
        runStartedService();

        Intent result = waitForAnswer("com.calrizo.calrizo.ACTION_IS_SUCCESS_DELETE");
        assertTrue(result.getBooleanExtra("com.calrizo.calrizo.EXTRA_IS_SUCCESS", false));
        assertEquals(400, serverStatus(syllabus.getId())); // the server answers node_not_exist
        assertFalse(onDisk.exists());
        assertEquals(null, RealmQueries.getFileByIdOrAlfrescoId(syllabus.getId()));
    }

    @Test
    public void autoSyncRequestsFileAndCollaborationSyncForTheUsersModules() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // A membership row with key 501 links user 1 to module 10. This is what lets the auto
            // sync pick that module.
            ModuleUserDb membership = realm.createObject(ModuleUserDb.class, 501);
            membership.realmSet$userId(1);
            membership.realmSet$module(realm.where(ModuleDb.class).equalTo("id", 10).findFirst());
            realm.commitTransaction();
        }
        new BroadcastManager(app).intentFor("com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST")
                .putBoolean("com.calrizo.calrizo.EXTRA_CHECK_SYNC_INSTANT", true).start();
        runStartedService();

        // The two follow-up services start asynchronously, so each start is waited for on its own
        // before it is taken off the queue. They are expected in the order file list, then
        // collaboration.
        AppFlow.waitFor("sync requests", () -> shadowOf(app).peekNextStartedService() != null);
        Intent files = shadowOf(app).getNextStartedService();
        AppFlow.waitFor("collaboration request", () -> shadowOf(app).peekNextStartedService() != null);
        Intent collaboration = shadowOf(app).getNextStartedService();
        assertEquals("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST", files.getAction());
        assertEquals(app.getPackageName(), files.getPackage());
        assertEquals(Arrays.asList(10), files.getIntegerArrayListExtra(MODULE));
        // Folder type 1 goes with the file-list sync and 2 with the collaboration sync, as the two
        // asserts show.
        assertEquals(1, files.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -1));
        assertTrue(files.getBooleanExtra("com.calrizo.calrizo.EXTRA_IS_SKIP_CONFLICTS", false));
        assertEquals("com.calrizo.calrizo.ACTION_SYNC_COLLABORATION", collaboration.getAction());
        assertEquals(2, collaboration.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -1));
    }

    @Test
    public void fileListSyncDownloadsTheModulesFilesAndRecordsThemAsSynced() throws Exception {
        listen("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS", "com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC", "co.infinum.calrizo.ACTION_FAILED");
        syncModuleFiles();

        Intent end = waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        assertEquals("com.calrizo.calrizo.SYNC_FILES_FILTER", end.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER"));
        FileModel reading = fileNamed("Reading list.txt");
        // A downloaded file has status 1, against 3 after listing alone in the badge sync test.
        assertEquals(1, reading.getFileStatus());
        assertEquals("1. The first book\n2. The second book\n",
                new String(java.nio.file.Files.readAllBytes(new File(reading.getAbsoluteFilePath()).toPath()), "UTF-8"));
        assertTrue(reading.getAbsoluteFilePath().endsWith("/Modules/10/Course Content/Week 1/Reading list.txt"));
        byte[] pdf = java.nio.file.Files.readAllBytes(new File(fileNamed("Syllabus.pdf").getAbsoluteFilePath()).toPath());
        // The first four bytes must read "%PDF", proving the actual server content was written
        // rather than an empty placeholder.
        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
        // After a full sync nothing is pending, where four were pending after the badge listing.
        assertEquals(0, RealmQueries.countPendingFiles(1, 10));
        assertTrue(answers.stream().anyMatch(a -> "com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(a.getAction())));
        assertFalse(new com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings(app).isInSync());
    }

    @Test
    public void theNextSyncRemovesTheRecordAndTheFileOfANodeWhoseFolderIsGone() throws Exception {
        listen("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC", "co.infinum.calrizo.ACTION_FAILED");
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        FileModel stale = fileNamed("Reading list.txt");
        File onDisk = new File(new File(stale.getAbsoluteFilePath()).getParentFile(), "Old notes.txt");
        assertTrue(onDisk.createNewFile());
        // fileNamed returns a detached copy, so these setters change nothing in Realm until
        // copyToRealmOrUpdate writes the record under the new id. The record points at a parent
        // the server does not have.
        stale.setId("stale-node");
        stale.setName("Old notes.txt");
        stale.setParentId("removed-folder");
        stale.setAbsoluteFilePath(onDisk.getAbsolutePath());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(stale);
            realm.commitTransaction();
        }

        // Drops the first run's answers, so waitForAnswer below matches only the second sync's end
        // broadcast.
        answers.clear();
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        assertEquals(null, RealmQueries.getFileByIdOrAlfrescoId("stale-node"));
        assertFalse(onDisk.exists());
    }

    @Test
    public void aPageAddedInThePdfViewerIsUploadedByTheNextSync() throws Exception {
        listen("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC", "co.infinum.calrizo.ACTION_FAILED");
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        FileModel syllabus = fileNamed("Syllabus.pdf");
        File onDevice = new File(syllabus.getAbsoluteFilePath());
        byte[] before = java.nio.file.Files.readAllBytes(onDevice.toPath());

        // The viewer as the file list opens a synced PDF; its new-page action saves the page into the file.
        org.robolectric.android.controller.ActivityController<CalriZoPdfActivity> viewer = Robolectric.buildActivity(CalriZoPdfActivity.class,
                CalriZoPdfActivity.createIntent(app, 0, syllabus.getName(), Uri.fromFile(onDevice), syllabus.getId(), 10)).setup();
        // Each idle runs the work the menu click and the dialog click post to the main looper;
        // without it the PageInserter dialog would not be found. Item 0 of its list is chosen.
        shadowOf(viewer.get()).clickMenuItem(R.id.action_new_page);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment inserter = (DialogFragment) viewer.get().getSupportFragmentManager().findFragmentByTag(PageInserter.FRAGMENT_TAG);
        ((AlertDialog) inserter.getDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The file's bytes are read only after the viewer has gone through pause, stop and
        // destroy.
        viewer.pause().stop().destroy();
        byte[] edited = java.nio.file.Files.readAllBytes(onDevice.toPath());
        assertFalse(Arrays.equals(before, edited));
        // A local edit moves the record to status 2; after the next sync uploads it, the status is
        // 1 again.
        assertEquals(2, fileNamed("Syllabus.pdf").getFileStatus());

        answers.clear();
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");

        assertArrayEquals(edited, serverContent(syllabus.getId()));
        assertEquals(1, fileNamed("Syllabus.pdf").getFileStatus());
    }

    @Test
    public void copyPutsTheFileIntoTheFolderAndTheNextSyncUploadsIt() throws Exception {
        listen("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC", "com.calrizo.calrizo.ACTION_SEND_COPIED_FILES",
                "com.calrizo.calrizo.ACTION_END_COPY_FILES", "co.infinum.calrizo.ACTION_FAILED");
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        FileModel syllabus = fileNamed("Syllabus.pdf");
        FileModel week1 = fileNamed("Week 1");

        // The copy goes to "Week 1" in folder type 1. No package is set here, since setClassName
        // alone names the component.
        app.startService(new Intent().setClassName(app, "com.calrizo.calrizo.bg.fileactions.copy.CopyFilesService")
                .putExtra(FILTER, "com.calrizo.calrizo.SYNC_FILES_FILTER")
                .putExtra("com.calrizo.calrizo.FILE_LIST", new ArrayList<>(Arrays.asList(syllabus)))
                .putExtra("com.calrizo.calrizo.EXTRA_DESTINATION", week1)
                .putExtra(MODULE, 10)
                .putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1));
        runStartedService();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_COPY_FILES");
        // The copy's new id arrives only in the SEND_COPIED_FILES broadcast; END_COPY_FILES is
        // awaited first.
        String copyId = waitForAnswer("com.calrizo.calrizo.ACTION_SEND_COPIED_FILES").getStringExtra("com.calrizo.calrizo.EXTRA_COPIED_FILE_ID");
        FileModel copy = RealmQueries.getFileById(copyId);
        assertEquals(week1.getAbsoluteFilePath() + "/Syllabus.pdf", copy.getAbsoluteFilePath());
        assertEquals(week1.getId(), copy.getParentId());

        answers.clear();
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");

        com.google.gson.JsonObject copied = null;
        // Scans the children of Week 1 in the server's tree for the one named "Syllabus.pdf". If
        // several match, the last one found is kept.
        for (com.google.gson.JsonElement child : com.google.gson.JsonParser.parseString(serverText("nodes/" + week1.getId() + "/tree"))
                .getAsJsonObject().getAsJsonArray("children")) {
            if ("Syllabus.pdf".equals(child.getAsJsonObject().getAsJsonObject("metadata").get("name").getAsString())) {
                copied = child.getAsJsonObject();
            }
        }
        assertNotNull(copied);
        assertArrayEquals(serverContent(syllabus.getId()), serverContent(copied.get("node").getAsString()));
        // A copy leaves the source on the server, unlike the move below, which gives 400 for its
        // source.
        assertEquals(200, serverStatus(syllabus.getId()));
    }

    @Test
    public void moveCopiesTheFileIntoTheFolderAndDeletesTheSource() throws Exception {
        listen("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC", "com.calrizo.calrizo.ACTION_END_COPY_FILES",
                "com.calrizo.calrizo.ACTION_IS_SUCCESS_DELETE", "co.infinum.calrizo.ACTION_FAILED");
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        FileModel reading = fileNamed("Reading list.txt");
        byte[] content = serverContent(reading.getId());

        // Sets no EXTRA_DESTINATION, and the moved file is later found directly under "Course
        // Content", not under "Week 1".
        app.startService(new Intent().setClassName(app, "com.calrizo.calrizo.bg.fileactions.copy.CopyFilesService")
                .putExtra(FILTER, "com.calrizo.calrizo.SYNC_FILES_FILTER")
                .putExtra("com.calrizo.calrizo.FILE_LIST", new ArrayList<>(Arrays.asList(reading)))
                .putExtra(MODULE, 10)
                .putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1)
                .putExtra("com.calrizo.calrizo.EXTRA_IS_MOVE", true));
        // The first run is the copy service. The second run picks up the delete service that the
        // move starts once the copy ends.
        runStartedService();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_COPY_FILES");
        runStartedService();
        assertTrue(waitForAnswer("com.calrizo.calrizo.ACTION_IS_SUCCESS_DELETE").getBooleanExtra("com.calrizo.calrizo.EXTRA_IS_SUCCESS", false));
        assertFalse(new File(reading.getAbsoluteFilePath()).exists());
        assertEquals(400, serverStatus(reading.getId()));

        answers.clear();
        syncModuleFiles();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");

        // Only the copy is left with this name, because the source record was deleted. So
        // fileNamed, which takes the first match, finds the uploaded copy.
        FileModel moved = fileNamed("Reading list.txt");
        assertTrue(moved.getAbsoluteFilePath().endsWith("/Modules/10/Course Content/Reading list.txt"));
        assertEquals(1, moved.getFileStatus());
        assertArrayEquals(content, serverContent(moved.getAlfrescoId())); // the server's id of the uploaded copy
        // The module's private-root listing on the server must name the copy's server id.
        assertTrue(serverText("modules/10/nodes/private-root").contains(moved.getAlfrescoId()));
    }

    @Test
    public void aMoveWhoseCopyFailsDeletesNoSource() throws Exception {
        listen("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC", "com.calrizo.calrizo.ACTION_END_COPY_FILES", "co.infinum.calrizo.ACTION_FAILED");
        new BroadcastManager(app).intentFor("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST")
                .putString(FILTER, "f").putInt(MODULE, 10).start();
        runStartedService();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC");
        // The file is only listed here, which is why the later copy fails.
        FileModel syllabus = fileNamed("Syllabus.pdf"); // listed but not yet downloaded, so its copy fails

        app.startService(new Intent().setClassName(app, "com.calrizo.calrizo.bg.fileactions.copy.CopyFilesService")
                .putExtra(FILTER, "com.calrizo.calrizo.SYNC_FILES_FILTER")
                .putExtra("com.calrizo.calrizo.FILE_LIST", new ArrayList<>(Arrays.asList(syllabus)))
                .putExtra("com.calrizo.calrizo.EXTRA_DESTINATION", fileNamed("Week 1"))
                .putExtra(MODULE, 10)
                .putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1)
                .putExtra("com.calrizo.calrizo.EXTRA_IS_MOVE", true));
        runStartedService();
        waitForAnswer("com.calrizo.calrizo.ACTION_END_COPY_FILES");

        // Drains every service started so far; getNextStartedService gives null once the queue is
        // empty, ending the loop. If any drained start names DeleteFilesService, the test fails.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            assertFalse("the source's delete was started", started.getComponent() != null
                    && started.getComponent().getClassName().endsWith(".DeleteFilesService"));
        }
    }

    /** Takes the intent the app last started, resolves it through the manifest and runs that service. */
    private void runStartedService() {
        // Takes the oldest queued start intent. AppFlow.start returns false when the manifest has
        // no entry for it, which fails the test with the intent in the message.
        Intent intent = shadowOf(app).getNextStartedService();
        // Firebase Analytics starts its AppMeasurementService as the first app of a JVM starts: pass it over.
        while (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.google.")) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull(intent);
        assertTrue("no manifest entry for " + intent, AppFlow.start(intent));
    }

    /**
     * Registers one receiver for all given actions on the local broadcast manager. Nothing here
     * unregisters it.
     */
    private void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, filter);
    }

    private Intent waitForAnswer(String action) {
        // A one-element array lets the lambda hand the match back. Each poll rescans the whole
        // list, keeps the last matching intent, and asserts first that no ACTION_FAILED is
        // present, so a failure ends the wait with its extras in the message.
        Intent[] found = new Intent[1];
        AppFlow.waitFor(action, () -> {
            for (Intent answer : answers) {
                assertFalse("failed: " + answer.getExtras(), "co.infinum.calrizo.ACTION_FAILED".equals(answer.getAction()));
                if (action.equals(answer.getAction())) {
                    found[0] = answer;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static FileModel fileNamed(String name) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // findFirst takes the first record with that exact name. copyFromRealm detaches it, so
            // the returned object stays readable after the try closes the Realm.
            FileModel file = realm.where(FileModel.class).equalTo("name", name).findFirst();
            assertNotNull(name, file);
            return realm.copyFromRealm(file);
        }
    }

    /** Starts the module's file-list sync as the file list's sync action does, and runs it. */
    private void syncModuleFiles() {
        // Starts the module-list form of the sync: an integer list with the single id 10 and
        // folder type 1.
        new BroadcastManager(app).intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST")
                .putString(FILTER, "com.calrizo.calrizo.SYNC_FILES_FILTER")
                .putIntegerArrayList(MODULE, new ArrayList<>(Arrays.asList(10)))
                .putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1)
                .start();
        runStartedService();
    }

    private String serverText(String path) throws Exception {
        // Every server helper sends a bearer token from WebAuthProvider.accessToken for the same
        // demo user.
        HttpURLConnection connection = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + WebAuthProvider.accessToken("anna.berger@demo.example"));
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private byte[] serverContent(String nodeId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(api.baseUrl() + "nodes/" + nodeId).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + WebAuthProvider.accessToken("anna.berger@demo.example"));
        try (java.io.InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * getResponseCode returns 400 as a plain value. getInputStream, which the other two helpers
     * use, throws an IOException on such a status.
     */
    private int serverStatus(String nodeId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(api.baseUrl() + "nodes/" + nodeId).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + WebAuthProvider.accessToken("anna.berger@demo.example"));
        return connection.getResponseCode();
    }
}
