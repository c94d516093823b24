/*
 * Shows the options of one FilterGroup in a list and reports changes to the hosting activity.
 * newInstance stores the group and title as fragment arguments, the module reads them back, and
 * the injected presenter holds the group and pushes its options to showFilters. Checking an option
 * or pressing reset hands the whole group to the FilterCallback listener, which is a no-op object
 * whenever no such activity is attached. The presenter must be set before onViewCreated, and the
 * binding and adapter must exist before the first refresh.
 */
package com.calrizo.calrizo.ui.community.filter.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.filter.common.BaseFilterFragment;
import com.calrizo.calrizo.ui.filter.common.FilterCallback;
import com.calrizo.calrizo.util.MenuUtils;
import com.calrizo.calrizo.binding.FilterListBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.network.models.FilterModelResponse;
import com.calrizo.calrizo.ui.community.filter.filteroption.adapter.FilterOptionAdapter;
import com.calrizo.calrizo.ui.community.filter.filteroption.adapter.FilterSelectionListener;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class FilterResultsFragment extends BaseFilterFragment implements FilterView, FilterSelectionListener {

    public static final String TAG = FilterResultsFragment.class.getName();
    /**
     * Set through FilterResultsFragmentInjector; it is read from onViewCreated onward, so it must
     * be set before then.
     */
    FilterPresenter presenter;
    /**
     * Bound in onViewCreated and null before then.
     */
    FilterListBinding binding;

    private FilterOptionAdapter adapter;
    /**
     * NO_OP stands in whenever no FilterCallback activity is attached, so calls never need a null
     * check.
     */
    private FilterCallback listener = FilterCallback.NO_OP;

    /**
     * Redraws from the presenter and stops the spinner at once; FilterPresenterImpl.refresh only
     * shows the current group again and loads nothing.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.refresh();
                    binding.swipeFilters.setRefreshing(false);
                }
            };

    private void setupRecyclerView() {
        adapter = new FilterOptionAdapter();

        binding.swipeFilters.setOnRefreshListener(refreshListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.filterList.setLayoutManager(layoutManager);
        binding.filterList.setHasFixedSize(true);

        binding.filterList.setAdapter(adapter);
        // Registers this fragment so the adapter's check events arrive in onFilterChecked.
        adapter.addListener(this);
        // Pull-to-refresh stays disabled, so the listener set above fires only if something
        // enables the layout again.
        binding.swipeFilters.setEnabled(false);
    }

    private void setupToolbar(){
        // setup the title and the back navigation button
        if (getSupportActionBar() != null) {
            // set filter title
            getSupportActionBar().setTitle(getScreenTitle());
            // The title, the up button and the reset menu (through setHasOptionsMenu) are set only
            // when an action bar exists; without one, the reset action never appears.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Enable the options menu from the fragment
            setHasOptionsMenu(true);
        }
    }

    protected String getScreenTitle() {
        return presenter.getTitle();
    }

    /**
     * Stores the group as a Parcelable and the title as a string under the keys that
     * FilterFragmentModule reads back; the module falls back to an empty group and an empty title
     * when they are missing.
     */
    public static FilterResultsFragment newInstance(FilterGroup group, String title) {
        FilterResultsFragment fragment = new FilterResultsFragment();

        Bundle args = new Bundle();
        args.putParcelable("arg_filter", group);
        args.putString("arg_title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initComponent(AppComponent component) {
        // The module wraps this fragment as both the view and the source of the arguments, and the
        // component call then passes the fragment to onFilterFragmentReady.
        FilterFragmentModule module = new FilterFragmentModule(this);

        component.createCommunityFilterAdapter(module).onFilterFragmentReady(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_filter_results;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void addCancellables(List<Cancellable> cancellables) {
        // Adds the presenter to the list the base class passes in.
        cancellables.add(presenter);
    }

    /**
     * Displays the filter-options of the group
     */
    @Override
    public void showFilters(List<FilterModelResponse> filters) {
        // Replaces the adapter's items; the adapter exists only after setupRecyclerView, so no
        // refresh may run before it.
        adapter.setItems(filters);
    }

    @Override
    public void onFilterChecked(FilterModelResponse option) {
        // Reports a whole group rather than the single option, since FilterPresenterImpl returns
        // its own group for any option.
        listener.onFilterSelected(presenter.getGroupFor(option));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FilterCallback) {
            // Only a host that implements FilterCallback receives reports; any other host leaves
            // NO_OP in place.
            listener = (FilterCallback) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Add the reset button
        inflater.inflate(R.menu.menu_community_filter, menu);
        // Tints the inflated menu items white.
        MenuUtils.tintMenu(getContext(), menu, R.color.white);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        // Switches back to NO_OP before detaching, so later callbacks do not reach the old
        // activity.
        listener = FilterCallback.NO_OP;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == android.R.id.home) {
            // navigate back
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (item.getItemId() == R.id.action_reset) {
            // Reset changes the group in place, the listener then gets that same cleared group,
            // and refresh redraws the list to show it.
            presenter.resetFilters();
            listener.onFilterSelected(presenter.getSelection());
            presenter.refresh();

        }
        // Handled items still return the base class's result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding must come first, because setupRecyclerView and the refresh below both use
        // it.
        binding = FilterListBinding.bind(view);
        presenter.onFinish();

        setupToolbar();
        setupRecyclerView();
        // First draw of the group's options; it needs the presenter set and the adapter created.
        presenter.refresh();
    }
}
