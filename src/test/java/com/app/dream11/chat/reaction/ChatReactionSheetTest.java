/*
 * Tests the reactions sheet for one message in a group of 1001 and another user, where 1001 reacts
 * like and the other user fire. It covers three levels: the view-all presenter's tabs, a single
 * listing presenter's page, and the real bottom sheet shown in an activity. Reactions are read
 * from the message through TextMessage.getReactionData and passed in flow states to each presenter
 * or fragment. Pages load their users asynchronously, so idleUntil polls the main looper until
 * loading ends or a row appears. A row's message button is checked through the FLIP_NAVIGATE map
 * emitted via ReactHomeDeepLinkTest.ShadowEmitter.
 */
package com.app.dream11.chat.reaction;

import o.AppFeatureHolderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.TextMessage;
import bindings.AdapterChatReactionUserItemBinding;
import bindings.FragmentChatReactionUserListingBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11Pro.R;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.material.tabs.TabLayout;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.User;
import fonts.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import o.PresenterFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The reactions sheet of a group message as the factory builds it: one tab a reaction with its count, and each tab's
 * page lists the users who gave it (the signed-in user first, as "You"; a DM's one page gives each user's reaction);
 * a page whose users the backend can't give shows its error state. A user's message button opens the chat between them,
 * or without one the message-request form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        o.ClientSessionManagerTest.ShadowArguments.class})
public class ChatReactionSheetTest {
    // Set by the createChannel callback in messageReactedBy; page() and show() read its URL.
    private GroupChannel group;

    @Before
    public void signIn() {
        AppFeatureHolderTest.newPresenterFactory();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Stores 1001 as user_id in preferences; signOut removes it again.
        preferences().putInt("user_id", 1001);
        // Clears StubServer so channels, users and reactions from earlier tests can't appear here.
        StubServer.INSTANCE.reset();
        // Initialises the chat SDK for every test; the connection itself is made later in
        // messageReactedBy.
        SendbirdChat.init(new InitParams("APP", ApplicationProvider.getApplicationContext(), false, null, false, null, null, 120, null), null);
    }

    @After
    public void signOut() {
        preferences().remove("user_id");
        RxJavaPlugins.reset();
    }

    @Test
    public void eachReactionsTabListsTheUsersWhoGaveIt() throws InterruptedException {
        UserMessage message = messageReactedBy("101");
        ArrayList<ChatReactionModel> reactions = reactionsOf(message);
        // Ravi as the chat server holds him: his team name (nickname), picture and profile details.
        User ravi = StubServer.INSTANCE.user("101", "");
        ravi.setNickname("Ravi XI");
        // The profile URL and the metadata below are stored encrypted with app.StringCipher; the
        // row checked later must show them decrypted.
        ravi.setProfileUrl(app.StringCipher.encrypt("https://img.example/ravi.png"));
        // The metadata under ChatUser.META_DATA_KEY is JSON whose fn field becomes the row's name.
        ravi.getMetaData().put(ChatUser.META_DATA_KEY, app.StringCipher.encrypt("{\"fn\":\"Ravi\"}"));

        ChatReactionViewAllPresenter sheet = PresenterFactory.getInstance().getChatReactionViewAllPresenter();
        sheet.onStart(new ChatReactionViewAllBottomSheetFlowState(message.getMessageId(), group.getUrl(), "1001", reactions, false));
        List<ReactionTabVM> tabs = sheet.getReactionTabs();
        // Tabs follow the order of the reactions: like from 1001 first, then fire.
        assertEquals(Arrays.asList("like", "fire"), Arrays.asList(tabs.get(0).getKey(), tabs.get(1).getKey()));
        assertEquals(1, tabs.get(1).getCount());
        // The sheet's count is the total over all tabs, 2: one like and one fire.
        assertEquals(Integer.valueOf(2), sheet.pageVM.getCount().get());

        // The sheet's pages: one reaction each.
        assertEquals(Arrays.asList("You"), teamNames(page(new ArrayList<>(reactions.subList(0, 1)), false)));
        // The fire page lists user 101 with the nickname as team name, the decrypted picture URL
        // and the fn name.
        ChatReactionUserItemVM row = page(new ArrayList<>(reactions.subList(1, 2)), false).getUserList().get(0);
        assertEquals(Arrays.asList("Ravi XI", "https://img.example/ravi.png", "Ravi"), Arrays.asList(row.getTeamNameText(), row.getProfilePicUrl(), row.getName()));

        // In DM mode one page covers every reaction, each row pairing a user id with its reaction
        // key.
        List<ChatReactionUserItemVM> dm = page(reactions, true).getUserList();
        assertEquals(Arrays.asList("1001:like", "101:fire"),
                Arrays.asList(dm.get(0).getUserId() + ":" + dm.get(0).getReactionKey(), dm.get(1).getUserId() + ":" + dm.get(1).getReactionKey()));
    }

    @Test
    public void theSheetShowsEachTabsUsersAndTapToRemoveTakesTheOwnReactionOff() throws InterruptedException {
        UserMessage message = messageReactedBy("101");
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        // The AppCompat theme is set before setup so the sheet's Material views such as TabLayout
        // can inflate.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        BaseActivity activity = controller.setup().get();
        List<String> removed = new ArrayList<>();
        // The listener records messageId:key for each removal request instead of reaching the chat
        // server.
        ChatReactionViewAllBottomSheet sheet = show(activity, message, (messageId, key) -> removed.add(messageId + ":" + key));
        TabLayout tabs = sheet.requireView().findViewById(R.id.reactionsTabs);
        // Each tab's tag is its reaction key.
        assertEquals(Arrays.asList("like", "fire"), Arrays.asList(tabs.getTabAt(0).getTag(), tabs.getTabAt(1).getTag()));

        // The first tab's page: the signed-in user's own reaction, which it can take off.
        AdapterChatReactionUserItemBinding row = firstRow(sheet, 0);
        assertEquals("You", row.teamNameView.getText().toString());
        row.tapToRemoveView.performClick();
        idle();
        assertEquals(Arrays.asList(message.getMessageId() + ":like"), removed);
        // The like tab's count drops from 1 to 0 after the removal.
        assertEquals("0", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTabCountValue)).getText().toString());
        // No user is left on the page: the sheet closes.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aUsersMessageButtonOpensTheRequestFormWithoutAChatBetweenThemAndTheirChatWithOne() throws InterruptedException {
        UserMessage message = messageReactedBy("101");
        try (ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            home.get().startUpdateFlow();
            // Ravi's row on the second tab's page.
            firstRow(show(home.get(), message, null), 1).messageButton.performClick();
            // With no chat between 1001 and 101, the button opens MessageRequestForm with 101 as
            // userId.
            assertEquals(101, opened("MessageRequestForm").getMap("routeParams").getInt("userId"));

            // Creates a chat from 101 inviting the signed-in user and returns its URL, which the
            // second tap must open as groupId.
            String chat = app.RequestCenterPresenterTest.inviteSignedInUser("101");
            // A new sheet is shown, and show() clears the previous FLIP_NAVIGATE, so opened()
            // waits for this tap's route.
            firstRow(show(home.get(), message, null), 1).messageButton.performClick();
            assertEquals(chat, opened("DMChatWindow").getMap("routeParams").getString("groupId"));
        }
    }

    @Test
    public void aPageWhoseUsersTheBackendCantGiveShowsItsError() throws InterruptedException {
        // User 22 is one the backend can't give, so the DM page stops loading with the error flag
        // set and no rows.
        ChatReactionListingVM vm = page(reactionsOf(messageReactedBy("22")), true);
        assertTrue(vm.getHasError().get());
        assertTrue(vm.getUserList().isEmpty());
    }

    /** A group message of the signed-in user (1001), who reacts with "like", while the other member reacts with "fire". */
    private UserMessage messageReactedBy(String otherUser) throws InterruptedException {
        // 1001 sends the message and reacts first; the connection then switches to the other user
        // for the second reaction.
        SendbirdChat.connect("1001", "token", null);
        idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Arrays.asList(otherUser));
        GroupChannel.createChannel(params, (c, e) -> group = c);
        idle();
        // idle lets the send complete on the main looper before reactions are added to the
        // message.
        UserMessage message = group.sendUserMessage(new UserMessageCreateParams("hello"), null);
        idle();
        group.addReaction(message, "like", null);
        SendbirdChat.connect(otherUser, null, null);
        idle();
        group.addReaction(message, "fire", null);
        idle();
        return message;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ChatReactionModel> reactionsOf(UserMessage message) {
        TextMessage shown = new TextMessage(message, new ChatUser(message.getSender(), "me", null, true), null, null);
        // The unchecked cast narrows the reaction list to ArrayList, the type the flow states
        // take.
        return (ArrayList<ChatReactionModel>) shown.getReactionData(message).getReactionModelList();
    }

    /** A page of the sheet as its pager makes it, once its users are loaded (or failed). */
    private ChatReactionListingVM page(ArrayList<ChatReactionModel> reactions, boolean isDm) throws InterruptedException {
        ChatReactionListingPresenter presenter = PresenterFactory.getInstance().getChatReactionListingPresenter();
        // Flow state: the reactions, a message id, the group URL, signed-in user 1001 and the DM
        // flag.
        presenter.onStart(new ChatReactionUserListingFlowState(reactions, 7L, group.getUrl(), "1001", isDm));
        ChatReactionListingVM vm = presenter.pageVM;
        // Waits until loading ends, which covers both loaded users and a failure.
        idleUntil(() -> !vm.isLoading().get());
        return vm;
    }

    /** The sheet as the chat window opens it, with its presenter as the listener. */
    private ChatReactionViewAllBottomSheet show(androidx.fragment.app.FragmentActivity activity, UserMessage message, IReactionBottomSheetListener listener) {
        ChatReactionViewAllBottomSheet sheet = new ChatReactionViewAllBottomSheet();
        sheet.setListener(listener);
        sheet.setFlowState(new ChatReactionViewAllBottomSheetFlowState(message.getMessageId(), group.getUrl(), "1001", reactionsOf(message), false));
        sheet.show(activity.getSupportFragmentManager(), "chat_reaction_bottom_sheet");
        idle();
        // Clears emitted routes after showing, so opened() only sees what a later tap emits.
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
        return sheet;
    }

    /** The first row of the sheet's page of this tab, once its users are in. */
    private static AdapterChatReactionUserItemBinding firstRow(ChatReactionViewAllBottomSheet sheet, int tab) throws InterruptedException {
        ((TabLayout) sheet.requireView().findViewById(R.id.reactionsTabs)).getTabAt(tab).select();
        idle();
        FragmentChatReactionUserListingBinding page =
                (FragmentChatReactionUserListingBinding) ((ChatReactionListingFragment) sheet.getChildFragmentManager().getFragments().get(tab)).getRootBinding();
        // A row exists only once the page's users have loaded and the RecyclerView has laid out,
        // so this polls for position 0.
        idleUntil(() -> page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return DataBindingUtil.getBinding(page.recyclerView.findViewHolderForAdapterPosition(0).itemView);
    }

    /** The route React is asked to open, once it is: its params. */
    private static ReadableMap opened(String routeName) throws InterruptedException {
        // Polls until a FLIP_NAVIGATE map is emitted, then checks its route name.
        idleUntil(() -> ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE") != null);
        ReadableMap route = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
        assertEquals(routeName, route.getString("routeName"));
        return route;
    }

    private static List<String> teamNames(ChatReactionListingVM vm) {
        List<String> names = new ArrayList<>();
        for (ChatReactionUserItemVM item : vm.getUserList()) {
            names.add(item.getTeamNameText());
        }
        return names;
    }

    private static PreferenceStore preferences() {
        return DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of 20 ms, about 30 seconds, before the final assertion fails.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
