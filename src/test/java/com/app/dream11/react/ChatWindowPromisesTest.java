package com.app.dream11.react;

import o.AppFeatureHolderTest;

import static com.app.dream11.react.NativeChatListViewTest.idle;
import static com.app.dream11.react.NativeChatListViewTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.GroupChatBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11Pro.R;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.Role;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
import java.lang.reflect.Proxy;
import java.util.Collections;
import o.ChatMessageItemBinding;
import o.OneToOneChatWindowBinding;
import o.ClientSessionManagerTest;
import o.PromiseRegistry;
import o.RequestName;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The windows' promises that React settles (o.PromiseRegistry), through the windows JS's native chat window view hosts
 * (NativeChatWindowViewTest's group on the stub chat server): a member's picture opens React's mini profile, whose
 * answers ask to make the member an admin or remove them; the notice bar's send-message opens React's message-request
 * form, whose answer refreshes the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class})
public class ChatWindowPromisesTest {
    private final NativeChatWindowViewTest host = new NativeChatWindowViewTest();

    @Before
    public void aGroupWithAFriend() throws InterruptedException {
        AppFeatureHolderTest.newPresenterFactory();
        host.aGroupWithAFriend();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void anAdminOpensAMembersMiniProfileWhoseAnswersAskToMakeThemAdminAndRemoveThem() throws InterruptedException {
        ReadableMap profile = miniProfileOfKings(false);
        assertEquals(22, profile.getInt("userId"));
        assertEquals(true, profile.getBoolean("showRemoveFromGroup"));
        assertEquals("removeUserCallbackKey", profile.getString("removeUserCallbackKey"));

        PromiseRegistry.complete(new RequestName("addOrRemoveGroupAdmin"),
                new PromiseRegistry.Result.Success(fromReact(JavaOnlyMap.of("userId", 22, "userName", "Kings", "isGroupAdmin", false))));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(NativeChatListViewTest.tap(sheet.getWindow().getDecorView(), "Make Kings a group admin?"));

        PromiseRegistry.complete(new RequestName("removeUserCallbackKey"),
                new PromiseRegistry.Result.Success(fromReact(JavaOnlyMap.of("userId", "22"))));
        idleUntil(() -> host.group.getMember("22") == null);
    }

    /** The admin's lookup of a member who is no longer joined fails: the mini profile still opens, without removal. */
    @Test
    public void aMemberTheAdminsLookupDoesNotFindOpensTheMiniProfileWithoutRemoval() throws InterruptedException {
        ReadableMap profile = miniProfileOfKings(true);
        assertEquals(false, profile.getBoolean("showRemoveFromGroup"));
        assertEquals(false, profile.getBoolean("isUserGroupAdmin"));
    }

    /** React's failed answer rejects the waiting promise with the failure's cause. */
    @Test
    public void aFailedAnswerRejectsThePromiseWithItsCause() {
        Throwable cause = new IllegalStateException("Kings is no longer a member");
        Throwable[] rejected = new Throwable[1];
        PromiseRegistry.register(new RequestName("addOrRemoveGroupAdmin"), (Promise) Proxy.newProxyInstance(
                Promise.class.getClassLoader(), new Class<?>[] {Promise.class}, (proxy, method, args) -> {
                    if (method.getName().equals("reject") && method.getParameterTypes()[0] == Throwable.class) {
                        rejected[0] = (Throwable) args[0];
                    }
                    return null;
                }));
        PromiseRegistry.complete(new RequestName("addOrRemoveGroupAdmin"), new PromiseRegistry.Result.Failure(cause));
        assertSame(cause, rejected[0]);
    }

    @Test
    public void theNoticeBarsSendMessageOpensTheRequestFormWhoseAnswerRefreshesTheWindow() throws Exception {
        GroupChannel[] chat = new GroupChannel[1];
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        // A chat Ravi was invited to and didn't join (a ghost chat).
        params.setCustomType("X");
        params.setUserIds(Collections.singletonList("101"));
        GroupChannel.createChannel(params, (channel, e) -> chat[0] = channel);
        idleUntil(() -> chat[0] != null);
        OneToOneChatWindowFragment window = host.showRoute("DMChatWindow", chat[0].getUrl());
        OneToOneChatWindowBinding binding = (OneToOneChatWindowBinding) window.getRootBinding();
        idleUntil(() -> binding.getRoot().findViewById(R.id.chatNoticeBar).getVisibility() == View.VISIBLE);
        assertEquals("Send message", binding.ctaTextView.getText().toString());
        ((ReactHomeActivity) window.requireActivity()).startUpdateFlow();
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();

        binding.ctaTextView.performClick();
        idle();
        ReadableMap open = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
        assertEquals("MessageRequestForm", open.getString("routeName"));
        assertEquals(101, open.getMap("routeParams").getInt("userId"));

        // React's form sent the request: the server made the chat Ravi's invitation to a direct chat (no event tells the window).
        java.lang.reflect.Field type = BaseChannel.class.getDeclaredField("customType");
        type.setAccessible(true);
        type.set(chat[0], "DM");
        PromiseRegistry.complete(new RequestName("MessageSentSuccessfully"), new PromiseRegistry.Result.Success());
        idleUntil(() -> binding.messageTextView.getText().toString().startsWith("Your message request to "));
    }

    /**
     * The signed-in user is the group's admin and Kings a joined member: Kings sends a text, which the window lists
     * (Kings is then only invited again, when asked), and the admin taps Kings's picture on it. The params of the mini
     * profile React is asked for.
     */
    private ReadableMap miniProfileOfKings(boolean invitedAgain) throws InterruptedException {
        host.group.getMember("1001").setRole(Role.OPERATOR);
        host.group.getMember("22").setMemberState(MemberState.JOINED);
        GroupChatWindowFragment window = host.showRoute("GroupChatWindow", host.group.getUrl());
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());
        ((ReactHomeActivity) window.requireActivity()).startUpdateFlow();
        StubServer.INSTANCE.sendAs("22", host.group.getUrl(), new UserMessageCreateParams("good game"));
        RecyclerView list = ((GroupChatBinding) window.getRootBinding()).chatWindowBinding.recyclerView;
        View[] picture = new View[1];
        idleUntil(() -> (picture[0] = pictureOn(list, "good game")) != null);
        if (invitedAgain) {
            host.group.getMember("22").setMemberState(MemberState.INVITED);
        }
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();

        picture[0].performClick();
        idleUntil(() -> ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE") != null);
        ReadableMap open = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
        assertEquals("MiniProfile", open.getString("routeName"));
        return open.getMap("routeParams");
    }

    private static View pictureOn(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            Object binding = row == null ? null : DataBindingUtil.getBinding(row.itemView);
            if (binding instanceof ChatMessageItemBinding
                    && text.contentEquals(((ChatMessageItemBinding) binding).message.getText())) {
                return ((ChatMessageItemBinding) binding).profilePic;
            }
        }
        return null;
    }

    /** React's answer as the bridge hands it: a native map (here read from these values, as no native half loads). */
    private static WritableNativeMap fromReact(JavaOnlyMap values) {
        return new WritableNativeMap() {
            @Override
            public int getInt(String name) {
                return values.getInt(name);
            }

            @Override
            public String getString(String name) {
                return values.getString(name);
            }

            @Override
            public boolean getBoolean(String name) {
                return values.getBoolean(name);
            }
        };
    }
}
