/*
 * Follows the More tab's Synchronize chain step by step. After draining the services the other
 * tabs started, it checks that Realm holds none of the file, events or participants. It then taps
 * Synchronize and runs each expected service in order, checking the request filter on each intent
 * to tie the step to the More tab. Finally it reads Realm and the written file, and opens the
 * participants list to see a stored participant shown.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.more.MoreFragment;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * More -> Synchronize: the More tab's receiver (MoreBroadcastReceiver) answers the end of each
 * step by starting the next one: module details, the module's files, its schedule, then its
 * participants, which More -> Participants then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleSyncTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void synchronizeLoadsDetailsFilesScheduleAndParticipantsInTurn() throws Exception {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the chain, so its file step can write to storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MoreFragment more = ModuleTabs.tap(screen, R.id.action_more, MoreFragment.class);
        // The other tabs' own loads are left aside, so each step below is the More tab's.
        while (shadowOf(app).getNextStartedService() != null) {
            shadowOf(app).getNextStartedService();
        }
        // The baseline: nothing the sync brings may be stored yet, so every later value must come
        // from the chain.
        assertEquals(null, ModuleFlow.file("Reading list.txt"));
        assertTrue(events(10).isEmpty());
        assertTrue(participants(10).isEmpty());

        ModuleFlow.assertShown(more.getView().findViewById(R.id.start_synchronize));
        more.getView().findViewById(R.id.start_synchronize).performClick();

        // Each call must find a started intent for its action; the filter value it carries ties
        // that step to the More tab rather than to another tab's request.
        assertEquals("module_details_more", filter(AppFlow.runService("com.calrizo.calrizo.ACTION_LOAD_MODULE_DETAILS")));
        assertEquals("com.calrizo.calrizo.SYNC_FILES_FILTER_more", filter(AppFlow.runService("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST")));
        assertEquals("get_schedule_more", filter(AppFlow.runService("com.calrizo.calrizo.ACTION_GET_SCHEDULE")));
        assertEquals("participants_more", filter(AppFlow.runService("com.calrizo.calrizo.ACTION_LOAD_PARTICIPANTS")));
        // Participants are stored asynchronously after the last step, so the count is polled;
        // three matches the names checked below.
        AppFlow.waitFor("the participants", () -> participants(10).size() == 3);

        FileModel reading = ModuleFlow.file("Reading list.txt");
        // The file's bytes on disk, decoded as UTF-8, are compared, which proves the download
        // wrote the server's content.
        assertEquals("1. The first book\n2. The second book\n",
                new String(Files.readAllBytes(new File(reading.getAbsoluteFilePath()).toPath()), StandardCharsets.UTF_8));
        // events() sorts the names, so the expected order is alphabetical, not chronological.
        assertEquals(List.of("Case study", "Kick-off"), events(10));
        // Stored as the participants screen reads them: the module's participants, not its manager.
        assertEquals(List.of("Clara", "David", "Eva"), participants(10));

        ModuleFlow.assertShown(more.getView().findViewById(R.id.go_to_participants));
        more.getView().findViewById(R.id.go_to_participants).performClick();
        com.calrizo.calrizo.ui.participants.ParticipantsActivity list = org.robolectric.Robolectric.buildActivity(
                com.calrizo.calrizo.ui.participants.ParticipantsActivity.class,
                AppFlow.waitForStarted(screen, com.calrizo.calrizo.ui.participants.ParticipantsActivity.class)).setup().get();
        // The row is looked up by the participant's full name, while Realm was checked by first
        // name only.
        ModuleFlow.shownRow(list.findViewById(R.id.rv_module_participants), "Clara Meier");
    }

    /**
     * Reads the request filter under its extra key; a missing extra gives null, which fails the
     * equality checks.
     */
    private static String filter(Intent step) {
        return step.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER");
    }

    /**
     * First names of the module's participants from Realm, sorted so the comparison does not
     * depend on storage order.
     */
    private static List<String> participants(int moduleId) {
        return RealmQueries.getModuleParticipants(moduleId, "").stream()
                .map(UserDb::getFirstName).sorted().collect(Collectors.toList());
    }

    /**
     * The query result is also filtered by module id in memory, so events of other modules are
     * excluded; the names are then sorted.
     */
    private static List<String> events(int moduleId) {
        return RealmQueries.getScheduleEvents("", 0, moduleId, false).stream()
                .filter(e -> e.getModuleId() == moduleId).map(ScheduleEventDb::getName).sorted().collect(Collectors.toList());
    }
}
