/*
 * Shows the filter overview screen: five category rows with badge counts, each opening a
 * FilterResultsFragment for its filter group, plus up and reset menu actions. The host activity,
 * taken as a FilterCallback in onAttach, supplies the filter state through createFilter() and
 * hosts the pushed list fragments. When the view is created, the binding is made and the clicks
 * are wired. Then presenter.requestFilters() calls back loadFilters(), which reads the checked
 * counts from the host and writes them into the overview view. Reset clears the presenter's
 * selection, notifies the host and then reloads the counts.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.util.CollectionUtils;
import com.calrizo.calrizo.binding.ViewFilterOverviewBinding;
import com.calrizo.calrizo.ui.filter.common.BaseFilterFragment;
import com.calrizo.calrizo.ui.filter.common.FilterCallback;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.MenuUtils;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.community.filter.screen.FilterResultsFragment;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroupBrand;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroupLocation;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroupPrice;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroupPrimary;
import com.calrizo.calrizo.ui.community.filter.state.FilterList;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class FilterOverviewFragment extends BaseFilterFragment implements FilterView {

    public static final String TAG = FilterOverviewFragment.class.getName();


    /**
     * Filled by injection through initComponent and FilterOverviewMembers, and must be set before
     * onViewCreated runs.
     */
    FilterPresenter presenter;

    /**
     * Assigned in onViewCreated, so it is null before the view exists.
     */
    ViewFilterOverviewBinding binding;


    /**
     * Stays null if the host context is not a FilterCallback; after onDetach it is
     * FilterCallback.NO_OP.
     */
    private FilterCallback listener;


    /**
     * Opens the category group under the industries title, or shows a toast when that group is
     * null or has no filters. Like the other show methods, it calls createFilter() once for the
     * check and again for the list, and it needs a non-null listener.
     */
    private void showIndustriesFilter() {
        if (isFilterEmpty(listener.createFilter().getCategoryGroup()))
            Toast.makeText(getContext(), getString(R.string.filters_empty), Toast.LENGTH_SHORT).show();
        else
            openFilterList(FilterResultsFragment.newInstance(listener.createFilter().getCategoryGroup(), getString(R.string.industries)));
    }

    /**
     * Companies maps to the brand group.
     */
    private void showCompaniesFilter() {
        if (isFilterEmpty(listener.createFilter().getBrandGroup()))
            Toast.makeText(getContext(), getString(R.string.filters_empty), Toast.LENGTH_SHORT).show();
        else
            openFilterList(FilterResultsFragment.newInstance(listener.createFilter().getBrandGroup(), getString(R.string.companies)));
    }

    /**
     * Jobs maps to the location group.
     */
    private void showJobsFilter() {
        if (isFilterEmpty(listener.createFilter().getLocationGroup()))
            Toast.makeText(getContext(), getString(R.string.filters_empty), Toast.LENGTH_SHORT).show();
        else
            openFilterList(FilterResultsFragment.newInstance(listener.createFilter().getLocationGroup(), getString(R.string.jobs)));
    }

    /**
     * Programs maps to the primary group.
     */
    private void showProgramsFilter() {
        if (isFilterEmpty(listener.createFilter().getPrimaryGroup()))
            Toast.makeText(getContext(), getString(R.string.filters_empty), Toast.LENGTH_SHORT).show();
        else
            openFilterList(FilterResultsFragment.newInstance(listener.createFilter().getPrimaryGroup(), getString(R.string.programs)));
    }

    private void setupListeners() {

        // The options menu is only enabled when an action bar exists, so without one neither the
        // up item nor the reset item appears.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }
        // The offices row goes through openOffices instead of a show method, but it follows the
        // same empty-check pattern with the price group.
        binding.filterOverview.binding.goToOffices.setOnClickListener(this::onOfficesClick);
        binding.filterOverview.binding.goToCompanies.setOnClickListener(this::onCompaniesClick);
        binding.filterOverview.binding.goToJobs.setOnClickListener(this::onJobsClick);
        binding.filterOverview.binding.goToPrograms.setOnClickListener(this::onProgramsClick);
        binding.filterOverview.binding.goToIndustries.setOnClickListener(this::onIndustriesClick);
    }

    private boolean isFilterEmpty(FilterGroup filterGroup) {
        // A null group, a null filter list and an empty list all count as empty; the gms
        // CollectionUtils.isEmpty returns true for null.
        return filterGroup == null || CollectionUtils.isEmpty(filterGroup.getFilters());
    }

    //region click listener
    private void onOfficesClick(View view) {
        openOffices();
    }

    private void onCompaniesClick(View view) {
        showCompaniesFilter();
    }

    private void onJobsClick(View view) {
        showJobsFilter();
    }

    private void onProgramsClick(View view) {
        showProgramsFilter();
    }

    private void onIndustriesClick(View view) {
        showIndustriesFilter();
    }

    //endregion


    public static FilterOverviewFragment newInstance() {
        return new FilterOverviewFragment();
    }

    private void openFilterList(FilterResultsFragment fragment) {
        // Every list fragment is added under the same FilterResultsFragment.TAG.
        listener.addFilterFragment(FilterResultsFragment.TAG, fragment, true, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_filter_overview;
    }


    @Override
    protected int getPaddingRes() {
        return 0;
    }

    protected String getTitle() {
        return getString(R.string.filters);
    }

    /**
     * Offices maps to the price group.
     */
    void openOffices() {
        if (isFilterEmpty(listener.createFilter().getPriceGroup()))
            Toast.makeText(getContext(), getString(R.string.filters_empty), Toast.LENGTH_SHORT).show();
        else
            openFilterList(FilterResultsFragment.newInstance(listener.createFilter().getPriceGroup(), getString(R.string.offices)));
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the injector with PresenterModule(this), so the injected presenter receives this
        // fragment as its FilterView.
        appComponent.plus(new PresenterModule(this)).inject(this);
    }


    @Override
    protected void addPresenters(List<Cancellable> cancellables) {
        // Passes the presenter to the base class's list of Cancellable objects.
        cancellables.add(presenter);
    }

    @Override
    public void refresh() {
        // Refreshing only recomputes the badge counts; no data is fetched.
        loadFilters();
    }

    @Override
    public void loadFilters() {
        // Argument order must match setBadgeCounts: primary is programs, brand is companies,
        // location is jobs, FilterList is industries, price is offices. The industries badge
        // counts FilterList, while the industries row opens the category group. createFilter() is
        // called once per count.
        binding.filterOverview.setBadgeCounts(
                listener.createFilter().countChecked(new FilterGroupPrimary()),
                listener.createFilter().countChecked(new FilterGroupBrand()),
                listener.createFilter().countChecked(new FilterGroupLocation()),
                listener.createFilter().countChecked(new FilterList()),
                listener.createFilter().countChecked(new FilterGroupPrice())
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves listener unchanged, so it stays null on a first attach.
        if (context instanceof FilterCallback) {
            listener = (FilterCallback) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_community_filter, menu);
        // Tinting comes after inflation so it reaches the newly added items.
        MenuUtils.tintMenu(getContext(), menu, R.color.white);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        // Swapped for NO_OP so calls arriving after detach no longer reach the old activity.
        listener = FilterCallback.NO_OP;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to the activity's back handling.
        if (item.getItemId() == android.R.id.home) {
            if (getActivity() != null)
                getActivity().onBackPressed();

        } else if (item.getItemId() == R.id.action_reset) {
            // Order: clear the presenter's own selection, tell the host, then reread the badge
            // counts from the host's filter.
            presenter.resetFilters();
            listener.onFilterCleared();
            presenter.requestFilters();
        }
        // Returns the superclass result even when the item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must exist before setupListeners and loadFilters touch it.
        binding = ViewFilterOverviewBinding.bind(view);

        // FilterPresenterImpl.onFinish has an empty body.
        presenter.onFinish();
        setupListeners();

        // Leads to loadFilters, which fills the badges when the view first appears.
        presenter.requestFilters();
    }
}
