/*
 * Exercises the stores the screens share; most tests start from dashboard(), which replays the
 * tenant-code sign-in for "demo" through config. Sign-out from the profile and an expired stored
 * credential check the repository's session. The settings screen, reached as profile and then
 * settings inside the dashboard, writes auto-sync and the PDF auto-save interval into
 * SharedPreferencesAppSettings, and the test checks that the dashboard's resume and the PDF
 * viewer's save timer follow those values. value() reads the translations the dashboard pulled
 * into Realm.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.auth0.android.result.Credentials;
import com.calrizo.calrizo.data.query.TranslationsQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationValuesModelDb;
import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings;
import com.calrizo.calrizo.module.ModuleFlow;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.annotations.CircleAnnotation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

import io.realm.Realm;

/**
 * The shared stores as the app uses them: the session store (filled by the sign-in, emptied by
 * the profile's sign-out, an expired session not taken), the settings editor (the auto-sync switch
 * of the settings screen, read back by the dashboard; the PDF auto-save interval, read by the PDF
 * viewer) and the translations the dashboard syncs
 * from the server into Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionSettingsTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    /** Tenant code "demo", the sign-in stand-in (anna.berger@demo.example), config, dashboard. */
    private ActivityController<DashboardActivity> dashboard() {
        // Each step builds the next activity from the intent the previous one started; the
        // controller, not the activity, is returned so a test can pause and resume the dashboard
        // later.
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class, TenantActivity.createIntent(app)).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        ConfigActivity configScreen = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        return Robolectric.buildActivity(DashboardActivity.class, AppFlow.waitForStarted(configScreen, DashboardActivity.class)).setup();
    }

    @Test
    public void signingOutFromTheProfileRemovesTheStoredSession() {
        DashboardActivity dashboard = dashboard().get();
        assertTrue(app.repository.isAuthenticated());

        // The profile opens inside the dashboard, so its log-out view is polled for in the
        // dashboard's own view hierarchy.
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.action_profile));
        AppFlow.waitFor("the profile", () -> dashboard.findViewById(R.id.log_out) != null);
        dashboard.findViewById(R.id.log_out).performClick();

        AppFlow.waitForStarted(dashboard, TenantActivity.class);
        // After sign-out the client id reads back as an empty string while realm and user ids are
        // null, and the realm_id key is removed from the credentials preferences file rather than
        // blanked.
        assertEquals("", app.repository.getClientId());
        assertNull(app.repository.getRealmId());
        assertNull(app.repository.getUserId());
        assertFalse(app.repository.isAuthenticated());
        assertFalse(app.getSharedPreferences("calrizo_credentials.prefs", Context.MODE_PRIVATE).contains("realm_id"));
    }

    @Test
    public void anExpiredSessionIsNotTakenAndTheStartStaysOnTheTenantScreen() {
        String account = "anna.berger@demo.example";
        app.repository.edit(editor -> {
            editor.setClientId("demo-client-id");
            editor.setRealmId("stored-realm");
        });
        app.repository.getAuth0Client();
        // Expired an hour ago, and no refresh token to renew it with.
        app.repository.saveCredentials(new Credentials("id", com.auth0.android.provider.WebAuthProvider.accessToken(account),
                "Bearer", null, new Date(System.currentTimeMillis() - 3600_000L), "openid"));

        // One second of looper time lets the splash hand over to the tenant screen, which would
        // forward at once if it accepted the stored session.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        // Expired credentials with no refresh token leave isAuthenticated false, so the tenant
        // screen starts nothing and keeps its code field visible.
        assertFalse(app.repository.isAuthenticated());
        assertNull(shadowOf(tenant).getNextStartedActivity());
        assertTrue(tenant.findViewById(R.id.tenant_address).isShown());
    }

    @Test
    public void autoSyncTurnedOffInTheSettingsIsStoredAndTheDashboardStopsAskingForIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<DashboardActivity> controller = dashboard();
        DashboardActivity dashboard = controller.get();
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.action_profile));
        AppFlow.waitFor("the profile", () -> dashboard.findViewById(R.id.go_to_settings) != null);
        dashboard.findViewById(R.id.go_to_settings).performClick();
        AppFlow.waitFor("the settings", () -> dashboard.findViewById(R.id.switch_auto_sync) != null);
        SwitchCompat autoSync = dashboard.findViewById(R.id.switch_auto_sync);
        // Auto-sync is on before any change, so the switch starts checked.
        assertTrue(autoSync.isChecked());

        autoSync.setChecked(false);
        // The value is written as soon as the switch flips, with no separate save step.
        assertFalse(new SharedPreferencesAppSettings(app).isAutoSyncEnabled());

        // Each call removes one intent, so this loop empties the started-service queue and only
        // requests made by the coming resume remain to be checked.
        while (shadowOf(app).getNextStartedService() != null) {
            // the requests made so far
        }
        controller.pause().resume();
        // Every service started by pause and resume is inspected; none may carry the auto-sync
        // file-list action.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            assertFalse("auto sync requested on resume", "com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST".equals(started.getAction()));
        }
    }

    @Test
    public void theDashboardSyncsTheTenantsTranslationsIntoRealm() {
        dashboard();

        // The sync runs after the dashboard is set up, so the test waits until Realm holds an
        // en-GB set; the de-DE values are read without a wait of their own.
        AppFlow.waitFor("the translations", () -> TranslationsQueries.getTranslations("en-GB") != null);
        assertEquals("Endnote", value("de-DE", "final_grade"));
        assertEquals("Nicht bestanden", value("de-DE", "failed"));
        assertEquals("Exam", value("en-GB", "exam"));
    }

    @Test
    public void thePdfAutoSaveIntervalPickedInTheSettingsTimesTheViewersSave() throws Exception {
        DashboardActivity dashboard = dashboard().get();
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.action_profile));
        AppFlow.waitFor("the profile", () -> dashboard.findViewById(R.id.go_to_settings) != null);
        dashboard.findViewById(R.id.go_to_settings).performClick();
        AppFlow.waitFor("the settings", () -> dashboard.findViewById(R.id.button_auto_save_pdf) != null);
        dashboard.findViewById(R.id.button_auto_save_pdf).performClick();
        // The interval sheet is a fragment tagged customBottomSheet; the wait also requires its
        // "Every minute" row to exist in the sheet's view.
        AppFlow.waitFor("the intervals", () -> dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet") != null
                && ModuleFlow.find(dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet").getView(), "Every minute") != null);
        android.view.View item = ModuleFlow.find(dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet").getView(), "Every minute");
        // The view found by its label is not clickable itself, so the loop climbs parents until it
        // reaches the row that carries the click listener.
        while (!item.hasOnClickListeners()) {
            item = (android.view.View) item.getParent();
        }
        item.performClick();
        // "Every minute" is stored as 60000 milliseconds.
        AppFlow.waitFor("the interval stored", () -> new SharedPreferencesAppSettings(app).getAutoSaveInterval() == 60000);

        // A PDF of module 12, edited in the viewer: saved after a minute, not before.
        File pdf = new File(app.getFilesDir(), "notes.pdf");
        // A minimal one-page PDF (catalog, page tree, one 595x842-point page), encoded in
        // ISO-8859-1 so that each character is one byte.
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "trailer << /Size 4 /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        FileModel file = new FileModel();
        file.setId("node-7");
        file.setName("notes.pdf");
        file.setType("file");
        file.setModuleId(12);
        file.setAbsoluteFilePath(pdf.getAbsolutePath());
        file.setFileStatus(1);
        // The Realm row ties node-7 to module 12, the same ids passed to the viewer's intent
        // below.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.insertOrUpdate(file);
            realm.commitTransaction();
        }
        CalriZoPdfActivity viewer = Robolectric.buildActivity(CalriZoPdfActivity.class,
                CalriZoPdfActivity.createIntent(app, 0, "notes.pdf", Uri.fromFile(pdf), "node-7", 12)).setup().get();
        // Adding an annotation changes the document, so the auto-save has something to write.
        viewer.getDocument().getAnnotationProvider().addAnnotationToPage(new CircleAnnotation(0, new RectF(10, 60, 60, 10)));
        String saving = viewer.getString(com.pspdfkit.R.string.pspdf__saving);
        // With the 60000 ms interval, the saving toast must not appear after 55 seconds of looper
        // time, and must appear after 6 more, 61 seconds in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(saving.equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(saving, ShadowToast.getTextOfLatestToast());
    }

    private static String value(String language, String key) {
        // A linear scan of one language's entries that returns null when the key is absent;
        // getTranslations must already hold the set, which is why callers wait for the sync first.
        for (TranslationValuesModelDb entry : TranslationsQueries.getTranslations(language).getValuesModelDbs()) {
            if (key.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
