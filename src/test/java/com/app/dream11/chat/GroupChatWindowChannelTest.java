package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel;
import com.app.dream11.chat.sendbird.MessageEvent;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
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

/** The group chat window's channel: sends (text, reply, refused), typing that ends by itself, read state. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowChannelTest {
    private GroupChannel group;
    private Dream11GroupChatChannel channel;

    @Before
    public void openGroup() {
        StubServer.INSTANCE.reset();
        SendbirdChat.init(new InitParams("APP", ApplicationProvider.getApplicationContext(), false, null, false, null, null, 120, null), null);
        connect("11");
        GroupChannelCreateParams p = new GroupChannelCreateParams();
        p.setName("League friends");
        p.setCustomType("GROUP_CHAT");
        p.setUserIds(Arrays.asList("22"));
        GroupChannel.createChannel(p, (c, e) -> group = c);
        idle();
        channel = new Dream11GroupChatChannel(group, new ChatTestExtractor());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void textAndReplyGoFromPendingToSentAndARefusedSendReportsTheServiceCode() throws Exception {
        List<ChatChannelMessageEvent> text = send("hello", null);
        assertEquals(MessageEvent.PENDING, text.get(0).getEvent());
        assertEquals(MessageEvent.MESSAGE_SENT, text.get(1).getEvent());
        assertEquals(ChatMessageState.SENT, text.get(1).getMessage().getMessageState());

        List<ChatChannelMessageEvent> reply = send("me too", "{\"message\":\"hello\"}");
        JSONObject data = new JSONObject(reply.get(1).getMessage().getData());
        assertEquals("enc:{\"message\":\"hello\"}", data.getString("parentMessage"));
        assertEquals(true, data.getBoolean("isParentMessageEncrypted"));

        List<ChatChannelMessageEvent> empty = send(" ", null);
        assertEquals(MessageEvent.ERROR, empty.get(1).getEvent());
        assertEquals(String.valueOf(SendbirdException.ERR_INVALID_PARAMETER), empty.get(1).getError().getError().getMsgCode());
        assertEquals(ChatMessageState.FAILED, empty.get(1).getMessage().getMessageState());
    }

    @Test
    public void typingEndsThreeSecondsAfterTheLastKeyAndReadingClearsTheUnreadCount() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        int[] typingUpdates = {0};
        SendbirdChat.addChannelHandler("typing", new GroupChannelHandler() {
            @Override public void onMessageReceived(BaseChannel c, BaseMessage m) { }
            @Override public void onTypingStatusUpdated(GroupChannel c) { typingUpdates[0]++; }
        });
        channel.initializeChannel().subscribe();
        channel.sendTypingEvent(true);
        idle();
        assertEquals(1, typingUpdates[0]);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertEquals(2, typingUpdates[0]);

        connect("22");
        group.acceptInvitation(null);
        // A burst, delivered faster than the clock ticks: reading still clears all of it.
        for (int i = 0; i < 300; i++) {
            group.sendUserMessage(new UserMessageCreateParams("gl all " + i), null);
        }
        idle();
        connect("11");
        assertEquals(300, channel.getUnreadMessageCount());
        channel.markMessagesAsRead();
        idle();
        assertEquals(0, channel.getUnreadMessageCount());
    }

    /** After a jump to an old message (a reply's parent), a message that arrives waits below the newer pages, which still load. */
    @Test
    public void aMessageArrivingAfterAJumpToAnOldMessageComesAfterTheNewerPages() {
        group.getMember("22").setMemberState(MemberState.JOINED);
        List<UserMessage> sent = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            sent.add(StubServer.INSTANCE.sendAs("22", group.getUrl(), new UserMessageCreateParams("m" + i)));
        }
        idle();
        List<IMessage> page = new ArrayList<>();
        channel.getPreviousAndNextMessages(sent.get(20).getCreatedAt(), false).subscribe(page::addAll);
        idle();
        assertEquals("m120", page.get(page.size() - 1).getMessage());

        StubServer.INSTANCE.sendAs("22", group.getUrl(), new UserMessageCreateParams("live"));
        idle();
        List<IMessage> newer = new ArrayList<>();
        channel.fetchNextMessages(page.get(page.size() - 1).getMessageTimestamp(), false).subscribe(newer::addAll);
        idle();
        assertEquals(30, newer.size());
        assertEquals("m121", newer.get(0).getMessage());
        assertEquals("live", newer.get(29).getMessage());
    }

    private List<ChatChannelMessageEvent> send(String text, String parent) {
        List<ChatChannelMessageEvent> events = new ArrayList<>();
        channel.sendTextMessage(text, null, parent == null ? "TEXT" : "REPLY_MESSAGE", parent).subscribe(events::add);
        idle();
        assertEquals(2, events.size());
        return events;
    }

    private static void connect(String userId) {
        SendbirdChat.connect(userId, "token", null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
