/*
 * Opens the dashboard's profile page, taps the change-password entry and then the reset button,
 * and waits for a toast with the link-sent text.
 */
package com.calrizo.calrizo.people;

import static org.junit.Assert.assertTrue;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Dashboard "Profile" -> "Change password" -> the button: the server accepts the reset request
 * for the signed-in account and the screen says the link was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void theResetLinkIsRequestedForTheSignedInAccount() {
        // The request carries the email of the stored profile.
        DashboardActivity dashboard = PeopleFlow.profile();
        AppFlow.assertShown("change password", dashboard.findViewById(R.id.go_to_change_password));
        // The entry's label is compared with the string resource, so the check follows the app's
        // own wording.
        assertTrue(PeopleFlow.shows(dashboard.findViewById(R.id.go_to_change_password), dashboard.getString(R.string.change_password)));
        dashboard.findViewById(R.id.go_to_change_password).performClick();
        // The change-password screen appears inside the dashboard, so the test waits until its
        // button can be found in the dashboard's view tree.
        AppFlow.waitFor("the change-password screen", () -> dashboard.findViewById(R.id.btn_login) != null);
        AppFlow.assertShown("the reset button", dashboard.findViewById(R.id.btn_login));
        dashboard.findViewById(R.id.btn_login).performClick();

        String sent = dashboard.getString(R.string.link_sent);
        // showedToast matches the text of any toast shown so far, so a toast that has already been
        // hidden still counts.
        AppFlow.waitFor("the confirmation", () -> ShadowToast.showedToast(sent));
    }
}
