/*
 * Checks that a member list query built from the chat feature pages a three-member group two at a
 * time, with the operator first and members who have not joined flagged as invited. Setup signs a
 * chat user in and creates a new group before each test, and teardown signs out. Every
 * asynchronous call is settled by draining the main looper.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.chat.groups.GroupMemberListQuery;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.channel.query.MemberStateFilter;
import com.sendbird.android.params.MemberListQueryParams;
import com.sendbird.android.user.query.MemberListQuery;
import java.util.ArrayList;
import java.util.List;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import com.app.dream11.dream11.DreamApplication;
import o.AppFeatureHolderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group's members, paged and mapped by the app's chat feature: the admin first, and who is still invited. */
@RunWith(RobolectricTestRunner.class)
public class ChatMembersTest {
    /**
     * The group created in setup and read by the test; it is replaced before each test.
     */
    private GroupChannel channel;

    @Before
    public void connectAndCreateGroup() throws InterruptedException {
        // Setup fails here unless the sign-in emitted exactly one value, so a failed connection
        // does not show up later as a null channel.
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("League friends");
        params.setCustomType("GROUP_CHAT");
        // Two invited members plus the operator make three members, which the paging checks rely
        // on: a page of two, then a page of one.
        params.setUserIds(Arrays.asList("22", "33"));
        // The operator id is the same id the test later expects for the signed-in admin.
        params.setOperatorUserIds(Collections.singletonList("1001"));
        // A one-element array lets the lambda store the channel, because a lambda can only capture
        // effectively final locals.
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannel(params, (c, e) -> created[0] = c);
        // The create callback runs on the main looper, so created[0] is still null until the
        // looper is drained.
        idle();
        channel = created[0];
    }

    @After
    public void signOut() {
        AppFeatureHolderTest.signOutChatUser();
    }

    @Test
    public void memberListPagesShowTheAdminFirstAndWhoIsStillInvited() {
        // Page size 2 and operator-first ordering decide which user lands on which page, and the
        // extractor maps each SDK member to an IGroupUser.
        GroupMemberListQuery query = new GroupMemberListQuery(
                channel.createMemberListQuery(new MemberListQueryParams(
                        MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL, MemberStateFilter.ALL, 2)),
                DreamApplication.getInstance().getSignupData().getChatFeature().getSendBirdDataExtractor());
        List<IGroupUser> firstPage = new ArrayList<>();
        // Each call returns one page, and the query object keeps its paging position between
        // calls.
        query.fetchMemberList().subscribe(firstPage::addAll);
        idle();

        assertEquals(2, firstPage.size());
        IGroupUser admin = firstPage.get(0);
        assertEquals("1001", admin.getUserId());
        assertTrue(admin.isAdmin());
        assertTrue(admin.getHasMemberJoined());
        assertTrue(admin.isCurrentUser());
        assertFalse(firstPage.get(1).isAdmin());
        // Members added by user id at creation are expected to be reported as still invited.
        assertTrue(firstPage.get(1).isMemberInvited());
        // Two of the three members have been returned, so one is still left.
        assertTrue(query.hasMoreMember());

        List<IGroupUser> secondPage = new ArrayList<>();
        // The same query continues from where the first page ended instead of starting over, so
        // only the third member comes back.
        query.fetchMemberList().subscribe(secondPage::addAll);
        idle();
        assertEquals(1, secondPage.size());
        assertFalse(query.hasMoreMember());
    }

    /**
     * Runs every task queued on the main looper, where the SDK callbacks and Rx results arrive in
     * these tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
