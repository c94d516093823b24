/*
 * Builds and drives the toolbar for annotation creation mode. Binding a controller registers this
 * toolbar as a listener for mode, settings and undo-history changes, then builds the menu: one
 * item per available built-in tool, undo/redo items and a style picker. Clicks are turned into
 * controller or undo-manager calls, and the controller's callbacks flow back into refreshState and
 * the smaller update methods to sync selection, enabled state, picker colour and per-item style
 * previews. Item-to-tool lookups first consult an optional custom mapper and then fall back to the
 * built-in map filled while the menu is built.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.Drawables;
import com.pspdfkit.Ids;
import com.pspdfkit.Strings;
import com.pspdfkit.Styleable;
import com.pspdfkit.Styles;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.preferences.AnnotationPreferencesManager;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.Analytics2;
import com.pspdfkit.internal.AnnotationAvailability;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.PickerIconFactory;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.ScreenUtils;
import com.pspdfkit.internal.UndoRedoDrawable;
import com.pspdfkit.preferences.ToolbarPositionProvider;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.modes.controller.AnnotationCreationController;
import com.pspdfkit.ui.modes.controller.AnnotationTool;
import com.pspdfkit.ui.modes.controller.AnnotationToolVariant;
import com.pspdfkit.ui.modes.manager.listeners.AnnotationCreationModeChangeListener;
import com.pspdfkit.ui.modes.manager.listeners.AnnotationCreationModeSettingsChangeListener;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout.LayoutParams.Position;
import com.pspdfkit.ui.toolbar.grouping.rules.AnnotationCreationToolbarGroupingRule;
import com.pspdfkit.undo.OnUndoHistoryChangeListener;
import com.pspdfkit.undo.UndoManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Toolbar used to display all the possible creation modes the user can currently select from.
 * This displays all your creation tools, let you pick a currently selected tool, exit annotation creation mode,
 * undo/redo, as well as display and allow access to the annotation style picker.
 *
 * <p>The icon color, the activated icon color, the undo icon and the redo icon can be styled through the theme.</p>
 */
public class AnnotationCreationToolbar extends AbstractToolbar<AnnotationCreationController>
        implements AnnotationCreationModeSettingsChangeListener, AnnotationCreationModeChangeListener,
        OnUndoHistoryChangeListener {

    /**
     * Theme attribute set and default style. Both initialize and createMenuItems resolve values
     * through them, so colours and per-tool icons come from the same styled attributes.
     */
    private static final int[] toolbarStyleAttrs = Styleable.annotation_creation_toolbar;

    private static final int toolbarDefaultStyle = Styles.annotation_creation_toolbar_style;

    /**
     * Resolved once in initialize and passed to every item created later, so it must be set before
     * createMenuItems runs.
     */
    private int iconColor;

    private int activatedIconColor;

    /**
     * Drawable resource ids for undo and redo, taken from the theme with built-in fallbacks. They
     * are used for the single items and for the combined UndoRedoDrawable.
     */
    private int undoIconRes;

    private int redoIconRes;

    /**
     * Null while unbound. Nearly every update method returns early on null, and onItemClick
     * requires it to be set.
     */
    @Nullable
    AnnotationCreationController controller;
    /**
     * Optional custom mapping. When set, it is consulted before defaultItemToolMap and
     * toggleableItemIds in every item/tool lookup.
     */
    @Nullable
    public ItemToAnnotationToolMapper annotationToolMapper;
    /**
     * Set only when the bound fragment's configuration enables undo. When it stays null, undo/redo
     * clicks do nothing and updateUndoRedoState returns early.
     */
    @Nullable
    private UndoManager undoManager;

    @Nullable
    private UndoRedoDrawable undoRedoDrawable;

    /**
     * Item id to (tool, variant) for each built-in tool item added by createMenuItems. It is never
     * cleared here, so repeated binds only overwrite the same keys.
     */
    SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> defaultItemToolMap = new SparseArray<>();
    Set<Integer> toggleableItemIds = new HashSet<>();

    /**
     * All theme values and layout setup happen in initialize, before any controller is bound.
     */
    public AnnotationCreationToolbar(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    @NonNull
    private List<MenuItem2> createMenuItems() {
        // Builds the full item list from the current controller's configuration. bindController
        // calls it after registering the undo manager, so the undo/redo state applied inside is
        // already correct.
        final Context context = getContext();
        closeButton.setIconColor(iconColor);
        AnnotationAvailability annotationAvailability = Analytics2.getAnnotationAvailability();

        // Without a controller the configuration is null, and every null check below then treats
        // every tool and undo/redo as available.
        final PdfConfiguration configuration;
        if (controller != null) {
            configuration = controller.getConfiguration();
        } else {
            configuration = null;
        }

        final List<MenuItem2> menuItems = new ArrayList<MenuItem2>(20);

        // Only tools that are available for the current configuration are added.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(null, toolbarStyleAttrs, toolbarDefaultStyle, 0);

        // Iterates the built-in tool items in enum order, which sets their order in the returned
        // list.
        for (AnnotationToolItem tool : AnnotationToolItem.values()) {
            if (!isToolAvailable(configuration, annotationAvailability, tool)) {
                continue;
            }

            // Reads the icon from the tool's theme attribute, falling back to its default
            // drawable. A tool whose icon resolves to null is skipped completely and gets no
            // mapping or toggle entry.
            Drawable toolIcon = AppCompatResources.getDrawable(context, styledAttributes.getResourceId(tool.iconStyleAttr, tool.defaultIconRes));
            if (toolIcon != null) {
                menuItems.add(MenuItem2.createSingleItem(context, tool.itemId, toolIcon, getItemTitle(context, tool), iconColor, activatedIconColor, MenuItem2.Alignment.START, true));
                defaultItemToolMap.put(tool.itemId, new Pair<>(tool.annotationTool, tool.toolVariant));
                // Only toggleable tools show a colour/thickness preview through isItemToggleable.
                if (tool.toggleable) {
                    this.toggleableItemIds.add(tool.itemId);
                }
            }
        }

        // Must come after the loop, since every icon lookup reads from this TypedArray.
        styledAttributes.recycle();

        // Undo/redo and picker items are appended after all tool items and aligned to END.
        addUndoRedoItems(context, configuration, menuItems);
        addColorPickerItem(context, menuItems);

        return menuItems;
    }

    private boolean isToolAvailable(@Nullable PdfConfiguration configuration, AnnotationAvailability annotationAvailability, AnnotationToolItem tool) {
        // The eraser needs both the INK annotation type and the ERASER tool to be available. Every
        // other tool only checks its own AnnotationTool.
        if (tool == AnnotationToolItem.ERASER_ITEM) {
            return configuration == null || (annotationAvailability.isAnnotationTypeAvailable(configuration, AnnotationType.INK) && annotationAvailability.isAnnotationToolAvailable(configuration, AnnotationTool.ERASER));
        }
        return configuration == null || annotationAvailability.isAnnotationToolAvailable(configuration, tool.annotationTool);
    }

    /**
     * Adds nothing unless undo is enabled (or there is no configuration). Redo is added only
     * inside that branch, so redo without undo never gets an item.
     */
    private void addUndoRedoItems(@NonNull Context context, @Nullable PdfConfiguration configuration, @NonNull List<MenuItem2> menuItems) {
        if (configuration == null || configuration.isUndoEnabled()) {
            Drawable undo = AppCompatResources.getDrawable(context, undoIconRes);
            String undoTitle = ContextUtils.getString(context, Strings.undo, null);
            menuItems.add(MenuItem2.createSingleItem(context, Ids.annotation_creation_toolbar_item_undo, undo, undoTitle, iconColor, activatedIconColor, MenuItem2.Alignment.END, false));
            if (configuration == null || configuration.isRedoEnabled()) {
                Drawable redo = AppCompatResources.getDrawable(context, redoIconRes);
                String redoTitle = ContextUtils.getString(context, Strings.redo, null);
                menuItems.add(MenuItem2.createSingleItem(context, Ids.annotation_creation_toolbar_item_redo, redo, redoTitle, iconColor, activatedIconColor, MenuItem2.Alignment.END, false));
            }

            // Combined drawable that shows both undo and redo state. updateUndoRedoState later
            // toggles its two halves.
            undoRedoDrawable = new UndoRedoDrawable(context, configuration == null || configuration.isUndoEnabled(), configuration == null || configuration.isRedoEnabled(), undoIconRes, redoIconRes);

            // The wrapper's visible item reuses the undo item id, so clicking it goes through the
            // undo branch of onItemClick.
            MenuItem2 firstItem = MenuItem2.createSingleItem(context, Ids.annotation_creation_toolbar_item_undo, undoRedoDrawable, ContextUtils.getString(context, Strings.undo, null), iconColor, activatedIconColor, MenuItem2.Alignment.END, false);

            // Group with an empty submenu list. With the two flags below, clicking it acts
            // directly through onItemClick instead of opening a submenu.
            MenuItem2 undoRedoWrapper = MenuItem2.createGroupItem(Ids.annotation_creation_toolbar_group_undo_redo, MenuItem2.Alignment.END, false, new ArrayList<>(), firstItem);
            undoRedoWrapper.setOpenSubmenuOnClick(false);
            undoRedoWrapper.setCloseSubmenuOnItemClick(false);
            menuItems.add(undoRedoWrapper);

            // Applies the current canUndo/canRedo right after the items exist. It is a no-op if
            // undoManager has not been registered.
            updateUndoRedoState();
        }
    }

    /**
     * The picker item carries its own colour icon, so tinting is turned off to keep the icon's
     * colours.
     */
    private void addColorPickerItem(Context context, List<MenuItem2> menuItems) {
        MenuItem2 colorPickerItem = MenuItem2.createSingleItem(
                context, Ids.annotation_creation_toolbar_item_picker,
                PickerIconFactory.createIcon(context, iconColor, activatedIconColor),
                ContextUtils.getString(context, Strings.annotation_style_picker, null), iconColor,
                activatedIconColor, MenuItem2.Alignment.END, false
        );

        colorPickerItem.setTintingEnabled(false);
        // Starts INVISIBLE, which keeps its slot. updatePickerItem shows it only when the
        // controller wants the picker.
        colorPickerItem.setVisibility(View.INVISIBLE);
        menuItems.add(colorPickerItem);
    }

    /**
     * Syncs enabled state of the group, the single items and the combined drawable with the undo
     * history.
     */
    private void updateUndoRedoState() {
        if (undoManager == null) {
            return;
        }

        // No controller means no configuration, which counts as undo and redo both allowed.
        PdfConfiguration configuration = controller != null ? controller.getConfiguration() : null;
        boolean enableUndo = configuration == null || configuration.isUndoEnabled();
        boolean enableRedo = configuration == null || configuration.isRedoEnabled();

        boolean canUndo = undoManager.canUndo();
        boolean canRedo = undoManager.canRedo();

        // The group is enabled if either action is allowed and available. Example: undo allowed
        // but canUndo false, redo allowed and canRedo true gives an enabled group.
        setItemEnabled(Ids.annotation_creation_toolbar_group_undo_redo, enableUndo && canUndo || enableRedo && canRedo);
        // The single items follow the history only. The configuration already decided whether they
        // exist.
        setItemEnabled(Ids.annotation_creation_toolbar_item_undo, canUndo);
        setItemEnabled(Ids.annotation_creation_toolbar_item_redo, canRedo);

        undoRedoDrawable.setUndoEnabled(canUndo);
        undoRedoDrawable.setRedoEnabled(canRedo);
    }

    /**
     * Sends a click to the inspector, mode exit, undo/redo or a tool change, in that order of
     * checks.
     */
    @Override
    protected void onItemClick(@NonNull MenuItem2 item) {
        Preconditions.check(controller != null,
                "Controller must be bind to the AnnotationCreationToolbar before menu clicks can be handled.");

        // Read before the item may be swapped below. An item not shown in the toolbar itself was
        // picked from an open submenu.
        final boolean menuItemIsSubmenuClick = !item.isDisplayedInToolbar();

        // A click on a group acts as a click on its default child, so all later checks use the
        // child.
        if (item.getDefaultSelectedMenuItem() != null) {
            item = item.getDefaultSelectedMenuItem();
        }

        // Disabled items, including a disabled default child of a group, are ignored.
        if (!item.isEnabled()) {
            return;
        }

        if (item.getId() == Ids.annotation_creation_toolbar_item_picker) {
            controller.toggleAnnotationInspector();
        } else if (item == closeButton) {
            controller.exitActiveMode();
        } else if (item.getId() == Ids.annotation_creation_toolbar_item_undo || item.getId() == Ids.annotation_creation_toolbar_group_undo_redo) {
            // canUndo is checked again because the click may arrive after the history changed.
            if (undoManager != null && undoManager.canUndo()) {
                undoManager.undo();
            }
        } else if (item.getId() == Ids.annotation_creation_toolbar_item_redo) {
            if (undoManager != null && undoManager.canRedo()) {
                undoManager.redo();
            }
        } else {
            // Any other id is treated as a tool item. Ids with no mapping in either map do
            // nothing.
            final Pair<AnnotationTool, AnnotationToolVariant> typeAndVariant = getToolForItem(item.getId());
            if (typeAndVariant != null) {
                AnnotationTool type = typeAndVariant.first;
                AnnotationToolVariant variant = typeAndVariant.second;

                // False only when both the active tool and the clicked tool are NONE, in which
                // case nothing is sent to the controller.
                boolean typeChanged = controller.getActiveAnnotationTool() != AnnotationTool.NONE || type != AnnotationTool.NONE;

                if (typeChanged) {
                    // Clicking the already active tool and variant from the toolbar turns the tool
                    // off. Example: INK active and INK clicked in the toolbar gives NONE. Picking
                    // it from a submenu keeps INK active.
                    boolean changeToNoAnnotationTool = (type == controller.getActiveAnnotationTool() && variant.equals(controller.getActiveAnnotationToolVariant())) && !menuItemIsSubmenuClick;
                    if (changeToNoAnnotationTool) {
                        type = AnnotationTool.NONE;
                    }

                    // A NONE tool is always paired with the default variant.
                    if (type == AnnotationTool.NONE) {
                        variant = AnnotationToolVariant.defaultVariant();
                    }

                    controller.changeAnnotationCreationMode(type, variant);
                }
            }
        }
    }

    /**
     * Runs after grouping. It picks each group's default child from the device's tool priority
     * order and then restyles items.
     */
    @Override
    public List<MenuItem2> onMenuItemsGrouped(List<MenuItem2> items) {
        List<Pair<AnnotationTool, AnnotationToolVariant>> availableAnnotationTools = ToolbarPositionProvider.get(getContext()).getToolsSortedByPriority();

        for (MenuItem2 item : items) {
            // Skips items that neither map to a tool nor are groups containing one, such as the
            // picker or the undo/redo group.
            if (!containsToolItem(item.getId(), items)) {
                continue;
            }

            selectDefaultSubmenuItem(availableAnnotationTools, item);
        }

        // Posts the restyle to the next animation frame instead of applying it during this
        // callback.
        postOnAnimation(this::updateItemStyles);
        return items;
    }

    /**
     * True if the id maps to a tool directly. Otherwise it looks the id up in the list and, for a
     * group, recurses into its children.
     */
    private boolean containsToolItem(int toolItemId, List<MenuItem2> menuItems) {
        if (getToolForItem(toolItemId) != null) {
            return true;
        }

        boolean result = false;
        MenuItem2 it = findItemInList(toolItemId, menuItems);
        if (it != null) {
            if (it.isGroup() && it.getSubMenuItems() != null) {
                for (MenuItem2 childItem : it.getSubMenuItems()) {
                    // The short-circuit stops further recursion once any child maps to a tool.
                    result = result || containsToolItem(childItem.getId(), it.getSubMenuItems());
                }
            }
        }
        return result;
    }

    /**
     * Picks the child whose (tool, variant) pair appears earliest in the priority list.
     */
    private void selectDefaultSubmenuItem(List<Pair<AnnotationTool, AnnotationToolVariant>> sortedByPriorityToolsOnDevice, MenuItem2 submenuItem) {
        List<MenuItem2> children = submenuItem.getSubMenuItems();
        if (children == null || children.isEmpty()) {
            return;
        }

        // Sentinel, so that any real index found is smaller.
        int defaultItemIndex = Integer.MAX_VALUE;
        MenuItem2 selectedSubMenuItem = null;
        for (MenuItem2 childItem : children) {
            Pair<AnnotationTool, AnnotationToolVariant> tool = getToolForItem(childItem.getId());
            // Pair equality compares both tool and variant. Example: children with priority
            // indexes 3 and 1 give the child at index 1.
            int itemIndex = sortedByPriorityToolsOnDevice.indexOf(tool);
            if (itemIndex != -1) {
                if (itemIndex < defaultItemIndex) {
                    defaultItemIndex = itemIndex;
                    selectedSubMenuItem = childItem;
                }
            }
        }
        // When no child is in the priority list, an existing default is kept and only an empty one
        // falls back to the first child.
        if (selectedSubMenuItem != null) {
            // Select the item with the smallest index in the sorted-by-priority list.
            submenuItem.setDefaultSelectedMenuItem(selectedSubMenuItem);
        } else if (submenuItem.getDefaultSelectedMenuItem() == null) {
            // Fallback to setting the first element of a sub-menu as the default option
            // If there wasn't one selected before.
            submenuItem.setDefaultSelectedMenuItem(children.get(0));
        }
    }

    /**
     * Previews come from stored per-tool preferences, not the controller's current values.
     */
    private void updateItemStyles() {
        applyAnnotationStyles(getGroupedMenuItems());
    }

    /**
     * No work on entering; the state is refreshed by bindController and the mode-change callback.
     */
    @Override
    public void onEnterAnnotationCreationMode(@NonNull AnnotationCreationController menuController) {

    }

    @Override
    public void onExitAnnotationCreationMode(@NonNull AnnotationCreationController menuController) {

    }

    /**
     * A tool change refreshes state without rebuilding the menu.
     */
    @Override
    public void onChangeAnnotationCreationMode(@NonNull AnnotationCreationController menuController) {
        refreshState(false);
    }

    /**
     * A settings change can alter the active colour and thickness, so the picker icon and the
     * active item's preview are updated.
     */
    @Override
    public void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController menuController) {
        updatePickerItem();
        updateAnnotationStyleState();
    }

    @Override
    public void onUndoHistoryChanged(@NonNull UndoManager undoManager) {
        updateUndoRedoState();
    }

    /**
     * Unbinds first so listeners on a previously bound controller are removed.
     */
    public void bindController(@NonNull AnnotationCreationController controller) {
        unbindController();

        this.controller = controller;

        controller.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
        controller.getAnnotationManager().addOnAnnotationCreationModeChangeListener(this);

        // Must precede createMenuItems, whose undo/redo setup reads undoManager.
        registerUndoManager(controller);

        // The controller is set before this, because menu building reads its configuration.
        setMenuItems(createMenuItems());

        // true also refreshes the menu after the new items are set.
        refreshState(true);
    }

    /**
     * Does nothing when unbound, so calling it twice is harmless.
     */
    public void unbindController() {
        if (this.controller != null) {
            controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
            controller.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(this);
            controller = null;

            unregisterUndoManager();
        }
    }

    @Override
    public boolean isControllerBound() {
        return controller != null;
    }

    /**
     * Registration depends on the fragment's configuration rather than the controller's.
     */
    private void registerUndoManager(@NonNull AnnotationCreationController controller) {
        PdfFragment fragment = controller.getFragment();
        if (fragment.getConfiguration().isUndoEnabled()) {
            undoManager = fragment.getUndoManager();
            undoManager.addOnUndoHistoryChangeListener(this);
        }
    }

    private void unregisterUndoManager() {
        if (undoManager != null) {
            undoManager.removeOnUndoHistoryChangeListener(this);
            undoManager = null;
        }
    }

    /**
     * A null default is passed to ContextUtils.getString, matching the other title lookups in this
     * class.
     */
    @NonNull
    private String getItemTitle(@NonNull Context context, @NonNull AnnotationToolItem tool) {
        return ContextUtils.getString(context, tool.titleRes, null);
    }

    /**
     * Gets the current tool selection from the annotation creation controller and selects the matching menu item.
     */
    private void updateSelectedTool() {
        // Leaves the selection untouched when no controller, tool or variant is available.
        if (controller == null) {
            return;
        }

        final AnnotationTool tool = controller.getActiveAnnotationTool();
        final AnnotationToolVariant toolVariant = controller.getActiveAnnotationToolVariant();
        if (tool == null || toolVariant == null) {
            return;
        }

        // An inactive tool clears the selection instead of selecting an item.
        if (tool == AnnotationTool.NONE) {
            clearSelection();
        } else {
            final Pair<AnnotationTool, AnnotationToolVariant> typeAndVariant = new Pair<>(tool, toolVariant);

            // If no item id or no item matches, the previous selection stays.
            final Integer itemId = getItemIdForTool(typeAndVariant);
            if (itemId != null) {
                final MenuItem2 selectedItem = findItemById(itemId);
                if (selectedItem != null) {
                    selectItem(selectedItem);
                }
            }
        }
    }

    /**
     * Gets all the necessary information from it's controller and updates the visual state in the toolbar.
     */
    private void updateAnnotationStyleState() {
        // Shows the controller's live colour and thickness on the active tool's item and on any
        // group whose default child is that item.
        if (controller == null) {
            return;
        }

        final AnnotationTool tool = controller.getActiveAnnotationTool();
        final AnnotationToolVariant toolVariant = controller.getActiveAnnotationToolVariant();
        if (tool == null || toolVariant == null) {
            return;
        }

        final Pair<AnnotationTool, AnnotationToolVariant> typeAndVariant = new Pair<>(tool, toolVariant);

        final Integer itemId = getItemIdForTool(typeAndVariant);
        if (itemId == null) {
            return;
        }

        // If several groups share that default child, the last one in list order wins.
        Integer subMenuId = null;
        for (MenuItem2 groupedItem : getGroupedMenuItems()) {
            if (groupedItem.getDefaultSelectedMenuItem() != null &&
                    groupedItem.getDefaultSelectedMenuItem().getId() == itemId) {
                subMenuId = groupedItem.getId();
            }
        }
        MenuItem2 item = findItemById(itemId);

        MenuItem2 subMenuItem = null;
        if (subMenuId != null) {
            subMenuItem = findItemById(subMenuId);
        }

        // Non-toggleable tools have their preview hidden rather than left stale.
        if (isItemToggleable(itemId)) {
            final int color = controller.getColor();
            final float thickness = controller.getThickness();

            if (item != null) {
                item.showAnnotationStyle(color, thickness);
            }

            if (subMenuItem != null) {
                subMenuItem.showAnnotationStyle(color, thickness);
            }
        } else {
            if (item != null) {
                item.hideAnnotationStyle();
            }

            if (subMenuItem != null) {
                subMenuItem.hideAnnotationStyle();
            }
        }
    }

    /**
     * This updates the state of the annotation picker item with the current color indicator and the visibility.
     */
    private void updatePickerItem() {
        // The picker icon is recreated with the controller's current colour only while it is
        // visible.
        if (controller == null) {
            return;
        }

        final boolean pickerVisible = controller.shouldDisplayPicker();

        // Update item color state
        MenuItem2 item = findItemById(Ids.annotation_creation_toolbar_item_picker);
        if (item != null) {
            if (pickerVisible) {
                item.setIcon(PickerIconFactory.createIcon(getContext(), iconColor,
                        controller.getColor()));
            }
        }

        // Update visibility
        setItemVisibility(Ids.annotation_creation_toolbar_item_picker, pickerVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Gets the current tool selection state and updates the UI accordingly.
     */
    private void refreshState(boolean refreshAll) {
        // Order matters: selection is updated before the optional menu refresh, and styles are
        // applied last on the resulting items.
        if (controller == null) {
            return;
        }

        updateUndoRedoState();

        // Picker color.
        updatePickerItem();

        // Update selected tool.
        updateSelectedTool();

        if (refreshAll) {
            refreshMenu();
        }

        // Update highlights.
        updateItemStyles();
    }

    /**
     * Mapper entries override built-in ones for the same id. SparseArray.get returns null for a
     * missing key, which triggers the fallback.
     */
    @Nullable
    private Pair<AnnotationTool, AnnotationToolVariant> getToolForItem(int itemId) {
        Pair<AnnotationTool, AnnotationToolVariant> item = annotationToolMapper != null ? annotationToolMapper.getItemToAnnotationToolMap().get(itemId) : null;
        return item == null ? defaultItemToolMap.get(itemId) : item;
    }

    /**
     * Reverse lookup by pair equality. The loops do not break, and SparseArray iterates keys in
     * ascending order, so the highest matching id wins. Mapper matches take precedence over
     * built-in ones.
     */
    @Nullable
    private Integer getItemIdForTool(@Nullable Pair<AnnotationTool, AnnotationToolVariant> type) {
        Integer result = null;
        if (annotationToolMapper != null) {
            SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> map = annotationToolMapper.getItemToAnnotationToolMap();
            for (int i = 0; i < map.size(); i++) {
                final int key = map.keyAt(i);
                final Pair<AnnotationTool, AnnotationToolVariant> value = map.get(key);
                if (value.equals(type)) {
                    result = key;
                }
            }
        }

        if (result == null) {
            for (int i = 0; i < defaultItemToolMap.size(); i++) {
                final int key = defaultItemToolMap.keyAt(i);
                final Pair<AnnotationTool, AnnotationToolVariant> value = defaultItemToolMap.get(key);
                if (value.equals(type)) {
                    result = key;
                }
            }
        }

        return result;
    }

    /**
     * Children are styled before their group. A group then previews its default child's tool, and
     * only if that child is toggleable.
     */
    private void applyAnnotationStyles(List<MenuItem2> items) {
        if (controller == null) {
            return;
        }

        for (MenuItem2 item : items) {
            if (item.isGroup()) {
                applyAnnotationStyles(item.getSubMenuItems());
            }
            Pair<AnnotationTool, AnnotationToolVariant> toolForItem = null;
            if (item.isGroup()) {
                ImageButton selected = item.getDefaultSelectedMenuItem();
                if (selected != null && isItemToggleable(selected.getId())) {
                    toolForItem = getToolForItem(selected.getId());
                }
            } else if (isItemToggleable(item.getId())) {
                toolForItem = getToolForItem(item.getId());
            }
            // Colour and thickness are read per tool and variant from the annotation preferences.
            if (toolForItem != null) {
                AnnotationPreferencesManager properties = controller.getAnnotationPreferences();
                item.showAnnotationStyle(properties.getColor(toolForItem.first, toolForItem.second),
                        properties.getThickness(toolForItem.first, toolForItem.second));
            } else {
                item.hideAnnotationStyle();
            }
        }
    }

    /**
     * An item is toggleable if either the mapper or the built-in set says so.
     */
    private boolean isItemToggleable(int itemId) {
        boolean toggleable = annotationToolMapper != null && annotationToolMapper.isItemToggleable(itemId);
        if (!toggleable) {
            toggleable = toggleableItemIds.contains(itemId);
        }
        return  toggleable;
    }

    /**
     * Reads colours and undo/redo icons from the theme with fallback defaults, then configures the
     * base toolbar.
     */
    private void initialize(@NonNull Context context) {
        setId(Ids.annotation_creation_toolbar);

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(null, toolbarStyleAttrs, toolbarDefaultStyle, 0);

        // Obtain attribute values.
        iconColor = styledAttributes.getColor(Styleable.annotation_creation_toolbar_icon_color, getDefaultIconsColor());
        activatedIconColor = styledAttributes.getColor(Styleable.annotation_creation_toolbar_activated_icon_color, getDefaultIconsColorActivated());
        undoIconRes = styledAttributes.getResourceId(Styleable.annotation_creation_toolbar_undo_icon, Drawables.ic_undo);
        redoIconRes = styledAttributes.getResourceId(Styleable.annotation_creation_toolbar_redo_icon, Drawables.ic_redo);

        styledAttributes.recycle();

        // Default in the base toolbar.
        closeButton.setIconColor(iconColor);
        setDragButtonColor(iconColor);
        setDraggable(true);

        // Prefers LEFT when ScreenUtils reports a width of at least 540, otherwise TOP.
        // ToolbarPositionProvider may still return a different position.
        Position preferredPosition = ScreenUtils.isWidthAtLeast(getContext(), 540) ? Position.LEFT : Position.TOP;
        Position toolbarPosition = ToolbarPositionProvider.get(getContext()).getToolbarPosition(this, preferredPosition);
        // All positions are allowed, which matches setDraggable(true) above.
        setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(toolbarPosition, EnumSet.allOf(Position.class)));

        // The grouping rule decides grouping, whose result arrives in onMenuItemsGrouped.
        setMenuItemGroupingRule(new AnnotationCreationToolbarGroupingRule(getContext()));

        setUseBackButtonForCloseWhenHorizontal(false);


    }

    /**
     * Only stores the mapper. Existing items are not rebuilt, so it affects only later lookups,
     * clicks and style updates.
     */
    public void setItemToAnnotationToolMapper(@Nullable ItemToAnnotationToolMapper annotationToolMapper) {
        this.annotationToolMapper = annotationToolMapper;
    }

    /**
     * Supplies custom item-to-tool mappings and toggle flags that take precedence over the
     * built-in ones.
     */
    public interface ItemToAnnotationToolMapper {
        /**
         * Gets the custom mapping between annotation creation toolbar items and annotation tools.
         * @return The custom mapping.
         */
        @NonNull
        SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> getItemToAnnotationToolMap();

        /**
         * Checks if an annotation creation toolbar item is toggleable and shows the style of its annotation tool.
         */
        boolean isItemToggleable(int itemId);
    }

}
