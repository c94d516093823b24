/*
 * Adds the dashboard's navigation entries to a menu, with one static method per entry. Each method
 * puts a checkable item in the R.id.main_menu group that shows as an action only when there is
 * room. Each item has a fixed order value: community 30, inbox 40, groups 50, member area 60. So
 * the items sort in that order whatever order the methods are called in.
 */
package com.calrizo.calrizo.ui.dashboard.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.calrizo.raumgestalter.R;

public class DashboardMenuItems {

    public static void addCommunityItem(Menu menu) {
        MenuItem item = menu.add(
                R.id.main_menu,
                R.id.menu_community,
                30, // Order
                R.string.community_title);

        item.setIcon(R.drawable.menu_item_community);

        item.setCheckable(true);

        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    public static void addGroupsItem(Menu menu) {
        MenuItem item = menu.add(
                R.id.main_menu,
                R.id.menu_groups,
                50,
                R.string.groups_title);

        item.setIcon(R.drawable.ic_private_groups);

        item.setCheckable(true);

        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    public static View addInboxItem(Menu menu) {

        MenuItem item = menu.add(
                R.id.main_menu,
                R.id.menu_inbox,
                40,
                R.string.inbox_title);

        item.setIcon(R.drawable.baseline_inbox_black_24);
        item.setCheckable(true);
        item.setActionView(R.layout.view_badge_drawer);

        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // This is the view inflated from view_badge_drawer just above, returned so the caller can
        // update it later. Calling any of these methods twice adds a second item with the same id.
        return item.getActionView();
    }

    public static void addMemberAreaItem(Menu menu) {
        MenuItem item = menu.add(R.id.main_menu,
                R.id.menu_member_area_tab,
                60,
                R.string.member_area_title);

        item.setIcon(R.drawable.ic_private_groups);
        item.setCheckable(true);

        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }
}
