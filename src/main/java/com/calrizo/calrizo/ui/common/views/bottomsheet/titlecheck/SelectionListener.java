/*
 * Callback for a row chosen in the check-mark sheet; NO_OP ignores it.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

public interface SelectionListener {

    SelectionListener NO_OP = (section, index) -> {};

    void onSectionSelected(CheckItem item, int index);
}
