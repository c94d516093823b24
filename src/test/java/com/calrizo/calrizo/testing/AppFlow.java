/*
 * Test helpers that run Robolectric's paused main looper while the app's own threads finish, and
 * that catch what the app starts: screens, services and a search's first debounce. Every wait is
 * built on waitFor's loop: run the main looper's pending tasks, test the condition, sleep 20 ms,
 * and fail after 30 s. TestCalriZoEduApp installs notePause as RxJava's schedule handler. From
 * then on lastPause and pausesOver are written on RxJava's threads and read on the test thread by
 * waitForSearch. Services built through service are handed to the application, whose afterTest
 * destroys them; start and runService build services through it.
 */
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

    /** Idles the main looper until the condition holds; fails after 30 s (a loaded machine). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling first runs whatever worker threads have posted to the main thread, so a
            // result they deliver there is in place before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and leaves the loop, so an interrupted wait is
                // reported through the same failure as a timeout.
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

    /** The last search pause scheduled (a debounce's timer), and those that have run. */
    private static volatile Runnable lastPause;
    /**
     * Both fields are shared between RxJava's scheduler threads, which run the timers, and the
     * test thread, which reads them; hence volatile and a concurrent set.
     */
    private static final java.util.Set<Runnable> pausesOver = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** RxJava's schedule handler (TestCalriZoEduApp): notes each debounce timer and when it has run. */
    static Runnable notePause(Runnable run) {
        // Matches by class name alone, so only debounce timers are wrapped; every other scheduled
        // task passes through untouched.
        if (!run.getClass().getName().endsWith("$DebounceEmitter")) {
            return run;
        }
        // The one-element array lets the lambda record itself: it cannot name itself while it is
        // still being assigned. The wrapper, not run, is both recorded and returned, so the
        // identity in pausesOver matches lastPause.
        Runnable[] pause = new Runnable[1];
        pause[0] = () -> {
            run.run();
            // Added only after the debounced work has run, so membership means the value has
            // already gone downstream.
            pausesOver.add(pause[0]);
        };
        lastPause = pause[0];
        return pause[0];
    }

    /**
     * Waits until the app's search on this view has taken the field's first text: the search
     * subscribes (it listens to the view), its debounce lets the empty text through and skip(1)
     * drops it, so what a user types next is searched.
     */
    public static void waitForSearch(androidx.appcompat.widget.SearchView search) throws ReflectiveOperationException {
        // SearchView keeps its query listener in this private field; it stays null until the app's
        // search has subscribed.
        java.lang.reflect.Field listener = androidx.appcompat.widget.SearchView.class.getDeclaredField("mOnQueryChangeListener");
        listener.setAccessible(true);
        waitFor("the search to listen", () -> {
            try {
                return listener.get(search) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // Read once, after the listener appears, so pauses scheduled later do not change which
        // pause is awaited.
        Runnable first = lastPause;
        waitFor("the search's first pause", () -> pausesOver.contains(first));
    }

    /** Waits for the next activity this one starts and returns its intent. */
    public static Intent waitForStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // Peeking leaves the intent queued when it matches, so it can be taken below. A
            // non-matching start is consumed and dropped, at most one per poll. For example, if
            // the activity starts A and then B while B is awaited, A is dropped on one pass and B
            // is taken on the next.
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
     * screen (once its scrolling parents have scrolled to it, as a user scrolls), no toolbar of the
     * screen covers it, and a view that takes taps carries a word (a text or a description).
     */
    public static void assertShown(String what, View view) {
        // Asks the whole window for a layout, and the idle performs it at the window's real size
        // before anything is measured.
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what + " is not shown", view.isShown());
        assertTrue(what + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        // With immediate set to true, scrolling parents jump to the view's bounds; the idle lets
        // that layout settle before visibility is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = new Rect();
        // Fills onScreen with the visible part in window coordinates; the toolbar check below
        // compares against that same rectangle.
        assertTrue(what + " is off screen", view.getGlobalVisibleRect(onScreen));
        if (view.hasOnClickListeners()) {
            assertTrue(what + " is tapped but carries no word", carriesWord(view));
        }
        for (View bar : toolbars(view.getRootView(), new java.util.ArrayList<>())) {
            Rect barRect = new Rect();
            // A toolbar that holds the view is skipped, since the view always lies inside its own
            // toolbar's bounds.
            if (bar.isShown() && !within(view, bar) && bar.getGlobalVisibleRect(barRect)) {
                assertFalse(what + " " + onScreen + " lies under the toolbar " + barRect, Rect.intersects(onScreen, barRect));
            }
        }
    }

    /**
     * Depth-first. The search does not descend into a toolbar, so a toolbar nested in another is
     * not collected.
     */
    private static java.util.List<View> toolbars(View view, java.util.List<View> found) {
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            found.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                toolbars(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Passes when the view or any shown descendant has a non-empty description or text that is not
     * blank after trimming. An icon button whose image child is described passes; a text of spaces
     * alone does not.
     */
    private static boolean carriesWord(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0
                || view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().trim().length() > 0) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (carriesWord(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean within(View view, View parent) {
        // Includes the view itself, and stops at the first parent that is not a View (the window's
        // root).
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the next service the app started with this action (others are passed over), resolved
     * through the manifest as Android would.
     */
    public static Intent runService(String action) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitFor(action, () -> {
            // Drains the started-service queue up to the first matching action. Every start passed
            // over is removed, so a later call cannot find it.
            Intent next = shadowOf(app).getNextStartedService();
            while (next != null && !action.equals(next.getAction())) {
                next = shadowOf(app).getNextStartedService();
            }
            started[0] = next;
            return next != null;
        });
        assertTrue("no manifest entry for " + action, start(started[0]));
        return started[0];
    }

    /** Runs a started service's intent as the manifest resolves it; false when no service takes it. */
    @SuppressWarnings("unchecked")
    public static boolean start(Intent intent) {
        // Flags of 0 resolve against the manifest's service entries; the result is null when no
        // entry matches the intent.
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null) {
            return false;
        }
        try {
            Class<? extends android.app.Service> service = (Class<? extends android.app.Service>) Class.forName(info.serviceInfo.name);
            // Going through service registers the controller, so the service is destroyed at the
            // test's end. It is started with no flags and start id 1.
            service(service, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return true;
    }

    /** Lays the view out on a phone-sized screen so lists create their rows. */
    public static void layout(View view) {
        // Fixed pixel sizes with EXACTLY specs. The tall 4000 px height lets a list lay out many
        // rows at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
