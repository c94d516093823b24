/*
 * Drives the overview page's certificate download from start to finish under Robolectric. A test
 * opens a module, finds the certificate row with a recursive view search, taps it and inspects the
 * single request the app enqueued with the shadow DownloadManager. The first test then fetches the
 * file over HTTP using the request's headers, marks the request successful and sends completion
 * broadcasts; it expects the completion text only for the enqueued id. The second test cancels
 * through the snackbar action and expects the request to be gone and no completion to show. For
 * the whole class, DownloadProvider replaces the DownloadManager shadow so that queries return the
 * status and media type read from the stored requests.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.module.overview.views.CertificateItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The overview page's certificate: a tap hands the download to the system's DownloadManager, and
 * the app's DownloadReceiver / DownloadController take the system's completion broadcast for that
 * download and offer the file; the downloading snackbar's Cancel removes the download. The test plays the download provider: it fetches the enqueued
 * request from the API replacement with the request's own headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CertificateDownloadTest.DownloadProvider.class)
public class CertificateDownloadTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void signInAsParticipant() {
        // The account property is JVM-wide, so it is set before each test and cleared again in
        // signOut to keep it from reaching other test classes in the same run.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
    }

    @After
    public void signOut() {
        System.clearProperty("calrizo.account");
    }

    @Test
    public void aTappedCertificateIsDownloadedAndTheCompletionIsShown() throws Exception {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);
        // A lambda can only read effectively final locals, so the found view leaves the waitFor
        // condition through this one-element array; the condition stays false while certificate
        // returns null, for example before the row is bound.
        View[] certificate = new View[1];
        AppFlow.waitFor("certificate", () -> (certificate[0] = certificate(overview.getView(), "Certificate Leadership Basics")) != null);
        ModuleFlow.assertShown(certificate[0]);
        certificate[0].performClick();

        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The tap must enqueue exactly one request, so index 0 below is that request.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(server.baseUrl() + "certificate/certificates/91", shadowOf(request).getUri().toString());
        File target = new File(shadowOf(request).getDestination().getPath());
        assertEquals("Certificate Leadership Basics.pdf", target.getName());

        // The download provider's part: the request as enqueued, then the completion broadcast.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) {
            // Copying every header from the enqueued request makes the fetch depend only on what
            // the app put on the request, as a device's download provider would.
            connection.setRequestProperty(header.first, header.second);
        }
        // The destination's directory need not exist in the test file system, and without mkdirs
        // the write below would fail.
        target.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream()) {
            Files.write(target.toPath(), in.readAllBytes());
        }
        // ISO-8859-1 maps each byte to one char, so the binary file decodes without errors and an
        // ASCII name inside it can still be found.
        assertTrue(new String(Files.readAllBytes(target.toPath()), StandardCharsets.ISO_8859_1).contains("Clara Meier"));
        // The status is set before the broadcast so that any query the app makes while handling it
        // gets STATUS_SUCCESSFUL from DownloadProvider's cursor.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The shadow numbers the first enqueued request 0, which getRequest(0) above relies on; a
        // broadcast for id 7, which the app never enqueued, must leave the screen without the
        // completion text.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        // A negative check has nothing to wait for, so it runs after a waitFor whose condition
        // holds at once.
        AppFlow.waitFor("idle", () -> true);
        assertFalse(ModuleFlow.containsText(screen.getWindow().getDecorView(), "Download done"));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));

        // Only the broadcast for the enqueued id may bring up the completion text in the window.
        AppFlow.waitFor("download done", () -> ModuleFlow.containsText(screen.getWindow().getDecorView(), "Download done"));
    }

    @Test
    public void cancellingTheDownloadRemovesItFromTheDownloadManager() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);
        View[] certificate = new View[1];
        AppFlow.waitFor("certificate", () -> (certificate[0] = certificate(overview.getView(), "Attendance Leadership Basics")) != null);
        certificate[0].performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());

        AppFlow.waitFor("downloading snackbar", () -> screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        // Cancel must remove the request from the DownloadManager, not just hide the snackbar.
        assertEquals(0, downloads.getRequestCount());
        // A completion broadcast arriving later for the removed id must not show the completion
        // text either.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        AppFlow.waitFor("idle", () -> true);
        assertFalse(ModuleFlow.containsText(screen.getWindow().getDecorView(), "Download done"));
    }

    /**
     * Searches depth-first from view for the first CertificateItemView whose text contains name
     * and returns null if there is none; a null view, such as a fragment without its view yet,
     * also gives null because instanceof fails.
     */
    private static View certificate(View view, String name) {
        if (view instanceof CertificateItemView && ModuleFlow.containsText(view, name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = certificate(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Robolectric's DownloadManager keeps the enqueued requests but its query cursor has no
     * media type column, which a device's download provider fills from the request.
     */
    @Implements(DownloadManager.class)
    public static class DownloadProvider extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Builds one row per requested id, holding the request's status and the media type
            // stored on the request, which a device's provider would fill in itself.
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_MEDIA_TYPE});
            // The ids are the ones the app's Query filters on, read through the query's shadow.
            for (long id : Shadow.<ShadowDownloadManager.ShadowQuery>extract(query).getIds()) {
                DownloadManager.Request request = getRequest(id);
                cursor.addRow(new Object[]{shadowOf(request).getStatus(), shadowOf(request).getMimeType()});
            }
            return cursor;
        }
    }
}
