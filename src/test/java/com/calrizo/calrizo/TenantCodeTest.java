/*
 * Drives the tenant code screen under Robolectric and checks where each kind of input ends up.
 * Each test builds a fresh TenantActivity, types a code into the address field and clicks next.
 * The lookup finishes later, so the tests poll for its toast with AppFlow.waitFor. The client id
 * in app.repository is the outcome the tests check: it is set for a known code and stays empty for
 * an unknown code, no network or a blank field.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.text.TextUtils;

/**
 * The tenant code step: the code is looked up with GET config (EDU-SUBDOMAIN) on the replacement
 * server; an unknown code, no network and an empty field each end with their message and store
 * no tenant.
 */
@RunWith(RobolectricTestRunner.class)
public class TenantCodeTest {
    /**
     * ApiServerRule is a JUnit rule, so its server is set up around every test method, and the
     * lookups that enter starts reach that server.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    /**
     * Builds and sets up a new activity on each call, so tests share no screen state. The click
     * only starts the lookup, so callers must wait for its toast before they assert anything.
     */
    private TenantActivity enter(String code) {
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                TenantActivity.createIntent(app)).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText(code);
        tenant.findViewById(R.id.btn_next).performClick();
        return tenant;
    }

    @Test
    public void aKnownCodeStoresTheTenantAndStartsItsSignIn() {
        // With an empty account property the sign-in after a successful lookup fails with the
        // authentication error toast, which proves the lookup finished and sign-in began. The
        // finally block clears the property so later tests never see it.
        System.setProperty("calrizo.account", "");
        try {
            TenantActivity tenant = enter("demo");
            // The sign-in stand-in answers with a failure when no account is set: the step after
            // the tenant lookup is the tenant's sign-in.
            AppFlow.waitFor("sign-in step", () -> app.getString(R.string.authentication_error).equals(ShadowToast.getTextOfLatestToast()));
            // Both the client id and the support address come from the tenant's config answer, so
            // both being stored shows the lookup's result was kept.
            assertEquals("demo-client-id", app.repository.getClientId());
            assertEquals("support@demo.example", app.getSharedPreferences("app_settings.prefs", Context.MODE_PRIVATE)
                    .getString("support_email", null));
            // The failed sign-in leaves this screen without having started another activity.
            assertNull(shadowOf(tenant).getNextStartedActivity());
        } finally {
            System.clearProperty("calrizo.account");
        }
    }

    @Test
    public void anUnknownCodeShowsTheTenantError() {
        enter("nosuchschool");
        AppFlow.waitFor("tenant error", () -> app.getString(R.string.tenant_config_unavailable).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TextUtils.isEmpty(app.repository.getClientId()));
    }

    @Test
    public void withoutNetworkTheNoNetworkMessageShows() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen show the no-network message instead of a lookup
        // result, and no client id gets stored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        enter("demo");
        AppFlow.waitFor("no-network message", () -> app.getString(R.string.no_network_connection).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TextUtils.isEmpty(app.repository.getClientId()));
    }

    @Test
    public void anEmptyFieldAsksForTheSubdomain() {
        enter("");
        // The blank-field check happens right on the click, so the toast is asserted at once
        // without waitFor. The text is compared as a literal, not as a string resource.
        assertEquals("Please enter tenant sub-domain.", ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.isEmpty(app.repository.getClientId()));
    }
}
