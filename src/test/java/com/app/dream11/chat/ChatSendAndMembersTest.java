package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.groups.GroupMemberListQuery;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.GroupUser;
import com.app.dream11.model.ErrorModel;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.query.MemberStateFilter;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.MemberListQueryParams;
import com.sendbird.android.user.User;
import com.sendbird.android.user.query.MemberListQuery;
import java.util.ArrayList;
import java.util.List;
import com.app.dream11.chat.models.MessageRequestStateKt;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.Member;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group chat: a sent message's state as the chat window shows it, the sends the service refuses, and group members. */
@RunWith(RobolectricTestRunner.class)
public class ChatSendAndMembersTest {
    private GroupChannel channel;

    @Before
    public void connectAndCreateGroup() {
        StubServer.INSTANCE.reset();
        SendbirdChat.init(new InitParams("APP", ApplicationProvider.getApplicationContext(), false, null, false, null, null, 120, null), null);
        SendbirdChat.connect("11", "token", null);
        idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("League friends");
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Arrays.asList("22", "33"));
        params.setOperatorUserIds(Collections.singletonList("11"));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannel(params, (c, e) -> created[0] = c);
        idle();
        channel = created[0];
    }

    @Test
    public void textMessageIsPendingUntilTheServiceAcceptsItThenSent() {
        SendbirdException[] error = {new SendbirdException("unset", 0)};
        UserMessage message = channel.sendUserMessage(new UserMessageCreateParams("hello"), (m, e) -> error[0] = e);

        assertEquals(ChatMessageState.PENDING, MessageRequestStateKt.getMessageState(message, message.getSendingStatus()));
        idle();
        assertNull(error[0]);
        assertEquals(ChatMessageState.SENT, MessageRequestStateKt.getMessageState(message, message.getSendingStatus()));
        assertEquals(message, channel.getLastMessage());
    }

    @Test
    public void emptyMessageAndSendsToAFrozenGroupFailWithTheServiceCode() {
        SendbirdException[] error = new SendbirdException[1];
        UserMessage empty = channel.sendUserMessage(new UserMessageCreateParams("  "), (m, e) -> error[0] = e);
        idle();
        assertEquals(ChatMessageState.FAILED, MessageRequestStateKt.getMessageState(empty, empty.getSendingStatus()));
        assertEquals(SendbirdException.ERR_INVALID_PARAMETER, error[0].getCode());

        channel.freeze(null);
        idle();
        SendbirdChat.connect("22", null, null);
        idle();
        channel.acceptInvitation(null);
        idle();
        UserMessage refused = channel.sendUserMessage(new UserMessageCreateParams("hi"), (m, e) -> error[0] = e);
        idle();
        assertEquals(ChatMessageState.FAILED, MessageRequestStateKt.getMessageState(refused, refused.getSendingStatus()));
        assertEquals(SendbirdException.ERR_CHANNEL_FROZEN, error[0].getCode());
    }

    @Test
    public void memberListPagesShowTheAdminFirstAndWhoIsStillInvited() {
        GroupMemberListQuery query = new GroupMemberListQuery(
                channel.createMemberListQuery(new MemberListQueryParams(
                        MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL, MemberStateFilter.ALL, 2)),
                new MemberExtractor());
        List<IGroupUser> firstPage = new ArrayList<>();
        query.fetchMemberList().subscribe(firstPage::addAll);
        idle();

        assertEquals(2, firstPage.size());
        IGroupUser admin = firstPage.get(0);
        assertEquals("11", admin.getUserId());
        assertTrue(admin.isAdmin());
        assertTrue(admin.getHasMemberJoined());
        assertTrue(admin.isCurrentUser());
        assertFalse(firstPage.get(1).isAdmin());
        assertTrue(firstPage.get(1).isMemberInvited());
        assertTrue(query.hasMoreMember());

        List<IGroupUser> secondPage = new ArrayList<>();
        query.fetchMemberList().subscribe(secondPage::addAll);
        idle();
        assertEquals(1, secondPage.size());
        assertFalse(query.hasMoreMember());
    }

    /** Builds group users the way the chat feature does: the nickname as team name, current user flagged. */
    private static final class MemberExtractor implements ISendbirdDataExtractor {
        @Override public IGroupUser getGroupUser(Member member) {
            return new GroupUser(member, member.getNickname(), member.getProfileUrl(),
                    member.getUserId().equals(SendbirdChat.getCurrentUser().getUserId()));
        }
        @Override public IMessage getMessage(BaseMessage message) { return null; }
        @Override public String getGroupUrl(String groupId) { return groupId; }
        @Override public IChatUser getUserInfo(User chatUser) { return null; }
        @Override public void onMessageSent(BaseChannel groupChannel) { }
        @Override public void onGroupMuteStatusChanged(BaseChannel groupChannel) { }
        @Override public void onMessageRead(BaseChannel groupChannel) { }
        @Override public ErrorModel mapErrorFromSendbird(Throwable throwable) { throw new AssertionError(throwable); }
        @Override public String getStringFromStorage(String key) { return ""; }
        @Override public void setStringToStorage(String key, String value) { }
        @Override public String getEncryptedData(String plainText) { return plainText; }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
