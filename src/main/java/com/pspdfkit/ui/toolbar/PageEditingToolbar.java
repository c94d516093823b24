/*
 * Shows page-editing actions for a bound PageEditingController and keeps their enabled state in
 * step with that controller. The constructor reads icon and colour attributes from the theme and
 * then builds the menu, so undo and redo start disabled because no controller is bound yet. bind
 * registers the toolbar as a page-selection listener on the controller's DocumentEditingManager
 * and refreshes the items, and unbind removes that listener again. Each click and each selection
 * change calls updateMenuItems, which re-reads selection, undo, redo, export and empty-document
 * state from the controller.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.Drawables;
import com.pspdfkit.Ids;
import com.pspdfkit.Strings;
import com.pspdfkit.Styles;
import com.pspdfkit.Styleable;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.ScreenUtils;
import com.pspdfkit.preferences.ToolbarPositionProvider;
import com.pspdfkit.ui.forms.element.PageEditingController;
import com.pspdfkit.ui.forms.manager.DocumentEditingManager.DocumentEditingPageSelectionListener;
import com.pspdfkit.ui.toolbar.grouping.rule.MenuItemGroupingRule;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Toolbar for page editing. It includes the state of the current selection: buttons for rotate, delete,
 * duplicate and export are enabled only if at least one page is selected.
 */
public class PageEditingToolbar extends AbstractToolbar<PageEditingController>  implements DocumentEditingPageSelectionListener {

    /**
     * Styleable attribute set read in initialize; the indexes such as
     * pageEditingToolbar_iconsColor refer to positions in this array.
     */
    private static final int[] STYLE_ATTRS = Styleable.pageEditingToolbar;
    /**
     * Style used as the defStyleRes fallback when neither the given AttributeSet nor the theme
     * supplies a value.
     */
    private static final @StyleRes
    int DEF_STYLE_RES = Styles.pageEditingToolbarStyle;

    /**
     * Drawable ids resolved once in initialize; createMenuItems reads them, so they must be set
     * before setMenuItems runs.
     */
    private @DrawableRes int undoIconRes, redoIconRes, submenuIconRes, rotateIconRes, deleteIconRes, duplicateIconRes, saveIconRes;
    private @DrawableRes int exportIconRes, importIconRes;
    /**
     * Normal and activated tint passed to every menu item and also applied to the close and drag
     * buttons.
     */
    private @ColorInt int iconColor, iconColorActivated;

    /**
     * Null while unbound; every method that reaches the controller checks this first, so an
     * unbound toolbar ignores clicks and refreshes.
     */
    PageEditingController controller;

    /**
     * Only this constructor exists, and it passes null attributes, so styling comes from the theme
     * and DEF_STYLE_RES alone.
     */
    public PageEditingToolbar(Context context) {
        super(context);

        initialize(context, null, 0);
    }

    /**
     * Recomputes item state from the controller; with no controller the items keep whatever state
     * they had.
     */
    private void updateMenuItems() {
        if (controller == null) {
            return;
        }

        // Rotate, duplicate, export and delete all act on the selection, so they share this flag.
        // For example, with no pages selected, undo available and a non-empty document, those four
        // are disabled while Done is enabled.
        boolean hasSelectedPages = !controller.getSelectedPages().isEmpty();
        setMenuItemEnabled(Ids.pageEditingToolbarDuplicate, hasSelectedPages);
        setMenuItemEnabled(Ids.pageEditingToolbarRotate, hasSelectedPages);
        setMenuItemEnabled(Ids.pageEditingToolbarExport, hasSelectedPages);
        setMenuItemEnabled(Ids.pageEditingToolbarDelete, hasSelectedPages);
        // Export is hidden outright, not just disabled, when the controller reports export as
        // unavailable; GONE also frees its space in the menu.
        setMenuItemVisibility(Ids.pageEditingToolbarExport, controller.isExportEnabled() ? View.VISIBLE : View.GONE);
        setMenuItemEnabled(Ids.pageEditingToolbarUndo, controller.isUndoEnabled());
        setMenuItemEnabled(Ids.pageEditingToolbarRedo, controller.isRedoEnabled());
        // Saving requires at least one undoable change and a document that still has pages.
        setMenuItemEnabled(Ids.pageEditingToolbarDone, controller.isUndoEnabled() && !controller.isDocumentEmpty());

        // Calls refreshMenu after all the enabled and visibility changes so the menu reflects them
        // together.
        refreshMenu();
    }

    /**
     * Returns the menu items that should be shown in this toolbar.
     *
     * @param context the context from which to retrieve the resources.
     */
    @NonNull
    private List<ToolbarMenuItem> createMenuItems(@NonNull Context context) {
        // Items are added in a fixed order: rotate, duplicate, delete, Done (END aligned), undo,
        // redo, the More group, export and import.
        List<ToolbarMenuItem> menuItems = new ArrayList<>();
        menuItems.add(ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarRotate, AppCompatResources.getDrawable(context, rotateIconRes), ContextUtils.getString(context, Strings.rotate, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false));
        menuItems.add(ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarDuplicate, AppCompatResources.getDrawable(context, duplicateIconRes), ContextUtils.getString(context, Strings.duplicate, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false));
        menuItems.add(ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarDelete, AppCompatResources.getDrawable(context, deleteIconRes), ContextUtils.getString(context, Strings.delete, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false));

        ToolbarMenuItem doneItem = ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarDone, AppCompatResources.getDrawable(context, saveIconRes), ContextUtils.getString(context, Strings.save, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.END, false);
        menuItems.add(doneItem);

        ToolbarMenuItem undoItem = ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarUndo, AppCompatResources.getDrawable(context, undoIconRes), ContextUtils.getString(context, Strings.undo, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false);
        // At construction the controller is null, so undo and redo begin disabled until bind
        // triggers updateMenuItems.
        undoItem.setEnabled(controller != null && controller.isUndoEnabled());
        menuItems.add(undoItem);

        ToolbarMenuItem redoItem = ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarRedo, AppCompatResources.getDrawable(context, redoIconRes), ContextUtils.getString(context, Strings.redo, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false);
        redoItem.setEnabled(controller != null && controller.isRedoEnabled());
        menuItems.add(redoItem);
        // This single item and the group built from it share the pageEditingToolbarMore id; the
        // group starts with an empty sub-item list.
        ToolbarMenuItem overFlowItem = ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarMore, AppCompatResources.getDrawable(context, submenuIconRes), ContextUtils.getString(context, Strings.more, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false);
        menuItems.add(ToolbarMenuItem.createGroupItem(Ids.pageEditingToolbarMore, ToolbarMenuItem.Alignment.START, false, new ArrayList<ToolbarMenuItem>(), overFlowItem));

        menuItems.add(ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarExport, AppCompatResources.getDrawable(context, exportIconRes), ContextUtils.getString(context, Strings.export, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false));
        menuItems.add(ToolbarMenuItem.createSingleItem(context, Ids.pageEditingToolbarImport, AppCompatResources.getDrawable(context, importIconRes), ContextUtils.getString(context, Strings.importDocument, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.START, false));

        return menuItems;
    }

    /**
     * Order matters here: the styled attributes must be read before createMenuItems, because the
     * items are built from the icon and colour fields.
     */
    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Set the id of the toolbar.
        setId(Ids.pageEditingToolbar);

        // Initialize the styled attributes.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, STYLE_ATTRS, DEF_STYLE_RES, 0);
        // Missing colour attributes fall back to the toolbar's default icon colours.
        iconColor = attributes.getColor(Styleable.pageEditingToolbar_iconsColor, getDefaultIconsColor());
        iconColorActivated = attributes.getColor(Styleable.pageEditingToolbar_iconsColorActivated, getDefaultIconsColorActivated());
        undoIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_undoIcon, Drawables.ic_undo);
        redoIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_redoIcon, Drawables.ic_redo);
        rotateIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_rotateIcon, Drawables.ic_rotate);
        deleteIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_deleteIcon, Drawables.ic_delete);
        exportIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_exportIcon, Drawables.ic_export);
        importIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_importIcon, Drawables.ic_import);
        duplicateIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_duplicateIcon, Drawables.ic_duplicate);
        submenuIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_submenuIcon, Drawables.ic_more);
        saveIconRes = attributes.getResourceId(Styleable.pageEditingToolbar_saveIcon, Drawables.ic_save);
        // The TypedArray is recycled once all values have been copied into fields; it must not be
        // read after this.
        attributes.recycle();

        // Style the close button and the drag button.
        closeButton.setIconColor(iconColor);
        // The close button gets its icon here, so the toolbar always shows a close control that
        // onMenuItemClick handles by exiting the mode.
        closeButton.setIcon(AppCompatResources.getDrawable(context, Drawables.ic_close));
        // The drag handle uses the same tint as the icons, and setDraggable(true) lets the user
        // move the toolbar between positions.
        setDragButtonColor(iconColor);
        setDraggable(true);

        // Pick the default toolbar position depending on the screen size.
        ToolbarCoordinatorLayout.LayoutParams.Position defaultToolbarPosition = ScreenUtils.isTablet(getContext(), 540) ?
                ToolbarCoordinatorLayout.LayoutParams.Position.LEFT :
                ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
        // The stored position for this toolbar wins. The default chosen above (LEFT when isTablet
        // returns true for 540, otherwise TOP) is used only as the fallback.
        ToolbarCoordinatorLayout.LayoutParams.Position position = ToolbarPositionProvider.get(getContext()).getToolbarPosition(this, defaultToolbarPosition);
        // The set passed as the second argument contains every Position constant.
        setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(position, EnumSet.allOf(ToolbarCoordinatorLayout.LayoutParams.Position.class)));
        setUseBackButtonForCloseWhenHorizontal(false);
        // The grouping rule is set before setMenuItems so the new items are grouped by it.
        setMenuItemGroupingRule(new MenuItemGroupingRule(context));
        // Sets up the menu items.
        setMenuItems(createMenuItems(context));
    }

    /**
     * Binds this toolbar to a concrete {@link PageEditingController} implementation. The toolbar
     * will listen for page selection changes on the controller and update its UI as needed.
     */
    public void bind(@NonNull PageEditingController controller) {
        // Reset any state, remove listeners.
        unbind();

        // unbind ran first, so a previously bound controller no longer holds this toolbar as a
        // listener before the new one is stored.
        this.controller = controller;
        // Registering this toolbar makes onDocumentEditingPageSelectionChanged fire on selection
        // changes, which keeps the selection-dependent items current.
        controller.getDocumentEditingManager().addOnDocumentEditingPageSelectionChangeListener(this);

        // Syncs the items immediately, since the menu was built while no controller was bound.
        updateMenuItems();
    }

    /**
     * Unbinds this toolbar from the controller that it had bound up until now. The toolbar
     * will clean up any listeners that were registered with the controller.
     */
    public void unbind() {
        // Remove listeners and prevent memory leaks.
        if (controller != null) {
            // The listener is removed before the reference is cleared, because the manager can
            // only be reached through the controller.
            controller.getDocumentEditingManager().removeOnDocumentEditingPageSelectionChangeListener(this);
            controller = null;
        }
    }

    /**
     * Clicks are dropped while unbound. The close button is matched by identity before the id
     * checks, and any other id, such as the More group, falls through to the refresh.
     */
    @Override
    protected void onMenuItemClick(@NonNull ToolbarMenuItem menuItem) {
        if (controller == null) {
            return;
        }

        int id = menuItem.getId();
        if (menuItem == closeButton) {
            // Finish page editing mode.
            controller.exitActiveMode();
        } else if (id == Ids.pageEditingToolbarDelete) {
            // Remove the selected pages.
            controller.removeSelectedPages();
        } else if (id == Ids.pageEditingToolbarUndo) {
            // Undo and redo change the history state, which the updateMenuItems call below reads
            // back for the Undo, Redo and Done items.
            controller.undo();
        } else if (id == Ids.pageEditingToolbarRedo) {
            controller.redo();
        } else if (id == Ids.pageEditingToolbarExport) {
            // Export the selected pages.
            controller.exportSelectedPages(getContext());
        } else if (id == Ids.pageEditingToolbarImport) {
            // Import a document.
            controller.importDocument(getContext());
        } else if (id == Ids.pageEditingToolbarDone) {
            // The clicked item is passed along with the context to performSaving.
            controller.performSaving(getContext(), menuItem);
        } else if (id == Ids.pageEditingToolbarRotate) {
            // Rotate the selected pages.
            controller.rotateSelectedPages();
        } else if (id == Ids.pageEditingToolbarDuplicate) {
            // Duplicate the selected pages.
            controller.duplicateSelectedPages();
        }

        // Refreshes after every handled click, so for example deleting the selected pages leaves
        // rotate, duplicate, export and delete disabled if the selection is now empty.
        updateMenuItems();
    }

    /**
     * The controller argument is not used; the refresh reads the controller stored by bind.
     */
    @Override
    public void onDocumentEditingPageSelectionChanged(@NonNull PageEditingController controller) {
        updateMenuItems();
    }

    /**
     * True only between bind and unbind.
     */
    @Override
    public boolean hasController() {
        return controller != null;
    }
}
