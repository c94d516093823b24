/*
 * Shows a group's members in a pull-to-refresh list and turns list, dialog and menu actions into
 * calls on a GroupMembersInteractor presenter, which answers through the GroupMembersView methods.
 * Injection in initComponent supplies the presenter; onViewCreated then wires the RecyclerView and
 * asks the presenter to load participants. Admin, removal and leave actions first show a
 * DialogFactory dialog and reach the presenter only from the dialog callback. The options menu is
 * chosen by the current user's admin status, and building it binds the search view and subscribes
 * the presenter to group changes. The view binding lives from createContentView to onDestroyView,
 * and the methods that touch it need the view to exist.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import android.app.Dialog;
import android.content.DialogInterface;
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

import com.calrizo.calrizo.binding.FragmentGroupMembersBinding;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.GroupUserActionListener;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuBottomSheet;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.groups.addmembers.activity.AddMemberActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.adapter.GroupUsersAdapter;
import com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.adapter.GroupUsersListener;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;
import java.util.Locale;

public class GroupMembersFragment
        extends ScreenFragment
        implements GroupMembersView, GroupUserActionListener, GroupUsersListener {

    public static final String TAG = GroupMembersFragment.class.getSimpleName();

    /**
     * Set in createContentView and cleared in onDestroyView; showMembers, showRefresh, hideRefresh
     * and showEmptyState read it without a null check, so they need a live view.
     */
    private FragmentGroupMembersBinding binding;

    /**
     * Created in setupRecycler, so showMembers can only fill it after onViewCreated has run.
     */
    GroupUsersAdapter groupAdapter;

    /**
     * Kept from onCreateOptionsMenu so setAddMemberVisible can change the add item later; while it
     * is null, that call does nothing.
     */
    private Menu optionsMenu;

    GroupMembersInteractor presenter;

    /**
     * Exactly one of list and empty view stays visible, and GONE rather than INVISIBLE keeps the
     * hidden one from taking layout space.
     */
    private void showEmptyState(boolean show) {
        if (show) {
            binding.membersList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.membersList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on each view creation from onViewCreated and also sets up the toolbar title and back
     * arrow.
     */
    private void setupRecycler() {
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).showBackArrow();
        }

        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.group_members));
            // The menu is requested only when an action bar exists, so without one
            // onCreateOptionsMenu never runs, the search view is never bound and
            // subscribeToGroupChanges is never called.
            setHasOptionsMenu(true);
        }

        groupAdapter = new GroupUsersAdapter();
        // Stable ids must be enabled before setAdapter, because RecyclerView.Adapter rejects the
        // change once observers are registered.
        groupAdapter.setHasStableIds(true);

        binding.refreshMembers.setOnRefreshListener(this::onRefresh);
        // The list's own size does not depend on its items, so item changes need not re-measure
        // the RecyclerView.
        binding.membersList.setHasFixedSize(true);
        binding.membersList.setAdapter(groupAdapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.membersList.setLayoutManager(linearLayoutManager);

        final DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), linearLayoutManager.getOrientation());
        binding.membersList.addItemDecoration(itemDecoration);

        // Row taps and option-button taps come back to this fragment through GroupUsersListener.
        groupAdapter.addListener(this);
    }

    /**
     * Swipe-to-refresh only asks the presenter to reload; the spinner stops when the presenter
     * calls hideLoading.
     */
    private void onRefresh() {
        presenter.loadParticipants();
    }

    /**
     * Shows a confirmation dialog whose yes/no answer is passed on to setAdminRole through
     * confirmAdminRole.
     */
    @Override
    public void onAssignAdmin(GroupUserDb groupUser) {
        String message;
        if (groupUser.isAdmin()) {
            message = String.format(
                    Locale.getDefault(),
                    getString(R.string.assign_admin_explanation),
                    groupUser.getUserDb().getName());
        } else {
            message = String.format(
                    Locale.getDefault(),
                    getString(R.string.assign_admin_explanation),
                    groupUser.getUserDb().getName());
        }

        // For example, a member who is not an admin gets the assign-admin title, and an admin gets
        // the remove-admin title.
        final String title = !groupUser.isAdmin() ? getString(R.string.assign_admin) : getString(R.string.remove_admin);

        final Dialog dialog = DialogFactory.createNotifyAdminDialog(
                requireContext(),
                title,
                message,
                isConfirmed -> confirmAdminRole(groupUser, isConfirmed));

        dialog.show();
    }

    /**
     * Does nothing while detached. The group's only admin cannot be demoted: an info dialog is
     * shown and the presenter is not called.
     */
    @Override
    public void onRemoveAdmin(GroupUserDb groupUser) {
        if (getContext() != null) {
            if (groupUser.isOnlyAdmin()) {
                final Dialog dialog = DialogFactory.createInfoDialog(
                        getContext(),
                        R.string.cannot_remove_admin,
                        R.string.cannot_remove_admin_explanation);

                dialog.show();
            } else {
                // The member's name is put into the explanation string using the device's default
                // locale.
                final String message = String.format(
                        Locale.getDefault(),
                        getContext().getString(R.string.remove_admin_explanation),
                        groupUser.getUserDb().getName());

                final Dialog dialog = DialogFactory.createNotifyAdminDialog(
                        requireContext(),
                        getContext().getString(R.string.remove_admin),
                        message,
                        isConfirmed -> confirmRemoveAdmin(groupUser, isConfirmed));

                dialog.show();
            }
        }
    }

    /**
     * The dialog answer is passed unchanged as the isAdmin argument.
     */
    private void confirmAdminRole(GroupUserDb member, boolean isConfirmed) {
        presenter.setAdminRole(member, isConfirmed);
    }

    private void confirmRemoveAdmin(GroupUserDb member, boolean isConfirmed) {
        presenter.setAdminRole(member, isConfirmed);
    }

    /**
     * The module gives this fragment to the injector both as GroupMembersView and as the source of
     * the arg_group argument.
     */
    @Override
    protected void initComponent(AppComponent component) {
        component.createGroupOverviewAdapter(new GroupMembersPresenterModule(this)).inject(this);
    }

    /**
     * Registers the presenter in the base class's list of Cancellable modules.
     */
    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    /**
     * The arguments must hold a parcelable group under arg_group, because
     * GroupModule_ProvideGroupFactory throws when the group is null.
     */
    public static GroupMembersFragment newInstance(Bundle args) {
        final GroupMembersFragment fragment = new GroupMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Confirming calls removeMember; the dialog interface and the button index are not used.
     */
    @Override
    public void onRemoveMember(GroupUserDb groupUser) {
        final Dialog dialog = DialogFactory.createConfirmDialog(
                requireContext(),
                R.string.remove_member,
                R.string.remove_member_explanation,
                (dialogInterface, which) -> confirmRemoveMember(groupUser, dialogInterface, which));

        dialog.show();
    }

    private void confirmRemoveMember(GroupUserDb groupUser, DialogInterface dialog, int which) {
        presenter.removeMember(groupUser);
    }

    /**
     * Acts only when the host activity was started with extras: the changed group replaces the
     * arg_group extra and the activity is recreated, which rebuilds its screens.
     */
    @Override
    public void onGroupChanged(GroupUserDb group) {
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            getActivity().getIntent().putExtra("arg_group", group.getGroupDb());
            getActivity().recreate();
        }
    }

    /**
     * Same rule as onRemoveAdmin: the only admin sees an info dialog and cannot leave, while any
     * other member gets a confirmation whose positive answer calls loadMemberDetails.
     */
    @Override
    public void onLeaveGroup(GroupUserDb groupUser) {
        if (getContext() != null) {
            if (groupUser.isOnlyAdmin()) {
                final Dialog dialog = DialogFactory.createInfoDialog(
                        getContext(),
                        R.string.cannot_leave_group,
                        R.string.cannot_leave_group_explanation);

                dialog.show();
            } else {
                final Dialog dialog = DialogFactory.createConfirmDialog(
                        getContext(),
                        R.string.leave_group,
                        R.string.leave_group_message,
                        (dialogInterface, which) -> confirmLeaveGroup(groupUser, dialogInterface, which));

                dialog.show();
            }
        }
    }

    private void confirmLeaveGroup(GroupUserDb groupUser, DialogInterface dialog, int which) {
        presenter.loadMemberDetails(groupUser);
    }

    /**
     * Finishes the whole host activity, not just this fragment; ignored while detached.
     */
    @Override
    public void closeScreen() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * An empty list shows the empty view in place of the list.
     */
    @Override
    public void showMembers(List<GroupUserDb> list) {
        groupAdapter.setItems(list);
        showEmptyState(list.isEmpty());
    }

    /**
     * Takes effect only once the menu exists, and only in menus that contain action_new.
     */
    @Override
    public void setAddMemberVisible(boolean visible) {
        if (optionsMenu != null) {
            final MenuItem menuItem = optionsMenu.findItem(R.id.action_new);
            if (menuItem != null) {
                menuItem.setVisible(visible);
            }
        }
    }

    /**
     * The sheet's entries depend on three flags: whether the current user is an admin, whether
     * this member is an admin, and whether this member is the current user. The member is handed
     * to the sheet along with them.
     */
    @Override
    public void onOptionsClicked(GroupUserDb groupUser) {
        final MenuBottomSheet menuBottomSheet = MenuBottomSheet.newInstance(
                getString(R.string.member_options),
                0,
                MenuItem2.createGroupUserMenu(presenter.isCurrentUserAdmin(), groupUser.isAdmin(), RealmQueries.isCurrentUser(groupUser.getUserDb().getId())),
                0,
                groupUser);

        menuBottomSheet.show(getParentFragmentManager(), "customBottomSheet");
    }

    /**
     * Opens the participant screen with a Participant built from the member's user record.
     */
    @Override
    public void onItemClicked(GroupUserDb groupUser) {
        startActivity(ParticipantActivity.createIntent(getContext(),
                -1, new Participant(groupUser.getUserDb())));
    }

    /**
     * Changes the spinner only when its state differs, so repeated showLoading calls have no
     * further effect.
     */
    public void showRefresh() {
        if (!binding.refreshMembers.isRefreshing()) {
            binding.refreshMembers.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Loading is shown only as the swipe-refresh spinner.
        hideRefresh();
    }

    @Override
    public void showLoading() {
        showRefresh();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_group_members;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Keeps the binding for later view access and returns its root without attaching it to the
        // container.
        binding = FragmentGroupMembersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The admin or plain menu is chosen when the menu is built, so a later change in admin
        // status shows only after the menu is rebuilt.
        final int menuId = presenter.isCurrentUserAdmin() ? R.menu.menu_admin_group_members : R.menu.menu_group_members;
        inflater.inflate(menuId, menu);

        optionsMenu = menu;

        final MenuItem menuItem = menu.findItem(R.id.action_search);
        if (menuItem != null && menuItem.getActionView() instanceof SearchView) {
            final SearchView searchView = (SearchView) menuItem.getActionView();
            // Integer.MAX_VALUE lets the expanded SearchView span the toolbar instead of stopping
            // at its default maximum width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            attachSearchMenuListener(searchView, menu);
            // The menu-level listener is attached first, and then the presenter takes over the
            // search input.
            presenter.bindSearchView(searchView);
        }

        final MenuItem chat = menu.findItem(R.id.action_chat);
        if (chat != null) {
            // The chat item is visible only when the presenter reports that members can be
            // managed.
            chat.setVisible(presenter.canManageMembers());
        }

        // The group-change subscription starts here, so it follows each menu creation and never
        // happens without a menu.
        presenter.subscribeToGroupChanges();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be freed while the fragment itself lives
        // on.
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both item checks run on their own, and the call always ends in the superclass handler.
        if (item.getItemId() == R.id.action_new) {
            startActivity(AddMemberActivity.createIntent(getContext(), presenter.getGroup()));
        }

        if (item.getItemId() == R.id.action_chat) {
            startActivity(InboxActivity.createIntent(getContext(), presenter.getGroup().getId(), -1, "groupId"));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: setupRecycler must create groupAdapter before loadParticipants, whose result
     * reaches showMembers. onFinish is called on the presenter just before the load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
        presenter.onFinish();
        presenter.loadParticipants();
    }

    /**
     * Stops the spinner only when it is running, the counterpart of showRefresh.
     */
    public void hideRefresh() {
        if (binding.refreshMembers.isRefreshing()) {
            binding.refreshMembers.setRefreshing(false);
        }
    }
}
