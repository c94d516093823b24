/*
 * Hosts AddMembersFragment in a single container and passes it the intent extras, which
 * createIntent fills with the group. The activity also acts as a GroupUserActionListener and
 * forwards assign-admin, remove-admin, remove-member and leave-group to presenter. presenter
 * starts as the EMPTY listener and is replaced when a GroupMembersFragment attaches. onCreate runs
 * its steps in a fixed order: theme, content view, toolbar with the attach hook, then the
 * fragment.
 */
package com.calrizo.calrizo.ui.groups.addmembers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.ActivityContainerBinding;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.presentation.groups.addmembers.AddMembersFragment;
import com.calrizo.calrizo.presentation.groups.callbacks.GroupUserEventListener;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.GroupUserActionListener;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersFragment;
import com.calrizo.calrizo.ui.officeview.webpreview.OfficeLogTags;
import com.calrizo.raumgestalter.R;

public class AddMemberActivity extends AppCompatActivity implements GroupUserActionListener {

    ActivityContainerBinding binding;
    /**
     * Starts as EMPTY, so the forwarding methods have a target before any GroupMembersFragment has
     * attached.
     */
    GroupUserActionListener presenter = GroupUserActionListener.EMPTY;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Registered before showAddMembersFragment runs, so every fragment attached afterwards
        // passes through onFragmentAttached.
        getSupportFragmentManager().addFragmentOnAttachListener(this::onFragmentAttached);
    }

    private void onFragmentAttached(FragmentManager supportFragmentManager, Fragment fragment) {
        // Only a GroupMembersFragment becomes the presenter. The AddMembersFragment added by this
        // activity is ignored here.
        if(fragment instanceof GroupMembersFragment){
            presenter = (GroupUserActionListener) fragment;
        }
    }

    private void showAddMembersFragment() {
        // The fragment gets the whole extras bundle, including the group stored under "arg_group".
        Fragment f = AddMembersFragment.newInstance(getIntent().getExtras());
        String tag = AddMembersFragment.TAG;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, f, tag);
        // A failed commit is only logged, and the container then stays empty.
        try {
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", OfficeLogTags.FRAGMENT_TAG);
        }
    }


    /**
     * Create a new intent for the AddMemberActivity
     */
    public static Intent createIntent(Context context, GroupDb groupDb) {
        Intent i = new Intent(context, AddMemberActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("arg_group", groupDb);
        i.putExtras(extras);
        return i;
    }

    private void applyTheme() {
        // The dialog theme comes from ThemeHelper.
        setTheme(ThemeHelper.getDialogTheme(this));
    }

    private void setupBinding() {
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onAssignAdmin(GroupUserDb groupUser) {
        presenter.onAssignAdmin(groupUser);
    }

    @Override
    public void onRemoveAdmin(GroupUserDb user) {
        presenter.onRemoveAdmin(user);
    }

    @Override
    public void onRemoveMember(GroupUserDb groupUser) {
        presenter.onRemoveMember(groupUser);
    }

    @Override
    public void onLeaveGroup(GroupUserDb groupUser) {
        presenter.onLeaveGroup(groupUser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setupBinding, so the views inflated by setContentView already use this
        // theme.
        applyTheme();
        setupBinding();
        setupToolbar();
        showAddMembersFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
