/*
 * Shows the community member list with pull-to-refresh, a toolbar search, a filter screen and
 * endless scrolling, acting as the CommunityView for the presenter injected in initComponent.
 * onViewCreated binds the views, sets up the toolbar and the list, then asks the presenter for the
 * first page. Results come back through showMembers, which replaces the list, and
 * showMembersAsync, which appends a page. Two flags shared by the scroll listener and these
 * callbacks drive paging: loading blocks a second request while a page is in flight, and
 * endReached stops requests once a page has fewer than 10 members.
 */
package com.calrizo.calrizo.community2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.util.CollectionUtils;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.ui.filter.common.EndlessScrollListener;
import com.calrizo.calrizo.binding.CommunityListBinding;
import com.calrizo.calrizo.data.realmmodels.CommunityMember;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.community.filter.FilterActivity;
import com.calrizo.calrizo.ui.community.filter.s.MemberListAdapter;
import com.calrizo.calrizo.ui.community.filter.s.MemberClickListener;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;
import timber.log.Timber;

public class CommunityFragment extends ScreenFragment implements CommunityView, MemberClickListener {
    public static final String TAG = CommunityFragment.class.getName();
    CommunityListBinding binding;
    CommunityPresenter presenter;
    private MemberListAdapter adapter;
    /**
     * Set when a page comes back with fewer than 10 members; cleared on pull-to-refresh, on a new
     * filter and on every full list so scrolling can fetch again.
     */
    private boolean endReached = false;
    /**
     * True from the moment tryLoadMore requests a page until appendMembers receives it.
     */
    private boolean loading = false;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            endReached = false;
            presenter.refresh();
        }
    };
    /**
     * Registered during field initialization because registerForActivityResult must be called
     * before the fragment is created; results go to onFilterResult.
     */
    ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFilterResult);

    public static Fragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createRepositoryApi(new CommunityModule(this)).inject(this);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Touches the SwipeRefreshLayout only when the requested state differs from the current
        // one.
        if (refresh && !binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        } else if (!refresh && binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Hands the presenter to the base screen as a Cancellable; CommunityPresenterImpl.cancel
        // disposes every pending search and load subscription.
        modules.add(presenter);
    }

    void openFilter() {
        // Passes the presenter's current selection so the filter screen opens with it; the chosen
        // selection comes back in onFilterResult.
        filterLauncher.launch(FilterActivity.createIntent(getContext(), presenter.getFilter()));
    }

    private void setupList() {
        adapter = new MemberListAdapter();
        adapter.setHasStableIds(true);
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.communityList.setLayoutManager(layoutManager);
        binding.communityList.setHasFixedSize(true);
        binding.communityList.setAdapter(adapter);
        adapter.addListener(this);
        binding.communityList.addOnScrollListener(new EndlessScrollListener(layoutManager) {

            // Requests the next page only when the end has not been reached and no page is in
            // flight; shows the adapter's loading row first, and leaves loading true until
            // appendMembers clears it.
            private void tryLoadMore() {
                try {
                    if (!endReached) {
                        if (!loading) {
                            loading = true;
                            adapter.showLoading();
                            CommunityFragment.this.loadMore();
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "Can't load now");
                }

            }

            @Override
            public boolean isLoading() {
                return endReached;
            }

            @Override
            public boolean isLastPage() {
                return loading;
            }

            @Override
            protected void loadMore() {
                // Defers to the list's message queue so the loading row is added to the adapter
                // outside the scroll callback.
                binding.communityList.post(this::tryLoadMore);
            }

        });
    }

    private void setupToolbar() {
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.community_title));
            setHasOptionsMenu(true);
        }
        binding.filterCommunity.setOnClickListener(this::onFilterClicked);
    }

    private void onFilterClicked(View clicked) {
        openFilter();
    }

    private void onFilterResult(ActivityResult result) {
        // Ignores cancelled results and results without an "arg_filter" extra, keeping the current
        // filter; otherwise stores the new selection and reloads from the first page.
        if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null && result.getData().hasExtra("arg_filter")) {
            endReached = false;
            FilterSelection filter = result.getData().getParcelableExtra("arg_filter");
            presenter.setFilter(filter);
            presenter.refresh();
        }
    }

    @Override
    public void showMembers(List<CommunityMember> communityMemberList) {
        // Clears endReached and sets the presenter's offset back to 0, since this list replaces
        // everything shown.
        onLoadFinished();
        // A full page holds 10 members, so a shorter one, for example 7, means no more pages and
        // stops scroll loading; exactly 10 keeps it on.
        if (communityMemberList.size() < 10) {
            endReached = true;
        }
        adapter.setItems(communityMemberList);
    }

    @Override
    public void showMembersAsync(List<CommunityMember> members) {
        // Posted to the list so the append runs on the main thread after pending layout or scroll
        // work.
        binding.communityList.post(() -> appendMembers(members));
    }

    private void appendMembers(List<CommunityMember> members) {
        try {
            adapter.hideLoading();
            // A null, empty or short page, for example 4 members, ends paging.
            if (CollectionUtils.isEmpty(members) || members.size() < 10) {
                endReached = true;
            }
            adapter.addItems(members);
            // Reset only after the items are added, which lets the next scroll request another
            // page.
            loading = false;
        } catch (Exception e) {
            Timber.e(e, "Can't load now");
        }
    }

    private void loadMore() {
        presenter.loadNextPage();
    }

    private void onLoadFinished() {
        endReached = false;
        presenter.resetPaging();
    }

    @Override
    public void onMemberClicked(CommunityMember member) {
        startActivity(ParticipantActivity.createIntent(getContext(), 0, member));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_community, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            final SearchView searchView = (SearchView) searchItem.getActionView();
            // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            attachSearchMenuListener(searchView, menu);
            // The presenter reads the text already in the field and then follows later changes.
            presenter.bindSearch(searchView);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = CommunityListBinding.bind(view);
        presenter.onFinish();
        setupToolbar();
        // The list and its adapter must exist before refresh, because the presenter's results are
        // delivered to the adapter.
        setupList();
        presenter.refresh();

    }
}
