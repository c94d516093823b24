/*
 * Shows a collaboration folder's file list on top of FileListFragment, with selection, delete,
 * upload, search and chat actions. The injected FileListSyncPresenter drives loading and sync,
 * while a CollaborationBase adapter holds the selection. After every selection change the fragment
 * pushes the selected files and selection flags to the host's CollabFileListener. That host
 * listener is taken in onAttach and reset to EMPTY in onDetach. onCreateOptionsMenu sets the
 * toolbar title, wires search and starts the presenter's admin-state sync.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuBottomSheet;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2;
import com.calrizo.calrizo.ui.module.collaboration.files.adapter.CollaborationBase;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;
import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class CollaborationFilesFragment extends FileListFragment implements CollaborationFilesView {
    public static final String TAG = CollaborationFilesFragment.class.getName();
    /**
     * Created lazily by createAdapter and then reused, so the selection survives repeated adapter
     * requests; the selection methods assume it already exists.
     */
    private CollaborationBase fileSelection;
    /**
     * Kept from onCreateOptionsMenu so setChatButtonVisible can reach the chat item; it stays null
     * until the menu is created.
     */
    private Menu menu;

    /**
     * Starts as EMPTY and goes back to EMPTY on detach, so callbacks never hit null.
     */
    private CollabFileListener listener = CollabFileListener.EMPTY;

    /**
     * Package-private so FileListPresenterBinder can assign it; nearly every method reads it, so
     * it has to be set before the view is used.
     */
    FileListSyncPresenter presenter;

    /**
     * Runs from onViewCreated after the base setup, so binding is ready; the floating button opens
     * the create sheet, and the options menu is requested.
     */
    private void setupHeader() {
        binding.fabCreate.show();
        setHasOptionsMenu(true);
        binding.fabCreate.setOnClickListener(this::onShareClicked);
    }

    /**
     * Deletes whatever is selected when the user confirms, not what was selected when the dialog
     * opened.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        presenter.deleteFiles(fileSelection.getSelectedFiles());
    }

    /**
     * The arguments are read back later through FileListModule's provideFile and
     * provideModuleType.
     */
    public static CollaborationFilesFragment newInstance(int moduleType, FileModel folder) {
        CollaborationFilesFragment fragment = new CollaborationFilesFragment();
        fragment.setArguments(createArguments(moduleType, folder));
        return fragment;
    }

    private void onShareClicked(View view) {
        showCreateSheet();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return presenter.getModuleType();
    }

    @Override
    public void setChatButtonVisible(boolean visible) {
        // Admin state can arrive before the menu exists; in that case the call does nothing and
        // the item keeps its inflated visibility.
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.action_chat);
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void onFileDeselected(FileModel file) {
        // Both selection and deselection report the full current selection, not the changed file,
        // so the host can redraw from this data alone.
        listener.onFilesLoaded(fileSelection.getSelectedFiles(),
                fileSelection.allowsSelection(),
                fileSelection.isAllSelected());
    }

    @Override
    protected void initComponent(AppComponent component) {
        component.createCollaborationPresenter(new FileListModule(this)).inject(this);
    }

    @Override
    public void onFileSelected(FileModel file) {
        listener.onFilesLoaded(fileSelection.getSelectedFiles(),
                fileSelection.allowsSelection(),
                fileSelection.isAllSelected());
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // The presenter is the only module this screen adds to the base fragment's list.
        modules.add(presenter);
    }

    @Override
    public void onDeleteClicked() {
        // Guards an empty selection with a toast instead of a dialog; otherwise the dialog gets
        // the selected count, for example 3 for three selected files.
        if (fileSelection.getSelectedFiles().size() > 0) {
            DialogFactory.createDeleteDialog(requireContext(), fileSelection.getSelectedFiles().size(), this::onDeleteConfirmed).show();
        } else {
            Toast.makeText(getContext(), "Please select files to delete!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected FileGroupAdapter createAdapter() {
        // Lazy creation keeps one adapter per fragment instance even if the base calls this more
        // than once.
        if (fileSelection == null) {
            fileSelection = new CollaborationBase();
        }
        return fileSelection;
    }

    @Override
    public void removeById(String fileId) {
        fileSelection.removeById(fileId);
    }

    @Override
    public FileModel getSingleSelectedFile() {
        return super.getSingleSelectedFile();
    }

    @Override
    public void setSelectionEnabled(boolean selectionEnable) {
        // Passes the flag to selectAll and then reports the resulting selection to the host.
        fileSelection.selectAll(selectionEnable);
        listener.onFilesLoaded(fileSelection.getSelectedFiles(),
                fileSelection.allowsSelection(),
                fileSelection.isAllSelected());
    }

    // Shows the options bottom sheet for the given file
    @Override
    public void onOptionsRequested(FileModel file) {
        // The context menu depends on whether a search query is active: a non-empty query passes
        // true to createFileContextMenu.
        MenuBottomSheet
                .newInstance(
                        file.getName(),
                        file.getTypeDrawable(),
                        MenuItem2.createFileContextMenu(file, !TextUtils.isEmpty(getCurrentQuery())),
                        0, file
                )
                .show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }

    @Override
    public void startUpload() {
        // Upload begins with the base fragment's storage permission check.
        checkStoragePermission();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements CollabFileListener replaces EMPTY; any other host gets no
        // callbacks.
        if (context instanceof CollabFileListener) {
            listener = (CollabFileListener) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        String groupName = presenter.getGroupName();
        // A null or empty group name falls back to the content string.
        if (TextUtils.isEmpty(groupName)) groupName = getString(R.string.content);
        if (getActivity() instanceof CollaborationActivity) {
            ((CollaborationActivity) getActivity()).setToolbarTitle(groupName);
        }
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        inflater.inflate(R.menu.menu_module_collaboration, menu);
        this.menu = menu;
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // Search is wired only when the menu has a search item backed by an appcompat SearchView.
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            presenter.setSearchView(searchView);
        }
        // After inflation the list is refreshed and the admin sync starts, which toggles the chat
        // item; the menu can be rebuilt, so startSync clears any earlier subscription first.
        onListChanged();
        presenter.startSync();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the adapter before the view goes away, so the adapter stops
        // calling back into a dead view.
        fileSelection.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Reset so that callbacks after detach do not reach the former host.
        listener = CollabFileListener.EMPTY;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The sync and select-mode items are consumed here; the chat item opens the inbox for this
        // module type and then also reaches the base handler.
        if (id == R.id.action_sync) {
            startUpload();
            return true;
        } else if (id == R.id.action_select_mode) {
            clearSelectionList();
            return true;
        } else if (item.getItemId() == R.id.action_chat) {
            startActivity(InboxActivity.createIntent(getContext(), presenter.getModuleType(), -1, "moduleId"));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getModuleId() {
        return 2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHeader();
    }

    @Override
    protected FileListPresenter createPresenter() {
        // Returns the injected presenter instead of building one, so the base fragment and this
        // class share the same instance.
        return presenter;
    }

    @Override
    public void onFileClicked(FileModel file) {
        presenter.openFolder(file);
    }

    /**
     * Opens the create menu with no title icon and no file attached; the floating button triggers
     * it.
     */
    void showCreateSheet() {
        MenuBottomSheet
                .newInstance(
                        getString(R.string.create),
                        0,
                        MenuItem2.createNewItemMenu(),
                        0, null)
                .show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }
}
