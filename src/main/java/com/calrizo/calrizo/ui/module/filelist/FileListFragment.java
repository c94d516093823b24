/*
 * Shows one module's files in a swipe-to-refresh RecyclerView and turns user actions into
 * presenter calls: open, delete, rename, search, merge PDFs, import or photograph images, and
 * upload from storage. Subclasses supply the adapter, the presenter and the module id.
 * onViewCreated builds the presenter first, then the header and list, then asks for a reload.
 * Replies through the FileListUiCallbacks methods refill the adapter from RealmQueries and redo
 * the empty state, and adapter selection changes are passed on to the attached host. Permission
 * results come back through launchers registered at construction, and each grant re-enters the
 * request method that launched it.
 */
package com.calrizo.calrizo.ui.module.filelist;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.binding.FileListBinding;
import com.calrizo.calrizo.base.FileSyncFragment;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.ImageUtils;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.ModuleOverviewListener;
import com.calrizo.calrizo.ui.module.files.list.callbacks.FileListListener;
import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;
import com.calrizo.calrizo.ui.module.files.list.selection.SelectionListener;
import com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemFragment;
import com.calrizo.calrizo.ui.module.content.filetype.adapter.TabletColumnNamesView;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.calrizo.ui.officeview.OfficePlaceholderActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.newpage.PageInserter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * Abstract base whose subclasses provide createAdapter, createPresenter and getModuleId; presenter
 * and adapter exist only between onViewCreated and onDestroyView.
 */
public abstract class FileListFragment extends FileSyncFragment implements FileListUiCallbacks, SelectionListener  {

    public static final String TAG = FileListFragment.class.getName();
    /**
     * Bound in onViewCreated from the inflated view; every view access in this class goes through
     * it.
     */
    protected FileListBinding binding;
    /**
     * Built by createAdapter in setupRecyclerView; it holds the items and the selection state that
     * the host is told about after each change.
     */
    private FileGroupAdapter adapter;
    /**
     * Null until onViewCreated calls createPresenter, and set back to null in onDestroyView.
     */
    private FileListPresenter presenter = null;
    /**
     * Starts as NO_OP and is reset to it in onDetach, so calls on host never need a null check.
     */
    private FileListListener host = FileListListener.NO_OP;
    /**
     * The module screen's toolbar host when the activity is one; EMPTY otherwise.
     */
    protected ModuleOverviewListener screenHost = ModuleOverviewListener.EMPTY;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener = this::onRefresh;
    /**
     * Absolute path of the file the camera writes to; createImageFile sets it before each capture
     * and onCameraResult reads it back through getTempFile.
     */
    String tempImagePath;
    /**
     * Every launcher is registered in a field initializer, that is during construction, because
     * registerForActivityResult must be called before the fragment is created; a grant here
     * re-enters checkStoragePermission, the upload path.
     */
    ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            this::onPermissionResult);

    /**
     * Asks for the same permission as permissionLauncher, but for the import path: a grant
     * re-enters requestStoragePermission, which then opens the image picker.
     */
    ActivityResultLauncher<String> importPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            this::onImportPermissionResult);

    ActivityResultLauncher<Intent> pdfEditLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPdfEditResult);

    ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onImagePicked);

    /**
     * The only launcher that asks for several permissions; the camera path passes it a one-element
     * array holding CAMERA.
     */
    ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionsResult);

    /**
     * The photo is not in the result intent; the capture intent carried EXTRA_OUTPUT, so the image
     * sits in the file at tempImagePath.
     */
    ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCameraResult);

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_file_list;
    }

    private void onPdfEditResult(ActivityResult result) {
        // Reloads only when the PDF screen returned OK with arg_pdf_edit_is_changed set to true; a
        // cancel, missing data, a missing extra or false leaves the list as it is.
        if (Activity.RESULT_OK == result.getResultCode()
                && result.getData() != null
                && result.getData().hasExtra("arg_pdf_edit_is_changed")
                && result.getData().getBooleanExtra("arg_pdf_edit_is_changed", false)) {
            presenter.reloadFiles();
        }
    }

    private void onImagePicked(ActivityResult result) {
        if (Activity.RESULT_OK == result.getResultCode()
                && result.getData() != null
                && getContext() != null) {
            // The picked content URI comes from the data of the result intent.
            Uri fileUri = result.getData().getData();
            if (getContext() != null && fileUri != null) {
                // A pick that is not an image stops here, before any name dialog.
                if (!ImageUtils.isImageUri(requireContext(), fileUri)) {
                    showProgress(R.string.error_create_pdf_image);
                    return;
                }
                // The document is created only after a name is entered; buildDialog gives null
                // when detached, and then nothing is shown.
                AlertDialog dialog = buildDialog((name) -> saveImageAsDocument(fileUri, name));
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            // Reached on any non-OK result, such as backing out of the picker, or when the intent
            // or context is missing.
            Toast.makeText(getContext(), getString(R.string.error_picking_image), Toast.LENGTH_SHORT).show();
        }
    }

    private void onPermissionsResult(Map<String, Boolean> results) {
        // A CAMERA grant re-runs requestCameraPermissions, which now finds it granted and starts
        // the capture; a denial does nothing.
        if (Boolean.TRUE.equals(results.get(Manifest.permission.CAMERA))) {
            requestCameraPermissions();
        }
    }

    private void onCameraResult(ActivityResult result) {
        if (Activity.RESULT_OK == result.getResultCode()) {
            // Built from tempImagePath rather than the result, so that path must still hold the
            // value set for this capture.
            final Uri imageUri = Uri.fromFile(getTempFile());
            if (getContext() != null) {
                if (!ImageUtils.isImageUri(requireContext(), imageUri)) {
                    showProgress(R.string.error_create_pdf_image);
                    return;
                }
                AlertDialog dialog = buildDialog(name -> saveCameraImage(imageUri, name));
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    private void onRefresh() {
        presenter.reloadFiles();
        host.onCleared();
    }

    /**
     * A grant re-enters checkStoragePermission, which now calls uploadFromStorage; a denial or a
     * null result is ignored.
     */
    private void onPermissionResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            checkStoragePermission();
        }
    }

    private void onImportPermissionResult(Boolean granted) {
        // A grant re-enters requestStoragePermission, which now launches the picker.
        if (Boolean.TRUE.equals(granted)) {
            requestStoragePermission();
        }
    }

    /**
     * Picked images and camera photos both become a document through the same presenter call,
     * using the name typed in the dialog.
     */
    private void saveImageAsDocument(final Uri imageUri, String name) {
        presenter.createDocument(getContext(), name, imageUri);
    }

    private void saveCameraImage(final Uri imageUri, String name) {
        presenter.createDocument(getContext(), name, imageUri);
    }

    /**
     * Both delete confirmations delete everything selected in the adapter at that moment;
     * onDeleteFile first adds its file to the selection so that it is included.
     */
    private void confirmDeleteFiles(DialogInterface dialog, int which) {
        presenter.deleteFiles(adapter.getSelectedFiles());
    }

    private void confirmDeleteFile(DialogInterface dialog, int which) {
        presenter.deleteFiles(adapter.getSelectedFiles());
    }

    /**
     * Returns null when the fragment is detached; every caller checks for null before calling
     * show.
     */
    private AlertDialog buildDialog(DialogFactory.TextCallback nameCallback) {
        if (getContext() != null) {
            return DialogFactory.createDocumentDialog(getContext(), nameCallback);
        }
        return null;
    }

    @Override
    public void onFileNamesLoaded(List<String> items) {
        // Search results: compact mode follows the current query, then the adapter gets the files
        // of this module and module type whose ids the presenter returned.
        setSearchActive(getCurrentQuery());
        adapter.setItems(RealmQueries.getFilesByIds(getModuleId(), presenter.getModuleType(), items));
        refreshViews(true);
    }

    @Override
    public void onItemCreated(boolean isFolder) {
        int resId = isFolder ? R.string.success_folder_created : R.string.success_document_created;
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFileSelected(FileModel model) {
        // The host always receives the same triple (selected files, whether selection is allowed,
        // whether all are selected); onFileDeselected and setSelectionEnabled send it the same
        // way.
        host.onFilesLoaded(adapter.getSelectedFiles(), adapter.allowsSelection(), adapter.isAllSelected());
    }

    @Override
    public void onFileClicked(FileModel model) {
        // A tap on any item, file or folder, is handed to presenter.openFolder.
        presenter.openFolder(model);
    }

    @Override
    public void onFileDeselected(FileModel model) {
        host.onFilesLoaded(adapter.getSelectedFiles(), adapter.allowsSelection(), adapter.isAllSelected());
    }

    @Override
    public void onFolderOpened(FileModel item) {
        // The presenter is told first, so setupHeader and the reload both read its state after the
        // change.
        presenter.selectFile(item);
        setupHeader();
        presenter.reloadFiles();
    }

    /**
     * PDFs open in the internal PDF screen, and images and videos open in FilePreviewActivity.
     * Distributable office documents open their file link in the office viewer. Other files go to
     * an external app. Anything for which isFile is false also opens in FilePreviewActivity.
     */
    @Override
    public void openFile(FileModel item) {
        // The checks run top to bottom and the first match wins, so a name matching PDF always
        // takes openPdf.
        if (item.isFile() && MimeTypeUtils.isPdf(item.getName())) {
            openPdf(item);
        } else if (item.isFile() && (MimeTypeUtils.isImage(item.getName()) || MimeTypeUtils.isVideo(item.getName()))) {
            startActivity(FilePreviewActivity.getStartIntent(getContext(), item));
        } else if (item.isFile() && item.isAllowDistribution() && MimeTypeUtils.isOffice(item.getName())) {
            // The office viewer gets the presenter's link for the file, not a local path.
            startActivity(OfficePlaceholderActivity.createIntent(getContext(), presenter.getFileLink(item)));
        } else if (item.isFile()) {
            // openExternal checks isAllowDistribution again for every file that reaches it.
            openExternal(item);
        } else {
            startActivity(FilePreviewActivity.getStartIntent(getContext(), item));
        }
    }

    @Override
    public void onSelectionModeChanged(boolean allowsSelection) {
        // The host learns the new mode first, then gets the selection triple, which already
        // carries the new allowsSelection.
        host.onSelectionChanged(allowsSelection);
        host.onFilesLoaded(adapter.getSelectedFiles(), adapter.allowsSelection(), adapter.isAllSelected());
    }

    @Override
    public void onListChanged() {
        // The pending count is queried for this module and type, and the empty state is rebuilt as
        // if the load had succeeded.
        host.onPositionChanged(RealmQueries.countPendingFiles(getModuleId(), presenter.getModuleType()));
        updateEmptyState(true);
    }

    @Override
    public void onClearSelection() {
        // Guarded by isSelectionActive, so the toggle runs only while selection mode is on.
        if (adapter != null && isSelectionActive())
            adapter.toggleSelectionMode();
    }

    private void onFolderNameEntered(String name) {
        // TextUtils.isEmpty covers both null and "", so a blank dialog entry does nothing.
        if (!TextUtils.isEmpty(name))
            presenter.searchFiles(name);
    }

    /**
     * A capture needs CAMERA; the app-specific pictures directory needs no storage permission.
     * The intent is dispatched only when it is granted. If it wants a rationale, the dialog comes
     * first, and OK requests it.
     */
    private void requestCameraPermissions() {

        // Detached: the permission check needs a context, so the call returns without doing
        // anything.
        if (getContext() == null)
            return;

        String permissions[] = {Manifest.permission.CAMERA};

        if (ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            dispatchCameraIntent();

        } else if (shouldShowRequestPermissionRationale(
                permissions[0])) {
            DialogFactory.createOkCancelDialog(getContext(), "",
                    getContext().getString(R.string.storage_rationale),
                    (dialog, which) -> onCameraPermissionConfirmed(permissions, dialog, which)
            ).show();
        } else {
            // No explanation needed, we can request the permission.
            permissionsLauncher.launch(permissions);
        }
    }

    protected void setSearchActive(String query) {
        if (adapter == null)
            return;
        // Any non-empty query turns compact mode on, and an empty or null query turns it off; this
        // replaces the orientation-based value from setupRecyclerView on every load.
        adapter.setCompactMode(!TextUtils.isEmpty(query));
    }

    public boolean isInFolder() {
        // A null current folder means the list is at the module root.
        return presenter.getCurrentFolder() != null;
    }

    @Override
    public void removeById(String fileId) {
        adapter.removeById(fileId);
    }

    void onAddFileClicked() {
        startUpload();
    }

    /**
     * Uploading always goes through the storage permission check first; only
     * checkStoragePermission calls uploadFromStorage.
     */
    public void startUpload() {
        checkStoragePermission();
    }

    public void onDeleteClicked() {
        // The dialog shows the selection count, so three selected files give a dialog for 3; with
        // nothing selected only a toast appears.
        if (adapter.getSelectedFiles().size() > 0) {
            DialogFactory.createDeleteDialog(requireContext(), adapter.getSelectedFiles().size(), ((dialog, which) -> confirmDeleteFiles(dialog, which))).show();
        } else {
            Toast.makeText(getContext(), "Please select files to delete!", Toast.LENGTH_SHORT).show();
        }
    }

    public void clearSelection() {
        // Flips the adapter's selection mode instead of setting it; onEditSingleFile calls it
        // right after opening the rename dialog.
        adapter.toggleSelectionMode();
    }

    public void onDeleteFile(FileModel fileModel) {
        if (fileModel == null)
            return;

        // The file joins whatever is already selected, so the count in the dialog and the deletion
        // both include earlier selections.
        adapter.addSelected(fileModel);
        DialogFactory.createDeleteDialog(requireContext(), adapter.getSelectedFiles().size(), ((dialog, which) -> confirmDeleteFile(dialog, which))).show();

    }


    public void onMergePdfClicked() {

        // Opens the page inserter with no source document; a created page is named through the
        // document dialog and merged by the presenter, and a cancel does nothing.
        PageInserter.show(requireActivity().getSupportFragmentManager(), null, new PageInserter.PageInsertCallback() {

            private void mergeWithName(NewPage document, String name) {
                presenter.mergeDocument(name, document);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onNewPageCreated(NewPage document) {
                AlertDialog dialog = buildDialog(
                        (name) -> mergeWithName(document, name)
                );
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
    }

    public void onCreateFolderClicked() {
        DialogFactory.createFolderDialog(requireContext(), (name) -> onFolderNameEntered(name)).show();
    }

    public boolean goUp() {
        // At the root it returns false without calling the presenter.
        if (presenter.getCurrentFolder() == null) {
            return false;
        }
        boolean success = presenter.navigateUp();
        if (success) {
            // After a successful step up the host gets the presenter's new current folder.
            host.onItemAction(presenter.getCurrentFolder());
        }
        return success;
    }

    public void onCameraClicked() {
        requestCameraPermissions();
    }

    public void onImportClicked() {
        requestStoragePermission();
    }

    public String getCurrentQuery() {
        // Delegates to getSearchText, which reads the presenter's query.
        return getSearchText();
    }

    void shareFolder() {
        // Opens the presenter's folder link in a view intent.
        startActivity(IntentFactory.createViewIntent(presenter.getFolderLink()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // CreateItemFragment instances skip screen tracking.
        if (!(this instanceof CreateItemFragment)) {
            presenter.trackScreen();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: binding, then presenter, because setupHeader and setupRecyclerView both
        // read the presenter, and the reload comes last so its callbacks find the adapter in
        // place.
        super.onViewCreated(view, savedInstanceState);
        binding = FileListBinding.bind(view);

        presenter = createPresenter();

        presenter.onFinish();

        setupHeader();
        setupRecyclerView();

        presenter.reloadFiles();
    }

    /**
     * Called once per created view in setupRecyclerView; the result gets stable ids and this
     * fragment as its listener.
     */
    protected abstract FileGroupAdapter createAdapter();

    /**
     * This is the import path. With storage permission, or from Android 10 without it, it opens
     * the image picker; otherwise it shows the rationale dialog or requests the permission.
     */
    protected void requestStoragePermission() {

        if (getContext() == null)
            return;

        // Q is API 29; from there on the picker opens with no permission check at all.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            imagePickerLauncher.launch(IntentFactory.createPickImageIntent());
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogFactory.createOkCancelDialog(getContext(), "",
                    getContext().getString(R.string.storage_rationale),
                    (dialog, which) -> onStorageRationaleConfirmed(Manifest.permission.WRITE_EXTERNAL_STORAGE, dialog, which)
            ).show();
        } else {
            importPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Upload path: unlike requestStoragePermission it has no Android 10 bypass, so uploading
     * always needs WRITE_EXTERNAL_STORAGE; both the rationale OK and the plain request go through
     * permissionLauncher, whose grant calls this again.
     */
    protected void checkStoragePermission() {

        if (getContext() == null)
            return;

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            presenter.uploadFromStorage();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogFactory.createOkCancelDialog(getContext(), "",
                    getContext().getString(R.string.storage_rationale),
                    (dialog, which) -> onUploadRationaleConfirmed(Manifest.permission.WRITE_EXTERNAL_STORAGE, dialog, which)
            ).show();
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Each rationale OK relaunches the launcher of the flow that showed the dialog, so a grant
     * returns to that flow's callback.
     */
    private void onCameraPermissionConfirmed(String[] permissions, DialogInterface dialog, int which) {
        permissionsLauncher.launch(permissions);
    }

    private void onStorageRationaleConfirmed(String permission, DialogInterface dialog, int which) {
        importPermissionLauncher.launch(permission);
    }

    private void onUploadRationaleConfirmed(String permission, DialogInterface dialog, int which) {
        permissionLauncher.launch(permission);
    }

    private void renameFile(FileModel target, String name, String extra) {
        // Does nothing for an empty or null name or one equal to the current name; otherwise the
        // model is renamed and saved as a one-item list.
        if (!TextUtils.isEmpty(name) && !name.equals(target.getName())) {
            List<FileModel> items = new ArrayList<>();
            target.setName(name);
            items.add(target);
            presenter.saveFiles(items);
        }
    }

    private File getTempFile() {
        // Needs tempImagePath, which createImageFile sets earlier in the same capture.
        return new File(tempImagePath);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "avatar_" + System.currentTimeMillis() + "_";
        // getExternalFilesDir needs no storage permission; it can return null when external
        // storage is unavailable, and createTempFile then uses the default temporary directory.
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile adds a random part between prefix and suffix and creates the empty file,
        // so two captures in the same millisecond still get different files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the camera result can be read back
        tempImagePath = image.getAbsolutePath();
        return image;
    }

    private void dispatchCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Timber.e(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // getUriForFile throws unless a FileProvider is registered under this authority
                // and covers the pictures directory; the camera app writes to the content URI it
                // returns.
                Uri photoURI = FileProvider.getUriForFile(requireContext(),
                        "com.calrizo.raumgestalter" + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // If the file could not be created, nothing is launched and no message is shown.
                cameraLauncher.launch(takePictureIntent);
            }
        }
    }

    private void openPdf(FileModel item) {
        // Only a local copy is opened: the file at getAbsoluteFilePath must exist.
        showLoading();
        try {
            final File f = new File(item.getAbsoluteFilePath());
            if (f.exists()) {
                final Uri uri = Uri.fromFile(f);

                // The PDF screen's result comes back to onPdfEditResult.
                final Intent intent = CalriZoPdfActivity.createIntent(
                        getContext(),
                        0,
                        item.getName(),
                        uri,
                        item.getId(),
                        presenter.getModuleType());

                pdfEditLauncher.launch(intent);

            } else {
                // A missing file gets one of two toasts, chosen by RealmQueries.isFileCompleted,
                // and is followed by a data refresh.
                if (RealmQueries.isFileCompleted(item.getId())) {
                    Toast.makeText(getContext(), getString(R.string.file_encrypted), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                }
                refreshData();
            }
        } catch (Exception e) {
            // Any exception while building or launching the intent is logged and followed by a
            // refresh instead of reaching the caller.
            Timber.e(e, "What happened?");
            refreshData();
        }
    }

    private void openExternal(FileModel item) {
        // A file that does not allow distribution is not handed to another app; the dialog's
        // callback opens the presenter's link for it in a view intent.
        if (item.isAllowDistribution()) {
            Intent intent = IntentFactory.createOpenFileModelIntent(getContext(), item);
            // A null intent gets a toast instead of a call to startActivity.
            if (intent == null) {
                Toast.makeText(getContext(), R.string.no_activity_to_parse_url, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(intent);
            }
        } else {
            DialogFactory.createComingSoonDialog(
                    requireContext(),
                    getString(R.string.copyright),
                    getString(R.string.copyright_explanation),
                    name -> openCopyrightFile(item, name)).show();
        }
    }

    private void openCopyrightFile(FileModel item, String name) {
        startActivity(IntentFactory.createViewIntent(presenter.getFileLink(item)));
    }

    private LinearLayoutManager createLayoutManager() {
        // Every layout pass ends with adapter.clearSelectionComplete, including passes that follow
        // data changes.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                adapter.clearSelectionComplete();
            }
        };
    }

    private void setupRecyclerView() {
        adapter = createAdapter();
        // Stable ids are set before setAdapter, because RecyclerView throws if this changes once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        binding.refreshGroup.setOnRefreshListener(refreshListener);
        binding.rvGroupFiles.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        binding.rvGroupFiles.setHasFixedSize(true);
        binding.rvGroupFiles.setLayoutManager(createLayoutManager());
        binding.rvGroupFiles.setAdapter(adapter);
        // Removed again in onDestroyView.
        adapter.addListener(this);

        // columnNamesView is null in layouts that lack it, and its presence is taken as the tablet
        // layout.
        boolean isTablet = binding.columnNamesView != null;

        if (isTablet) {
            // Anything other than portrait counts, so landscape passes true both here and for
            // compact mode below.
            binding.columnNamesView.setHeaders(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT);
        }

        adapter.setCompactMode(getResources()
                .getConfiguration().orientation !=
                Configuration.ORIENTATION_PORTRAIT);


    }


    @Override
    public void showRefreshing() {
        // Changes the spinner only when its state differs.
        if (!binding.refreshGroup.isRefreshing()) {
            binding.refreshGroup.setRefreshing(true);
        }
    }

    @Override
    public void hideRefreshing() {
        if (binding.refreshGroup.isRefreshing()) {
            binding.refreshGroup.setRefreshing(false);
        }
    }

    @Override
    public void onFilesRefreshed(boolean success) {
        setSearchActive(getCurrentQuery());

        // Lists the contents of the current folder (null at the root) for this module, type and
        // search text, then passes success on, which decides whether the empty text may change.
        adapter.setItems(RealmQueries.getFolderContents(getModuleId(), presenter.getModuleType(), presenter.getCurrentFolder(), getSearchText()));
        refreshViews(success);
    }

    protected void refreshViews(boolean success) {
        // Sends the host the selection triple and the pending count, then redoes the empty state.
        host.onFilesLoaded(adapter.getSelectedFiles(), adapter.allowsSelection(), adapter.isAllSelected());
        host.onPositionChanged(RealmQueries.countPendingFiles(getModuleId(), presenter.getModuleType()));
        updateEmptyState(success);
    }

    protected void clearSelectionList() {
        adapter.toggleSelectionMode();
    }

    private int getFileCount() {
        // updateEmptyState can run this query up to three times in a single pass.
        return RealmQueries.countPendingFiles(getModuleId(), presenter.getModuleType());
    }

    public void updateEmptyState(boolean success) {
        // The sync layout is hidden at the start of every call and shown again only in the
        // pending-files case.
        binding.emptySyncLayout.setVisibility(View.GONE);
        // On failure a visible empty text is hidden and nothing else changes.
        if (binding.empty.getVisibility() == View.VISIBLE && !success) {
            binding.empty.setVisibility(View.GONE);
        } else if (success) {
            // Text is picked in priority order: unpublished, the isSectionSupported explanation,
            // search with no hits, empty subfolder, no pending files, pending files.
            if (adapter.getItems().size() == 0) {

                if (!presenter.isPublished()) {
                    binding.empty.setText(R.string.section_not_published_yet);
                } else if (presenter.isSectionSupported()) {
                    int resId = presenter.isElearningSection() ? R.string.section_elearning_not_supported_explanation : R.string.section_not_supported_explanation;
                    binding.empty.setText(resId);
                } else {
                    if (!TextUtils.isEmpty(presenter.getSearchQuery())) {
                        binding.empty.setText(R.string.no_search_results);
                    } else if (presenter.getCurrentFolder() != null) {
                        binding.empty.setText(R.string.folder_empty);
                    } else if (getFileCount() == 0) {
                        // CollaborationFilesFragment gets the not-shared text and every other
                        // subclass gets the not-published one.
                        boolean belongsToChat = this instanceof com.calrizo.calrizo.ui.module.collaboration.files.CollaborationFilesFragment;
                        int folderEmptyResId = belongsToChat ? R.string.files_not_shared_yet : R.string.files_not_published_yet;
                        binding.empty.setText(folderEmptyResId);
                    } else if (getFileCount() > 0) {
                        // Example: published, isSectionSupported false, no query, at the root, 4
                        // pending files gives files_available_for_sync and a badge of 4, except in
                        // CreateItemFragment.
                        binding.empty.setText(R.string.files_available_for_sync);
                        if (!(this instanceof CreateItemFragment)) {
                            binding.emptySyncLayout.setVisibility(View.VISIBLE);
                            binding.fileBadgeCount.setText(String.valueOf(getFileCount()));
                        }
                    } else {
                        binding.empty.setText(R.string.folder_empty);

                    }
                }
                binding.empty.setVisibility(View.VISIBLE);
                // btnComingSoon, whose click shares the folder link, shows only when
                // isSectionSupported is true.
                int comingSoonBtnVisibility = presenter.isSectionSupported() ? View.VISIBLE : View.GONE;
                binding.btnComingSoon.setVisibility(comingSoonBtnVisibility);

            } else {
                // When the list has items, both the empty text and the button are hidden.
                binding.empty.setVisibility(View.GONE);
                binding.btnComingSoon.setVisibility(View.GONE);
            }
        }
    }

    private void setupHeader() {
        // Reports the current folder to the host and falls back to the group_files string when the
        // presenter has no group name.
        host.onItemAction(presenter.getCurrentFolder());
        String title = presenter.getGroupName();
        screenHost.setContentTitle(title == null ? getString(R.string.group_files) : title);

        // Both click handlers are set again on every call, which replaces the earlier listeners.
        binding.btnComingSoon.setOnClickListener(this::onShareClicked);
        binding.emptySyncLayout.setOnClickListener(this::onUploadClicked);
    }

    private void onUploadClicked(View v) {
        onAddFileClicked();
    }

    private void onShareClicked(View v) {
        shareFolder();
    }

    protected String getSearchText() {
        return presenter.getSearchQuery();
    }

    public FileModel getSingleSelectedFile() {
        // Returns the selected file only when exactly one is selected; with none or several it
        // returns null.
        return adapter.getSelectedFiles().size() == 1 ? adapter.getSelectedFiles().get(0) : null;
    }

    public void onEditSingleFile() {
        // Only for a single selection; the rename dialog opens before selection mode is flipped.
        if (adapter.getSelectedFiles().size() == 1) {
            renameFileDialog(adapter.getSelectedFiles().get(0));
            clearSelection();
        }
    }

    public void renameFileDialog(FileModel fileModel) {
        // Works on the managed copy from RealmQueries and does nothing when none is found; that
        // copy joins the selection and its current name fills the dialog.
        FileModel managed = RealmQueries.getManagedFile(fileModel);
        if (managed != null) {
            adapter.addSelected(managed);
            DialogFactory.createRenameDialog(requireContext(), managed.getName(), (name, extra) -> renameFile(managed, name, extra)).show();
        }
    }

    public List<FileModel> getSelectedFiles() {
        return adapter.getSelectedFiles();
    }

    public boolean isSelectionActive() {
        // False before the adapter exists.
        return adapter != null && adapter.isSelectionMode();
    }

    public void setSelectionEnabled(boolean isChecked) {
        // Selects or deselects every item, then sends the host the new selection triple.
        adapter.selectAll(isChecked);
        host.onFilesLoaded(adapter.getSelectedFiles(), adapter.allowsSelection(), adapter.isAllSelected());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity becomes host or screenHost only if it implements that interface; otherwise
        // the defaults stay.
        if (context instanceof FileListListener) {
            this.host = (FileListListener) context;
        }
        if (context instanceof ModuleOverviewListener) {
            this.screenHost = (ModuleOverviewListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        adapter.removeListener(this);
        // Dropped with the view; the next onViewCreated builds a new one through createPresenter.
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Restores the defaults so that no call reaches the detached activity.
        this.host = FileListListener.NO_OP;
        this.screenHost = ModuleOverviewListener.EMPTY;
        super.onDetach();
    }

    /**
     * The module id that every RealmQueries call in this class filters on.
     */
    protected abstract int getModuleId();

    /**
     * FragmentArguments reads these keys back: arg_module as an int and arg_folder as the folder's
     * id, or null for the root.
     */
    protected static Bundle createArguments(int moduleType, FileModel folder) {
        Bundle arguments = new Bundle();
        arguments.putInt("arg_module", moduleType);
        arguments.putString("arg_folder", folder == null ? null : folder.getId());
        return arguments;
    }

    /**
     * Called on every onViewCreated, before any other use of the presenter.
     */
    protected abstract FileListPresenter createPresenter();

}
