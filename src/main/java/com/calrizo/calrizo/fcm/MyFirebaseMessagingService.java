/*
 * Turns incoming push messages into chat notifications. onMessageReceived reads the JSON under the
 * data key "payload" and stops unless it is a chat message. It then takes a short wake lock if the
 * device is not interactive and builds a title and text from the sender, the group and the message
 * type. A PendingIntent opens the dashboard on that conversation. The injected ConversationTracker
 * hears of every chat message and suppresses the notification when its active user id equals the
 * sender id.
 */
package com.calrizo.calrizo.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.data.query.ConversationQueries;
import com.calrizo.calrizo.network.models.chat.NotificationResponse;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsFragment;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;
import com.calrizo.raumgestalter.R;

import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Group key shared by every chat notification built below. It is public, static and not final,
     * so any code can reassign it.
     */
    public static String chatCategory = "chat";
    /**
     * Filled by AndroidInjection.inject in onCreate. It is package-private so the injector class
     * in this package can assign it directly.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Filled in onCreate. It decides whether a notification is shown, so it must be set before
     * onMessageReceived runs.
     */
    @Inject
    ConversationTracker conversationTracker;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are set before the service can
        // deliver any callback.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        // A refreshed token is only logged here and is not sent anywhere from this method.
        super.onNewToken(token);

        Timber.d("Firebase token refreshed");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Logs the whole data map, payload included, at debug level.
        Timber.d("Firebase Message Received: %s", remoteMessage.getData().toString());

        Gson gson = new Gson();
        // Serves as the fallback if parsing fails, so the later calls never run on a null
        // reference.
        NotificationResponse notificationResponse = new NotificationResponse();
        try {
            // A missing "payload" key makes requireNonNull throw. That exception, like a Gson
            // parse error, is caught below, and the default response is kept.
            notificationResponse = gson.fromJson(Objects.requireNonNull(remoteMessage.getData().get("payload")), NotificationResponse.class);
        } catch (Exception e) {
            Timber.e(e);
        }

        Timber.d(notificationResponse.toString());

        if (!notificationResponse.isChatCategory()) //only care about chat category
            return;

        // wake the screen briefly when the device is not interactive
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null && !pm.isInteractive()) {
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myApp:notificationLock");
            // The three-second timeout releases the lock by itself, so the method never needs to
            // call release.
            wakeLock.acquire(3000);
        }

        // The generic title is used unless the payload carries a non-empty sender name.
        String notificationTitle = getString(R.string.chat_message_notification_title);
        if (!TextUtils.isEmpty(notificationResponse.getSenderName()))
            notificationTitle = notificationResponse.getSenderName();
        int userId = notificationResponse.getSenderId();

        boolean toTeam = false;
        boolean isModuleMessage = false;

        // Any non-null module id marks the message as module-scoped, whatever the group name says.
        if (notificationResponse.getModuleId() != null) {
            isModuleMessage = true;
        }

        if (!TextUtils.isEmpty(notificationResponse.getGroupName())) {
            toTeam = true;
            // The group name is appended through the in_expression string: a sender "S" in group
            // "G" gives "S", then that string, then "G".
            notificationTitle += getString(R.string.in_expression) + notificationResponse.getGroupName();
        }

        String notificationText = getString(R.string.message);
        // Checked in order: attachment, then location, then text. A message of none of these types
        // keeps the generic "message" string.
        if (notificationResponse.isAttachmentType())
            notificationText = getString(R.string.attachment);
        else if (notificationResponse.isLocationType())
            notificationText = getString(R.string.location);
        else if (notificationResponse.isTextType())
            notificationText = notificationResponse.getText();

        Intent intent = DashboardActivity.newIntent(this);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK makes the
        // dashboard start in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The extras carry the sender id, the conversation id, the conversation-list fragment tag
        // and the conversation type for the dashboard to read.
        Bundle bundle = new Bundle();
        bundle.putInt("arg_user_id_for_chat", userId);
        bundle.putString("arg_conversation_id", notificationResponse.getConversationId());
        bundle.putString("arg_dashboard_fragment", ConversationsFragment.TAG);
        String conversationType;
        // Precedence is module, then group, then direct. A message with both a module id and a
        // group name gets "moduleId", while its title still names the group.
        if (isModuleMessage) conversationType = "moduleId";
        else if (toTeam) conversationType = "groupId";
        else conversationType = "userId";
        bundle.putString("arg_conversation_type", conversationType);

        intent.putExtras(bundle);
        // The request code is derived from the conversation id, so each conversation gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT replaces its extras with those of the latest message
        // in that conversation; FLAG_IMMUTABLE is required from API 31 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                Objects.hashCode(notificationResponse.getConversationId()), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //suppress the notification when the sender's chat is the active one
        conversationTracker.onNewMessage(notificationResponse.getConversationId());
        // onNewMessage runs before this check, so the tracker records the message even when no
        // notification is posted.
        if (conversationTracker.getActiveUserId() == userId) return;

        // Find out what notification id this message should have
        int notificationId = ConversationQueries.getNotificationId(notificationResponse.getConversationId());

        // From API 26 on, the channel "raumgestalter_channel" must already exist or the system
        // drops the notification. Priority 0 is PRIORITY_DEFAULT, visibility 1 is
        // VISIBILITY_PUBLIC and badge type 1 is BADGE_ICON_SMALL. Auto-cancel removes the
        // notification when it is tapped.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "raumgestalter_channel")
                        .setSmallIcon(R.drawable.ic_chat_notification_two)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_calrizo_app))
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationText)
                        .setPriority(0)
                        .setAutoCancel(true)
                        .setGroup(chatCategory)
                        .setVisibility(1)
                        .setBadgeIconType(1)
                        .setContentIntent(pendingIntent);

        notificationBuilder.build();
        // Posting with an id already in use replaces that notification. Messages that map to the
        // same id therefore show only the latest one.
        NotificationManagerCompat.from(this).notify(notificationId, notificationBuilder.build());
    }

}
