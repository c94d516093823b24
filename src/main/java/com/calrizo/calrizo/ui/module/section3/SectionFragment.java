/*
 * Shows the files of one section or folder as a list screen built on FileListFragment and driven
 * by the injected SectionState. initComponent has to run before the state is used: it builds a
 * SectionFragmentAccessor around this fragment and injects sectionState, which createPresenter and
 * setModules then hand to the base class. While its view exists, the fragment registers itself as
 * the ContentActivity's listener. Each refresh fills the single ContentFileAdapter either from the
 * section's current folder or from a search. The options and create actions open MenuBottomSheet
 * menus in the activity's fragment manager.
 */
package com.calrizo.calrizo.ui.module.section3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuBottomSheet;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.module.content.filetype.adapter.ContentFileAdapter;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;
import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;
import com.calrizo.calrizo.ui.module.status.state.Listener;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class SectionFragment extends FileListFragment implements SectionPresenter, Listener {

    /**
     * Set by SectionStateInjector during initComponent. It serves as presenter and cancellable,
     * and supplies the titles, ids and folder queries.
     */
    SectionState sectionState;

    /**
     * Created lazily in createAdapter and then read directly by onFilesRefreshed, getFiles and
     * onClearSelection.
     */
    private ContentFileAdapter adapter;

    /**
     * Only a ContentActivity host receives the listener; any other host is left untouched.
     */
    private void registerListener(Listener listener) {
        if (getContext() instanceof ContentActivity)
            ((ContentActivity) getContext()).setSection(listener);
    }

    private void onCreateClicked(View view) {
        showCreateSheet();
    }

    /**
     * Adds the section id and the menu flag to the base arguments.
     * SectionFragmentAccessor.getSectionInfo later reads the id, and onViewCreated reads the flag.
     */
    public static SectionFragment newInstance(int moduleId, int sectionInfoId, FileModel file, boolean hasMenuOption) {

        SectionFragment fragment = new SectionFragment();
        Bundle arguments = FileListFragment.createArguments(moduleId, file);
        arguments.putInt("arg_section_id", sectionInfoId);
        arguments.putBoolean("arg_menu_option", hasMenuOption);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void refreshSection() {
        onDeleteClicked();
    }

    public void setLoading(boolean show) {
        setSelectionEnabled(show);
    }

    public void syncSection() {
        startUpload();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return sectionState.getModuleType();
    }

    public void reloadFiles() {
        onImportClicked();
    }

    @Override
    protected void initComponent(AppComponent component) {
        // Builds the section subcomponent around this fragment and injects sectionState, so it
        // must finish before createPresenter or setModules read that field.
        component.plus(new SectionFragmentAccessor(this)).inject(this);
    }

    public void deleteFile(FileModel file) {
        onDeleteFile(file);
    }

    @Override
    protected void setModules(List<Cancellable> cancellables) {
        cancellables.add(sectionState);
    }

    @Override
    protected FileGroupAdapter createAdapter() {
        // Keeps one adapter, so repeated calls return the same instance the other methods read
        // through the field.
        if (adapter == null)
            adapter = new ContentFileAdapter();
        return adapter;
    }

    public void onFileChanged(FileModel file) {
        // After the rename dialog opens, a selection that is still active is cleared through
        // refreshList, since hasItems reports whether selection is active.
        renameFileDialog(file);

        if (hasItems())
            refreshList();
    }

    @Override
    public void onLoadingHidden() {
        hideRefreshing();
    }

    @Override
    public void onOptionsRequested(FileModel file) {

        // Files whose ownership is "personal" get the context menu and all others get the file
        // menu. Both menu builders are told whether a search query is active.
        MenuBottomSheet.newInstance(
                file.getName(),
                file.getTypeDrawable(),
                file.getOwnership().equals("personal") ? MenuItem2.createFileContextMenu(file,!TextUtils.isEmpty(getCurrentQuery())) : MenuItem2.createFileMenu(file,!TextUtils.isEmpty(getCurrentQuery())),
                0,
                file).show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        String groupName = sectionState.getGroupName();
        // A null or empty group name falls back to the notes string for e-learning content and to
        // the content string otherwise.
        if (TextUtils.isEmpty(groupName)) {
            groupName = getString(sectionState.isELearning() ? R.string.notes : R.string.content);
        }
        screenHost.setPageTitle(groupName);
        // The home button shows only when the state has a current folder.
        screenHost.setHomeButtonVisible(sectionState.hasFile());

        // Sections use their own menu resource; without a section the plain content menu is
        // inflated.
        int menuResId = sectionState.hasSection() ? R.menu.menu_module_content_section
                : R.menu.menu_module_content;
        inflater.inflate(menuResId, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Only an appcompat SearchView is passed to the state; a missing search item or another
        // action view type is skipped.
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            sectionState.setSearchView(searchView);
        }
        onListChanged();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with onDestroyView, which swaps in Listener.NONE so the ContentActivity no longer
        // holds this fragment once its view is gone.
        registerListener(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        registerListener(Listener.NONE);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sync) {
            startUpload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks an overview host to refresh its page once this view exists.
        if (getActivity() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getActivity()).refreshPage();
        }
        Bundle args = getArguments();
        // With no arguments, or without the flag, no options menu is added.
        boolean displayMenuOption = args != null && args
                .getBoolean("arg_menu_option", false);
        if (displayMenuOption)
            setHasOptionsMenu(true);


        // The create button is shown only inside a ContentActivity, but its click handler is
        // attached in every host.
        if (getActivity() instanceof ContentActivity) {
            binding.fabCreate.show();
        }
        binding.fabCreate.setOnClickListener(this::onCreateClicked);
    }

    @Override
    protected FileListPresenter createPresenter() {
        return sectionState;
    }

    @Override
    public void onFilesRefreshed(boolean isFirstLoad) {
        // Without a section, the base class refresh runs instead.
        if (sectionState.hasSection()) {
            int sectionId = sectionState.getSectionId();

            setSearchActive(getCurrentQuery());


            // An empty query lists the section's current folder by section id. Otherwise the
            // folder contents are searched by getModuleId and the search text; a query such as
            // "abc" is therefore searched with module id 1.
            if (TextUtils.isEmpty(getCurrentQuery()))
                adapter.setItems(RealmQueries.getFilesInFolder(sectionId, sectionState.getModuleType(), sectionState.getCurrentFolder()));
            else {
                adapter.setItems(RealmQueries.getFolderContents(getModuleId(), sectionState.getModuleType(), sectionState.getCurrentFolder(), getSearchText()));

            }
            refreshViews(isFirstLoad);

        } else {
            super.onFilesRefreshed(isFirstLoad);
        }
    }

    public void refreshList() {
        clearSelection();
    }

    @Override
    public void onLoadingShown() {
        showRefreshing();
    }

    public FileModel getSelectedFile() {
        // Returns the state's current folder, not an item picked in the list.
        return sectionState.getCurrentFolder();
    }

    public FileModel getCurrentFile() {
        return getSingleSelectedFile();
    }

    public List<FileModel> getFiles() {
        // Reads the adapter's selection directly, so createAdapter must already have run.
        return adapter.getSelectedFiles();
    }

    public void onAdapterUpdated() {
        onCameraClicked();
    }

    @Override
    public void onClearSelection() {
        // Does nothing when the adapter is not created yet or no selection is active.
        if (adapter != null && isSelectionActive())
            adapter.toggleSelectionMode();
    }

    public boolean hasItems() {
        return isSelectionActive();
    }

    public void onNewFolder() {
        onCreateFolderClicked();
    }

    public void onNewDocument() {
        onMergePdfClicked();
    }

    public void showCreateSheet() {
        MenuBottomSheet.newInstance(
                getString(R.string.create),
                0,
                MenuItem2.createNewItemMenu(),
                0,
                null).show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }

    @Override
    protected int getModuleId() {
        return 1;
    }
}
