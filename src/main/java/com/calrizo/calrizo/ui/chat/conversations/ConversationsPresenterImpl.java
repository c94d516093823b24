/*
 * Drives the participant screen with RxJava. Repository calls run on the io scheduler and deliver
 * to ConversationsView on the main thread. A spinner or loading state is shown on subscribe and
 * cleared in a finally hook. Loading and conversation creation share one container that each call
 * clears first, so starting one disposes whichever other call is still running. Search query
 * changes are debounced and forwarded to the view for local filtering.
 */
package com.calrizo.calrizo.ui.chat.conversations;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.chat.conversations.ConversationsRepository;
import com.calrizo.calrizo.util.rx.RxSearchView;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Loads participants, filters them from the search view and starts conversations. The search
 * subscription has its own container; both containers are disposed in cancel.
 */
public class ConversationsPresenterImpl implements ConversationsPresenter {

  private final ConversationsView view;
  private final ConversationsRepository repository;
  /**
   * Holds at most one repository call at a time, since both entry points clear it before adding.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final CompositeDisposable searchDisposables = new CompositeDisposable();


  public ConversationsPresenterImpl(ConversationsView view, ConversationsRepository repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override public void startConversation(int uid) {
    disposables.clear();
    // archiveConversation(uid) is the call made to start a conversation. Completion opens the chat
    // for the same uid, and an error shows error_creating_chat. doFinally calls view.refreshData
    // after success, error or disposal.
    disposables.add(repository.archiveConversation(uid)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(this::onCreateSubscribed)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(view::refreshData)
        .subscribe(() -> onConversationCreated(uid), this::onCreateError));
  }

  private Disposable bindSearchQuery(SearchView view) {
    // Example: typing quickly emits once after 300 ms of quiet, and a query equal to the previous
    // one is dropped. skip(1) also drops the first value that passes these steps.
    return RxSearchView.queryTextChanges(view)
        .debounce(300, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .skip(1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this.view::filterParticipants);
  }

  private void onCreateSubscribed(Disposable d) throws Exception {
    view.showLoading();
  }

  private void onConversationCreated(int uid) throws Exception {
    view.openConversation(uid);
  }

  private void onCreateError(Throwable throwable) throws Exception {
    view.showErrorRes(R.string.error_creating_chat);
  }

  private void onLoadSubscribed(Disposable d) throws Exception {
    view.showRefresh();
  }


  private void onLoadError(Throwable throwable) throws Exception {
    view.showErrorRes(R.string.error_loading_chat);
  }


  @Override public void attachSearchView(SearchView searchView) {
    Disposable disposable = bindSearchQuery(searchView);
    // Search subscriptions live in their own container so that clearing disposables for a load
    // does not stop filtering.
    searchDisposables.add(disposable);
  }

  @Override public void onFinish() {

  }

  /**
   * The check means repeated cancel calls dispose the containers only once.
   */
  @Override public void cancel() {
    // After dispose, any later add to either container disposes the new subscription at once, so
    // calls made after cancel are cut off as soon as they are added.
    if (!disposables.isDisposed()) {
      disposables.dispose();
      searchDisposables.dispose();
    }
  }

  @Override public void loadParticipants() {
    // The spinner shows on subscribe and hideRefresh runs in doFinally, so it is cleared on
    // success, error and disposal alike.
    disposables.clear();
    disposables.add(repository.getParticipants()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(this::onLoadSubscribed)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(view::hideRefresh)
        .subscribe(view::showParticipants, this::onLoadError));
  }
}
