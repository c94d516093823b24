/*
 * Screen that hosts the group members fragment and passes member actions (assign or remove admin,
 * remove member, leave group) on to it. onCreate must apply the theme before inflating the layout,
 * then set up the toolbar, then add the fragment. The group reaches the fragment through the
 * intent extras built by createIntent under "arg_group". Each forwarded action looks the fragment
 * up by tag and does nothing when it is absent. The memberActions field tracks whichever members
 * fragment last attached.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.activity;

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
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.GroupUserActionListener;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersFragment;
import com.calrizo.calrizo.ui.officeview.webpreview.OfficeLogTags;
import com.calrizo.raumgestalter.R;

public class MemberManagementActivity extends AppCompatActivity
        implements GroupUserActionListener {

    /**
     * Assigned in inflateLayout; null until onCreate has run.
     */
    ActivityContainerBinding binding;

    /**
     * Starts as EMPTY so it is never null; onFragmentAttached replaces it when a members fragment
     * attaches.
     */
    GroupUserActionListener memberActions = GroupUserActionListener.EMPTY;

    private GroupMembersFragment getMembersFragment() {
        // Returns null when no fragment has this tag or when the tagged fragment is of another
        // type.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(GroupMembersFragment.TAG);
        if (fragment instanceof GroupMembersFragment) {
            return (GroupMembersFragment) fragment;
        }
        return null;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Registered before showMembersFragment commits, so the attach of the first members
        // fragment is caught.
        getSupportFragmentManager().addFragmentOnAttachListener(this::onFragmentAttached);
    }

    private void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment instanceof GroupMembersFragment) {
            memberActions = (GroupUserActionListener) fragment;
        }
    }

    private void showMembersFragment() {
        // All intent extras become the fragment's arguments, including the group stored by
        // createIntent.
        GroupMembersFragment fragment = GroupMembersFragment.newInstance(getIntent().getExtras());
        String tag = GroupMembersFragment.TAG;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // onCreate calls this even when state is being restored, so replace puts a new fragment in
        // place of any restored one.
        transaction.replace(R.id.fragment_container, fragment, tag);
        try {
            // A commit after state is saved throws IllegalStateException; the catch logs such
            // failures rather than crashing.
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", OfficeLogTags.FRAGMENT_TAG);
        }
    }

    public static Intent createIntent(Context context, GroupDb group) {
        Intent intent = new Intent(context, MemberManagementActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("arg_group", group);
        intent.putExtras(args);
        return intent;
    }

    private void applyTheme() {
        setTheme(ThemeHelper.getDefaultTheme(this));
    }

    private void inflateLayout() {
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onAssignAdmin(GroupUserDb user) {
        // Does nothing when the members fragment is not currently found by its tag.
        if (getMembersFragment() != null) {
            getMembersFragment().onAssignAdmin(user);
        }
    }

    @Override
    public void onRemoveAdmin(GroupUserDb user) {
        if (getMembersFragment() != null) {
            getMembersFragment().onRemoveAdmin(user);
        }
    }

    @Override
    public void onRemoveMember(GroupUserDb user) {
        if (getMembersFragment() != null) {
            getMembersFragment().onRemoveMember(user);
        }
    }

    @Override
    public void onLeaveGroup(GroupUserDb currentUser) {
        if (getMembersFragment() != null) {
            getMembersFragment().onLeaveGroup(currentUser);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentView in inflateLayout, or the inflated views will not
        // use the theme.
        applyTheme();
        inflateLayout();
        setupToolbar();
        showMembersFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
