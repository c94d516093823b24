/*
 * Drives the grades screen under Robolectric against the local API server from ApiServerRule,
 * signed in through a system property that each test sets and clears. Two tests open the screen
 * straight from its intent after a sign-in that passes only through the tenant, config and
 * dashboard screens, so no grade book is stored beforehand; one of them stops the server so the
 * load fails. The third reaches the screen the way a participant does, from the module's More tab,
 * and waits for the final grade, the graded units and the certificate to appear.
 */
package com.calrizo.calrizo.module;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.module.more.MoreFragment;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J7/J8: a participant taps More -> Grades; the grades screen shows the final grade (the scheme
 * value of the participant's final grade), the graded units and the certificate from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleGradesTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server rule and
     * stopping it in one test leaves the others untouched.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void signInAsParticipant() {
        // The account is a JVM-wide system property, so it is set before every test and removed
        // after each one to keep it from leaking into later tests in the same JVM.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
    }

    @After
    public void signOut() {
        System.clearProperty("calrizo.account");
    }

    /** A grades link opens the screen before any other screen has stored the module's grade book. */
    @Test
    public void gradesOpenedBeforeTheGradingSchemeWasCheckedShowTheFinalGrade() {
        signInWithoutOpeningAModule();
        // 10 is the module id; setup() takes the activity through create, start and resume, so it
        // begins loading straight away.
        ModuleGradesActivity grades = Robolectric.buildActivity(ModuleGradesActivity.class,
                ModuleGradesActivity.createIntent(RuntimeEnvironment.getApplication(), 10)).setup().get();
        TextView finalGrade = grades.findViewById(R.id.tv_final_grade_value);
        // The grade arrives asynchronously, so the test polls instead of asserting once; "5" is
        // the scheme value of the participant's final grade.
        AppFlow.waitFor("final grade 5", () -> "5".contentEquals(finalGrade.getText()));
    }

    /** A grade book that can't be loaded ends the loading and says so. */
    @Test
    public void gradesThatFailToLoadEndTheLoadingWithAnError() {
        signInWithoutOpeningAModule();
        // The server is stopped before the screen is built, so the grade book request can only
        // fail.
        server.stop();
        ModuleGradesActivity grades = Robolectric.buildActivity(ModuleGradesActivity.class,
                ModuleGradesActivity.createIntent(RuntimeEnvironment.getApplication(), 10)).setup().get();
        View loading = grades.findViewById(R.id.loading_indicator);
        // Both parts must hold at once: a hidden indicator alone could also mean a finished load,
        // so the latest toast must also be the generic error text.
        AppFlow.waitFor("the error, no loading", () -> loading.getVisibility() != View.VISIBLE
                && grades.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in as the dashboard does, which stores no grade book. */
    private static void signInWithoutOpeningAModule() {
        ModuleFlow.freshBroadcasts();
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                TenantActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        // Robolectric doesn't launch started activities, so each hop captures the intent the
        // previous screen started and builds the next activity from it by hand; reaching the
        // dashboard ends the sign-in.
        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        AppFlow.waitForStarted(Robolectric.buildActivity(ConfigActivity.class, config).setup().get(), DashboardActivity.class);
    }

    @Test
    public void moreGradesShowsTheParticipantsGradeBook() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        MoreFragment more = ModuleTabs.tap(screen, R.id.action_more, MoreFragment.class);

        ModuleFlow.assertShown(more.getView().findViewById(R.id.go_to_grades));
        more.getView().findViewById(R.id.go_to_grades).performClick();
        Intent intent = AppFlow.waitForStarted(screen, ModuleGradesActivity.class);
        ModuleGradesActivity grades = Robolectric.buildActivity(ModuleGradesActivity.class, intent).setup().get();

        TextView finalGrade = grades.findViewById(R.id.tv_final_grade_value);
        AppFlow.waitFor("final grade 5", () -> "5".contentEquals(finalGrade.getText()));
        // Lays out the table before it is searched, so its rows exist as child views for the text
        // lookups below.
        AppFlow.layout(grades.findViewById(R.id.grades_table_view));
        // The unit names come translated into the participant's language (de-DE): essay, exam.
        AppFlow.waitFor("graded units", () -> ModuleFlow.containsText(grades.findViewById(R.id.grades_table_view), "Aufsatz")
                && ModuleFlow.containsText(grades.findViewById(R.id.grades_table_view), "Prüfung"));
        AppFlow.waitFor("certificate", () -> "Certificate Leadership Basics".contentEquals(
                ((TextView) grades.findViewById(R.id.tv_certificate_name)).getText()));
        // The waits above only compare text; these checks add that each view is actually shown.
        ModuleFlow.assertShown(finalGrade);
        ModuleFlow.assertShown(ModuleFlow.find(grades.findViewById(R.id.grades_table_view), "Aufsatz"));
        ModuleFlow.assertShown(ModuleFlow.find(grades.findViewById(R.id.grades_table_view), "Prüfung"));
        ModuleFlow.assertShown(grades.findViewById(R.id.tv_certificate_name));
    }
}
