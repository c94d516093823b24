package com.calrizo.calrizo.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while the app's background work (network, AsyncTask) goes on, and follows
 * the screens the app starts.
 */
public final class AppFlow {
    private AppFlow() {
    }

    /** Idles the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("Timed out waiting for " + what);
    }

    /**
     * Builds a service as the system would (create() and startCommand are the caller's); it is
     * destroyed, with its worker thread and timers, when the test ends.
     */
    public static <T extends android.app.Service> org.robolectric.android.controller.ServiceController<T> service(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ServiceController<T> service = org.robolectric.Robolectric.buildService(type, intent);
        ((TestCalriZoEduApp) org.robolectric.RuntimeEnvironment.getApplication()).built(service);
        return service;
    }

    /** Waits for the next activity this one starts and returns its intent. */
    public static Intent waitForStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = shadowOf(from).getNextStartedActivity();
                return true;
            }
            if (next != null) {
                shadowOf(from).getNextStartedActivity();
            }
            return false;
        });
        assertNotNull(started[0]);
        return started[0];
    }
}
