/*
 * Opens the group chat window through the host test's route and triggers each navigation it
 * offers, either through the presenter's handlers or through posted navigation events, then checks
 * the React route it emits. opened waits for the FLIP_NAVIGATE event and removes it, so each step
 * in a test reads only its own route and a later null check sees none. Setup opens the group and
 * clears recorded events. Teardown switches off the in-app update flag and drops the shadow Play
 * Store's fake before closing the host, since tests may change both.
 */
package com.app.dream11.react;

import o.AppFeatureHolderTest;

import static com.app.dream11.react.NativeChatListViewTest.idle;
import static com.app.dream11.react.NativeChatListViewTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.FeatureFlags;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.chat.presenters.ChatNavigationEvent;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactHomeActivityTest;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
import com.sendbird.android.channel.Role;
import java.util.Collections;
import java.util.HashMap;
import o.ClientSessionManagerTest;
import org.junit.After;
import shared.PopupMenuBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The group chat window's routes to React's screens (NativeChatWindowViewTest's group on the stub chat server): a contest
 * card opens the contest's details and create-contest the match picker; a shared team card opens its preview and "use
 * this team" the team creation; a create-contest link's state opens the private contest screen; an app update opens the
 * app's update screen, or with the in-app update switch on asks the Play Store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class, ReactHomeActivityTest.ShadowPlayStore.class})
public class ChatWindowRoutesTest {
    // Only its group-building, route-showing and closing helpers and its group are used.
    private final NativeChatWindowViewTest host = new NativeChatWindowViewTest();
    // The presenter behind the window: the tests call its handlers and post navigation events to
    // it.
    private GroupChatWindowPresenter window;
    // Kept for its activity, whose fragment manager shows the contest-type sheet.
    private GroupChatWindowFragment fragment;

    @Before
    public void openTheGroup() throws InterruptedException {
        // Runs before the window is built, so whatever factory it prepares is used by showRoute.
        AppFeatureHolderTest.newPresenterFactory();
        host.aGroupWithAFriend();
        host.group.getMember("22").setMemberState(MemberState.JOINED);
        fragment = host.showRoute("GroupChatWindow", host.group.getUrl());
        window = fragment.getGroupChatWindowPresenter();
        // Handlers are called only once the initial load is over.
        idleUntil(() -> !window.isInitialLoading());
        ((ReactHomeActivity) fragment.requireActivity()).startUpdateFlow();
        // Cleared after start-up so opened only sees routes that the test's own steps emit.
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
    }

    @After
    public void close() {
        // Reset here rather than in the test, so a failing assertion still leaves the switch off
        // and no fake store for the next test.
        FeatureFlags.putValue("in_app_update_enabled", false);
        ReactHomeActivityTest.ShadowPlayStore.store = null;
        host.close();
    }

    @Test
    public void aContestCardOpensItsDetailsAndCreateContestOpensTheMatchPicker() throws InterruptedException {
        // The meta info's first value, 900017, is what the details route must carry as contestId;
        // the match is NOT_STARTED both in the card and in the status passed with it.
        window.onContestCardClicked(new ChatContestCard(new ChatContestCardMatch("2030-04-12T14:00:00.000Z",
                new ChatContestCardTour(77, "T20 League"), "cricket", "1", "Cricket", 501, Collections.emptyList(),
                new ChatContestCardMetaInfo("900017", "1PL2GPQ", "Friends", 49.0, "170", 4, "49", "PRIVATE", "PAID", false,
                        false, 170.0, false), "NOT_STARTED")), MatchStatus.NOT_STARTED);
        ReadableMap details = opened("ContestDetailPreRl");
        // Contest id and channel URL are joined so one assertion checks both.
        assertEquals("900017 " + host.group.getUrl(), details.getString("contestId") + " " + details.getString("channelUrl"));

        // This test sets no operator role and no leaderboard flag, and the picker route is
        // expected at once, with no sheet in between.
        window.onCreateContestClick();
        assertEquals(host.group.getUrl(), opened("MatchSelection").getString("channelUrl"));
    }

    /**
     * For the group's admin, with the group leaderboard on, create-contest asks for the contest type in a sheet: private
     * contest, and the group leaderboard with its "New" label; the private contest opens the match picker.
     */
    @Test
    public void anAdminsCreateContestAsksForTheContestTypeAndThePrivateContestOpensTheMatchPicker() throws InterruptedException {
        // The member-count limit and the flag are set for this test only and reset in finally, so
        // a failure doesn't leave them on.
        fonts.PreferenceStore settings = DreamApplication.getInstance().getAppDataProvider().getDevice().getStorage().getPreferences();
        FeatureFlags.putValue("group_leaderboard_v3", true);
        settings.putLong("max_group_member_count", 50L);
        // Member 1001 is given the operator role, which is what the test treats as the group's
        // admin.
        host.group.getMember("1001").setRole(Role.OPERATOR);
        try {
            window.onCreateContestClick();
            FragmentManager screens = fragment.requireActivity().getSupportFragmentManager();
            // Both the fragment and its view must exist before the sheet's binding can be read.
            idleUntil(() -> screens.findFragmentByTag("message_actions_dialog") != null
                    && screens.findFragmentByTag("message_actions_dialog").getView() != null);
            RecyclerView entries = ((PopupMenuBinding) DataBindingUtil.getBinding(
                    screens.findFragmentByTag("message_actions_dialog").requireView())).recyclerView;
            // Waiting for position 1 makes sure both entries are bound before positions 0 and 1
            // are read.
            idleUntil(() -> entries.findViewHolderForAdapterPosition(1) != null);
            ViewGroup privateContest = (ViewGroup) entries.findViewHolderForAdapterPosition(0).itemView;
            ViewGroup leaderboard = (ViewGroup) entries.findViewHolderForAdapterPosition(1).itemView;
            // In each entry child 1 is the title and child 2 the New label; with View.GONE = 8 and
            // View.VISIBLE = 0 the expected text is "Private contest 8, Group leaderboard 0".
            assertEquals("Private contest " + View.GONE + ", Group leaderboard " + View.VISIBLE,
                    ((TextView) privateContest.getChildAt(1)).getText() + " " + privateContest.getChildAt(2).getVisibility() + ", "
                            + ((TextView) leaderboard.getChildAt(1)).getText() + " " + leaderboard.getChildAt(2).getVisibility());

            // The private contest entry leads to the same match picker route as the plain
            // create-contest click.
            privateContest.performClick();
            assertEquals(host.group.getUrl(), opened("MatchSelection").getString("channelUrl"));
        } finally {
            // Reset whether or not the assertions passed.
            FeatureFlags.putValue("group_leaderboard_v3", false);
            settings.remove("max_group_member_count");
        }
    }

    @Test
    public void aSharedTeamCardOpensItsPreviewAndUseThisTeamOpensTheTeamCreation() throws InterruptedException {
        UserMessageCreateParams card = new UserMessageCreateParams("AB12 | Great team");
        card.setCustomType("TEAM_SHARE_CARD_MESSAGE");
        // TEAM is encrypted with the device before sending, as in the error-bar test; only its
        // match status differs there.
        card.setData(DreamApplication.getInstance().getAppDataProvider().getDevice().encrypt(TEAM));
        StubServer.INSTANCE.sendAs("22", host.group.getUrl(), card);
        // The card is parsed from the message's data, so the wait is for the card, not just the
        // message.
        idleUntil(() -> window.getChatWindowVM().getMessages().last() != null
                && window.getChatWindowVM().getMessages().last().getDynamicTeamShareCard() != null);
        ChatMessageVM shown = window.getChatWindowVM().getMessages().last();

        // A single click, given as a zeroed event at (0, 0), opens the preview.
        shown.getDynamicTeamShareCard().getViewLongPressListener().onMessageSingleClicked(MotionEvent.obtain(0, 0, 0, 0f, 0f, 0));
        ReadableMap preview = opened("TeamPreview");
        // snap-7 and 501 are TEAM's card id and match id; shouldQueryData is expected true.
        assertEquals("snap-7 501 true", preview.getString("snapshotId") + " " + preview.getInt("matchId") + " "
                + preview.getBoolean("shouldQueryData"));

        // With TEAM's match NOT_STARTED, the same action opens team creation; opened has removed
        // the preview route, so this wait sees only the new one.
        shown.getDynamicTeamShareCard().getOnGetTeamClickedListener().invoke();
        ReadableMap create = opened("CreateTeam");
        // tourId is the string "77" in TEAM yet is read back as the int 77.
        assertEquals("snap-7 501 77", create.getString("snapshotId") + " " + create.getInt("matchId") + " " + create.getInt("tourId"));
    }

    @Test
    public void aCreateContestLinksStateOpensThePrivateContestForTheGroup() throws InterruptedException {
        // The route must carry the state's match id 501 and the group URL; its contestCreationType
        // is expected to be GROUP_CHAT.
        window.postDataViewEvent(new ChatNavigationEvent(8, new CreatePrivateContestFlowState(77, 501, "cricket", "CSK vs MI",
                MatchStatus.NOT_STARTED, null, true, "group_chat_system_msg", host.group.getUrl(), null, null, null, false, true,
                ContestCreationType.PRIVATE_CONTEST)));
        ReadableMap contest = opened("PrivateContest");
        assertEquals("501 GROUP_CHAT " + host.group.getUrl(), contest.getInt("matchId") + " "
                + contest.getString("contestCreationType") + " " + contest.getString("channelUrl"));
    }

    @Test
    public void anAppUpdateOpensTheUpdateScreenOrWithTheInAppSwitchOnAsksThePlayStore() throws InterruptedException {
        HashMap<String, Object> prompt = new HashMap<>();
        prompt.put("appUrl", "https://www.sportsapp.example/app.apk");
        // The update state carries the prompt map under optionalupdatedata, and the route passes
        // it on as a nested map.
        FlowState update = new FlowState(FlowStates.APP_UPDATE);
        update.putExtra("optionalupdatedata", prompt);
        window.postDataViewEvent(new ChatNavigationEvent(10, update));
        // With the in-app switch off, the event opens the AppUpdate route.
        assertEquals("https://www.sportsapp.example/app.apk", opened("AppUpdate").getMap("optionalupdatedata").getString("appUrl"));

        // Now the switch is on and the fake store offers a flexible update with version code 2 and
        // priority 4; the same event then goes to the store instead.
        FeatureFlags.putValue("in_app_update_enabled", true);
        FakeAppUpdateManager store = new FakeAppUpdateManager(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        store.setUpdatePriority(4);
        // The shadow's store field is set to this fake before the second event is posted.
        ReactHomeActivityTest.ShadowPlayStore.store = store;
        window.postDataViewEvent(new ChatNavigationEvent(10, update));
        // idle runs the queued work so the confirmation dialog has been asked for before the
        // check.
        idle();
        assertTrue(store.isConfirmationDialogVisible());
        // Null because opened removed the first route and the store path emits none.
        assertNull(ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE"));
    }

    /** The React route the window asked to open, by name: its params. */
    private static ReadableMap opened(String routeName) throws InterruptedException {
        // Waits until some route has been emitted; the name check below then fails if it is a
        // different one.
        idleUntil(() -> ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE") != null);
        // remove rather than get, so the next call waits for a newly emitted route.
        ReadableMap route = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.remove("FLIP_NAVIGATE");
        assertEquals(routeName, route.getString("routeName"));
        return route.getMap("routeParams");
    }

    /** A shared team of a match not started yet. */
    private static final String TEAM = "{\"teamShareCard\":{\"id\":\"snap-7\",\"caption\":\"Great team\",\"uniCode\":\"AB12\",\"role\":[],"
            + "\"match\":{\"id\":501,\"site\":\"cricket\",\"startTime\":\"2030-12-20T14:00:00.000Z\",\"tour\":{\"id\":\"77\",\"name\":\"World Cup\"},"
            + "\"squad\":[{\"id\":10,\"shortName\":\"IND\"},{\"id\":20,\"shortName\":\"AUS\"}],\"matchStatus\":\"NOT_STARTED\"}}}";
}
