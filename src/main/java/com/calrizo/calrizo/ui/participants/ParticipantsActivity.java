/*
 * Screen listing the participants of one module. The module id travels in the launching intent and
 * is turned into a module record by ParticipantsModule. The injected presenter loads data from the
 * repository and, on success, calls onParticipantsUpdated, which passes the module id to
 * ParticipantListViewModel. The view model's observed participants list feeds the adapter through
 * showParticipants. Search text flows from the toolbar SearchView through the presenter into the
 * view model, and swipe-to-refresh starts a fresh load.
 */
package com.calrizo.calrizo.ui.participants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.binding.ParticipantsActivityBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.calrizo.ui.participants.adapter.OnParticipantClickListener;
import com.calrizo.calrizo.ui.participants.adapter.ParticipantListAdapter;
import com.calrizo.calrizo.ui.participants.viewmodel.ParticipantFilter;
import com.calrizo.calrizo.ui.participants.viewmodel.ParticipantListViewModel;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ParticipantsActivity extends BaseActivity implements ParticipantsView,
        OnParticipantClickListener {

    /**
     * Filled by ParticipantsPresenterInjector during initComponent; nearly every callback uses it,
     * so nothing that touches it may run before injection.
     */
    ParticipantsPresenter presenter;
    ParticipantListAdapter adapter;

    ParticipantsActivityBinding binding;

    private ParticipantListViewModel viewModel;

    /**
     * ParticipantsModule reads the id back under the same arg_module key.
     */
    public static Intent createIntent(Context context, int moduleId) {
        Intent intent = new Intent(context, ParticipantsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("arg_module", moduleId);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * The lambda reads presenter only when a refresh fires, so this field can be created before
     * injection.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = () -> presenter.loadParticipants();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_participants;
    }

    @Override
    protected int getAnalyticsId() {
        // The module id doubles as the analytics id.
        return presenter.getModuleId();
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the presenter graph with this activity as both the source of the intent extras
        // and the view, then injects presenter.
        appComponent.createParticipantsPresenter(new ParticipantsModule(this))
                .inject(this);
    }

    @Override
    protected void initContentView() {
        binding = ParticipantsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    private void setUpRecyclerView() {
        adapter = new ParticipantListAdapter();
        // Stable ids must be set before the adapter is attached to the RecyclerView, which is why
        // this call comes first.
        adapter.setHasStableIds(true);
        binding.swipeParticipants.setOnRefreshListener(refreshListener);
        binding.rvModuleParticipants.setHasFixedSize(true);
        binding.rvModuleParticipants.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        binding.rvModuleParticipants.addItemDecoration(mDividerItemDecoration);

        binding.rvModuleParticipants.setAdapter(adapter);

        adapter.addClickListener(this);
    }

    private void setUpViewModel() {
        viewModel = new ViewModelProvider(this)
                .get(ParticipantListViewModel.class);

        // Hands the module id to the view model's filter before the participants observer is
        // registered.
        viewModel.setFilter(new ParticipantFilter(presenter.getModuleId()));

        // Each emission replaces the adapter items and re-evaluates the empty view.
        viewModel.participants.observe(this, this::showParticipants);
    }

    private void setUpToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.participants));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns null, rather than throwing a ClassCastException, when there is no menu, no search
     * item, or an action view that is not a SearchView.
     */
    private SearchView findSearchView(Menu menu) {
        if (menu == null) return null;
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if (searchMenuItem == null
                || !(searchMenuItem.getActionView() instanceof SearchView)) return null;
        return (SearchView) searchMenuItem.getActionView();
    }

    @Override
    public void showLoading() {
        setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void hideLoadingIndicator() {
        setProgressBarIndeterminateVisibility(false);
    }

    /**
     * Called with true after data arrives: an empty list shows the empty view, while a list of
     * three items hides it. Called with false, it hides a visible empty view and leaves a hidden
     * one alone.
     */
    public void updateEmptyView(boolean dataFetched) {

        if (binding.emptyView != null) {

            if (binding.emptyView.getVisibility() == View.VISIBLE && !dataFetched) { // hide the empty view while no data has been fetched

                binding.emptyView.setVisibility(View.GONE);

            } else if (dataFetched) { // if we fetch data, we see if the dataset is empty

                if (adapter.getItems().size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {

                    binding.emptyView.setVisibility(View.GONE);

                }

            }

        }

    }

    @Override
    public void onParticipantsUpdated() {
        // The fetched response is not read here. The module id goes to the view model's
        // setSelectedIndex, and any new list reaches the adapter through the participants
        // observer.
        viewModel.setSelectedIndex(presenter.getModuleId());
    }

    public void showParticipants(List<Participant> data) {
        adapter.setItems(data);
        updateEmptyView(true);
    }

    @Override
    public void onParticipantClick(Participant participant) {
        startActivity(ParticipantActivity.createIntent(ParticipantsActivity.this, presenter.getModuleId(), participant));
    }

    @Override
    public void onSearchQueryChanged(String query) {
        viewModel.search(query);
    }

    @Override
    public void showRefreshing() {
        // The guard avoids re-setting the indicator when a load starts while it is already
        // showing.
        if (!binding.swipeParticipants.isRefreshing()) {
            binding.swipeParticipants.setRefreshing(true);
        }
    }

    @Override
    public void hideRefreshing() {
        if (binding.swipeParticipants.isRefreshing()) {
            binding.swipeParticipants.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter.onFinish();

        setUpToolbar();
        // The recycler is set up before the view model because the participants observer calls
        // showParticipants, which needs the adapter.
        setUpRecyclerView();
        setUpViewModel();
        // The initial load starts after the observer is in place, so the update it triggers is
        // picked up.
        this.presenter.loadParticipants();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_participants, menu);
        // Binding happens here because the SearchView exists only after the menu is inflated.
        this.presenter.bindSearchView(findSearchView(menu));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }

}
