/*
 * Screen that shows one module's content. It reads the module, section and folder from its launch
 * extras, gets its presenter injected through ContentActivityModule, and hosts a SectionFragment
 * in the fragment container. On creation it first registers the presenter for badge sync
 * callbacks. It then sets up the toolbar and asks the presenter to update the title, which also
 * requests badges. Loading calls from the presenter go to the current section Listener. The
 * new-item actions are forwarded to the hosted SectionFragment.
 */
package com.calrizo.calrizo.ui.module.content.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.SharedFolderBinding;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.ModuleOverviewListener;
import com.calrizo.calrizo.ui.module.files.base.BaseModuleActivity;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.section3.SectionFragment;
import com.calrizo.calrizo.ui.module.status.state.Listener;
import com.calrizo.raumgestalter.R;

import java.util.List;
import timber.log.Timber;

public class ContentActivity extends BaseModuleActivity<SharedFolderBinding> implements ContentView,
        ModuleOverviewListener {

    /**
     * Set by ContentActivityInjector through package access and null until injection runs, so
     * every use below must come after it.
     */
    ContentPresenter presenter;
    /**
     * Receives showLoading and hideLoading; stays Listener.NONE until setSection replaces it.
     */
    private Listener section = Listener.NONE;

    /**
     * Builds the launch intent. ContentActivityModule reads arg_section_id and arg_folder back,
     * falling back to -1 and null when the extras are absent.
     */
    public static Intent createIntent(Context context, int moduleId, int sectionId, String parentFolderId) {
        Intent intent = new Intent(context, ContentActivity.class);
        Bundle args = createModuleArgs(moduleId);
        args.putInt("arg_section_id", sectionId);
        args.putString("arg_folder", parentFolderId);
        intent.putExtras(args);
        return intent;
    }

    /**
     * The built-in title is turned off so the toolbar's own title view shows the text, and home is
     * shown as up. If no action bar is set, neither step happens.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            binding.toolbar.title.setText(getString(R.string.content));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void commitFragment(String tag, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace, rather than add, so the container holds only this fragment; the new-item
        // handlers look it up by this tag.
        transaction.replace(R.id.fragment_container, fragment, tag);

        // A failing commit, for example one made after the instance state was saved, is only
        // logged, so the screen stays without the fragment instead of crashing.
        try {
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e, "Unable to commit %s", tag);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_folder;
    }

    public void onFileSelected(FileModel file) {
        // Do nothing.
    }

    @Override
    protected int getModuleId() {
        return 1;
    }

    @Override
    public void hideDetailPane() {
        return;
    }

    @Override
    public void showDetailPane() {
        return;
    }

    @Override
    public void hideLoading() {
        section.onLoadingHidden();
    }

    @Override
    public Fragment getContentFragment() {
        // Returns the fragment committed in onCreate under FileListFragment.TAG, or null while no
        // such commit has run.
        return getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
    }

    @Override
    public void setHomeButtonVisible(boolean visible) {
        return;
    }

    @Override
    public void showLoading() {
        section.onLoadingShown();
    }

    @Override
    protected int getAnalyticsId() {
        return presenter.getModuleId();
    }

    @Override
    public void onNewFromGallery() {
        // Looks up the hosted fragment by tag; if it is missing or is not a SectionFragment, the
        // import request is dropped silently.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        if (fragment instanceof SectionFragment) {
            ((SectionFragment) fragment).onImportClicked();
        }
    }

    @Override
    protected void initComponent(AppComponent component) {
        // Builds the subcomponent around a module bound to this activity, which fills the
        // presenter field.
        component.createContentActivityPresenter(new ContentActivityModule(this)).inject(this);
    }

    @Override
    protected ModulePresenter createPresenter() {
        // The presenter is both the ContentPresenter used here and the ModulePresenter the base
        // class works with; the cast holds for ContentPresenterImpl.
        return (ModulePresenter) presenter;
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Listing the presenter lets its cancel run with the other modules, which stops the badge
        // receiver and removes the presenter as listener.
        modules.add(presenter);
    }

    @Override
    protected SharedFolderBinding createBinding() {
        return SharedFolderBinding.inflate(getLayoutInflater());
    }

    public void setSection(Listener section){
        this.section = section;
    }

    public void onSectionChanged(int sectionId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the presenter and starts the badge receiver before updateTitle sends the badge
        // request, so the start and end answers find a listener.
        presenter.onFinish();
        setupToolbar();
        presenter.updateTitle();

        // Module, section and folder come from the presenter, which got them from the launch
        // extras.
        commitFragment(FileListFragment.TAG, SectionFragment
                .newInstance(presenter.getModuleId(), presenter.getSectionId(), presenter.getFolder(), true));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setPageTitle(String title) {binding.toolbar.title.setText(title);
    }

    @Override
    public void setContentTitle(String title) {
        binding.toolbar.title.setText(R.string.content);
    }

    @Override
    public void onNewFromCamera() {
        // Same tag lookup as onNewFromGallery, forwarding to the camera action.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        if (fragment instanceof SectionFragment) {
            ((SectionFragment) fragment).onCameraClicked();
        }
    }

    @Override
    public void onNewFolder() {
        // Same tag lookup, forwarding to folder creation.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        if (fragment instanceof SectionFragment) {
            ((SectionFragment) fragment).onCreateFolderClicked();
        }
    }

    @Override
    public void onNewDocument() {
        // Same tag lookup, forwarding to onMergePdfClicked.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        if (fragment instanceof SectionFragment) {
            ((SectionFragment) fragment).onMergePdfClicked();
        }
    }
}
