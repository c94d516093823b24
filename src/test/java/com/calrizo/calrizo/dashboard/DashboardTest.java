/*
 * Tests the signed-in dashboard activity under Robolectric against the local API server that the
 * rule field gives each test. Most tests take an activity from DashboardFlow.dashboard() and drive
 * it by direct calls such as onNavigationItemSelected or onSectionSelected. They then inspect the
 * drawer's NavigationView, the fragment container, the started services or the server's request
 * log. The push-token test must put Firebase's token store and the stored token in place before
 * the activity is built. The sign-out test starts a second server from an edited seed, points the
 * app at it, walks splash, tenant, config and dashboard in that order, and stops the server in
 * finally.
 */
package com.calrizo.calrizo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calrizo.calrizo.community2.CommunityFragment;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.memberarea2.MemberAreaFragment;
import com.calrizo.calrizo.modulelist.ModuleListFragment;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsFragment;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.raumgestalter.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

/**
 * After sign-in the dashboard shows the user and the tenant's logo in the drawer header, the
 * drawer entries of the tenant's features, each opening its screen in the dashboard, and asks
 * for an instant auto-sync when it comes to the front; at start it registers the device's push
 * token with the server; a tenant config that now names the login app signs an Auth0 session out.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void dashboardShowsTheUserTheFeatureEntriesAndKicksTheAutoSync() {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();

        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // The header fills in only after the profile loads, so the name is checked inside a
        // waited-for condition rather than asserted at once.
        AppFlow.waitFor("the profile in the drawer header",
                () -> DashboardFlow.shows(drawer.getHeaderView(0), "Anna Berger"));
        // The demo tenant has community (an edman URL), chat, groups and the member area on.
        for (int id : new int[]{R.id.action_module_list, R.id.action_global_calendar, R.id.action_profile,
                R.id.menu_community, R.id.menu_inbox, R.id.menu_groups, R.id.menu_member_area_tab}) {
            // The resource entry name is the failure message, so a missing item is reported by
            // name, for example "menu_groups".
            assertNotNull(dashboard.getResources().getResourceEntryName(id), drawer.getMenu().findItem(id));
        }
        // getTitle returns a CharSequence, which never equals the String from getString, hence
        // String.valueOf; a null title becomes "null" and fails.
        assertEquals(dashboard.getString(R.string.module_title), String.valueOf(dashboard.getSupportActionBar().getTitle()));

        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService removes and returns the started services in order and gives null
        // when none are left, so the loop drains them all; kicked turns true once any one of them
        // matches and then stays true.
        boolean kicked = false;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
             started = shadowOf(app).getNextStartedService()) {
            // Both the action and the instant flag must match; a sync intent without
            // EXTRA_CHECK_SYNC_INSTANT falls back to false and does not count.
            kicked |= "com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST".equals(started.getAction())
                    && started.getBooleanExtra("EXTRA_CHECK_SYNC_INSTANT", false);
        }
        assertTrue("auto sync requested on resume", kicked);
    }

    @Test
    public void eachDrawerEntryOpensItsScreenInTheDashboard() {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // Each pair holds a drawer item id and the fragment class expected in
        // R.id.fragment_container; the module list comes last, so it is checked after switching
        // away from the start page.
        Object[][] targets = {
                {R.id.action_global_calendar, ScheduleFragment.class},
                {R.id.action_profile, ProfileOverviewFragment.class},
                {R.id.menu_community, CommunityFragment.class},
                {R.id.menu_inbox, ConversationsFragment.class},
                {R.id.menu_groups, GroupsFragment.class},
                {R.id.menu_member_area_tab, MemberAreaFragment.class},
                {R.id.action_module_list, ModuleListFragment.class}};
        for (Object[] target : targets) {
            String entry = dashboard.getResources().getResourceEntryName((int) target[0]);
            // A true result means the dashboard handled the item; the entry name labels a failure.
            assertTrue(entry, dashboard.onNavigationItemSelected(drawer.getMenu().findItem((int) target[0])));
            AppFlow.waitFor(entry, () -> {
                Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // equals is called on the expected class, so an empty container (null) compares
                // false instead of throwing, and the short-circuit reaches isResumed only with a
                // non-null fragment.
                return target[1].equals(shown == null ? null : shown.getClass()) && shown.isResumed();
            });
        }
    }

    @Test
    public void theDashboardRegistersTheDevicesPushTokenWithTheServer() throws Exception {
        // Firebase keeps its token store in a static, which outlives a test in Robolectric (unlike
        // an app process) with an earlier test's preferences: open it afresh on this test's.
        Application app = RuntimeEnvironment.getApplication();
        // Replaces FirebaseMessaging's private static "store" with a new Store built on this
        // test's application, through reflection.
        ReflectionHelpers.setStaticField(FirebaseMessaging.class, "store", ReflectionHelpers.callConstructor(
                Class.forName("com.google.firebase.messaging.Store"), ReflectionHelpers.ClassParameter.from(Context.class, app)));
        // Only the intent is taken here, so the stored token can be put in place before the
        // activity starts.
        Intent dashboard = DashboardFlow.signedIn();
        // The tenant screen deleted the device's old FCM token. FCM's new one would come through
        // Play services, which are not here: it is put where Firebase keeps the token it got.
        String version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", new JSONObject()
                        .put("token", "fcm-token-of-annas-phone").put("appVersion", version)
                        .put("timestamp", System.currentTimeMillis()).toString())
                .commit();

        // setup takes the activity through create, start and resume, which starts the
        // registration.
        Robolectric.buildActivity(DashboardActivity.class, dashboard).setup();
        // The log must contain this exact JSON text for user 1 with the seeded token, so a change
        // on the server in key order or spacing fails the match.
        AppFlow.waitFor("Anna's device on the server", () -> api.log().contains(
                "{\"type\":\"device\",\"user\":1,\"device\":{\"registration_id\":\"fcm-token-of-annas-phone\"}}"));
    }

    @Test
    public void choosingEnglishInTheDrawerFooterSavesTheLanguageOnTheServer() {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        NavigationView footer = dashboard.findViewById(R.id.nav_view_footer);
        // The language item lives in the separate footer NavigationView but goes through the same
        // onNavigationItemSelected handler.
        dashboard.onNavigationItemSelected(footer.getMenu().findItem(R.id.action_language));
        // The sheet is found by the fragment tag "customBottomSheet".
        AppFlow.waitFor("the language sheet",
                () -> dashboard.getSupportFragmentManager().findFragmentByTag("customBottomSheet") != null);

        // Anna's profile is in German; the sheet reports the chosen row back to the dashboard.
        dashboard.onSectionSelected(CheckItem.languageItems(dashboard).get(0), 0);
        // The profile is read back from the server's "me" endpoint; any exception, such as a
        // failed request, counts as not yet saved instead of failing the test.
        AppFlow.waitFor("the language on the server", () -> {
            try {
                return DashboardFlow.get(api.baseUrl(), "me").contains("\"en-GB\"");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theDrawerHeaderShowsTheTenantsLogo() throws Exception {
        DashboardActivity dashboard = DashboardFlow.dashboard().get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        ImageView logo = drawer.getHeaderView(0).findViewById(R.id.tenant_logo);
        // The drawer is laid out before each check; instanceof is false both for null and for any
        // other kind of drawable, so only a loaded bitmap passes.
        AppFlow.waitFor("the tenant logo", () -> {
            AppFlow.layout(drawer);
            return logo.getDrawable() instanceof BitmapDrawable;
        });

        // The logo the demo tenant's config names, as the server serves it.
        Bitmap served;
        // The expected image is fetched straight from the test server and decoded with
        // BitmapFactory; try-with-resources closes the stream.
        try (InputStream in = new URL(api.baseUrl() + "assets/logo-demo.png").openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        // Only the top-left pixel is compared, so two images count as the same whenever they agree
        // at (0, 0).
        assertEquals(served.getPixel(0, 0), ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void anAuth0SessionOfATenantThatMovedToTheLoginAppIsSignedOut() throws Exception {
        // Called only for its effects; the returned controller is not used.
        DashboardFlow.dashboard();
        // The demo tenant now signs its users in through the login app; the app starts again.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // String.replace needs the exact text "\"login_app\": false"; if the seed's spacing
        // differs nothing is replaced, and the second server serves the unchanged config.
        ApiServer moved = ApiServer.start(0, seed.replace("\"login_app\": false", "\"login_app\": true"));
        // The app is pointed at the second server through the calrizo.api system property before
        // its component is cleared.
        System.setProperty("calrizo.api", moved.baseUrl());
        CalriZoEduApp.getInstance().clearAppComponent();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            // Advances the main looper by one second, running the splash screen's work due in that
            // span before its started activity is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Each screen is built from the intent started by the one before it, in the order
            // splash, tenant, config, dashboard.
            TenantActivity stored = Robolectric.buildActivity(TenantActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class,
                    AppFlow.waitForStarted(stored, ConfigActivity.class)).setup().get();
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                    AppFlow.waitForStarted(config, DashboardActivity.class)).setup().get();

            // The dashboard has to start TenantActivity as the sign-out lands the user there.
            AppFlow.waitForStarted(dashboard, TenantActivity.class);
            String message = dashboard.getString(R.string.unauthorized_error_message_login_app);
            AppFlow.waitFor("the login-app message", () -> ShadowToast.showedToast(message));
            // The "" default also covers a removed key, so both a cleared and a deleted client_id
            // pass.
            assertEquals("", dashboard.getSharedPreferences("calrizo_credentials.prefs", Context.MODE_PRIVATE).getString("client_id", ""));
        } finally {
            // In finally, so the second server stops even when an assertion above fails.
            moved.stop();
        }
    }
}
