/*
 * Robolectric test that opens the module screen for module 12 against the rule's local API server
 * and taps the launch-link button on its overview page. It then builds the SCORM activity from the
 * intent that tap started and checks the URL its course web view loaded. The account is chosen
 * through a JVM system property that is set before each test and cleared after it.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.course.webview.CourseWebViewFragment;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewActivity;
import com.calrizo.raumgestalter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J14/J15: a participant starts the course of an e-learning module from its overview card; the
 * SCORM web view opens the launch link GET e-learning/modules/{id}/launch-link answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScormCourseTest {
    /**
     * Each test gets the rule's API server, and its base URL feeds the expected launch URL below.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void signInAsParticipant() {
        // System properties are JVM-wide, so this account stays selected until signOut clears it.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
    }

    @After
    public void signOut() {
        // Clearing the property here keeps the account from carrying over into later tests in the
        // same JVM.
        System.clearProperty("calrizo.account");
    }

    @Test
    public void startCourseOpensTheServersLaunchLink() {
        // The module starts in five days, so the dashboard lists it folded under "Published": the
        // in-app link opens its screen.
        ModuleFlow.signIn();
        ModuleOverviewActivity screen = Robolectric.buildActivity(ModuleOverviewActivity.class,
                ModuleOverviewActivity.createIntent(RuntimeEnvironment.getApplication(), 12)).setup().get();
        // The overview page is one tab of the module screen, so the launch button is looked up
        // inside that page's view.
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);

        ModuleFlow.assertShown(overview.getView().findViewById(R.id.btn_launch_link));
        overview.getView().findViewById(R.id.btn_launch_link).performClick();
        // Robolectric records started activities without running them, so the course screen is
        // built by hand from the captured intent.
        Intent intent = AppFlow.waitForStarted(screen, ScormWebViewActivity.class);
        ScormWebViewActivity course = Robolectric.buildActivity(ScormWebViewActivity.class, intent).setup().get();

        WebView web = (WebView) course.getSupportFragmentManager().findFragmentByTag(CourseWebViewFragment.TAG).getView();
        // The expected URL is joined to the rule's base URL, so the check holds whichever address
        // the server listens on. getLastLoadedUrl returns the last URL handed to the web view's
        // load call.
        assertEquals(server.baseUrl() + "e-learning/play/modules/12?user=3", shadowOf(web).getLastLoadedUrl());
    }
}
