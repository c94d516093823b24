/*
 * Shared Robolectric steps that take the app from launch to a module screen and inspect what it
 * shows. openModule and signIn first reset LocalBroadcastManager and serve a real
 * SynchronizeFileListService binder. Only then do they walk the tenant, config and dashboard
 * screens, each built from the intent the one before it started; openModule goes through the
 * splash screen first. row, shownRow and find search view trees for an exact text. row polls and
 * runs started services each time, because the screens fill in the background. file reads Realm
 * and get reads the server, so tests can compare the device with the server.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * The way to a module screen: the launcher, tenant code "demo", sign-in, config, the dashboard's
 * module list, then a tap on the module's row.
 */
public final class ModuleFlow {
    private ModuleFlow() {
    }

    /**
     * Full path from the launcher intent. freshBroadcasts and serveSyncService must run before any
     * screen is built, so the screens register with the new manager and bind the served binder.
     */
    static ModuleOverviewActivity openModule(String moduleName) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        freshBroadcasts();
        serveSyncService();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // One second of main-looper time lets the splash screen start its next activity, whose
        // intent then builds TenantActivity.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        // Each later screen is built from the intent that the one before it started, just as the
        // system would start it.
        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        ConfigActivity configScreen = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        Intent dashboardIntent = AppFlow.waitForStarted(configScreen, DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
        return openModule(dashboard, moduleName);
    }

    /** Taps the module's row in the dashboard's module list and opens the screen it starts. */
    static ModuleOverviewActivity openModule(DashboardActivity dashboard, String moduleName) {
        View[] row = new View[1];
        // Polled because the dashboard fills its list after loading; the null check covers a list
        // that is not inflated yet.
        AppFlow.waitFor("module row " + moduleName, () -> {
            RecyclerView list = dashboard.findViewById(R.id.rv_my_modules);
            if (list == null) {
                return false;
            }
            // A forced 1080x4000 measure and layout gives the RecyclerView room to bind rows, so
            // getChildCount covers what it holds.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (containsText(list.getChildAt(i), moduleName)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // A tap on the card lands on its module_click area, which holds the card's listener.
        View card = row[0].findViewById(R.id.module_click);
        (card != null ? card : row[0]).performClick();
        Intent module = AppFlow.waitForStarted(dashboard, ModuleOverviewActivity.class);
        ModuleOverviewActivity screen = Robolectric.buildActivity(ModuleOverviewActivity.class, module).setup().get();
        // The module screen must build from the started intent; a null here fails at once.
        assertNotNull(screen);
        return screen;
    }

    /**
     * Signs in (tenant code "demo", the sign-in stand-in, config) and opens the dashboard until its
     * module list shows, which leaves the user's modules in Realm: the app opens a module's screens
     * (in-app links too) only for a module it knows. Returns the dashboard.
     */
    static DashboardActivity signIn() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        freshBroadcasts();
        serveSyncService();
        // Starts at TenantActivity itself and skips the splash screen that openModule goes
        // through.
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class, TenantActivity.createIntent(app)).setup().get();
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        tenant.findViewById(R.id.btn_next).performClick();
        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        ConfigActivity configScreen = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        Intent dashboardIntent = AppFlow.waitForStarted(configScreen, DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
        // An empty adapter keeps the wait going, so an account without modules ends in a time-out
        // here.
        AppFlow.waitFor("module list", () -> {
            RecyclerView list = dashboard.findViewById(R.id.rv_my_modules);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return dashboard;
    }

    /**
     * LocalBroadcastManager keeps its instance in a static, which outlives a test in Robolectric
     * (unlike an app process): drop it, so an earlier test's screens get none of this test's
     * broadcasts.
     */
    public static void freshBroadcasts() {
        // With the static set to null, the next getInstance creates a new manager with no
        // receivers.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
    }

    /**
     * Robolectric hands bindService a null binder; as the system would, create the file-list sync
     * service and hand its binder to the screens that bind it. The binder is set before create()
     * runs the main looper, so a bind an earlier test left queued gets it too.
     */
    public static void serveSyncService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The controller's service gets onBind before create(), so the binder exists before create
        // runs the looper.
        org.robolectric.android.controller.ServiceController<com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService> service =
                AppFlow.service(com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService.class, null);
        // Registers that binder for the service's component, so later bindService calls for the
        // sync service receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService.class),
                service.get().onBind(new Intent(app, com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService.class)));
        service.create();
    }

    /** Runs the services the app has started, as the manifest resolves their intents. */
    public static void runStartedServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains every recorded start; a service that another one starts while it runs is picked
        // up by the same loop.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            AppFlow.start(intent);
        }
        // Idling afterwards delivers what the services posted to the main thread, such as local
        // broadcasts.
        ShadowLooper.idleMainLooper();
    }

    /** The row of a file list that shows this text, once the list has it; laid out first. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        AppFlow.waitFor("row " + text, () -> {
            // Each poll first runs the started services, so a sync the screen started can fill the
            // list meanwhile.
            runStartedServices();
            // Same forced layout as in openModule; shownRow later brings back the list's own
            // layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (containsText(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The file of this name as Realm holds it (a copy), or null. */
    static com.calrizo.calrizo.data.realmmodels.FileModel file(String name) {
        // try-with-resources closes the Realm; the copyFromRealm copy stays readable after that.
        // Only the first record with that name is returned.
        try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
            com.calrizo.calrizo.data.realmmodels.FileModel file = realm.where(com.calrizo.calrizo.data.realmmodels.FileModel.class)
                    .equalTo("name", name).findFirst();
            return file == null ? null : realm.copyFromRealm(file);
        }
    }

    /** The module's private (content) or shared file tree as the API replacement holds it, as text. */
    static String serverTree(String baseUrl, int moduleId, String root) throws Exception {
        // The root lookup answers with a JSON object whose node field is the root's id; the tree
        // is then fetched for that id.
        String rootNode = get(baseUrl, "modules/" + moduleId + "/nodes/" + root + "-root");
        String id = com.google.gson.JsonParser.parseString(rootNode).getAsJsonObject().get("node").getAsString();
        return get(baseUrl, "nodes/" + id + "/tree");
    }

    /** GET on the API replacement with the signed-in account's token; the body as text. */
    static String get(String baseUrl, String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(baseUrl + path).openConnection();
        // Always sends one fixed account's token, whatever the calrizo.account property holds.
        c.setRequestProperty("Authorization", "Bearer " + server.ApiServer.accessToken("anna.berger@demo.example", "demo"));
        try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8))) {
            // Lines are joined with "\n", so a final line break of the body is dropped.
            return in.lines().collect(java.util.stream.Collectors.joining("\n"));
        }
    }

    /**
     * A module's content screen (the in-app link start) with the server's files synced to the
     * device: returns once the screen has handled the sync's end (its list reload drops a
     * selection made before).
     */
    static com.calrizo.calrizo.ui.module.content.activity.ContentActivity syncedContent(int moduleId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        com.calrizo.calrizo.ui.module.content.activity.ContentActivity screen = Robolectric.buildActivity(
                com.calrizo.calrizo.ui.module.content.activity.ContentActivity.class,
                com.calrizo.calrizo.ui.module.content.activity.ContentActivity.createIntent(RuntimeEnvironment.getApplication(), moduleId, -1, null))
                .setup().get();
        // Only the screen's badge sync runs here: the dashboard's auto sync would download the files.
        AppFlow.runService("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST");
        // The prompt shows once the badge sync has found files that are not yet on the device.
        AppFlow.waitFor("pending files", () -> screen.findViewById(R.id.empty_sync_layout).isShown());
        boolean[] ended = new boolean[1];
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(screen).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, Intent intent) {
                        // |= keeps the flag true once this module's sync has ended; end broadcasts
                        // for other modules leave it as it is.
                        ended[0] |= intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -1) == moduleId;
                    }
                }, new android.content.IntentFilter("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC"));
        // The receiver is registered before this tap starts the sync, so the end broadcast cannot
        // be missed.
        screen.findViewById(R.id.empty_sync_layout).performClick();
        AppFlow.waitFor("end of the file sync", () -> {
            runStartedServices();
            return ended[0];
        });
        return screen;
    }

    /** AppFlow.assertShown, the view named by its id or its text. */
    static void assertShown(View view) {
        // Names the view for AppFlow's message: by its resource entry name when it has an id,
        // otherwise by its quoted text for a TextView, otherwise by its class name.
        AppFlow.assertShown(view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId())
                : view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.getClass().getSimpleName(), view);
    }

    /** The shown row of the list that holds this text (see row), checked with assertShown. */
    public static View shownRow(RecyclerView list, String text) {
        // row leaves the list in the forced 4000 px layout, so the position is taken first and
        // used after the list lays out again at its own size.
        int position = list.getChildAdapterPosition(row(list, text));
        // Back to the list's own layout, scrolled to the row as a user scrolls.
        list.requestLayout();
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        // Null means the row is not laid out in the list's own viewport even after the scroll; the
        // assertion message names the text.
        View shown = list.getLayoutManager().findViewByPosition(position);
        org.junit.Assert.assertNotNull(text + " has no row in the list's own layout", shown);
        org.junit.Assert.assertTrue(containsText(shown, text));
        assertShown(shown);
        return shown;
    }

    /** The TextView under view that shows exactly this text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares the CharSequence as it is, so styled text still matches; the
        // search is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when any TextView under view, the view itself included, shows exactly this text.
     */
    static boolean containsText(View view, String text) {
        return find(view, text) != null;
    }
}
