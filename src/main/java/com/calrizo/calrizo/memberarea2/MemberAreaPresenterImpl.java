/*
 * Connects a MemberAreaState repository to the member area view. onFinish subscribes to the
 * repository's address, loading and error streams on the io scheduler and delivers their values on
 * the main thread. loadContent only asks the repository to refresh, so its results come back
 * through those subscriptions. cancel disposes all of them.
 */
package com.calrizo.calrizo.memberarea2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.calrizo.calrizo.memberarea.MemberAreaState;

public class MemberAreaPresenterImpl implements MemberAreaPresenter {
    private final MemberAreaView view;
    private CompositeDisposable disposables = new CompositeDisposable();
    private final MemberAreaState repository;

    public MemberAreaPresenterImpl(MemberAreaView view, MemberAreaState repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * A true flag shows the indicator and false hides it.
     */
    private void handleRefreshState(Boolean loading) throws Exception {
        if (loading) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void onFinish() {
        // A new composite is made on each call because a disposed CompositeDisposable cannot hold
        // new subscriptions, so onFinish works again after cancel.
        disposables = new CompositeDisposable();
        disposables.add(repository.observeUrl().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(view::loadUrl));
        disposables.add(repository.observeLoading().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleRefreshState));
        disposables.add(repository.observeErrors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(view::showItem));
    }

    @Override
    public void cancel() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void loadContent() {
        // Returns at once; the new address and loading flags arrive through the streams bound in
        // onFinish.
        repository.refresh();
    }
}
