/*
 * Shows one group's shared folder as a module screen whose content is a GroupOverviewFragment. The
 * launch intent carries the group and an optional folder id, and GroupOverviewModule turns them
 * into the presenter's inputs during initComponent. onCreate starts the presenter's loading, sets
 * up the toolbar, requests the title and then commits the fragment with the module id, group and
 * folder. File and creation callbacks from the module base go to a replaceable listener, which
 * does nothing until setListener is called.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.binding.SharedFolderBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFileListener;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.GroupOverviewFragment;
import com.calrizo.calrizo.ui.module.ModuleOverviewListener;
import com.calrizo.calrizo.ui.module.files.base.BaseModuleActivity;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class GroupOverviewActivity extends BaseModuleActivity<SharedFolderBinding> implements
        GroupOverviewNavigator, GroupOverviewFileListener,
        ModuleOverviewListener {

    GroupOverviewPresenter presenter;
    /**
     * Defaults to NO_OP so that callbacks arriving before setListener are ignored; calling
     * setListener(null) would make later callbacks throw NullPointerException.
     */
    private GroupOverviewListener listener = GroupOverviewListener.NO_OP;

    /**
     * GroupOverviewModule reads arg_group back as the GroupDb and arg_folder as a file id that it
     * looks up in Realm; folder may be null.
     */
    public static Intent createIntent(Context context, GroupDb group, int moduleId, String folder) {
        final Intent i = new Intent(context, GroupOverviewActivity.class);
        final Bundle args = BaseModuleActivity.createModuleArgs(moduleId);
        args.putString("arg_folder", folder);
        args.putParcelable("arg_group", group);
        i.putExtras(args);
        return i;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public Fragment getContentFragment() {
        // Returns null until the transaction committed in onCreate has run, and also if that
        // commit failed.
        return getSupportFragmentManager().findFragmentByTag(GroupOverviewFragment.TAG);
    }

    @Override protected int getModuleId() {
        // Reports the group's folder type, whereas getAnalyticsId uses the presenter's module id.
        return presenter.getFolderType();
    }

    @Override protected int getAnalyticsId() {
        return presenter.getModuleId();
    }

    /**
     * Like the other creation and file callbacks here, this only calls one method of the current
     * listener.
     */
    @Override
    public void onNewFromCamera() {
        listener.onEmpty();
    }

    @Override
    public void onNewFromGallery() {
        listener.onRefresh();
    }

    @Override protected void initComponent(AppComponent appComponent) {
        appComponent.createGroupDetailsPresenter(new GroupOverviewModule(this))
                .injectMembers(this);
    }


    @Override
    protected ModulePresenter createPresenter() {
        // The cast holds because GroupOverviewModule binds GroupOverviewPresenterImpl, which
        // extends ModulePresenter; any other binding would throw ClassCastException.
        return (ModulePresenter) presenter;
    }

    @Override protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    protected SharedFolderBinding createBinding() {
        return SharedFolderBinding.inflate(getLayoutInflater());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_folder;
    }

    /**
     * This empty override and the others like it satisfy the implemented interfaces and take no
     * action on this screen.
     */
    @Override
    public void onRecents(FileModel file) {}

    @Override
    public void hideDetailPane() {}

    @Override
    public void showDetailPane() {}

    @Override
    public void onDelete(FileModel file) {
        listener.onFileOpened(file);
    }

    @Override
    public void onRename(FileModel file) {
        listener.onFileAdded(file);
    }

    @Override
    public void onNewDocument() {
        listener.onError();
    }

    @Override
    public void onNewFolder() {
        listener.onRetry();
    }

    @Override
    public void onSelectionChanged(boolean empty) {}

    public void setListener(GroupOverviewListener listener) {
        this.listener = listener;
    }

    public void commitFragment(String tag, Fragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        try {
            // commit throws IllegalStateException once the activity state has been saved; the
            // failure is only logged, and no fragment is shown.
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", tag);
        }
    }

    @Override public void onFilesLoaded(List<FileModel> files, boolean cached, boolean success) { }

    @Override public void setHomeButtonVisible(boolean visible) {}

    @Override public void setContentTitle(String variant) {}

    @Override public void setPageTitle(String newTitle) {
        binding.toolbarLayout.toolbarTitle.setText(newTitle);
    }

    @Override
    public void onPositionChanged(int position) {
        super.onPositionChanged(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the presenter with its interactor and starts the folder load before the
        // toolbar and the fragment exist.
        presenter.onFinish();
        setupToolbar();
        // Runs the base title update, then asks the interactor to load the module record.
        presenter.updateTitle();
        final int moduleId = presenter.getModuleId();
        // The folder passed here is null when the intent carried no folder id.
        commitFragment(GroupOverviewFragment.TAG,
                GroupOverviewFragment.newInstance(moduleId, presenter.getGroup(),
                presenter.getFolder()));
    }

    @Override public void onCleared() {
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
