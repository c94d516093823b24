package com.calrizo.calrizo.memberarea;

import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.network.models.MemberAreaUrlResponse;
import com.calrizo.calrizo.group.api.memberarea.MemberAreaApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.j0.c_2;
import io.reactivex.subjects.a;
import io.reactivex.subjects.d_2;

/**
 * Represents the state of the member area.
 */
public class MemberAreaStateImpl implements MemberAreaState {

    /**
     * Each subject starts from a fixed value: an empty URL, not loading, and no errors yet.
     */
    a<String> urlSubject = a.d("");
    a<Boolean> loadingSubject = a.d(false);
    d_2<ErrorMessage> errorSubject = d_2.c();

    private final MemberAreaApi memberAreaRepository;

    public MemberAreaStateImpl(MemberAreaApi memberAreaRepository) {
        this.memberAreaRepository = memberAreaRepository;
    }

    private void showLoading(c_2 disposable) throws Exception {
         loadingSubject.onNext(true);
    }

    private void hideLoading() throws Exception {
        loadingSubject.onNext(false);
    }

    /**
     * Every failure is wrapped in an ErrorMessage before observers see it.
     */
    private void emitError(Throwable throwable) throws Exception {
        errorSubject.onNext(new ErrorMessage(throwable));
    }

    private void emitUrl(MemberAreaUrlResponse memberAreaUrlResponse) throws Exception {
        urlSubject.onNext(memberAreaUrlResponse.getUrl());
    }

    /**
     * Nothing from this chain is stored, so each call starts its own request. Overlapping calls
     * can each emit a URL or an error.
     */
    @Override
    public void refresh() {
        memberAreaRepository
                .fetchMemberAreaUrl()
                .M(io.reactivex.r0.a.c())
                .E(AndroidSchedulers.c())
                .p((this::showLoading))
                .m((this::hideLoading))
                .o((this::emitError))
                .q((this::emitUrl))
                .H();
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing their own values.
     */
    @Override
    public Observable<String> observeUrl() {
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
