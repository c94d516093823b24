/*
 * View side of the filter screen. Beyond ModuleView, it only needs a way to hide progress.
 */
package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.base.ModuleView;

public interface FilterView extends ModuleView {
    void hideProgress();
}
