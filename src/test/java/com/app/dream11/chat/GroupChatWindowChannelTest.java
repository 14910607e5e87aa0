/*
 * Opens the signed-in user's group through the chat feature and exercises the window channel that
 * the feature returns. Sends go through a helper that requires exactly two events per send: a
 * pending event, then the outcome. Typing relies on a timer on the Rx computation scheduler, which
 * the typing test replaces with a test clock so that three seconds pass at once. Teardown resets
 * the Rx plugins so the replacement does not carry over into later tests.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.app.dream11.chat.interfaces.IGroupChatChannel;
import com.app.dream11.dream11.DreamApplication;
import o.AppFeatureHolderTest;
import com.app.dream11.chat.sendbird.MessageEvent;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.params.GroupChannelCreateParams;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group chat window's channel as the app's chat feature gives it: sends (text, reply, refused) and typing that ends by itself. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowChannelTest {
    /**
     * The raw SDK channel, set by the create callback.
     */
    private GroupChannel group;
    /**
     * The app's channel over the same group, set once the feature's lookup emits.
     */
    private IGroupChatChannel channel;

    /** The signed-in user's group, whose channel the app's chat feature gives the window. */
    @Before
    public void openGroup() throws InterruptedException {
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        GroupChannelCreateParams p = new GroupChannelCreateParams();
        p.setName("League friends");
        p.setCustomType("GROUP_CHAT");
        p.setUserIds(Arrays.asList("22"));
        GroupChannel.createChannel(p, (c, e) -> group = c);
        idle();
        // waitFor polls until the lookup's subscriber has set the field.
        DreamApplication.getInstance().getSignupData().getChatFeature().getGroupChannelById(group.getUrl()).subscribe(c -> channel = c);
        AppFeatureHolderTest.waitFor(() -> channel != null);
    }

    @After
    public void signOut() {
        AppFeatureHolderTest.signOutChatUser();
        RxJavaPlugins.reset();
    }

    @Test
    public void textAndReplyGoFromPendingToSentAndARefusedSendReportsTheServiceCode() throws Exception {
        // A send first emits PENDING, then MESSAGE_SENT once the service accepts the message.
        List<ChatChannelMessageEvent> text = send("hello", null);
        assertEquals(MessageEvent.PENDING, text.get(0).getEvent());
        assertEquals(MessageEvent.MESSAGE_SENT, text.get(1).getEvent());
        assertEquals(ChatMessageState.SENT, text.get(1).getMessage().getMessageState());

        // A reply passes its parent message as JSON together with the REPLY_MESSAGE type.
        List<ChatChannelMessageEvent> reply = send("me too", "{\"message\":\"hello\"}");
        JSONObject data = new JSONObject(reply.get(1).getMessage().getData());
        // The parent message is stored encrypted in the message data, and decrypting it with the
        // device gives back the original JSON.
        assertEquals("{\"message\":\"hello\"}", DreamApplication.getInstance().getAppDataProvider().getDevice().decrypt(data.getString("parentMessage")));
        assertEquals(true, data.getBoolean("isParentMessageEncrypted"));

        // The service refuses a blank message: the second event is ERROR with the
        // invalid-parameter code, and the message is marked FAILED.
        List<ChatChannelMessageEvent> empty = send(" ", null);
        assertEquals(MessageEvent.ERROR, empty.get(1).getEvent());
        assertEquals(SendbirdException.ERR_INVALID_PARAMETER, empty.get(1).getError().getError().getHttpCode());
        assertEquals(ChatMessageState.FAILED, empty.get(1).getMessage().getMessageState());
    }

    @Test
    public void typingEndsThreeSecondsAfterTheLastKey() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on this clock, which only moves forward when
        // the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        int[] typingUpdates = {0};
        // Counts the typing status updates the SDK reports: one when typing starts and one when it
        // stops automatically.
        SendbirdChat.addChannelHandler("typing", new GroupChannelHandler() {
            @Override public void onMessageReceived(BaseChannel c, BaseMessage m) { }
            @Override public void onTypingStatusUpdated(GroupChannel c) { typingUpdates[0]++; }
        });
        channel.initializeChannel().subscribe();
        channel.sendTypingEvent(true);
        idle();
        assertEquals(1, typingUpdates[0]);
        // Three seconds with no further key press ends typing; the stop update fires at that point
        // and raises the count to two.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertEquals(2, typingUpdates[0]);
    }

    private List<ChatChannelMessageEvent> send(String text, String parent) {
        List<ChatChannelMessageEvent> events = new ArrayList<>();
        // A plain send uses an empty custom type, while a reply uses REPLY_MESSAGE together with
        // the parent JSON.
        channel.sendTextMessage(text, null, parent == null ? "" : "REPLY_MESSAGE", parent).subscribe(events::add);
        idle();
        // Every send in these tests ends in exactly two events, so callers read indexes 0 and 1
        // directly.
        assertEquals(2, events.size());
        return events;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
