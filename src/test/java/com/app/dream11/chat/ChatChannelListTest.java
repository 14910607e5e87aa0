package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.groups.GroupListQuery;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCollectionCreateParams;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.params.InitParams;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat list: pages of the user's channels, each wrapped as a group or a one-to-one chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatChannelListTest {

    @Test
    public void pagesWrapGroupsAndDirectMessagesUntilNoneAreLeft() {
        StubServer.INSTANCE.reset();
        SendbirdChat.init(new InitParams("APP", ApplicationProvider.getApplicationContext(), false, null, false, null, null, 120, null), null);
        SendbirdChat.connect("11", "token", null);
        idle();
        StubServer.INSTANCE.user("22", "Rohan XI");
        create("League friends", "GROUP_CHAT", "22", "33");
        create(null, "DM", "22");

        // As the chat feature builds its collection: empty channels too, both kinds of chat.
        GroupChannelListQueryParams params = new GroupChannelListQueryParams();
        params.setCustomTypesFilter(Arrays.asList("GROUP_CHAT", "DM"));
        params.setIncludeEmpty(true);
        params.setLimit(1);
        GroupListQuery list = new GroupListQuery(SendbirdChat.createGroupChannelCollection(
                new GroupChannelCollectionCreateParams(GroupChannel.createMyGroupChannelListQuery(params))), new ChatTestExtractor());

        List<ChannelData> pages = new ArrayList<>();
        list.fetchGroupList().subscribe(pages::add);
        idle();
        assertTrue(list.hasMoreGroups());
        list.fetchGroupList().subscribe(pages::add);
        idle();
        assertFalse(list.hasMoreGroups());

        List<IChatChannel> channels = new ArrayList<>();
        for (ChannelData page : pages) {
            assertEquals(ChannelEvent.INSERT, page.getEvent());
            assertEquals(1, page.getChatChannelList().size());
            channels.addAll(page.getChatChannelList());
        }
        for (IChatChannel channel : channels) {
            if (channel instanceof IOneToOneChatChannel) {
                assertEquals("Rohan XI", channel.getChannelName());
                assertTrue(((IOneToOneChatChannel) channel).isDM());
                assertFalse(channel.isUserOperator());
            } else {
                assertEquals("League friends", channel.getChannelName());
                assertTrue(channel.isGroupChannel());
                assertTrue(channel.isUserOperator());
            }
        }
        assertTrue(channels.get(0) instanceof IOneToOneChatChannel ^ channels.get(1) instanceof IOneToOneChatChannel);
    }

    private static void create(String name, String customType, String... others) {
        GroupChannelCreateParams p = new GroupChannelCreateParams();
        p.setName(name);
        p.setCustomType(customType);
        p.setUserIds(Arrays.asList(others));
        p.setOperatorUserIds(Arrays.asList("11"));
        GroupChannel.createChannel(p, (c, e) -> { });
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
