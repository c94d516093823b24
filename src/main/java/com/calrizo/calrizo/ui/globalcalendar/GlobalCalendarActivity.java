/*
 * Screen that hosts the schedule fragment for the global calendar and routes toolbar actions to
 * it. onCreate adds the fragment under the tag ScheduleFragment. Every action looks it up by that
 * tag and does nothing while it is absent. The options menu supplies the SearchView that the
 * fragment reads through getSearchView. The presenter is injected in initComponent and added to
 * the Cancellable list in setModules.
 */
package com.calrizo.calrizo.ui.globalcalendar;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.ActivityGlobalCalendarBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.MenuUtils;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.calrizo.ui.module.schedule.SearchViewProvider;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class GlobalCalendarActivity extends BaseActivity implements GlobalCalendarView, SearchViewProvider, SelectionListener {

    /**
     * onCreate calls resume on this field, so injection must have set it by then.
     */
    GlobalCalendarPresenter
            presenter;

    ActivityGlobalCalendarBinding binding;

    SearchView searchView;

    @Override
    protected void initContentView() {
        binding = ActivityGlobalCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void refreshSchedule() {
        if (getScheduleFragment() != null) {
            getScheduleFragment().refreshSchedule();
        }
    }

    public void exportSchedule() {
        if (getScheduleFragment() != null) {
            getScheduleFragment().exportCalendar();
        }
    }

    public void showFilter() {
        if (getScheduleFragment() != null) {
            getScheduleFragment().showFilterSheet();
        }
    }

    public void applySearchFilter() {
        if (getScheduleFragment() != null) {
            getScheduleFragment().applySearchView();
        }
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    protected void initComponent(AppComponent component) {
        // Builds a presenter subcomponent with this activity as the view, then injects this
        // activity's fields, presenter among them.
        component.createGlobalCalendarPresenter(new GlobalCalendarModule(this))
                .inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    public void onSectionSelected(CheckItem checkItem, int position) {

        // position is not used; only the chosen item's id reaches the fragment's module filter.
        if (getScheduleFragment() != null) {
            getScheduleFragment().applyModuleFilter(checkItem.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_global_calendar;
    }

    private ScheduleFragment getScheduleFragment() {
        // Returns null before the fragment is committed or if the commit failed. A fragment of
        // another type under this tag would throw ClassCastException.
        return (ScheduleFragment) getSupportFragmentManager().findFragmentByTag("ScheduleFragment");
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.resume();

        setupToolbar();

        // This tag must match the one getScheduleFragment looks up, or every toolbar action does
        // nothing.
        showFragment("ScheduleFragment", ScheduleFragment.newGlobalCalendarInstance(true));
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.calendar);
        }
    }

    private void showFragment(String tag, Fragment fragment) {
        try {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in main_container, so the schedule is swapped
            // in rather than stacked.
            transaction.replace(R.id.main_container, fragment, tag);

            try {
                // commit can throw IllegalStateException once state has been saved. The error is
                // logged, and the screen stays without the fragment.
                transaction.commit();
            } catch (Exception e) {
                timber.log.Timber.e(e, "Unable to commit %s", tag);
            }
        } catch (Exception throwable) {
            timber.log.Timber.e(throwable, "Navigation failed!");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_global_calendar, menu);

        // The menu resource must give action_search an appcompat SearchView action view. Otherwise
        // setupSearchView gets null and throws NullPointerException.
        setupSearchView((androidx.appcompat.widget.SearchView)
                menu.findItem(R.id.action_search).getActionView(), menu);

        MenuItem filter = menu.findItem(R.id.action_filter);

        if (filter != null) {
            MenuUtils.tintMenuItem(this, filter, R.color.white);
        }

        return super.onCreateOptionsMenu(menu);
    }

    private void setupSearchView(SearchView searchView, Menu menu) {
        // Until the menu is created, getSearchView returns null.
        this.searchView = searchView;
        // Hide the other menu items while the search view is shown.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Every item, the search item included, is toggled, so none stay hidden after the
                // search view detaches.
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setVisible(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setVisible(true);
                }
            }
        });
        // Lets the fragment pick up the search view now. If the fragment is not yet present,
        // nothing happens.
        applySearchFilter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_export) {
            exportSchedule();
            return true;
        } else if (id == R.id.action_refresh) {
            refreshSchedule();
            return true;
        } else if (id == R.id.action_filter) {
            showFilter();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
