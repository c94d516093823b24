/*
 * Base screen for browsing a module's files, generic over the view binding it inflates. onCreate
 * creates the binding, pulls shared toolbar and selection views out of it, creates the presenter
 * and registers this activity as the edit toolbar's listener, in that order. Toolbar, list and
 * bottom-sheet callbacks are forwarded to the content fragment only when it is a FileListFragment,
 * and otherwise do nothing. Selection state from the list switches the top bar between title and
 * edit layouts, and the sync menu item carries a badge with the pending-file count, refreshed in
 * onResume and refresh().
 */
package com.calrizo.calrizo.ui.module.files.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.BadgeDrawable;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.binding.ActivityImportFileBinding;
import com.calrizo.calrizo.binding.SharedFolderBinding;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.FileActionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.files.list.callbacks.FileListListener;
import com.calrizo.calrizo.ui.module.files.list.callbacks.ListEventListener;
import com.calrizo.calrizo.ui.module.toolbar.EditModeBottomToolbar;
import com.calrizo.calrizo.ui.module.toolbar.ToolbarListener;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public abstract class BaseModuleActivity<Binding extends ViewBinding> extends BaseActivity implements ModuleView, FileListListener, ListEventListener, ToolbarListener,
        SelectionListener, FileActionListener {

    /**
     * Created in onCreate by createBinding; bindViews reads the view references below from it.
     */
    protected Binding binding;

    /**
     * Filled only by bindViews, and only for the two binding types it recognises.
     */
    protected Toolbar toolbar;
    protected EditModeBottomToolbar editModeToolbar;
    protected LinearLayout selectionLayout;
    protected TextView titleView;
    protected TextView subtitleView;
    protected LinearLayout titleLayout;
    protected LinearLayout editModeLayout;
    protected TextView selectedCountView;
    protected CheckBox selectAllCheckBox;

    /**
     * Stores the module id under the key "arg_module"; any reader has to use the same key.
     */
    public static Bundle createModuleArgs(int moduleId) {
        Bundle args = new Bundle();
        args.putInt("arg_module", moduleId);
        return args;
    }

    /**
     * Null before onCreate and again after onDestroy; onMove, onCopy, refresh, onResume and
     * onCleared all dereference it.
     */
    private ModulePresenter presenter = null;

    private void onSelectAllClicked(View view) {
        toggleSelectAll();
    }

    /**
     * Runs from onCreate and again after every title change in setTitleAndActionBar, so the edit
     * toolbar's listener is set back to this activity each time.
     */
    private void registerListener() {
        editModeToolbar.setListener(this);
    }

    @Override
    public void onAddClicked() {
        // Like the other toolbar actions, this does something only when the content is a
        // FileListFragment.
        if (getContentFragment() instanceof FileListFragment) {
            ((FileListFragment) getContentFragment()).startUpload();
        }
    }

    @Override
    public void onEditClicked() {
        if (getContentFragment() instanceof FileListFragment) {
            List<FileModel> selectedFiles = ((FileListFragment) getContentFragment()).getSelectedFiles();
            // Exactly one selected file goes through onShare, which first checks that the local
            // copy exists; any other list, including null or empty, goes straight to openFiles.
            if (selectedFiles != null && selectedFiles.size() == 1) {
                onShare(selectedFiles.get(0));
            } else {
                openFiles(selectedFiles);
            }
        }
    }

    @Override
    public void onRemoveClicked() {
        if (getContentFragment() instanceof FileListFragment) {
            ((FileListFragment) getContentFragment()).onEditSingleFile();
        }
    }

    @Override
    public void onMoveClicked() {
        if (getContentFragment() instanceof FileListFragment) {
            // Opens the details screen for whatever single file the fragment reports as selected.
            onDetails(((FileListFragment) getContentFragment()).getSingleSelectedFile());
        }
    }

    @Override
    public void onShareClicked() {
        if (getContentFragment() instanceof FileListFragment) {
            ((FileListFragment) getContentFragment()).onDeleteClicked();
        }
    }

    @Override
    public void onItemAction(FileModel file) {
        showFolder(file);
    }

    @Override
    public void onGoToParent(FileModel file) {
        // Resolves the parent by plain or Alfresco id and shows it; a null result makes showFolder
        // fall back to the screen's default title.
        onItemAction(RealmQueries.getFileByIdOrAlfrescoId(file.getParentId()));
    }

    @Override
    public void onEditMode(FileModel fileModel) {
    }

    @Override
    public void onSync(FileModel fileModel) {
        // Sync takes the same path as the add button: the fragment's startUpload.
        if (getContentFragment() instanceof FileListFragment) {
            ((FileListFragment) getContentFragment()).startUpload();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRename(FileModel file) {
        if (getContentFragment() instanceof FileListFragment) {
            ((FileListFragment) getContentFragment()).renameFileDialog(file);
        }
    }

    @Override
    public void onDetails(FileModel file) {
        startActivity(ItemDetailsActivity.createIntent(this, file));
    }

    @Override
    public void onMove(FileModel file) {
        // Wraps the file in a one-element list; the trailing argument is 1 here and 2 in onCopy,
        // which is the only difference between the two calls.
        startActivity(ImportFileActivity.createIntent(this, presenter.getModuleId(), new ArrayList<FileModel>() {{
            add(file);
        }}, 1));
    }

    @Override
    public void onCopy(FileModel file) {
        startActivity(ImportFileActivity.createIntent(this, presenter.getModuleId(), new ArrayList<FileModel>() {{
            add(file);
        }}, 2));
    }

    @Override
    public void onVersionHistory(FileModel file) {
        startActivity(VersionHistoryActivity.createIntent(this, file));
    }

    @Override
    public void onFilesLoaded(List<FileModel> files, boolean allowsSelection, boolean allSelected) {
        // The first flag is true only for exactly one file, the second for a non-empty list with
        // no folders. For two plain files it is (false, true, allowsSelection), and the counter
        // text shows 2.
        editModeToolbar.setActionVisibility(
                files.size() == 1,
                allFilesSelected(files),
                allowsSelection
        );
        selectedCountView.setText(String.format(Locale.getDefault(), getString(R.string.selected_items), files.size()));
        selectAllCheckBox.setChecked(allSelected);

        // Both bottom bars are shown while the list has entries and hidden when it is empty;
        // selectionLayout is null-checked but editModeToolbar is not.
        if (files.size() > 0) {
            if (selectionLayout != null) selectionLayout.setVisibility(View.VISIBLE);
            editModeToolbar.setVisibility(View.VISIBLE);
        } else {
            if (selectionLayout != null) selectionLayout.setVisibility(View.GONE);
            editModeToolbar.setVisibility(View.GONE);
        }
    }

    public void showFolder(FileModel item) {
        // The type-based default only applies at the root, when item is null; otherwise the
        // folder's own name is the title.
        int res;
        if (this instanceof CollaborationActivity || this instanceof ImportFileActivity) {
            res = R.string.shared_folder;
        } else if (this instanceof GroupOverviewActivity) {
            res = R.string.group_files;
        } else {
            res = R.string.content;
        }
        setTitleAndActionBar(item == null ? getString(res) : item.getName());
    }

    protected void setTitleAndActionBar(String title) {
        // The title text is set only when an action bar exists, but the follow-up steps run either
        // way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            titleView.setText(title);
        }
        onPostTitleSet();
        registerListener();
    }

    private void onPostTitleSet() {
    }

    // True when the list is not empty and contains no folders.
    protected boolean allFilesSelected(List<FileModel> files) {
        if (files.size() > 0) {
            boolean allFilesSelected = true;
            for (FileModel file : files) {
                // The loop does not stop at the first folder. For example, [a.txt, b.txt] gives
                // true, while [a.txt, a folder] gives false.
                if (file.isFolder()) allFilesSelected = false;
            }
            return allFilesSelected;
        }
        return false;
    }

    @Override
    public void onSelectionChanged(boolean active) {
        try {
            // Active selection swaps the title layout for the edit layout and hides sync; inactive
            // does the reverse. If the sync item is missing, the catch only logs, and the layout
            // swap done before the failing call stays in effect.
            if (!active) {
                editModeLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                toolbar.getMenu().findItem(R.id.action_sync).setVisible(true);
            } else {
                titleLayout.setVisibility(View.GONE);
                editModeLayout.setVisibility(View.VISIBLE);
                toolbar.getMenu().findItem(R.id.action_sync).setVisible(false);
            }
        } catch (NullPointerException ne) {
            Timber.e(ne, "Sync menu item probably null.");
        }
    }

    @Override
    public void onPositionChanged(int pendingCount) {
        // Replaces the sync icon with a badge showing pendingCount, and skips silently when the
        // menu or the item is absent.
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.action_sync);
            if (item != null)
                item.setIcon(
                        BadgeDrawable.createSyncBadge(this, R.drawable.ic_sync, pendingCount)
                );
        }
    }

    @Override
    public void onSectionSelected(CheckItem item, int position) {
        // Only shows a toast; no filter is applied here.
        Toast.makeText(this, "Filtering: " + item.getTitle(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTitle(String title) {
        // Writes to the subtitle view, not titleView; the presenter's updateTitle fills it with
        // the module or group name.
        subtitleView.setText(title);
    }

    @Override
    public void refresh() {
        // The pending count is queried with both this activity's getModuleId() and the presenter's
        // module id. The badge is updated before the fragment's empty state.
        onPositionChanged(RealmQueries.countPendingFiles(getModuleId(), presenter.getModuleId()));
        if (getContentFragment() instanceof FileListFragment) {
            ((FileListFragment) getContentFragment()).updateEmptyState(true);
        }
    }

    public void openFiles(List<FileModel> files) {
        try {
            // Any exception from building or starting the intent is logged and swallowed, so the
            // screen stays unchanged.
            startActivity(IntentFactory.createShareFilesIntent(this, files));
        } catch (Exception e) {
            Timber.e(e, "Exception");
        }
    }

    @Override
    public void onRecents(FileModel fileModel) {
    }

    @Override
    public void onShare(FileModel fileModel) {
        try {
            // The share chooser only opens if the file exists at its absolute path; the MIME type
            // comes from the file name, falling back to a wildcard.
            File file = new File(fileModel.getAbsoluteFilePath());
            if (!file.exists())
                Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
            else
                startActivity(IntentFactory.createShareChooser(this,
                        MimeTypeUtils.getMimeTypeOrWildcard(fileModel.getName()), fileModel.getAbsoluteFilePath(), fileModel.getName()));
        } catch (Exception e) {
            Timber.e(e, "Exception");
        }
    }

    @Override
    public void onDelete(FileModel fileModel) {
        if (getContentFragment() instanceof FileListFragment)
            ((FileListFragment) getContentFragment()).onDeleteFile(fileModel);
    }

    public abstract Fragment getContentFragment();


    /**
     * Runs from the checkbox click listener, so isChecked() already reflects the new state that is
     * passed to the fragment.
     */
    public void toggleSelectAll() {
        if (getContentFragment() instanceof FileListFragment) {
            ((FileListFragment) getContentFragment()).setSelectionEnabled(selectAllCheckBox.isChecked());
        }
    }

    @Override
    protected void setModules(List<Cancellable> cancellations) {
        // Hands the presenter to BaseActivity's list of cancellables.
        cancellations.add(presenter);
    }

    @Override
    public void onCleared() {
        presenter.updateTitle();
    }

    void bindViews() {
        // The two layouts name the bottom edit toolbar differently (toolbarEditModeBottom and
        // editModeToolbar) but otherwise map the same toolbar views. This must run after binding
        // is set and before registerListener, which uses editModeToolbar.
        if (binding instanceof SharedFolderBinding) {
            SharedFolderBinding b = (SharedFolderBinding) binding;
            editModeToolbar = b.toolbarEditModeBottom;
            toolbar = b.toolbar.toolbar;
            selectionLayout = b.bottomBarLayout;
            titleView = b.toolbar.titlePageName;
            subtitleView = b.toolbar.titleModuleName;
            titleLayout = b.toolbar.titleLayout;
            editModeLayout = b.toolbar.editModeLayout;
            selectedCountView = b.toolbar.selectedItemsMain;
            selectAllCheckBox = b.toolbar.selectAllMain;
        } else if (binding instanceof ActivityImportFileBinding) {
            ActivityImportFileBinding b = (ActivityImportFileBinding) binding;
            editModeToolbar = b.editModeToolbar;
            toolbar = b.toolbar.toolbar;
            selectionLayout = b.bottomBarLayout;
            titleView = b.toolbar.titlePageName;
            subtitleView = b.toolbar.titleModuleName;
            titleLayout = b.toolbar.titleLayout;
            editModeLayout = b.toolbar.editModeLayout;
            selectedCountView = b.toolbar.selectedItemsMain;
            selectAllCheckBox = b.toolbar.selectAllMain;
        }

        // A click listener, not a checked-change listener, so programmatic setChecked in
        // onFilesLoaded does not trigger toggleSelectAll.
        selectAllCheckBox.setOnClickListener(this::onSelectAllClicked);
    }

    protected abstract int getModuleId();

    protected abstract Binding createBinding();

    protected abstract ModulePresenter createPresenter();

    @Override
    protected void initContentView() {
    }

    @Override
    public void onBackPressed() {
        // Back first clears an active selection, then leaves a subfolder, and only at the root
        // with nothing selected finishes normally.
        if (getContentFragment() instanceof FileListFragment) {
            if (((FileListFragment) getContentFragment()).isSelectionActive()) {
                ((FileListFragment) getContentFragment()).clearSelection();
            } else if (((FileListFragment) getContentFragment()).isInFolder()) {
                ((FileListFragment) getContentFragment()).goUp();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding has to exist before setContentView and bindViews, and
        // bindViews has to run before registerListener touches editModeToolbar.
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        bindViews();
        presenter = createPresenter();

        registerListener();
    }

    @Override
    protected void onDestroy() {
        // The toolbar listener is detached before the base teardown; the presenter reference is
        // dropped afterwards.
        editModeToolbar.resetListener();
        super.onDestroy();
        presenter = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The import screen skips the pending-count badge.
        if (!(this instanceof ImportFileActivity)) {
            onPositionChanged(RealmQueries.countPendingFiles(getModuleId(), presenter.getModuleId()));
        }
    }
}
