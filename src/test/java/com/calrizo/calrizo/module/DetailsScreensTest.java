/*
 * Holds two navigation tests. The first opens a module's schedule tab, runs the schedule service
 * and finds the event row by its name. It clicks the nearest ancestor that has a click listener,
 * builds EventDetailsActivity from the intent that click started, and checks the title and card
 * texts. The second opens Syllabus.pdf's preview, follows the version history menu item into
 * VersionHistoryActivity, and checks that its link back starts a preview carrying the same file
 * id.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J17: a tap on a schedule row opens the details of the event that row names. J14: the preview's
 * version history screen is for the previewed file and opens that file's preview again.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsScreensTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void scheduleRowOpensTheEventsDetails() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        ScheduleFragment schedule = ModuleTabs.tap(screen, R.id.action_schedule, ScheduleFragment.class);
        // Runs the schedule service by its action here so that its data is present before the list
        // is checked.
        AppFlow.runService("com.calrizo.calrizo.ACTION_GET_SCHEDULE");
        RecyclerView list = schedule.getView().findViewById(R.id.rv_schedule);
        AppFlow.waitFor("Case study row", () -> {
            // RecyclerView binds rows only during layout, so each pass lays out the list before
            // looking for the text.
            AppFlow.layout(list);
            return ModuleFlow.containsText(list, "Case study");
        });

        // The event card holds the row's click listener.
        View name = ModuleFlow.find(ModuleFlow.shownRow(list, "Case study"), "Case study");
        ModuleFlow.assertShown(name);
        // The walk stops at the first view with a listener, so a listener on the name view itself
        // would be used as it is.
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        name.performClick();
        // Robolectric only records started activities, so each next screen is built here from the
        // captured intent.
        Intent details = AppFlow.waitForStarted(screen, EventDetailsActivity.class);
        EventDetailsActivity event = Robolectric.buildActivity(EventDetailsActivity.class, details).setup().get();

        assertEquals("Case study", String.valueOf(event.getSupportActionBar().getTitle()));
        View card = event.findViewById(R.id.event_details_view);
        assertTrue(ModuleFlow.containsText(card, "Case study"));
        ModuleFlow.assertShown(ModuleFlow.find(card, "Group work on the case"));
        assertTrue(ModuleFlow.containsText(card, "Online"));
        assertTrue(ModuleFlow.containsText(card, "Group work on the case"));
        assertTrue(ModuleFlow.containsText(card, "Leadership Basics"));
        assertTrue(ModuleFlow.containsText(card, event.getString(R.string.module_event)));
    }

    @Test
    public void previewsVersionHistoryIsForThePreviewedFile() {
        ModuleFlow.signIn();
        ContentActivity content = ModuleFlow.syncedContent(10);
        ModuleFlow.row(content.findViewById(R.id.rv_group_files), "Syllabus.pdf");
        FileModel syllabus = ModuleFlow.file("Syllabus.pdf");
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class,
                FilePreviewActivity.getStartIntent(content, syllabus)).setup().get();

        shadowOf(preview).clickMenuItem(R.id.action_version_history);
        VersionHistoryActivity history = Robolectric.buildActivity(VersionHistoryActivity.class,
                AppFlow.waitForStarted(preview, VersionHistoryActivity.class)).setup().get();
        // The history screen's title is the fixed version history string rather than the file
        // name, so the id check below is what ties it to the file.
        assertEquals(history.getString(R.string.version_history), String.valueOf(history.getSupportActionBar().getTitle()));

        ModuleFlow.assertShown(history.findViewById(R.id.go_to_version_file));
        history.findViewById(R.id.go_to_version_file).performClick();
        Intent again = AppFlow.waitForStarted(history, FilePreviewActivity.class);
        // arg_file_id carries the file id in the preview's start intent and must equal the id of
        // the file that was previewed.
        assertEquals(syllabus.getId(), again.getStringExtra("arg_file_id"));
    }
}
