/*
 * Shared steps for dashboard tests. signedIn follows the real start path: splash, the tenant
 * lookup with code demo, sign-in and config. It returns the intent ConfigActivity starts for the
 * dashboard, and dashboard builds and sets up that activity. shows and listShows search a view
 * tree for a TextView with exactly the given text. get reads an API path with a token built for
 * ACCOUNT, without relying on the app's stored tokens.
 */
package com.calrizo.calrizo.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * The way to the dashboard as a first user takes it: the launcher, tenant code "demo", sign-in
 * (the Auth0 stand-in signs in anna.berger@demo.example), config, then the dashboard.
 */
public final class DashboardFlow {
    /**
     * The account that the sign-in in signedIn ends with; get builds its bearer token for it.
     */
    static final String ACCOUNT = "anna.berger@demo.example";

    private DashboardFlow() {
    }

    /**
     * Each call repeats the whole start path, so every dashboard comes from a fresh sign-in.
     */
    static ActivityController<DashboardActivity> dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class, signedIn()).setup();
    }

    /** The intent of the dashboard that the config screen starts after sign-in. */
    static Intent signedIn() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the manifest, so the splash starts as it would from
        // the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advancing the main looper by one second lets the splash start its next activity, which
        // is then built as the tenant screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        // waitForStarted returns the intent a screen started, and that intent is built as the next
        // real activity.
        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        ConfigActivity configScreen = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        return AppFlow.waitForStarted(configScreen, DashboardActivity.class);
    }

    /** Whether a TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // Searches depth first and stops at the first match. A TextView matches only when its
        // whole text equals the given text; contentEquals also works on styled text. Views that
        // are neither a TextView nor a group never match.
        if (root instanceof TextView) {
            return text.contentEquals(((TextView) root).getText());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the list, laid out, shows exactly this text in one of its rows. */
    public static boolean listShows(View list, String text) {
        // Rows of a list exist as child views only after layout, so it is laid out before the
        // search.
        AppFlow.layout(list);
        return shows(list, text);
    }

    /** GET on the API replacement as the signed-in account; the body as text. */
    static String get(String baseUrl, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        // The token is built for ACCOUNT in tenant demo. The body's lines are joined with
        // newlines, so a trailing newline is dropped.
        c.setRequestProperty("Authorization", "Bearer " + ApiServer.accessToken(ACCOUNT, "demo"));
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            return in.lines().collect(Collectors.joining("\n"));
        }
    }
}
