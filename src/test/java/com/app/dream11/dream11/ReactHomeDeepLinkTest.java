/*
 * Checks that links resolve to flow states and that ReactNavigator turns each state into a
 * navigation event for the React side. ShadowEmitter replaces ReactEventEmitter.emit and records
 * each event's data by name in a static map. navigate clears that map, resolves a link with
 * FlowStateResolver, navigates from a launcher that has been set up, idles the main looper and
 * reads back the FLIP_NAVIGATE event's route name and params. Links come from a raw ACTION_VIEW
 * intent, a chat notification's PendingIntent, plain strings or DeepLinkHandler.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.chat.ChatNotificationHelper;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReactContext;

import common.RNEvent;
import common.ReactEventEmitter;
import common.ReactNavigator;
import java.util.HashMap;
import o.DeepLinkHandler;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import shared.FlowStateResolver;

/**
 * An open link (as a chat notification sends it) comes to the launcher, and the flow state its link names is routed
 * by the navigator to the React screen: the navigation event no JS receives on the JVM is kept here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class})
public class ReactHomeDeepLinkTest {

    // Records events instead of sending them on; a later emit under the same name overwrites the
    // earlier one, so each check clears the map first.
    @Implements(ReactEventEmitter.class)
    public static class ShadowEmitter {
        public static final Map<String, Object> emitted = new HashMap<>();

        @Implementation
        protected static void emit(ReactContext context, String eventName, RNEvent.Params params, boolean catchErrors) {
            // Casts every params object to the Data kind; any other kind fails with a
            // ClassCastException.
            emitted.put(eventName, ((RNEvent.Params.Data) params).getData());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGroupsOpenLinkComesToTheLauncherAndOpensTheChatListWithItsInvite() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("sportsapp://open?url=https://www.sportsapp.example/groups?id=G42"));
        // Resolving through the package manager checks that the manifest's intent filters send
        // this scheme to the launcher.
        String receiver = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(ReactHomeActivity.class.getName(), receiver);
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class, view).setup()) {
            // The link that is resolved is the url query parameter nested inside the app-scheme
            // link.
            Map<String, Object> params = navigate(view.getData().getQueryParameter("url"), c.get(), "BottomTabs");
            assertEquals("ChatList", params.get("screenName"));
            assertEquals("GROUP_INVITE", params.get("flowStateName"));
            assertEquals("G42", params.get("groupId"));
        }
    }

    @Test
    public void aChatNotificationsLinkOpensTheGroupsOrTheDmsChatWindow() {
        // Each pair is a chat type and the route that its notification must open.
        for (String[] type : new String[][] {{"GROUP_CHAT", "GroupChatWindow"}, {"DM", "DMChatWindow"}}) {
            PendingIntent open = ChatNotificationHelper.getNotificationIntent(ApplicationProvider.getApplicationContext(), "G7", type[0]);
            try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
                // The notification's saved intent carries the same nested url parameter as an open
                // link.
                Map<String, Object> params = navigate(shadowOf(open).getSavedIntent().getData().getQueryParameter("url"), c.get(), type[1]);
                assertEquals("G7", params.get("groupId"));
            }
        }
    }

    @Test
    public void aPhonebookSyncLinkOpensContactSyncForAllContacts() {
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            Map<String, Object> params = navigate("https://www.sportsapp.example/?pushType=syncphonebook", c.get(), "ContactSync");
            assertEquals("ALL_CONTACTS", params.get("type"));
            assertEquals("none", params.get("contactSyncSelectionFlow"));
            assertEquals("deeplink", params.get("source"));
        }
    }

    @Test
    public void aGroupLeaderboardLinkOpensTheGroupsLeaderboardAndOneWithoutItsSourceOpensHome() {
        String link = "https://www.sportsapp.example/groupLeaderBoardHome?groupId=G42";
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            // With source the link leads to the leaderboard route; the same link without source
            // resolves to HOME.
            Map<String, Object> params = navigate(link + "&source=push", c.get(), "GLmultiTour");
            assertEquals("G42", params.get("groupId"));
            assertEquals("push", params.get("source"));
            assertEquals(FlowStates.HOME, new FlowStateResolver().resolveDeepLink(link).blockingFirst().getFlowState());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReferralLinksCodeIsTheInviteCodeOfTheReferralSignUp() {
        DeepLinkHandler handler = ServiceFactory.getInstance().getDeepLinkHandler();
        // resolveDeeplinkFlow then turns the link given to handleDeeplink into a flow state; false
        // is passed to both calls.
        handler.handleDeeplink("https://www.sportsapp.example/register?pushType=referral&referralCode=FRIEND7", false);
        FlowState state = handler.resolveDeeplinkFlow(false).blockingFirst();
        assertEquals(FlowStates.REFERRAL_REGISTRATION, state.getFlowState());
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            // Cleared after setup so that only events from the navigate call below are read.
            ShadowEmitter.emitted.clear();
            assertTrue(ReactNavigator.Companion.navigate(state, c.get()));
            shadowOf(Looper.getMainLooper()).idle();
            // The referral code reaches the React side as routeParams.inviteCode.
            Map<String, Object> route = (Map<String, Object>) ShadowEmitter.emitted.get("FLIP_NAVIGATE");
            assertEquals("InviteCodeRegistration", route.get("routeName"));
            assertEquals("FRIEND7", ((Map<String, Object>) route.get("routeParams")).get("inviteCode"));
        }
    }

    @Test
    public void theBlockedUsersLinkAndThePrivacySettingsStateOpenTheirScreens() {
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            Map<String, Object> params = navigate("https://www.sportsapp.example/settings/blockedUsers", c.get(), "BlockedUsers");
            assertEquals("PrivacySettings", params.get("source"));
            // A state built directly, with no link behind it, must also be navigable.
            assertTrue(ReactNavigator.Companion.navigate(new FlowState(FlowStates.PRIVACY_SCREEN), c.get()));
        }
    }

    /** The navigator's route for the link's flow state, as the launcher switches to it; returns the route's params. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> navigate(String link, ReactHomeActivity home, String routeName) {
        // Cleared so that an earlier call's FLIP_NAVIGATE cannot satisfy this check.
        ShadowEmitter.emitted.clear();
        FlowState state = new FlowStateResolver().resolveDeepLink(link).blockingFirst();
        assertTrue(ReactNavigator.Companion.navigate(state, home));
        // Idled so that any emission posted to the main looper has run before the map is read.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> route = (Map<String, Object>) ShadowEmitter.emitted.get("FLIP_NAVIGATE");
        assertEquals(routeName, route.get("routeName"));
        // Callers assert on individual params of the route.
        return (Map<String, Object>) route.get("routeParams");
    }
}
