/*
 * Drives the chat windows that React Native's native chat view hosts, under Robolectric and
 * against the Sendbird stub server, through the views, sheets and dialogs a user would touch. Each
 * test opens a window with showRoute, which builds the home activity, creates the native view from
 * the registered package's view manager, sets its route and channel URL, and returns the window
 * fragment tagged with that route. The private helpers that build channels briefly reconnect the
 * Sendbird client as another user and then reconnect the signed-in user 1001 with its saved token.
 * Tests wait through idleUntil polling rather than fixed sleeps. The home controller, the last
 * one-to-one window, the stub server's users and the feature flags are shared state, which close()
 * and the tests' finally blocks reset.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.app.dream11.react.NativeChatListViewTest.idle;
import static com.app.dream11.react.NativeChatListViewTest.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindings.AdapterChatMessageSelfBinding;
import app.GroupChatBinding;
import bindings.LayoutChatExitAndBlockUserBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.chat.EditChatImageFragment;
import com.app.dream11Pro.R;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.ui.ExitOrBlockUserBottomSheet;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.social.SocialHelper.ConnectionStatus;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState;
import com.app.dream11.social.ui.PopupMenuBottomSheet;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
import com.google.gson.Gson;
import org.json.JSONObject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import o.ChatImageEditBinding;
import o.ExitBlockBinding;
import o.OneToOneChatWindowBinding;
import o.ChatMessageItemBinding;
import o.DateHeaderBinding;
import o.ClientSessionManagerTest;
import o.AppFeatureHolderTest;
import o.PackageWrapper;
import o.SocialManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import fonts.IllustrationDialog;
import shared.PopupMenuBinding;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import bindings.AdapterChatMessageSelfWithImageBinding;
import com.app.dream11.social.ui.FullScreenImageActivity;
import com.app.dream11.social.ui.FullScreenImageFragment;
import com.sendbird.android.params.FileMessageCreateParams;
import java.time.Duration;
import o.FullScreenImageBinding;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.reaction.ChatReactionView;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import o.ReactionItem;

/**
 * JS's native chat window view (the registered package's NativeChatWindowView) given the route GroupChatWindow and a
 * group's URL hosts the group chat window on the stub chat server: a text typed in its input bar is sent to the group and
 * listed; a link typed in its input bar shows the page's preview (title, description, host) above it; a member whom
 * another added is asked on the window's band to stay or exit. Given the route DMChatWindow and a one-to-one chat the signed-in user is invited to, it hosts the one-to-one
 * window: accept on the invitation's bar opens the input bar, block on it asks first, the menu's block opens the sheet,
 * and a blocked opponent's notice unblocks and follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class})
public class NativeChatWindowViewTest {
    // Controller of the home activity that the latest showRoute built; close() closes it, and it
    // stays null in a test that never opens a route.
    private ActivityController<ReactHomeActivity> home;
    // Group made in setup with user 22 as its other member; it is set from the create callback, so
    // it can only be read after the setup's wait.
    GroupChannel group;
    // One-to-one window from the latest DM route; showInvitation sets it, and the menu test reads
    // its child fragment manager to find the block sheet.
    private OneToOneChatWindowFragment dmWindow;

    @Before
    public void aGroupWithAFriend() throws InterruptedException {
        // Must run before anything else in setup, ahead of the chat connection and channel
        // creation that follow.
        AppFeatureHolderTest.newPresenterFactory();
        // Runs every RxJava io() task on the calling thread via the trampoline scheduler, so work
        // the window starts finishes inside the main-looper idling the tests poll with, with no
        // background thread to wait on.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The signed-in chat user must be connected before any channel is made; exactly one
        // emitted value is taken as a finished connection.
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        // Marks the chat SDK as initialised through the SDK_READY flag; close() turns it off
        // again, so every test starts with the same flag state.
        app.FeatureFlags.putValue(SDK_READY, true);
        // Registers user 22 on the stub server with a nickname, so the group below has a second
        // member who can send messages and be shown by name.
        StubServer.INSTANCE.user("22", "Kings");
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("League friends");
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Collections.singletonList("22"));
        // createChannel answers through a callback rather than a return value, so the field is
        // written there and setup then waits for it.
        GroupChannel.createChannel(params, (channel, e) -> group = channel);
        // Polls the main looper until the callback has set the group; every test reads
        // group.getUrl(), so setup must not return before then.
        idleUntil(() -> group != null);
    }

    @After
    public void close() {
        // Null when a test opened no route, as in the full-screen test that builds its own
        // activity.
        if (home != null) {
            home.close();
        }
        // Undoes setup in reverse order: flag off, chat user signed out, then RxJava's scheduler
        // handlers reset to their defaults for the next test.
        app.FeatureFlags.putValue(SDK_READY, false);
        AppFeatureHolderTest.signOutChatUser();
        RxJavaPlugins.reset();
    }

    @Test
    public void theGroupRouteSendsATypedTextAndListsIt() throws InterruptedException {
        // The generic return of showRoute takes the type of the variable it is assigned to; a
        // route that hosts another fragment type fails here with a ClassCastException.
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        GroupChatBinding binding = (GroupChatBinding) window.getRootBinding();
        RecyclerView list = binding.chatWindowBinding.recyclerView;
        // Typing before the initial load ends or before the list has an adapter would race the
        // window's own setup, so both are awaited first.
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading() && list.getAdapter() != null);

        binding.chatInputBarBinding.messageInput.setText("hello league");
        // The click sends whatever the input holds at that moment, so the text must be set first.
        binding.chatInputBarBinding.sendButton.performClick();

        // shownTexts reads only rows that are laid out, so the wait ends once the sent message's
        // row is actually visible.
        idleUntil(() -> shownTexts(list).contains("hello league"));
        // The day header row comes before the first message, so with one message sent today
        // position 0 holds "Today" and the message follows it.
        assertEquals("Today", shownTexts(list).get(0));
        // The list's row is not enough: this also waits until the server's copy of the channel
        // records the text as its last message.
        idleUntil(() -> group.getLastMessage() != null && "hello league".equals(group.getLastMessage().getMessage()));
        // After a successful send the window clears the input field.
        assertEquals("", binding.chatInputBarBinding.messageInput.getText().toString());
    }

    @Test
    public void aContestCardsJoinButtonOpensReactsContestJoinWithTheCardsContestAndOneWithoutAnInviteCodeOpensNothing() throws Exception {
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());
        // Marks user 22 as joined on the local channel object before that member shares a card.
        group.getMember("22").setMemberState(MemberState.JOINED);
        // After the update flow starts, the emitted map is cleared so the assertions below see
        // only the events the two join actions send.
        home.get().startUpdateFlow();
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();

        // With a null invite code the card's join action sends no contest join event at all, so
        // the key stays absent.
        joinButtonOfCardFrom(window, "22", null).invoke();
        assertEquals(null, ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("RN_CONTEST_JOIN_WRAPPER_LISTENER"));

        // The invite code carries spaces on both sides; the last assertion expects it trimmed, so
        // " 1PL2GPQ " arrives as "1PL2GPQ".
        joinButtonOfCardFrom(window, "22", " 1PL2GPQ ").invoke();
        idle();
        ReadableMap join = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("RN_CONTEST_JOIN_WRAPPER_LISTENER");
        // The native join params travel as a JSON string inside the route params map, so they are
        // parsed again before checking.
        JSONObject params = new JSONObject(join.getMap("routeParams").getString("contestJoinNativeParams"));
        // Each value comes from the card built in joinButtonOfCardFrom: league id "900017" from
        // the meta info, tour id 77 from the tour, round id 501 and site "cricket" from the match;
        // the two flags follow as false and true.
        assertEquals("900017 77 501 cricket false true", params.getString("leagueId") + " " + params.getInt("tourId") + " "
                + params.getInt("roundId") + " " + params.getString("site") + " " + params.getBoolean("shouldCheckGeoLocation")
                + " " + params.getBoolean("isFromNative"));
        JSONObject event = params.getJSONObject("extraParams");
        // The extra params name the channel the card came from and the source screen, joined here
        // as "<group url> group_chat_window".
        assertEquals(group.getUrl() + " group_chat_window", event.getString("channelUrl") + " " + event.getString("source"));
        assertEquals("1PL2GPQ", params.getJSONObject("extraParamsForContestJoinMethod").getString("inviteCode"));
    }

    @Test
    public void scrollingTheGroupsListToTheTopPagesItsOlderMessagesIn() throws InterruptedException {
        group.getMember("22").setMemberState(MemberState.JOINED);
        // User 22 sends m1 to m105 to the group on the stub server before any window opens, so the
        // window starts with a history longer than one load.
        for (int i = 1; i <= 105; i++) {
            StubServer.INSTANCE.sendAs("22", group.getUrl(), new UserMessageCreateParams("m" + i));
        }
        idle();
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        RecyclerView list = ((GroupChatBinding) window.getRootBinding()).chatWindowBinding.recyclerView;
        // m102 is among the newest messages, so its row being shown means the first page has
        // loaded and the list sits at its bottom.
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading() && shownTexts(list).contains("m102"));

        // Position 0 is the oldest row loaded so far; the test expects m6 there after the first
        // load and m1 only once an older page has been fetched.
        list.scrollToPosition(0);
        idleUntil(() -> shownTexts(list).contains("m6"));
        // At the top the user drags the list on down; the list settles there (first row 0).
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 100, 400, 0));

        // Rows paged in above shift what sits at position 0, so each poll scrolls back to the top
        // before checking for m1.
        idleUntil(() -> {
            list.scrollToPosition(0);
            return shownTexts(list).contains("m1");
        });
    }

    /** A member shares a contest card in the group; returns its join button's action once the window lists it. */
    private kotlin.jvm.functions.Function0<kotlin.Unit> joinButtonOfCardFrom(GroupChatWindowFragment window, String member, String inviteCode) throws Exception {
        // The card's fixed values (tour 77, round 501, league id "900017") are the ones the join
        // test expects to find in the emitted params.
        ChatContestCard card = new ChatContestCard(new ChatContestCardMatch("2030-04-12T14:00:00.000Z", new ChatContestCardTour(77, "T20 League"),
                "cricket", "1", "Cricket", 501, Collections.emptyList(), new ChatContestCardMetaInfo("900017", inviteCode, "Friends", 49.0,
                "170", 4, "49", "PRIVATE", "PAID", false, false, 170.0, false), "NOT_STARTED"));
        // Sent as a user message of custom type CONTEST_CARD_MESSAGE; the window reads the card
        // from the message's data rather than from its text.
        UserMessageCreateParams message = new UserMessageCreateParams("Contest Invite | CSK vs MI");
        message.setCustomType("CONTEST_CARD_MESSAGE");
        // The data is the JSON object {"contestCard": <card as JSON>} passed through the device's
        // encrypt call; the window must decrypt it to rebuild the card.
        message.setData(DreamApplication.getInstance().getAppDataProvider().getDevice()
                .encrypt(new JSONObject().put("contestCard", new Gson().toJson(card)).toString()));
        StubServer.INSTANCE.sendAs(member, group.getUrl(), message);
        // Waits until the newest message view model carries a card equal to the one sent, so the
        // action returned belongs to this card and not to an earlier one.
        idleUntil(() -> {
            ChatMessageVM last = window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last();
            return last != null && last.getChatDynamicContestCard() != null
                    && card.equals(last.getChatDynamicContestCard().getChatContestCard());
        });
        DynamicChatContestCardVM shown = window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last().getChatDynamicContestCard();
        // Returns the join button's click action itself; the caller's invoke() runs what a tap on
        // the button would.
        return shown.getOnDynamicJoinButtonClicked();
    }

    /** A member whom Kings added to a group sees the window's band ask: its exit asks in the exit sheet, whose exit leaves the group and closes the window. */
    @Test
    public void aMemberAnotherAddedExitsTheGroupFromTheWindowsBand() throws InterruptedException {
        GroupChannel added = groupAddedBy("22");
        GroupChatWindowFragment window = showRoute("GroupChatWindow", added.getUrl());
        GroupChatBinding page = (GroupChatBinding) window.getRootBinding();
        // The band is the first child of the page's linear layout; its binding is read before the
        // layout turns visible, because the view already exists.
        LayoutChatExitAndBlockUserBinding band = DataBindingUtil.getBinding(page.linearLayout.getChildAt(0));
        idleUntil(() -> page.linearLayout.getVisibility() == View.VISIBLE);
        // The title carries the nickname of the user who made the group, here the one registered
        // for user 22 in setup.
        assertEquals("Kings added you to this group. Continue or exit?", band.titleView.getText().toString());

        band.exitView.performClick();
        // The exit sheet is added to the window's child fragment manager under the tag
        // "exit_block_group"; the wait ends once that fragment is there.
        idleUntil(() -> window.getChildFragmentManager().findFragmentByTag("exit_block_group") instanceof ExitOrBlockUserBottomSheet);
        ExitOrBlockUserBottomSheet sheet = (ExitOrBlockUserBottomSheet) window.getChildFragmentManager().findFragmentByTag("exit_block_group");
        // The sheet's view is created after the fragment is added, so its binding can only be read
        // once getView() returns a view.
        idleUntil(() -> sheet.getView() != null);
        ((ExitBlockBinding) DataBindingUtil.findBinding(sheet.requireView())).exitView.performClick();
        // Leaving removes user 1001 from the channel's member list, so a null member means the
        // exit reached the stub server.
        idleUntil(() -> added.getMember("1001") == null);
        // The window closes: the back press it makes ends the home screen that hosted it.
        idleUntil(() -> home.get().isFinishing());
    }

    /** The band's continue hides it, and the member stays in the group. */
    @Test
    public void theBandsContinueHidesItAndTheMemberStays() throws InterruptedException {
        GroupChannel added = groupAddedBy("22");
        GroupChatWindowFragment window = showRoute("GroupChatWindow", added.getUrl());
        GroupChatBinding page = (GroupChatBinding) window.getRootBinding();
        LayoutChatExitAndBlockUserBinding band = DataBindingUtil.getBinding(page.linearLayout.getChildAt(0));
        idleUntil(() -> page.linearLayout.getVisibility() == View.VISIBLE);

        band.continueView.performClick();
        idleUntil(() -> page.linearLayout.getVisibility() == View.GONE);
        assertEquals(MemberState.JOINED, added.getMember("1001").getMemberState());
    }

    /** An operator of a group mutes the signed-in member: the window shows the muted notice with its end. */
    @Test
    public void aMutedMemberSeesTheMutedNoticeInTheWindow() throws InterruptedException {
        // User 22 mutes user 1001 for 600 seconds with no description before 1001 reconnects, so
        // the window opens on a group where the user is already muted.
        GroupChannel muted = groupItsOperatorActsOn((channel, done) -> channel.muteUser("1001", null, 600, done));

        GroupChatWindowFragment window = showRoute("GroupChatWindow", muted.getUrl());
        TextView notice = ((GroupChatBinding) window.getRootBinding()).titleText;
        idleUntil(() -> notice.getVisibility() == View.VISIBLE);
        // Only the prefix is checked, since the end time that follows depends on the clock when
        // the mute was made.
        assertTrue(notice.getText().toString().startsWith("An admin has muted you in this group until "));
    }

    /** An operator freezes the group: its member sees the frozen notice in place of the input bar, and can't reply. */
    @Test
    public void aFrozenGroupsMemberSeesTheFrozenNoticeInPlaceOfTheInputBar() throws InterruptedException {
        // The freeze runs as the operator's act through the method reference, with the completion
        // handler passed as its one argument.
        GroupChannel frozen = groupItsOperatorActsOn(GroupChannel::freeze);

        GroupChatWindowFragment window = showRoute("GroupChatWindow", frozen.getUrl());
        GroupChatBinding binding = (GroupChatBinding) window.getRootBinding();
        idleUntil(() -> binding.subtitleText.getVisibility() == View.VISIBLE);
        assertEquals("Only admins can send messages in this group", binding.subtitleText.getText().toString());
        // A frozen group hides the whole input bar, and the muted notice in the title text stays
        // hidden as well.
        assertEquals(View.GONE, binding.chatInputBarBinding.getRoot().getVisibility());
        assertEquals(View.GONE, binding.titleText.getVisibility());
    }

    /** User 22 makes a group with the signed-in member (1001), as its operator, and acts on it before 1001 signs in again. */
    private static GroupChannel groupItsOperatorActsOn(BiConsumer<GroupChannel, CompletionHandler> act) throws InterruptedException {
        // Reads the signed-in user's chat token before switching users, so 1001 can reconnect with
        // it below.
        String token = DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences().getString("sb_user_token", "");
        // Connects as user 22 with no token; from here until the reconnect below, every Sendbird
        // call runs as user 22.
        SendbirdChat.connect("22", null, null);
        idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("Strangers");
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Collections.singletonList("1001"));
        // Makes user 22 the group's operator, as the mute and the freeze both need.
        params.setOperatorUserIds(Collections.singletonList("22"));
        // A one-element array lets the callback lambda store the channel, since a local variable a
        // lambda captures must be effectively final.
        GroupChannel[] acted = new GroupChannel[1];
        // The array is set only when the act's completion handler runs, so the wait below covers
        // both the creation and the act.
        GroupChannel.createChannel(params, (channel, e) -> act.accept(channel, error -> acted[0] = channel));
        idleUntil(() -> acted[0] != null);
        // Switches back to user 1001; the window opened afterward then sees the group as that
        // user.
        SendbirdChat.connect("1001", token, null);
        idle();
        // Marks 1001 as joined on the returned channel object, so the window treats the user as a
        // member rather than an invitee.
        acted[0].getMember("1001").setMemberState(MemberState.JOINED);
        return acted[0];
    }

    /** The other user makes a group and adds the signed-in user (1001), who is a member of it. */
    private static GroupChannel groupAddedBy(String userId) throws InterruptedException {
        String token = DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences().getString("sb_user_token", "");
        GroupChannel[] added = new GroupChannel[1];
        SendbirdChat.connect(userId, null, null);
        idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("Strangers");
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Collections.singletonList("1001"));
        GroupChannel.createChannel(params, (channel, e) -> added[0] = channel);
        idleUntil(() -> added[0] != null);
        SendbirdChat.connect("1001", token, null);
        idle();
        added[0].getMember("1001").setMemberState(MemberState.JOINED);
        return added[0];
    }

    @Test
    public void anInvitationsAcceptOnItsBarOpensTheInputBarAndATypedTextGoesOut() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        OneToOneChatWindowBinding binding = showInvitation(chat);
        // Only the suffix is checked; the start of the description holds the opponent's name.
        assertTrue(binding.acceptanceDescriptionText.getText().toString().endsWith(" wants to chat with you"));

        // Accepting joins the chat, after which the window swaps the invitation bar for the input
        // bar, and the typed text can be sent.
        binding.getRoot().findViewById(R.id.chatRequestAccept).performClick();
        idleUntil(() -> binding.chatInputbarContainer.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.bottomAcceptanceContainer.getVisibility());
        // getMyMemberState reads the signed-in user's own state on the channel, which the accept
        // changes from invited to joined.
        assertEquals(MemberState.JOINED, chat.getMyMemberState());
        binding.chatInputbarContainer.messageInput.setText("hi Ravi");
        binding.chatInputbarContainer.sendButton.performClick();
        idleUntil(() -> chat.getLastMessage() != null && "hi Ravi".equals(chat.getLastMessage().getMessage()));
    }

    @Test
    public void blockOnTheBarAsksFirstThenDeclinesTheChat() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        OneToOneChatWindowBinding binding = showInvitation(chat);

        binding.getRoot().findViewById(R.id.chatRequestBlock).performClick();
        // The block button first opens a confirming dialog; nothing is blocked until its "Block"
        // button is pressed.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof IllustrationDialog);
        // The dialog's button is found by its text anywhere under the decor view, and the
        // assertion holds only if a matching button was clicked.
        assertTrue(clickButton((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Block"));
        // Declining removes user 1001 from the chat's members, so a null member shows the block
        // went through.
        idleUntil(() -> chat.getMember("1001") == null);
        // The backend is shared by the tests: this unblocks Ravi again.
        ServiceFactory.getInstance().getSocialManager().unblockUser(101, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void aBlockedOpponentsNoticeUnblocksAndFollowsOnItsButton() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        SocialManager social = ServiceFactory.getInstance().getSocialManager();
        // Blocks user 101 before the window opens, so the window starts in its blocked state and
        // shows the notice bar.
        social.blockUser(101, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst();
        dmWindow = showRoute("DMChatWindow", chat.getUrl());
        OneToOneChatWindowBinding binding = (OneToOneChatWindowBinding) dmWindow.getRootBinding();
        idleUntil(() -> binding.getRoot().findViewById(R.id.chatNoticeBar).getVisibility() == View.VISIBLE);
        assertEquals("Unblock and follow", binding.ctaTextView.getText().toString());

        binding.ctaTextView.performClick();
        // After unblock and follow the invitation's bar comes back, since the user has still not
        // accepted the chat.
        idleUntil(() -> binding.bottomAcceptanceContainer.getVisibility() == View.VISIBLE);
        // This unfollows Ravi again.
        social.toggleFollow(ConnectionStatus.FOLLOWING, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void anOpenChatsMenuBlockOpensTheBlockSheetForTheOpponent() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        OneToOneChatWindowBinding binding = showInvitation(chat);
        binding.getRoot().findViewById(R.id.chatRequestAccept).performClick();
        idleUntil(() -> binding.chatInputbarContainer.getRoot().getVisibility() == View.VISIBLE);

        binding.getRoot().findViewById(R.id.actionBarMenuIcon).performClick();
        // The menu is a bottom sheet on the activity's own fragment manager under
        // "message_actions_dialog", not on the window's child manager.
        idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != null);
        PopupMenuBottomSheet<?> menu = (PopupMenuBottomSheet<?>) home.get().getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
        idleUntil(() -> menu.getView() != null);
        // The entries are read only after the sheet's view exists, since the binding hangs off
        // that view.
        RecyclerView entries = ((PopupMenuBinding) DataBindingUtil.getBinding(menu.requireView())).recyclerView;
        // Mute, exit, block.
        idleUntil(() -> entries.findViewHolderForAdapterPosition(2) != null);
        entries.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The block sheet opens on the window's child fragment manager under the tag "block_user",
        // which is why dmWindow is kept.
        idleUntil(() -> dmWindow.getChildFragmentManager().findFragmentByTag("block_user") instanceof BlockUserBottomSheet);
        BlockUserBottomSheet sheet = (BlockUserBottomSheet) dmWindow.getChildFragmentManager().findFragmentByTag("block_user");
        // The flow state carries the opponent's id as a number, so the chat made by user "101"
        // gives 101.
        assertEquals(101, ((BlockUserBottomSheetFlowState) sheet.getFlowState()).getUserId());
    }

    /**
     * With head-to-head on, the DM window's toolbar shows the opponent's team name and its banner shows both sides; the
     * banner's tap reaches the presenter, which opens React's head-to-head sheet with the scores.
     */
    @Test
    public void theToolbarShowsTheOpponentAndTheHeadToHeadBannersTapOpensReactsSheet() throws InterruptedException {
        // The flag and the nickname stay set on shared objects, so the finally block below puts
        // both back for later tests.
        app.FeatureFlags.putValue("show_head_to_head_dm", true);
        StubServer.INSTANCE.user("101", "").setNickname("Ravi");
        try {
            OneToOneChatWindowBinding binding = showInvitation(invitationFrom("101"));
            // The banner shows only with the flag on and only once the window has loaded, so the
            // reads below wait for it.
            idleUntil(() -> binding.h2hBannerContainer.getVisibility() == View.VISIBLE);
            TextView title = binding.getRoot().findViewById(R.id.chatToolbarTitle);
            assertEquals("Ravi", title.getText().toString());
            assertEquals("Ravi", binding.opponentNameText.getText().toString());

            // As in the contest card test, the emitted map is cleared after the update flow starts
            // so only the banner tap's events are checked.
            home.get().startUpdateFlow();
            ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
            binding.h2hBannerContainer.performClick();
            idle();
            // The presenter asks React to navigate through a FLIP_NAVIGATE event, which holds the
            // route name and its params.
            ReadableMap route = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
            assertEquals("Head2HeadBottomSheet", route.getString("routeName"));
            assertEquals("Ravi", route.getMap("routeParams").getString("oppUserName"));
        } finally {
            app.FeatureFlags.putValue("show_head_to_head_dm", false);
            StubServer.INSTANCE.user("101", "").setNickname("");
        }
    }

    /** The DM route's window on the chat, once it shows the invitation's bar. */
    private OneToOneChatWindowBinding showInvitation(GroupChannel chat) throws InterruptedException {
        // Stores the window in dmWindow, as the menu test later needs, before waiting for the
        // invitation's bar.
        dmWindow = showRoute("DMChatWindow", chat.getUrl());
        OneToOneChatWindowBinding binding = (OneToOneChatWindowBinding) dmWindow.getRootBinding();
        idleUntil(() -> binding.bottomAcceptanceContainer.getVisibility() == View.VISIBLE);
        return binding;
    }

    /** Clicks the button with this text in the view tree. */
    private static boolean clickButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares the button's CharSequence text, so styled text with the same
            // characters still matches.
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return child.performClick();
            }
            // A child group with no match returns false and the loop goes on with the next
            // sibling.
            if (child instanceof ViewGroup && clickButton((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    /** The other user starts a one-to-one chat with the signed-in user (1001), who is invited to it. */
    private static GroupChannel invitationFrom(String userId) throws InterruptedException {
        // Same user switch as groupItsOperatorActsOn: save 1001's token, act as the other user,
        // then reconnect as 1001.
        String token = DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences().getString("sb_user_token", "");
        GroupChannel[] chat = new GroupChannel[1];
        SendbirdChat.connect(userId, null, null);
        idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        // A DM-typed channel with no name; the one-to-one window is the one opened on it.
        params.setCustomType("DM");
        params.setUserIds(Collections.singletonList("1001"));
        GroupChannel.createChannel(params, (channel, e) -> chat[0] = channel);
        idleUntil(() -> chat[0] != null);
        SendbirdChat.connect("1001", token, null);
        idle();
        // Unlike the group helpers, 1001 is not marked joined, so the chat opens as an invitation
        // the user must accept.
        return chat[0];
    }

    /**
     * The input bar's image button opens the system's image chooser; the picked picture (a content URI) opens the
     * chat's image edit screen with the typed text, whose send compresses it and sends it to the group as a file.
     */
    @Test
    public void aPickedImageIsEditedAndSentToTheGroup() throws Exception {
        // The typed text is meant to come back on the edit screen as the picture's caption.
        Intent chooser = pickImage("our team");
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Writes a real 40 by 30 JPEG at quality 90 to the cache directory, so the edit screen has
        // an image it can decode and compress.
        File jpeg = new File(home.get().getCacheDir(), "camera_roll.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Each open of the content URI gets a fresh stream on the file, since a stream read once
        // is used up; the IOException is rethrown unchecked because the supplier cannot throw it.
        shadowOf(home.get().getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(jpeg);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Hands the chooser's request an OK result whose data is the picked URI, as the system
        // picker would.
        shadowOf(home.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        // The window answers the pick by starting the edit screen for a result; that intent is
        // taken to build the screen here.
        Intent edit = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        // Home is paused before the edit activity is set up, as when a new screen comes to the
        // front.
        home.pause();
        ActivityController<GroupActivity> editController = Robolectric.buildActivity(GroupActivity.class, edit).setup();
        GroupActivity editScreen = editController.get();
        idle();
        ChatImageEditBinding editBinding = (ChatImageEditBinding) ((EditChatImageFragment) editScreen.getCurrentFragment()).getRootBinding();
        assertEquals("our team", editBinding.etMessage.getText().toString());
        editBinding.ivSend.performClick();
        // Pressing send sets the edit screen's result and finishes it, so its finishing is the
        // sign the send step has run.
        idleUntil(editScreen::isFinishing);
        editController.pause();
        home.resume();
        // The edit screen's result code and intent are passed back to home as the answer to the
        // edit request, which makes the window send the file.
        shadowOf(home.get()).receiveResult(edit, shadowOf(editScreen).getResultCode(), shadowOf(editScreen).getResultIntent());

        idleUntil(() -> group.getLastMessage() instanceof FileMessage);
        // The caption travels in the file message's data field rather than its text.
        assertEquals("our team", group.getLastMessage().getData());
    }

    /** A pick the user cancels opens no edit screen. */
    @Test
    public void aCancelledPickOpensNothing() throws InterruptedException {
        // With nothing typed, only the chooser is needed here.
        Intent chooser = pickImage("");
        shadowOf(home.get()).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled pick with no data intent must start no edit activity.
        assertNull(shadowOf(home.get()).getNextStartedActivityForResult());
    }

    /**
     * A tap on a picture in the group's window opens the full-screen image (its own activity, FULL_SCREEN_IMAGE) with the
     * message's picture and caption.
     */
    @Test
    public void anImageMessagesTapOpensTheFullScreenImage() throws InterruptedException {
        // Sent from user 1001 as a FILE_IMAGE file message with the caption as its data, so the
        // window lists it as the user's own image row.
        FileMessageCreateParams params = new FileMessageCreateParams("https://img.test/team.jpg");
        params.setCustomType("FILE_IMAGE");
        params.setData("my team");
        group.sendFileMessage(params, null);
        idle();
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        RecyclerView list = ((GroupChatBinding) window.getRootBinding()).chatWindowBinding.recyclerView;
        List<View> pictures = new ArrayList<>();
        idleUntil(() -> {
            // The loop guards against a missing adapter; only laid out rows are looked at, since
            // off-screen positions have no holder.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null && DataBindingUtil.getBinding(row.itemView) instanceof AdapterChatMessageSelfWithImageBinding) {
                    // The picture view is the first child of the image row; matches can be added
                    // on several polls, but only the first is used.
                    pictures.add(((ViewGroup) row.itemView).getChildAt(0));
                }
            }
            return !pictures.isEmpty();
        });
        long now = SystemClock.uptimeMillis();
        pictures.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pictures.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Advances the main looper past the double-tap timeout plus 50 ms before the started
        // activity is read, so any tap handling delayed by that timeout has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));

        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), opened.getComponent().getClassName());
        home.pause();
        // Home is paused and the full-screen activity is built from the intent the tap started, so
        // it gets the extras the window put there.
        FullScreenImageActivity screen = Robolectric.buildActivity(FullScreenImageActivity.class, opened).setup().get();
        idle();
        FullScreenImageFragment image = (FullScreenImageFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.app.dream11Pro.R.id.containerMain);
        // The page's preview data carries the URL the file message was sent with.
        assertEquals("https://img.test/team.jpg", image.getPresenter().pageVM.getPreviewData().getImageUrl());
        TextView caption = ((FullScreenImageBinding) image.getRootBinding()).captionView;
        assertEquals("my team", caption.getText().toString());
        assertEquals(View.VISIBLE, caption.getVisibility());
    }

    /** The full-screen image opened without its flow state shows no image. */
    @Test
    public void theFullScreenImageWithoutItsFlowStateShowsNothing() {
        // Built with no intent, the activity has no flow state and adds no fragment to its main
        // container.
        FullScreenImageActivity screen = Robolectric.buildActivity(FullScreenImageActivity.class).setup().get();
        assertNull(screen.getSupportFragmentManager().findFragmentById(com.app.dream11Pro.R.id.containerMain));
    }

    /**
     * A long press on a sent message shows the reaction popup over the group's window; a reaction picked there goes on
     * the message (its reactions row holds it as the user's own), another picked replaces it, the same one picked again
     * changes nothing, and a tap on the user's own reaction in the row takes it off.
     */
    @Test
    public void aLongPressedMessagesPopupAddsAndChangesTheUsersReactionAndItsOwnReactionsTapRemovesIt() throws InterruptedException {
        // Reactions show in the chat only with this flag on.
        app.FeatureFlags.putValue("show_reactions_in_chat", true);
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        GroupChatBinding binding = (GroupChatBinding) window.getRootBinding();
        RecyclerView list = binding.chatWindowBinding.recyclerView;
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading() && list.getAdapter() != null);
        // No file holds the app's reaction set (getChatReactionMap is empty): the window's list is given two.
        BaseChatWindowVM chat = window.getGroupChatWindowPresenter().getChatWindowVM();
        // Two reactions are added with ids 0 and 1 and keys "like" and "fire"; pickOnLongPress
        // finds them in the popup by those keys.
        chat.getReactions().add(new ReactionItem(0, "", "", "like", R.drawable.ic_chat_reaction_trophy));
        chat.getReactions().add(new ReactionItem(1, "", "", "fire", R.drawable.drawable_reaction_place_holder_circle));
        binding.chatInputBarBinding.messageInput.setText("hello league");
        binding.chatInputBarBinding.sendButton.performClick();
        // Waits until the sent message is in SENT state, so the reactions below are applied to the
        // message the server accepted.
        idleUntil(() -> chat.getLastMessage() != null && chat.getLastMessage().getIMessage().getMessageState() == ChatMessageState.SENT);
        ChatMessageVM message = chat.getLastMessage();

        pickOnLongPress(binding, list, "like");
        // reactionsRow joins "key:isSelf" per reaction, so a single own "like" reads "like:true".
        idleUntil(() -> "like:true".equals(reactionsRow(message)));
        // Picking a reaction closes the popup's overlay.
        assertEquals(View.GONE, binding.reactionOverlayView.getVisibility());
        pickOnLongPress(binding, list, "fire");
        // Picking "fire" after "like" replaces it: the row holds one entry, "fire:true", not two.
        idleUntil(() -> "fire:true".equals(reactionsRow(message)));
        // Picking the same reaction again must leave the row as it was; there is no change to wait
        // for, so the looper is idled once and the row read directly.
        pickOnLongPress(binding, list, "fire");
        idle();
        assertEquals("fire:true", reactionsRow(message));

        // The row's first entry is now the user's own "fire"; its handler is called as a tap on it
        // would.
        ChatReactionItemVM own = message.getReactions().getReactions().get(0);
        own.getHandler().onReactionClicked(list, own);
        // Removing the user's only reaction leaves the row empty, so the joined text is empty.
        idleUntil(() -> "".equals(reactionsRow(message)));
    }

    /**
     * A sent message's row swiped right across the group's window (its list's touch helper) is replied to: the next
     * text goes out as a reply that carries the message as its parent.
     */
    @Test
    public void aSwipedMessageRowIsRepliedToByTheNextText() throws InterruptedException {
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        GroupChatBinding binding = (GroupChatBinding) window.getRootBinding();
        RecyclerView list = binding.chatWindowBinding.recyclerView;
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading() && list.getAdapter() != null);
        // The window's view model holds the message list that the waits below read.
        BaseChatWindowVM chat = window.getGroupChatWindowPresenter().getChatWindowVM();
        binding.chatInputBarBinding.messageInput.setText("who bats first?");
        binding.chatInputBarBinding.sendButton.performClick();
        // Swiping is done only once the message is SENT, so the reply refers to a message the
        // server holds.
        idleUntil(() -> chat.getLastMessage() != null && chat.getLastMessage().getIMessage().getMessageState() == ChatMessageState.SENT);

        View row = lastSelfRow(list);
        // Touches go through the vertical middle of the row, so each event lands on the swiped
        // row.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Four x positions: start at 5, then 10 plus the touch slop so the move passes the drag
        // threshold (with a slop of 8 pixels that is 18), then 40% and 80% of the list's width.
        float[] xs = {5, 10 + ViewConfiguration.get(list.getContext()).getScaledTouchSlop(), list.getWidth() * 0.4f, list.getWidth() * 0.8f};
        // Runs xs.length + 1 = 5 events: DOWN at the first x, three MOVEs, then UP at the last x,
        // since the index is capped at 3; each event is 10 ms after the previous.
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10L * i, action, xs[Math.min(i, xs.length - 1)], y, 0));
        }
        // The swipe's effect is that the input bar's view model holds the message as the one being
        // replied to.
        idleUntil(() -> binding.chatInputBarBinding.getInputBarVM().getCurrentReplyToMessage().get() != null);
        TextView preview = binding.chatInputBarBinding.getRoot().findViewById(R.id.replyInputMessage);
        // The reply preview above the input shows the parent's text once it is laid out and
        // visible.
        idleUntil(() -> preview.isShown() && "who bats first?".equals(preview.getText().toString()));
        binding.chatInputBarBinding.messageInput.setText("we do");
        binding.chatInputBarBinding.sendButton.performClick();

        // The last message must be the new text and SENT, so the server's copy is in place before
        // its custom type is checked.
        idleUntil(() -> "we do".equals(chat.getLastMessage().getIMessage().getMessage())
                && chat.getLastMessage().getIMessage().getMessageState() == ChatMessageState.SENT);
        // A reply goes out as a REPLY_MESSAGE, and the local message links back to the swiped one
        // as its parent.
        assertEquals("REPLY_MESSAGE", group.getLastMessage().getCustomType());
        assertEquals("who bats first?", chat.getLastMessage().getIMessage().getParentMessage().getMessageText());
    }

    /** The row of the last self message the list shows. */
    private static View lastSelfRow(RecyclerView list) throws InterruptedException {
        // A one-element array lets the polled lambda hand its row out.
        View[] rows = new View[1];
        idleUntil(() -> {
            // Later adapter positions overwrite earlier ones, so the last self row laid out wins;
            // callers use it only once the list has an adapter.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && DataBindingUtil.getBinding(holder.itemView) instanceof AdapterChatMessageSelfBinding) {
                    rows[0] = holder.itemView;
                }
            }
            return rows[0] != null;
        });
        return rows[0];
    }

    /** Long-presses the last self message's row; once the popup shows, taps its reaction of the key. */
    private static void pickOnLongPress(GroupChatBinding binding, RecyclerView list, String key) throws InterruptedException {
        View row = lastSelfRow(list);
        long now = SystemClock.uptimeMillis();
        // Down, then the looper is run past the long-press timeout plus 50 ms so the long press
        // fires while the finger is still down, then up.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        row.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // The long press must have opened the reaction overlay; otherwise the popup read below
        // would not be there.
        assertEquals(View.VISIBLE, binding.reactionOverlayView.getVisibility());
        // The reaction popup is the overlay's second child.
        ViewGroup popup = (ViewGroup) binding.reactionOverlayView.getChildAt(1);
        for (int i = 0; i < popup.getChildCount(); i++) {
            // Each reaction view whose key matches is clicked, so a key with no view in the popup
            // clicks nothing.
            if (popup.getChildAt(i) instanceof ChatReactionView && key.equals(((ChatReactionView) popup.getChildAt(i)).getReaction().getKey())) {
                popup.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** The reactions row of the message: each reaction's key and whether it is the user's own. */
    private static String reactionsRow(ChatMessageVM message) {
        List<String> row = new ArrayList<>();
        for (ChatReactionItemVM reaction : message.getReactions().getReactions()) {
            // Each entry is the reaction's key and whether it is the user's own, as in
            // "fire:true".
            row.add(reaction.getReaction().get().getKey() + ":" + reaction.isSelfReaction().get());
        }
        // Entries join with commas; with no reactions the result is the empty string.
        return String.join(",", row);
    }

    /** Opens the group's window, types the text and taps the input bar's image button: the chooser it starts. */
    private Intent pickImage(String typed) throws InterruptedException {
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        GroupChatBinding binding = (GroupChatBinding) window.getRootBinding();
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());
        binding.chatInputBarBinding.messageInput.setText(typed);
        // The image button starts the chooser for a result; the typed text stays in the input for
        // the edit screen.
        binding.chatInputBarBinding.addImageButton.performClick();
        idle();
        Intent chooser = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    /** The texts of the message and day header rows the list shows. */
    private static List<String> shownTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A missing adapter gives an empty list; positions without a laid out holder are skipped.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            ViewDataBinding binding = row == null ? null : DataBindingUtil.getBinding(row.itemView);
            // Three row kinds give text: another member's message, the user's own message, and the
            // day header, whose first child is its text view.
            TextView text = binding instanceof ChatMessageItemBinding ? ((ChatMessageItemBinding) binding).message
                    : binding instanceof AdapterChatMessageSelfBinding ? ((AdapterChatMessageSelfBinding) binding).messageView
                    : binding instanceof DateHeaderBinding ? (TextView) ((ViewGroup) row.itemView).getChildAt(0) : null;
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The native view from the registered package, given the route and params, shown on a screen of the home activity. */
    @SuppressWarnings("unchecked")
    @Test
    public void aLinkTypedInTheGroupsInputBarShowsItsPagesPreviewAboveIt() throws Exception {
        // An HTTP server on the loopback address; port 0 lets the system pick a free port, read
        // back below.
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/rules", exchange -> {
            // The page holds only og:title and og:description meta tags, the values the preview is
            // expected to show.
            byte[] page = ("<html><head><meta property=\"og:title\" content=\"League rules\">"
                    + "<meta property=\"og:description\" content=\"How points are won\"></head><body></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // The length sent in the headers is the page's byte count, and the exchange is closed
            // after writing.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        try {
            GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
            GroupChatBinding binding = (GroupChatBinding) window.getRootBinding();
            idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());

            // Only setting the text is needed: the preview comes from the typed link, with no
            // send.
            binding.chatInputBarBinding.messageInput.setText("see http://127.0.0.1:" + site.getAddress().getPort() + "/rules");

            View bar = binding.chatInputBarBinding.getRoot();
            // The preview appears inside the input bar, so only shown texts under the bar's root
            // count; it also shows the link's host.
            idleUntil(() -> shownTextsIn(bar).contains("League rules"));
            assertTrue(shownTextsIn(bar).contains("How points are won"));
            assertTrue(shownTextsIn(bar).contains("127.0.0.1"));
        } finally {
            // Stops the server at once, with no delay for open exchanges, whether or not the test
            // passed.
            site.stop(0);
        }
    }

    /** The texts of the shown text views under the view. */
    private static List<String> shownTextsIn(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is true only when the view and every ancestor are visible, so hidden text views
        // inside a shown group are left out.
        if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTextsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    <F> F showRoute(String route, String groupUrl) {
        // Builds a fresh home activity on each call and keeps its controller in home, which
        // close() later closes.
        DreamApplication app = DreamApplication.getInstance();
        home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // The native view lays itself out again on every frame, for good: no frame comes once the home screen is up.
        ShadowChoreographer.setPaused(true);
        ReactApplicationContext context = new ReactApplicationContext(app);
        // The native chat window's manager comes from the PackageWrapper among the React host's
        // packages; get() throws if no such package or manager is registered.
        PackageWrapper wrapper = (PackageWrapper) app.getReactNativeHost().getReactInstanceManager().getPackages()
                .stream().filter(p -> p instanceof PackageWrapper).findFirst().get();
        NativeChatWindowViewGroupManager manager = (NativeChatWindowViewGroupManager) wrapper.createViewManagers(context)
                .stream().filter(m -> m instanceof NativeChatWindowViewGroupManager).findFirst().get();
        // The view is made by the manager itself, with a themed context on the home activity, as
        // React would make it.
        NativeFrameLayout view = manager.createViewInstance(new ThemedReactContext(context, home.get(), "main", -1));
        view.setId(View.generateViewId());
        // Route and params are set before the view is attached; the route also becomes the tag of
        // the window fragment looked up below.
        manager.setRoute(view, route);
        // groupId carries the channel URL; screen is given as "chat_list".
        manager.setParams(view, JavaOnlyMap.of("groupId", groupUrl, "screen", "chat_list"));
        NativeChatListViewTest.Screen screen = new NativeChatListViewTest.Screen();
        // commitNow creates the screen fragment's view at once, so the native view can be added to
        // it on the next line.
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ((ViewGroup) screen.requireView()).addView(view);
        // Idling lets the native view add its window fragment to the screen's child fragment
        // manager.
        idle();
        // The cast is unchecked: the window's type is fixed only by the caller's variable, and a
        // null result means no fragment was added under the route's tag.
        return (F) screen.getChildFragmentManager().findFragmentByTag(route);
    }

    // The feature flag key that setup turns on and close() turns off.
    private static final String SDK_READY = "can_sendbird_SDKInitialised";
}
