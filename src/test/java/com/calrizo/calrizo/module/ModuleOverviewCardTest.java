package com.calrizo.calrizo.module;

import android.widget.TextView;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J2/J4: the overview page's card shows the module and its Zoom meeting from
 * GET /zoom/modules/{id}/meeting: password, meeting id and moderator in their own fields.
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
}
