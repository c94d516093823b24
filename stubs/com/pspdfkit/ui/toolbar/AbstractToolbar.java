// Stand-in for the PSPDFKit SDK (commercial, not served): base of the contextual toolbars. A
// FrameLayout holding a close button and a ToolbarMenu with the items. Items are laid out as given
// (the grouping rule's presets are not applied). A click goes to the OnMenuItemClickListener
// first, then to onMenuItemClick / onItemClick of the subclass.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.Drawables;
import com.pspdfkit.Ids;
import com.pspdfkit.ui.toolbar.grouping.rule.MenuItemGroupingRule;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractToolbar<T> extends FrameLayout {
    public interface OnMenuItemClickListener {
        /** Return true when the click was handled and the toolbar should not handle it. */
        boolean onItemClick(AbstractToolbar<?> toolbar, ToolbarMenuItem item);
    }

    private static final int DEFAULT_ICON_COLOR = 0xff424242;
    private static final int DEFAULT_ICON_COLOR_ACTIVATED = 0xff1e88e5;

    protected final MenuItem2 closeButton;
    protected final MenuItem2 backButton;
    private final ToolbarMenu menuBar;
    private final List<ToolbarMenuItem> menuItems = new ArrayList<>();
    private List<MenuItem2> groupedMenuItems = new ArrayList<>();
    @Nullable
    private MenuItemGroupingRule groupingRule;
    @Nullable
    private OnMenuItemClickListener onMenuItemClickListener;
    private int dragButtonColor = DEFAULT_ICON_COLOR;
    private boolean draggable;
    private boolean useBackButtonForCloseWhenHorizontal = true;

    public AbstractToolbar(@NonNull Context context) {
        super(context);
        closeButton = MenuItem2.createSingleItem(context, Ids.CLOSE, AppCompatResources.getDrawable(context, Drawables.ic_close),
                context.getString(android.R.string.cancel), DEFAULT_ICON_COLOR, DEFAULT_ICON_COLOR_ACTIVATED,
                ToolbarMenuItem.Alignment.START, false);
        backButton = MenuItem2.createSingleItem(context, Ids.BACK, AppCompatResources.getDrawable(context, Drawables.ic_undo),
                context.getString(android.R.string.cancel), DEFAULT_ICON_COLOR, DEFAULT_ICON_COLOR_ACTIVATED,
                ToolbarMenuItem.Alignment.START, false);
        closeButton.setOnClickListener(v -> dispatchClick(closeButton));
        backButton.setOnClickListener(v -> dispatchClick(backButton));
        LinearLayout row = new LinearLayout(context);
        row.addView(closeButton);
        menuBar = new ToolbarMenu(context, null, 0);
        row.addView(menuBar);
        addView(row);
    }

    public int getDefaultIconsColor() {
        return DEFAULT_ICON_COLOR;
    }

    public int getDefaultIconsColorActivated() {
        return DEFAULT_ICON_COLOR_ACTIVATED;
    }

    public void setMenuItems(@Nullable List<? extends ToolbarMenuItem> items) {
        menuItems.clear();
        if (items != null) {
            menuItems.addAll(items);
        }
        for (ToolbarMenuItem item : menuItems) {
            listenTo(item);
        }
        applyMenuItems();
    }

    /** A copy of the items as they were set (before grouping). */
    public List<ToolbarMenuItem> getMenuItems() {
        return new ArrayList<>(menuItems);
    }

    public List<MenuItem2> getGroupedMenuItems() {
        return new ArrayList<>(groupedMenuItems);
    }

    public void setMenuItemGroupingRule(@Nullable MenuItemGroupingRule groupingRule) {
        this.groupingRule = groupingRule;
        applyMenuItems();
    }

    public void setOnMenuItemClickListener(@Nullable OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /** Called with the grouped items before they are shown; may return a changed list. */
    public List<MenuItem2> onMenuItemsGrouped(List<MenuItem2> items) {
        return items;
    }

    public void refreshMenu() {
        menuBar.setMenuItems(groupedMenuItems);
    }

    public void notifyMenuItemsChanged() {
        refreshMenu();
    }

    @Nullable
    public MenuItem2 findItemById(int id) {
        return findItemInList(id, asMenuItem2(menuItems));
    }

    @Nullable
    public MenuItem2 findMenuItem(int id) {
        return findItemById(id);
    }

    @Nullable
    public MenuItem2 findItemInList(int id, @Nullable List<MenuItem2> items) {
        if (items == null) {
            return null;
        }
        for (MenuItem2 item : items) {
            if (item.getId() == id) {
                return item;
            }
            MenuItem2 child = findItemInList(id, item.getSubMenuItems());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public void setMenuItemEnabled(int id, boolean enabled) {
        MenuItem2 item = findItemById(id);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }

    public void setItemEnabled(int id, boolean enabled) {
        setMenuItemEnabled(id, enabled);
    }

    public void setMenuItemVisibility(int id, int visibility) {
        MenuItem2 item = findItemById(id);
        if (item != null) {
            item.setVisibility(visibility);
        }
    }

    public void setItemVisibility(int id, int visibility) {
        setMenuItemVisibility(id, visibility);
    }

    public void selectItem(MenuItem2 item) {
        clearSelection();
        item.setSelected(true);
    }

    public void clearSelection() {
        for (ToolbarMenuItem item : menuItems) {
            item.setSelected(false);
            if (item.getSubMenuItems() != null) {
                for (MenuItem2 child : item.getSubMenuItems()) {
                    child.setSelected(false);
                }
            }
        }
    }

    public void setDragButtonColor(int color) {
        this.dragButtonColor = color;
    }

    /**
     * The flag is only stored in this stub and no drag handle is drawn, so the toolbar cannot be
     * moved. In the SDK, a draggable contextual toolbar can be dragged by the user to another
     * allowed side of the ToolbarCoordinatorLayout.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setUseBackButtonForCloseWhenHorizontal(boolean useBackButton) {
        this.useBackButtonForCloseWhenHorizontal = useBackButton;
    }

    public boolean hasController() {
        return false;
    }

    public boolean isControllerBound() {
        return hasController();
    }

    public boolean hasEditingMode() {
        return false;
    }

    protected void onMenuItemClick(@NonNull ToolbarMenuItem item) {
        if (item instanceof MenuItem2) {
            onMenuItemClick((MenuItem2) item);
        }
    }

    protected void onMenuItemClick(@NonNull MenuItem2 item) {
        onItemClick(item);
    }

    protected void onItemClick(@NonNull MenuItem2 item) {
    }

    private void listenTo(ToolbarMenuItem item) {
        item.setOnClickListener(v -> dispatchClick(item));
        if (item.getSubMenuItems() != null) {
            for (MenuItem2 child : item.getSubMenuItems()) {
                listenTo(child);
            }
        }
    }

    private void dispatchClick(ToolbarMenuItem item) {
        if (onMenuItemClickListener != null && onMenuItemClickListener.onItemClick(this, item)) {
            return;
        }
        onMenuItemClick(item);
    }

    private void applyMenuItems() {
        List<ToolbarMenuItem> grouped = groupingRule != null ? groupingRule.groupMenuItems(menuItems, menuItems.size()) : menuItems;
        groupedMenuItems = onMenuItemsGrouped(asMenuItem2(grouped));
        refreshMenu();
    }

    /** Every item the factories make is a MenuItem2. */
    private static List<MenuItem2> asMenuItem2(List<? extends ToolbarMenuItem> items) {
        List<MenuItem2> result = new ArrayList<>(items.size());
        for (ToolbarMenuItem item : items) {
            result.add((MenuItem2) item);
        }
        return result;
    }
}
