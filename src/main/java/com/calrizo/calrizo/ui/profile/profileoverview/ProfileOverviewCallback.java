/*
 * View contract the overview presenter calls to switch to the tenant screen after logout.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import com.calrizo.calrizo.base.ModuleView;

public interface ProfileOverviewCallback extends ModuleView {
    void openTenantActivity();
}
