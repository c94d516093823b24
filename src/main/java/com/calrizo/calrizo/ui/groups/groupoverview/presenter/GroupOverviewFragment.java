/*
 * Shows a group's files in a list screen and acts as the callback target for its presenter. The
 * presenter is injected in initComponent through a component built around this fragment, then
 * handed to the base class as its presenter and as a cancellable. Selection changes go to a file
 * listener taken from the hosting context, or to a no-op one. Once the options menu is created,
 * the presenter sets its chat and members entries through bindEnabled.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuBottomSheet;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewListener;
import com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.activity.MemberManagementActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.adapter.PresenterComponent;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;
import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class GroupOverviewFragment extends FileListFragment implements GroupOverviewCallbacks, GroupOverviewListener {

    public static final String TAG = GroupOverviewFragment.class.getName();
    /**
     * Package-private so GroupOverviewFragmentMembers can assign it during injection; null until
     * initComponent runs.
     */
    GroupOverviewPresenter groupPresenter;
    /**
     * Created lazily in createAdapter and reused, so every caller sees the same adapter and its
     * selection.
     */
    private PresenterComponent groupAdapter;
    /**
     * Starts as NONE, is replaced in onAttach when the context implements the listener, and is
     * reset to NONE in onDetach, so it is never null.
     */
    private GroupOverviewFileListener fileListener = GroupOverviewFileListener.NONE;
    /**
     * Null until onCreateOptionsMenu runs; the visibility setters do nothing before then.
     */
    private Menu menu;

    @Override
    protected int getScreenAnalyticsId() {
        return groupPresenter.getModuleType();
    }

    @Override
    public void onRefresh() {
        onImportClicked();
    }

    @Override
    public void setChatVisible(boolean visible) {
        // Called from the presenter's enabled subscription, which may emit before the menu exists
        // or when the item is absent; both cases are ignored.
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.action_chat);
            if (item != null){
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setMembersVisible(boolean visible) {
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.action_members);
            if (item != null){
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void onFileDeselected(FileModel fileModel) {
        // Sends the whole current selection, whether selection is allowed and whether all files
        // are selected; the last value goes to the listener's isFull parameter.
        fileListener.onFilesLoaded(
                groupAdapter.getSelectedFiles(),
                groupAdapter.allowsSelection(), groupAdapter.isAllSelected()
        );
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the component with a module that reads this fragment's arguments, then injects
        // groupPresenter; createPresenter returns null until this has run.
        appComponent.createGroupOverviewPresenter(new GroupOverviewFragmentModule(this)).inject(this);
    }

    @Override
    public void onFileSelected(FileModel fileModel) {
        //selection changed: notify listener
        fileListener.onFilesLoaded(
                groupAdapter.getSelectedFiles(),
                groupAdapter.allowsSelection(), groupAdapter.isAllSelected()
        );
    }



    @Override
    public void onFileAdded(FileModel fileModel) {
        renameFileDialog(fileModel);

        if(hasActiveSelection()) {
            resetSelection();
        }
    }

    @Override
    public void onFileOpened(FileModel fileModel) {
        onDeleteFile(fileModel);
    }

    @Override
    protected void setModules(List<Cancellable> presenters) {
        // Adds the presenter to the base class's list of cancellables.
        presenters.add(groupPresenter);
    }

    @Override
    public void onDeleteClicked() {
        // With nothing selected only a toast is shown; otherwise the dialog shows the count, for
        // example 3 files, and deletion rereads the selection when confirmed.
        if (groupAdapter.getSelectedFiles().size() > 0) {
            DialogFactory.createDeleteDialog(
                    requireContext(), groupAdapter.getSelectedFiles().size(),
                    (dialog, type)->
                            onDeleteConfirmed(dialog, type)
            ).show();
        } else {
            Toast.makeText(getContext(), "Please select files to delete!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected FileGroupAdapter createAdapter() {
        if (groupAdapter == null) {
            groupAdapter = new PresenterComponent();
        }
        return groupAdapter;
    }

    @Override
    public void removeById(String query) {
        groupAdapter.removeById(query);
    }

    @Override
    protected int getModuleId() {
        return groupPresenter.getModuleId();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, so finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onDeleteConfirmed(DialogInterface dialog, int type) {
        // The selection is read at confirmation time, not when the dialog opened; dialog and type
        // are unused.
        groupPresenter.deleteFiles(groupAdapter.getSelectedFiles());
    }


    public void resetSelection() {
        clearSelection();
    }

    public boolean hasActiveSelection() {
        return isSelectionActive();
    }

    @Override
    public FileModel getSingleSelectedFile() {
        return super.getSingleSelectedFile();
    }

    @Override
    public void setSelectionEnabled(boolean selectionEnabled) {
        groupAdapter.selectAll(selectionEnabled);
        fileListener.onFilesLoaded(
                groupAdapter.getSelectedFiles(),
                groupAdapter.allowsSelection(), groupAdapter.isAllSelected()
        );
    }

    private void setupListeners() {
        // The options menu must be enabled for onCreateOptionsMenu, and with it bindEnabled, to be
        // called.
        setHasOptionsMenu(true);
        binding.fabCreate.show();
        binding.fabCreate.setOnClickListener(this::onFabClicked);
    }

    private void registerListener(GroupOverviewListener listener) {
        // Only a GroupOverviewActivity host receives the listener; any other context makes this a
        // no-op.
        if (getContext() instanceof GroupOverviewActivity) {
            ((GroupOverviewActivity) getContext()).setListener(listener);
        }
    }

    @Override
    public void onOptionsRequested(FileModel fileModel) {
        // The context menu variant depends on whether a search query is currently non-empty.
        MenuBottomSheet.newInstance(
                fileModel.getName(), fileModel.getTypeDrawable(),
                MenuItem2.createFileContextMenu(fileModel, !TextUtils.isEmpty(getCurrentQuery())), 0,
                fileModel
        )
                .show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }

    @Override
    public void startUpload() {
        checkStoragePermission();
    }

    private void onFabClicked(View view) {
        showCreateMenu();
    }

    void showCreateMenu() {
        MenuBottomSheet.newInstance(getString(R.string.create), 0, MenuItem2.createNewItemMenu(), 0, null)
                .show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_group_overview, menu);
        this.menu = menu;

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if (searchMenuItem != null && searchMenuItem.getActionView() instanceof SearchView) {
            SearchView sv = (SearchView) searchMenuItem.getActionView();
            // The presenter gets the search view only when the item's action view really is a
            // SearchView.
            groupPresenter.setSearchView(sv);
        }

        Drawable drawable = menu.findItem(R.id.action_members).getIcon();
        if (drawable != null) {
            // mutate gives this icon its own state, so the white tint does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate();
            drawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        onListChanged();
        // Binding the enabled state here, after the menu is stored, lets the first emission reach
        // the chat and members items.
        groupPresenter.bindEnabled();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // Detaches from the adapter and gives the activity a no-op listener so it stops calling
        // into a fragment without a view.
        groupAdapter.removeListener(this);
        registerListener(GroupOverviewListener.NO_OP);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GroupOverviewFileListener) {
            fileListener = (GroupOverviewFileListener) context;
        }

        // The activity's listener is set to this fragment on attach and replaced with NO_OP in
        // onDestroyView.
        registerListener(this);
    }

    @Override
    public void onDetach() {
        fileListener = GroupOverviewFileListener.NONE;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sync starts an upload, which begins with the storage permission check; select mode
        // clears the selection list; members opens member management.
        if (item.getItemId() == R.id.action_sync) {
            startUpload();
            return true;
        }
        else if (item.getItemId() == R.id.action_select_mode) {
            clearSelectionList();
            return true;
        }
        else if (item.getItemId() == R.id.action_members) {
            openMembers();
            return true;
        }else if(item.getItemId() == R.id.action_chat){
            startActivity(InboxActivity.createIntent(getContext(),groupPresenter.getModuleType(), -1, "groupId"));
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }


    @Override
    public void onFileClicked(FileModel fileModel) {
        groupPresenter.openFolder(fileModel);
    }

    @Override
    protected FileListPresenter createPresenter() {
        return groupPresenter;
    }

    @Override
    public void onEmpty() {
        onCameraClicked();
    }

    @Override
    public void onRetry() {
        onCreateFolderClicked();
    }

    @Override
    public void onError() {
        onMergePdfClicked();
    }

    public static GroupOverviewFragment newInstance(int type, GroupDb group, FileModel current) {

        // The group is stored under arg_group, the key GroupOverviewFragmentModule.provideGroup
        // reads back during injection.
        Bundle args = createArguments(type, current);
        args.putParcelable("arg_group", group);
        GroupOverviewFragment fragment = new GroupOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openMembers() {
        // The group comes from the presenter, which received it from this fragment's arguments.
        startActivity(MemberManagementActivity.createIntent(getContext(), groupPresenter.getGroup()));
    }
}
