/*
 * Feeds the messaging service with RemoteMessages built from a Bundle that holds one "payload"
 * JSON string, then reads the posted notifications through the NotificationManager shadow. The
 * first test checks that a non-chat category posts nothing and that a chat message posts one
 * notification with its title, text, channel and a content intent that opens the dashboard's
 * conversations. The second test sets the service's conversationTracker to an active user first: a
 * message from that user posts nothing, while another sender's still posts.
 */
package com.calrizo.calrizo.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.testing.AppFlow;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsFragment;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A chat push (FCM data message with a "payload") becomes a notification that opens the
 * conversations of the dashboard; other categories post nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {
    /**
     * Cast to the app's own Application class; both tests take the notification manager from it.
     */
    private final CalriZoEduApp app = (CalriZoEduApp) RuntimeEnvironment.getApplication();

    /**
     * Wraps a JSON string as the "payload" data entry of a RemoteMessage, the form the service
     * reads.
     */
    private RemoteMessage push(String payload) {
        Bundle data = new Bundle();
        data.putString("payload", payload);
        return new RemoteMessage(data);
    }

    @Test
    public void aChatMessagePostsANotificationThatOpensTheConversations() {
        // The service is created directly rather than started by Firebase, so onMessageReceived is
        // called by the test itself.
        MyFirebaseMessagingService service = AppFlow.service(MyFirebaseMessagingService.class, null).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        service.onMessageReceived(push("{\"category\":\"news\",\"text\":\"x\"}"));
        // The "news" category must post nothing, so the count stays 0.
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(push("{\"category\":\"chat\",\"conversationId\":\"c-7\",\"senderId\":\"user-12\","
                + "\"senderName\":\"Max Frei\",\"type\":\"text\",\"text\":\"See you at the tour\"}"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's title is the senderName and its text is the message text.
        assertEquals("Max Frei", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See you at the tour", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("raumgestalter_channel", notification.getChannelId());

        // The saved intent is the one wrapped in the PendingIntent, which shows where a tap leads.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ConversationsFragment.TAG, open.getStringExtra("arg_dashboard_fragment"));
        assertEquals("c-7", open.getStringExtra("arg_conversation_id"));
        // senderId "user-12" becomes the integer 12, the number after the "user-" prefix; -1 would
        // mean the extra is missing.
        assertEquals(12, open.getIntExtra("arg_user_id_for_chat", -1));
        // A message from a single sender opens as a "userId" conversation.
        assertEquals("userId", open.getStringExtra("arg_conversation_type"));
    }

    @Test
    public void aMessageOfTheOpenChatLeavesTheShownNotificationOpeningItsOwnConversation() {
        MyFirebaseMessagingService service = AppFlow.service(MyFirebaseMessagingService.class, null).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        service.conversationTracker.setActiveUserId(13); // the chat with user 13 is open, as the chat screen sets it

        service.onMessageReceived(push("{\"category\":\"chat\",\"conversationId\":\"c-7\",\"senderId\":\"user-12\","
                + "\"senderName\":\"Max Frei\",\"type\":\"text\",\"text\":\"See you at the tour\"}"));
        service.onMessageReceived(push("{\"category\":\"chat\",\"conversationId\":\"c-8\",\"senderId\":\"user-13\","
                + "\"senderName\":\"Lea Kurz\",\"type\":\"text\",\"text\":\"Room 101\"}"));

        assertEquals(1, shadowOf(manager).size()); // the open chat's message posts nothing
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The one notification left must be the first message's, with conversation c-7 and user
        // 12, not the open chat's c-8.
        assertEquals("c-7", open.getStringExtra("arg_conversation_id"));
        assertEquals(12, open.getIntExtra("arg_user_id_for_chat", -1));
    }
}
