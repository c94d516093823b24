/*
 * Outcome callbacks that ProfilePresenterImpl implements and registers with the router: refresh,
 * load, save and update results, plus progress.
 */
package com.calrizo.calrizo.ui.profile;

import com.calrizo.calrizo.base.Payload;

public interface ProfileView extends Payload {

    void onRefreshSucceeded();

    void showRefreshing();

    void showLoadError(Throwable error);

    void onSaveSucceeded();

    void showUpdateError(Throwable error);


    void onUpdateSucceeded();

    void hideProgress();

}
