package com.calrizo.calrizo.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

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
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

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
    private static final String FILTER = "co.infinum.calrizo.REQUEST_EXTRA_FILTER";
    private static final String MODULE = "com.calrizo.calrizo.EXTRA_MODULE_ID";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();
    private final List<Intent> answers = new ArrayList<>();

    @Before
    public void signIn() {
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                TenantActivity.createIntent(app)).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        AppFlow.waitForStarted(tenant, ConfigActivity.class);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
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
        runStartedService();

        Intent end = waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC");
        assertEquals("com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_CON", end.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER"));
        assertEquals(10, end.getIntExtra(MODULE, -1));
        FileModel syllabus = fileNamed("Syllabus.pdf");
        FileModel reading = fileNamed("Reading list.txt");
        assertEquals(3, syllabus.getFileStatus());
        assertEquals(fileNamed("Week 1").getId(), reading.getParentId());
        assertTrue(syllabus.getAbsoluteFilePath().endsWith("/Modules/10/Course Content/Syllabus.pdf"));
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
        assertTrue(onDisk.getParentFile().isDirectory() && onDisk.createNewFile());
        assertEquals(200, serverStatus(syllabus.getId()));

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
            ModuleUserDb membership = realm.createObject(ModuleUserDb.class, 501);
            membership.realmSet$userId(1);
            membership.realmSet$module(realm.where(ModuleDb.class).equalTo("id", 10).findFirst());
            realm.commitTransaction();
        }
        new BroadcastManager(app).intentFor("com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST")
                .putBoolean("com.calrizo.calrizo.EXTRA_CHECK_SYNC_INSTANT", true).start();
        runStartedService();

        AppFlow.waitFor("sync requests", () -> shadowOf(app).peekNextStartedService() != null);
        Intent files = shadowOf(app).getNextStartedService();
        AppFlow.waitFor("collaboration request", () -> shadowOf(app).peekNextStartedService() != null);
        Intent collaboration = shadowOf(app).getNextStartedService();
        assertEquals("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST", files.getAction());
        assertEquals(app.getPackageName(), files.getPackage());
        assertEquals(Arrays.asList(10), files.getIntegerArrayListExtra(MODULE));
        assertEquals(1, files.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -1));
        assertTrue(files.getBooleanExtra("com.calrizo.calrizo.EXTRA_IS_SKIP_CONFLICTS", false));
        assertEquals("com.calrizo.calrizo.ACTION_SYNC_COLLABORATION", collaboration.getAction());
        assertEquals(2, collaboration.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -1));
    }

    @Test
    public void fileListSyncDownloadsTheModulesFilesAndRecordsThemAsSynced() throws Exception {
        listen("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS", "com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC", "co.infinum.calrizo.ACTION_FAILED");
        new BroadcastManager(app).intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST")
                .putString(FILTER, "com.calrizo.calrizo.SYNC_FILES_FILTER")
                .putIntegerArrayList(MODULE, new ArrayList<>(Arrays.asList(10)))
                .putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1)
                .start();
        runStartedService();

        Intent end = waitForAnswer("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        assertEquals("com.calrizo.calrizo.SYNC_FILES_FILTER", end.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER"));
        FileModel reading = fileNamed("Reading list.txt");
        assertEquals(1, reading.getFileStatus());
        assertEquals("1. The first book\n2. The second book\n",
                new String(java.nio.file.Files.readAllBytes(new File(reading.getAbsoluteFilePath()).toPath()), "UTF-8"));
        assertTrue(reading.getAbsoluteFilePath().endsWith("/Modules/10/Course Content/Week 1/Reading list.txt"));
        byte[] pdf = java.nio.file.Files.readAllBytes(new File(fileNamed("Syllabus.pdf").getAbsoluteFilePath()).toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
        assertEquals(0, RealmQueries.countPendingFiles(1, 10));
        assertTrue(answers.stream().anyMatch(a -> "com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(a.getAction())));
        assertFalse(new com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings(app).isInSync());
    }

    /** Takes the intent the app last started, resolves it through the manifest and runs that service. */
    @SuppressWarnings("unchecked")
    private void runStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        assertNotNull("no manifest entry for " + intent, info);
        try {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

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
            FileModel file = realm.where(FileModel.class).equalTo("name", name).findFirst();
            assertNotNull(name, file);
            return realm.copyFromRealm(file);
        }
    }

    private int serverStatus(String nodeId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(api.baseUrl() + "nodes/" + nodeId).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + WebAuthProvider.accessToken("anna.berger@demo.example"));
        return connection.getResponseCode();
    }
}
