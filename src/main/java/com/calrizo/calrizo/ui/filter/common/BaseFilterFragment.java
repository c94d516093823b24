package com.calrizo.calrizo.ui.filter.common;

import androidx.appcompat.app.ActionBar;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;

import java.util.List;

/**
 * Base of the community filter screens. They name their layout, menu and cancellables with their
 * own hooks (the overview and the option list use different names for the same two), which this
 * class hands to ScreenFragment.
 */
public abstract class BaseFilterFragment extends ScreenFragment {

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * 0: the screen inflates its menu itself.
     */
    protected int getMenuResId() {
        return 0;
    }

    protected int getPaddingRes() {
        return 0;
    }

    protected void addCancellables(List<Cancellable> cancellables) {
        addPresenters(cancellables);
    }

    protected void addPresenters(List<Cancellable> cancellables) {
    }

    public void refresh() {
    }

    protected ActionBar getSupportActionBar() {
        return getActionBarCompat();
    }

    @Override
    protected int getContentLayoutId() {
        return getLayoutId();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        addCancellables(modules);
    }
}
