/*
 * Navigation contract for the group overview; it adds nothing to ModuleView, and the activity
 * implements it.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.ui.module.files.base.ModuleView;

public interface GroupOverviewNavigator extends ModuleView {


}
