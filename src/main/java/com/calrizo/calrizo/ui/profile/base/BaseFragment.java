/*
 * Maps ScreenFragment's hooks onto overridable defaults: each ScreenFragment callback forwards to
 * one or more of these methods, whose base versions return 0 or null, or do nothing. A subclass
 * that overrides nothing gets no layout id, no title, no menu and analytics id 0. Paired names
 * chain together, so overriding either one works: getTitle falls back to getToolbarTitle, and
 * getOptionsMenuId falls back to getMenuResId.
 */
package com.calrizo.calrizo.ui.profile.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.progress.ProgressPresenter;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;

import java.util.List;

/**
 * Base of the profile screens shown inside the dashboard and of the office preview. Each screen
 * names its layout, title, menu, injection and cancellables through the hooks below (the office
 * preview uses its own names for some of them), which this class hands to ScreenFragment; a
 * screen that builds its own view returns it from onCreateContent.
 */
public abstract class BaseFragment extends ScreenFragment {

    /**
     * Set by the screens in onAttach when their host is the dashboard.
     */
    protected DashboardActivity dashboardActivity;

    protected int getLayoutId() {
        return 0;
    }

    protected String getTitle() {
        // Override either getTitle or getToolbarTitle; null leaves the action bar title unchanged.
        return getToolbarTitle();
    }

    protected String getToolbarTitle() {
        return null;
    }

    protected int getModuleId() {
        return 0;
    }

    protected int getMenuResId() {
        return 0;
    }

    protected int getOptionsMenuId() {
        // getMenuResId backs getOptionsMenuId in the same way; 0 means no menu.
        return getMenuResId();
    }

    protected void inject(AppComponent component) {
    }

    protected void injectDependencies(AppComponent appComponent) {
    }

    protected void injectComponent(AppComponent appComponent) {
    }

    protected void addPresenters(List<Cancellable> presenters) {
    }

    protected void addModules(List<Cancellable> modules) {
    }

    /**
     * A view the screen builds itself (e.g. through a view binding), or null to inflate
     * getLayoutId.
     */
    protected View onCreateContent(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void refresh() {
    }

    /**
     * The screen's progress bar shows loading and finishing from now on.
     */
    protected void setProgressPresenter(ProgressPresenter progressPresenter) {
        setCallbacks(progressPresenter);
    }

    public void showLoadingProgress() {
        showLoading();
    }

    public void hideProgress() {
        // hideProgress and hideLoading both end in ScreenFragment's refreshData.
        refreshData();
    }

    public void hideLoading() {
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decided once at creation: a menu id that becomes nonzero later gets no menu.
        setHasOptionsMenu(getOptionsMenuId() != 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an action bar; without one the title is not shown.
        if (getTitle() != null && getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getTitle());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getOptionsMenuId() != 0) {
            inflater.inflate(getOptionsMenuId(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View content = onCreateContent(inflater, container);
        // A null from onCreateContent falls back to ScreenFragment's inflation of
        // getContentLayoutId, which is getLayoutId here.
        return content != null ? content : super.createContentView(inflater, container);
    }

    @Override
    protected int getContentLayoutId() {
        return getLayoutId();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return getModuleId();
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // All three injection hooks always run in this order, so a subclass may override any one
        // of them.
        inject(appComponent);
        injectDependencies(appComponent);
        injectComponent(appComponent);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Presenters are added to the shared list before the other modules.
        addPresenters(modules);
        addModules(modules);
    }
}
