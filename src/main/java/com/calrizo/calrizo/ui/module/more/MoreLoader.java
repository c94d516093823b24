/*
 * Contract for starting each background sync step of a module, with results delivered to
 * registered MorePresenterView listeners.
 */
package com.calrizo.calrizo.ui.module.more;

import com.calrizo.calrizo.base.ResultCallback;

public interface MoreLoader extends ResultCallback<MorePresenterView> {
    void cancelLoading();

    void loadModuleDetails(int moduleId);

    void loadParticipants(int moduleId);

    void loadSchedule(int moduleId);

    void setModuleId(int moduleId);

    void syncFileList(int moduleId);
}
