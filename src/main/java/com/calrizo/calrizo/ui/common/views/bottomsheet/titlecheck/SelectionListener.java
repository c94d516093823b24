package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

public interface SelectionListener {

    /**
     * No-op default, so callers never need a null check before notifying.
     */
    SelectionListener NONE2 = (section, index) -> {};

    void onSectionSelected(CheckItem item, int index);
}
