/*
 * Connects the inbox fragment to ConversationsRepository. onFinish subscribes to the repository's
 * conversation, loading and error streams and asks for the first load. After that, refresh,
 * loadMore and onSearch only trigger reloads, and their results arrive through those same streams.
 * The search text is kept here so every reload uses the latest one, and cancel ends all
 * subscriptions together.
 */
package com.calrizo.calrizo.ui.chat.conversationlist;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.chat.conversations.ConversationsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Inbox: pages the user's conversations (GET v1/chat/users/conversations) through the
 * repository, 15 first and 5 more per scroll, for the current search text.
 */
public class ConversationListPresenter implements Cancellable {

    private final ConversationsFragment view;
    private final ConversationsRepository repository;
    /**
     * Holds the three subscriptions; once it is disposed, anything added later is disposed at
     * once, so calling onFinish after cancel shows nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String search;

    public ConversationListPresenter(ConversationsFragment view, ConversationsRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Starts showing the list, the loading state and errors, and loads the first page.
     */
    @Override
    public void onFinish() {
        // observeOn delivers on the main thread because the callbacks touch views; an error is
        // logged and ends that one stream.
        disposables.add(repository.observeConversations().observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showConversations, e -> timber.log.Timber.e(e, "Error loading conversations")));
        disposables.add(repository.observeLoading().observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showListLoading, e -> timber.log.Timber.e(e, "Error loading conversations")));
        disposables.add(repository.observeErrors().observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showItem, e -> timber.log.Timber.e(e, "Error loading conversations")));
        repository.refresh(true, search);
    }

    public void refresh() {
        repository.refresh(true, search);
    }

    public void loadMore() {
        repository.refresh(false, search);
    }

    public void onSearch(String text) {
        // Empty and null both become null, so clearing the box reloads the same as having no
        // search.
        search = text == null || text.isEmpty() ? null : text;
        repository.refresh(true, search);
    }

    @Override
    public void cancel() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
