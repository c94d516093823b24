package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1: a tap on a module in the module list opens its screen; the title is the module's name from
 * Realm and the four pages are built once GET modules/{id}/features has answered.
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
}
