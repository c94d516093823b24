package com.calrizo.calrizo.ui.module.more;

import com.calrizo.calrizo.base.ResultCallback;

/**
 * Each call starts one sync step; answers arrive through the added MorePresenterView.
 */
public interface MoreLoader extends ResultCallback<MorePresenterView> {
    void cancelLoading();

    void loadModuleDetails(int i);

    void loadParticipants(int i);

    void loadSchedule(int i);

    void setModuleId(int i);

    void syncFileList(int i);
}
