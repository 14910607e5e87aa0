package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static com.app.dream11.react.NativeChatListViewTest.idle;
import static com.app.dream11.react.NativeChatListViewTest.idleUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindings.AdapterChatMessageSelfBinding;
import bindings.FragmentGroupChatWindowBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
import com.google.gson.Gson;
import org.json.JSONObject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import o.ChatMessageItemBinding;
import o.ClientSessionManagerTest;
import o.IntRangeTest;
import o.PackageWrapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * JS's native chat window view (the registered package's NativeChatWindowView) given the route GroupChatWindow and a
 * group's URL hosts the group chat window on the stub chat server: a text typed in its input bar is sent to the group and
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class})
public class NativeChatWindowViewTest {
    private ActivityController<ReactHomeActivity> home;
    private GroupChannel group;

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
    public void aContestCardsJoinButtonOpensReactsContestJoinWithTheCardsContestAndOneWithoutAnInviteCodeOpensNothing() throws Exception {
        GroupChatWindowFragment window = showRoute("GroupChatWindow", group.getUrl());
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());
        group.getMember("22").setMemberState(MemberState.JOINED);
        home.get().startUpdateFlow();
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();

        joinButtonOfCardFrom(window, "22", null).invoke();
        assertEquals(null, ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("RN_CONTEST_JOIN_WRAPPER_LISTENER"));

        joinButtonOfCardFrom(window, "22", " 1PL2GPQ ").invoke();
        idle();
        ReadableMap join = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("RN_CONTEST_JOIN_WRAPPER_LISTENER");
        JSONObject params = new JSONObject(join.getMap("routeParams").getString("contestJoinNativeParams"));
        assertEquals("900017 77 501 cricket false true", params.getString("leagueId") + " " + params.getInt("tourId") + " "
                + params.getInt("roundId") + " " + params.getString("site") + " " + params.getBoolean("shouldCheckGeoLocation")
                + " " + params.getBoolean("isFromNative"));
        JSONObject event = params.getJSONObject("extraParams");
        assertEquals(group.getUrl() + " group_chat_window", event.getString("channelUrl") + " " + event.getString("source"));
        assertEquals("1PL2GPQ", params.getJSONObject("extraParamsForContestJoinMethod").getString("inviteCode"));
    }

    /** A member shares a contest card in the group; returns its join button's action once the window lists it. */
    private kotlin.jvm.functions.Function0<kotlin.Unit> joinButtonOfCardFrom(GroupChatWindowFragment window, String member, String inviteCode) throws Exception {
        ChatContestCard card = new ChatContestCard(new ChatContestCardMatch("2030-04-12T14:00:00.000Z", new ChatContestCardTour(77, "T20 League"),
                "cricket", "1", "Cricket", 501, Collections.emptyList(), new ChatContestCardMetaInfo("900017", inviteCode, "Friends", 49.0,
                "170", 4, "49", "PRIVATE", "PAID", false, false, 170.0, false), "NOT_STARTED"));
        UserMessageCreateParams message = new UserMessageCreateParams("Contest Invite | CSK vs MI");
        message.setCustomType("CONTEST_CARD_MESSAGE");
        message.setData(DreamApplication.getInstance().getAppDataProvider().getDevice()
                .encrypt(new JSONObject().put("contestCard", new Gson().toJson(card)).toString()));
        StubServer.INSTANCE.sendAs(member, group.getUrl(), message);
        idleUntil(() -> {
            ChatMessageVM last = window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last();
            return last != null && last.getChatDynamicContestCard() != null
                    && card.equals(last.getChatDynamicContestCard().getChatContestCard());
        });
        DynamicChatContestCardVM shown = window.getGroupChatWindowPresenter().getChatWindowVM().getMessages().last().getChatDynamicContestCard();
        return shown.getOnDynamicJoinButtonClicked();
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
    private GroupChatWindowFragment showRoute(String route, String groupUrl) {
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
        return (GroupChatWindowFragment) screen.getChildFragmentManager().findFragmentByTag(route);
    }

    /** The app's settings, where the social feature reads that the chat SDK is set up. */
    private static fonts.PreferenceStore settings() {
        return DreamApplication.getInstance().getAppDataProvider().getDevice().getStorage().getPreferences();
    }

    private static final String SDK_READY = "can_sendbird_SDKInitialised";
}
