/*
 * Feeds chat push payloads directly into the notification helper and reads back what the shadow
 * notification manager holds. The push method builds each payload as JSON text, and each chat's
 * notification is looked up under the hash code of its channel url. Pushes accumulate in a store
 * shared by the whole process, which is why it is cleared before each test. The second test checks
 * that clearing one chat removes the others too, and that the next push posts them again.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import common.ChatNotificationChecker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat pushes: each chat's messages grouped into one notification that opens the chat, a summary over chats. */
@RunWith(RobolectricTestRunner.class)
public class ChatPushNotificationTest {

    /** The stored chats outlive a test (the key-value store is one for the process). */
    @Before
    public void clearStoredChats() {
        ChatNotificationHelper.clearNotifications(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void pushesGroupByChatOpenItAndSkipTheOpenChatAndUnsupportedMessages() {
        Context context = ApplicationProvider.getApplicationContext();
        // Two pushes to the same channel url stack as two messages in one notification, not as two
        // separate notifications.
        ChatNotificationHelper.makeChatNotification(context, push("g1", "League friends", "GROUP_CHAT", "Hi", ""));
        ChatNotificationHelper.makeChatNotification(context, push("g1", "League friends", "GROUP_CHAT", "Who is captain?", ""));

        Notification group = notification("g1");
        // EXTRA_MESSAGES holds the messaging-style history, with one entry per push received for
        // this chat.
        assertEquals(2, group.extras.getParcelableArray(Notification.EXTRA_MESSAGES).length);
        // The content intent carries the chat's deep link in its url query parameter; a group chat
        // uses the chat path, while the DM type uses its own path, as the next check shows.
        assertEquals("https://www.sportsapp.example/chat?groupId=g1", shadowOf(group.contentIntent).getSavedIntent().getData().getQueryParameter("url"));

        ChatNotificationHelper.makeChatNotification(context, push("d1", "", "DM", "Hello", ""));
        assertEquals("https://www.sportsapp.example/DM?groupId=d1", shadowOf(notification("d1").contentIntent).getSavedIntent().getData().getQueryParameter("url"));
        // The summary counts every stored message across chats: two in g1 plus one in d1 make
        // three messages from two chats.
        assertEquals("3 messages from 2 chats", String.valueOf(notification("231").extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT)));

        // A message type this version can't show, and a push for the chat on screen, post nothing.
        ChatNotificationHelper.makeChatNotification(context, push("g2", "Other", "GROUP_CHAT", "Poll", "POLL_MESSAGE"));
        ChatNotificationChecker.setOpenChatId("g3");
        ChatNotificationHelper.makeChatNotification(context, push("g3", "Open", "GROUP_CHAT", "Hi", ""));
        // An id that was never posted returns null from the shadow manager.
        assertNull(notification("g2"));
        assertNull(notification("g3"));
    }

    @Test
    public void aChatWindowOpeningPostsTheOtherChatsAgainOnTheNextPushEachWithItsOwnLink() {
        Context context = ApplicationProvider.getApplicationContext();
        ChatNotificationHelper.makeChatNotification(context, push("g1", "League friends", "GROUP_CHAT", "Hi", ""));
        ChatNotificationHelper.makeChatNotification(context, push("d1", "", "DM", "Hello", ""));
        // Clearing one chat cancels every chat notification, not only g1's, as the two null checks
        // below show.
        ChatNotificationHelper.clearGroupNotification(context, "g1");
        assertNull(notification("g1"));
        assertNull(notification("d1"));

        // The next push for another chat posts the stored chats again, and each keeps its own
        // link: d1 keeps its DM link and g2 gets its own.
        ChatNotificationHelper.makeChatNotification(context, push("g2", "Weekend XI", "GROUP_CHAT", "Hey", ""));
        assertEquals("https://www.sportsapp.example/DM?groupId=d1", shadowOf(notification("d1").contentIntent).getSavedIntent().getData().getQueryParameter("url"));
        assertEquals("https://www.sportsapp.example/chat?groupId=g2", shadowOf(notification("g2").contentIntent).getSavedIntent().getData().getQueryParameter("url"));
    }

    /**
     * Notifications are posted with the hash code of their key as the id, so the same hash finds
     * them here.
     */
    private static Notification notification(String key) {
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(key.hashCode());
    }

    /** A chat push's payload as the chat service sends it. */
    static String push(String channelUrl, String name, String channelType, String message, String messageType) {
        // The payload is built by plain concatenation with no escaping, so the arguments must not
        // contain quotes or backslashes. The outer custom_type belongs to the message and marks
        // types such as a poll.
        return "{\"channel\":{\"channel_url\":\"" + channelUrl + "\",\"name\":\"" + name + "\",\"custom_type\":\"" + channelType
                + "\",\"cover_img_url\":\"\"},\"sender\":{\"id\":\"22\",\"name\":\"Rohan XI\",\"profile_url\":\"\"},"
                + "\"message_id\":\"1\",\"message\":\"" + message + "\",\"custom_type\":\"" + messageType + "\",\"data\":\"\"}";
    }
}
