/*
 * Walks the launcher path of splash, tenant, config and dashboard as a device would, and writes a
 * PNG of each screen along the way. Each screen is built from the intent the previous one started.
 * save() numbers its files in call order through the shot counter, so the pictures sort in the
 * order they were taken. Native graphics mode and a fixed 360x640 dp xhdpi configuration draw real
 * pixels at the same image size on every run.
 */
package com.calrizo.calrizo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (README): runs the app from its launcher against the API replacement like a
 * device, tenant code "demo" -> sign-in -> config -> dashboard, and saves a PNG of each screen to
 * target/screens/. Not a *Test, so the normal test run skips it:
 * mvn -B -q test -Dtest=StartTour
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Counter shared by the save calls of one run; it is incremented before use, so the first file
     * is numbered 01.
     */
    private int shot;

    @Test
    public void tenantCodeSignInConfigDashboard() throws IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        save(splash, "splash");

        // One second of main-looper time lets the splash start the tenant screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        save(tenant, "tenant");
        ((EditText) tenant.findViewById(R.id.tenant_address)).setText("demo");
        // A second shot after typing shows the filled-in code.
        save(tenant, "tenant-code");
        tenant.findViewById(R.id.btn_next).performClick();

        Intent config = AppFlow.waitForStarted(tenant, ConfigActivity.class);
        ConfigActivity configScreen = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        save(configScreen, "config");

        Intent dashboard = AppFlow.waitForStarted(configScreen, DashboardActivity.class);
        DashboardActivity dashboardScreen = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        // The dashboard is saved only once its module list shows "Leadership Basics", so the
        // picture includes the loaded modules.
        AppFlow.waitFor("the module list", () -> com.calrizo.calrizo.dashboard.DashboardFlow.listShows(
                dashboardScreen.findViewById(R.id.rv_my_modules), "Leadership Basics"));
        save(dashboardScreen, "dashboard");
    }

    /** Draws the activity's window into a PNG, target/screens/NN-name.png. */
    private void save(Activity activity, String name) throws IOException {
        // Runs queued main-thread work first, so the window shows its latest state.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and createBitmap rejects a zero width or
        // height; xhdpi doubles dp, so the window is laid out at 720x1280 pixels here.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads to two digits: the third call writes 03-tenant-code.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
