/*
 * Loads the chat conversation list page by page and publishes it through RxJava subjects. refresh
 * resets or keeps the paging state, then subscribes to a new offset subject, and concatMap turns
 * each value it emits into a server request. Each kept page is converted into list items, stored,
 * and appended to the shared list. Its offset is then fed back into the subject, which requests
 * the next page until updateOffset completes the subject. The accumulated list, a loading flag and
 * errors are exposed as separate streams that callers observe independently of refresh.
 */
package com.calrizo.calrizo.chat.conversations;

import android.text.TextUtils;

import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.domain.storage.chat.ConversationStore;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.chat.ChatParticipantResponse;
import com.calrizo.calrizo.network.models.chat.ConversationsPageResponse;
import com.calrizo.calrizo.network.models.chat.ConversationsResponse;
import com.calrizo.calrizo.chat.ChatApi;
import com.calrizo.calrizo.ui.chat.conversations.adapter.ConversationItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class ConversationsRepositoryImpl implements ConversationsRepository {

    /**
     * Items asked for per request: 15 for a first page and 5 for later requests. setPaging and
     * updateOffset change it, and fetchNextPage reads it when each request is built.
     */
    private int pageSize = 15;
    /**
     * Last offset returned by the server; it is reset to 0 on a first-page refresh and becomes the
     * starting value of the next offset subject.
     */
    Long offset = 0L;
    /**
     * Replaced on each refresh; its emissions drive the requests, and completing it ends that
     * refresh's paging.
     */
    private BehaviorSubject<Long> offsetSubject = BehaviorSubject.create();

    /**
     * All items loaded since the last first-page refresh, guarded by synchronizing on the list
     * itself.
     */
    private final List<ConversationItem> conversations = new ArrayList<>();
    private final ChatApi api;
    private final ConversationStore conversationStore;
    private final AppSettings settings;
    private final BehaviorSubject<List<ConversationItem>> conversationsSubject;
    private final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);
    private final AuthSession session;
    private final PublishSubject<ErrorMessage> errorSubject = PublishSubject.create();
    /**
     * Set when a response repeats the current offset or has none; the filter in fetchPage then
     * drops that response.
     */
    private boolean endReached = false;

    public ConversationsRepositoryImpl(ChatApi api,
                                       ConversationStore conversationStore,
                                       AppSettings settings,
                                       AuthSession session) {
        this.api = api;
        this.conversationStore = conversationStore;
        this.settings = settings;
        this.conversationsSubject = BehaviorSubject.createDefault(new ArrayList<>());
        this.session = session;
    }

    /**
     * Builds one item per response, keeping their order. Example: a sender id ending "-7" gives 7;
     * if that differs from the getUnreadCount value, the item is unread unless some readBy entry
     * also ends in that value.
     */
    private List<ConversationItem> toConversationItems(List<ConversationsResponse> responses) {
        List<ConversationItem> items = new ArrayList<>();
        int userIdRead = api.getUnreadCount();

        for (ConversationsResponse response : responses) {
            String userId = "";
            String photoUrl = "";
            String chatName = "";
            // The last message counts as read when there is none, when the user sent it
            // or when the user is among its readers; unparsable ids count as unread.
            boolean lastMessageRead = true;
            try {
                if (response.getLastMessage() != null) {
                    String senderId = response.getLastMessage().getSenderId();
                    // Takes the text after the last '-', or the whole id when there is none; a
                    // null id or a non-numeric suffix throws and is handled by the catch below.
                    int senderUserId = Integer.parseInt(senderId.substring(senderId.lastIndexOf("-") + 1));
                    if (senderUserId != userIdRead) {
                        lastMessageRead = false;
                        for (String i : response.getLastMessage().getReadBy()) {
                            String idRead = i.substring(i.lastIndexOf("-") + 1);
                            int messageIdRead = Integer.parseInt(idRead);
                            if (messageIdRead == userIdRead) {
                                lastMessageRead = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                lastMessageRead = false;
                Timber.e(e, "Error reading last message");
            }
            // A non-empty subject names the chat and leaves user id and photo blank. Otherwise the
            // fields come from participants whose parsed id differs from the compared value, and
            // when there are several, the last one wins.
            if (!TextUtils.isEmpty(response.getSubject())) {
                chatName = response.getSubject();
                userId = "";
                photoUrl = "";
            } else {
                for (ChatParticipantResponse participant : response.getParticipants()) {
                    int userParticipantId = participant.getParsedUserId();
                    if (userIdRead == userParticipantId) {
                        continue;
                    }
                    userId = participant.getUserId();
                    chatName = participant.getFullName();
                    photoUrl = participant.getImageUrl();
                }
            }

            if (!TextUtils.isEmpty(response.getPhotoUrl())) {
                if (!response.getPhotoUrl().startsWith("https://")) {
                    String files = RealmQueries.getFirstFilePath().getSubdomainName();
                    photoUrl = "https://" + files + ".learnhub.example/" + response.getPhotoUrl();
                }else {
                    photoUrl = response.getPhotoUrl();
                }
            }

            String prefix = "";
            // A group uses the module or group prefix and replaces userId with "moduleId-" plus
            // the module id, or with the conversation id. Other chats keep the participant's user
            // id under the userId prefix.
            if (response.isGroup()) {
                prefix = response.isModule() ? "moduleId" : "groupId";
                userId = response.isModule() ? "moduleId-" + response.getModuleId() : response.getId();
            }else{
                prefix = "userId";
            }

            // Uses the last message time when there is one, otherwise the conversation's creation
            // time.
            long createdAt = response.getLastMessage() != null ?
                    response.getLastMessage().getCreatedAt() : response.getCreatedAt();

            // The last argument is 0 when the last message counts as read and 1 otherwise; the
            // text and attachment URL stay null without a last message.
            ConversationItem item = new ConversationItem(response.getId(),
                    chatName, response.getLastMessage() != null ? response.getLastMessage().getText() : null, response.getLastMessage() != null && response.getLastMessage().getAttachmentResponse() != null ? response.getLastMessage().getAttachmentResponse().getUrl() : null, createdAt, photoUrl, userId, prefix,
                    lastMessageRead == true ? 0 : 1);
            items.add(item);
        }

        return items;
    }

    /**
     * The server gets no offset for a first request (offset 0). updateOffset runs before the
     * filters, so even a final response that is dropped still completes the offset subject.
     */
    private Observable<List<ConversationItem>> fetchPage(String userKey, int pageSize, String search, Long offsetLong) {

        // Cleared when concatMap builds the request, before its response arrives, so the end flag
        // from an earlier page does not drop this one.
        endReached = false;
        return api.getConversations(userKey, pageSize, search, offsetLong == 0 ? null : offsetLong)
                .doOnNext(response -> updateOffset(offsetLong, response))
                .filter(this::isNotAtEnd)
                .filter(response -> response.getData() != null)
                .map(this::toPage);
    }

    /**
     * Returns the session's refreshed access token; refresh gets it once and reuses it for every
     * page of that refresh.
     */
    private String getUserKey() {
        session.getAuth0Client();
        return session.refreshAccessToken();
    }

    // Ends paging when the offset repeats or enough items arrived; otherwise asks for a further small page.
    private void updateOffset(Long previousOffset, ConversationsPageResponse response) throws Exception {
            // Example: a first request at offset 0 returns offset 15 with 15 items, so offset
            // becomes 15 and the subject completes. With 8 items instead, the offset moved from
            // the request's 0, so pageSize drops to 5 and the value from toPage requests 5 items
            // from 15.
            if (response.getOffset() != null && !response.getOffset().equals(offset)) {
                offset = response.getOffset();
                // The list size still excludes this page, because toPage appends only after this
                // check.
                if (conversations.size() >= 15 || response.getData().size() >= 15) {
                    offsetSubject.onComplete();
                } else {
                    // If the offset moved and the page was short, the next request, pushed by
                    // toPage, takes 5 more items from the new offset.
                    if (response.getOffset() != null && !response.getOffset().equals(previousOffset)) {
                        if (response.getData().size() < 15) {
                            pageSize = 5;
                        }
                    } else {
                        // Reached when the offset differs from the stored one but equals the one
                        // this request used; paging then ends.
                        offsetSubject.onComplete();
                    }
                }
            } else {
                // A null or unchanged offset marks the end; this response is filtered out and its
                // items are never added.
                endReached = true;
                offsetSubject.onComplete();
            }
    }

    private boolean isNotAtEnd(ConversationsPageResponse response) throws Exception {
        return !endReached;
    }

    /**
     * Stores the page's items, then appends them under the lock and stores the whole accumulated
     * list.
     */
    private List toPage(ConversationsPageResponse response) throws Exception {
        List<ConversationItem> items = toConversationItems(response.getData());
        conversationStore.saveConversations(items);
        synchronized (conversations) {
            conversations.addAll(items);
            conversationStore.saveConversations(conversations);
            // A copy of the list is emitted, so references held by observers do not see later
            // pages and clears.
            conversationsSubject.onNext(new ArrayList<>(conversations));
        }
        // Feeding the returned offset back makes concatMap request the next page; if updateOffset
        // already completed the subject, the subject ignores this value.
        offsetSubject.onNext(response.getOffset());
        return items;
    }

    /**
     * Called through doOnSubscribe; onLoadFinished runs through doFinally, so the flag returns to
     * false after completion, error or disposal.
     */
    private void onLoadStarted(Disposable disposable) throws Exception {
        loadingSubject.onNext(true);
    }

    private void onLoadFinished() throws Exception {
        loadingSubject.onNext(false);
    }

    private Observable<List<ConversationItem>> fetchNextPage(String userKey, String search, Long offset) throws Exception {
        return fetchPage(userKey, pageSize, search, offset);
    }

    /**
     * Wraps each paging error for observeErrors; the publish subject delivers it only to observers
     * subscribed at that moment.
     */
    private void onLoadFailed(Throwable error) throws Exception {
        errorSubject.onNext(new ErrorMessage(error));
    }

    /**
     * A first page resets the offset to 0 and empties the list; a later page keeps both and asks
     * for 5 items.
     */
    private void setPaging(boolean firstPage) {
        pageSize = firstPage ? 15 : 5;
        if (firstPage) {
            offset = 0L;
            synchronized (conversations) {
                conversations.clear();
            }
        }
    }

    @Override
    public Single<List<Participant>> getParticipants() {
        // Turns each user response into a Participant, in the same order.
        return api.getUsers()
                .map(participantResponses -> {
                    List<Participant> participants = new ArrayList<>();
                    for (UserResponse user : participantResponses) {
                        Participant participant = new Participant(user);
                        participants.add(participant);
                    }
                    return participants;
                });
    }

    @Override
    public Observable<Boolean> observeLoading() {
        // hide stops callers from pushing values into the subject; a new observer first gets the
        // latest flag, which is false before any load.
        return loadingSubject.hide();
    }

    @Override
    public void refresh(boolean firstPage, String search) {
        // The offset subject is created after setPaging, so its first value (0 on a first page)
        // starts the chain. subscribeOn moves that subscription and the first request onto the io
        // scheduler.
        setPaging(firstPage);
        String userKey = getUserKey();
        offsetSubject = BehaviorSubject.createDefault(offset);
        Observable<List<ConversationItem>> observable = offsetSubject.hide()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::onLoadStarted)
                .doFinally(this::onLoadFinished)
                .concatMap(offsetLong -> fetchNextPage(userKey, search, offsetLong))
                .doOnError(this::onLoadFailed);

        // The Disposable is not kept, so the chain runs until the offset subject completes or an
        // error occurs.
        observable.subscribe();

    }

    @Override
    public Observable<ErrorMessage> observeErrors() {
        return errorSubject.hide();
    }

    @Override
    public io.reactivex.Completable archiveConversation(int id) {
        // Delegates to markConversationRead with the given id.
        return api.markConversationRead(id);
    }

    @Override
    public Observable<List<ConversationItem>> observeConversations() {
        // New observers get the latest copy of the list, which is an empty list before any page
        // loads.
        return conversationsSubject.hide();
    }
}
