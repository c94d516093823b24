/*
 * Hosts the shared-folder screen. createIntent packs the module and folder extras, initComponent
 * injects the presenter through CollaborationModule, and onCreate starts the presenter's loader,
 * sets up the toolbar, requests the title and items, then shows a CollaborationFilesFragment under
 * its tag. New-item and section actions from bottom sheets reach that fragment by looking it up by
 * tag each time. Group actions go to whichever GroupsFragment attached last. The presenter field
 * must already be set when super.onCreate returns, because the lines after that call use it.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.SharedFolderBinding;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.presentation.groups.callbacks.GroupUserCallback;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.GroupActionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.module.collaboration.files.CollabFileListener;
import com.calrizo.calrizo.ui.module.collaboration.files.CollaborationFilesFragment;
import com.calrizo.calrizo.ui.module.files.base.BaseModuleActivity;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.raumgestalter.R;

import java.util.List;
import timber.log.Timber;

public class CollaborationActivity extends BaseModuleActivity<SharedFolderBinding>
        implements CollaborationScreen, CollabFileListener, GroupActionListener {
    /**
     * Starts as GroupUserCallback.EMPTY so the group-action forwards below never hit null before a
     * GroupsFragment attaches. It is replaced on attach and kept after that fragment detaches.
     */
    GroupUserCallback listFragment = GroupUserCallback.EMPTY;

    /**
     * Package-private so CollaborationMembersInjector can assign it during injection.
     */
    CollaborationPresenter presenter;

    /**
     * The "arg_folder" key must match the one CollaborationModule.provideFolder reads. The module
     * id goes in through the base class's createModuleArgs.
     */
    public static Intent createIntent(Context context, int moduleId, String folderId) {
        Intent intent = new Intent(context, CollaborationActivity.class);
        Bundle arguments = createModuleArgs(moduleId);
        arguments.putString("arg_folder", folderId);
        intent.putExtras(arguments);
        return intent;
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.toolbar.title.setText(getString(R.string.shared_folder));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Listening on the fragment manager lets any GroupsFragment added later become the target
        // of group actions.
        getSupportFragmentManager().addFragmentOnAttachListener(this::onFragmentAttached);
    }

    private void onFragmentAttached(FragmentManager manager, Fragment fragment) {
        if (fragment instanceof GroupsFragment) {
            listFragment = (GroupUserCallback) fragment;
        }
    }

    private void showFragment(String tag, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The tag is what findFragmentByTag uses later to reach the files fragment. Replace drops
        // whatever was already in the container.
        transaction.replace(R.id.fragment_container, fragment, tag);
        // commit throws once the activity state has been saved. The error is logged and the
        // fragment is simply not shown.
        try {
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e, "Unable to commit %s", tag);
        }
    }

    @Override
    protected ModulePresenter createPresenter() {
        // The cast only succeeds for implementations that extend ModulePresenter, such as
        // CollaborationPresenterImpl.
        return (ModulePresenter) presenter;
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    protected int getModuleId() {
        return 2;
    }

    @Override
    protected int getAnalyticsId() {
        // Reports the presenter's module id, which comes from the intent's "arg_module" extra or
        // is -1, not the fixed value from getModuleId.
        return presenter.getModuleId();
    }

    /**
     * Recent-file selections are ignored on this screen.
     */
    @Override
    public void onRecents(FileModel file) {

    }

    @Override
    public void onNewFromGallery() {
        // New-item actions are ignored unless the content fragment is a CollaborationFilesFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CollaborationFilesFragment.TAG);
        if (fragment instanceof CollaborationFilesFragment) {
            ((CollaborationFilesFragment) fragment).onImportClicked();
        }
    }

    @Override
    public void onNewFromCamera() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CollaborationFilesFragment.TAG);
        if (fragment instanceof CollaborationFilesFragment) {
            ((CollaborationFilesFragment) fragment).onCameraClicked();
        }
    }

    @Override
    public void onNewFolder() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CollaborationFilesFragment.TAG);
        if (fragment instanceof CollaborationFilesFragment) {
            ((CollaborationFilesFragment) fragment).onCreateFolderClicked();
        }
    }

    /**
     * A new-document request starts the fragment's merge-PDF action.
     */
    @Override
    public void onNewDocument() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CollaborationFilesFragment.TAG);
        if (fragment instanceof CollaborationFilesFragment) {
            ((CollaborationFilesFragment) fragment).onMergePdfClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is subscribed and started before updateTitle asks it to load items, so the
        // presenter is already a listener when results arrive.
        presenter.onFinish();
        initToolbar();
        presenter.updateTitle();
        showInitialFragment();
    }

    public void showInitialFragment() {
        // The folder may be null when the intent had no folder id or no stored file matched it.
        showFragment(CollaborationFilesFragment.TAG,
                CollaborationFilesFragment.newInstance(presenter.getModuleId(), presenter.getFolder()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initToolbar acts as back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each group action casts its argument to GroupUserDb, so any other type throws
     * ClassCastException.
     */
    @Override
    public void onChangePicture(Object o) {
        listFragment.onGroupImageClicked((GroupUserDb) o);
    }

    @Override
    public void onDeleteGroup(Object o) {
        listFragment.onDeleteGroupRequested((GroupUserDb) o);
    }

    @Override
    public void onRenameGroup(Object o) {
        listFragment.onRenameGroupRequested((GroupUserDb) o);
    }

    @Override
    public void onLeaveGroup(Object o) {
        listFragment.onLeaveGroupRequested((GroupUserDb) o);
    }

    @Override
    public Fragment getContentFragment() {
        // Returns null if no fragment with this tag has been committed.
        return getSupportFragmentManager().findFragmentByTag(CollaborationFilesFragment.TAG);
    }

    @Override
    public void onPositionChanged(int pendingCount) {
        super.onPositionChanged(pendingCount);
    }

    /**
     * The file list's folder name as the toolbar title.
     */
    public void setToolbarTitle(String title) {
        setTitleAndActionBar(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_folder;
    }

    @Override
    protected SharedFolderBinding createBinding() {
        return SharedFolderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSectionSelected(CheckItem item, int position) {
        // Forwards the item and its position to the files fragment's onItemUnchecked. Nothing
        // happens if the content fragment is missing or of another type.
        if (getContentFragment() instanceof CollaborationFilesFragment) {
            ((CollaborationFilesFragment) getContentFragment()).onItemUnchecked(item, position);
        }

    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // The module gets this activity so it can read the launch intent and serve the activity as
        // the CollaborationScreen. injectMembers then sets the presenter.
        appComponent.plus(new CollaborationModule(this)).injectMembers(this);
    }
}
