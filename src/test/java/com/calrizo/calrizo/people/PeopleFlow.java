/*
 * Provides the shared setup and lookups for the people tests. dashboard() walks the app from its
 * launcher activity through tenant entry and config: at each step it takes the intent the previous
 * screen started and builds the next activity from it, and profile() builds on that result. find
 * and shows search a view tree depth-first for exact text, and hasObject searches any JSON tree
 * the same way. get reads the in-process server directly, carrying a token for ACCOUNT.
 */
package com.calrizo.calrizo.people;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import server.ApiServer;

/**
 * The way in for the people screens: the launcher, tenant code "demo", sign-in, config, then the
 * dashboard; and a look at the API replacement's store as the signed-in user sees it.
 */
final class PeopleFlow {
    /**
     * get() asks the server for a token for this account in tenant "demo".
     */
    static final String ACCOUNT = "anna.berger@demo.example";

    private PeopleFlow() {
    }

    static DashboardActivity dashboard() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Uses the manifest's launcher intent, so the walk starts where a real launch does.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs main-looper work due within the next second, so the splash has started its next
        // activity before that intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        // Each waitForStarted returns the intent the previous screen launched; without building
        // the next activity from it, the flow would stop at that screen.
        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        ConfigActivity configScreen = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        Intent dashboard = AppFlow.waitForStarted(configScreen, DashboardActivity.class);
        return Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
    }

    /**
     * The dashboard's profile page, opened once the dashboard has stored the signed-in profile
     * (its drawer header shows it): the page and its actions read the stored user.
     */
    static DashboardActivity profile() {
        DashboardActivity dashboard = dashboard();
        // The name in the drawer header is the sign that the profile has been stored, which the
        // profile page depends on.
        AppFlow.waitFor("the stored profile", () -> shows(dashboard.findViewById(R.id.nav_view), "Anna Berger"));
        dashboard.onNavigationItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_profile));
        // go_to_settings exists only once the profile page has been inflated.
        AppFlow.waitFor("the profile", () -> dashboard.findViewById(R.id.go_to_settings) != null);
        return dashboard;
    }

    /** Whether a TextView under root shows exactly this text. */
    static boolean shows(android.view.View root, String text) {
        return find(root, text) != null;
    }

    /** The TextView under root that shows exactly this text, or null. */
    static android.widget.TextView find(android.view.View root, String text) {
        // Trimmed: community rows show the full name plus an empty last name ("Clara Meier ").
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString().trim())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // Children are searched in index order and the first match wins, so with duplicates
            // the earliest in the tree is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the JSON holds, at any depth, an object with this id whose key has this value. */
    static boolean hasObject(com.google.gson.JsonElement json, int id, String key, boolean value) {
        if (json.isJsonObject()) {
            com.google.gson.JsonObject o = json.getAsJsonObject();
            // Example: {"id":3,"done":true} nested anywhere matches hasObject(json, 3, "done",
            // true); a missing or JSON-null key does not match.
            if (o.has("id") && o.get("id").isJsonPrimitive() && o.get("id").getAsInt() == id
                    && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean() == value) {
                return true;
            }
            // The search continues into the members of an object even when its own id matched but
            // the value did not, so nested objects with the same id are also checked.
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                if (hasObject(e.getValue(), id, key, value)) {
                    return true;
                }
            }
        } else if (json.isJsonArray()) {
            for (com.google.gson.JsonElement e : json.getAsJsonArray()) {
                if (hasObject(e, id, key, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** GET on the API replacement with the account's token; the body as text. */
    static String get(String baseUrl, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        // Asks ApiServer.accessToken for a token directly, so these reads do not depend on the
        // app's sign-in.
        c.setRequestProperty("Authorization", "Bearer " + ApiServer.accessToken(ACCOUNT, "demo"));
        // HttpURLConnection throws an IOException here for error statuses; the lines are joined
        // with "\n", so a final line break is dropped.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            return in.lines().collect(Collectors.joining("\n"));
        }
    }
}
