/*
 * Builds a participant card for a user with id 4, taps the first action in its action row, and
 * builds the inbox from the intent that tap started. It waits until the chat fragment's web view
 * has loaded a URL with a token and that user id. It then asks the server's conversation list
 * whether a two-person conversation that includes user-4 now exists.
 */
package com.calrizo.calrizo.people;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewFragment;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.raumgestalter.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A member's card (opened as the group members screen opens it) -> "Start conversation" -> the
 * inbox opens (here: starts) the conversation with that user on the server, marks it read and opens
 * the chat web app for that user with the access token.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void startConversationOpensTheChatForThatUserWithTheToken() throws Exception {
        DashboardActivity dashboard = PeopleFlow.dashboard();
        // The user is built in memory with only an id and a name. The id 4 is what both the chat
        // URL check and the server check look for.
        UserDb david = new UserDb();
        david.setId(4);
        david.setFirstName("David");
        david.setLastName("Roth");
        ParticipantActivity card = Robolectric.buildActivity(ParticipantActivity.class,
                ParticipantActivity.createIntent(dashboard, -1, new Participant(david))).setup().get();

        // The first child of the placeholder is taken as the start-conversation action, so the
        // order of the actions in that row decides which button is clicked.
        ViewGroup actions = card.findViewById(R.id.social_media_placeholder);
        AppFlow.assertShown("start conversation", actions.getChildAt(0));
        actions.getChildAt(0).performClick();
        Intent chat = AppFlow.waitForStarted(card, InboxActivity.class);
        // Robolectric only records the started intent, so the inbox is built from it here.
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, chat).setup().get();

        AppFlow.waitFor("the chat page", () -> {
            ChatWebViewFragment fragment = (ChatWebViewFragment) inbox.getSupportFragmentManager().findFragmentByTag(ChatWebViewFragment.TAG);
            // The fragment and its view may not exist yet on early polls, so the wait returns
            // false instead of failing on null.
            if (fragment == null || fragment.getView() == null) {
                return false;
            }
            String url = shadowOf((WebView) fragment.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
            // Both parts must be present: a URL with a token but another user id would mean the
            // wrong chat opened.
            return url != null && url.contains("/chat?token=") && url.contains("userId=4");
        });
        // Robolectric's WebView measures to 0x0, so the space the page gets is its refresh wrapper's.
        AppFlow.assertShown("the chat page", (android.view.View) inbox.getSupportFragmentManager()
                .findFragmentByTag(ChatWebViewFragment.TAG).getView().findViewById(R.id.web_view).getParent());
        // Anna and David had no conversation of their own: opening the chat started it.
        boolean started = false;
        // The list is fetched after the page has loaded, so a conversation created while opening
        // the chat is already in it.
        for (JsonElement c : JsonParser.parseString(PeopleFlow.get(api.baseUrl(), "v1/chat/users/conversations"))
                .getAsJsonObject().getAsJsonArray("data")) {
            String people = c.getAsJsonObject().get("participants").toString();
            // The participants array is searched as JSON text including the quotes, so "user-4"
            // cannot match an id such as "user-42". The size of 2 rules out larger conversations,
            // and the OR over all entries means one match is enough.
            started |= c.getAsJsonObject().getAsJsonArray("participants").size() == 2 && people.contains("\"user-4\"");
        }
        assertTrue(started);
    }
}
