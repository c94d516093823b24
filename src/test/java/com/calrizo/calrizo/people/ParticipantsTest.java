package com.calrizo.calrizo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.realmmodels.Participant;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;
import com.calrizo.calrizo.ui.participants.adapter.ParticipantListAdapter;
import com.calrizo.raumgestalter.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;

/**
 * A module's participants (as the module screen opens them for module 10, "Leadership Basics"):
 * the participants the server lists for the module, not its manager or lecturer; with more of them
 * than one page of modules-users holds (20), the pages are fetched to the last and all are listed;
 * tapping one opens their card with their e-mail and phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theModulesParticipantsAreListed() {
        DashboardActivity dashboard = PeopleFlow.dashboardWithModules();
        ParticipantsActivity participants = Robolectric.buildActivity(ParticipantsActivity.class,
                ParticipantsActivity.createIntent(dashboard, 10)).setup().get();

        AppFlow.waitFor("the participants", () -> PeopleFlow.shows(participants.getWindow().getDecorView(), "Clara Meier")
                && PeopleFlow.shows(participants.getWindow().getDecorView(), "Eva Schmid"));
        assertFalse(PeopleFlow.shows(participants.getWindow().getDecorView(), "Ben Keller"));
    }

    @Test
    public void participantsOfEveryPageAreListed() throws Exception {
        // Module 10 with 25 more participants: 28 in all, on two pages of 20.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        JsonArray members = null;
        for (com.google.gson.JsonElement module : seed.getAsJsonArray("modules")) {
            if (module.getAsJsonObject().get("id").getAsInt() == 10) {
                members = module.getAsJsonObject().getAsJsonArray("members");
            }
        }
        Set<String> expected = new TreeSet<>(java.util.Arrays.asList("Clara", "David", "Eva"));
        for (int i = 1; i <= 25; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("id", 2000 + i);
            user.addProperty("tenant", "demo");
            user.addProperty("first_name", "Pupil" + (char) ('A' + i));
            user.addProperty("last_name", "Nr " + i);
            user.addProperty("email", "pupil" + i + "@demo.example");
            seed.getAsJsonArray("users").add(user);
            JsonObject member = new JsonObject();
            member.addProperty("id", 2500 + i);
            member.addProperty("user", 2000 + i);
            member.addProperty("role", "participant");
            members.add(member);
            expected.add("Pupil" + (char) ('A' + i));
        }
        api.reseed(seed.toString());

        DashboardActivity dashboard = PeopleFlow.dashboardWithModules();
        ParticipantsActivity participants = Robolectric.buildActivity(ParticipantsActivity.class,
                ParticipantsActivity.createIntent(dashboard, 10)).setup().get();

        RecyclerView list = participants.findViewById(R.id.rv_module_participants);
        ParticipantListAdapter adapter = (ParticipantListAdapter) list.getAdapter();
        AppFlow.waitFor("28 participants", () -> adapter.getItemCount() == 28);
        Set<String> shown = new TreeSet<>();
        for (Participant participant : adapter.getItems()) {
            shown.add(participant.getFirstName());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void aParticipantsCardShowsTheirContact() {
        DashboardActivity dashboard = PeopleFlow.dashboardWithModules();
        ParticipantsActivity participants = Robolectric.buildActivity(ParticipantsActivity.class,
                ParticipantsActivity.createIntent(dashboard, 10)).setup().get();
        AppFlow.waitFor("the participants", () -> PeopleFlow.shows(participants.getWindow().getDecorView(), "Clara Meier"));
        android.view.View row = PeopleFlow.find(participants.getWindow().getDecorView(), "Clara Meier");
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();

        ParticipantActivity card = Robolectric.buildActivity(ParticipantActivity.class,
                AppFlow.waitForStarted(participants, ParticipantActivity.class)).setup().get();
        AppFlow.waitFor("Clara's contact", () -> PeopleFlow.shows(card.getWindow().getDecorView(), "clara.meier@demo.example"));
        assertTrue(PeopleFlow.shows(card.getWindow().getDecorView(), "+41 44 000 00 03"));
    }
}
