/*
 * Drives the grades journey against the local API server that the rule provides. A system property
 * picks the signed-in account before each test and is cleared after it. The test opens the module
 * screen, taps the More tab, and starts the grades activity from the intent that the More screen
 * fired. Each value on the grades screen is polled until the server's answer has been bound, and
 * only then checked for visibility.
 */
package com.calrizo.calrizo.module;

import android.content.Intent;
import android.widget.TextView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.module.more.MoreFragment;
import com.calrizo.raumgestalter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J7/J8: a participant taps More -> Grades; the grades screen shows the final grade (the scheme
 * value of the participant's final grade), the graded units and the certificate from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleGradesTest {
    /**
     * JUnit makes a new rule instance for each test, because the field is not static, so every
     * test gets its own server.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void signInAsParticipant() {
        // Set before the test body runs, so the sign-in done while opening the module picks up
        // this account.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
    }

    @After
    public void signOut() {
        // Cleared so that the account does not carry over into later tests in the same JVM, which
        // read the same system property.
        System.clearProperty("calrizo.account");
    }

    @Test
    public void moreGradesShowsTheParticipantsGradeBook() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        MoreFragment more = ModuleTabs.tap(screen, R.id.action_more, MoreFragment.class);

        ModuleFlow.assertShown(more.getView().findViewById(R.id.go_to_grades));
        more.getView().findViewById(R.id.go_to_grades).performClick();
        // Robolectric only records the started activity, so the test takes that intent and builds
        // the activity from it. setup() then takes it through create, start and resume.
        Intent intent = AppFlow.waitForStarted(screen, ModuleGradesActivity.class);
        ModuleGradesActivity grades = Robolectric.buildActivity(ModuleGradesActivity.class, intent).setup().get();

        TextView finalGrade = grades.findViewById(R.id.tv_final_grade_value);
        // The final grade arrives asynchronously, so its text is polled rather than read once.
        AppFlow.waitFor("final grade 5", () -> "5".contentEquals(finalGrade.getText()));
        // The table is laid out first, so the cells it holds are measured and placed before their
        // text is searched.
        AppFlow.layout(grades.findViewById(R.id.grades_table_view));
        // The unit names come translated into the participant's language (de-DE): essay, exam.
        AppFlow.waitFor("graded units", () -> ModuleFlow.containsText(grades.findViewById(R.id.grades_table_view), "Aufsatz")
                && ModuleFlow.containsText(grades.findViewById(R.id.grades_table_view), "Prüfung"));
        AppFlow.waitFor("certificate", () -> "Certificate Leadership Basics".contentEquals(
                ((TextView) grades.findViewById(R.id.tv_certificate_name)).getText()));
        // The visibility checks come last, after every value has loaded.
        ModuleFlow.assertShown(finalGrade);
        ModuleFlow.assertShown(ModuleFlow.find(grades.findViewById(R.id.grades_table_view), "Aufsatz"));
        ModuleFlow.assertShown(ModuleFlow.find(grades.findViewById(R.id.grades_table_view), "Prüfung"));
        ModuleFlow.assertShown(grades.findViewById(R.id.tv_certificate_name));
    }
}
