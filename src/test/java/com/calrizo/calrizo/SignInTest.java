/*
 * Runs the tenant-code sign-in for "demo" against the ApiServerRule server and checks what it
 * leaves behind. The first test follows TenantActivity to ConfigActivity and checks the repository
 * ids, the Realm tenant path, and the feature flags and language in SharedPreferencesAppSettings;
 * config then starts the dashboard. The second test sets the calrizo.account system property to an
 * account the server answers with 401, and the finally block clears the property so it cannot leak
 * into later tests.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/**
 * Tenant code, Auth0 sign-in (stand-in) and config against the replacement server: the session,
 * the user's Realm and the tenant's feature flags are stored, then config opens the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    @Test
    public void signInStoresTheSessionAndConfigOpensTheDashboard() {
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                TenantActivity.createIntent(app)).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();

        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        // The authenticated toast has appeared by the time config is started.
        assertEquals(app.getString(R.string.authenticated), ShadowToast.getTextOfLatestToast());
        String email = "anna.berger@demo.example";
        // Expected realm id: Base64, without wraps, of "t-demo" followed by the e-mail, so the
        // prefix here is the tenant id, not the bare code "demo".
        String realmId = Base64.encodeToString(("t-demo" + email).getBytes(), Base64.NO_WRAP);
        assertEquals("demo-client-id", app.repository.getClientId());
        assertEquals(realmId, app.repository.getRealmId());
        assertEquals(Integer.valueOf(1), app.repository.getUserId());
        assertTrue(app.repository.isAuthenticated());
        try (Realm realm = Realm.getDefaultInstance()) {
            FilePathDb path = realm.where(FilePathDb.class).findFirst();
            assertEquals("demo", path.getSubdomainName());
            assertEquals("Demo Academy", path.getTenantFullName());
        }
        SharedPreferencesAppSettings settings = new SharedPreferencesAppSettings(app);
        assertTrue(settings.isChatFeatureEnabled());
        assertFalse(settings.isCopyrightFeatureEnabled());
        // The language comes from the sign-in, since no switch happened: de-DE.
        assertEquals("de-DE", settings.getLanguage());

        ConfigActivity configScreen = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        Intent dashboard = AppFlow.waitForStarted(configScreen, DashboardActivity.class);
        // The logo is checked once config has handed over, and must end in the server's logo asset
        // path.
        assertTrue(settings.getTenantLogo().endsWith("/assets/logo-demo.png"));
        // Config finishes itself after starting the dashboard, so going back does not return to
        // it.
        assertTrue(configScreen.isFinishing());
        // Building the dashboard checks that it starts with the stored session without throwing.
        Robolectric.buildActivity(DashboardActivity.class, dashboard).setup();
    }

    @Test
    public void anAccountTheServerDoesNotKnowIsNotSignedIn() {
        // Switches the sign-in to an account the server does not know.
        System.setProperty("calrizo.account", "nobody@demo.example");
        try {
            TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                    TenantActivity.createIntent(app)).setup().get();
            ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
            tenant.findViewById(R.id.btn_next).performClick();

            // GET me answers 401: the session is logged out and no user is stored.
            AppFlow.waitFor("unauthorized message", () -> app.getString(R.string.unauthorized_error_message)
                    .equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(app.repository.isAuthenticated());
            assertTrue(android.text.TextUtils.isEmpty(app.repository.getRealmId()));
        } finally {
            System.clearProperty("calrizo.account");
        }
    }
}
