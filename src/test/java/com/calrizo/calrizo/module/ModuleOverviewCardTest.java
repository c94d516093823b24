package com.calrizo.calrizo.module;

import android.widget.TextView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J2/J4: the overview page's card shows the module and its Zoom meeting from
 * GET /zoom/modules/{id}/meeting: password, meeting id and moderator in their own fields; the
 * module's responsible person, tapped there, opens their card.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleOverviewCardTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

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
    public void theResponsiblePersonsCardOpensFromTheOverview() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ModuleOverviewFragment overview = ModuleTabs.page(screen, ModuleOverviewFragment.class);
        AppFlow.waitFor("the responsible person", () -> ModuleFlow.containsText(overview.getView(), "Ben Keller"));
        android.view.View name = find(overview.getView(), "Ben Keller");
        while (!name.hasOnClickListeners()) {
            name = (android.view.View) name.getParent();
        }
        name.performClick();

        ResponsibleActivity card = Robolectric.buildActivity(ResponsibleActivity.class,
                AppFlow.waitForStarted(screen, ResponsibleActivity.class)).setup().get();
        AppFlow.waitFor("Ben's contact", () -> ModuleFlow.containsText(card.getWindow().getDecorView(), "ben.keller@demo.example"));
    }

    private static TextView find(android.view.View root, String text) {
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
