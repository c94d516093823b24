/*
 * Checks three parts of the module overview page: the Zoom card, the e-learning metrics and the
 * responsible person's entry. Each test opens the module screen, either through
 * ModuleFlow.openModule or by building the activity directly for module 12. It then pages to the
 * overview fragment, polls until the server's data is bound, and asserts values and visibility.
 * Only the signOut hook clears the account property: two tests set it themselves, and the first
 * uses the account that openModule signs in with.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;
import com.calrizo.raumgestalter.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * J2/J4: the overview page's card shows the module and its Zoom meeting from
 * GET /zoom/modules/{id}/meeting: password, meeting id and moderator in their own fields; a
 * participant's e-learning metrics (GET e-learning/modules/{id}/registration-metrics/participant)
 * (the certificate download: CertificateDownloadTest); the module's responsible person (a
 * responsible membership, which is a manager one too), tapped there, opens their card.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleOverviewCardTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Runs after every test, including the one that never sets the property; clearing an absent
     * property simply does nothing.
     */
    @After
    public void signOut() {
        System.clearProperty("calrizo.account");
    }

    @Test
    public void overviewShowsTheModulesZoomMeeting() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);

        // The password view is looked up inside the poll and null-checked, because the card's
        // views may not exist until the meeting answer is bound.
        AppFlow.waitFor("zoom meeting", () -> {
            TextView password = overview.getView().findViewById(R.id.tv_zoom_password);
            return password != null && "lead".contentEquals(password.getText());
        });
        TextView meetingId = overview.getView().findViewById(R.id.tv_zoom_webinar_id);
        // Read once, only after the password showed, since both values come from the same meeting
        // answer.
        org.junit.Assert.assertEquals("812 3456 7890", meetingId.getText().toString());
        // The card repeats the module's name, found anywhere in the page's view tree.
        org.junit.Assert.assertTrue(ModuleFlow.containsText(overview.getView(), "Leadership Basics"));
        ModuleFlow.assertShown(overview.getView().findViewById(R.id.module_title));
        ModuleFlow.assertShown(overview.getView().findViewById(R.id.module_start_date));
        ModuleFlow.assertShown(meetingId);
        ModuleFlow.assertShown(overview.getView().findViewById(R.id.tv_zoom_password));
    }

    @Test
    public void elearningOverviewShowsTheParticipantsMetrics() {
        // Set before signIn, so the sign-in uses this account, whose participant metrics the
        // overview requests.
        System.setProperty("calrizo.account", "clara.meier@demo.example");
        ModuleFlow.signIn();
        // Module 12 is opened directly by id through createIntent, not by a tap in the module
        // list.
        ModuleOverviewActivity screen = Robolectric.buildActivity(ModuleOverviewActivity.class,
                ModuleOverviewActivity.createIntent(RuntimeEnvironment.getApplication(), 12)).setup().get();
        View metrics = ModuleTabs.page(screen, ModuleOverviewFragment.class).getView().findViewById(R.id.module_metrics_view);

        // 1200 s spent, not completed, no score.
        TextView time = metrics.findViewById(R.id.item_metric_success).findViewById(R.id.tv_metric_value);
        // 1200 / 60 = 20, so the total time is shown in whole minutes; the poll waits until the
        // metrics answer has been bound.
        AppFlow.waitFor("total time", () -> "20 minutes".contentEquals(time.getText()));
        // Checked without a wait once the time has shown, so it must be bound in the same pass as
        // the time.
        assertEquals("No", ((TextView) metrics.findViewById(R.id.item_metric_completed).findViewById(R.id.tv_metric_value)).getText().toString());
        ModuleFlow.assertShown(time);
    }

    @Test
    public void theResponsiblePersonsCardOpensFromTheOverview() {
        // The account is set before openModule signs in, so that sign-in uses it.
        System.setProperty("calrizo.account", "ben.keller@demo.example");
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);
        View responsibles = overview.getView().findViewById(R.id.responsibles_placeholder);
        // The entry is found by its text, searched through the whole placeholder subtree.
        AppFlow.waitFor("the responsible person", () -> find(responsibles, "Ben Keller") != null);
        // The role label is expected in the same placeholder subtree as the name.
        org.junit.Assert.assertNotNull(find(responsibles, "Lecturer"));
        View name = find(responsibles, "Ben Keller");
        ModuleFlow.assertShown(name);
        // The name's TextView itself has no click listener, so the loop climbs parents to the
        // first view that has one, the row a user would tap. If no ancestor View had a listener,
        // the cast of the non-View root parent would throw.
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        name.performClick();

        // The click only records an intent; the card activity is built from that intent.
        ResponsibleActivity card = Robolectric.buildActivity(ResponsibleActivity.class,
                AppFlow.waitForStarted(screen, ResponsibleActivity.class)).setup().get();
        // The contact e-mail may sit anywhere in the card's window, so the whole decor view is
        // searched.
        AppFlow.waitFor("Ben's contact", () -> ModuleFlow.containsText(card.getWindow().getDecorView(), "ben.keller@demo.example"));
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text contains the
     * given substring. Matching is partial and case-sensitive, so a longer label containing the
     * text also matches. A null root or no match gives null.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
