/*
 * Uses NativeChatWindowViewTest as a host: it creates a group with a friend on the stub chat
 * server and shows the GroupChatWindow route. The set-up turns on the group_leaderboard_v3 flag
 * and stores a member limit before showing the route, so the window opens with both in place. The
 * after-step restores both, since flags and device settings outlive a test in the process. The
 * tests read the leaderboard band and the FLIP_NAVIGATE events its taps emit, and they drive an
 * admin change through view event 44 with and without admin rights.
 */
package com.app.dream11.react;

import o.AppFeatureHolderTest;

import static com.app.dream11.react.NativeChatListViewTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.GroupChatBinding;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.facebook.react.bridge.ReadableMap;
import com.sendbird.android.channel.Role;
import common.ViewEvent;
import java.util.Map;
import o.ClientSessionManagerTest;
import o.UserGlRankBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The group chat window as JS's native chat window view hosts it (NativeChatWindowViewTest's group on the stub chat
 * server): its leaderboard band lists the group's rows from the local backend (its icon opens the tours), and an admin
 * change asks for confirmation in a sheet, then makes the member an admin of the group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class,
        ClientSessionManagerTest.ShadowArguments.class})
public class GroupChatLeaderboardAndAdminTest {
    // The host owns the group and the shown screen; its close() in the after-step tears both down.
    private final NativeChatWindowViewTest host = new NativeChatWindowViewTest();
    private GroupChatWindowFragment window;

    @Before
    public void openTheGroup() throws InterruptedException {
        AppFeatureHolderTest.newPresenterFactory();
        host.aGroupWithAFriend();
        fonts.PreferenceStore settings = DreamApplication.getInstance().getAppDataProvider().getDevice().getStorage().getPreferences();
        app.FeatureFlags.putValue("group_leaderboard_v3", true);
        settings.putLong("max_group_member_count", 50L);
        window = host.showRoute("GroupChatWindow", host.group.getUrl());
        // Waits for the window's first load, because the band and the member actions are not ready
        // until it finishes.
        idleUntil(() -> !window.getGroupChatWindowPresenter().isInitialLoading());
    }

    @After
    public void close() {
        fonts.PreferenceStore settings = DreamApplication.getInstance().getAppDataProvider().getDevice().getStorage().getPreferences();
        // The flag is set back to false and the limit removed, so the next test starts without
        // them.
        app.FeatureFlags.putValue("group_leaderboard_v3", false);
        settings.remove("max_group_member_count");
        host.close();
    }

    @Test
    public void theLeaderboardBandListsTheGroupsRows() throws InterruptedException {
        GroupChatBinding binding = (GroupChatBinding) window.getRootBinding();
        // mboundView3 is the band's list inside the generated leaderboard binding.
        RecyclerView band = binding.groupLeaderboardBinding.mboundView3;

        // Waits until the adapter is attached and row 0 has been laid out; before that,
        // findViewHolderForAdapterPosition returns null.
        idleUntil(() -> band.getAdapter() != null && band.findViewHolderForAdapterPosition(0) != null);

        assertEquals(View.VISIBLE, binding.groupLeaderboardBinding.getRoot().getVisibility());
        // One item, the empty-state row, because the group has no ranks yet.
        assertEquals(1, band.getAdapter().getItemCount());
        View row = band.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(true, DataBindingUtil.getBinding(row) instanceof UserGlRankBinding);

        // The group has no ranks yet: the empty row's tap opens the group's tours.
        ((ReactHomeActivity) window.requireActivity()).startUpdateFlow();
        // The emitted events are cleared so that the FLIP_NAVIGATE read below comes from this tap.
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
        // A non-null result from tap shows that the row holds the empty-state string.
        assertEquals(true, NativeChatListViewTest.tap(row, window.getString(com.app.dream11Pro.R.string.group_leaderboard_empty_state)) != null);
        row.performClick();
        idleUntil(() -> ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE") != null);
        ReadableMap open = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
        assertEquals("GLmultiTour", open.getString("routeName"));
        // The tours route gets the group's url as its groupId.
        assertEquals(host.group.getUrl(), open.getMap("routeParams").getString("groupId"));

        // The band's multi-tour icon opens them too.
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
        // The emitted events were cleared just before this click, so the route read next comes
        // from the icon.
        binding.groupLeaderboardBinding.multiTour.performClick();
        idleUntil(() -> ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE") != null);
        open = (ReadableMap) ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("FLIP_NAVIGATE");
        assertEquals("GLmultiTour", open.getString("routeName"));
    }

    @Test
    public void anAdminConfirmedInTheSheetMakesTheMemberAGroupAdmin() throws InterruptedException {
        // Member 1001 is made an operator before the request; the next test sends the same request
        // without this step and is refused.
        host.group.getMember("1001").setRole(Role.OPERATOR);

        confirmMakingKingsAdmin();

        // Polls the stub server's group until member 22 has become an operator.
        idleUntil(() -> host.group.getMember("22").getRole() == Role.OPERATOR);
    }

    @Test
    public void aNonAdminsConfirmationShowsTheBackendsRefusalInTheWindowsErrorBar() throws InterruptedException {
        confirmMakingKingsAdmin();

        View screen = window.requireActivity().getWindow().getDecorView();
        // The refusal text shows somewhere on the activity's screen, so the whole decor view is
        // searched for it.
        idleUntil(() -> NativeChatListViewTest.tap(screen, "Only group admins can change admins") != null);
        // After the refusal, member 22 still has no role.
        assertEquals(Role.NONE, host.group.getMember("22").getRole());
    }

    /** The mini profile's admin request for Kings (event 44), confirmed in the sheet it opens. */
    private void confirmMakingKingsAdmin() {
        // The event names user 22, Kings, who is not yet an admin; 22 is the member the tests
        // check afterwards.
        window.onDataViewEvent(new ViewEvent(44, Map.of("userId", 22, "userName", "Kings", "isGroupAdmin", false)));
        // The latest dialog is the confirmation sheet that the event opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        assertEquals(true, NativeChatListViewTest.tap(root, "Make Kings a group admin?") != null);
        // This tap confirms the change; whether it succeeds is left for each caller to check.
        NativeChatListViewTest.tap(root, "Make admin");
    }
}
