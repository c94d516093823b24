/*
 * Hosts a GroupsFragment that lists a module's shared groups, and relays group actions from bottom
 * sheets to it. The component built in initComponent supplies the presenter, which gives the
 * module id from the launch extras and the module name for the toolbar subtitle. onCreate sets up
 * the toolbar and then commits the fragment. A fragment-attach listener, registered just before
 * that commit, stores the fragment as listFragment. Each action callback casts its argument to
 * GroupUserDb and forwards it to listFragment, which stays EMPTY until the fragment attaches.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.binding.SharedFolderBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.presentation.groups.callbacks.GroupUserCallback;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.GroupActionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class GroupListActivity extends BaseActivity implements GroupListView,
        GroupActionListener, SelectionListener {


    /**
     * Assigned in initContentView; setupToolbar reads the toolbar views from it, so the content
     * view must be inflated before setupToolbar runs.
     */
    SharedFolderBinding binding;
    /**
     * Package-private so the presenter injector can assign it; setupToolbar and showGroupList call
     * into it, so it must be injected before onCreate reaches setupToolbar.
     */
    GroupListPresenter presenter;

    /**
     * Starts as EMPTY, so group actions that arrive before a GroupsFragment appears do nothing
     * instead of throwing a NullPointerException.
     */
    GroupUserCallback listFragment = GroupUserCallback.EMPTY;


    /**
     * GroupListModule reads the module id back from these extras and falls back to -1 when they
     * are missing.
     */
    public static Intent createIntent(Context context, int moduleId) {
        final Intent i = new Intent(context, GroupListActivity.class);
        i.putExtras(BaseActivity.createModuleArgs(moduleId));
        return i;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.toolbarLayout.toolbarTitle.setText(getString(R.string.shared_folder));

            binding.toolbarLayout.toolbarSubtitle.setText(presenter.getTitle());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Registered before showGroupList commits the fragment, so the attach of the new
        // GroupsFragment is observed and stored in listFragment.
        getSupportFragmentManager().addFragmentOnAttachListener(this::updateListFragment);
        showGroupList();

    }

    // Keeps a reference to the group list fragment once it is attached.
    private void updateListFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment instanceof GroupsFragment) {
            // The cast needs GroupsFragment to implement GroupUserCallback; other attached
            // fragments are ignored and leave listFragment unchanged.
            listFragment = (GroupUserCallback) fragment;
        }
    }

    private void commitFragment(String tag, Fragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        try {
            // commit throws IllegalStateException once the activity state has been saved; the
            // error is only logged, and the fragment is not shown.
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", tag);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_folder;
    }

    @Override
    protected void initContentView() {
        binding = SharedFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void showGroupList() {
        commitFragment(GroupsFragment.TAG, GroupsFragment.newModuleInstance(
                presenter.getModuleId()));
    }

    @Override
    protected int getAnalyticsId() {
        return presenter.getModuleId();
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createGroupActivityPresenter(new GroupListModule(this))
                .injectMembers(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    public void onChangePicture(Object object) {
        // An argument that is not a GroupUserDb throws ClassCastException here, and the same cast
        // rule holds for the three other group actions below.
        listFragment.onGroupImageClicked((GroupUserDb) object);
    }

    @Override
    public void onLeaveGroup(Object object) {
        listFragment.onLeaveGroupRequested((GroupUserDb) object);
    }

    @Override
    public void onDeleteGroup(Object object) {
        listFragment.onDeleteGroupRequested((GroupUserDb) object);
    }

    @Override
    public void onRenameGroup(Object object) {
        listFragment.onRenameGroupRequested((GroupUserDb) object);
    }

    @Override
    public void onSectionSelected(CheckItem checkItem, int position) {
        screenListener.onItemUnchecked(checkItem, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onFinish();
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
