/*
 * Uses NativeChatWindowViewTest to show the GroupChatWindow route for its group on the stub chat
 * server, waits for the first load, and calls the home activity's startUpdateFlow before any
 * navigation is checked. Menu entries are checked through routeOfMenuEntry, which returns the
 * FLIP_NAVIGATE route that an entry emits. A groups link, whether clicked in the window or reached
 * through the button of an admin's template card, must open the join sheet for the link's id.
 */
package com.app.dream11.react;

import o.AppFeatureHolderTest;

import static com.app.dream11.react.NativeChatListViewTest.idleUntil;
import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.GroupChatBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11.social.ui.PopupMenuBottomSheet;
import com.facebook.react.bridge.ReadableMap;
import com.sendbird.android.internal.StubServer;
import o.AdminMessageBinding;
import o.ClientSessionManagerTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import shared.PopupMenuBinding;

/**
 * The group chat window's routes, through the window JS's native chat window view hosts (NativeChatWindowViewTest's
 * group on the stub chat server): its menu's entries open React's people picker, group invite share and group details
 * for the group; a group's invitation link in the window opens the join sheet for that group, and so does an admin's
 * template message's button that links to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class})
public class GroupChatWindowRoutesTest {
    // The host owns the group and the shown screen; close() in the after-step tears them down.
    private final NativeChatWindowViewTest host = new NativeChatWindowViewTest();
    private GroupChatWindowFragment window;

    @Before
    public void openTheGroup() throws InterruptedException {
        AppFeatureHolderTest.newPresenterFactory();
        host.aGroupWithAFriend();
        window = host.showRoute("GroupChatWindow", host.group.getUrl());
        // Waits for the window's first load, so that its presenter's menu and link handling act on
        // a loaded group.
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());
        ((ReactHomeActivity) window.requireActivity()).startUpdateFlow();
    }

    @After
    public void close() {
        // Tearing the host down after each test keeps one test's group and screen from reaching
        // the next.
        host.close();
    }

    @Test
    public void theMenusEntriesOpenReactsPeoplePickerGroupShareAndGroupDetails() throws InterruptedException {
        // Add participants, share, notifications, group details.
        ReadableMap picker = routeOfMenuEntry(0);
        assertEquals("UserPicker", picker.getString("routeName"));
        assertEquals("addPeople", picker.getMap("routeParams").getString("flow"));
        assertEquals(host.group.getUrl(), picker.getMap("routeParams").getString("channelUrl"));

        ReadableMap share = routeOfMenuEntry(1);
        assertEquals("ShareGroupInvite", share.getString("routeName"));
        assertEquals(host.group.getUrl(), share.getMap("routeParams").getString("groupId"));
        assertEquals("chat_window", share.getMap("routeParams").getString("source"));

        // Entry 3 is group details; entry 2 is not checked here.
        ReadableMap details = routeOfMenuEntry(3);
        assertEquals("GroupInfo", details.getString("routeName"));
        assertEquals(host.group.getUrl(), details.getMap("routeParams").getString("groupId"));
    }

    @Test
    public void aGroupsInvitationLinkInTheWindowOpensItsJoinSheet() throws InterruptedException {
        // The link carries the group id G42 as its id parameter.
        window.getGroupChatWindowPresenter().onLinkClicked("https://www.fantasyapp.example/groups?id=G42");

        // Polls until the latest dialog is the join sheet, since the sheet opens asynchronously.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GroupJoinBottomSheet);
        GroupJoinBottomSheet sheet = (GroupJoinBottomSheet) ShadowDialog.getLatestDialog();
        // The sheet's flow state holds the chat url, which must be the link's id, G42.
        assertEquals("G42", ((BaseChatFlowState) sheet.getFlowStateLocal()).getChatUrl());
    }

    @Test
    public void anAdminsTemplateMessageShowsItsCardWhoseButtonOpensItsLink() throws InterruptedException {
        // An admin message with a custom type and a JSON payload: a title, a subtitle, and a
        // call-to-action whose path is the same groups link.
        StubServer.INSTANCE.sendAdmin(host.group.getUrl(), "", "DREAM11_ADMIN_MESSAGE", "{\"automatedMessage\":{\"content\":{"
                + "\"type\":\"info\",\"title\":{\"text\":\"Welcome to the league\"},\"subTitle\":{\"text\":\"Play fair\"},"
                + "\"cta\":{\"text\":\"Join G42\",\"path\":\"https://www.fantasyapp.example/groups?id=G42\",\"android\":{}}}}}");
        RecyclerView list = ((GroupChatBinding) window.getRootBinding()).chatWindowBinding.recyclerView;
        // Polls until the message has arrived and its row is laid out.
        idleUntil(() -> adminRowOf(list) != null);
        AdminMessageBinding row = adminRowOf(list);
        // The three texts are joined with spaces, so the check covers the title, the subtitle and
        // the button in one assertion.
        assertEquals("Welcome to the league Play fair Join G42",
                row.titleText.getText() + " " + row.subtitleText.getText() + " " + row.ctaText.getText());

        // Clicking the button follows the card's path, which is the groups link for G42.
        row.ctaText.performClick();

        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GroupJoinBottomSheet);
        GroupJoinBottomSheet sheet = (GroupJoinBottomSheet) ShadowDialog.getLatestDialog();
        assertEquals("G42", ((BaseChatFlowState) sheet.getFlowStateLocal()).getChatUrl());
    }

    /** The list's row of an admin's template message, or null while the list doesn't show one. */
    private static AdminMessageBinding adminRowOf(RecyclerView list) {
        // The loop stops early while there is no adapter. Rows that are not laid out have no
        // holder, so they give null and are skipped.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            Object binding = row == null ? null : DataBindingUtil.getBinding(row.itemView);
            if (binding instanceof AdminMessageBinding) {
                return (AdminMessageBinding) binding;
            }
        }
        // No laid-out row is an admin message yet, so the caller's poll keeps waiting.
        return null;
    }

    /** Opens the window's menu, taps its entry at the position and returns the React route it opens. */
    private ReadableMap routeOfMenuEntry(int position) throws InterruptedException {
        // The menu fragment found before the click is kept so the wait below can tell a newly
        // shown menu from an earlier one.
        FragmentActivity home = window.requireActivity();
        Object shown = home.getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
        // The emitted events are cleared so the route returned is the one this entry emits.
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
        window.getGroupChatWindowPresenter().onMenuItemClicked();
        // Waits until the tag finds a different fragment than before, meaning this click's menu is
        // shown.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != shown);
        PopupMenuBottomSheet<?> menu = (PopupMenuBottomSheet<?>) home.getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
        // The menu's view has to be created before its binding and list can be read.
        idleUntil(() -> menu.getView() != null);
        RecyclerView entries = ((PopupMenuBinding) DataBindingUtil.getBinding(menu.requireView())).recyclerView;
        // Waits until the entry's row is laid out, so that it can be clicked.
        idleUntil(() -> entries.findViewHolderForAdapterPosition(position) != null);
        entries.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleUntil(() -> ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE") != null);
        // Returns the route map this entry emitted; the caller reads its routeName and
        // routeParams.
        return (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
    }
}
