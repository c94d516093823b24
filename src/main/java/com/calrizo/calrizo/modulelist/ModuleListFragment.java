/*
 * Shows the user's modules in a list, or in a grid on tablets, with pull-to-refresh, search, tag
 * filtering and an empty-state message. The presenter loads module pages and pushes loading state,
 * filter state, tags and search text to this fragment. The fragment forwards filter state, tags
 * and search text into an activity-scoped ModuleListViewModel, whose modules LiveData feeds the
 * adapter through onModulesChanged. Tapping a module opens the in-app overview for supported
 * types; any other type opens a view intent built from an address the presenter creates. The
 * options menu is kept once it is created, so filter badge counts can reach its filter icon.
 */
package com.calrizo.calrizo.modulelist;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.binding.ModulesBinding;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.util.BadgeDrawable;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.MenuUtils;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.modulelist.adapter.ModuleItemListener;
import com.calrizo.calrizo.ui.modulelist.adapter.ModuleListAdapter;
import com.calrizo.calrizo.ui.modulelist.adapter.group.ModuleDbAdapter;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesPlaceholderActivity;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;
import com.calrizo.calrizo.ui.modulelist.views.ModuleFilter;
import com.calrizo.calrizo.ui.modulelist.views.ModuleListViewModel;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.List;

public class ModuleListFragment extends ScreenFragment implements ModuleListView, ModuleItemListener {
    /**
     * Assigned in onViewCreated after setUpViewModel has run; anything that reads it has to run
     * after that.
     */
    ModulesBinding binding;
    private ModuleListAdapter adapter;
    /**
     * Kept from onCreateOptionsMenu and null until the menu exists, so applyFilterIconColor does
     * nothing before then.
     */
    private Menu menu;

    ModuleListPresenter presenter;
    /**
     * Scoped to the activity, so it outlives a recreated fragment; it stays null if there was no
     * activity during setup.
     */
    private ModuleListViewModel filterViewModel;

    /**
     * Pull-to-refresh asks the presenter to fetch all pages again.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadModules();
        }
    };

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    /**
     * If the message is showing and animate is false, it is hidden. If it is hidden and animate is
     * false, nothing changes. If animate is true, the message shows only for an empty adapter. For
     * example, zero items with a selected tag or search text gives no_filter_search_results; zero
     * items with neither gives modules_empty.
     */
    private void updateEmptyState(boolean animate) {
        if (binding.emptyText.getVisibility() == View.VISIBLE && !animate) {
            binding.emptyText.setVisibility(View.GONE);
        } else {
            if (animate) {
                if (adapter.getItemCount() == 0) {
                    boolean hasFilter = presenter.hasActiveFilter() || filterViewModel.hasSearchText();
                    binding.emptyText.setText(hasFilter ? R.string.no_filter_search_results : R.string.modules_empty);
                    binding.emptyText.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyText.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setUpRecyclerView() {
        // The adapter starts empty; items arrive later from the view model.
        adapter = new ModuleListAdapter(new ArrayList<ModuleDbAdapter>());
        // Tile images follow isPremiumUser, which is read once during setup.
        adapter.setImageMode(presenter.isPremiumUser());
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        binding.modulesList.setHasFixedSize(true);
        // False marks the first setup, which is the only time phones get their linear layout
        // manager.
        setUpLayoutManager(false);
        binding.modulesList.setAdapter(adapter);
        adapter.addListener(this);
    }

    private void setUpViewModel() {
        if (getActivity() != null) {
            // Keyed to the activity, so other fragments in the same activity get the same view
            // model.
            ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
            filterViewModel = viewModelProvider.get(ModuleListViewModel.class);
            // A new ModuleFilter is set for the current user on each view creation; the user id is
            // -1 when the session has none.
            filterViewModel.setFilter(new ModuleFilter(presenter.getUserId()));
            // LiveData delivers only once the view lifecycle has started, which is after
            // setUpRecyclerView has created the adapter. The observer is removed when the view is
            // destroyed.
            filterViewModel.modules.observe(getViewLifecycleOwner(), this::onModulesChanged);
        }
    }

    private void setUpToolbar() {
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.module_title));
            setHasOptionsMenu(true);
        }
    }

    private void onModulesChanged(List<ModuleDbAdapter> modules) {
        showModules(modules, true);
    }

    public static ModuleListFragment newInstance() {
        return new ModuleListFragment();
    }

    private SearchView findSearchView(Menu menu) {
        if (menu != null) {
            MenuItem searchMenuItem = menu.findItem(R.id.action_search);
            // Returns null when there is no menu, no search item, or an action view that is not a
            // SearchView.
            if ((searchMenuItem != null) && (searchMenuItem.getActionView() instanceof SearchView)) {
                return (SearchView) searchMenuItem.getActionView();
            }
        }

        return null;
    }

    private void setUpLayoutManager(boolean autoRefresh) {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            // For example, a tablet in portrait gets 2 columns and in landscape gets 3.
            int columns = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3;
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Type 2 takes the whole row, for example 3 spans in landscape, and type 1
                    // takes one column.
                    int type = adapter.getItemViewType(position);

                    // View type 2 spans the full row, type 1 a single column
                    switch (type) {
                        case 2:
                            return columns;
                        case 1:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
            binding.modulesList.setLayoutManager(layoutManager);
            // On a configuration change the grid is rebuilt with the new column count, and the
            // list is invalidated so it redraws.
            if (autoRefresh) {
                binding.modulesList.invalidate();
            }
        } else {
            // Phones keep their existing linear manager on a configuration change, because only
            // the first setup sets one.
            if (!autoRefresh) {
                binding.modulesList.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
    }

    @Override
    public void updateFilterBadge(int count) {
        applyFilterIconColor(count);
    }

    @Override
    public void showFilter(FilterState filterState) {
        filterViewModel.setStatusFilter(filterState);
    }

    @Override
    public void showTagPicker() {
        // The presenter calls this after each merged page and each module update; it passes the
        // user id to setPeriod.
        filterViewModel.setPeriod(presenter.getUserId());
    }

    @Override
    protected void initComponent(AppComponent component) {
        // Builds this screen's injector with a module that holds this fragment as the view, then
        // sets the presenter field.
        ModuleListMembersInjector moduleList = component.createRequestHandler(new ModuleListModule(this));
        moduleList.injectMembers(this);
    }

    public void showModules(List<ModuleDbAdapter> moduleDbAdapters, boolean emptyStateAnimations) {
        adapter.setItems(moduleDbAdapters);
        updateEmptyState(emptyStateAnimations);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    public void applyFilterIconColor(int count) {
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.action_filter_tag);
            if (menuItem != null) {
                // The icon is replaced on each call with a badge drawable that shows the new
                // count.
                menuItem.setIcon(BadgeDrawable.createFilterBadge(requireContext(), R.drawable.ic_filter, count));
            }
        }
    }

    @Override
    public void onTagSelected(ModuleTagsDb tag) {
        presenter.saveTag(tag);
    }

    @Override
    public void showMessage(String message) {
        // Carries the query from the presenter's onQueryChanged into the view model's search text,
        // which updateEmptyState also checks.
        filterViewModel.setSearchText(message);
    }

    @Override
    public void showLoading() {
        // Skips a redundant setRefreshing call when the indicator is already spinning.
        if (!binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_module_list;
    }

    @Override
    public void showTags(List<ModuleTagsDb> tags) {
        filterViewModel.setTags(tags);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passing true rebuilds the tablet grid for the new orientation and keeps the phone layout
        // unchanged.
        setUpLayoutManager(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_module_list, menu);
        MenuUtils.tintMenu(getContext(), menu, R.color.white);
        // The presenter receives null here when the menu has no SearchView action view.
        presenter.bindSearchView(findSearchView(menu));
        // Stored so that later filter badge updates can find the filter item.
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // The adapter is null if the view was never created, so the check avoids a crash in that
        // case.
        if (adapter != null) {
            adapter.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter_tag) {
            // Opens the filter screen, but the call still falls through to super and returns its
            // result.
            startActivity(FilterModulesPlaceholderActivity.newIntent(getContext()));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stops the indicator so it is not left spinning while the screen is paused.
        hideLoading();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before binding exists; this works because LiveData does not deliver values until
        // the view lifecycle has started.
        setUpViewModel();
        binding = ModulesBinding.bind(view);
        setUpRecyclerView();
        setUpToolbar();
        // Binds the filter status, tag and count streams to this view.
        presenter.onFinish();
        // Modules are fetched only on first creation; a recreated fragment relies on the data the
        // activity-scoped view model already holds.
        if (savedInstanceState == null) {
            presenter.loadModules();
        }
    }

    @Override
    public void onModuleSelected(ModuleDb module) {
        Intent intent;
        // Supported types open the in-app overview by module id; all others open a view intent
        // with the address from buildModuleUrl.
        if (module.isSupportedModuleType()) {
            intent = ModuleOverviewActivity.createIntent(getContext(), module.getId());
        } else {
            intent = IntentFactory.createViewIntent(presenter.buildModuleUrl(module));
        }
        startActivity(intent);
    }
}
