/*
 * Tests SendbirdChatFeature on top of the chat SDK, with StubServer answering: a connection whose
 * stored token is refused, push token registration, logout, removing a member through an
 * IChatChannel, and turning SDK exceptions into ErrorModel. Setup resets the server, drops any
 * earlier session, turns on the SDK-initialised flag and stores user id 1001 before building the
 * feature. Teardown removes the four chat preference keys and turns the flag off, so each test
 * starts with no stored chat credentials. Observables are driven by await, which pumps the main
 * looper until the first value or error.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.FeatureFlags;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.sendbird.android.ConnectionState;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.user.MemberState;
import java.util.Collections;
import com.sendbird.android.exception.SendbirdException;
import com.app.dream11.model.ErrorModel;
import com.sendbird.android.internal.StubServer;
import fonts.PreferenceStore;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat session as the app's chat feature runs it over the chat SDK and the chat credentials query. */
@RunWith(RobolectricTestRunner.class)
public class SendbirdChatFeatureTest {
    /**
     * The device preference store that the feature reads and writes the chat credentials from.
     */
    private PreferenceStore preferences;
    private SendbirdChatFeature feature;

    @Before
    public void signedInUser() {
        StubServer.INSTANCE.reset();
        // Drops any connection left by an earlier test, so a connection state seen here comes from
        // this test alone.
        SendbirdChat.disconnect(null);
        FeatureFlags.putValue("can_sendbird_SDKInitialised", true);
        preferences = DataHolderFactory.getInstance().getProvider().getDevice().getDatabase().getPreferences();
        preferences.putInt("user_id", 1001);
        preferences.markNotificationTokenRegistered(true);
        // Built after the flag and the preferences are set, so the feature starts out seeing them.
        feature = new SendbirdChatFeature(DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().serviceProvider);
    }

    @After
    public void signOut() {
        for (String key : new String[] {"user_id", "sb_user_id", "sb_user_token", "is_notification_token_registered"}) {
            preferences.remove(key);
        }
        FeatureFlags.putValue("can_sendbird_SDKInitialised", false);
    }

    /**
     * Subscribes, then idles the main looper and sleeps 50 ms, for at most 400 rounds (about 20
     * seconds), stopping at the first value or error. The observer comes back either way, so a
     * timeout shows up as an empty values list and get(0) throws.
     */
    private static <T> TestObserver<T> await(Observable<T> call) throws InterruptedException {
        TestObserver<T> observer = call.test();
        for (int i = 0; i < 400 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return observer;
    }

    @Test
    public void aRefusedStoredTokenIsRenewedByTheQueryThenTheChatConnectsAndDisconnects() throws InterruptedException {
        preferences.putString("sb_user_id", "1001");
        preferences.putString("sb_user_token", "expired");
        // The server refuses the stored "expired" token and issues a different one for 1001.
        StubServer.INSTANCE.setAccessToken("1001", "issued-later");

        IChatUser user = await(feature.connectChat()).values().get(0);

        assertEquals("1001", user.getUserId());
        assertEquals(ConnectionState.OPEN, SendbirdChat.getConnectionState());
        // The test checks only that the stored token moved away from the refused one, not which
        // value replaced it.
        assertNotEquals("expired", preferences.getString("sb_user_token", ""));
        feature.disconnectChat(false);
        // The disconnect completes on the main looper, so it is idled before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.CLOSED, SendbirdChat.getConnectionState());
    }

    @Test
    public void aNewPushTokenIsRegisteredForTheConnectedUserOnly() throws InterruptedException {
        // Before the chat connects, the SDK only holds the token (pending): the feature reports false.
        assertFalse(await(feature.registerForPush("fcm-token-1")).values().get(0));

        // Registering again after the connection means the token is sent for user 1001.
        await(feature.connectChat());
        assertTrue(await(feature.registerForPush("fcm-token-2")).values().get(0));
        // Confirms on the server side that the token was recorded under the connected user's id.
        assertTrue(StubServer.pushTokens.get("1001").contains("fcm-token-2"));
    }

    @Test
    public void logoutDisconnectsAndForgetsTheChatCredentials() throws InterruptedException {
        await(feature.connectChat());

        await(feature.logoutFromChat());
        shadowOf(Looper.getMainLooper()).idle();

        // The default is "", so this passes whether logout cleared the key or removed it.
        assertEquals("", preferences.getString("sb_user_id", ""));
        assertEquals("", preferences.getString("sb_user_token", ""));
        assertEquals(ConnectionState.CLOSED, SendbirdChat.getConnectionState());
    }

    /** The admin removes a member (a ban): removing them again, or their join, is refused with the app's text for it. */
    @Test
    public void aRemovedMemberIsToldSoWhenRemovedAgainOrRejoining() throws InterruptedException {
        // Connects as 1001, who is made an operator below, so the removals are requested with
        // operator rights.
        SendbirdChat.connect("1001", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setPublic(true);
        params.setCustomType("GROUP_CHAT");
        params.setUserIds(Collections.singletonList("22"));
        params.setOperatorUserIds(Collections.singletonList("1001"));
        GroupChannel[] group = new GroupChannel[1];
        GroupChannel.createChannel(params, (c, e) -> group[0] = c);
        shadowOf(Looper.getMainLooper()).idle();
        // Marks 22 as joined before the removal, so the first removal acts on a member of the
        // group.
        group[0].getMember("22").setMemberState(MemberState.JOINED);
        // Wraps the SDK channel in the app's IChatChannel, passing the feature used to map errors.
        IChatChannel channel = ChatFeatureContants.getChannelFromGroupChannel(group[0], feature);

        // The first removal succeeds and emits true.
        assertTrue(await(channel.removeUser("22", "Removed by group admin", 60)).values().get(0));
        // The second removal of the same user errors with an ErrorModel carrying the app's text.
        ErrorModel again = (ErrorModel) await(channel.removeUser("22", "Removed by group admin", 60)).errors().get(0);
        assertEquals("This participant has already been removed from the group", again.getError().getMsgText());

        // Switches the session to 22, so the join is attempted as the removed user.
        SendbirdChat.connect("22", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        ErrorModel rejoin = (ErrorModel) await(channel.joinChannel()).errors().get(0);
        assertEquals("You cannot rejoin this group as the group admin has removed you.", rejoin.getError().getMsgText());
    }

    @Test
    public void sdkErrorsKeepTheirCodeAndKnownOnesGetTheirText() {
        ErrorModel full = feature.mapErrorFromSendbird(new SendbirdException("Channel is full", 900400));
        // The SDK error code is kept as the HTTP code, and this known code also gets the app's
        // message.
        assertEquals(900400, full.getError().getHttpCode());
        assertEquals("You cannot join this group because the maximum limit of participants has been reached.", full.getMessage());

        ErrorModel other = feature.mapErrorFromSendbird(new SendbirdException("Unknown", 123456));
        assertEquals(123456, other.getError().getHttpCode());
        // An unknown code keeps its number but gets no message text.
        assertNull(other.getError().getMsgText());
    }
}
