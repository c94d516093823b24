/*
 * Adds and removes a badge view on a bottom navigation item by counting the item's children. An
 * item with at most two children is treated as having no badge. A third child is treated as the
 * badge, so these methods rely on the item's own layout having exactly two children.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.calrizo.raumgestalter.R;

public class BottomNavBadges {
    /**
     * Removes the badge from the given bottom navigation item.
     */
    public static void removeBadge(BottomNavigationView bottomNavigationView, int viewId) {
        // The cast throws if the id belongs to a view that is not a navigation item, and a missing
        // id leads to a NullPointerException on the next line.
        FrameLayout itemView = (BottomNavigationItemView) bottomNavigationView.findViewById(viewId);
        if (itemView.getChildCount() > 2) {
            // Removes the last child, which addBadge appended, so repeated calls remove nothing
            // once the count is back to two.
            itemView.removeViewAt(itemView.getChildCount() - 1);
        }
    }

    /**
     * Adds a badge view to the given bottom navigation item unless it already has one.
     */
    public static void addBadge(Context context, BottomNavigationView bottomNavigationView, int viewId, int count) {
        FrameLayout itemView = (BottomNavigationItemView) bottomNavigationView.findViewById(viewId);

        // The navigation view is passed as parent only so the inflated view gets layout params. It
        // is not attached here, and it is discarded when the item already has a badge.
        View badgeView = LayoutInflater.from(context).inflate(R.layout.view_badge_bottom_nav, bottomNavigationView, false);

        if (itemView.getChildCount() <= 2) {
            itemView.addView(badgeView);
        }
    }

}
