package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.app.dream11.react.NativeChatListViewTest.idle;
import static com.app.dream11.react.NativeChatListViewTest.idleUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindings.AdapterChatMessageSelfBinding;
import bindings.FragmentGroupChatWindowBinding;
import bindings.FragmentOneToOneChatWindowBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.social.SocialHelper.ConnectionStatus;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet;
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState;
import com.app.dream11.social.ui.PopupMenuBottomSheet;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import o.ChatMessageItemBinding;
import o.IntRangeTest;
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

/**
 * JS's native chat window view (the registered package's NativeChatWindowView) given the route GroupChatWindow and a
 * group's URL hosts the group chat window on the stub chat server: a text typed in its input bar is sent to the group and
 * listed. Given the route DMChatWindow and a one-to-one chat the signed-in user is invited to, it hosts the one-to-one
 * window: accept on the invitation's bar opens the input bar, block on it asks first, the menu's block opens the sheet,
 * and a blocked opponent's notice unblocks and follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class NativeChatWindowViewTest {
    private ActivityController<ReactHomeActivity> home;
    private GroupChannel group;
    private OneToOneChatWindowFragment dmWindow;

    @Before
    public void aGroupWithAFriend() throws InterruptedException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        assertEquals(1, IntRangeTest.connectSignedInChatUser().valueCount());
        settings().putBoolean(SDK_READY, true);
        StubServer.INSTANCE.user("22", "Kings");
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("League friends");
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Collections.singletonList("22"));
        GroupChannel.createChannel(params, (channel, e) -> group = channel);
        idleUntil(() -> group != null);
    }

    @After
    public void close() {
        if (home != null) {
            home.close();
        }
        settings().remove(SDK_READY);
        IntRangeTest.signOutChatUser();
        RxJavaPlugins.reset();
    }

    @Test
    public void theGroupRouteSendsATypedTextAndListsIt() throws InterruptedException {
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        FragmentGroupChatWindowBinding binding = (FragmentGroupChatWindowBinding) window.getRootBinding();
        RecyclerView list = binding.recyclerContainer.recyclerView;
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading() && list.getAdapter() != null);

        binding.inputContainer.messageInput.setText("hello league");
        binding.inputContainer.sendButton.performClick();

        idleUntil(() -> shownTexts(list).contains("hello league"));
        idleUntil(() -> group.getLastMessage() != null && "hello league".equals(group.getLastMessage().getMessage()));
        assertEquals("", binding.inputContainer.messageInput.getText().toString());
    }

    @Test
    public void anInvitationsAcceptOnItsBarOpensTheInputBarAndATypedTextGoesOut() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        FragmentOneToOneChatWindowBinding binding = showInvitation(chat);
        assertTrue(binding.acceptanceDescription.getText().toString().endsWith(" wants to chat with you"));

        binding.acceptButton.performClick();
        idleUntil(() -> binding.inputContainer.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.acceptanceBar.getVisibility());
        binding.inputContainer.messageInput.setText("hi Ravi");
        binding.inputContainer.sendButton.performClick();
        idleUntil(() -> chat.getLastMessage() != null && "hi Ravi".equals(chat.getLastMessage().getMessage()));
    }

    @Test
    public void blockOnTheBarAsksFirstThenDeclinesTheChat() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        FragmentOneToOneChatWindowBinding binding = showInvitation(chat);

        binding.blockButton.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof IllustrationDialog);
        assertTrue(clickButton((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Block"));
        idleUntil(() -> chat.getMember("1001") == null);
        // The backend is shared by the tests: this unblocks Ravi again.
        ServiceFactory.getInstance().getSocialManager().unblockUser(101, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void aBlockedOpponentsNoticeUnblocksAndFollowsOnItsButton() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        SocialManager social = ServiceFactory.getInstance().getSocialManager();
        social.blockUser(101, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst();
        dmWindow = showRoute("DMChatWindow", chat.getUrl());
        FragmentOneToOneChatWindowBinding binding = (FragmentOneToOneChatWindowBinding) dmWindow.getRootBinding();
        idleUntil(() -> binding.ctaContainer.getVisibility() == View.VISIBLE);
        assertEquals("Unblock and follow", binding.ctaText.getText().toString());

        binding.ctaText.performClick();
        idleUntil(() -> binding.acceptanceBar.getVisibility() == View.VISIBLE);
        // This unfollows Ravi again.
        social.toggleFollow(ConnectionStatus.FOLLOWING, "guid-ravi").timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void anOpenChatsMenuBlockOpensTheBlockSheetForTheOpponent() throws InterruptedException {
        GroupChannel chat = invitationFrom("101");
        FragmentOneToOneChatWindowBinding binding = showInvitation(chat);
        binding.acceptButton.performClick();
        idleUntil(() -> binding.inputContainer.getRoot().getVisibility() == View.VISIBLE);

        binding.menuIcon.performClick();
        idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != null);
        PopupMenuBottomSheet<?> menu = (PopupMenuBottomSheet<?>) home.get().getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
        idleUntil(() -> menu.getView() != null);
        RecyclerView entries = ((PopupMenuBinding) DataBindingUtil.getBinding(menu.requireView())).recyclerView;
        // Mute, exit, block.
        idleUntil(() -> entries.findViewHolderForAdapterPosition(2) != null);
        entries.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> dmWindow.getChildFragmentManager().findFragmentByTag("block_user") instanceof BlockUserBottomSheet);
        BlockUserBottomSheet sheet = (BlockUserBottomSheet) dmWindow.getChildFragmentManager().findFragmentByTag("block_user");
        assertEquals(101, ((BlockUserBottomSheetFlowState) sheet.getFlowState()).getUserId());
    }

    /** The DM route's window on the chat, once it shows the invitation's bar. */
    private FragmentOneToOneChatWindowBinding showInvitation(GroupChannel chat) throws InterruptedException {
        dmWindow = showRoute("DMChatWindow", chat.getUrl());
        FragmentOneToOneChatWindowBinding binding = (FragmentOneToOneChatWindowBinding) dmWindow.getRootBinding();
        idleUntil(() -> binding.acceptanceBar.getVisibility() == View.VISIBLE);
        return binding;
    }

    /** Clicks the button with this text in the view tree. */
    private static boolean clickButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return child.performClick();
            }
            if (child instanceof ViewGroup && clickButton((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    /** The other user starts a one-to-one chat with the signed-in user (1001), who is invited to it. */
    private static GroupChannel invitationFrom(String userId) throws InterruptedException {
        String token = DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences().getString("sb_user_token", "");
        GroupChannel[] chat = new GroupChannel[1];
        SendbirdChat.connect(userId, null, null);
        idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("DM");
        params.setUserIds(Collections.singletonList("1001"));
        GroupChannel.createChannel(params, (channel, e) -> chat[0] = channel);
        idleUntil(() -> chat[0] != null);
        SendbirdChat.connect("1001", token, null);
        idle();
        return chat[0];
    }

    /** The texts of the message rows the list shows. */
    private static List<String> shownTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            ViewDataBinding binding = row == null ? null : DataBindingUtil.getBinding(row.itemView);
            TextView text = binding instanceof ChatMessageItemBinding ? ((ChatMessageItemBinding) binding).message
                    : binding instanceof AdapterChatMessageSelfBinding ? ((AdapterChatMessageSelfBinding) binding).messageView : null;
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The native view from the registered package, given the route and params, shown on a screen of the home activity. */
    @SuppressWarnings("unchecked")
    private <F> F showRoute(String route, String groupUrl) {
        DreamApplication app = DreamApplication.getInstance();
        home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // The native view lays itself out again on every frame, for good: no frame comes once the home screen is up.
        ShadowChoreographer.setPaused(true);
        ReactApplicationContext context = new ReactApplicationContext(app);
        PackageWrapper wrapper = (PackageWrapper) app.getReactNativeHost().getReactInstanceManager().getPackages()
                .stream().filter(p -> p instanceof PackageWrapper).findFirst().get();
        NativeChatWindowViewGroupManager manager = (NativeChatWindowViewGroupManager) wrapper.createViewManagers(context)
                .stream().filter(m -> m instanceof NativeChatWindowViewGroupManager).findFirst().get();
        NativeFrameLayout view = manager.createViewInstance(new ThemedReactContext(context, home.get(), "main", -1));
        view.setId(View.generateViewId());
        manager.setRoute(view, route);
        manager.setParams(view, JavaOnlyMap.of("groupId", groupUrl, "screen", "chat_list"));
        NativeChatListViewTest.Screen screen = new NativeChatListViewTest.Screen();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ((ViewGroup) screen.requireView()).addView(view);
        idle();
        return (F) screen.getChildFragmentManager().findFragmentByTag(route);
    }

    /** The app's settings, where the social feature reads that the chat SDK is set up. */
    private static fonts.PreferenceStore settings() {
        return DreamApplication.getInstance().getAppDataProvider().getDevice().getStorage().getPreferences();
    }

    private static final String SDK_READY = "can_sendbird_SDKInitialised";
}
