package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.FeatureFlags;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.dream11.DreamApplication;
import com.sendbird.android.ConnectionState;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.StubServer;
import fonts.PreferenceStore;
import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's features as the started Application hands them out: its chat feature connects the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AppFeatureHolderTest {

    @Test
    public void theStartedAppsChatFeatureConnectsTheSignedInUser() throws InterruptedException {
        AppFeatureHolder features = DreamApplication.getInstance().getSignupData();
        IChatFeature chat = features.getChatFeature();
        assertSame(chat, features.getChatFeature());

        assertEquals("1001", connectSignedInChatUser().values().get(0).getUserId());
        assertEquals(ConnectionState.OPEN, SendbirdChat.getConnectionState());
    }

    @After
    public void signOut() {
        signOutChatUser();
    }

    /** Signs user 1001 in and connects the app's chat feature, waiting for the chat SDK's answer. */
    public static TestObserver<IChatUser> connectSignedInChatUser() throws InterruptedException {
        StubServer.INSTANCE.reset();
        FeatureFlags.putValue("can_sendbird_SDKInitialised", true);
        preferences().putInt("user_id", 1001);
        preferences().markNotificationTokenRegistered(true);
        TestObserver<IChatUser> connect = DreamApplication.getInstance().getSignupData().getChatFeature().connectChat().test();
        for (int i = 0; i < 400 && connect.valueCount() == 0 && connect.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return connect;
    }

    /** Polls the main looper until done holds (the chat SDK and the backend answer on other threads), up to 30 s. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Forgets the signed-in user and the chat credentials (the preferences outlive a test). */
    public static void signOutChatUser() {
        FeatureFlags.putValue("can_sendbird_SDKInitialised", false);
        for (String key : new String[] {"user_id", "sb_user_id", "sb_user_token", "is_notification_token_registered"}) {
            preferences().remove(key);
        }
    }

    private static PreferenceStore preferences() {
        return DreamApplication.getInstance().getAppDataProvider().getDevice().getDatabase().getPreferences();
    }

    /** Forgets the presenter factory (it keeps the features of the app that first asked for it; each test starts a new app). */
    public static void newPresenterFactory() {
        try {
            java.lang.reflect.Field instance = PresenterFactory.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
