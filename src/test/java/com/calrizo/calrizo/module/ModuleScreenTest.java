/*
 * Tests the module screen itself: opening it, reopening it offline, syncing files from the Files
 * tab, and the Content tab badge. Page count and title are checked once a current fragment exists.
 * The offline test reuses the first launch's intent after cutting connectivity and stopping the
 * server, so everything shown must come from Realm. The two sync tests grant storage permissions,
 * drain or run started services explicitly, and poll the views until the synced data shows.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.module.more.MoreFragment;
import com.calrizo.calrizo.ui.module.section3.SectionFragment;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: a tap on a module in the module list opens its screen; the title is the module's name from
 * Realm and the four pages are built once GET modules/{id}/features has answered. Opened again
 * without network, it still shows the title, pages and module features that Realm holds. The
 * Files tab's Sync (its file menu) runs ACTION_SYNC_FILE_LIST; on its end the tab
 * (FileListSyncReceiver, and the list's own FileSyncController) lists the synced files in place of
 * "Files not published yet". Files the
 * badge sync found on the server and the device lacks badge the Content tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreenTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void tapOnModuleOpensItsScreenWithItsPages() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");

        // getCurrentFragment stays null until the pager is populated, so it is used as the signal
        // that the pages exist.
        AppFlow.waitFor("module pages", () -> screen.getCurrentFragment() != null);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Four pages, the same count the offline test expects for a module with a tab turned off.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Leadership Basics", ((TextView) screen.findViewById(R.id.title_page_name)).getText().toString());
        ModuleFlow.assertShown(screen.findViewById(R.id.title_page_name));
        ModuleFlow.assertShown(screen.findViewById(R.id.bottom_navigation));
    }

    @Test
    public void withoutNetworkAModuleOpenedBeforeShowsWhatRealmHolds() {
        // "Digital Strategy" has its collaboration tab off (GET modules/11/features), which the
        // first open stores in Realm; the default the app takes when the features fail shows it.
        ModuleOverviewActivity first = ModuleFlow.openModule("Digital Strategy");
        AppFlow.waitFor("module pages", () -> first.getCurrentFragment() != null);
        // The launch intent is kept, so the second screen opens the same module.
        Intent open = first.getIntent();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection, and stopping the server also
        // makes any request that still goes out fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.stop();

        // A fresh activity built from the same intent, which must build its pages without any
        // answer from the server.
        ModuleOverviewActivity screen = Robolectric.buildActivity(ModuleOverviewActivity.class, open).setup().get();

        // Tapping More checks that the pages were built offline and gives the view whose entries
        // depend on the module's features.
        View more = ModuleTabs.tap(screen, R.id.action_more, MoreFragment.class).getView();
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("Digital Strategy", ((TextView) screen.findViewById(R.id.title_page_name)).getText().toString());
        // GONE can only come from the features stored on the first open, because the failure
        // default would show the shared folder.
        assertEquals(View.GONE, more.findViewById(R.id.go_to_shared_folder).getVisibility());
        // Participants stays visible, so only the collaboration entry was turned off.
        assertEquals(View.VISIBLE, more.findViewById(R.id.go_to_participants).getVisibility());
        ModuleFlow.assertShown(more.findViewById(R.id.go_to_participants));
    }

    @Test
    public void syncInTheFilesTabsMenuListsTheModulesFiles() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the screen opens, since the file sync needs them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");
        TextView empty = ModuleTabs.tap(screen, R.id.action_content, SectionFragment.class).getView().findViewById(R.id.empty);
        // Before any sync, the Content tab shows only the empty notice.
        AppFlow.waitFor("empty notice", () -> empty.isShown() && "Files not published yet".contentEquals(empty.getText()));
        ModuleFlow.assertShown(empty);
        // The syncs the dashboard requested are left aside, so the files below come from this Sync.
        while (shadowOf(app).getNextStartedService() != null) {
            shadowOf(app).getNextStartedService();
        }

        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_sync, 0);

        // The started sync service is run explicitly here, rather than by the framework.
        AppFlow.runService("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
        // A one-element array lets the lambda hand the page view out, because captured locals must
        // be effectively final.
        View[] page = new View[1];
        AppFlow.waitFor("synced files", () -> {
            // The page is fetched again on each poll rather than once, so a page view that was
            // replaced is still found.
            page[0] = ModuleTabs.page(screen, SectionFragment.class).getView();
            View list = page[0].findViewById(R.id.rv_group_files);
            AppFlow.layout(list);
            // Both a file and a folder of the module must be listed.
            return ModuleFlow.containsText(list, "Syllabus.pdf") && ModuleFlow.containsText(list, "Week 1");
        });
        // Once files are listed, the empty notice must no longer be shown.
        assertFalse(page[0].findViewById(R.id.empty).isShown());
        // Confirms that the file's row is actually on screen.
        ModuleFlow.shownRow(page[0].findViewById(R.id.rv_group_files), "Syllabus.pdf");
    }

    @Test
    public void filesTheBadgeSyncFoundOnTheServerBadgeTheContentTab() {
        // The dashboard is kept, so the module is later opened from this same dashboard.
        DashboardActivity dashboard = ModuleFlow.signIn();
        // The content screen's badge sync stores module 10's server files as not yet on the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The content screen is opened for module 10 only so that its badge sync stores the
        // server's files.
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.createIntent(RuntimeEnvironment.getApplication(), 10, -1, null)).setup().get();
        // Only the badge sync runs: the dashboard's auto sync would download the files.
        AppFlow.runService("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST");
        // The empty-sync layout showing means the files were stored as pending.
        AppFlow.waitFor("pending files", () -> content.findViewById(R.id.empty_sync_layout).isShown());

        // Opened through the dashboard kept above.
        ModuleOverviewActivity screen = ModuleFlow.openModule(dashboard, "Leadership Basics");
        ViewGroup contentTab = screen.findViewById(R.id.action_content);
        // The tab's item view gains a child when the badge is attached; more than two children is
        // taken as the badge being shown.
        AppFlow.waitFor("the content tab's badge", () -> contentTab.getChildCount() > 2);
    }
}
