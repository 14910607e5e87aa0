/*
 * Drives the chat list presenter end to end under Robolectric, using StubServer channels. RxJava's
 * io scheduler is made synchronous, so the presenter's work finishes while the test polls the main
 * looper. Each test creates channels through the chat SDK, then builds the presenter with open(),
 * which feeds its view-event and error sinks into the events and errors lists. It then calls
 * lifecycle and user-action methods and checks the view model and the newest ViewEvent. Setup
 * signs a chat user in before each test, and teardown signs out and resets the RxJava hooks, so
 * channels and scheduler handlers do not carry over.
 */
package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.dream11.DreamApplication;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
import common.PopupMenuItem;
import common.ViewEvent;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import o.ErrorInfo;
import o.AppFeatureHolderTest;
import o.PresenterFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat list's presenter as the factory builds it, on the chat stand-in: the screen's start loads the user's chats a
 * page of 100 at a time, a pull refreshes them, a tap opens a chat, the menu starts a group or a direct message, and a
 * channel the chat service doesn't know leaves the list as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListPresenterTest {
    /**
     * Collects every object the presenter emits to the view, ViewEvents and others alike;
     * lastEvent() scans it from the end for the newest ViewEvent.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Receives each ErrorInfo handed to the error consumer passed to onResume; the refresh step
     * asserts it is still empty.
     */
    private final List<ErrorInfo> errors = new ArrayList<>();

    @Before
    public void signIn() throws InterruptedException {
        AppFeatureHolderTest.newPresenterFactory();
        // Trampoline runs io work on the calling thread, so fetches the presenter schedules on io
        // complete synchronously instead of on a background pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Exactly one emitted user shows the chat connection is up before any channel is created,
        // so create() has a signed-in user to create channels as.
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
    }

    @After
    public void signOut() {
        AppFeatureHolderTest.signOutChatUser();
        // Removes the trampoline handler so later tests get RxJava's normal schedulers back.
        RxJavaPlugins.reset();
    }

    @Test
    public void theListLoadsPagesRefreshesAndOpensChatsAndTheMenuStartsAGroupOrAChat() throws InterruptedException {
        // 100 group chats fill exactly one page, so the first load shows 100 with pagination still
        // enabled; the DM created after them is the 101st and only arrives with the next page.
        for (int i = 0; i < 100; i++) {
            create("GROUP_CHAT", "11");
        }
        String dm = create("DM", "12");
        ChatListPresenter presenter = open();
        ChatListVM vm = presenter.pageVM;
        presenter.onScreenStarted();
        // Waits for loading to end with a full page of 100, not just for the first row, so the
        // checks below see the completed first page.
        idleUntil(() -> !vm.isLoading().get() && vm.getChatListSize().get() == 100);
        assertTrue(vm.isPaginationEnabled().get());
        assertEquals(true, vm.getPendingRequestCarousalVM().getRefreshPendingCarousalRequestData().get());

        // The second page adds only the one remaining channel, taking the list to 101; afterwards
        // pagination is off and its loader is idle.
        presenter.onRequestNextPage();
        idleUntil(() -> vm.getChatListLiveVM().getChatList().size() == 101);
        assertFalse(vm.isPaginationEnabled().get());
        assertFalse(vm.getPaginationVM().isLoading().get());

        // A refresh reloads from the first page, so the list drops back to 100, and the
        // swipe-to-refresh spinner must also clear before the check passes.
        presenter.onPullToRefresh();
        idleUntil(() -> vm.getChatListLiveVM().getChatList().size() == 100 && !vm.getShowSwipeToRefresh().get());
        assertTrue(errors.isEmpty());

        // The newest chat, the direct message, is on top; a tap opens it.
        ChatListItemVM chat = vm.getChatListLiveVM().getChatList().get(0);
        // The tap's payload is a OneToOneChatFlowState whose chat URL must match the URL create()
        // returned for the DM.
        presenter.onGroupItemClicked(chat);
        ViewEvent open = lastEvent();
        assertEquals(ChatListPresenter.OPEN_DM_CHAT_WINDOW, open.getType());
        assertEquals(dm, ((OneToOneChatFlowState) open.getPayload()).getChatUrl());
        // Index 1 is one of the group chats, which emits the group window event instead.
        presenter.onGroupItemClicked(vm.getChatListLiveVM().getChatList().get(1));
        assertEquals(ChatListPresenter.OPEN_GROUP_CHAT_WINDOW, lastEvent().getType());

        // The FAB popup arrives as a ViewEvent whose payload is the list of PopupMenuItem; entry 1
        // is the one that leads to the picker in its createGroup flow.
        presenter.showFABOptionPopup();
        List<?> menu = (List<?>) lastEvent().getPayload();
        presenter.onPopupItemClick((PopupMenuItem) menu.get(1));
        ViewEvent picker = lastEvent();
        assertEquals(ChatListPresenter.OPEN_USER_PICKER, picker.getType());
        assertEquals("createGroup", ((Map<?, ?>) picker.getPayload()).get("flow"));
        // The direct-message entry point also emits a map payload, told apart by its flow value
        // startDm.
        presenter.onStartDMRequested();
        assertEquals("startDm", ((Map<?, ?>) lastEvent().getPayload()).get("flow"));

        // The group the picker made comes back by its URL and goes to the top of the list, once; a URL the chat
        // service doesn't know (its not-found error) changes nothing.
        TestObserver<IChatUser> connect = DreamApplication.getInstance().getSignupData().getChatFeature().connectChat().test();
        // Waits for connectChat to emit its user before the fetches below are made.
        idleUntil(() -> connect.valueCount() == 1);
        // Created after the first page was loaded, so it can only reach the list through
        // fetchChannelById.
        String group = create("GROUP_CHAT", "13");
        presenter.fetchChannelById(group);
        idleUntil(() -> vm.getChatListLiveVM().getChatList().size() == 101);
        assertEquals(group, vm.getChatListLiveVM().getChatList().get(0).getGroup().getChannelUrl());
        // Both repeat fetches are made before one idle, so the count below checks their combined
        // effect.
        presenter.fetchChannelById(group);
        presenter.fetchChannelById("sendbird_group_channel_unknown");
        idle();
        assertEquals(101, vm.getChatListLiveVM().getChatList().size());
        presenter.onScreenStopped();
    }

    /** A member's message while the list is shown puts its chat on top, and its grown unread count fades in. */
    @Test
    public void aMessageFromAMemberPutsItsChatOnTopAndItsGrownUnreadCountFadesIn() throws InterruptedException {
        // Member 11 is marked JOINED in this channel before StubServer posts a message as that
        // user.
        String fans = create("GROUP_CHAT", "11");
        StubServer.channels.get(fans).getMember("11").setMemberState(MemberState.JOINED);
        // Created after fans, so it sorts above fans until the message arrives; the wait below
        // then shows the reorder.
        create("GROUP_CHAT", "12");
        ChatListPresenter presenter = open();
        ChatListVM vm = presenter.pageVM;
        presenter.onScreenStarted();
        idleUntil(() -> !vm.isLoading().get() && vm.getChatListSize().get() == 2);
        // Subscribed only after the first load, so the message below can reach the list only
        // through this subscription; it is removed before the screen stops.
        presenter.subscribeForRealtimeUpdates();
        ChatListItemVM chat = vm.getChatListLiveVM().findGroup(fans);
        // The fade-in flag starts false, so the later true follows from the unread count growing.
        assertFalse(chat.getShouldShowAnimation().get());

        UserMessageCreateParams hello = new UserMessageCreateParams();
        hello.setMessage("Who is playing today?");
        StubServer.INSTANCE.sendAs("11", fans, hello);
        // Compares with == rather than equals: the same item view model must be moved to index 0
        // and updated in place, with unread text 1.
        idleUntil(() -> vm.getChatListLiveVM().getChatList().get(0) == chat && "1".equals(chat.getUnreadCountText().get()));
        assertTrue(chat.getShouldShowAnimation().get());
        presenter.unsubscribeForRealtimeUpdates();
        presenter.onScreenStopped();
    }

    private ChatListPresenter open() {
        // The navigation callback does nothing; taps are observed through the ViewEvents in events
        // instead.
        ChatListPresenter presenter = PresenterFactory.getInstance().createChatListPresenter(flowState -> { });
        presenter.onStart(null);
        // Both the view hookup here and the last consumer given to onResume feed the same events
        // list, so lastEvent() sees whichever one the presenter uses.
        presenter.onCreateView(events::add);
        presenter.onResume(f -> { }, vm -> { }, errors::add, m -> { }, m -> { }, p -> { }, events::add);
        return presenter;
    }

    private ViewEvent lastEvent() {
        // Drains the main looper first so events posted to it are already in the list.
        idle();
        // Scans from the end because events only grows within a test; returns the newest
        // ViewEvent, or fails the test if none was emitted.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i) instanceof ViewEvent) {
                return (ViewEvent) events.get(i);
            }
        }
        throw new AssertionError("no view event in " + events);
    }

    /** A channel of the given type between the signed-in user (1001) and another user. */
    private static String create(String type, String userId) throws InterruptedException {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType(type);
        params.setUserIds(Collections.singletonList(userId));
        // A one-element array lets the callback lambda store the URL, since a Java lambda can only
        // capture effectively final locals.
        String[] url = new String[1];
        GroupChannel.createChannel(params, (channel, e) -> url[0] = channel.getUrl());
        // If creation fails the URL never arrives, and idleUntil's final assertion fails after its
        // tries run out.
        idleUntil(() -> url[0] != null);
        return url[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of draining the main looper and sleeping 20 ms, about 10 seconds, so
        // work finishing on other threads can post back; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
