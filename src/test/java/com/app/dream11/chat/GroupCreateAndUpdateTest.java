/*
 * Calls the chat feature's group create and update observables, then checks the resulting channel
 * in the stub chat server's channel map. The calls complete asynchronously, so await subscribes a
 * test observer and polls until it has a value or an error. The refusal test connects a second
 * user partway through to edit a group the first user created. Teardown therefore disconnects the
 * SDK before signing out.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.Role;
import com.sendbird.android.internal.StubServer;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import o.AppFeatureHolderTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating a group and editing it with the app's chat feature (React's create-group and group-info screens call it). */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateAndUpdateTest {

    @After
    public void signOut() {
        // Disconnecting first ensures that a user connected directly through the SDK, as in the
        // refusal test, does not stay connected.
        SendbirdChat.disconnect(null);
        shadowOf(Looper.getMainLooper()).idle();
        AppFeatureHolderTest.signOutChatUser();
    }

    private static IChatFeature chat() {
        return DreamApplication.getInstance().getSignupData().getChatFeature();
    }

    private static <T> TestObserver<T> await(Observable<T> call) throws InterruptedException {
        TestObserver<T> observer = call.test();
        // Waiting stops at the first value or error, whichever arrives first.
        AppFeatureHolderTest.waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }

    @Test
    public void aGroupIsCreatedWithItsCreatorAsOperatorThenRenamedWithANewCover() throws Exception {
        AppFeatureHolderTest.connectSignedInChatUser();

        // A local cover path is stored as a file URI, and the description is kept as JSON in the
        // channel's data.
        IChatChannel created = await(chat().requestGroupCreate("Weekend league", "Sunday games", "/sdcard/cover.jpg", "GROUP_CHAT")).values().get(0);
        GroupChannel group = StubServer.channels.get(created.getChannelUrl());
        assertEquals("Weekend league", group.getName());
        assertEquals("{\"desc\":\"Sunday games\"}", group.getData());
        assertEquals("file:///sdcard/cover.jpg", group.getCoverUrl());
        assertEquals("GROUP_CHAT", group.getCustomType());
        // The group is created public and super, and its creator is the only member, with the
        // operator role.
        assertTrue(group.isPublic() && group.isSuper());
        assertEquals(1, group.getMemberCount());
        assertEquals(Role.OPERATOR, group.getMember("1001").getRole());

        // The update emits true on success, and an https cover url is stored unchanged, unlike the
        // local path above.
        assertTrue(await(chat().requestGroupUpdate(group.getUrl(), "Weekday league", "All week", "https://img.example/cover.png")).values().get(0));
        assertEquals("Weekday league", group.getName());
        assertEquals("{\"desc\":\"All week\"}", group.getData());
        assertEquals("https://img.example/cover.png", group.getCoverUrl());
    }

    /** The chat service refuses a group made while the chat is disconnected, and an edit by someone who isn't its admin. */
    @Test
    public void theChatServicesRefusalsReachTheCallerWithTheirCode() throws Exception {
        // Signs out and disconnects first so that the create call below runs with no connected
        // chat user.
        AppFeatureHolderTest.signOutChatUser();
        SendbirdChat.disconnect(null);
        shadowOf(Looper.getMainLooper()).idle();
        ErrorModel notConnected = (ErrorModel) await(chat().requestGroupCreate("Weekend league", null, null, "GROUP_CHAT")).errors().get(0);
        // The error reaches the subscriber wrapped in an ErrorModel that carries the service's
        // code.
        assertEquals(800101, notConnected.getError().getHttpCode());

        AppFeatureHolderTest.connectSignedInChatUser();
        String url = await(chat().requestGroupCreate("Weekend league", null, null, "GROUP_CHAT")).values().get(0).getChannelUrl();
        // Switches the SDK connection to member 22, who is not the group's operator.
        SendbirdChat.connect("22", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        ErrorModel notAdmin = (ErrorModel) await(chat().requestGroupUpdate(url, "Mine now", "", null)).errors().get(0);
        assertEquals(400108, notAdmin.getError().getHttpCode());
        // The message text of this refusal is the app's generic connection message, not one about
        // permissions.
        assertEquals("Unable to connect to the chat server. Please try again in a while.", notAdmin.getError().getMsgText());
        // The refused update leaves the stored name as it was when the group was created.
        assertEquals("Weekend league", StubServer.channels.get(url).getName());
    }
}
