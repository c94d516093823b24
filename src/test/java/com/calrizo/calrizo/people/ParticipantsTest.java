package com.calrizo.calrizo.people;

import static org.junit.Assert.assertFalse;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A module's participants (as the module screen opens them for module 10, "Leadership Basics"):
 * the participants the server lists for the module, not its manager or lecturer.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theModulesParticipantsAreListed() {
        DashboardActivity dashboard = PeopleFlow.dashboard();
        ParticipantsActivity participants = Robolectric.buildActivity(ParticipantsActivity.class,
                ParticipantsActivity.createIntent(dashboard, 10)).setup().get();

        AppFlow.waitFor("the participants", () -> PeopleFlow.shows(participants.getWindow().getDecorView(), "Clara Meier")
                && PeopleFlow.shows(participants.getWindow().getDecorView(), "Eva Schmid"));
        assertFalse(PeopleFlow.shows(participants.getWindow().getDecorView(), "Ben Keller"));
    }
}
