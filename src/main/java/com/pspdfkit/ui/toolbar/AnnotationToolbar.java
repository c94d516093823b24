/*
 * Builds the toolbar's menu items for the annotation selected in an editing mode and routes item
 * clicks to that mode, the fragment's undo manager, its paste manager and a share helper.
 * attachToEditingMode stores the mode and registers this object for annotation updates and mode
 * changes. When undo is enabled in the fragment's configuration, it also registers for
 * undo-history changes, then builds the items. detachFromEditingMode removes those listeners and
 * releases any share helper. A mode change rebuilds the whole item list through createMenuItems,
 * while annotation updates and undo-history changes only refresh enabled and visible states
 * through updateItemStates and updateUndoRedoState. Icon colors and drawable ids are read from the
 * theme once at construction and used by every item created later.
 */
package com.pspdfkit.ui.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.Drawables;
import com.pspdfkit.Ids;
import com.pspdfkit.Strings;
import com.pspdfkit.Styleable;
import com.pspdfkit.Styles;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationManager;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.FileAnnotation;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.SoundAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.PdfFeatures;
import com.pspdfkit.document.sharing.SharingUtils;
import com.pspdfkit.internal.AnnotationUtils;
import com.pspdfkit.internal.Analytics2;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.DrawableTinter;
import com.pspdfkit.internal.PasteManager;
import com.pspdfkit.internal.ShareHelper;
import com.pspdfkit.internal.UndoRedoHelper;
import com.pspdfkit.permission.Permission;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.editing.controller.EditingMode;
import com.pspdfkit.ui.editing.manager.EditingModeManager;
import com.pspdfkit.ui.toolbar.grouping.rule.AnnotationToolbarGroupingRule;
import com.pspdfkit.undo.UndoHistoryChangeListener;
import com.pspdfkit.undo.UndoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation toolbar that is used to show options to edit the currently selected annotation in the PDF viewer.
 */
@SuppressLint("ViewConstructor")
public class AnnotationToolbar extends AbstractToolbar<EditingMode> implements AnnotationManager.AnnotationListener,
        EditingModeManager.OnEditingModeChangeListener, UndoHistoryChangeListener {

    /**
     * Attribute array read in loadStyleAttributes; the Styleable.ANNOTATION_TOOLBAR_* indexes used
     * there point into it.
     */
    @StyleableRes
    private static final int[] STYLEABLE_ATTRS = Styleable.ANNOTATION_TOOLBAR;

    /**
     * Passed as defStyleRes to obtainStyledAttributes, so its values apply wherever the theme sets
     * none.
     */
    private static final @StyleRes int DEFAULT_STYLE_RES = Styles.ANNOTATION_TOOLBAR;

    /**
     * Main Attributes for rendering the toolbar
     */
    @ColorInt
    private int iconColor;

    /**
     * Passed as the activated color to every created item, and as the last argument of the style
     * item's first DrawableTinter.tint call.
     */
    @ColorInt
    private int iconColorActivated;

    /**
     * Attributes to provide icons for the possible actions.
     */
    @DrawableRes
    private int editIconRes;

    @DrawableRes
    private int deleteIconRes;

    @DrawableRes
    private int shareIconRes;

    /**
     * Used for the EDIT item's icon, while editIconRes is used for the note INSPECTOR item.
     */
    @DrawableRes
    private int inspectorIconRes;

    @DrawableRes
    private int copyIconRes;

    @DrawableRes
    private int pasteIconRes;

    /**
     * Undo and redo icons are used both for the separate items and for the UndoRedoHelper built in
     * addEditItems.
     */
    @DrawableRes
    private int undoIconRes;

    @DrawableRes
    private int redoIconRes;

    @DrawableRes
    private int playIconRes;

    @DrawableRes
    private int recordIconRes;

    /**
     * Current editing mode the toolbar is attached to.
     */
    @Nullable
    /* package */ EditingMode editingMode;

    /**
     * Set only by registerUndoListener when undo is enabled in the fragment configuration; while
     * null, undo/redo clicks and state updates do nothing.
     */
    @Nullable
    private UndoManager undoManager;

    /**
     * Replaced on every addEditItems call; updateUndoRedoState pushes canUndo and canRedo into it.
     */
    @Nullable
    private UndoRedoHelper undoRedoHelper;

    /**
     * Created anew by each startSharing that passes canShare; released and cleared by
     * detachFromEditingMode.
     */
    @Nullable
    private ShareHelper shareHelper;

    /**
     * Only constructor: it passes no attributes and a default style attribute of 0, so styling
     * comes from the theme and DEFAULT_STYLE_RES alone.
     */
    public AnnotationToolbar(final @NonNull Context context) {
        super(context);
        initialize(context, null, 0);
    }

    @Override
    public void onEnterAnnotationEditingMode(@NonNull final EditingMode editingMode) {
        // Nothing to do.
    }

    @Override
    public void onChangeAnnotationEditingMode(@NonNull final EditingMode editingMode) {
        // The stored mode is replaced and the full list rebuilt, since which items exist depends
        // on the selected annotation's type.
        this.editingMode = editingMode;
        refreshMenuItems();
    }

    @Override
    public void onExitAnnotationEditingMode(@NonNull final EditingMode editingMode) {
        // Nothing to do.
    }

    @Override
    public void onAnnotationCreated(Annotation annotation) {
        // Nothing to do.
    }

    @Override
    public void onAnnotationZOrderChanged(int pageIndex, @NonNull List<Annotation> oldOrder, @NonNull List<Annotation> newOrder) {
        // Nothing to do
    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {
        // Nothing to do.
    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
        // Only item states are refreshed, not the item set; for example, a color change on the
        // selection retints the style icon through updateItemStates.
        updateItemStates();
    }

    /**
     * Attaches this toolbar to the provided editing mode (and its annotation manager).
     *
     * @param editingMode Editing mode to which this toolbar should be attached.
     */
    public void attachToEditingMode(@NonNull EditingMode editingMode) {
        // The mode must be stored first, because registerUndoListener and refreshMenuItems both
        // return early while editingMode is null.
        this.editingMode = editingMode;
        editingMode.getAnnotationManager().addOnAnnotationUpdatedListener(this);
        editingMode.getAnnotationManager().addOnAnnotationEditingModeChangeListener(this);
        registerUndoListener();
        refreshMenuItems();
    }

    @Override
    public void onUndoHistoryChanged(@NonNull UndoManager undoManager) {
        // Any history change may flip canUndo or canRedo, so the undo, redo and combined items are
        // re-evaluated.
        updateUndoRedoState();
    }

    /**
     * Detaches this toolbar from its current editing mode and removes all listeners.
     */
    public void detachFromEditingMode() {
        // Without an attached mode the listener removal is skipped; clearUndoListener depends only
        // on undoManager, so it can run after editingMode is nulled.
        if (editingMode != null) {
            editingMode.getAnnotationManager().removeOnAnnotationUpdatedListener(this);
            editingMode.getAnnotationManager().removeOnAnnotationEditingModeChangeListener(this);
            editingMode = null;
            clearUndoListener();
        }
        // The share helper is released even when no mode was attached.
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    public boolean hasEditingMode() {
        return editingMode != null;
    }

    @Override
    protected void onMenuItemClick(@NonNull final MenuItem2 item) {
        // If this is a group, use the default selected item instead.
        MenuItem2 menuItem = item.getDefaultSelectedMenuItem() == null ? item : item.getDefaultSelectedMenuItem();

        // Disabled items and clicks arriving after detach are ignored.
        if (menuItem == null || editingMode == null || !menuItem.isEnabled()) {
            return;
        }

        final int id = menuItem.getId();
        // The back button is matched by its view id and leaves the active mode.
        if (id == backButton.getId()) {
            editingMode.exitActiveMode();
        } else if (id == Ids.INSPECTOR || id == Ids.STYLE) {
            openEditor(false);
        } else if (id == Ids.EDIT) {
            openEditor(true);
        } else if (id == Ids.SHARE) {
            startSharing();
        } else if (id == Ids.DELETE) {
            editingMode.deleteCurrentlySelectedAnnotation();
        } else if (id == Ids.UNDO || id == Ids.UNDO_REDO) {
            // Checked again at click time; with undo disabled undoManager stays null and the click
            // is ignored. The combined UNDO_REDO item performs undo only.
            if (undoManager != null && undoManager.canUndo()) {
                undoManager.undo();
            }
        } else if (id == Ids.REDO) {
            if (undoManager != null && undoManager.canRedo()) {
                undoManager.redo();
            }
        } else if (id == Ids.PLAY) {
            editingMode.enterAudioPlaybackMode();
        } else if (id == Ids.RECORD) {
            editingMode.enterAudioRecordingMode();
        } else {
            // Copy and paste need both a selection and the fragment's paste manager; if either is
            // missing the click ends silently.
            Annotation annotation = editingMode.getCurrentlySelectedAnnotation();
            final PasteManager pasteManager = editingMode.getFragment().getInternal().getPasteManager();
            if (annotation == null || pasteManager == null) {
                return;
            }

            if (id == Ids.COPY) {
                // Exits the active mode once copying has completed.
                pasteManager.copy(annotation).onComplete(this::exitActiveMode);
            } else if (menuItem.getId() == Ids.PASTE) {
                // The paste is given the selected annotation as its argument.
                pasteManager.paste(annotation).execute();
            }
        }
    }

    /**
     * Nothing is rebuilt while detached, so the previous items stay in place.
     */
    private void refreshMenuItems() {
        if (editingMode == null) {
            return;
        }

        // Items are replaced as a whole. The two state updates find items by id in the new list,
        // so they must follow setMenuItems, and listeners are notified only after both have run.
        setMenuItems(createMenuItems(editingMode));

        // Check for enabled items.
        updateItemStates();
        updateUndoRedoState();

        notifyMenuItemsChanged();
    }

    /**
     * @param editingMode The editing mode this toolbar is currently attached to.
     * @return A list of menu items for the currently selected annotation.
     */
    private List<MenuItem2> createMenuItems(@NonNull EditingMode editingMode) {
        Context context = getContext();
        Annotation currentlySelectedAnnotation = editingMode.getCurrentlySelectedAnnotation();
        final PdfFragment fragment = editingMode.getFragment();

        // Capacity 4 is only a sizing hint; with no selection the empty list is returned, which
        // leaves the toolbar without items.
        ArrayList<MenuItem2> items = new ArrayList<>(4);
        if (currentlySelectedAnnotation == null) {
            return items;
        }

        final PdfConfiguration configuration = editingMode.getConfiguration();
        // Undo/redo items come first and are added for every selected type except FILE.
        if (canShowEditItems()) {
            addEditItems(context, configuration, items);
        }

        if (canShowInspectorItem(fragment, currentlySelectedAnnotation)) {
            // The EDIT item appears only when canShowInspectorItem allows it and is clicked
            // through openEditor(true).
            MenuItem2 editMenuItem = MenuItem2.create(context, Ids.EDIT, AppCompatResources.getDrawable(context, inspectorIconRes),
                    ContextUtils.getString(context, Strings.EDIT, null), iconColor, iconColorActivated, MenuItem2.Alignment.END, false);
            editMenuItem.setDisplayOutsideOfSubmenuIfPossible(true);
            items.add(editMenuItem);
        }

        if (currentlySelectedAnnotation.getAnnotationType() != AnnotationType.NOTE
                && currentlySelectedAnnotation.getAnnotationType() != AnnotationType.SOUND) {
            // The style item exists for every type except note and sound; updateItemStates later
            // retints its icon with the annotation's color or hides it. Tinting is turned off on
            // the item, whose icon comes already tinted from DrawableTinter.
            MenuItem2 item = MenuItem2.create(context, Ids.STYLE,
                    DrawableTinter.tint(context, iconColor, iconColorActivated), ContextUtils.getString(context, Strings.STYLE,
                            null),
                    iconColor, iconColorActivated, MenuItem2.Alignment.END, false);
            item.setTintingEnabled(false);
            items.add(item);
        }

        // Notes get the INSPECTOR id with editIconRes, and a click opens the note editor through
        // openEditor.
        if (currentlySelectedAnnotation.getAnnotationType() == AnnotationType.NOTE) {
            // Notes don't have a style picker, instead show the note inspector.
            items.add(MenuItem2.create(context, Ids.INSPECTOR,
                    AppCompatResources.getDrawable(context, editIconRes), ContextUtils.getString(context, Strings.INSPECTOR, null),
                    iconColor, iconColorActivated, MenuItem2.Alignment.END, false));
        }

        if (currentlySelectedAnnotation.getAnnotationType() == AnnotationType.SOUND) {
            // Sound annotations get both play and record items; updateItemStates decides which of
            // them are visible.
            MenuItem2 playMenuItem = MenuItem2.create(context, Ids.PLAY,
                    AppCompatResources.getDrawable(context, playIconRes), ContextUtils.getString(context, Strings.PLAY, null),
                    iconColor, iconColorActivated, MenuItem2.Alignment.END, false);
            playMenuItem.setDisplayOutsideOfSubmenuIfPossible(true);
            items.add(playMenuItem);
            MenuItem2 recordMenuItem = MenuItem2.create(context, Ids.RECORD,
                    AppCompatResources.getDrawable(context, recordIconRes), ContextUtils.getString(context, Strings.RECORD, null),
                    iconColor, iconColorActivated, MenuItem2.Alignment.END, false);
            recordMenuItem.setDisplayOutsideOfSubmenuIfPossible(true);
            items.add(recordMenuItem);
        }

        if (canShowShareItem()) {
            // Shown when a sharing feature applies to the selection's type; updateItemStates
            // enables it only when canShare also passes. Example: a stamp with a bitmap and image
            // sharing enabled, in a document lacking EXTRACT permission, shows the item disabled.
            MenuItem2 shareMenuItem = MenuItem2.create(context, Ids.SHARE,
                    AppCompatResources.getDrawable(context, shareIconRes), ContextUtils.getString(context, Strings.SHARE, null), iconColor,
                    iconColorActivated, MenuItem2.Alignment.END, false);
            shareMenuItem.setDisplayOutsideOfSubmenuIfPossible(true);
            items.add(shareMenuItem);
        }

        if (canShowDeleteItem()) {
            // Added for every type except FILE; updateItemStates disables it for locked
            // annotations.
            items.add(MenuItem2.create(context, Ids.DELETE,
                    AppCompatResources.getDrawable(context, deleteIconRes), ContextUtils.getString(context, Strings.DELETE, null), iconColor,
                    iconColorActivated, MenuItem2.Alignment.END, false));
        }

        if (canShowStyleItem()) {
            // Copy is gated by canShowStyleItem, and paste additionally requires an unlocked,
            // non-read-only selection. Both use START alignment, unlike the other items.
            items.add(MenuItem2.create(context, Ids.COPY,
                    AppCompatResources.getDrawable(context, copyIconRes), ContextUtils.getString(context, Strings.COPY, null), iconColor,
                    iconColorActivated, MenuItem2.Alignment.START, false));
            if (isAnnotationEditable()) {
                items.add(MenuItem2.create(context, Ids.PASTE,
                        AppCompatResources.getDrawable(context, pasteIconRes), ContextUtils.getString(context, Strings.PASTE, null),
                        iconColor, iconColorActivated, MenuItem2.Alignment.START, false));
            }
        }

        return items;
    }

    private void registerUndoListener() {
        if (editingMode == null) {
            return;
        }
        final PdfFragment fragment = editingMode.getFragment();
        // With undo disabled in the configuration, undoManager stays null and no history listener
        // is added.
        if (fragment.getConfiguration().isUndoEnabled()) {
            undoManager = fragment.getUndoManager();
            undoManager.addOnUndoHistoryChangeListener(this);
        }
    }

    private void clearUndoListener() {
        // Removes the listener from the same manager it was added to and drops the reference.
        if (undoManager != null) {
            undoManager.removeOnUndoHistoryChangeListener(this);
            undoManager = null;
        }
    }

    private void addEditItems(
            Context context, @Nullable PdfConfiguration configuration,
            List<MenuItem2> items) {
        // A null configuration counts as undo and redo both enabled. Redo is added, right after
        // undo, only when redo is enabled too.
        if (configuration == null || configuration.isUndoEnabled()) {
            final MenuItem2 undoMenuItem = MenuItem2.create(context, Ids.UNDO,
                    AppCompatResources.getDrawable(context, undoIconRes), ContextUtils.getString(context, Strings.UNDO, null), iconColor,
                    iconColorActivated, MenuItem2.Alignment.END, false);
            if (configuration == null || configuration.isRedoEnabled()) {
                final MenuItem2 redoMenuItem = MenuItem2.create(context, Ids.REDO,
                        AppCompatResources.getDrawable(context, redoIconRes), ContextUtils.getString(context, Strings.REDO, null), iconColor,
                        iconColorActivated, MenuItem2.Alignment.END, false);
                items.add(undoMenuItem);
                items.add(redoMenuItem);
            } else {
                items.add(undoMenuItem);
            }

            // The helper gets the same enabled flags and icon ids; it serves as the icon drawable
            // of the combined item below.
            undoRedoHelper = new UndoRedoHelper(
                    context, configuration == null || configuration.isUndoEnabled(),
                    configuration == null || configuration.isRedoEnabled(), undoIconRes, redoIconRes);

            final MenuItem2 undoRedoMenuItem = MenuItem2.create(context, Ids.UNDO, undoRedoHelper,
                    ContextUtils.getString(context, Strings.UNDO, null), iconColor, iconColorActivated, MenuItem2.Alignment.END,
                    false);
            // The combined UNDO_REDO entry is a submenu with an empty child list and
            // undoRedoMenuItem as its displayed item; the two flags below stop it from opening on
            // click or closing on item click.
            final MenuItem2 undoRedoSubMenu = MenuItem2.createSubmenu(
                    Ids.UNDO_REDO,
                    MenuItem2.Alignment.END,
                    false,
                    new ArrayList<>(),
                    undoRedoMenuItem);
            undoRedoSubMenu.setOpenSubmenuOnClick(false);
            undoRedoSubMenu.setCloseSubmenuOnItemClick(false);
            items.add(undoRedoSubMenu);

            // Brings the new helper and items in line with current history; returns at once when
            // undoManager is null.
            updateUndoRedoState();
        }
    }

    /**
     * Exits the active mode of the attached editing mode.
     */
    private void exitActiveMode() throws Exception {
        // Runs as the completion callback of a copy; if the toolbar was detached by then, nothing
        // happens.
        if (editingMode != null) {
            editingMode.exitActiveMode();
        }
    }

    /**
     * Opens the editor or the inspector for the currently selected annotation. Note annotations always open the editor.
     *
     * @param directEdit true if you want to open the quick editor instead of the inspector
     */
    private void openEditor(final boolean directEdit) {
        if (editingMode == null) {
            return;
        }
        final Annotation annotation = editingMode.getCurrentlySelectedAnnotation();
        if (annotation == null) {
            return;
        }

        // Notes always open the editor whatever directEdit says; the type check makes the cast
        // match the object.
        if (annotation.getAnnotationType() == AnnotationType.NOTE) {
            editingMode.showAnnotationEditor((NoteAnnotation) annotation);
        } else if (directEdit) {
            editingMode.showAnnotationEditor(annotation);
        } else {
            // Toggle annotation inspector.
            editingMode.toggleAnnotationInspector();
        }
    }

    /**
     * @return True, if we have permission to extract the document.
     */
    private boolean hasExtractPermission() {
        // False when detached or the fragment has no document; otherwise the document's
        // permissions must contain EXTRACT.
        return editingMode != null && editingMode.getFragment().getDocument() != null && editingMode
                .getFragment()
                .getDocument()
                .getPermissions()
                .contains(Permission.EXTRACT);
    }

    // Helper methods.

    /**
     * @param feature The specific {@link PdfFeatures.Feature} to be checked.
     * @return True, if the given feature is enabled.
     */
    private boolean isFeatureEnabled(PdfFeatures.Feature feature) {
        // False while detached; otherwise it looks the feature up in the fragment configuration's
        // enabled features.
        return editingMode != null && editingMode.getFragment().getConfiguration().getEnabledFeatures().contains(feature);
    }

    /**
     * Initializes the current instance of the annotation toolbar.
     *
     * @param context the context.
     * @param attrs   the attributes coming from the XML file.
     */
    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The toolbar view always receives this fixed id.
        setId(Ids.ANNOTATION_TOOLBAR);

        // Must run before the back button and drag button are colored, since both read iconColor.
        loadStyleAttributes(context);

        // Set colors.
        backButton.setIconColor(iconColor);

        // Set the drag button colors on the primary column of the toolbar.
        setDragButtonColor(iconColor);

        // Initialize a MenuItemGroupingRule.
        setMenuItemGroupingRule(new AnnotationToolbarGroupingRule(getContext()));
    }

    /**
     * Loads all the required style attributes.
     */
    private void loadStyleAttributes(@NonNull Context context) {
        // No AttributeSet and a default style attribute of 0 are passed, so values come from the
        // theme and DEFAULT_STYLE_RES, with the fallbacks given below.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(null, STYLEABLE_ATTRS, DEFAULT_STYLE_RES, 0);

        this.iconColor = typedArray.getColor(Styleable.ANNOTATION_TOOLBAR_ICON_COLOR, getDefaultIconsColor());
        this.iconColorActivated = typedArray.getColor(Styleable.ANNOTATION_TOOLBAR_ICON_COLOR_ACTIVATED, getDefaultIconsColorActivated());
        this.editIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_EDIT_ICON, Drawables.IC_EDIT);
        this.deleteIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_DELETE_ICON, Drawables.IC_DELETE);
        this.shareIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_SHARE_ICON, Drawables.IC_SHARE);
        this.inspectorIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_INSPECTOR_ICON, Drawables.IC_INSPECTOR);
        this.copyIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_COPY_ICON, Drawables.IC_COPY);
        this.pasteIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_PASTE_ICON, Drawables.IC_PASTE);
        this.undoIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_UNDO_ICON, Drawables.IC_UNDO);
        this.redoIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_REDO_ICON, Drawables.IC_REDO);
        this.playIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_PLAY_ICON, Drawables.IC_PLAY);
        this.recordIconRes = typedArray.getResourceId(Styleable.ANNOTATION_TOOLBAR_RECORD_ICON, Drawables.IC_RECORD);
        // The TypedArray is recycled once all values are copied into fields.
        typedArray.recycle();
    }

    // Annotation editing methods.

    private boolean canShowStyleItem() {
        // Requires annotation styling enabled in the configuration and Analytics2's style support
        // to accept the selection; this decides copy and paste, not the style item.
        return editingMode != null && editingMode.getFragment().getConfiguration()
                .isAnnotationStyleEnabled() && editingMode.getCurrentlySelectedAnnotation() != null
                && Analytics2.getStyleSupport().isStyleSupported(editingMode.getCurrentlySelectedAnnotation());
    }

    /**
     * @return True, if the currently selected annotation is editable
     */
    private boolean isAnnotationEditable() {
        // A locked or a read-only selection fails this check, which removes the paste item.
        return editingMode != null && editingMode.getCurrentlySelectedAnnotation() != null
                && !editingMode.getCurrentlySelectedAnnotation().isLocked()
                && !editingMode.getCurrentlySelectedAnnotation().isReadOnly();
    }

    /**
     * @param fragment        The {@link PdfFragment} in which the annotation was added.
     * @param annotationToAdd The annotation to check for showing the inspector item.
     * @return True, if the edit item should be shown for the annotation.
     */
    private boolean canShowInspectorItem(PdfFragment fragment, Annotation annotationToAdd) {
        // Since && binds tighter than ||, the result is (editable content and note supported) or
        // (FREETEXT and note supported and free-text support enabled for the configuration).
        final boolean isNoteSupported = fragment.getAnnotationConfiguration()
                .isAnnotationPropertySupported(annotationToAdd.getAnnotationType(), AnnotationProperty.ANNOTATION_NOTE);
        return AnnotationUtils.isEditableContent(annotationToAdd) && isNoteSupported
                || annotationToAdd.getAnnotationType() == AnnotationType.FREETEXT
                && isNoteSupported && Analytics2.getFreeTextSupport().isEnabled(fragment.getConfiguration());
    }

    /**
     * @return True, if the annotation can be deleted.
     */
    private boolean canShowDeleteItem() {
        // Deletion is offered for any selected type except FILE.
        return editingMode != null && editingMode.getCurrentlySelectedAnnotation() != null
                && editingMode.getCurrentlySelectedAnnotation().getAnnotationType() != AnnotationType.FILE;
    }

    private boolean canShowEditItems() {
        return editingMode != null && editingMode.getCurrentlySelectedAnnotation() != null
                && editingMode.getCurrentlySelectedAnnotation().getAnnotationType() != AnnotationType.FILE;
    }

    private boolean canShowShareItem() {
        // These checks look only at features and type, not permissions or content; they decide
        // whether the share item exists, while canShare decides whether it is enabled.
        return isTextSharingEnabled() || isEmbeddedFileSharingEnabled() || isImageSharingEnabled() || isSoundSharingEnabled();
    }

    private boolean isTextSharingEnabled() {
        // Only free text and note annotations count as text; each has its own feature flag.
        if (editingMode != null) {
            Annotation annotation = editingMode.getCurrentlySelectedAnnotation();
            if (annotation != null) {
                if (annotation.getAnnotationType() == AnnotationType.FREETEXT) {
                    return isFeatureEnabled(PdfFeatures.Feature.FREE_TEXT_ANNOTATION_SHARING);
                }
                if (annotation.getAnnotationType() == AnnotationType.NOTE) {
                    return isFeatureEnabled(PdfFeatures.Feature.NOTE_ANNOTATION_SHARING);
                }
            }
        }
        return false;
    }

    private boolean canShareText() {
        // Also needs EXTRACT permission and non-empty contents; null or empty contents give false.
        return isTextSharingEnabled() && hasExtractPermission() && editingMode != null
                && editingMode.getCurrentlySelectedAnnotation() != null
                && !TextUtils.isEmpty(editingMode.getCurrentlySelectedAnnotation().getContents());
    }

    private boolean isEmbeddedFileSharingEnabled() {
        // Only checks whether the feature is enabled, not the document permissions.
        return isFeatureEnabled(PdfFeatures.Feature.EMBEDDED_FILE_SHARING) && editingMode != null
                && editingMode.getCurrentlySelectedAnnotation() != null && editingMode
                .getCurrentlySelectedAnnotation()
                .getAnnotationType() == AnnotationType.FILE;
    }

    private boolean canShareEmbeddedFile() {
        // Also needs EXTRACT permission and non-null file data on the FILE annotation.
        return isEmbeddedFileSharingEnabled() && hasExtractPermission() && editingMode != null
                && editingMode.getCurrentlySelectedAnnotation() != null
                && editingMode.getCurrentlySelectedAnnotation().getAnnotationType() == AnnotationType.FILE
                && ((FileAnnotation) editingMode.getCurrentlySelectedAnnotation()).getFileData() != null;
    }

    private boolean isSoundSharingEnabled() {
        return isFeatureEnabled(PdfFeatures.Feature.SOUND_SHARING) && editingMode != null
                && editingMode.getCurrentlySelectedAnnotation() != null && editingMode
                .getCurrentlySelectedAnnotation()
                .getAnnotationType() == AnnotationType.SOUND;
    }

    private boolean canShareSound() {
        // Also needs EXTRACT permission and SharingUtils.isValidAudioAnnotation to accept the
        // sound annotation.
        return isSoundSharingEnabled() && hasExtractPermission() && editingMode != null
                && editingMode.getCurrentlySelectedAnnotation() != null
                && editingMode.getCurrentlySelectedAnnotation().getAnnotationType() == AnnotationType.SOUND && SharingUtils
                .isValidAudioAnnotation((SoundAnnotation) editingMode.getCurrentlySelectedAnnotation());
    }

    private boolean isImageSharingEnabled() {
        // The stamp must already hold a bitmap for the feature check to pass.
        return isFeatureEnabled(PdfFeatures.Feature.IMAGE_SHARING) && editingMode != null
                && editingMode.getCurrentlySelectedAnnotation() != null && editingMode
                .getCurrentlySelectedAnnotation()
                .getAnnotationType() == AnnotationType.STAMP && ((StampAnnotation) editingMode
                .getCurrentlySelectedAnnotation()).hasBitmap();
    }

    private boolean canShareImage() {
        // Adds only EXTRACT permission, since the bitmap check is already part of
        // isImageSharingEnabled.
        return isImageSharingEnabled() && hasExtractPermission();
    }

    private boolean canShare() {
        // Any one of the four share paths is enough to enable sharing.
        return canShareText() || canShareEmbeddedFile() || canShareImage() || canShareSound();
    }

    private void startSharing() {
        if (editingMode == null) {
            return;
        }

        final Annotation currentAnnotation = editingMode.getCurrentlySelectedAnnotation();
        if (currentAnnotation == null) {
            return;
        }

        // The helper is only created when sharing is currently possible; each new helper replaces
        // the stored one.
        if (canShare()) {
            shareHelper = ShareHelper.create(editingMode.getFragment(), currentAnnotation);
            shareHelper.start();
        }
    }

    private void updateItemStates() {
        // Without a mode or a selection, items keep their previous states.
        if (editingMode == null || editingMode.getCurrentlySelectedAnnotation() == null) {
            return;
        }

        // Update the style item.
        MenuItem2 menuItem = findMenuItem(Ids.STYLE);
        if (menuItem != null) {
            // The style item is hidden when shouldDisplayPicker is false; otherwise its icon is
            // tinted with the annotation's color and it is disabled for read-only, but not locked,
            // annotations.
            if (editingMode.shouldDisplayPicker()) {
                boolean isEnabled = !editingMode.getCurrentlySelectedAnnotation().isReadOnly();
                @ColorInt int color = AnnotationUtils.getAnnotationColor(editingMode.getCurrentlySelectedAnnotation());
                menuItem.setIcon(DrawableTinter.tint(getContext(), iconColor, color));
                menuItem.setEnabled(isEnabled);
                menuItem.setVisibility(VISIBLE);
            } else {
                menuItem.setVisibility(GONE);
            }
        }

        // Update the delete item.
        menuItem = findMenuItem(Ids.DELETE);
        if (menuItem != null) {
            // Locked annotations disable delete, while read-only ones leave it enabled.
            menuItem.setEnabled(!editingMode.getCurrentlySelectedAnnotation().isLocked());
        }

        // Update the share item.
        menuItem = findMenuItem(Ids.SHARE);
        if (menuItem != null) {
            // Enabled only if the full checks pass, including EXTRACT permission and content such
            // as non-empty text, file data or a valid audio annotation.
            menuItem.setEnabled(canShare());
        }

        // Show or hide the play audio button.
        ImageButton playItem = findMenuItem(Ids.PLAY);
        if (playItem != null) {
            // Play and record items are shown or hidden from the mode's flags at each refresh, not
            // just when built.
            if (editingMode.shouldDisplayPlayAudioButton()) {
                playItem.setVisibility(VISIBLE);
            } else {
                playItem.setVisibility(GONE);
            }
        }

        // Show or hide the record audio button.
        ImageButton recordItem = findMenuItem(Ids.RECORD);
        if (recordItem != null) {
            if (editingMode.shouldDisplayRecordAudioButton()) {
                recordItem.setVisibility(VISIBLE);
            } else {
                recordItem.setVisibility(GONE);
            }
        }
    }

    private void updateUndoRedoState() {
        if (undoManager == null) {
            return;
        }

        // The combined undo/redo item is enabled if an action allowed by the configuration is available.
        final PdfConfiguration configuration = editingMode != null ? editingMode.getConfiguration() : null;
        // A null configuration counts as enabled. Example: undo enabled, redo disabled, canUndo
        // false and canRedo true leave the combined item disabled.
        final boolean isUndoEnabled = configuration == null || configuration.isUndoEnabled();
        final boolean isRedoEnabled = configuration == null || configuration.isRedoEnabled();
        final boolean canUndo = undoManager.canUndo();
        final boolean canRedo = undoManager.canRedo();
        setItemEnabled(Ids.UNDO_REDO, (isUndoEnabled && canUndo) || (isRedoEnabled && canRedo));
        // The separate undo and redo items follow history alone, without the configuration flags.
        setItemEnabled(Ids.UNDO, canUndo);
        setItemEnabled(Ids.REDO, canRedo);

        // The helper is absent until addEditItems has run at least once.
        if (undoRedoHelper != null) {
            undoRedoHelper.setUndoEnabled(canUndo);
            undoRedoHelper.setRedoEnabled(canRedo);
        }
    }
}
