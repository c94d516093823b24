package com.calrizo.calrizo.testing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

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

    /**
     * Asserts that a user sees the view: after a real layout of its window at the screen's size
     * (not a measure by hand), it and its parents are visible, it has a size, part of it lies on
     * screen, and the screen's toolbar does not cover it.
     */
    public static void assertShown(String what, View view) {
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what + " is not shown", view.isShown());
        assertTrue(what + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        // Scrolls it into view where a scrolling parent holds it, as a user would.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = new Rect();
        assertTrue(what + " is off screen", view.getGlobalVisibleRect(onScreen));
        View bar = view.getRootView().findViewById(com.calrizo.raumgestalter.R.id.toolbar);
        if (bar != null && bar.isShown() && !within(view, bar)) {
            Rect barRect = new Rect();
            bar.getGlobalVisibleRect(barRect);
            assertFalse(what + " " + onScreen + " lies under the toolbar " + barRect, Rect.intersects(onScreen, barRect));
        }
    }

    private static boolean within(View view, View parent) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }
}
