/*
 * Mediates between the profile screen and its router. onFinish registers this presenter as the
 * router's listener, starts the router and binds its view. The router's outcomes arrive through
 * the ProfileView callbacks, and most of them update the screen and end with refreshData. cancel
 * stops the router and removes the listener.
 */
package com.calrizo.calrizo.ui.profile;

import android.content.Intent;

import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController.CancelCallback;
import com.calrizo.raumgestalter.R;

public class ProfilePresenterImpl implements ProfilePresenter, ProfileView, CancelCallback {


    private final ProfileScreen view;
    private final ProfileRouter router;
    private final AppSettings dataSource;


    ProfilePresenterImpl(ProfileScreen viewManager, ProfileRouter router, AppSettings dataSource) {
        this.view = viewManager;
        this.router = router;
        this.dataSource = dataSource;

    }



    @Override
    public void onFinish() {

        // Registration comes before onStart, so the presenter is already a listener when the
        // router starts.
        router.addListener(this);
        router.onStart();
        router.bindView();


    }



    @Override
    public void showRefreshing() {
        view.showErrorRes(R.string.refreshing_profile);

        // Asks the screen to handle the get-profile intent and passes this presenter along with
        // it.
        view.onModuleResult(this, IntentFactory.createGetProfileIntent());
    }

    @Override
    public void onRefreshSucceeded() {
        view.refreshOverview();
        view.refreshData();
    }

    @Override
    public void showLoadError(Throwable error) {
        view.refreshData();

        // Load failures pair the error with the failed_loading_profile message, while update
        // failures wrap the error alone.
        view.showItem(new ErrorMessage(error, R.string.failed_loading_profile));
    }

    @Override
    public void showUpdateError(Throwable error) {
        view.showItem(new ErrorMessage(error));
        view.reloadOverview();
        view.refreshData();
    }

    @Override
    public void onUpdateSucceeded() {

        view.reloadOverview();

        view.refreshData();
    }


    @Override
    public void onSaveSucceeded() {
        view.refreshOverview();
        view.refreshData();
    }

    @Override
    public void hideProgress() {
        view.showLoading();
    }

    @Override
    public void cancel() {
        // The router is cancelled first, and only then given this presenter through removeListener.
        router.cancel();
        router.removeListener(this);
    }


    @Override
    public void onCancel(Intent data) {
        router.routeIntent(data);
    }

}
