/*
 * Holds one immutable row of a check-mark bottom sheet and builds the row lists for it. The fixed
 * lists (sections, event filters, languages) take their titles from localized strings and number
 * their ids 0, 1, 2 in display order. fromSections instead turns stored sections into numbered
 * rows whose id is the section's own id. Items are Serializable so a whole list can travel in
 * fragment arguments.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

import android.content.Context;

import com.calrizo.calrizo.domain.SectionType;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.raumgestalter.R;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckItem implements Serializable {
    private final int id;
    private final String title;
    private final boolean selectable;
    private final int order;
    private final boolean disabled;
    private final boolean completed;

    /**
     * Plain row: not selectable and with order 0, so the view shows no number badge, and it is
     * never disabled or completed.
     */
    public CheckItem(int id, String title) {
        this(id, title, false, 0);
    }

    /**
     * Needs at least four SectionType constants. Only the first four are used, and each gets its
     * position (0 to 3) as its id.
     */
    public static ArrayList<CheckItem> sectionItems(Context context) {
        String[] titles = new String[]{
                context.getString(SectionType.values()[0].getTitleRes()),
                context.getString(SectionType.values()[1].getTitleRes()),
                context.getString(SectionType.values()[2].getTitleRes()),
                context.getString(SectionType.values()[3].getTitleRes())
        };
        ArrayList<CheckItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new CheckItem(i, titles[i]));
        }
        return items;
    }

    public static ArrayList<CheckItem> eventsFilterItems(Context context) {
        String[] titles = new String[]{
                context.getString(R.string.all_events_filter),
                context.getString(R.string.module_events_filter),
                context.getString(R.string.public_events_filter)
        };
        ArrayList<CheckItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new CheckItem(i, titles[i]));
        }
        return items;
    }

    public static ArrayList<CheckItem> languageItems(Context context) {
        String[] titles = new String[]{
                context.getString(R.string.english),
                context.getString(R.string.german),
                context.getString(R.string.french)
        };
        ArrayList<CheckItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new CheckItem(i, titles[i]));
        }
        return items;
    }

    /**
     * Numbering starts at 1 and follows list order, so three sections give orders 1, 2, 3, and an
     * empty list gives an empty result. Sections not accessible by the module become disabled
     * rows. Every row is selectable, so its number is shown.
     */
    public static ArrayList<CheckItem> fromSections(ArrayList<SectionInfoDb> sections) {
        ArrayList<CheckItem> result = new ArrayList<>();
        int order = 1;
        for (SectionInfoDb section : sections) {
            result.add(new CheckItem(
                    section.getId(),
                    section.getName(),
                    true,
                    order++,
                    !section.isAccessibleByModule(),
                    section.isCompletedByModule()
                    ));
        }
        return result;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    boolean isCompleted() {
        return completed;
    }

    public boolean isDisabled() {
        return disabled;
    }

    boolean isSelectable() {
        return selectable;
    }

    /**
     * The four-argument form leaves the row enabled and not completed.
     */
    public CheckItem(int id, String title, boolean selectable, int order) {
        this.id = id;
        this.title = title;
        this.selectable = selectable;
        this.order = order;
        this.disabled = false;
        this.completed = false;
    }

    public CheckItem(int id, String title, boolean selectable, int order, boolean disabled, boolean completed) {
        this.id = id;
        this.title = title;
        this.selectable = selectable;
        this.order = order;
        this.disabled = disabled;
        this.completed = completed;
    }
}
