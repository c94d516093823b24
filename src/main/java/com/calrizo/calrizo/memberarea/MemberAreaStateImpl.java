/*
 * Holds the member area URL, a loading flag and error events in RxJava subjects, and fills them by
 * fetching the URL through MemberAreaApi each time refresh is called. Callers get read-only views
 * of the three subjects. Each refresh starts its own request and pushes its result into them.
 */
package com.calrizo.calrizo.memberarea;

import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.network.models.MemberAreaUrlResponse;
import com.calrizo.calrizo.group.api.memberarea.MemberAreaApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Represents the state of the member area.
 */
public class MemberAreaStateImpl implements MemberAreaState {

    /**
     * Starts as an empty string, so a new observer gets "" until a fetch succeeds; after that,
     * each new observer is replayed the latest URL.
     */
    BehaviorSubject<String> urlSubject = BehaviorSubject.createDefault("");
    BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);
    /**
     * Errors are not replayed: only observers subscribed when a fetch fails receive it.
     */
    PublishSubject<ErrorMessage> errorSubject = PublishSubject.create();

    private final MemberAreaApi memberAreaRepository;

    public MemberAreaStateImpl(MemberAreaApi memberAreaRepository) {
        this.memberAreaRepository = memberAreaRepository;
    }

    /**
     * Takes the Disposable only to match the consumer that doOnSubscribe expects; the value is not
     * used.
     */
    private void showLoading(Disposable disposable) throws Exception {
         loadingSubject.onNext(true);
    }

    private void hideLoading() throws Exception {
        loadingSubject.onNext(false);
    }

    private void emitError(Throwable throwable) throws Exception {
        errorSubject.onNext(new ErrorMessage(throwable));
    }

    private void emitUrl(MemberAreaUrlResponse memberAreaUrlResponse) throws Exception {
        urlSubject.onNext(memberAreaUrlResponse.getUrl());
    }

    @Override
    public void refresh() {
        // doOnSubscribe sits below subscribeOn, so the loading flag goes true on the thread that
        // calls refresh, while the later callbacks run on the main thread. doFinally runs after
        // the success or error callbacks further down, so the URL or error is emitted before
        // loading returns to false.
        memberAreaRepository
                .fetchMemberAreaUrl()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((this::showLoading))
                .doFinally((this::hideLoading))
                .doOnError((this::emitError))
                .doOnSuccess((this::emitUrl))
                .subscribe();
    }

    @Override
    public Observable<String> observeUrl() {
        // hide() stops callers from casting back to the subject and pushing values into it.
        return urlSubject.hide();
    }

    @Override
    public Observable<Boolean> observeLoading() {
        return loadingSubject.hide();
    }

    @Override
    public Observable<ErrorMessage> observeErrors() {
        return errorSubject.hide();
    }
}
