/*
 * Shows a searchable list of member items for a group and saves the ones the user selects. An
 * AppComponent subcomponent built with AddMembersModule injects the presenter. onViewCreated
 * builds the views, starts the presenter and loads the list, and swipe-to-refresh loads it again.
 * The presenter calls back through AddMembersView to fill the list, toggle the swipe indicator and
 * show or dismiss a blocking progress dialog while members are added.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrizo.calrizo.binding.FragmentAddGroupMembersBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.base.ScreenListener;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberListAdapter;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberListener;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class AddMembersFragment extends ScreenFragment implements AddMembersView, MemberListener, ScreenListener {

    public static final String TAG = AddMembersFragment.class.getSimpleName();

    /**
     * Created in setupViews and not cancelable; showLoading shows it, and refreshData and onDetach
     * dismiss it.
     */
    ProgressDialog progressDialog;

    private MemberListAdapter adapter;

    AddMembersPresenter presenter;

    private FragmentAddGroupMembersBinding binding;

    /**
     * An empty list hides the RecyclerView and shows the empty view; otherwise the reverse.
     */
    private void showEmptyState(boolean empty) {
        if (empty) {
            this.binding.membersList.setVisibility(View.GONE);
            this.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.binding.membersList.setVisibility(View.VISIBLE);
            this.binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Stable ids are switched on before the adapter is attached. This fragment listens for member
     * clicks, and a swipe-to-refresh asks the presenter to load again.
     */
    private void setupRecyclerView() {
        adapter = new MemberListAdapter();
        adapter.setHasStableIds(true);
        binding.membersList.setAdapter(adapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.membersList.setLayoutManager(linearLayoutManager);
        binding.membersList.setHasFixedSize(true);

        final DividerItemDecoration dividerItemDecoration =
              new DividerItemDecoration(requireContext(), linearLayoutManager.getOrientation());

        binding.membersList.addItemDecoration(dividerItemDecoration);

        adapter.addListener(this);

        binding.refreshMembers.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * The options menu, and with it the search and save actions, is enabled only when an action
     * bar exists.
     */
    private void setupViews(final Context context) {
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.add_members));
            setHasOptionsMenu(true);
        }

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(context.getString(R.string.adding_members_dialog_message));
        progressDialog.setCancelable(false);
    }

    private void onRefreshRequested() {
        // onDismiss makes the presenter load the members again.
        presenter.onDismiss();
    }

    /**
     * The args are expected to carry the group under "arg_group", which
     * AddMembersModule.provideGroup reads.
     */
    public static AddMembersFragment newInstance(final Bundle args) {
        AddMembersFragment fragment = new AddMembersFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setRefreshing(Boolean isLoading) {
        // A null Boolean would throw NullPointerException when it is unboxed here.
        if (isLoading) {
            showRefreshing();
        } else {
            hideRefreshing();
        }
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the module around this fragment, which serves as both the view and the source of
        // the group argument, then injects the presenter.
        appComponent.createAddMembersComponent(new AddMembersModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> cancellableList) {
        // Registers the presenter in the Cancellable list supplied by the base screen.
        cancellableList.add(presenter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_group_members;
    }

    @Override
    public void showMembers(List<MemberItem> members) {
        adapter.setItems(members);
        // Items are set before the empty check, so the list and empty view always match the latest
        // result.
        showEmptyState(members.isEmpty());
    }

    @Override
    public void refreshData() {
        // The presenter calls this from doFinally after a save, so the dialog closes on success,
        // error or disposal.
        progressDialog.dismiss();
    }

    public void showRefreshing() {
        // Checks the current state first, so repeated loading signals do not restart the
        // indicator.
        if (!this.binding.refreshMembers.isRefreshing()) {
            this.binding.refreshMembers.setRefreshing(true);
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Search is bound only when the search item's action view is a SearchView; the presenter
        // clears any previous search subscription, so recreating the menu replaces it.
        inflater.inflate(R.menu.menu_add_members, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            final View view = item.getActionView();
            if (view instanceof SearchView) {

                final SearchView searchView = (SearchView) view;

                presenter.bindSearch(searchView);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, so methods that touch binding must not run after
        // this.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The null check covers a detach before setupViews ever created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Hands the adapter's current selection to the presenter, which shows the dialog
                // and adds the members.
                presenter.saveMembers(adapter.getSelectedMembers());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        // The root is not attached here; the base class receives it as the return value.
        this.binding = FragmentAddGroupMembersBinding.inflate(inflater, parent, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(getContext());

        setupRecyclerView();

        // onFinish creates the presenter's composites, so it must come before onDismiss, which
        // loads the members into them.
        presenter.onFinish();
        presenter.onDismiss();
    }

    public void hideRefreshing() {
        if (this.binding.refreshMembers.isRefreshing()) {
            this.binding.refreshMembers.setRefreshing(false);
        }
    }

    @Override
    public void onMemberSelectionChanged(MemberItem item) {

    }

    @Override
    public void onMemberClicked(MemberItem item) {
        // Opens ParticipantActivity for the clicked member.
        this.startActivity(ParticipantActivity.createIntent(getContext(), -1, item));
    }

    @Override
    public void refreshMembers() {
        // Called after a successful save: the adapter commits its selection and then redraws all
        // rows.
        adapter.commitSelection();
        adapter.notifyDataSetChanged();
    }
}
