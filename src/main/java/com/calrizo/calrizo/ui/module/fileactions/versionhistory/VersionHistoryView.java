/*
 * Screen contract for the version history activity, adding nothing to ModuleView.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import com.calrizo.calrizo.base.ModuleView;

public interface VersionHistoryView extends ModuleView {
}
