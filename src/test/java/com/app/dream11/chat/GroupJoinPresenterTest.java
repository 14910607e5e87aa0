/*
 * Tests the flow for joining a group from an invitation, under Robolectric, through the presenter
 * and through the bottom sheet. Each test first builds a four-member group by connecting as its
 * creator and then as each invitee in turn, and then reconnects as the signed-in user. The
 * presenter path sends its view events into the shared events list through the last callback given
 * to onResume. The sheet path records the FlowState that the sheet hands to its callback. Setup
 * points RxJava's io scheduler at the trampoline, and teardown resets it.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.dream11.DreamApplication;
import o.AppFeatureHolderTest;
import o.PresenterFactory;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.user.MemberState;
import common.ViewEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import o.GroupJoinBindingImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Joining a group from an invitation, through the presenter and chat feature the app makes: the members previewed, the join, a join the chat service refuses, the sheet. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinPresenterTest {
    /**
     * Gets every object the presenter emits as a view event, in the order emitted, so index 0 is
     * the member preview and index 1 is the navigation after a join. JUnit creates a new instance
     * for each test, so the list starts empty each time.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Set inside the createChannel callback in invitation, and stays null until the main looper is
     * idled after that call.
     */
    private GroupChannel group;

    @Before
    public void signIn() throws InterruptedException {
        AppFeatureHolderTest.newPresenterFactory();
        // The trampoline runs io-scheduled work on the calling thread, so the presenter's calls
        // finish in an order the waits below can follow.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Setup fails unless the signed-in chat user was emitted exactly once, so no test runs
        // without a chat session.
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
    }

    @After
    public void signOut() {
        AppFeatureHolderTest.signOutChatUser();
        // Resetting after signing out keeps the trampoline hook from reaching later test classes,
        // which expect the default schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void previewShowsAllFourMembersAndJoiningOpensTheGroupChat() throws InterruptedException {
        // A public group, so the chat service accepts the join.
        GroupJoinPresenter presenter = openInvitation(true);
        ViewEvent preview = (ViewEvent) events.get(0);
        assertEquals(GroupJoinPresenter.Companion.getMEMBER_LIST(), preview.getType());
        // 4 members: creator 22 plus invitees 33, 44 and 55, each of whom accepted in invitation.
        assertEquals(4, ((List<?>) preview.getPayload()).size());

        presenter.onJoinRequested();
        // The join completes asynchronously, so the test waits until a second event has arrived
        // before reading index 1.
        AppFeatureHolderTest.waitFor(() -> events.size() == 2);
        ViewEvent open = (ViewEvent) events.get(1);
        assertEquals(GroupJoinPresenter.OPEN_GROUP_CHAT, open.getType());
        assertEquals(group.getUrl(), ((GroupChatFlowState) open.getPayload()).getChatUrl());
        // Checked on the channel object built during setup, for the user connected last (1001).
        assertEquals(MemberState.JOINED, group.getMyMemberState());
    }

    @Test
    public void aPrivateGroupRefusesTheJoinAndTheSheetShowsTheError() throws InterruptedException {
        // setPublic(false) gives a group whose join the chat service refuses.
        GroupJoinPresenter presenter = openInvitation(false);
        presenter.onJoinRequested();
        // A refused join emits no new event, so the test waits for the loading flag to drop
        // instead.
        AppFeatureHolderTest.waitFor(() -> !presenter.pageVM.isLoading().get());
        assertEquals("There seems to be an error with chats. Please try again in a while.", presenter.pageVM.getErrorMessage());
        assertEquals(false, presenter.pageVM.isLoading().get());
        // Only the preview event is present; the refused join produced no navigation event.
        assertEquals(1, events.size());
    }

    @Test
    public void theSheetShowsTheGroupThroughItsBindingAndItsJoinButtonJoins() throws InterruptedException {
        // Gets the FlowState the sheet passes to its callback after a successful join.
        List<FlowState> joined = new ArrayList<>();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        // The theme is set before setup() runs onCreate, so the activity's views inflate with an
        // AppCompat theme.
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        BaseActivity activity = controller.setup().get();
        // The group must exist before the sheet is built, because its URL goes into the
        // GroupInviteFlowState.
        invitation(true);
        GroupJoinBottomSheet sheet = new GroupJoinBottomSheet(activity, new GroupInviteFlowState(group.getUrl()), joined::add);
        sheet.show();
        // The binding and the members adapter appear only once the sheet has loaded the group, so
        // each is null-checked before the count of 4 is compared.
        AppFeatureHolderTest.waitFor(() -> sheet.getBinding() != null && ((GroupJoinBindingImpl) sheet.getBinding()).membersRecyclerView.getAdapter() != null
                && ((GroupJoinBindingImpl) sheet.getBinding()).membersRecyclerView.getAdapter().getItemCount() == 4);
        GroupJoinBindingImpl binding = (GroupJoinBindingImpl) sheet.getBinding();
        // Flushes pending bindings, so the text views hold the bound name and member count before
        // they are read.
        binding.executePendingBindings();
        List<String> texts = texts(binding.getRoot(), new ArrayList<>());
        // "4 members" comes from the same four-member group. On failure, the message lists every
        // visible text that was collected.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("League friends", "4 members")));
        assertEquals(4, binding.membersRecyclerView.getAdapter().getItemCount());

        // Clicks the first view, in depth-first order, whose text is exactly "Join". If there is
        // none, findText returns null and this line throws.
        findText(binding.getRoot(), "Join").performClick();
        AppFeatureHolderTest.waitFor(() -> !joined.isEmpty());
        assertEquals(group.getUrl(), ((GroupChatFlowState) joined.get(0)).getChatUrl());
        assertEquals(MemberState.JOINED, group.getMyMemberState());
    }

    /**
     * Walks the tree in pre-order and adds the text of each visible TextView. A subtree whose root
     * is not VISIBLE is skipped whole. The same list it was given is returned, so callers can pass
     * a new list inline.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Returns the first TextView in pre-order whose text matches exactly, whatever its visibility,
     * or null if none matches. contentEquals also compares spanned text correctly.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The group is built first so its URL exists. The seven callbacks are registered through
     * onResume before onStart begins loading. Only the last one, events::add, keeps what it
     * receives, and the method returns once the first event has arrived.
     */
    private GroupJoinPresenter openInvitation(boolean isPublic) throws InterruptedException {
        invitation(isPublic);
        GroupJoinPresenter presenter = PresenterFactory.getInstance().createGroupJoinPresenter();
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, w -> { }, p -> { }, events::add);
        presenter.onStart(new GroupInviteFlowState(group.getUrl()));
        AppFeatureHolderTest.waitFor(() -> !events.isEmpty());
        return presenter;
    }

    /** User 22's group of four, which invited the signed-in user (1001) to join. */
    private void invitation(boolean isPublic) {
        // The signed-in user's stored chat token is read before switching users, because the final
        // reconnect as 1001 needs it. It falls back to "" if none is stored.
        String token = DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences().getString("sb_user_token", "");
        connect("22", null);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("League friends");
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Arrays.asList("33", "44", "55"));
        params.setPublic(isPublic);
        GroupChannel.createChannel(params, (c, e) -> group = c);
        // Runs the queued createChannel callback, which sets group.
        idle();
        for (String invitee : params.getUserIds()) {
            // acceptInvitation acts for whoever is connected, so each invitee must connect before
            // accepting. The loop visits 33, 44 and 55.
            connect(invitee, null);
            group.acceptInvitation(null);
            idle();
        }
        // Ends connected as the invited user, which is the session the presenter and the sheet
        // then join with.
        connect("1001", token);
    }

    /**
     * Connects and then drains the main looper, so the connection callback has run before the next
     * step.
     */
    private static void connect(String userId, String token) {
        SendbirdChat.connect(userId, token, null);
        idle();
    }

    /**
     * Runs every task queued on the main looper at this moment, without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
