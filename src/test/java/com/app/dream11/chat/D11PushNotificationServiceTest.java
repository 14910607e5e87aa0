/*
 * Drives the app's Firebase messaging service, created by Robolectric, through its two entry
 * points. A new token must end up both in the app settings and in the stub chat server's token map
 * for the connected user. A received push is routed by its data keys: a sendbird key produces a
 * chat notification, a push from no known source posts nothing, and a source key for the campaign
 * SDK is handed to that SDK.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.dream11.DreamApplication;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.internal.StubServer;
import o.AppFeatureHolderTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's FCM service: a new token is stored and registered for chat; a chat push shows its chat's notification. */
@RunWith(RobolectricTestRunner.class)
public class D11PushNotificationServiceTest {
    /**
     * JUnit creates a new test object for each test method, so each test gets its own service
     * instance.
     */
    private final D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);

    @Test
    public void aNewTokenIsStoredAndRegisteredForTheConnectedChatUser() throws InterruptedException {
        AppFeatureHolderTest.connectSignedInChatUser();

        service.onNewToken("fcm-token-new");
        // Registering the token with the chat service completes on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fcm-token-new", DreamApplication.getInstance().getSettings().getString("fcm_token", ""));
        // 1001 is the signed-in chat user's id, and the stub server files pushed tokens under that
        // id.
        assertTrue(StubServer.pushTokens.get("1001").contains("fcm-token-new"));
    }

    @After
    public void signOut() {
        AppFeatureHolderTest.signOutChatUser();
    }

    @Test
    public void aChatPushShowsItsChatAndOtherPushesGoToTheirSdk() {
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("sendbird",
                ChatPushNotificationTest.push("g7", "League friends", "GROUP_CHAT", "Hi", "")).build());
        assertEquals("https://www.sportsapp.example/chat?groupId=g7",
                shadowOf(shadowOf(manager).getNotification("g7".hashCode()).contentIntent).getSavedIntent().getData().getQueryParameter("url"));

        // A push of none of the services posts nothing; the in-app campaign SDK's own push is shown by that SDK.
        int posted = shadowOf(manager).size();
        // The count taken just before this push makes the check below independent of notifications
        // left by earlier steps.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Offer").build());
        assertEquals(posted, shadowOf(manager).size());
        // A push whose source names the campaign SDK is posted by that SDK, under the hash code of
        // its id and with its title.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("source", "ixtelin").addData("id", "c1")
                .addData("title", "Offer").build());
        assertEquals("Offer", shadowOf(manager).getNotification("c1".hashCode()).extras.getString("android.title"));
    }
}
