package com.calrizo.calrizo.ui.pspdfkit;

import android.content.Context;

import com.calrizo.raumgestalter.R;
import com.pspdfkit.ui.toolbar.s.c.b_2;
import com.pspdfkit.ui.toolbar.s.c.g_2;
import com.pspdfkit.ui.toolbar.s.c.h_2;

import java.util.ArrayList;
import java.util.List;

public class MenuItemGroupingRule extends h_2 {
    // The new page item is put at the front of the groups only once.
    private static boolean groupingApplied = false;

    MenuItemGroupingRule(Context context) {
        super(context);
    }

    /**
     * Maps the item count to a group set. For example, 7 items give b_2.c and 12 give b_2.e.
     */
    private List<g_2> groupsForCount(int itemCount) {
        if (itemCount >= 10)
            return b_2.e;
        else if (itemCount >= 8)
            return b_2.d;
        else if (itemCount >= 6)
            return b_2.c;
        else if (itemCount >= 5)
            return b_2.b;
        else
            return b_2.a;
    }

    @Override
    public List<g_2> f(int itemCount, int availableItemCount) {
        // Fewer than four items are not grouped.
        if (itemCount < 4) {
            return new ArrayList<>(0);

        } else {
            final List<g_2> groups = groupsForCount(itemCount);
            if (groupingApplied) {
                return groups;
            } else {
                // Changes the list from groupsForCount in place: the last group is dropped and the
                // new-page group goes first. The flag is static, so this happens once per process,
                // not once per toolbar.
                groups.remove(groups.size() - 1);
                groups.add(0, new g_2(R.id.new_page_id));
                groupingApplied = true;
                return groups;
            }

        }
    }

    @Override
    public boolean b() {
        return true;
    }
}
