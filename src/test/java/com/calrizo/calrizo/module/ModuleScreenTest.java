package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: a tap on a module in the module list opens its screen; the title is the module's name from
 * Realm and the four pages are built once GET modules/{id}/features has answered. Files the
 * badge sync found on the server and the device lacks badge the Content tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreenTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void tapOnModuleOpensItsScreenWithItsPages() {
        ModuleOverviewActivity screen = ModuleFlow.openModule("Leadership Basics");

        AppFlow.waitFor("module pages", () -> screen.getCurrentFragment() != null);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Leadership Basics", ((TextView) screen.findViewById(R.id.title_page_name)).getText().toString());
    }

    @Test
    public void filesTheBadgeSyncFoundOnTheServerBadgeTheContentTab() {
        DashboardActivity dashboard = ModuleFlow.signIn();
        // The content screen's badge sync stores module 10's server files as not yet on the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.createIntent(RuntimeEnvironment.getApplication(), 10, -1, null)).setup().get();
        AppFlow.waitFor("pending files", () -> {
            ModuleFlow.runStartedServices();
            return content.findViewById(R.id.empty_sync_layout).isShown();
        });

        ModuleOverviewActivity screen = ModuleFlow.openModule(dashboard, "Leadership Basics");
        ViewGroup contentTab = screen.findViewById(R.id.action_content);
        AppFlow.waitFor("the content tab's badge", () -> contentTab.getChildCount() > 2);
    }
}
