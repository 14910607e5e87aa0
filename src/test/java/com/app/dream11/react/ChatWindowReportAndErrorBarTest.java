/*
 * Hosts the group chat window through the host test's route and plays both sides of it: the stub
 * chat server sends as member 22, and the test drives the window's listeners and menus directly.
 * One test long-presses a sent message, clicks Report in the actions sheet and reads the
 * FLIP_NAVIGATE event the window emits. The other sends an encrypted team-share card of a match in
 * progress, presses use-this-team and looks for the deadline text on screen. The setup opens the
 * group, waits out the initial load and clears recorded events, so each test reads only what its
 * own steps emitted.
 */
package com.app.dream11.react;

import o.AppFeatureHolderTest;

import static com.app.dream11.react.NativeChatListViewTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.GroupChatBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11.social.ui.PopupMenuBottomSheet;
import com.facebook.react.bridge.ReadableMap;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
import o.ChatMessageItemBinding;
import o.ClientSessionManagerTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import shared.PopupMenuBinding;

/**
 * The group chat window as JS's native chat window view hosts it (NativeChatWindowViewTest's group on the stub chat
 * server): a member's message reported from its long-press menu opens React's report screen for it, with the key its
 * answer comes back under; "use this team" on a card of a started match shows the window's error bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class})
public class ChatWindowReportAndErrorBarTest {
    // A new host test object per test instance; only its group-building, route-showing and closing
    // helpers and its group are used.
    private final NativeChatWindowViewTest host = new NativeChatWindowViewTest();
    private GroupChatWindowFragment window;

    @Before
    public void openTheGroup() throws InterruptedException {
        // Runs before the group and route exist, so whatever factory it prepares is in place when
        // showRoute builds the window.
        AppFeatureHolderTest.newPresenterFactory();
        host.aGroupWithAFriend();
        // Member 22 sends every message in these tests, so it is marked joined before the window
        // loads the group.
        host.group.getMember("22").setMemberState(MemberState.JOINED);
        window = host.showRoute("GroupChatWindow", host.group.getUrl());
        // The tests read the presenter's message list, so nothing proceeds until the initial load
        // is over.
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());
        ((ReactHomeActivity) window.requireActivity()).startUpdateFlow();
        // Cleared after start-up so events from opening the window and from the update flow can't
        // satisfy the waits on FLIP_NAVIGATE below.
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
    }

    @After
    public void close() {
        // Runs after each test, passed or failed, so the next test starts with a new group and
        // route.
        host.close();
    }

    @Test
    public void aMessageReportedFromItsLongPressMenuOpensReactsReportScreenForItWithItsCallbackKey() throws InterruptedException {
        // The text is unique among the group's messages, so rowOf finds exactly this message's
        // row.
        StubServer.INSTANCE.sendAs("22", host.group.getUrl(), new UserMessageCreateParams("you all lose"));
        RecyclerView list = ((GroupChatBinding) window.getRootBinding()).chatWindowBinding.recyclerView;
        // Waits until the row is bound on screen, not only added to the model.
        idleUntil(() -> rowOf(list, "you all lose") != null);

        // The row's gesture detector hands a long press to its message's listener.
        ChatMessageVM reported = window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last();
        // A single down event at (1, 1) is passed straight to the listener, skipping the row's
        // touch handling.
        reported.getViewLongPressListener().onMessageLongPressed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        // The sheet is added to the activity's fragment manager under this tag, so that is where
        // it is looked up.
        idleUntil(() -> window.requireActivity().getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != null);
        PopupMenuBottomSheet<?> menu = (PopupMenuBottomSheet<?>) window.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("message_actions_dialog");
        idleUntil(() -> menu.getView() != null);
        // getBinding gives the binding of the sheet's inflated root; its recyclerView lists the
        // menu entries, which are bound later, hence the wait for Report.
        RecyclerView entries = ((PopupMenuBinding) DataBindingUtil.getBinding(menu.requireView())).recyclerView;
        idleUntil(() -> entryOf(entries, "Report") != null);
        entryOf(entries, "Report").performClick();
        idleUntil(() -> ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE") != null);

        ReadableMap route = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
        assertEquals("ReportAbuse", route.getString("routeName"));
        ReadableMap params = route.getMap("routeParams");
        // The key is the prefix plus the message id: for id 123 it is REPORT_ABUSE_CALLBACK_123.
        String key = "REPORT_ABUSE_CALLBACK_" + reported.getIMessage().getMessageId();
        // All five params are joined into one string so a single failure shows every value; userId
        // is an int and prints as 22.
        assertEquals("MESSAGE_GROUP " + host.group.getUrl() + " " + reported.getIMessage().getMessageId() + " 22 " + key,
                params.getString("entity") + " " + params.getString("channelUrl") + " " + params.getString("messageId") + " "
                        + params.getInt("userId") + " " + params.getString("callbackKey"));
    }

    @Test
    public void useThisTeamOnACardOfAStartedMatchShowsTheDeadlineInTheErrorBar() throws InterruptedException {
        // Text and custom type make the message a team-share card; its data is TEAM passed through
        // the device's encrypt call.
        UserMessageCreateParams card = new UserMessageCreateParams("AB12 | Great team");
        card.setCustomType("TEAM_SHARE_CARD_MESSAGE");
        card.setData(DreamApplication.getInstance().getAppDataProvider().getDevice().encrypt(TEAM));
        StubServer.INSTANCE.sendAs("22", host.group.getUrl(), card);
        // last() can be null before any message arrives, so it is checked before its card.
        idleUntil(() -> window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last() != null
                && window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last().getDynamicTeamShareCard() != null);

        window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last().getDynamicTeamShareCard()
                .getOnGetTeamClickedListener().invoke();

        // The error bar is searched for under the activity's decor view, which holds every view in
        // the window.
        View screen = window.requireActivity().getWindow().getDecorView();
        // tap returns non-null once a view shows the text; TEAM here is IN_PROGRESS, whereas the
        // routes test's NOT_STARTED card makes the same press open team creation.
        idleUntil(() -> NativeChatListViewTest.tap(screen, "You cannot use this team once the match deadline has passed") != null);
    }

    /** The list's row of another user's text message, or null while the list doesn't show it. */
    private static ChatMessageItemBinding rowOf(RecyclerView list, String text) {
        // Each pass re-reads the adapter and its count; with no adapter the loop doesn't run and
        // null comes back.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // Positions with no laid-out row give a null holder and are skipped.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            Object binding = row == null ? null : DataBindingUtil.getBinding(row.itemView);
            // Only ChatMessageItemBinding rows are compared; contentEquals matches the row's
            // CharSequence text against the String.
            if (binding instanceof ChatMessageItemBinding && text.contentEquals(((ChatMessageItemBinding) binding).message.getText())) {
                return (ChatMessageItemBinding) binding;
            }
        }
        return null;
    }

    /** The menu sheet's entry showing this text, or null. */
    private static View entryOf(RecyclerView entries, String text) {
        // Same scan as rowOf, but any view inside the entry showing the text counts, found with
        // the list test's tap helper.
        for (int i = 0; entries.getAdapter() != null && i < entries.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder entry = entries.findViewHolderForAdapterPosition(i);
            if (entry != null && NativeChatListViewTest.tap(entry.itemView, text) != null) {
                return entry.itemView;
            }
        }
        return null;
    }

    /** A shared team of a match in progress. */
    private static final String TEAM = "{\"teamShareCard\":{\"id\":\"snap-7\",\"caption\":\"Great team\",\"uniCode\":\"AB12\",\"role\":[],"
            + "\"match\":{\"id\":501,\"site\":\"cricket\",\"startTime\":\"2026-12-20T14:00:00.000Z\",\"tour\":{\"id\":\"77\",\"name\":\"World Cup\"},"
            + "\"squad\":[{\"id\":10,\"shortName\":\"IND\"},{\"id\":20,\"shortName\":\"AUS\"}],\"matchStatus\":\"IN_PROGRESS\"}}}";
}
