/*
 * Starts a password reset for the current user's email through one of two network paths chosen by
 * the session, and reports progress, success and failure to the ResetPasswordScreen. Login apps
 * use resetWithSubdomain, an RxJava call run on the io scheduler and observed on the main thread,
 * whose subscription is kept in a CompositeDisposable that cancel disposes. Other apps use
 * sendRequest, a Retrofit enqueue whose callback is not added to those disposables. Both paths
 * show loading before the request starts and hide progress once it ends.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.group.PasswordChangeApi;
import com.calrizo.calrizo.network.models.PasswordReset;
import com.calrizo.calrizo.network.models.ResetPasswordRequest;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {
    private final AuthSession session;
    private final PasswordChangeApi api;
    private final CalriZoApi resetApi;
    private final ResetPasswordScreen view;

    /**
     * Once disposed, a CompositeDisposable disposes anything added later straight away, so after
     * cancel the subdomain path can no longer deliver results.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    ResetPasswordPresenterImpl(AuthSession session, PasswordChangeApi api, CalriZoApi resetApi,
                               ResetPasswordScreen view) {
        this.session = session;
        this.api = api;
        this.resetApi = resetApi;
        this.view = view;
    }

    /**
     * Its signature fits doOnSubscribe's consumer; the Disposable argument is ignored.
     */
    private void showProgress(Disposable disposable) throws Exception {
        view.showLoadingProgress();
    }

    /**
     * Its signature fits doOnError's consumer; every error shows the same failed-reset string
     * through the view's showProgress, whatever the Throwable is.
     */
    private void showError(Throwable e) throws Exception {
        view.showProgress(R.string.failed_reset_password);
    }

    private void sendRequest(ResetPasswordRequest request) {
        view.showLoadingProgress();
        api.changePassword(request).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
                view.showProgress(R.string.failed_reset_password);
                view.hideProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit counts only HTTP 2xx responses as successful; any other status is
                // handled like a network failure, with the error message and then hidden progress.
                if (response.isSuccessful()) {
                    timber.log.Timber.d("Password reset link sent");
                    view.hideProgress();
                    // Progress is hidden before onResetLinkSent, because the fragment navigates
                    // back in that callback.
                    view.onResetLinkSent();
                } else {
                    view.showProgress(R.string.failed_reset_password);
                    view.hideProgress();

                }
            }
        });
    }

    private void resetWithSubdomain(String email) {
        FilePathDb dataBaseModel = RealmQueries.getFirstFilePath();
        // With no stored file-path record there is no subdomain, so nothing is sent, no progress
        // is shown and the view is never told.
        if (dataBaseModel != null) {
            String subdomain = dataBaseModel.getSubdomainName();
            PasswordReset passwordReset = new PasswordReset(email);
            // doFinally hides progress after success, error or disposal. doOnError shows the
            // failure message, and a completed request calls onResetLinkSent.
            disposables.add(resetApi.requestPasswordReset(subdomain, passwordReset)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showProgress)
                    .doFinally(view::hideProgress)
                    .doOnError(this::showError)
                    .subscribe(view::onResetLinkSent));
        }
    }

    @Override
    public void requestReset() {
        String email = RealmQueries.getCurrentUserEmail();
        // Login apps reset through the subdomain endpoint, others send a reset request with the session's client data
        if (session.isLoginApp()) {
            resetWithSubdomain(email);
        } else {
            String clientId = session.getClientId();
            String brandKey = session.getConnectionName();
            sendRequest(new ResetPasswordRequest(clientId, email, brandKey));
        }
    }

    @Override
    public void cancel() {
        // Disposing stops an in-flight subdomain request so its callbacks no longer reach the
        // view; a Retrofit request already enqueued still reports back.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
