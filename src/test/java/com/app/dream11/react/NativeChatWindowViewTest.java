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
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import o.ChatMessageItemBinding;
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
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class NativeChatWindowViewTest {
    private ActivityController<ReactHomeActivity> home;
    GroupChannel group;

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
    GroupChatWindowFragment showRoute(String route, String groupUrl) {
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
