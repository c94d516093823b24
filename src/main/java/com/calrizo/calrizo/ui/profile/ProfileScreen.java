/*
 * Profile activity operations the presenter uses to refresh or reload the overview.
 */
package com.calrizo.calrizo.ui.profile;

import com.calrizo.calrizo.base.ModuleView;

public interface ProfileScreen extends ModuleView {


    void reloadOverview();

    void refreshOverview();
}
