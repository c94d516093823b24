// Stand-in for the PSPDFKit SDK (commercial, not served): a popup menu shown over a page. It keeps
// its items; as the stand-in draws no pages, showing it at a page position shows nothing.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.toolbar.textselection.ToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ToolbarItem {
    protected final PdfFragment fragment;
    private final List<ToolbarMenuItem> menuItems = new ArrayList<>();

    protected ToolbarItem(PdfFragment fragment) {
        this.fragment = fragment;
    }

    public abstract int getMenuId();

    public void setMenuItems(List<ToolbarMenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
    }

    /** Return true when the item was handled. */
    public boolean onMenuItemSelected(@NonNull ToolbarMenuItem item) {
        return false;
    }

    public void showMenuAt(int pageIndex, float x, float y) {
    }

    public void onDismiss() {
    }
}
