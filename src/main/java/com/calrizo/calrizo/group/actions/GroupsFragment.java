/*
 * Shows the user's groups in a pull-to-refresh list and passes actions on them to the injected
 * presenter, which answers through the GroupsView methods such as showGroups and onLoadingChanged.
 * initComponent builds a GroupsModule around this fragment, so the presenter gets the fragment as
 * its view; onViewCreated then binds the views and starts the first load. Item callbacks open
 * confirm, input or info dialogs and hand the confirmed choice to the presenter. Changing a group
 * image runs in steps: tapping a group's menu or image stores selectedGroup, and onItemUnchecked
 * maps the chosen id to gallery or camera. A permission request may come first, and then the
 * launcher result uploads the image and clears selectedGroup. photoPath is kept in the saved
 * state, so a camera result that arrives after recreation can still find its file.
 */
package com.calrizo.calrizo.group.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.binding.GroupsFragmentBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.base.ScreenListener;
import com.calrizo.calrizo.presentation.groups.callbacks.GroupUserCallback;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuBottomSheet;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.groups.adapter.GroupItemListener;
import com.calrizo.calrizo.ui.groups.adapter.GroupListAdapter;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.profile.vieweditprofile.views.ChangeProfileMenuDialog;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class GroupsFragment extends ScreenFragment implements GroupsView, GroupItemListener, GroupUserCallback, ScreenListener {

    public static final String TAG = GroupsFragment.class.getSimpleName();
    GroupsFragmentBinding binding;
    GroupsPresenter presenter;
    private GroupListAdapter adapter;
    private Menu menu;
    /**
     * Group whose image is being changed; set when its menu or image is tapped and cleared once an
     * upload has been started.
     */
    GroupDb selectedGroup = null;
    /**
     * Absolute path of the last temp file handed to the camera; written by createImageFile and
     * restored from the saved state.
     */
    String photoPath;
    private static final String STATE_PHOTO_PATH = "state_photo_path";

    /**
     * The swipe spinner is turned off as soon as the reload request returns, so it stays visible
     * only if showLoading is called later.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.onRefresh();
                    binding.refreshGroups.setRefreshing(false);
                }
            };
    /**
     * Multi-permission launcher used for the camera request; the single-permission one below is
     * used for storage.
     */
    ActivityResultLauncher<String[]> permissionsLauncher;
    ActivityResultLauncher<String> permissionLauncher;
    ActivityResultLauncher<Intent> galleryLauncher;
    ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * The launchers are registered in the constructor because the activity result API needs
     * registration before the fragment is created; each one forwards to a handler below.
     */
    public GroupsFragment() {
        permissionsLauncher = registerForActivityResult(new RequestMultiplePermissions(),
                permissions -> {
                    onPermissionsResult(permissions);
                });
        permissionLauncher  = registerForActivityResult(new RequestPermission(),
                granted -> {
                    onStoragePermissionResult(granted);
                });
        galleryLauncher= registerForActivityResult(new StartActivityForResult(), result -> {
            onImagePicked(result);
        });
        cameraLauncher= registerForActivityResult(new StartActivityForResult(), result -> {
            onCameraResult(result);
        });
    }

    /**
     * Opens the camera once CAMERA passes the check (the app-specific pictures directory needs no
     * storage permission), explains first when the system asks for a rationale, and otherwise
     * requests it. The result handler calls this method again, so the camera opens only through
     * the first branch.
     */
    private void requestCameraAndStoragePermissions() {
        if (getContext() == null) return;
        // Kept as a one-element array because the multi-permission launcher and the rationale
        // helper take an array; only CAMERA is in it.
        String[] permissions = {Manifest.permission.CAMERA};
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (shouldShowRequestPermissionRationale(permissions[0])) {
            // In this branch the request is launched only from the confirm button of the
            // explanation dialog.
            DialogInterface.OnClickListener onConfirm = (dialog, which) -> requestPermissionsAfterRationale(permissions, dialog, which);
            String title = "";
            DialogFactory.createMessageDialog(getContext(), title, getContext().getString(R.string.storage_rationale), onConfirm).show();
        } else {
            // The answer arrives in onPermissionsResult, which calls this method again on a full
            // grant.
            permissionsLauncher.launch(permissions);
        }
    }

    /**
     * Same flow as the camera request, but only storage is needed to pick from the gallery. From
     * Android 10 the picker is opened without the storage permission.
     */
    private void requestStoragePermission() {
        if (getContext() == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogInterface.OnClickListener onConfirm = (dialog, which) -> requestPermissionAfterRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, dialog, which);
            String title = "";
            DialogFactory.createMessageDialog(getContext(), title, getContext().getString(R.string.storage_rationale), onConfirm).show();
        } else {
            // The answer arrives in onStoragePermissionResult.
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    /**
     * Rebuilds the photo file from photoPath; onCameraResult checks that photoPath is not null
     * before calling this.
     */
    private File getPhotoFile(){
        return new File(photoPath);
    }
    /**
     * Creates a uniquely named empty jpg in the app's own pictures directory and records its path;
     * returns null when detached. Example: at millis 123 the prefix is avatar_123_, and
     * createTempFile adds random digits before .jpg.
     */
    private File createImageFile() throws IOException {
        if (getContext() == null) return null;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = "avatar_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Stored before the camera launches, so onCameraResult and the saved state know where the
        // photo goes.
        photoPath = imageFile.getAbsolutePath();
        return imageFile;
    }

    private void openGallery ()  {
        // The result goes to onImagePicked.
        galleryLauncher.launch(IntentFactory.createPickImageIntent());
    }

    private void openCamera() {

        if (getContext() == null) return;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // A failed file creation is only logged; the null check below then skips the launch
            // and shows no message.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                timber.log.Timber.e(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is shared as a content URI under the app's FileProvider authority, the
                // package name plus .provider, so the camera app can write to it.
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                        "com.calrizo.raumgestalter" + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes the full photo to photoURI; onCameraResult reads it through
                // photoPath, not from the result intent.
                cameraLauncher.launch(takePictureIntent);
            }
        }
    }

    /**
     * Swaps the list and the empty text; the text depends on whether a search is active, so an
     * empty search result reads differently from having no groups.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            binding.emptyView.setText(presenter.isSearchActive() ? R.string.no_search_results : R.string.no_groups_found);
            binding.groupsList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.groupsList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }


    private void setupRecyclerView() {
        adapter = new GroupListAdapter();
        // Stable ids let RecyclerView tie item views to the adapter's item ids across setItems
        // calls.
        adapter.setHasStableIds(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.groupsList.setLayoutManager(layoutManager);
        binding.groupsList.setAdapter(adapter);
        binding.refreshGroups.setOnRefreshListener(refreshListener);
        binding.groupsList.setHasFixedSize(true);
        // The fragment receives item clicks as a GroupItemListener.
        adapter.addListener(this);
    }

    private void setupToolbar() {
        // Without an action bar the options menu is not enabled, menu stays null, and
        // setAddButtonVisible has no effect.
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.groups_title));
            setHasOptionsMenu(true);
        }
    }

    /**
     * dialog and which are unused; the signature matches the confirm-listener lambda.
     */
    private void requestPermissionsAfterRationale(String[] permissions, DialogInterface dialog, int which){
        permissionsLauncher.launch(permissions);
    }

    private void requestPermissionAfterRationale(String permission, DialogInterface dialog, int which){
        permissionLauncher.launch(permission);
    }

    /**
     * Only a full grant continues; the request method then re-checks the current permission state itself.
     */
    private void onPermissionsResult(Map<String, Boolean> permissions) {
        // An empty result map is treated as not granted.
        if (!permissions.isEmpty() && !permissions.containsValue(false)) {
            requestCameraAndStoragePermissions();
        }
    }

    private void onStoragePermissionResult(Boolean granted) {
        // granted is a boxed Boolean, so equals avoids unboxing a null.
        if (Boolean.TRUE.equals(granted)) {
            requestStoragePermission();
        }
    }

    /**
     * For a picked image, the URI's display name becomes the file name, and its content is copied
     * into a temp file whose path goes to the presenter with selectedGroup.
     */
    private void onImagePicked(ActivityResult result) {
        // A cancelled pick leaves selectedGroup set.
        if (Activity.RESULT_OK == result.getResultCode() && result.getData()!=null && getContext()!=null) {
            Uri selectedImageUri = result.getData().getData();
            if (selectedImageUri == null){
               Toast.makeText(getContext(), getString(R.string.error_picking_image), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getContext(), R.string.uploading , Toast.LENGTH_SHORT).show();
                String fileName = FileUtils.resolveDisplayName(getContext().getContentResolver(), selectedImageUri);
                File file = FileUtils.copyUriToTempFile(getContext(), selectedImageUri);
                presenter.uploadGroupImage(selectedGroup, fileName, file.getAbsolutePath());
            }
            // Cleared on any OK result, even when no URI came back, so a later pick needs a new
            // tap on a group.
            selectedGroup = null;

        }
    }

    /**
     * Needs both photoPath and selectedGroup; the photo is already in the photoPath file, so the
     * result intent is not read.
     */
    private void onCameraResult(ActivityResult result) {
        if (Activity.RESULT_OK == result.getResultCode() && photoPath != null && selectedGroup != null) {
            File photoFile = getPhotoFile();
            presenter.uploadGroupImage(selectedGroup, photoFile.getName(), photoFile.getPath());
            // Only selectedGroup is cleared; photoPath stays until the next createImageFile
            // overwrites it.
            selectedGroup = null;
        }
    }

    /**
     * Confirm-button handler; dialog and which are unused, and the group is taken from the
     * membership.
     */
    private void deleteGroupConfirmed(GroupUserDb groupUserDb, DialogInterface dialog, int which) {
        presenter.deleteGroup(groupUserDb.getGroupDb());
    }

    /**
     * Confirm-button handler for leaving; like the delete handler, it passes only the group to the
     * presenter.
     */
    private void leaveGroupConfirmed(GroupUserDb groupUserDb, DialogInterface dialog, int which) {
        presenter.leaveGroup(groupUserDb.getGroupDb());
    }

    private void createGroup(String groupName) {
        presenter.createGroupByName(groupName);
    }

    private void renameGroup(GroupUserDb groupUserDb, String groupName) {
        presenter.renameGroup(groupUserDb.getGroupDb(), groupName);
    }

    /**
     * Type and module id go into the arguments so GroupsModule can read them during injection,
     * also when the system recreates the fragment from its arguments.
     */
    private static GroupsFragment newInstance(GroupType type, int moduleId) {
        GroupsFragment fragment = new GroupsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GROUP_TYPE, type);
        args.putSerializable(ARG_MODULE, moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    public static GroupsFragment newGeneralInstance() {
        // -1 marks no module, the same value GroupsModule returns when the argument is missing.
        return newInstance(GroupType.GENERAL_GROUP, -1);
    }

    public static GroupsFragment newModuleInstance(int moduleId) {
        return newInstance(GroupType.MODULE_GROUP, moduleId);
    }

    static final String ARG_GROUP_TYPE = "arg_group_type";
    static final String ARG_MODULE = "arg_module";


    @Override
    public void setAddButtonVisible(boolean visible) {
        // menu is null until onCreateOptionsMenu runs, so a call before then has no effect.
        if (menu != null) {
            MenuItem addButton = menu.findItem(R.id.action_new);
            if (addButton != null) addButton.setVisible(visible);
        }
    }

    @Override
    public void onGroupFavoriteClicked(GroupUserDb groupUserDb) {
        presenter.showGroupSettings(groupUserDb);
    }

    @Override
    public void onGroupMenuClicked(GroupUserDb groupUserDb) {
        // Remembered so that an image chosen later from this group's options targets this group.
        selectedGroup = groupUserDb.getGroupDb();
        showGroupOptions(groupUserDb);
    }

    @Override
    public void onGroupImageClicked(GroupUserDb groupUserDb) {
        showGroupImageMenu(groupUserDb.getGroupDb());
    }

    @Override
    public void onRenameGroupRequested(GroupUserDb groupUserDb) {
        // The input dialog starts with the current name, and the entered text goes to renameGroup.
        DialogFactory.createInputDialog(requireContext(), R.string.rename_group, groupUserDb.getGroupDb().getName(), groupName -> renameGroup(groupUserDb, groupName)).show();
    }

    @Override
    public void onDeleteGroupRequested(GroupUserDb groupUserDb) {
        DialogInterface.OnClickListener onConfirm = (dialog, which) -> deleteGroupConfirmed(groupUserDb, dialog, which);
        DialogFactory.createConfirmDialog(requireContext(), R.string.delete_group, R.string.delete_group_message, onConfirm).show();
    }

    @Override
    public void onLeaveGroupRequested(GroupUserDb groupUserDb) {
        // A sole admin gets an explanation instead of a confirm dialog, so this path does not call
        // leaveGroup for them.
        if (groupUserDb.isOnlyAdmin()) {
            DialogFactory.createInfoDialog(requireContext(), R.string.cannot_leave_group, R.string.cannot_leave_group_explanation).show();
        } else {
            DialogInterface.OnClickListener onConfirm = (dialog, which) -> leaveGroupConfirmed(groupUserDb, dialog, which);
            DialogFactory.createConfirmDialog(requireContext(), R.string.leave_group, R.string.leave_group_message, onConfirm).show();
        }
    }

    @Override
    public void onGroupClicked(GroupUserDb groupUserDb) {
        // A module's general group opens the collaboration screen with the presenter's module id;
        // any other group opens its overview by group and id.
        if (groupUserDb.isModuleGeneralGroup()) {
            startActivity(CollaborationActivity.createIntent(getContext(), presenter.getModuleId(), null));
        } else {
            startActivity(GroupOverviewActivity.createIntent(getContext(), groupUserDb.getGroupDb(), groupUserDb.getGroupDb().getId(), null));
        }
    }

    @Override
    public Context getHostContext() {
        // May be null while the fragment is detached.
        return getContext();
    }

    @Override
    public void onLoadingChanged(Boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_groups_main;
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the module around this fragment so it is both the view and the injection target;
        // onViewCreated relies on presenter being set by this.
        appComponent.createDataSource(new GroupsModule(this)).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored only if still unset, since the same instance can keep its field across a
        // rebuild of its view.
        if (savedInstanceState != null && photoPath == null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
        }
        binding = GroupsFragmentBinding.bind(view);

        setupToolbar();
        setupRecyclerView();

        // Runs on each view creation, so coming back to the screen reloads the list.
        presenter.onFinish();
        presenter.onRefresh();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path across recreation; it is null if no photo was started.
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_groups, menu);
        // Kept so setAddButtonVisible can find the add item later.
        this.menu = menu;

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search view is handed to the presenter only when the menu item's action view is a
        // SearchView.
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            presenter.bindSearchView(searchView);
        }

        // Called after menu is stored, so a setAddButtonVisible call made from here can already
        // act on it.
        presenter.onMenuCreated();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new) {
            // Starts with empty text, and the entered name goes to createGroup.
            DialogFactory.createInputDialog(requireContext(), R.string.new_group, "", groupName -> createGroup(groupName)).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Registers the presenter as a Cancellable with the base screen.
        modules.add(presenter);
    }

    @Override
    public void showGroups(List<GroupUserDb> groups) {
        adapter.setItems(groups);
        // The empty state follows the list just set; groups must not be null.
        updateEmptyState(groups.isEmpty());
    }

    public void showLoading() {
        // The checks avoid setting the spinner to the state it already has.
        if (!binding.refreshGroups.isRefreshing()) {
            binding.refreshGroups.setRefreshing(true);
        }
    }

    public void hideLoading() {
        if (binding.refreshGroups.isRefreshing()) {
            binding.refreshGroups.setRefreshing(false);
        }
    }

    private void showGroupOptions(GroupUserDb groupUserDb) {
        // The sheet's items depend on admin rights, and the membership is passed along with them.
        MenuBottomSheet.newInstance(groupUserDb.getGroupDb().getName(), 0, MenuItem2.createGroupMenu(groupUserDb.isAdmin()),0, groupUserDb )
                .show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }
    public void showGroupImageMenu(GroupDb groupDb) {
        // Set before the image menu opens so the gallery or camera result knows which group to
        // update.
        selectedGroup = groupDb;
        ChangeProfileMenuDialog.newInstance().show(getParentFragmentManager(), "GroupImageMenuView");
    }

    @Override
    public void onItemUnchecked(CheckItem item, int position) {
        // 101 picks an image from the gallery, 102 takes a photo with the camera
        switch (item.getId()) {
            case 101:
                requestStoragePermission();
                break;
            case 102:
                requestCameraAndStoragePermissions();
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}
