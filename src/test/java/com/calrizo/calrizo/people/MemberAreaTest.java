/*
 * Checks that choosing the drawer's member-area item on the dashboard loads the tenant's
 * member-area page into the fragment's web view. The dashboard comes from PeopleFlow's sign-in
 * walk against a fresh in-process API server from the rule. The expected address is built from
 * that server's base URL.
 */
package com.calrizo.calrizo.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.calrizo.calrizo.memberarea2.MemberAreaFragment;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Dashboard drawer "Member area": the page the server names for the tenant (GET member-area-url)
 * opens in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAreaTest {
    /**
     * A new server for each test, so the expected URL below follows whatever port it was given.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theTenantsMemberAreaPageOpens() {
        DashboardActivity dashboard = PeopleFlow.dashboard();
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.menu_member_area_tab));
        AppFlow.waitFor("member area", () -> dashboard.getSupportFragmentManager().findFragmentByTag(MemberAreaFragment.TAG) != null);
        WebView web = dashboard.getSupportFragmentManager().findFragmentByTag(MemberAreaFragment.TAG).getView().findViewById(R.id.web_view);

        // Stripping a trailing slash keeps a base URL that ends in "/" from producing a double
        // slash before member-area.
        String expected = api.baseUrl().replaceAll("/$", "") + "/member-area/demo";
        // The page address comes from a server call, so the load happens some time after the
        // fragment appears.
        AppFlow.waitFor("the member-area page", () -> expected.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(expected, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView measures to 0x0, so the space the page gets is its refresh wrapper's.
        AppFlow.assertShown("the member area page", (android.view.View) web.getParent());
    }
}
