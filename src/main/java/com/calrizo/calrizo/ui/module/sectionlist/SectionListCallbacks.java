/*
 * View-side callbacks for the section list; the presenter's refresh calls onContentLoaded.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import com.calrizo.calrizo.base.ModuleView;

public interface SectionListCallbacks extends ModuleView {
    void onContentLoaded();
}
