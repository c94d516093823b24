/*
 * Hosts the community filter screen. Fragments are swapped into filter_container, and an injected
 * presenter loads the filter groups and holds the current selection. Fragments report picks
 * through the FilterCallback methods. Select and clear also reset the activity result to a copy of
 * the latest selection. The show results button sets that result once more and closes the screen.
 * createIntent and the result both use the "arg_filter" key.
 */
package com.calrizo.calrizo.ui.community.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.ActivityFilterBinding;
import com.calrizo.calrizo.ui.filter.common.FilterCallback;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewFragment;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;
import com.calrizo.raumgestalter.R;

import java.util.List;

/**
 * Aktivität für den Community-Filter.
 *
 * @Usage
 * Beim Starten kann unter "arg_filter" ein FilterSelection übergeben werden, der die
 * Ausgangsauswahl angibt. Über setResult wird ein FilterSelection mit der aktuellen
 * Filterauswahl zurückgegeben.
 */
public class FilterActivity extends BaseActivity implements FilterView, FilterCallback {

    FilterPresenter presenter;
    ActivityFilterBinding binding;

    /**
     * filter may be null; FilterModule then falls back to an empty FilterSelection.
     */
    public static Intent createIntent(Context context, FilterSelection filter) {
        Intent i = new Intent(context, FilterActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("arg_filter", filter);
        i.putExtras(b);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected void initContentView() {
        binding = ActivityFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Injection assigns presenter. onCreate uses it right after super.onCreate, so injection
        // must complete within that call.
        appComponent.createCommunityFilterPresenter(new FilterModule(this))
                .inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> cancellables) {
        // Registered so the base class can cancel it, which disposes the pending filter load.
        cancellables.add(presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onFinish();

        setupToolbar();

        // After recreation the fragment manager restores the fragment on its own, so replacing it
        // again would reset the overview.
        if (savedInstanceState == null) {
            // first creation (no saved state): show the overview
            showFragment(FilterOverviewFragment.TAG, FilterOverviewFragment.newInstance());
        }
        // Runs on every creation, recreation included, so filters are reloaded and the presenter's
        // current selection is replaced when they arrive.
        presenter.loadFilters();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.showResults.setOnClickListener(v -> onApplyClicked(v));
    }

    private void onApplyClicked(View v) {
        applyAndFinish();
    }

    void applyAndFinish() {
        // getFilterResult returns a copy, so later edits to the presenter's selection don't change
        // the delivered result.
        setResult(RESULT_OK, new Intent().putExtra("arg_filter", presenter.getFilterResult()));
        finish();
    }

    @Override
    public void hideProgress() {
        screenListener.onDismiss();
    }

    @Override
    public void onFilterSelected(FilterGroup item) {
        presenter.selectFilter(item);
        // Setting the result right away means that leaving with back still returns this pick.
        setResultFilter();

    }

    private void setResultFilter() {
        setResult(RESULT_OK, new Intent().putExtra("arg_filter", presenter.getFilterResult()));
    }

    @Override
    public void onFilterCleared() {
        presenter.resetFilter();
        setResultFilter();
    }

    @Override
    public void onFilterRemoved(FilterGroup item) {
        // Unlike select and clear, this leaves the activity result as it was until the next
        // select, clear or apply.
        presenter.updateFilter(item);
    }

    @Override
    public void addFilterFragment(String tag, Fragment fragment, boolean backPressed, boolean clickedOnBack) {
        showFragmentWithAnim(tag, fragment, backPressed,clickedOnBack);
    }

    /**
     * Replaces the fragment without adding a back-stack entry. A failed commit, for example after
     * state was saved, is logged instead of crashing.
     */
    protected void showFragment(String tag, Fragment fragment) {
        FragmentTransaction ti = getSupportFragmentManager().beginTransaction();
        ti.replace(R.id.filter_container, fragment, tag);
        try {
            ti.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", tag);
        }
    }

    protected void showFragmentWithAnim(String tag, Fragment fragment, boolean backPressed,boolean clickedonBack) {
        FragmentTransaction ti = getSupportFragmentManager().beginTransaction();
        // backPressed selects slide animations: in from the right and out to the left on entry,
        // and the reverse when popped.
        if (backPressed){
            ti.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left,R.anim.anim_slide_in_left,R.anim.anim_slide_out_right);
        }
        // clickedonBack adds the step to the back stack, so the back key returns to the previous
        // fragment.
        if(clickedonBack){
            ti.addToBackStack(tag);
        }
        ti.replace(R.id.filter_container, fragment, tag);
        try {
            ti.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", tag);
        }
    }

    @Override
    public FilterSelection createFilter() {
        return presenter.getFilter();
    }
}
