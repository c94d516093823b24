package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.raumgestalter.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * J2/J4: the overview page's card shows the module and its Zoom meeting from
 * GET /zoom/modules/{id}/meeting: password, meeting id and moderator in their own fields; a
 * participant's e-learning metrics (GET e-learning/modules/{id}/registration-metrics/participant)
 * and certificates of attendance (GET certificate-of-attendance/modules/{id}/certificates), whose
 * file goes to DownloadManager.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleOverviewCardTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @After
    public void signOut() {
        System.clearProperty("calrizo.account");
    }

    @Test
    public void overviewShowsTheModulesZoomMeeting() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);

        AppFlow.waitFor("zoom meeting", () -> {
            TextView password = overview.getView().findViewById(R.id.tv_zoom_password);
            return password != null && "lead".contentEquals(password.getText());
        });
        TextView meetingId = overview.getView().findViewById(R.id.tv_zoom_webinar_id);
        org.junit.Assert.assertEquals("812 3456 7890", meetingId.getText().toString());
        org.junit.Assert.assertTrue(ModuleFlow.containsText(overview.getView(), "Leadership Basics"));
    }

    @Test
    public void elearningOverviewShowsTheParticipantsMetrics() {
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        ModuleFlow.signIn();
        ModuleOverviewActivity screen = Robolectric.buildActivity(ModuleOverviewActivity.class,
                ModuleOverviewActivity.createIntent(RuntimeEnvironment.getApplication(), 12)).setup().get();
        View metrics = ModuleTabs.page(screen, ModuleOverviewFragment.class).getView().findViewById(R.id.module_metrics_view);

        // 1200 s spent, not completed, no score.
        TextView time = metrics.findViewById(R.id.item_metric_success).findViewById(R.id.tv_metric_value);
        AppFlow.waitFor("total time", () -> "20 minutes".contentEquals(time.getText()));
        assertEquals("No", ((TextView) metrics.findViewById(R.id.item_metric_completed).findViewById(R.id.tv_metric_value)).getText().toString());
    }

    @Test
    public void certificateDownloadIsEnqueuedWithTheUsersToken() throws Exception {
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);
        View[] row = new View[1];
        AppFlow.waitFor("certificate row", () -> {
            ViewGroup certificates = overview.getView().findViewById(R.id.cert_placeholder);
            for (int i = 0; i < certificates.getChildCount(); i++) {
                if (ModuleFlow.containsText(certificates.getChildAt(i), "Attendance Leadership Basics")) {
                    row[0] = certificates.getChildAt(i);
                }
            }
            return row[0] != null;
        });

        row[0].performClick();

        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(server.baseUrl() + "certificate/certificates/92", request.getUri().toString());
        // The download as the system would make it: the request's own headers against the server.
        HttpURLConnection c = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        for (Pair<String, String> header : request.getRequestHeaders()) {
            c.setRequestProperty(header.first, header.second);
        }
        String pdf = new String(c.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        org.junit.Assert.assertTrue(pdf.contains("Attendance Leadership Basics - Clara Meier"));
    }
}
