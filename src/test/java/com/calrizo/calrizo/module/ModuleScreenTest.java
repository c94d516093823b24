package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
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
 * without network, it still shows the title and pages from what Realm holds.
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
    public void withoutNetworkAModuleOpenedBeforeShowsWhatRealmHolds() {
        Intent open = ModuleFlow.openModule("Leadership Basics").getIntent();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.stop();

        ModuleOverviewActivity screen = Robolectric.buildActivity(ModuleOverviewActivity.class, open).setup().get();

        AppFlow.waitFor("module pages", () -> screen.getCurrentFragment() != null);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Leadership Basics", ((TextView) screen.findViewById(R.id.title_page_name)).getText().toString());
    }
}
