/*
 * Builds the chat page URL from the first stored file path's subdomain and the session, asks the
 * view to load it and records the active user and conversation in ConversationTracker. onFinish,
 * called once the fragment's view is set up, does the build and the load; cancel resets the
 * tracked user to -1. getChatUrl and getChatHost let the fragment decide which links stay inside
 * the WebView. Both stay empty until a file path exists.
 */
package com.calrizo.calrizo.ui.chat.webview;

import android.net.Uri;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;

public class ChatWebPresenterImpl implements ChatWebPresenter {

  private final ChatWebView view;
  private final int userId;
  private final int openedFrom;
  private final AuthSession session;
  private final String conversationType;
  private final String conversationId;
  /**
   * Empty until buildChatUrl runs with a stored file path; it then holds the full URL including
   * its query parameters.
   */
  private String chatUrl = "";
  /**
   * Set by ChatWebPresenterImpl_Injector after construction; onFinish and cancel both dereference
   * it.
   */
  ConversationTracker navigator;

  /**
   * Host plus chat path without scheme or query; the fragment compares it against each link's host
   * and path.
   */
  private String chatHost = "";

  public ChatWebPresenterImpl(ChatWebView view,
                              AuthSession session,
                              int userId,
                              int openedFrom,
                              String conversationType,
                              String conversationId) {
    this.view = view;
    this.session = session;
    this.userId = userId;
    this.openedFrom = openedFrom;
    this.conversationType = conversationType;
    this.conversationId = conversationId;
  }

  private void buildChatUrl(){
    FilePathDb filePath = RealmQueries.getFirstFilePath();
    // Without a stored file path, URL and host stay empty and nothing is loaded.
    if (filePath == null) return;
    chatUrl = "https://" + filePath.getSubdomainName() + ".acme.example/chat";
    chatHost = filePath.getSubdomainName() + ".acme.example/chat";
    // Drops the trailing slash
    String apiUrl = "https://api.acme.example/".substring(0, 24);
    String token = session.refreshAccessToken();
    Uri.Builder builder = Uri
        .parse(chatUrl)
        .buildUpon()
        .appendQueryParameter("token", token)
        .appendQueryParameter("apiUrl", apiUrl);

    // conversationType is the query parameter name. For a chat opened from the participant list it
    // is userId, so user 42 adds userId=42.
    if (userId != -1) {
      builder.appendQueryParameter(conversationType, ""+userId);
    }

    // -1 omits the parameter; 2 maps to contact_card_participants and any other value to
    // contact_card_responsible.
    if (openedFrom != -1) {
      builder.appendQueryParameter(
          "opened_from", openedFrom == 2 ? "contact_card_participants" : "contact_card_responsible");
    }

    this.chatUrl = builder.build().toString();

    openChat();
  }

  @Override public String getChatUrl() {
    return chatUrl;
  }

  @Override public CharSequence getChatHost() {
    return chatHost;
  }

  @Override public void onFinish() {
    session.getAuth0Client();
    this.buildChatUrl();
    // The tracker is updated even when no URL could be built.
    navigator.setActiveUserId(userId);
    if(conversationId != null){
      navigator.setActiveConversationId(conversationId);
    }
  }

  @Override public void cancel() {
    navigator.setActiveUserId(-1);
  }

  @Override public void openChat() {
    view.loadUrl(chatUrl);
  }

  @Override public void onPageLoaded() {

  }
}
