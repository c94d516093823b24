/*
 * Helpers that reach the module screen's pages. page polls the fragment manager for a live
 * fragment of a given type. tap presses a bottom navigation item, checks that the item shows its
 * title, and waits until the page has scrolled fully into view. tap relies on page, and both rely
 * on AppFlow.waitFor to retry until their condition holds.
 */
package com.calrizo.calrizo.module;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;

/**
 * The pages of an open module screen (AppFlow.runService runs the services they start).
 */
final class ModuleTabs {
    /**
     * Only static helpers, so instances are not allowed.
     */
    private ModuleTabs() {
    }

    /** The live page fragment of the given type, once the pager has created it. */
    static <T extends Fragment> T page(ModuleOverviewActivity screen, Class<T> type) {
        // A holder array, so the lambda can hand its match out.
        Object[] found = new Object[1];
        AppFlow.waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is not created yet or has already been torn down, so
                // it is skipped.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        // found[0] is set once the wait succeeds; the cast checks the type.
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
        // The item must show its menu title as text, so an icon-only item fails here.
        org.junit.Assert.assertTrue("the tab shows no word", title != null && title.length() > 0
                && ModuleFlow.containsText(tab, title.toString()));
        tab.performClick();
        T shown = page(screen, type);
        // The pager scrolls to the page frame by frame, as the screen draws them.
        View decor = screen.getWindow().getDecorView();
        android.graphics.Rect onScreen = new android.graphics.Rect();
        AppFlow.waitFor(type.getSimpleName() + " scrolled in", () -> {
            // Each poll advances the main looper by 16 ms, about one frame, then draws the window
            // into a throwaway bitmap, so the pager's scroll moves on.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            // The page counts as scrolled in when its whole width is visible, that is, when the
            // visible rect is as wide as the view.
            return shown.getView().getGlobalVisibleRect(onScreen) && onScreen.width() == shown.getView().getWidth();
        });
        ModuleFlow.assertShown(shown.getView());
        return shown;
    }
}
