/*
 * Presenter for the reset-password screen: it recognises the tenant's success redirect and
 * exchanges the refresh token it carries through TenantSetupGateway.verifyUser. The call runs on
 * the io scheduler and delivers results on the main thread. It shows loading on subscribe, closes
 * the view on success, logs errors and calls refreshData at the end. The subscription is kept in a
 * CompositeDisposable.
 */
package com.calrizo.calrizo.ui.resetpassword;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.tenant.TenantSetupGateway;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.PasswordChangeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {

    private final PasswordChangeApi settings;
    private final TenantSetupGateway refreshUseCase;
    private final ResetPasswordView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final AuthSession authRepository;
    private final CalriZoApi tokenService;

    ResetPasswordPresenterImpl(final AuthSession authRepository, final PasswordChangeApi settings, final CalriZoApi tokenService,
        final TenantSetupGateway refreshUseCase, final ResetPasswordView view) {
        this.authRepository = authRepository;
        this.settings = settings;
        this.tokenService = tokenService;
        this.refreshUseCase = refreshUseCase;
        this.view = view;
    }

    private void showLoadingIndicator(final Disposable disposable) throws Exception {
        view.showLoading();
    }

    /**
     * The emitted Boolean is ignored; any successful emission closes the view.
     */
    private void onRefreshDone(final Boolean aBoolean) throws Exception {
        view.close();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void handleSuccessUrl(final String url) {
        // the token is everything after the refresh_token= parameter
        final String substring = url.substring(url.indexOf("refresh_token=") + "refresh_token=".length());

        // doFinally runs after success, error or disposal, so refreshData follows every attempt.
        disposables.add(
            refreshUseCase.verifyUser(substring)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe(this::showLoadingIndicator)
                    .doFinally(view::refreshData)
                    .subscribe(this::onRefreshDone, timber.log.Timber::e));
    }

    @Override
    public boolean isSuccessUrl(final String url) {
        final FilePathDb realmFile = RealmQueries.getFirstFilePath();
        final String tenantUrl = "https://" + ((realmFile != null) ? realmFile.getSubdomainName() : "");
        return url.contains("/success?refresh_token=") && url.contains(tenantUrl);
    }
}
