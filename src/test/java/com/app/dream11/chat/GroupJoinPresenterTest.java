package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.user.MemberState;
import common.ViewEvent;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import o.AnalyticsEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Joining a group from an invitation: the members previewed, the join, a join the chat service refuses. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinPresenterTest {
    private final List<Object> events = new ArrayList<>();
    private final List<Map<String, Object>> tracked = new ArrayList<>();
    private GroupChannel group;

    @Before
    public void connect() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        StubServer.INSTANCE.reset();
        SendbirdChat.init(new InitParams("APP", ApplicationProvider.getApplicationContext(), false, null, false, null, null, 120, null), null);
        connect("11");
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void previewShowsAllFourMembersAndJoiningOpensTheGroupChat() {
        GroupJoinPresenter presenter = openInvitation(true);
        ViewEvent preview = (ViewEvent) events.get(0);
        assertEquals(GroupJoinPresenter.Companion.getMEMBER_LIST(), preview.getType());
        assertEquals(4, ((List<?>) preview.getPayload()).size());
        assertEquals("GroupJoinPreviewLoaded", tracked.get(0).get("eventName"));

        presenter.onJoinRequested();
        idle();
        ViewEvent open = (ViewEvent) events.get(1);
        assertEquals(GroupJoinPresenter.OPEN_GROUP_CHAT, open.getType());
        assertEquals(group.getUrl(), ((GroupChatFlowState) open.getPayload()).getChatUrl());
        assertEquals(MemberState.JOINED, group.getMyMemberState());
        assertEquals("join", tracked.get(1).get("action"));
    }

    @Test
    public void aPrivateGroupRefusesTheJoinAndTheSheetShowsTheError() {
        GroupJoinPresenter presenter = openInvitation(false);
        presenter.onJoinRequested();
        idle();
        assertEquals("Request failed", presenter.pageVM.getErrorMessage());
        assertEquals(false, presenter.pageVM.isLoading().get());
        assertEquals(1, events.size());
    }

    private GroupJoinPresenter openInvitation(boolean isPublic) {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("League friends");
        params.setUserIds(Arrays.asList("22", "33", "44"));
        params.setPublic(isPublic);
        GroupChannel.createChannel(params, (c, e) -> group = c);
        idle();
        for (String invitee : params.getUserIds()) {
            connect(invitee);
            group.acceptInvitation(null);
            idle();
        }
        connect("55");
        IChatFeature feature = (IChatFeature) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IChatFeature.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getGroupById")) {
                        return Observable.just(new Dream11GroupChatChannel(group, new ChatTestExtractor()));
                    }
                    if (method.getName().equals("trackChatEvents")) {
                        tracked.add(((AnalyticsEvent) args[0]).toMap());
                    }
                    return null;
                });
        GroupJoinPresenter presenter = new GroupJoinPresenter(feature);
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, w -> { }, p -> { }, events::add);
        presenter.onStart(new GroupInviteFlowState(group.getUrl()));
        idle();
        return presenter;
    }

    private static void connect(String userId) {
        SendbirdChat.connect(userId, null, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
