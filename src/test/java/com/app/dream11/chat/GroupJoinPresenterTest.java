package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.user.MemberState;
import common.ViewEvent;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import o.AnalyticsEvent;
import o.GroupJoinBindingImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Joining a group from an invitation: the members previewed, the join, a join the chat service refuses, the sheet. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinPresenterTest {
    private final List<Object> events = new ArrayList<>();
    private final List<Map<String, Object>> tracked = new ArrayList<>();
    private GroupChannel group;

    @Before
    public void connect() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        StubServer.INSTANCE.reset();
        SendbirdChat.init(new InitParams("APP", ApplicationProvider.getApplicationContext(), false, null, false, null, null, 120, null), null);
        connect("11");
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void previewShowsAllFourMembersAndJoiningOpensTheGroupChat() {
        GroupJoinPresenter presenter = openInvitation(true);
        ViewEvent preview = (ViewEvent) events.get(0);
        assertEquals(GroupJoinPresenter.Companion.getMEMBER_LIST(), preview.getType());
        assertEquals(4, ((List<?>) preview.getPayload()).size());
        assertEquals("GroupJoinPreviewLoaded", tracked.get(0).get("eventName"));

        presenter.onJoinRequested();
        idle();
        ViewEvent open = (ViewEvent) events.get(1);
        assertEquals(GroupJoinPresenter.OPEN_GROUP_CHAT, open.getType());
        assertEquals(group.getUrl(), ((GroupChatFlowState) open.getPayload()).getChatUrl());
        assertEquals(MemberState.JOINED, group.getMyMemberState());
        assertEquals("join", tracked.get(1).get("action"));
    }

    @Test
    public void aPrivateGroupRefusesTheJoinAndTheSheetShowsTheError() {
        GroupJoinPresenter presenter = openInvitation(false);
        presenter.onJoinRequested();
        idle();
        assertEquals("Request failed", presenter.pageVM.getErrorMessage());
        assertEquals(false, presenter.pageVM.isLoading().get());
        assertEquals(1, events.size());
    }

    @Test
    public void theSheetShowsTheGroupThroughItsBindingAndItsJoinButtonJoins() {
        List<FlowState> joined = new ArrayList<>();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        BaseActivity activity = controller.setup().get();
        IChatFeature feature = invitationFeature(true);
        GroupJoinBottomSheet sheet = new GroupJoinBottomSheet(activity, new GroupInviteFlowState(group.getUrl()), joined::add);
        sheet.setGroupJoinPresenter(new GroupJoinPresenter(feature));
        sheet.show();
        idle();
        GroupJoinBindingImpl binding = (GroupJoinBindingImpl) sheet.getBinding();
        binding.executePendingBindings();
        List<String> texts = texts(binding.getRoot(), new ArrayList<>());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("League friends", "4 members")));
        assertEquals(4, binding.membersRecyclerView.getAdapter().getItemCount());

        findText(binding.getRoot(), "Join").performClick();
        idle();
        assertEquals(group.getUrl(), ((GroupChatFlowState) joined.get(0)).getChatUrl());
        assertEquals(MemberState.JOINED, group.getMyMemberState());
    }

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

    private GroupJoinPresenter openInvitation(boolean isPublic) {
        GroupJoinPresenter presenter = new GroupJoinPresenter(invitationFeature(isPublic));
        presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, w -> { }, p -> { }, events::add);
        presenter.onStart(new GroupInviteFlowState(group.getUrl()));
        idle();
        return presenter;
    }

    private IChatFeature invitationFeature(boolean isPublic) {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("League friends");
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Arrays.asList("22", "33", "44"));
        params.setPublic(isPublic);
        GroupChannel.createChannel(params, (c, e) -> group = c);
        idle();
        for (String invitee : params.getUserIds()) {
            connect(invitee);
            group.acceptInvitation(null);
            idle();
        }
        connect("55");
        return (IChatFeature) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IChatFeature.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getGroupById")) {
                        return Observable.just(new Dream11GroupChatChannel(group, new ChatTestExtractor()));
                    }
                    if (method.getName().equals("trackChatEvents")) {
                        tracked.add(((AnalyticsEvent) args[0]).toMap());
                    }
                    return null;
                });
    }

    private static void connect(String userId) {
        SendbirdChat.connect(userId, null, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
