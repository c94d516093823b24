/*
 * Robolectric tests of the Content tab of a sectioned module as a participant sees it. The @Before
 * picks the participant through the calrizo.account system property, and the @After clears it.
 * openContent grants storage, opens the module, taps the content tab and runs started services
 * until the first header reads Introduction. Sections open only in order, so later tests first
 * mark earlier sections complete with direct POSTs through api. They then page forward with
 * right_arrow and get the page's fragment through ModuleTabs.page. api also reads the server's
 * state back, so the checks cover both the screen and the server.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewActivity;
import com.calrizo.calrizo.ui.module.quiz.webview.fragment.QuizWebViewFragment;
import com.calrizo.calrizo.ui.module.section.ModuleSectionFragment;
import com.calrizo.calrizo.ui.module.section.quiz.QuizSectionFragment;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListFragment;
import com.calrizo.raumgestalter.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * J10/J13/J14/J15: the Content tab of a sectioned module ("Digital Strategy": text, file, quiz and e-learning
 * sections, completed in order) for a participant. The sections come from GET modules/{id}/sections
 * through the file sync the screen starts, with the files of each section; completing one goes to
 * POST sections/{id}/mark-complete.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleContentTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void signInAsParticipant() {
        // Set before any screen is built, so that the sign-in inside openContent uses this
        // account. api sends the same account's token.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
    }

    @After
    public void signOut() {
        // System properties are process-wide, so the property is cleared to keep it out of later
        // tests.
        System.clearProperty("calrizo.account");
    }

    @Test
    public void firstSectionShowsAndCompletingItReachesTheServer() throws Exception {
        ModuleSectionFragment content = openContent();
        TextView header = content.getView().findViewById(R.id.section_header);
        assertEquals("1", ((TextView) content.getView().findViewById(R.id.section_number)).getText().toString());
        assertEquals("Introduction", header.getText().toString());
        ModuleFlow.assertShown(header);

        ModuleFlow.assertShown(content.getView().findViewById(R.id.completed_text));
        // Completes the first section through its control. The label turns to Completed only after
        // the app has handled that.
        content.getView().findViewById(R.id.complete_section_view).performClick();

        TextView completed = content.getView().findViewById(R.id.completed_text);
        AppFlow.waitFor("section completed", () -> "Completed".contentEquals(completed.getText()));
        // Read back as the participant: the first section is now completed and the second has
        // become accessible, which is the in-order rule.
        JsonElement sections = JsonParser.parseString(api("GET", "modules/11/sections"));
        assertTrue(sections.getAsJsonArray().get(0).getAsJsonObject().get("completed").getAsBoolean());
        assertTrue(sections.getAsJsonArray().get(1).getAsJsonObject().get("accessible").getAsBoolean());
    }

    @Test
    public void textSectionShowsItsSyncedText() {
        ModuleSectionFragment content = openContent();
        WebView text = content.getView().findViewById(R.id.web_view);

        // Polled because the text loads after the sync writes the section; the check looks for the
        // paragraph inside the loaded HTML.
        AppFlow.waitFor("section text", () -> shadowOf(text).getLastLoadDataWithBaseURL() != null
                && shadowOf(text).getLastLoadDataWithBaseURL().data.contains("<p>Platforms meet data.</p>"));
    }

    @Test
    public void fileSectionListsItsFiles() throws Exception {
        // Completing section 31 on the server first makes the second section reachable, so the
        // screen can page to it.
        api("POST", "sections/31/mark-complete");
        ModuleSectionFragment content = openContent();
        ModuleFlow.assertShown(content.getView().findViewById(R.id.right_arrow));
        content.getView().findViewById(R.id.right_arrow).performClick();
        com.calrizo.calrizo.ui.module.section3.SectionFragment files = ModuleTabs.page(
                (ModuleOverviewActivity) content.getActivity(), com.calrizo.calrizo.ui.module.section3.SectionFragment.class);

        androidx.recyclerview.widget.RecyclerView list = files.getView().findViewById(R.id.rv_group_files);
        ModuleFlow.shownRow(list, "Glossary.txt");
        ModuleFlow.shownRow(list, "Platforms.pdf");
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void tabletSectionListOpensTheTappedSection() throws Exception {
        api("POST", "sections/31/mark-complete");
        ModuleSectionFragment content = openContent();
        SectionListFragment panel = ModuleTabs.page((ModuleOverviewActivity) content.getActivity(), SectionListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = panel.getView().findViewById(R.id.rv_section_list);
        // Waits until a later section's row is listed before it taps, so the rows are bound.
        ModuleFlow.row(list, "Online course");

        // The click goes to the row's item_content_section view and not to the row itself.
        ModuleFlow.shownRow(list, "Materials").findViewById(R.id.item_content_section).performClick();

        TextView header = content.getView().findViewById(R.id.section_header);
        // The header is polled because the section changes after the click has been handled.
        AppFlow.waitFor("second section", () -> "Materials".contentEquals(header.getText()));
        // Finding the files page proves that the tap switched the page type and not only the
        // header.
        ModuleTabs.page((ModuleOverviewActivity) content.getActivity(), com.calrizo.calrizo.ui.module.section3.SectionFragment.class);
    }

    @Test
    public void quizLaunchOpensTheClasstimeSession() throws Exception {
        // Two completions make the third section, the quiz, reachable; two right_arrow taps then
        // page to it.
        api("POST", "sections/31/mark-complete");
        api("POST", "sections/32/mark-complete");
        ModuleSectionFragment content = openContent();
        content.getView().findViewById(R.id.right_arrow).performClick();
        content.getView().findViewById(R.id.right_arrow).performClick();
        QuizSectionFragment quiz = ModuleTabs.page((ModuleOverviewActivity) content.getActivity(), QuizSectionFragment.class);

        ModuleFlow.assertShown(quiz.getView().findViewById(R.id.btn_launch_quiz));
        quiz.getView().findViewById(R.id.btn_launch_quiz).performClick();
        Intent intent = AppFlow.waitForStarted(content.getActivity(), QuizWebViewActivity.class);
        QuizWebViewActivity session = Robolectric.buildActivity(QuizWebViewActivity.class, intent).setup().get();

        WebView web = (WebView) session.getSupportFragmentManager().findFragmentByTag(QuizWebViewFragment.TAG).getView();
        // The session URL joins the server base, section 33 and user 3; it is polled because the
        // WebView loads after the fragment starts.
        AppFlow.waitFor("quiz session", () -> (server.baseUrl() + "classtime/play/33?user=3").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void elearningSectionShowsTheSectionsMetrics() throws Exception {
        // All three earlier sections are completed, so the fourth section, the e-learning section
        // 34, opens.
        for (String section : new String[]{"31", "32", "33"}) {
            api("POST", "sections/" + section + "/mark-complete");
        }
        ModuleSectionFragment content = openContent();
        for (int i = 0; i < 3; i++) {
            content.getView().findViewById(R.id.right_arrow).performClick();
        }
        View metrics = ModuleTabs.page((ModuleOverviewActivity) content.getActivity(),
                com.calrizo.calrizo.ui.module.section2.SectionFragment.class).getView().findViewById(R.id.view_elearning_metrics);

        // GET e-learning/sections/34/registration-metrics/participant: completed, 3600 s, score 88.
        TextView score = metrics.findViewById(R.id.item_metric_score).findViewById(R.id.tv_metric_value);
        // The score 88 shows as "88%"; it is polled because the metrics arrive after the page is
        // shown.
        AppFlow.waitFor("section score", () -> "88%".contentEquals(score.getText()));
        ModuleFlow.assertShown(score);
        // The success metric shows the duration of 3600 s as "1 hour".
        assertEquals("1 hour", ((TextView) metrics.findViewById(R.id.item_metric_success).findViewById(R.id.tv_metric_value)).getText().toString());
    }

    /**
     * Opens the module's Content tab with storage granted and runs the syncs it starts until its
     * first section shows.
     */
    private static ModuleSectionFragment openContent() {
        // Granted before the module opens, so the file sync that the tab starts is allowed to run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ModuleOverviewActivity screen = ModuleFlow.openModule("Digital Strategy");
        ModuleSectionFragment content = ModuleTabs.tap(screen, R.id.action_content, ModuleSectionFragment.class);
        AppFlow.waitFor("first section", () -> {
            // Robolectric records startService calls without running them, so each poll delivers
            // the services that were started so far.
            ModuleFlow.runStartedServices();
            return "Introduction".contentEquals(((TextView) content.getView().findViewById(R.id.section_header)).getText());
        });
        return content;
    }

    /** A call on the API replacement as the participant; the body as text. */
    private String api(String method, String path) throws Exception {
        // Unlike ModuleFlow.get, this sends any method, and POST goes without a body; an error
        // status makes getInputStream throw, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + ApiServer.accessToken("clara.meier@demo.example", "demo"));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
