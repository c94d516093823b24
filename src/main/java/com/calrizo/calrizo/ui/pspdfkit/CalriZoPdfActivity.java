/*
 * Wraps PSPDFKit's PdfActivity around a PdfPresenter that is injected in onCreate and supplies the
 * FileModel used for analytics, the options sheet and recent files. The launch extras from
 * createIntent are mirrored into the saved state under arg_base_bundle and put back when the
 * intent returns without them. onAutoSaveTick asks the pdf fragment to save. The save callbacks,
 * and saves made through the document editor, end in presenter.markLocallyModified and
 * setResultChanged. The annotationModeRequested flag is set and cleared by contextual toolbar
 * callbacks, and lets a reloaded document reopen annotation creation mode.
 */
package com.calrizo.calrizo.ui.pspdfkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.util.PdfUtils2;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.LimitedFileActionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuBottomSheet;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesActivity;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.document.sharing.DocumentSharing;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.document.sharing.ShareOptions;
import com.pspdfkit.ui.PdfThumbnailGrid;
import com.pspdfkit.ui.PSPDFKitViews;
import com.pspdfkit.ui.PdfActivity;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.pspdfkit.ui.DocumentDescriptor;

import java.util.List;
import java.util.Objects;

/**
 * PDF viewer built on PSPDFKit. Adds page insertion, sharing, an options sheet and saving on pause, back
 * and leaving, and reports edits to the caller through the activity result.
 */
public class CalriZoPdfActivity extends PdfActivity implements PdfView, ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener, PdfThumbnailGrid.OnDocumentSavedListener, LimitedFileActionListener {
    /**
     * Assigned by the inject call in onCreate, which is skipped when the activity is already
     * finishing.
     */
    PdfPresenter presenter;
    /**
     * Captured in onPrepareOptionsMenu, where the settings item is hidden, so onSettings can still
     * trigger it programmatically.
     */
    private MenuItem settingsMenuItem = null;
    /**
     * True while the annotation creation toolbar is shown. onDocumentLoaded reads it to re-enter
     * creation mode after a reload, such as the one onDocumentSaved starts.
     */
    boolean annotationModeRequested = false;

    /**
     * PdfUtils2 builds the viewer intent from the table and param ids and the uri. The file id and
     * module are added as arg_file_id and arg_module, and these extras are what
     * onSaveInstanceState keeps.
     */
    public static Intent createIntent(Context context, int tableId, String paramId, Uri uri, String fileId, int module) {
        Intent intent = PdfUtils2.createViewerIntent(context, PdfUtils2.createViewerConfig(context,
                tableId, paramId), uri);
        Bundle bundle = new Bundle();
        bundle.putString("arg_file_id", fileId);
        bundle.putInt("arg_module", module);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * True only when a document is loaded and its content, bookmarks or annotations have changed;
     * with no document loaded it returns false.
     */
    private boolean hasUnsavedChanges() {
        return getDocument() != null && (
                getDocument().wasModified()
                        || getDocument().getBookmarkProvider().hasUnsavedChanges()
                        || getDocument().getAnnotationProvider().hasUnsavedChanges()
        );
    }

    /**
     * Switches the document's checkpointer, if there is one, to the TIMED strategy. It runs on
     * each document load.
     */
    private void checkpointDocument() {
        if (getDocument() != null) {
            com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer checkpointer = getDocument().getCheckpointer();
            if (checkpointer != null) {
                checkpointer.setStrategy(com.pspdfkit.document.checkpoint.PdfDocumentCheckpointingStrategy.TIMED);
            }
        }
    }

    /**
     * Only the new page item is consumed; every other toolbar item returns false.
     */
    private boolean handleMenuItemClick(com.pspdfkit.ui.toolbar.AbstractToolbar toolbar, com.pspdfkit.ui.toolbar.ToolbarMenuItem item) {
        if (item.getId() == R.id.new_page_id) {
            showAddPageDialog();
            return true;
        }
        return false;
    }

    /**
     * Table id 1 is tracked as a content view and 2 as a collaboration view, and any other id
     * sends nothing. Any exception, such as one from a presenter that has no file yet, is logged
     * so it does not escape onResume.
     */
    private void sendAnalyticsEvent() {
        try {
            if (presenter.getFile().getTableId() == 1)
                ScreenTracker.trackContentView(presenter.getFile().getParamId(), presenter.getFile().getId());
            else if (presenter.getFile().getTableId() == 2)
                ScreenTracker.trackCollaborationView(presenter.getFile().getParamId(), presenter.getFile().getId());
        } catch (Exception e) {
            timber.log.Timber.e(e, "Couldn't send analytics event");
        }
    }

    /**
     * Each call replaces the result with a new intent that carries only the changed flag, so
     * repeated calls give the same result.
     */
    private void setResultChanged() {
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("arg_pdf_edit_is_changed", true)
        );
    }

    /**
     * Turns off save-as in the grid's document editor and sends its saves to onDocumentSaved(),
     * which reloads the document and flags the change.
     */
    private void configureThumbnailGrid() {
        PdfThumbnailGrid thumbnailGrid = getPSPDFKitViews().getThumbnailGridView();
        if (thumbnailGrid != null) {
            thumbnailGrid.setDocumentEditorSaveAsEnabled(false);
            thumbnailGrid.setOnDocumentSavedListener(this);
        }
    }

    /**
     * Does nothing without a loaded document. The page made in the PageInserter dialog goes after
     * the current page, for example at index 3 when index 2 is shown, and the document is then
     * saved through the document editor.
     */
    private void showAddPageDialog() {
        if (getDocument() == null)
            return;

        com.pspdfkit.newpage.PageInserter.show(
                getSupportFragmentManager(), null,
                new com.pspdfkit.newpage.PageInserter.PageInsertCallback() {
                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onNewPageCreated(com.pspdfkit.document.processor.NewPage newPage) {
                        // Add the new page after the currently selected page.
                        if (getDocument() == null ||
                                presenter.getFile() == null ||
                                getDocument().getDocumentSource().getFileUri() == null)
                            return;

                        com.pspdfkit.document.PdfDocument document = getDocument();
                        if (document != null) {
                            final com.pspdfkit.document.editor.PdfDocumentEditor editor = com.pspdfkit.document.editor.PdfDocumentEditorFactory.createForDocument(document);
                            // Both the page insertion and the save are observed on the main
                            // thread, so the dialogs, toasts and onDocumentSaved run on the UI
                            // thread.
                            editor.addPage(getPageIndex() + 1, newPage)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new io.reactivex.observers.DisposableSingleObserver<java.util.List<com.pspdfkit.document.editor.EditingChange>>() {
                                        @Override
                                        public void onSuccess(@NonNull java.util.List<com.pspdfkit.document.editor.EditingChange> annotations) {
                                            final com.pspdfkit.ui.dialog.SavingProgressDialog dialog = new com.pspdfkit.ui.dialog.SavingProgressDialog();
                                            dialog.show(CalriZoPdfActivity.this, R.string.pspdf__saving);
                                            // Saving starts only after addPage succeeds. When it
                                            // completes, onDocumentSaved reloads the document from
                                            // its source and marks the file as modified.
                                            editor.saveDocument(CalriZoPdfActivity.this, null)
                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                    .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                                                        @Override
                                                        public void onComplete() {
                                                            dialog.dismiss();
                                                            onDocumentSaved();
                                                        }

                                                        @Override
                                                        public void onError(@NonNull Throwable throwable) {
                                                            // On failure the dialog switches to an error message
                                                            // instead of being dismissed, and the file is not
                                                            // marked as modified.
                                                            dialog.showError(CalriZoPdfActivity.this, R.string.pspdf__document_could_not_be_saved);
                                                            timber.log.Timber.e(throwable, "Document couldn't be saved.");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(@NonNull Throwable throwable) {
                                            // If insertion fails, a generic error toast is shown
                                            // and no save is attempted.
                                            Toast.makeText(CalriZoPdfActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                                            timber.log.Timber.e(throwable, "Unable to add page");
                                        }
                                    });
                        }


                    }
                });

    }

    /**
     * Returns silently without a loaded document or a title. A negative page index starts sharing
     * at page 0, and the suggested name is the title without its extension.
     */
    private void showShareDialog() {
        if (getDocument() == null)
            return;
        String documentTitle = getDocument().getTitle();
        if (documentTitle == null)
            return;
        final com.pspdfkit.ui.dialog.SharingDialogConfiguration.Builder sharingDialogConfigurationBuilder =
                new com.pspdfkit.ui.dialog.SharingDialogConfiguration.Builder(
                        this, getDocument(), getPageIndex() >= 0 ? getPageIndex() : 0
                );
        sharingDialogConfigurationBuilder.setDialogTitle(getString(R.string.pspdf__share));
        sharingDialogConfigurationBuilder.setPositiveButtonText(getString(R.string.pspdf__share));
        sharingDialogConfigurationBuilder.setInitialDocumentName(PdfUtils2.stripExtension(documentTitle));
        final com.pspdfkit.ui.dialog.SharingDialogConfiguration sharingDialogConfiguration = sharingDialogConfigurationBuilder.build();

        // shareListener sends the document with the SEND action when the user accepts.
        com.pspdfkit.ui.dialog.DocumentSharingDialog.showDialog(getSupportFragmentManager(), sharingDialogConfiguration, shareListener);
    }


    /**
     * The sheet's menu depends on the isTablet resource and on whether the file allows
     * distribution; the FileModel comes from the presenter.
     */
    private void showOptionsSheet() {
        final FileModel model = presenter.getFile();
        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        final MenuBottomSheet sheet = MenuBottomSheet.newInstance(
                model.getName(),
                model.getTypeDrawable(),
                com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2.createPreviewMenu(isTablet, model.isAllowDistribution()),
                0, model
        );
        sheet.show(getSupportFragmentManager(), "customBottomSheet");
    }

    @Override
    public void onDetails(FileModel model) {
        startActivity(ItemDetailsActivity.createIntent(this, model));
    }

    @Override
    public void onSettings(FileModel model) {
        // Does nothing until onPrepareOptionsMenu has captured the hidden settings item. After
        // that, the click is replayed through onOptionsItemSelected and reaches PSPDFKit's own
        // handling through super.
        if (settingsMenuItem != null) {
            onOptionsItemSelected(settingsMenuItem);
        }
    }

    @Override
    public void onRemoveContextualToolbar(com.pspdfkit.ui.toolbar.AbstractToolbar toolbar) {
        // Clearing the flag stops a later reload from reopening annotation creation mode.
        annotationModeRequested = false;
    }

    @Override
    public void closeScreen() {
        // Part of PdfView: shows that the file no longer exists, then closes the screen.
        Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    public void onShowRecents(FileModel model) {
        // Pending edits are saved before the recent files screen opens.
        onAutoSaveTick();
        startActivity(RecentFilesActivity.createIntent(this, model.getId(), model.getParamId()));
    }

    @Override
    public void onBackPressed() {
        // The save is requested before super handles back, while the fragment still holds the
        // document.
        onAutoSaveTick();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent arrived without extras, they are taken back from "arg_base_bundle" in the
        // saved state, before presenter.onFinish() starts the presenter.
        if (savedInstanceState != null && getIntent().getExtras() == null) {
            final Bundle bundle = savedInstanceState.getBundle("arg_base_bundle");
            timber.log.Timber.d("Need to load data");
            if (bundle != null) {
                timber.log.Timber.d("Loading data");
                getIntent().putExtras(bundle);
            }
        }
        // Skipped if the activity is already finishing after super.onCreate; in that case the
        // presenter is never injected.
        if (!isFinishing()) {
            // Injection must come before presenter.onFinish and before any callback that reads
            // presenter.
            CalriZoEduApp.getInstance().getAppComponent().plus(new PdfActivityModule(this))
                    .inject(this);
            presenter.onFinish();
            setOnContextualToolbarLifecycleListener(this);
            setUserInterfaceViewMode(com.pspdfkit.configuration.activity.UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The app's items are added after PSPDFKit's menu, and returning true keeps the menu
        // shown.
        getMenuInflater().inflate(R.menu.menu_pspdfkit_activity, menu);
        return true;
    }

    @Override
    public void onDocumentExported(@Nullable Uri orginalDocumentUri) {
        // Leaves the thumbnail grid if it is open, then reopens the document from the original
        // uri, using the current document's password.
        if (getPSPDFKitViews().getActiveViewType() == PSPDFKitViews.Type.VIEW_THUMBNAIL_GRID) {
            getPSPDFKitViews().toggleView(PSPDFKitViews.Type.VIEW_THUMBNAIL_GRID);
        }
        com.pspdfkit.document.PdfDocument document = getDocument();
        if (document != null) {
            final DocumentDescriptor documentSource = DocumentDescriptor.fromUri(orginalDocumentUri, document.getDocumentSource().getPassword());
            getDocumentCoordinator().setDocument(documentSource);
        }
    }

    @Override
    public void onDocumentLoadFailed(Throwable throwable) {
        super.onDocumentLoadFailed(throwable);
    }

    @Override
    public void onDocumentLoaded(@NonNull com.pspdfkit.document.PdfDocument document) {
        super.onDocumentLoaded(document);
        // Runs on every load, including the reloads started by onDocumentSaved and
        // onDocumentExported, so checkpointing and grid wiring apply to each new document.
        checkpointDocument();
        configureThumbnailGrid();

        if (annotationModeRequested && getPdfFragment() != null) {
            getPdfFragment().enterAnnotationCreationMode();
        }
    }

    @Override
    public boolean onDocumentSave(@NonNull com.pspdfkit.document.PdfDocument document, @NonNull com.pspdfkit.document.DocumentSaveOptions saveOptions) {
        return super.onDocumentSave(document, saveOptions);
    }

    @Override
    public void onDocumentSaveCancelled(com.pspdfkit.document.PdfDocument document) {
        super.onDocumentSaveCancelled(document);
    }

    @Override
    public void onDocumentSaveFailed(com.pspdfkit.document.PdfDocument document, Throwable t) {
        super.onDocumentSaveFailed(document, t);
    }

    @Override
    public void onDocumentSaved(com.pspdfkit.document.PdfDocument document) {
        // PSPDFKit's save callback, for example after the fragment save in onAutoSaveTick; it
        // marks the file as locally modified and sets the changed result.
        super.onDocumentSaved(document);
        presenter.markLocallyModified();
        setResultChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Any new intent restarts the screen: its extras, or an empty bundle, go to a new instance
        // and this one finishes.
        final Bundle extra = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        final Intent recreateIntent = new Intent(this, CalriZoPdfActivity.class);
        recreateIntent.putExtras(extra);
        startActivity(recreateIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home behaves like back, so it saves first as well.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else if (itemId == R.id.action_new_page) {
            showAddPageDialog();
            return true;
        } else if (itemId == R.id.action_options) {
            showOptionsSheet();
            return true;
        } else if (itemId == R.id.action_recent_files) {
            onShowRecents(presenter.getFile());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        onAutoSaveTick();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // PSPDFKit's settings item is hidden here but remembered for onSettings.
        MenuItem item = menu.findItem(R.id.pspdf__menu_option_settings);

        if (item != null) {
            item.setVisible(false);
            settingsMenuItem = item;
        }
        MenuItem recentItem = menu.findItem(R.id.action_recent_files);
        if (recentItem != null) {
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_recent_files);
            if (drawable != null) {
                // mutate keeps the white tint from spreading to other users of the same drawable
                // resource.
                drawable.mutate();
                drawable.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white)
                        , PorterDuff.Mode.SRC_ATOP);
                recentItem.setIcon(drawable);
            }
        }

        // The up arrow is hidden while search is the active view and shown in every other view.
        if (getPSPDFKitViews().getActiveViewType() == PSPDFKitViews.Type.VIEW_SEARCH) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        return true;
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The same restore as in onCreate, for when the extras are still missing at this point.
        if (getIntent().getExtras() == null) {
            final Bundle bundle = savedInstanceState.getBundle("arg_base_bundle");
            timber.log.Timber.d("Need to load data");
            if (bundle != null) {
                timber.log.Timber.d("Loading data");
                getIntent().putExtras(bundle);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendAnalyticsEvent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the launch extras, including arg_file_id and arg_module, so onCreate and
        // onRestoreInstanceState can put them back.
        if (getIntent() != null && getIntent().getExtras() != null) {
            timber.log.Timber.d("Saving instance state");
            outState.putBundle("arg_base_bundle", getIntent().getExtras());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Presenter work is cancelled on every stop, not only when finishing, and before
        // super.onStop runs.
        presenter.cancel();
        super.onStop();
    }

    @Override
    public void onDisplayContextualToolbar(com.pspdfkit.ui.toolbar.AbstractToolbar annotationToolbar) {
        // Only the annotation creation toolbar sets the flag; other contextual toolbars leave it
        // as it is.
        if (annotationToolbar instanceof com.pspdfkit.ui.toolbar.AnnotationCreationToolbar) annotationModeRequested = true;
    }

    private final com.pspdfkit.ui.dialog.DocumentSharingDialog.SharingDialogListener shareListener = new com.pspdfkit.ui.dialog.DocumentSharingDialog.SharingDialogListener() {
        @Override
        public void onAccept(ShareOptions shareOptions) {
            // Shares only if a document is still loaded; onDismiss does nothing.
            if (getDocument() != null)
                DocumentSharing.shareDocument(CalriZoPdfActivity.this, getDocument(), ShareAction.SEND, shareOptions);
        }

        @Override
        public void onDismiss() {
        }
    };

    @Override
    public void onShare(FileModel model) {
        showShareDialog();
    }

    @Override
    public void onAutoSaveTick() {
        // The toast and the changed result happen only when there are pending edits, and the
        // result is set before the save finishes. The fragment save is requested whenever a
        // fragment exists.
        if (hasUnsavedChanges()) {
            Toast.makeText(this, getString(R.string.pspdf__saving), Toast.LENGTH_SHORT).show();
            setResultChanged();
        }
        if (getPdfFragment() != null)
            getPdfFragment().save();
    }

    @Override
    public void onPrepareContextualToolbar(com.pspdfkit.ui.toolbar.AbstractToolbar currentToolbar) {
        if (currentToolbar instanceof com.pspdfkit.ui.toolbar.AnnotationCreationToolbar) {
            // The custom grouping rule puts the new page group first.
            currentToolbar.setMenuItemGroupingRule(new MenuItemGroupingRule(CalriZoPdfActivity.this));
            final List menuItems = currentToolbar.getMenuItems();
            // Created with R.id.new_page_id, the id that the grouping rule and handleMenuItemClick
            // look for. It is white in both color states and aligned to the start.
            final ImageButton addPageButton = com.pspdfkit.ui.toolbar.ToolbarMenuItem.createSingleItem(this, R.id.new_page_id,
                    Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.baseline_add_white_24)),
                    getString(R.string.new_page),
                    androidx.core.content.ContextCompat.getColor(this, R.color.white),
                    androidx.core.content.ContextCompat.getColor(this, R.color.white),
                    com.pspdfkit.ui.toolbar.ToolbarMenuItem.Alignment.START, false);
            menuItems.add(addPageButton);
            currentToolbar.setMenuItems(menuItems);
            addPageButton.setVisibility(View.VISIBLE);
            // Replaces the toolbar's click listener, so only the new page item is handled here.
            currentToolbar.setOnMenuItemClickListener((toolbar, item) -> handleMenuItemClick(toolbar, item));
        } else {
            // Any other contextual toolbar clears the flag.
            annotationModeRequested = false;
        }
    }

    @Override
    public void onDocumentSaved() {
        // Reached from thumbnail grid saves and from page insertion. It closes the grid, reloads
        // the document from its own source, then marks the file as modified and sets the changed
        // result.
        if (getPSPDFKitViews().getActiveViewType() == PSPDFKitViews.Type.VIEW_THUMBNAIL_GRID) {
            getPSPDFKitViews().toggleView(PSPDFKitViews.Type.VIEW_THUMBNAIL_GRID);
        }
        com.pspdfkit.document.PdfDocument document = getDocument();
        if (document != null) {
            final DocumentDescriptor documentSource = DocumentDescriptor.fromDocumentSource(document.getDocumentSource());
            getDocumentCoordinator().setDocument(documentSource);
        }
        presenter.markLocallyModified();
        setResultChanged();
    }
}
