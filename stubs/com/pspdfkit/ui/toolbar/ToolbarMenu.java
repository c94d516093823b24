// Stand-in for the PSPDFKit SDK (commercial, not served): the row (or column) of buttons of a
// contextual toolbar or of one of its submenus.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import io.reactivex.Completable;

import java.util.List;

public class ToolbarMenu extends LinearLayout {
    private boolean isSubmenu;

    public ToolbarMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsSubmenu(boolean isSubmenu) {
        this.isSubmenu = isSubmenu;
    }

    public Completable showMenu(boolean animated) {
        return Completable.fromAction(() -> setVisibility(View.VISIBLE));
    }

    public Completable hideMenu(boolean animated) {
        return Completable.fromAction(() -> setVisibility(View.GONE));
    }

    /** Total measured size of the items along the menu's orientation. */
    public int getTotalChildrenSize() {
        int size = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            size += getOrientation() == HORIZONTAL ? child.getMeasuredWidth() : child.getMeasuredHeight();
        }
        return size;
    }

    /** The part of the available size that whole items fill. */
    public int getVisibleSize(int availableSize) {
        int size = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int next = getOrientation() == HORIZONTAL ? child.getMeasuredWidth() : child.getMeasuredHeight();
            if (size + next > availableSize) {
                break;
            }
            size += next;
        }
        return size;
    }

    public void setMenuItems(@Nullable List<? extends ToolbarMenuItem> menuItems) {
        removeAllViews();
        if (menuItems == null) {
            return;
        }
        for (ToolbarMenuItem item : menuItems) {
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            addView(item);
        }
    }
}
