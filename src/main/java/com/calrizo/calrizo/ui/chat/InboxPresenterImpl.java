/*
 * Drives the inbox screen. onFinish either shows the inbox at once or first marks the user's
 * conversation read through ChatApi and then shows it. The subscription is kept in a
 * CompositeDisposable that cancel disposes.
 */
package com.calrizo.calrizo.ui.chat;

import com.calrizo.calrizo.chat.ChatApi;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InboxPresenterImpl implements InboxPresenter {

    private final int userId;
    private final int basicExtra;
    private final InboxView view;
    private final ChatApi repository;
    private final String conversationType;

    private CompositeDisposable disposables = new CompositeDisposable();

    public InboxPresenterImpl(InboxView view, int userId, int basicExtra, String conversationType, ChatApi repository) {
        this.view = view;
        this.userId = userId;
        this.basicExtra = basicExtra;
        this.conversationType = conversationType;
        this.repository = repository;
    }

    @Override
    public int getBasicExtra() {
        return basicExtra;
    }

    @Override
    public void onFinish() {
        // A basic extra of -1 skips the network call; any other value, such as 0 or 5, marks the
        // conversation read before showing.
        if (basicExtra == -1) {
            view.showInbox();
        } else {
            // Runs the call on the io scheduler and delivers on the main thread. Loading shows on
            // subscribe, refreshData runs on success or error, showInbox runs only on success, and
            // on error the view shows a message and closes. The empty error handler keeps RxJava
            // from treating the error as unhandled, since doOnError already reacted.
            Disposable disposable = repository.markConversationRead(userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::onLoadStarted)
                    .doFinally(view::refreshData)
                    .doOnError(this::onLoadError)
                    .subscribe(view::showInbox,
                            throwable -> {
                            }
                    );
            disposables.add(disposable);
        }
    }

    @Override
    public String getConversationType() {
        return conversationType;
    }

    @Override
    public void cancel() {
        // Once disposed, a CompositeDisposable disposes anything added later, so calling onFinish
        // after cancel leaves no running work.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override public int getUserId() {
        return userId;
    }

    private void onLoadStarted(Disposable disposable) throws Exception {
        view.showLoading();
    }

    /**
     * Shows the error with the generic error string and closes the screen, so a failed mark-read
     * never reaches the inbox.
     */
    private void onLoadError(Throwable e) throws Exception {
        view.showItem(new ErrorMessage(e, R.string.error));
        view.close();
    }
}
