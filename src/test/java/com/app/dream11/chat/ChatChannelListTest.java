/*
 * Signs in a chat user against the stub chat server and creates one group and one direct message
 * through the chat library. It then pages the user's channels with the query the chat feature
 * builds, one channel a page. The test checks that pages arrive as inserts, that paging stops
 * after two, and that each channel is wrapped as its custom type asks, with its name and operator
 * flag. The @After signs the user out so the next test starts without one.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.groups.GroupListQuery;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import o.AppFeatureHolderTest;
import org.junit.After;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat list's query as the chat feature gives it: pages of the user's channels, each wrapped as a group or a one-to-one chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatChannelListTest {

    @After
    public void signOut() {
        AppFeatureHolderTest.signOutChatUser();
    }

    @Test
    public void pagesWrapGroupsAndDirectMessagesUntilNoneAreLeft() throws InterruptedException {
        // The connection emits one value once the signed-in user is connected.
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        // The other member, whose name the direct message takes.
        StubServer.INSTANCE.user("22", "Rohan XI");
        // A named group with two other members; the custom type is what tells a group from a
        // direct message.
        create("League friends", "GROUP_CHAT", "22", "33");
        // No name is given: the one-to-one wrapper shows the other member's name instead, as
        // asserted below.
        create(null, "DM", "22");

        // As the chat list builds its query from the chat feature, one chat a page.
        IChatFeature feature = DreamApplication.getInstance().getSignupData().getChatFeature();
        // Page size 1, so the two channels take two fetches.
        GroupListQuery list = new GroupListQuery(feature.getChatListQuery(1), feature.getSendBirdDataExtractor());

        List<ChannelData> pages = new ArrayList<>();
        list.fetchGroupList().subscribe(pages::add);
        // Each fetch answers asynchronously, and the wait keeps the second fetch from starting
        // before the first page has arrived.
        AppFeatureHolderTest.waitFor(() -> pages.size() == 1);
        assertTrue(list.hasMoreGroups());
        list.fetchGroupList().subscribe(pages::add);
        AppFeatureHolderTest.waitFor(() -> pages.size() == 2);
        // After the second page the query reports no more, so no third fetch is made.
        assertFalse(list.hasMoreGroups());

        List<IChatChannel> channels = new ArrayList<>();
        for (ChannelData page : pages) {
            assertEquals(ChannelEvent.INSERT, page.getEvent());
            assertEquals(1, page.getChatChannelList().size());
            channels.addAll(page.getChatChannelList());
        }
        // Pages may come in either order, so each channel is checked by its wrapper type rather
        // than by its position.
        for (IChatChannel channel : channels) {
            if (channel instanceof IOneToOneChatChannel) {
                assertEquals("Rohan XI", channel.getChannelName());
                assertTrue(((IOneToOneChatChannel) channel).isDM());
                // Both channels list 1001 as operator, yet only the group wrapper reports the user
                // as operator.
                assertFalse(channel.isUserOperator());
            } else {
                assertEquals("League friends", channel.getChannelName());
                assertTrue(channel.isGroupChannel());
                assertTrue(channel.isUserOperator());
            }
        }
        // Exactly one of the two is one-to-one, so both kinds were returned rather than one kind
        // twice.
        assertTrue(channels.get(0) instanceof IOneToOneChatChannel ^ channels.get(1) instanceof IOneToOneChatChannel);
    }

    private static void create(String name, String customType, String... others) {
        GroupChannelCreateParams p = new GroupChannelCreateParams();
        p.setName(name);
        p.setCustomType(customType);
        p.setUserIds(Arrays.asList(others));
        // Every channel created here gets the same operator id.
        p.setOperatorUserIds(Arrays.asList("1001"));
        GroupChannel.createChannel(p, (c, e) -> { });
        // The create callback is ignored; idling runs what the create posted to the main looper
        // before the next step.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
