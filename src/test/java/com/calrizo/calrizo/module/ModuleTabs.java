package com.calrizo.calrizo.module;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * The pages of an open module screen, and the background services its pages start.
 */
final class ModuleTabs {
    private ModuleTabs() {
    }

    /** The live page fragment of the given type, once the pager has created it. */
    static <T extends Fragment> T page(ModuleOverviewActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        AppFlow.waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /**
     * Taps the bottom navigation's item of a page as a user does, once the pages are built (a tap
     * before is lost), and returns the page, which then shows.
     */
    static <T extends Fragment> T tap(ModuleOverviewActivity screen, int item, Class<T> type) {
        AppFlow.waitFor("module pages", () -> screen.getCurrentFragment() != null);
        View tab = screen.findViewById(item);
        ModuleFlow.assertShown(tab);
        CharSequence title = ((com.google.android.material.bottomnavigation.BottomNavigationView) screen.findViewById(
                com.calrizo.raumgestalter.R.id.bottom_navigation)).getMenu().findItem(item).getTitle();
        org.junit.Assert.assertTrue("the tab shows no word", title != null && title.length() > 0
                && ModuleFlow.containsText(tab, title.toString()));
        tab.performClick();
        T shown = page(screen, type);
        // The pager scrolls to the page frame by frame, as the screen draws them.
        View decor = screen.getWindow().getDecorView();
        android.graphics.Rect onScreen = new android.graphics.Rect();
        AppFlow.waitFor(type.getSimpleName() + " scrolled in", () -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            return shown.getView().getGlobalVisibleRect(onScreen) && onScreen.width() == shown.getView().getWidth();
        });
        ModuleFlow.assertShown(shown.getView());
        return shown;
    }

    /**
     * Runs the next service the app started with this action (others are passed over), resolved
     * through the manifest as Android would.
     */
    @SuppressWarnings("unchecked")
    static Intent runService(String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        AppFlow.waitFor(action, () -> {
            Intent next = shadowOf(app).getNextStartedService();
            while (next != null && !action.equals(next.getAction())) {
                next = shadowOf(app).getNextStartedService();
            }
            started[0] = next;
            return next != null;
        });
        ResolveInfo info = app.getPackageManager().resolveService(started[0], 0);
        assertNotNull("no manifest entry for " + action, info);
        try {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
            AppFlow.service(service, started[0]).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return started[0];
    }

    /** Lays the view out on a phone-sized screen so lists create their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
