/*
 * Screen operations the presenter calls on the more screen, beyond those of FileView.
 */
package com.calrizo.calrizo.ui.module.more;

import com.calrizo.calrizo.base.FileView;

public interface MoreFragmentView extends FileView {
    void setDetailsVisibility(int visibility);

    void showSyncInProgress();
}
