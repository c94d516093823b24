/*
 * Robolectric tests that follow the real launch path. The launcher intent must resolve to
 * SplashActivity, the splash's delayed navigation is advanced by idling the main looper, and each
 * next started activity is built and set up in turn. The first test also checks what application
 * start set up. The second stores a tenant and credentials in the repository before launching. The
 * ApiServerRule field applies around each test.
 */
package com.calrizo.calrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.auth0.android.result.Credentials;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The program's start as a device runs it: the Application, then the launcher's splash screen,
 * which opens the tenant screen, or the config screen when a signed-in session is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * The Application instance that Robolectric created for the test, cast to the app's class.
     */
    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher activity is not the splash.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void appStartsAndTheSplashOpensTheTenantScreenAfterOneSecond() {
        assertSame(app, CalriZoEduApp.getInstance());
        // Application start must have created this notification channel, installed an RxJava error
        // handler and set the repository.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("raumgestalter_channel"));
        assertNotNull(RxJavaPlugins.getErrorHandler());
        assertNotNull(app.repository);

        SplashActivity splash = launch();
        // 900 ms and then 100 ms more: nothing may start before the full second, and the tenant
        // screen must have started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TenantActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself when it hands over.
        assertTrue(splash.isFinishing());
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class, next).setup().get();
        // Without a stored session the tenant screen shows its address field and starts nothing
        // further.
        assertTrue(tenant.findViewById(R.id.tenant_address).isShown());
        assertNull(shadowOf(tenant).getNextStartedActivity());
    }

    @Test
    public void aStoredSessionGoesPastTheTenantScreenToTheConfigScreen() {
        String account = "anna.berger@demo.example";
        // Stores the client and realm ids of a tenant.
        app.repository.edit(editor -> {
            editor.setClientId("demo-client-id");
            editor.setRealmId("stored-realm");
        });
        // As after a sign-in: the Auth0 client of the stored tenant keeps the credentials.
        app.repository.getAuth0Client();
        // Credentials that expire 3 600 000 ms, one hour, after the test's current time.
        app.repository.saveCredentials(new Credentials("id", com.auth0.android.provider.WebAuthProvider.accessToken(account),
                "Bearer", "refresh-" + account, new Date(System.currentTimeMillis() + 3600_000L), "openid"));

        SplashActivity splash = launch();
        // One second of idling covers the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        TenantActivity tenant = Robolectric.buildActivity(TenantActivity.class, next).setup().get();

        // With the stored session, the tenant screen starts the config screen during setup and
        // finishes itself.
        Intent config = shadowOf(tenant).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), config.getComponent().getClassName());
        assertTrue(tenant.isFinishing());
    }
}
