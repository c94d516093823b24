/*
 * Hosts a module's four-page screen: a ViewPager of fragments from ModulePagerAdapter tied to a
 * bottom navigation bar, plus an action toolbar, a section toolbar for the detail pane and an
 * edit-mode toolbar for selections. The injected modulePresenter supplies the module id, type,
 * page index and names, and calls back into view methods such as showPages, which builds the
 * pager. Actions from fragments, bottom sheets and toolbars arrive through the listener
 * interfaces. Most are forwarded to the content fragment, the current page fragment or
 * sectionPresenter, or become intents for other activities. Page changes funnel through showPage,
 * and the page-change listener is attached only between onStart and onStop.
 */
package com.calrizo.calrizo.ui.module;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.binding.ModuleOverviewBinding;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.FileActionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.calrizo.ui.common.views.datepicker.OnDateSelectedListener;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.details.DetailsContainer;
import com.calrizo.calrizo.ui.module.details.EmptyStateProvider;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.files.list.callbacks.FileListListener;
import com.calrizo.calrizo.ui.module.files.list.callbacks.ListEventListener;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.module.more.MoreListener;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.calrizo.ui.module.schedule.SearchViewProvider;
import com.calrizo.calrizo.ui.module.section.ModuleSectionFragment;
import com.calrizo.calrizo.ui.module.section.SectionState;
import com.calrizo.calrizo.ui.module.section3.SectionFragment;
import com.calrizo.calrizo.ui.module.status.state.Callback;
import com.calrizo.calrizo.ui.module.toolbar.ToolbarListener;
import com.calrizo.calrizo.ui.module.pager.ModulePagerAdapter;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;
import com.calrizo.calrizo.util.BadgeDrawable;
import com.calrizo.calrizo.util.BottomNavBadges;
import com.calrizo.calrizo.util.FullscreenChromeClient;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

public class ModuleOverviewActivity extends BaseActivity implements ModuleOverviewView,
    BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener,
    ViewPager.OnPageChangeListener,
    SelectionListener, FileActionListener,
    ListEventListener, MoreListener,
    DetailsContainer, FullscreenChromeClient.FullscreenListener, ToolbarListener,
    OnDateSelectedListener, FileListListener,
    SearchViewProvider, ModuleOverviewListener {

    /**
     * Extra keys for the module id, folder id and section id. ModuleOverviewModule reads these
     * same keys back when the presenter is injected.
     */
    static final String ARG_MODULE = "arg_module";
    static final String ARG_FOLDER = "arg_folder";
    static final String ARG_SECTION_ID = "arg_section_id";

    ModuleOverviewBinding binding;
    ModuleOverviewPresenter modulePresenter;
    private ModulePagerAdapter pagerAdapter;
    /**
     * Starts as the NONE placeholder and is replaced through setViewMode. onKeyDown consults it to
     * decide whether the back key is swallowed.
     */
    private EmptyStateProvider viewMode = EmptyStateProvider.NONE;

    /**
     * The section and overview collaborators start as NONE placeholders until their setters are
     * called, so calls made earlier reach the placeholder instead of a fragment.
     */
    private SectionState sectionPresenter = SectionState.NONE;
    private Callback overviewPresenter = Callback.NONE;

    public static Intent createIntent(Context context, int moduleId) {
        Intent intent = new Intent(context, ModuleOverviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MODULE, moduleId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The folder string and section id travel alongside the module id. When the module is built,
     * provideFolder turns the folder id into a FileModel, and a missing section id reads as -1.
     */
    public static Intent createIntentWithFolder(Context context, int moduleId,
                                                String folder, int sectionId) {
        Intent intent = new Intent(context, ModuleOverviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MODULE, moduleId);
        bundle.putString(ARG_FOLDER, folder);
        bundle.putInt(ARG_SECTION_ID, sectionId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_module_overview;
    }

    @Override
    protected void initContentView() {
        binding = ModuleOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createModulePresenter(new ModuleOverviewModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(modulePresenter);
    }

    /**
     * Looks the fragment up by FileListFragment.TAG on every call and returns it only if it is a
     * SectionFragment. Otherwise it returns null, which is why every caller null-checks the result
     * before forwarding.
     */
    private SectionFragment getContentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        if (fragment instanceof SectionFragment) {
            return (SectionFragment)fragment;
        }
        return null;
    }

    /**
     * Builds a child layout for the toolbar row whose share of the row comes from the weight
     * against the weightSum of 3 set in setDetailVisibility.
     */
    private LinearLayout.LayoutParams createWeightedParams(float weight) {
        return new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            weight);
    }

    /**
     * Has an effect only while the section toolbar is visible. With the detail pane hidden, the
     * request is ignored and the up arrow keeps whatever state setDetailVisibility left.
     */
    private void updateHomeButton(boolean visible) {
        if (binding.toolbarSection.toolbar.getVisibility() == View.VISIBLE) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
            }
        }
    }

    /**
     * With the sum fixed at 3, a visible pane gets 2 parts and the action toolbar gets 1, and the
     * action toolbar's own title is hidden. When the pane is hidden it gets 0 parts, the action
     * toolbar takes all 3 and shows its title, and the up arrow is forced on.
     */
    private void setDetailVisibility(int visibility) {
        binding.toolbarLayout.setWeightSum(3.0f);
        binding.toolbarSection.toolbar.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            binding.toolbarSection.toolbar.setLayoutParams(createWeightedParams(2.0f));
            binding.toolbar.actionToolbar.setLayoutParams(createWeightedParams(1.0f));
            binding.toolbar.titleView.setVisibility(View.GONE);
        } else {
            binding.toolbarSection.toolbar.setLayoutParams(createWeightedParams(0.0f));
            binding.toolbar.actionToolbar.setLayoutParams(createWeightedParams(3.0f));
            binding.toolbar.titleView.setVisibility(View.VISIBLE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void showDetailPane() {
        setDetailVisibility(View.VISIBLE);
    }

    @Override
    public void hideDetailPane() {
        setDetailVisibility(View.GONE);
    }

    @Override
    public void setHomeButtonVisible(boolean visible) {
        updateHomeButton(visible);
    }

    @Override
    public void onRefresh() {
        notifySectionChanged();
    }

    @Override
    public FrameLayout getContainer() {
        return binding.layoutFullScreen;
    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        // Entering fullscreen adds the fullscreen, keep-screen-on and hardware-acceleration flags
        // and dims the system bars. Leaving clears only the first two flags and restores normal
        // system UI visibility.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if(fullscreen){
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            attrs.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            getWindow().setAttributes(attrs);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Runs the common steps for each page change in a fixed order. It first ends any file
     * selection and refreshes the schedule if that page is shown. It then hands the options menu
     * to the page's fragment only, and finally redraws the pending-count badge and sync icon.
     */
    private void showPage(int position) {
        exitSelectionIfActive();
        updateSectionFragment(position);
        setFragmentMenus(position);

        onPositionChanged(RealmQueries.countPendingFiles(1, modulePresenter.getModuleId()));
    }

    private void setupToolbarAndNavigation() {
        setSupportActionBar(binding.toolbar.actionToolbar);
        setupToolbar();
        resetActionBar();
        // The menu is cleared before inflating so that repeated setup does not stack items. The
        // e-learning flag decides which bottom menu is used, and the presenter's page index must
        // lie within that menu's item count.
        binding.bottomNavigation.getMenu().clear();
        binding.bottomNavigation.inflateMenu(modulePresenter.isElearning()
            ? R.menu.menu_overview_elearning_bottom : R.menu.menu_module_overview_bottom);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigation.setOnNavigationItemReselectedListener(this);
        binding.bottomNavigation.getMenu().getItem(modulePresenter.getPageIndex()).setChecked(true);

        registerSelectionListener();

        binding.toolbar.selectAllCheckBox.setOnClickListener(this::onSelectAllClick);
    }

    /**
     * Returns true for an empty list, because only a folder entry makes it false.
     */
    private boolean containsOnlyFiles(List<FileModel> fileModels) {
        for (FileModel fileModel : fileModels) {
            if (fileModel.isFolder()) {
                return false;
            }
        }
        return true;
    }

    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    private void onNavigationBackClick(View view) {
        finish();
    }

    private void refreshCurrentFragment() {
        if (getCurrentFragment() instanceof ScreenFragment) {
            ((ScreenFragment)getCurrentFragment()).trackScreen();
        }
    }

    /**
     * The badge on the content tab is shown only for a positive count while the current page is
     * not a ModuleSectionFragment. For example, 3 pending files on the schedule page show a badge
     * of 3, while 0 removes it.
     */
    private void updateBadge(int number) {
        boolean isSection = getCurrentFragment() instanceof ModuleSectionFragment;
        if (number > 0 && !isSection) {
            BottomNavBadges.addBadge(this, binding.bottomNavigation, R.id.action_content, number);
        } else {
            BottomNavBadges.removeBadge(binding.bottomNavigation, R.id.action_content);
        }
    }

    private void registerSelectionListener() {
        binding.editModeToolbar.setListener(this);
    }

    /**
     * Positions 0 to 3 match the bottom navigation order, and any other position leaves the title
     * unchanged. Page 1 reads "notes" for e-learning modules and "content" otherwise.
     */
    private void updateTitleForPage(int position) {
        switch (position) {
            case 0:
                binding.toolbar.pageTitleView.setText(getString(R.string.module_overview_title));
                break;
            case 1:
                binding.toolbar.pageTitleView.setText(modulePresenter.isElearning()
                    ? R.string.notes : R.string.content);
                break;
            case 2:
                binding.toolbar.pageTitleView.setText(getString(R.string.schedule));
                break;
            case 3:
                binding.toolbar.pageTitleView.setText(getString(R.string.more));
                break;
        }
    }

    private void setupToolbar() {
        binding.toolbarSection.titlePageName.setText(getString(R.string.content));
        binding.toolbarSection.titleModuleName.setText(modulePresenter.getModuleName());
        binding.toolbarSection.toolbar.setNavigationIcon(
            androidx.core.content.ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material));
        binding.toolbarSection.toolbar.setNavigationOnClickListener(this::onNavigationBackClick);

        // Ends in the hidden-pane layout, so the action toolbar initially spans the full row.
        hideDetailPane();
    }

    private void setupPager() {
        pagerAdapter = new ModulePagerAdapter(getSupportFragmentManager());

        pagerAdapter.addFragments(modulePresenter.getModuleId(), modulePresenter.getType(),
            modulePresenter.getFile(), modulePresenter.getIndex());

        binding.viewPager.setAdapter(pagerAdapter);

        // A limit of one less than the page count keeps every page's fragment alive off screen.
        // For example, 4 pages give a limit of 3, so switching tabs never destroys a page.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

        binding.viewPager.setCurrentItem(modulePresenter.getPageIndex());

        binding.bottomNavigation.getMenu().getItem(modulePresenter.getPageIndex()).setChecked(true);

        // Called directly because setting the initial item may not dispatch onPageSelected, and
        // the page-change listener may not be registered yet. This way the first page still gets
        // its selection, menu and badge setup.
        showPage(binding.viewPager.getCurrentItem());
    }

    @Override
    public void showError() {
        if (getContentFragment() != null) {
            getContentFragment().hideRefreshing();
        }
        overviewPresenter.onSuccess();
    }

    @Override
    public void showContent() {
        if (getContentFragment() != null) {
            getContentFragment().showRefreshing();
        }
        overviewPresenter.onFailure();
    }

    @Override
    public void showPages() {
        setupPager();
    }

    /**
     * The refresh indicators and the camera, document, gallery and folder notifications below are
     * forwarded to the content fragment and dropped when none is attached.
     */
    @Override
    public void showRefreshing() {
        if (getContentFragment() != null) {
            getContentFragment().showRefreshing();
        }
    }

    @Override
    public void hideRefreshing() {
        if (getContentFragment() != null) {
            getContentFragment().hideRefreshing();
        }
    }

    @Override
    public void onNewFromCamera() {
        if (getContentFragment() != null) {
            getContentFragment().onAdapterUpdated();
        }
    }

    @Override
    public void onNewDocument() {
        if (getContentFragment() != null) {
            getContentFragment().onNewDocument();
        }
    }

    @Override
    public void onNewFromGallery() {
        if (getContentFragment() != null) {
            getContentFragment().reloadFiles();
        }
    }

    @Override
    public void onNewFolder() {
        if (getContentFragment() != null) {
            getContentFragment().onNewFolder();
        }
    }

    @Override
    public void onSync(FileModel file) {
        notifySectionChanged();
    }

    /**
     * Acts only while the section page is current. A disabled section shows a toast and changes
     * nothing; otherwise the page title takes the section's title and the fragment jumps to that
     * section by id.
     */
    @Override
    public void onSectionSelected(CheckItem section, int position) {
        if (getCurrentFragment() instanceof ModuleSectionFragment) {
            if (section.isDisabled()) {
                Toast.makeText(this, getString(R.string.section_disabled), Toast.LENGTH_SHORT).show();
            } else {
                binding.toolbar.pageTitleView.setText(section.getTitle());
                ((ModuleSectionFragment)getCurrentFragment()).selectSectionById(section.getId());
            }
        }
    }

    /**
     * Shared by onRefresh and onSync, and does nothing unless the current page is a
     * ModuleSectionFragment.
     */
    public void notifySectionChanged() {
        if (getCurrentFragment() instanceof ModuleSectionFragment) {
            ((ModuleSectionFragment)getCurrentFragment()).retryStoragePermission();
        }
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // While a sync is running, the progress view replaces the sync menu item, and the reverse
        // happens when it stops. If the menu has no sync item yet, findItem returns null and the
        // resulting exception is logged instead of crashing.
        try {
            if (selected) {
                binding.toolbar.syncProgress.setVisibility(View.VISIBLE);
                binding.toolbar.actionToolbar.getMenu().findItem(R.id.action_sync).setVisible(false);
            } else {
                binding.toolbar.syncProgress.setVisibility(View.GONE);
                binding.toolbar.actionToolbar.getMenu().findItem(R.id.action_sync).setVisible(true);
            }
        } catch (NullPointerException exception) {
            Timber.e(exception, "Sync menu item probably null.");
        }
    }

    @Override
    public void onItemAction(FileModel file) {
        openFolder(file);
    }

    /**
     * The parent is resolved from the local database. If the lookup yields null, openFolder treats
     * it as having no folder and hides the up arrow.
     */
    @Override
    public void onGoToParent(FileModel file) {
        onItemAction(RealmQueries.getFileByIdOrAlfrescoId(file.getParentId()));
    }

    @Override
    public void onDetails(FileModel file) {
        startActivity(ItemDetailsActivity.createIntent(this, file));
    }

    @Override
    public void onVersionHistory(FileModel file) {
        startActivity(VersionHistoryActivity.createIntent(this, file));
    }

    @Override
    public void onRename(FileModel file) {
        if (getContentFragment() != null) {
            getContentFragment().onFileChanged(file);
        }
    }

    /**
     * onMove and onCopy open the same import screen with a one-element list holding the file. They
     * differ only in the final mode argument, 1 here and 2 for copy.
     */
    @Override
    public void onMove(FileModel file) {
        startActivity(ImportFileActivity.createIntent(this,
            modulePresenter.getModuleId(),
            new ArrayList<FileModel>() {{ add(file); }},
            1));
    }

    @Override
    public void onCopy(FileModel file) {
        startActivity(ImportFileActivity.createIntent(this,
            modulePresenter.getModuleId(),
            new ArrayList<FileModel>() {{ add(file); }},
            2));
    }

    /**
     * Runs before every page switch. While the content fragment holds items, refreshList is called
     * to leave that state, so a selection never carries over to another page.
     */
    public void exitSelectionIfActive() {
        if (getContentFragment() != null && getContentFragment().hasItems()) {
            getContentFragment().refreshList();
        }
    }

    /**
     * Resets the action bar first, then shows the up arrow only for a non-null folder, and finally
     * passes the folder to sectionPresenter to display.
     */
    public void openFolder(FileModel file) {
        resetActionBar();
        updateHomeButton(file != null);
        sectionPresenter.onFileSelected(file);
    }

    /**
     * The platform title is switched off because the custom title views show the page name
     * instead. The selection listener is re-registered on every reset.
     */
    protected void resetActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            updateTitleForPage(modulePresenter.getPageIndex());
        }
        registerSelectionListener();
    }

    @Override
    public void onParticipantsClicked() {
        // The explicit key check is needed because getInt would silently return 0 for a missing
        // module id. Without it, a screen could be opened for the wrong module.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.get(ARG_MODULE) != null) {
            startActivity(ParticipantsActivity.createIntent(this, extras.getInt(ARG_MODULE)));
        }
    }

    @Override
    public void onDetailsClicked() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.get(ARG_MODULE) != null) {
            startActivity(ModuleGradesActivity.createIntent(this, extras.getInt(ARG_MODULE)));
        }
    }

    @Override
    public void onFilesClicked() {
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.get(ARG_MODULE) == null)
            return;

        // Admins get the group list for the module, and everyone else gets the collaboration
        // screen with a null third argument.
        if (modulePresenter.isAdmin()) {
            startActivity(GroupListActivity.createIntent(this, extras.getInt(ARG_MODULE)));
        } else {
            startActivity(CollaborationActivity
                .createIntent(this, extras.getInt(ARG_MODULE), null));
        }

    }

    @Override
    public void setContentTitle(String title) {
        binding.toolbarSection.titlePageName.setText(R.string.content);
    }

    @Override
    public void setPageTitle(String title) {
        binding.toolbar.pageTitleView.setText(title);
    }

    public void hideSelectMode(boolean isTablet) {
        Menu menu = binding.toolbar.actionToolbar.getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.action_select_mode);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.titleView.setText(title);
    }

    @Override
    public void onFilesLoaded(List<FileModel> files, boolean hasFiles, boolean hasStoragePermission) {
        // Single-item actions are enabled only when exactly one item is present, and file-only
        // actions only when the list has no folders. For example, two files show the count 2 in
        // the selected_items format and swap the bottom bar for the edit toolbar. An empty list
        // swaps them back.
        binding.editModeToolbar.setActionVisibility(files.size() == 1, containsOnlyFiles(files), hasFiles);
        binding.toolbar.selectedCountView.setText(String.format(
            Locale.getDefault(),
            getString(R.string.selected_items), files.size()));

        binding.toolbar.selectAllCheckBox.setChecked(hasStoragePermission);

        if (files.size() > 0) {
            binding.bottomNavigation.setVisibility(View.GONE);
            binding.editModeToolbar.setVisibility(View.VISIBLE);
        } else {
            binding.editModeToolbar.setVisibility(View.GONE);
            binding.bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMoveClicked() {
        FileModel file = null;
        if (getContentFragment() != null) {
            file = getContentFragment().getCurrentFile();
        }
        if (file != null) {
            onDetails(file);
        }
    }

    @Override
    public void onRemoveClicked() {
        FileModel file = null;
        if (getContentFragment() != null) {
            file = getContentFragment().getCurrentFile();
        }
        if (file != null) {
            onRename(file);
        }
    }

    @Override
    public void onEditClicked() {
        List<FileModel> files;
        if (getContentFragment() != null) {
            files = getContentFragment().getFiles();
        } else {
            files = new ArrayList<>();
        }
        // A single file goes through onShare, which checks that the file exists on disk; any other
        // count is shared together through shareFiles.
        if (files != null && files.size() == 1) {
            onShare(files.get(0));
        } else {
            shareFiles(files);
        }
    }

    @Override
    public void onAddClicked() {
        if (getContentFragment() != null) {
            getContentFragment().syncSection();
        }
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {

    }

    @Override
    public void onEditMode(FileModel file) {

    }

    @Override
    public void onRecents(FileModel file) {

    }

    @Override
    public void onShareClicked() {
        if (getContentFragment() != null) {
            getContentFragment().refreshSection();
        }
    }

    @Override
    public void onCleared() {
        modulePresenter.updateTitle();
    }

    @Override
    public void onDateSelected(Date date) {
        if (getCurrentFragment() instanceof ScheduleFragment) {
            ((ScheduleFragment)getCurrentFragment()).scrollToDate(date);
        }
    }

    @Override
    public void refresh() {
        onPositionChanged(RealmQueries.countPendingFiles(1, modulePresenter.getModuleId()));
    }

    public void toggleSelectAll() {
        if (getContentFragment() != null) {
            getContentFragment().setLoading(binding.toolbar.selectAllCheckBox.isChecked());
        }
    }

    /**
     * Only the schedule at position 2 needs refreshing when it becomes visible, and any other
     * position is ignored.
     */
    public void updateSectionFragment(int position) {
        if (position == 2 &&
            getFragmentAt(2) != null &&
            getFragmentAt(2) instanceof ScheduleFragment) {
            ((ScheduleFragment)getFragmentAt(2)).updateCurrentEvent();
        }
    }

    /**
     * The same pending count drives both the content-tab badge and the number drawn on the sync
     * icon, so the two always agree.
     */
    @Override
    public void onPositionChanged(int pendingCount) {
        updateBadge(pendingCount);

        Menu menu = binding.toolbar.actionToolbar.getMenu();
        if (menu != null) {
            MenuItem refreshItem = menu.findItem(R.id.action_sync);
            if (refreshItem != null) {
                refreshItem.setIcon(
                    BadgeDrawable.createSyncBadge(this, R.drawable.ic_sync, pendingCount));
            }
        }
    }

    /**
     * Returns null until setupPager has created the adapter, so every instanceof check on the
     * current page is false before then.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
        }
        return null;
    }

    public Fragment getFragmentAt(int position) {
        if (pagerAdapter != null) {
            return pagerAdapter.getFragment(position);
        }
        return null;
    }

    public void refreshPage() {
        showPage(binding.viewPager.getCurrentItem());
    }

    /**
     * Nothing happens unless the section page is current and the presenter reports a section. In
     * that case the complete item is shown only on a tablet in landscape while sectionPresenter is
     * busy, with its icon and title chosen by isFinished; otherwise it is hidden.
     */
    public void updateCompleteSectionMenu() {
        if (getCurrentFragment() instanceof ModuleSectionFragment &&
            modulePresenter.isSection()) {
            Menu menu = binding.toolbar.actionToolbar.getMenu();
            if (menu != null) {
                MenuItem completeItem = menu.findItem(R.id.action_complete_section);
                if (completeItem != null) {
                    if (getResources().getBoolean(R.bool.isTablet) &&
                        getResources().getConfiguration().orientation
                             == Configuration.ORIENTATION_LANDSCAPE &&
                        sectionPresenter.isBusy()) {

                        if (sectionPresenter.isFinished()) {
                            completeItem.setIcon(R.drawable.ic_complete_on);
                            completeItem.setTitle(R.string.completed);
                        } else {
                            completeItem.setIcon(R.drawable.ic_complete_off);
                            completeItem.setTitle(R.string.complete_section);
                        }
                        completeItem.setVisible(true);
                    } else {
                        completeItem.setVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Failures such as having no app that accepts the share intent are logged, and the user sees
     * nothing.
     */
    public void shareFiles(List<FileModel> files) {
        try {
            startActivity(IntentFactory.createShareFilesIntent(this, files));
        } catch (Exception exception) {
            Timber.e(exception, "Exception");
        }
    }

    @Override
    public void onShare(FileModel file) {
        try {
            // Only a file already present on disk can be shared, with its MIME type guessed from
            // the name or falling back to a wildcard. Otherwise a "file does not exist" toast is
            // shown.
            if (new File(file.getAbsoluteFilePath()).exists()) {
                startActivity(IntentFactory.createShareChooser(this,
                    MimeTypeUtils.getMimeTypeOrWildcard(file.getName()),
                    file.getAbsoluteFilePath(),
                    file.getName()));
            } else {
                Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Timber.e(exception, "Exception");
        }
    }

    @Override
    public void onDelete(FileModel file) {
        if (getContentFragment() != null) {
            getContentFragment().deleteFile(file);
        }
    }

    @Override
    protected int getAnalyticsId() {
        return modulePresenter.getModuleId();
    }

    @Override
    public void onBackPressed() {
        // The content page consumes back presses in two cases. While items are held it clears
        // them, and when read-only the section's visibility decides. Every other page, or an
        // unconsumed press, falls through to the default handling and closes the activity.
        boolean consumed = false;
        if (binding.viewPager.getCurrentItem() == 1) {
            if (getContentFragment() != null && getContentFragment().hasItems()) {
                getContentFragment().refreshList();
                consumed = true;
            } else if (sectionPresenter.isReadOnly()) {
                consumed = sectionPresenter.isVisible();
            }
        }

        if (!consumed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // modulePresenter must already be injected by the time super.onCreate returns, since these
        // calls use it straight away.
        modulePresenter.onFinish();
        setupToolbarAndNavigation();
        modulePresenter.updateTitle();
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before destruction so that the edit toolbar no longer calls
        // back into this activity.
        binding.editModeToolbar.resetListener();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true here stops the default key handling, so onBackPressed is never
            // reached while the view mode reports empty.
            if (viewMode.isEmpty()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.action_overview) {
            selectPage(0);
            return true;
        } else if (id == R.id.action_content) {
            selectPage(1);
            return true;
        } else if (id == R.id.action_schedule) {
            selectPage(2);
            return true;
        } else if (id == R.id.action_more) {
            selectPage(3);
            return true;
        }

        // Unknown item ids return false, and the bottom bar then keeps its previous selection.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * setCurrentItem fires onPageSelected while the listener is attached, and that runs showPage.
     * As a result, the selection exit and schedule refresh run twice for a tab tap.
     */
    public void selectPage(int item) {
        exitSelectionIfActive();
        updateSectionFragment(item);
        binding.viewPager.setCurrentItem(item);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The tab is checked before the page is shown, and the index is saved to the presenter
        // afterwards. Positions above 3 are only checked and stored, and the menu must contain an
        // item at that position.
        binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
        if (position == 0) {
            showPage(0);
            refreshCurrentFragment();
        } else if (position == 1) {
            showPage(1);
            refreshCurrentFragment();
        } else if (position == 2) {
            showPage(2);
            refreshCurrentFragment();
        } else if (position == 3) {
            showPage(3);
            refreshCurrentFragment();
        }
        modulePresenter.setPageIndex(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back to the screen refreshes the visible schedule and re-reads the pending-file
        // count, which may have changed in the meantime.
        updateSectionFragment(binding.viewPager.getCurrentItem());
        onPositionChanged(RealmQueries.countPendingFiles(1, modulePresenter.getModuleId()));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Page-change callbacks are received only while the activity is started, matching the
        // removal in onStop.
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onStop() {
        binding.viewPager.removeOnPageChangeListener(this);

        super.onStop();
    }

    @Override
    public SearchView getSearchView() {
        // Returns null when the menu has no search item or the item's action view is not a
        // SearchView.
        if (binding.toolbar.actionToolbar.getMenu() != null) {
            MenuItem searchItem = binding.toolbar.actionToolbar.getMenu().findItem(R.id.action_search);
            if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
                return (SearchView)searchItem.getActionView();
            }
        }
        return null;
    }

    public void setSectionPresenter(SectionState sectionPresenter) {
        this.sectionPresenter = sectionPresenter;
    }

    public void setOverviewPresenter(Callback overviewPresenter) {
        this.overviewPresenter = overviewPresenter;
    }

    /**
     * Only the fragment at the given position contributes options items. invalidateOptionsMenu
     * then rebuilds the toolbar menu from that fragment alone.
     */
    public void setFragmentMenus(int position) {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                pagerAdapter.getItem(i).setHasOptionsMenu(i == position);
            }
            invalidateOptionsMenu();
        }
    }

    public void setViewMode(EmptyStateProvider viewMode) {
        this.viewMode = viewMode;
    }
}
