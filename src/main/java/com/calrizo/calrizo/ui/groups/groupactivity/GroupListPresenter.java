/*
 * Presenter contract for the group list: the toolbar title and the module id, plus cancellation
 * through Cancellable.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

import com.calrizo.calrizo.base.Cancellable;

public interface GroupListPresenter extends Cancellable {

    String getTitle();

    int getModuleId();
}
