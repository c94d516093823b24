/*
 * Lists a folder's files in the import flow and lets the user create a subfolder there.
 * initComponent injects the presenter, which also serves as the base list presenter. The FAB opens
 * a name dialog, and a non-empty result goes to presenter.searchFiles; success comes back through
 * onItemCreated. With a folder type set, onFilesRefreshed fills the adapter from RealmQueries
 * instead of using the base behavior. An attached ImportFileListener host is told that folder mode
 * was entered.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileListener;
import com.calrizo.calrizo.ui.module.fileactions.importfile.create.adapter.FileListAdapter;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;
import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.raumgestalter.R;

import java.util.List;

import javax.inject.Inject;

public class CreateItemFragment extends FileListFragment implements CreateItemFragmentView {
    /**
     * Holds the no-op listener whenever no listening host is attached, so it is never null.
     */
    private ImportFileListener host = ImportFileListener.NO_OP_LISTENER;
    private FileListAdapter adapter;
    /**
     * Set by injection in initComponent and null before that, so every use of presenter below
     * depends on injection having run first.
     */
    @Inject
    CreateItemView presenter;
    /**
     * Turns the FAB into a new-folder button whose click reaches the folder name dialog through
     * onShareClicked and openNameDialog.
     */
    private void setupHeader() {
        binding.fabCreate.setImageResource(R.drawable.ic_new_folder);
        binding.fabCreate.show();
        binding.fabCreate.setOnClickListener(this::onShareClicked);
    }

    /**
     * TextUtils.isEmpty is true for both null and empty strings, so neither starts a folder
     * creation; a whitespace-only name still passes.
     */
    private void onNameEntered(String name) {
        if (!TextUtils.isEmpty(name)) {
            presenter.searchFiles(name);
        }
    }

    /**
     * sectionId is stored as arg_section_id, whereas newInstance stores -1 there.
     */
    public static CreateItemFragment newInstanceInSection(
            final int moduleId, final int sectionId, final FileModel folder, final int folderType) {
        final CreateItemFragment fragment = new CreateItemFragment();
        final Bundle arguments = FileListFragment.createArguments(moduleId, folder);
        arguments.putInt("arg_folder_type", folderType);
        arguments.putInt("arg_section_id", sectionId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static CreateItemFragment newInstance(
            final int moduleId, final FileModel folder, final int folderType) {
        final CreateItemFragment fragment = new CreateItemFragment();
        final Bundle arguments = FileListFragment.createArguments(moduleId, folder);
        arguments.putInt("arg_folder_type", folderType);
        arguments.putInt("arg_section_id", -1);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void onShareClicked(final View view) {
        openNameDialog();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return presenter.getModuleType();
    }

    @Override
    protected void initComponent(final AppComponent appComponent) {
        // Builds the subcomponent with a CreateItemModule over this fragment, which reads its
        // arguments, and injects presenter.
        appComponent
                .createImportFileHandler(new CreateItemModule(this))
                .inject(this);
    }

    @Override
    protected void setModules(final List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    protected FileGroupAdapter createAdapter() {
        // Created once and reused, so the adapter handed to the base class is the same one that
        // removeById, onFilesRefreshed and onDestroyView use.
        if (adapter == null) {
            adapter = new FileListAdapter();
        }
        return adapter;
    }

    @Override
    public void removeById(final String fileId) {
        adapter.removeById(fileId);
    }

    @Override
    public void onCreateFolderClicked() {
        DialogFactory
                .createFolderDialog(requireContext(), this::onNameEntered)
                .show();
    }

    @Override
    protected int getModuleId() {
        // Returns the section id rather than the module id the base presenter received; a fragment
        // built by newInstance gets -1 here.
        return presenter.getSectionId();
    }

    @Override
    public void onItemCreated(final boolean isFolder) {
        if (isFolder) {
            Toast.makeText(getContext(), R.string.success_folder_created, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), R.string.success_document_created, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public FileModel getSingleSelectedFile() {
        return super.getSingleSelectedFile();
    }

    @Override
    public void startUpload() {
        checkStoragePermission();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Only a context implementing ImportFileListener becomes host; otherwise host stays the
        // no-op listener and no folder-mode notice is sent.
        if (context instanceof ImportFileListener) {
            host = (ImportFileListener) context;
            host.onFolderModeEntered();
        }
    }

    @Override
    public void onDestroyView() {
        adapter.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Resets to the no-op listener so the detached context is not kept.
        host = ImportFileListener.NO_OP_LISTENER;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(
            @NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHeader();
        presenter.reloadFiles();
    }

    @NonNull
    @Override
    protected FileListPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onFilesRefreshed(final boolean success) {
        // hasFolderType is false only when folderType is -1. For example, folderType 2 lists
        // RealmQueries.getFilesInFolder(2, module type, current folder) here, while -1 falls back
        // to the base refresh.
        if (presenter.hasFolderType()) {
            int folderType = presenter.getFolderType();
            setSearchActive(getCurrentQuery());
            adapter.setItems(
                    RealmQueries.getFilesInFolder(
                            folderType, presenter.getModuleType(), presenter.getCurrentFolder()
                    )
            );
            refreshViews(success);
        } else {
            super.onFilesRefreshed(success);
        }
    }

    public FileModel getCurrentFileModel() {
        return presenter.getCurrentFolder();
    }

    @Override
    public void onFileClicked(final FileModel file) {
        // Any clicked item is passed to presenter.openFolder; nothing in this fragment opens a
        // file.
        presenter.openFolder(file);
    }

    @Override
    public void onOptionsRequested(final FileModel file) {
        // not used
    }

    void openNameDialog() {
        onCreateFolderClicked();
    }

}
